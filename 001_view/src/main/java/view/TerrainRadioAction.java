package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's terrain radio to its handler.
 */
class TerrainRadioAction implements ActionListener {

    final ImageCleanDialog owner;

    TerrainRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the dialog fixed at construction, with no
        // filtering.
        ImageCleanDialog.invokeTerrainButtonActionPerformed(owner, evt);
    }
}
