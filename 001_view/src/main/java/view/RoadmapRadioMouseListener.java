/*
 * Sends mouse enter and exit on a roadmap radio to one of two owners. Each constructor sets one
 * owner field and nulls the other, so every event goes to exactly one static handler, chosen by a
 * null check on the frame field.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's roadmap radio, or of GpsEditFrame's, to its handler.
 */
class RoadmapRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;
    final GpsEditFrame frame;

    RoadmapRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.frame = null;
    }

    RoadmapRadioMouseListener(GpsEditFrame frame) {
        this.owner = null;
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // A null frame means the dialog constructor ran.
        if (frame != null) {
            GpsEditFrame.fireEastMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeRoadmapButtonMouseEntered(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireWestMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeRoadmapButtonMouseExited(owner, evt);
        }
    }
}
