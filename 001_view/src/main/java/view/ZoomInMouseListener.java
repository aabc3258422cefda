package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's zoom in button to its handler.
 */
class ZoomInMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    ZoomInMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeZoomInButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeZoomInButtonMouseExited(owner, evt);
    }
}
