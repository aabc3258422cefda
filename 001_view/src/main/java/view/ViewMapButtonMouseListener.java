/*
 * Forwards mouse enter and exit on a button to two static handlers of the ImageCleanDialog it was
 * built with; clicks and presses keep MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's view-map button to its handler.
 */
class ViewMapButtonMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    ViewMapButtonMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeOnMapButtonEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeOnMapButtonExited(owner, evt);
    }
}
