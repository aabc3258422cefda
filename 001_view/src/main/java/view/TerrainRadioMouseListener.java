package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's terrain radio to its handler.
 */
class TerrainRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    TerrainRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeTerrainButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeTerrainButtonMouseExited(owner, evt);
    }
}
