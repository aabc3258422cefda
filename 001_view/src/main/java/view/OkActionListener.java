package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accept button of CustomPropertyDialog: saves the property into the table.
 */
class OkActionListener implements ActionListener {

    final CustomPropertyDialog dialog;

    OkActionListener(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // Forwards unchanged; the dialog's static dispatchSave does the save into the table.
        CustomPropertyDialog.dispatchSave(dialog, evt);
    }
}
