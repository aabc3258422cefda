/*
 * Sends mouseEntered and mouseExited to separate static BatchProcessFrame handlers; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class OdtLoadTemplateMouseListener extends MouseAdapter {

    /**
     * Passed as the first argument to both handlers, since they are static.
     */
    final BatchProcessFrame target;

    OdtLoadTemplateMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onFileFilterMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onFileSelectionModeMouse(target, evt);
    }
}
