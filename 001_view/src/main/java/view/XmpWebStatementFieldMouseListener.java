package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's XMP web statement field to its handler.
 */
class XmpWebStatementFieldMouseListener extends MouseAdapter {

    /**
     * Only entering and leaving reach the dialog's two shared handlers; every other mouse event
     * keeps MouseAdapter's empty default.
     */
    final ImageCleanDialog owner;

    XmpWebStatementFieldMouseListener(ImageCleanDialog owner) {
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
