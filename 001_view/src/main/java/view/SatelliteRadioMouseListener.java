/*
 * Sends mouse enter and exit on a satellite radio to one of two owners. Each constructor sets one
 * owner field and nulls the other, so every event goes to exactly one static handler, chosen by a
 * null check on the frame field.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's satellite radio, or of GpsEditFrame's, to its handler.
 */
class SatelliteRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;
    final GpsEditFrame frame;

    SatelliteRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.frame = null;
    }

    SatelliteRadioMouseListener(GpsEditFrame frame) {
        this.owner = null;
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Frame set means the GpsEditFrame constructor ran and owner is null.
        if (frame != null) {
            GpsEditFrame.fireAddressMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeSatelliteButtonMouseEntered(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireDegreesMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeSatelliteButtonMouseExited(owner, evt);
        }
    }
}
