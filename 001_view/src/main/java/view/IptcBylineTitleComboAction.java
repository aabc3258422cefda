package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC by-line title combo to its handler.
 */
class IptcBylineTitleComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcBylineTitleComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The by-line title combo has its own handler, separate from the by-line combo's.
        ImageCleanDialog.invokeIptcBylineTitleComboActionPerformed(owner, evt);
    }
}
