/*
 * Hands each action event, with the dialog given at construction, to CustomPropertyDialog's static
 * dispatchCancel.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back button of CustomPropertyDialog: closes it without saving.
 */
class BackActionListener2 implements ActionListener {

    final CustomPropertyDialog dialog;

    BackActionListener2(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        CustomPropertyDialog.dispatchCancel(dialog, evt);
    }
}
