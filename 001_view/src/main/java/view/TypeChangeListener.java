package view;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Type combo of CustomPropertyDialog: switches between the text field and the date spinner.
 */
class TypeChangeListener implements ItemListener {

    final CustomPropertyDialog dialog;

    TypeChangeListener(final CustomPropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemStateChanged(final ItemEvent evt) {
        CustomPropertyDialog.dispatchTypeChanged(dialog, evt);
    }
}
