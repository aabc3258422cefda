package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC headline combo to its handler.
 */
class IptcHeadlineComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcHeadlineComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The headline combo's action goes unchanged to its own static handler on the dialog.
        ImageCleanDialog.invokeIptcHeadlineComboActionPerformed(owner, evt);
    }
}
