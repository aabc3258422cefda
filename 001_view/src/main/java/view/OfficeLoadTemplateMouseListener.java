/*
 * Converts hover transitions into calls to two static BatchProcessFrame handlers, both receiving
 * the stored frame and original event.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class OfficeLoadTemplateMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    OfficeLoadTemplateMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * Other MouseAdapter callbacks stay empty, so clicks and presses trigger nothing here.
     */
    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onColumnIdentifiersMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onColumnsMouse(target, evt);
    }
}
