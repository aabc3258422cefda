/*
 * Relays the mouse entering and leaving a component to ImageCleanDialog's two exposure-time-field
 * static handlers, with the dialog given at construction. Clicks and presses keep MouseAdapter's
 * empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's exposure time field to its handler.
 */
class ExposureTimeFieldMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    ExposureTimeFieldMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeExposureTimeFieldMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeExposureTimeFieldMouseExited(owner, evt);
    }
}
