/*
 * Relays clicks, presses, entries and exits on ImageCleanDialog's process button to four static
 * handlers of the dialog, each given the stored owner and the event.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's process button to its handler.
 */
class ProcessButtonMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    ProcessButtonMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * Swing reports a click after its press and release, so one click runs the press handler first
     * and then this one.
     */
    @Override
    public final void mouseClicked(MouseEvent evt) {
        ImageCleanDialog.invokeOnMouseClicked(owner, evt);
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        ImageCleanDialog.invokeOnMousePressed(owner, evt);
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeOnMouseEnter(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeOnMouseExit(owner, evt);
    }
}
