/*
 * Relays mouse enter and exit events either to a GpsEditFrame or to an ImageCleanDialog, whichever
 * its constructor was given. The other field is left null. Both handlers test the frame first, so
 * a listener built for a frame never reaches the dialog, and one built for a dialog always does.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's zoom in button, or of GpsEditFrame's, to its handler.
 */
class ZoomInMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;
    final GpsEditFrame frame;

    ZoomInMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.frame = null;
    }

    ZoomInMouseListener(GpsEditFrame frame) {
        this.owner = null;
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireLatitudeLabelMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeZoomInButtonMouseEntered(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireLongitudeLabelMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeZoomInButtonMouseExited(owner, evt);
        }
    }
}
