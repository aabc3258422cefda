/*
 * Sends mouse enter and exit on a terrain radio to one of two owners. Each constructor sets one
 * owner field and nulls the other, so every event goes to exactly one static handler, chosen by a
 * null check on the frame field.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's terrain radio, or of GpsEditFrame's, to its handler.
 */
class TerrainRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;
    final GpsEditFrame frame;

    TerrainRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.frame = null;
    }

    TerrainRadioMouseListener(GpsEditFrame frame) {
        this.owner = null;
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // A null frame means the dialog constructor ran.
        if (frame != null) {
            GpsEditFrame.fireTerrainMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeTerrainButtonMouseEntered(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireMinutesMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeTerrainButtonMouseExited(owner, evt);
        }
    }
}
