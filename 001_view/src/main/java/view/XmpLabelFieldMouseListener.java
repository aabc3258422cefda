package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's XMP label field to its handler.
 */
class XmpLabelFieldMouseListener extends MouseAdapter {

    /**
     * Only entering and leaving are forwarded; clicks, presses and releases keep MouseAdapter's
     * empty defaults.
     */
    final ImageCleanDialog owner;

    XmpLabelFieldMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeOnFirstMouseEvent(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeOnSecondMouseEvent(owner, evt);
    }
}
