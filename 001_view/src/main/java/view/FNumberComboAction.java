package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's FNumber combo to its handler.
 */
class FNumberComboAction implements ActionListener {

    /**
     * Set once; each action of the FNumber combo goes unchanged to this dialog's handler.
     */
    final ImageCleanDialog owner;

    FNumberComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeFNumberComboActionPerformed(owner, evt);
    }
}
