/*
 * Entry goes to onReverseOrderMouse and exit to onSeparatorMouse, both static on
 * BatchProcessFrame, with the stored frame and the event; other mouse events keep MouseAdapter's
 * empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class PdfSaveTemplateMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    PdfSaveTemplateMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onReverseOrderMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onSeparatorMouse(target, evt);
    }
}
