package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC destination combo to its handler.
 */
class IptcDestinationComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcDestinationComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The destination combo's handler; the destination field's Enter action has a separate
        // one.
        ImageCleanDialog.invokeIptcDestinationComboActionPerformed(owner, evt);
    }
}
