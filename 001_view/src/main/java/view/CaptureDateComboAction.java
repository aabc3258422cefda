package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's capture date combo to its handler.
 */
class CaptureDateComboAction implements ActionListener {

    final ImageCleanDialog owner;

    CaptureDateComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Static handler on ImageCleanDialog, so the owner this listener holds is passed
        // explicitly.
        ImageCleanDialog.invokeCaptureDateComboActionPerformed(owner, evt);
    }
}
