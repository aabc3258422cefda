package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC contact field to its handler.
 */
class IptcContactFieldAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcContactFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // A text field fires this action when Enter is pressed in it; it is forwarded unchanged.
        ImageCleanDialog.invokeIptcContactFieldActionPerformed(owner, evt);
    }
}
