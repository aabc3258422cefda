/*
 * Routes entry to onRemoveRowMouse and exit to onReplaceMouse, both static on BatchProcessFrame,
 * with the stored frame and the event; every other mouse event keeps MouseAdapter's empty default.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class PdfLoadTemplateMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    PdfLoadTemplateMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onRemoveRowMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onReplaceMouse(target, evt);
    }
}
