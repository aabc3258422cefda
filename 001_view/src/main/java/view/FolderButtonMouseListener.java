/*
 * Relays mouse entry to BatchProcessFrame.onEmptyMouse and mouse exit to onIsEnabledMouse, with
 * the frame given at construction. Every other mouse event keeps MouseAdapter's empty default.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class FolderButtonMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    FolderButtonMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onEmptyMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onIsEnabledMouse(target, evt);
    }
}
