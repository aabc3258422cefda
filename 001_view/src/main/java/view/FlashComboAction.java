package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's flash combo to its handler.
 */
class FlashComboAction implements ActionListener {

    /**
     * Set once; each action of the flash combo is forwarded unchanged to this dialog's handler.
     */
    final ImageCleanDialog owner;

    FlashComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeFlashComboActionPerformed(owner, evt);
    }
}
