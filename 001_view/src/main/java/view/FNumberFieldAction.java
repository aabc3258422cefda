package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's FNumber field to its handler.
 */
class FNumberFieldAction implements ActionListener {

    /**
     * Set once by the constructor; every field action goes with its event to this dialog's
     * handler.
     */
    final ImageCleanDialog owner;

    FNumberFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeFNumberFieldActionPerformed(owner, evt);
    }
}
