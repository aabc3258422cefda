package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class PdfAddPropListener implements ActionListener {

    final BatchProcessFrame target;

    PdfAddPropListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the frame's static handler does all the work.
        BatchProcessFrame.onAddChangeListenerAction(target, evt);
    }
}
