package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC destination field to its handler.
 */
class IptcDestinationFieldAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcDestinationFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Fired when Enter is pressed in the destination field, then forwarded unchanged to the
        // dialog.
        ImageCleanDialog.invokeIptcDestinationFieldActionPerformed(owner, evt);
    }
}
