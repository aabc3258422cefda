/*
 * Forwards clicks on ImageCleanDialog's map image, and the mouse entering and leaving it, to the
 * dialog's static handlers with the owner fixed at construction. Pressed, released and motion
 * events fall to MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's map image to its handler.
 */
class MapImageMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    MapImageMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent evt) {
        ImageCleanDialog.invokeMapLabelMouseClicked(owner, evt);
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeMapLabelMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeMapLabelMouseExited(owner, evt);
    }
}
