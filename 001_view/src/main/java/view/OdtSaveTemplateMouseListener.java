/*
 * Hands the frame to two static BatchProcessFrame handlers, one when the pointer enters the
 * component and another when it leaves it.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class OdtSaveTemplateMouseListener extends MouseAdapter {

    /**
     * Set once at construction and never reassigned.
     */
    final BatchProcessFrame target;

    OdtSaveTemplateMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        BatchProcessFrame.onFocusableMouse(target, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        BatchProcessFrame.onFontMouse(target, evt);
    }
}
