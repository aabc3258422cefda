/*
 * Passes mouse enter and exit events, with the dialog given at construction, to
 * CustomPropertyDialog's two static dispatchers. Clicks and other mouse events fall to
 * MouseAdapter's empty methods.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hover effect of CustomPropertyDialog's back button.
 */
class BackMouseListener extends MouseAdapter {

    final CustomPropertyDialog dialog;

    BackMouseListener(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
        CustomPropertyDialog.dispatchBackMouseEntered(dialog, evt);
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
        CustomPropertyDialog.dispatchBackMouseExited(dialog, evt);
    }
}
