package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's modified date combo to its handler.
 */
class ModifiedDateComboAction implements ActionListener {

    final ImageCleanDialog owner;

    ModifiedDateComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * Forwards every combo action, unfiltered, to the stored dialog through a static handler.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeModifiedDateComboActionPerformed(owner, evt);
    }
}
