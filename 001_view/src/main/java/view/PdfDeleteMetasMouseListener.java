/*
 * Routes entry to onAllowsInvalidMouse and exit to onAutoscrollsMouse, both static on
 * BatchProcessFrame, passing the stored frame and the event; clicks and presses keep
 * MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class PdfDeleteMetasMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    PdfDeleteMetasMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onAllowsInvalidMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onAutoscrollsMouse(target, evt);
    }
}
