/*
 * Routes pointer entry and exit on one component to two distinct static BatchProcessFrame
 * handlers, each given the stored frame and event.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class OdtDeleteMetasMouseListener extends MouseAdapter {

    /**
     * Frame instance whose handlers receive every forwarded event.
     */
    final BatchProcessFrame target;

    OdtDeleteMetasMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onHorizontalGroupMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onHorizontalScrollBarMouse(target, evt);
    }
}
