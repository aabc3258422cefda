/*
 * Passes frame and event to one static BatchProcessFrame handler on pointer entry and to another
 * on exit.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class OfficeSaveTemplateMouseListener extends MouseAdapter {

    /**
     * Needed because the static handlers take the frame explicitly.
     */
    final BatchProcessFrame target;

    OfficeSaveTemplateMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onCursorMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onDialogTitleMouse(target, evt);
    }
}
