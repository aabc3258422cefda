package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's remove-all-metadata box to its handler.
 */
class RemoveAllMetadataAction implements ActionListener {

    final ImageCleanDialog owner;

    RemoveAllMetadataAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeCleanAllCheckBoxActionPerformed(owner, evt);
    }
}
