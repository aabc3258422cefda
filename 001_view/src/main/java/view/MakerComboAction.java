package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's maker combo to its handler.
 */
class MakerComboAction implements ActionListener {

    final ImageCleanDialog owner;

    MakerComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The maker combo's action goes unchanged to its own handler on the dialog.
        ImageCleanDialog.invokeMakerComboActionPerformed(owner, evt);
    }
}
