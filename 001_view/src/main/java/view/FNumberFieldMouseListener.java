/*
 * Relays the mouse entering and leaving a component to ImageCleanDialog's two FNumber-field static
 * handlers, with the dialog given at construction. Other mouse events keep MouseAdapter's empty
 * defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's FNumber field to its handler.
 */
class FNumberFieldMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    FNumberFieldMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeFNumberFieldMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeFNumberFieldMouseExited(owner, evt);
    }
}
