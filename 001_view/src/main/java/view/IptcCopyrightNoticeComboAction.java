package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC copyright notice combo to its handler.
 */
class IptcCopyrightNoticeComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcCopyrightNoticeComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeIptcCopyrightNoticeComboActionPerformed(owner, evt);
    }
}
