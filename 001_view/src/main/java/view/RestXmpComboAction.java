package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's rest-of-XMP combo to its handler.
 */
class RestXmpComboAction implements ActionListener {

    final ImageCleanDialog owner;

    RestXmpComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRestXmpComboActionPerformed(owner, evt);
    }
}
