package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of CustomPropertyDialog: the parent window follows its iconify state and is
 * restored when it closes.
 */
class CustomPropertyWindowListener extends WindowAdapter {

    final CustomPropertyDialog dialog;

    CustomPropertyWindowListener(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowDeiconified(final WindowEvent evt) {
        CustomPropertyDialog.dispatchWindowDeiconified(dialog, evt);
    }

    @Override
    public final void windowIconified(final WindowEvent evt) {
        CustomPropertyDialog.dispatchWindowIconified(dialog, evt);
    }

    @Override
    public final void windowClosed(final WindowEvent evt) {
        // windowClosed arrives only after the dialog is disposed; hiding it with setVisible(false)
        // alone does not fire it, so the parent would not be restored.
        CustomPropertyDialog.dispatchWindowClosed(dialog, evt);
    }
}
