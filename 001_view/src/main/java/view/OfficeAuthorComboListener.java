package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class OfficeAuthorComboListener implements ActionListener {

    final BatchProcessFrame target;

    OfficeAuthorComboListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * All combo actions reach the frame's static handler; nothing is filtered on the way.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        BatchProcessFrame.onDoClickAction(target, evt);
    }
}
