package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's address box to its handler.
 */
class AddressCheckAction implements ActionListener {

    final ImageCleanDialog owner;

    AddressCheckAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Calls the single-value checkbox handler, passing the owner because the handler is
        // static.
        ImageCleanDialog.invokeSingleValueCheckBoxActionPerformed(owner, evt);
    }
}
