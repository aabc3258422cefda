/*
 * Sends mouse enter to BatchProcessFrame.onNextMouse and mouse exit to onLongValueMouse, each with
 * the frame given at construction. Other mouse events use MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class CopyMoveButtonMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    CopyMoveButtonMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onNextMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onLongValueMouse(target, evt);
    }
}
