package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's focal length field to its handler.
 */
class FocalLengthFieldAction implements ActionListener {

    /**
     * Set once by the constructor; every field action is passed with its event to this dialog's
     * handler.
     */
    final ImageCleanDialog owner;

    FocalLengthFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeFocalLengthFieldActionPerformed(owner, evt);
    }
}
