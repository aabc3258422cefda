package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's zoom out button to its handler.
 */
class ZoomOutMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    ZoomOutMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeZoomOutButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeZoomOutButtonMouseExited(owner, evt);
    }
}
