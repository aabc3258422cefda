package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's owner name combo to its handler.
 */
class OwnerNameComboAction implements ActionListener {

    final ImageCleanDialog owner;

    OwnerNameComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the dialog's static handler does all the work.
        ImageCleanDialog.invokeOwnerNameComboActionPerformed(owner, evt);
    }
}
