/*
 * Forwards the mouse entering and leaving ImageCleanDialog's proxy button to the dialog's static
 * handlers, passing the owner fixed at construction. Every other mouse event falls to
 * MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's proxy button to its handler.
 */
class GpsProcessButtonMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    GpsProcessButtonMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeProxyButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeProxyButtonMouseExited(owner, evt);
    }
}
