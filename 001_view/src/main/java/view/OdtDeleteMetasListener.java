package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class OdtDeleteMetasListener implements ActionListener {

    final BatchProcessFrame target;

    OdtDeleteMetasListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * Delegates the button action to the frame's static handler with the stored target as
     * argument.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        BatchProcessFrame.onHorizontalScrollBarPolicyAction(target, evt);
    }
}
