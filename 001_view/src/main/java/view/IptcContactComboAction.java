package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC contact combo to its handler.
 */
class IptcContactComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcContactComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The contact combo's action; the contact field's Enter action goes to a separate handler,
        // invokeIptcContactFieldActionPerformed.
        ImageCleanDialog.invokeIptcContactComboActionPerformed(owner, evt);
    }
}
