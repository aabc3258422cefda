package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento al formulario de procesado por lotes.
 */
class OdtKeywordsComboListener implements ActionListener {

    final BatchProcessFrame target;

    OdtKeywordsComboListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * The frame is passed explicitly because the handler it calls is a static method.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        BatchProcessFrame.onTextAction(target, evt);
    }
}
