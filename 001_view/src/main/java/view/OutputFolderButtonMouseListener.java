/*
 * Hands the pointer entering and leaving ImageCleanDialog's output folder button to two static
 * handlers, passing the owning dialog and the original event; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's output folder button to its handler.
 */
class OutputFolderButtonMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    OutputFolderButtonMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeChooseDirButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeChooseDirButtonMouseExited(owner, evt);
    }
}
