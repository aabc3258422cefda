package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's degrees-minutes-seconds box to its handler.
 */
class DmsCoordinatesAction implements ActionListener {

    /**
     * Set once; every action of the box is handed with its event to this dialog's handler.
     */
    final ImageCleanDialog owner;

    DmsCoordinatesAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeDmsCheckBoxActionPerformed(owner, evt);
    }
}
