package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's ISO combo to its handler.
 */
class IsoComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IsoComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The ISO combo's action goes to its handler on the dialog, with evt unchanged.
        ImageCleanDialog.invokeIsoComboActionPerformed(owner, evt);
    }
}
