package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's remove-all-GPS box to its handler.
 */
class RemoveAllGpsAction implements ActionListener {

    final ImageCleanDialog owner;

    RemoveAllGpsAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRemoveAllGpsCheckActionPerformed(owner, evt);
    }
}
