package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's copyright combo to its handler.
 */
class CopyrightComboAction implements ActionListener {

    final ImageCleanDialog owner;

    CopyrightComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Static handler on ImageCleanDialog, so the owner this listener holds is passed
        // explicitly.
        ImageCleanDialog.invokeCopyrightComboActionPerformed(owner, evt);
    }
}
