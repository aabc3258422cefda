package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC by-line combo to its handler.
 */
class IptcBylineComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcBylineComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards unchanged to the by-line combo's handler; owner is the dialog given at
        // construction, never replaced.
        ImageCleanDialog.invokeIptcBylineComboActionPerformed(owner, evt);
    }
}
