package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC caption-abstract combo to its handler.
 */
class IptcCaptionAbstractComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcCaptionAbstractComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; owner is final, so each listener serves only the dialog it
        // was built for.
        ImageCleanDialog.invokeIptcCaptionAbstractComboActionPerformed(owner, evt);
    }
}
