package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's address field to its handler.
 */
class AddressFieldAction implements ActionListener {

    final ImageCleanDialog owner;

    AddressFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Calls the single-value field handler, passing the owner because the handler is static.
        ImageCleanDialog.invokeSingleValueFieldActionPerformed(owner, evt);
    }
}
