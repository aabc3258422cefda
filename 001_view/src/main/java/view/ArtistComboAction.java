package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's artist combo to its handler.
 */
class ArtistComboAction implements ActionListener {

    final ImageCleanDialog owner;

    ArtistComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Static handler on ImageCleanDialog, so the owner is passed as the first argument.
        ImageCleanDialog.invokeArtistComboActionPerformed(owner, evt);
    }
}
