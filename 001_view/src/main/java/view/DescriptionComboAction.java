package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's description combo to its handler.
 */
class DescriptionComboAction implements ActionListener {

    /**
     * Set once; each action of the description combo reaches this dialog's handler with the same
     * event.
     */
    final ImageCleanDialog owner;

    DescriptionComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeDescriptionComboActionPerformed(owner, evt);
    }
}
