package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's remove-all-XMP box to its handler.
 */
class RemoveAllXmpAction implements ActionListener {

    final ImageCleanDialog owner;

    RemoveAllXmpAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRemoveAllXmpCheckActionPerformed(owner, evt);
    }
}
