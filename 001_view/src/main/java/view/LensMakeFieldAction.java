package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's lens make field to its handler.
 */
class LensMakeFieldAction implements ActionListener {

    final ImageCleanDialog owner;

    LensMakeFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Fired by Enter in the lens make field; forwarded unchanged to the dialog's handler.
        ImageCleanDialog.invokeLensMakeFieldActionPerformed(owner, evt);
    }
}
