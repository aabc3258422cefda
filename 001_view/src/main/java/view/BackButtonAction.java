package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's back button to its handler.
 */
class BackButtonAction implements ActionListener {

    final ImageCleanDialog owner;

    BackButtonAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The back button uses the close handler, passing the owner because the handler is static.
        ImageCleanDialog.invokeCloseActionPerformed(owner, evt);
    }
}
