package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's focal length combo to its handler.
 */
class FocalLengthComboAction implements ActionListener {

    /**
     * Set once; each action of the focal length combo goes unchanged to this dialog's handler.
     */
    final ImageCleanDialog owner;

    FocalLengthComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeFocalLengthComboActionPerformed(owner, evt);
    }
}
