package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's lens make combo to its handler.
 */
class LensMakeComboAction implements ActionListener {

    final ImageCleanDialog owner;

    LensMakeComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The lens make combo; its field's Enter action goes to invokeLensMakeFieldActionPerformed
        // instead.
        ImageCleanDialog.invokeLensMakeComboActionPerformed(owner, evt);
    }
}
