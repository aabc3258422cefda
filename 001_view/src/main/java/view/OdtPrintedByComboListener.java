package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class OdtPrintedByComboListener implements ActionListener {

    final BatchProcessFrame target;

    OdtPrintedByComboListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * Delegates to the frame's static handler, passing the stored target and the event.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        BatchProcessFrame.onYAction(target, evt);
    }
}
