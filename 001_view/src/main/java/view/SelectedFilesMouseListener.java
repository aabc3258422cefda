/*
 * Passes click, press, release and enter on a file list to matching static handlers on the
 * ImageCleanDialog it was built with, one call per event. Mouse exit, drag, move and wheel are not
 * overridden, so MouseAdapter's empty defaults leave them unhandled.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's file list to its handler.
 */
class SelectedFilesMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    SelectedFilesMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent evt) {
        ImageCleanDialog.invokeFileListMouseClicked(owner, evt);
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        ImageCleanDialog.invokeFileListMousePressed(owner, evt);
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        ImageCleanDialog.invokeFileListMouseReleased(owner, evt);
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeFileListMouseEntered(owner, evt);
    }
}
