/*
 * Serves either ImageCleanDialog or GpsEditFrame. Each constructor sets one target and leaves the
 * other null, and each mouse method tests frame first. A listener built with a frame therefore
 * calls fireNorthMouse on enter and fireSouthMouse on exit, while one built with a dialog calls
 * the dialog's hybrid-button handlers.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's hybrid radio, or of GpsEditFrame's, to its handler.
 */
class HybridRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;
    final GpsEditFrame frame;

    HybridRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.frame = null;
    }

    HybridRadioMouseListener(GpsEditFrame frame) {
        this.owner = null;
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireNorthMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeHybridButtonMouseEntered(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (frame != null) {
            GpsEditFrame.fireSouthMouse(frame, evt);
        } else {
            ImageCleanDialog.invokeHybridButtonMouseExited(owner, evt);
        }
    }
}
