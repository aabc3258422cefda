package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's rest-of-EXIF combo to its handler.
 */
class RestExifComboAction implements ActionListener {

    final ImageCleanDialog owner;

    RestExifComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRestExifComboActionPerformed(owner, evt);
    }
}
