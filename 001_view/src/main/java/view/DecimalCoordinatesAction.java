package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's decimal coordinates box to its handler.
 */
class DecimalCoordinatesAction implements ActionListener {

    /**
     * Set once by the constructor; every action of the box goes to this dialog's handler
     * unchanged.
     */
    final ImageCleanDialog owner;

    DecimalCoordinatesAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeDecimalCheckBoxActionPerformed(owner, evt);
    }
}
