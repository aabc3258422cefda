package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's rest-of-IPTC combo to its handler.
 */
class RestIptcComboAction implements ActionListener {

    final ImageCleanDialog owner;

    RestIptcComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRestIptcComboActionPerformed(owner, evt);
    }
}
