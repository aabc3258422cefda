package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's created date combo to its handler.
 */
class CreatedDateComboAction implements ActionListener {

    final ImageCleanDialog owner;

    CreatedDateComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Static handler on ImageCleanDialog, so the owner this listener holds is passed
        // explicitly.
        ImageCleanDialog.invokeCreatedDateComboActionPerformed(owner, evt);
    }
}
