/*
 * Sends enter and exit events on to a GpsEditFrame or an ImageCleanDialog, depending on which
 * constructor built it. That constructor sets the other field to null. Each handler checks the
 * frame before the dialog, so exactly one of the two targets receives every event this listener
 * gets.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's zoom out button, or of GpsEditFrame's, to its handler.
 */
class ZoomOutMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;
    final GpsEditFrame frame;

    ZoomOutMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.frame = null;
    }

    ZoomOutMouseListener(GpsEditFrame frame) {
        this.owner = null;
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireZoomLabelMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeZoomOutButtonMouseEntered(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireDegreeLabelMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeZoomOutButtonMouseExited(owner, evt);
        }
    }
}
