package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class OfficeApplicationComboListener implements ActionListener {

    final BatchProcessFrame target;

    OfficeApplicationComboListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * Delegates every combo action to the frame's static handler with the stored target frame.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        BatchProcessFrame.onElementAtAction(target, evt);
    }
}
