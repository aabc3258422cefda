package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's lens model combo to its handler.
 */
class LensModelComboAction implements ActionListener {

    final ImageCleanDialog owner;

    LensModelComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The lens model combo's action; owner is the dialog given at construction, never
        // replaced.
        ImageCleanDialog.invokeLensModelComboActionPerformed(owner, evt);
    }
}
