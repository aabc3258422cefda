/*
 * Passes the accept button's enter and exit events, unchanged, to static handlers on
 * CustomPropertyDialog, together with the dialog given at construction.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hover effect of CustomPropertyDialog's accept button.
 */
class OkMouseListener extends MouseAdapter {

    /**
     * Dialog handed to both forwarded calls; final, so it is never reassigned.
     */
    final CustomPropertyDialog dialog;

    OkMouseListener(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
        CustomPropertyDialog.dispatchOkMouseEntered(dialog, evt);
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
        CustomPropertyDialog.dispatchOkMouseExited(dialog, evt);
    }
}
