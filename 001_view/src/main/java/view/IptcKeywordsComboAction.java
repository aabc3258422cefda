package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC keywords combo to its handler.
 */
class IptcKeywordsComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcKeywordsComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The keywords combo's action is forwarded unchanged; nothing is done here before or
        // after.
        ImageCleanDialog.invokeIptcKeywordsComboActionPerformed(owner, evt);
    }
}
