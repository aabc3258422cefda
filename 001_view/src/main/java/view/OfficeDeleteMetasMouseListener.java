/*
 * Forwards only pointer entry and exit to BatchProcessFrame, each through its own static handler
 * taking the stored frame.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class OfficeDeleteMetasMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    /**
     * Only stores the frame; it does not register itself on any component.
     */
    OfficeDeleteMetasMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onEditableMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onEnabledMouse(target, evt);
    }
}
