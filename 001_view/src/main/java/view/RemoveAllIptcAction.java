package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's remove-all-IPTC box to its handler.
 */
class RemoveAllIptcAction implements ActionListener {

    final ImageCleanDialog owner;

    RemoveAllIptcAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRemoveAllIptcCheckActionPerformed(owner, evt);
    }
}
