package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's remove-all-EXIF box to its handler.
 */
class RemoveAllExifAction implements ActionListener {

    final ImageCleanDialog owner;

    RemoveAllExifAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeCleanTagsCheckBoxActionPerformed(owner, evt);
    }
}
