package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC content location combo to its handler.
 */
class IptcContentLocationComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcContentLocationComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the content location combo's event unchanged; owner is fixed at construction.
        ImageCleanDialog.invokeIptcContentLocationComboActionPerformed(owner, evt);
    }
}
