package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class BackButtonMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    BackButtonMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onLastIndexOfMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onIteratorMouse(target, evt);
    }
}
