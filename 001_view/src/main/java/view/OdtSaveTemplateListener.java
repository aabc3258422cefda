package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class OdtSaveTemplateListener implements ActionListener {

    final BatchProcessFrame target;

    OdtSaveTemplateListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * The save action is forwarded with the frame passed explicitly to its static handler.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        BatchProcessFrame.onHorizontalAlignmentAction(target, evt);
    }
}
