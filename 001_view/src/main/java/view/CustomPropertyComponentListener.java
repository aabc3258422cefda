package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Component listener of CustomPropertyDialog: runs its handler when the dialog is shown.
 */
class CustomPropertyComponentListener extends ComponentAdapter {

    final CustomPropertyDialog dialog;

    CustomPropertyComponentListener(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void componentShown(final ComponentEvent evt) {
        // Fires on every componentShown, so the handler runs each time the dialog is shown again,
        // not just once.
        CustomPropertyDialog.dispatchComponentShown(dialog, evt);
    }
}
