package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's hybrid radio to its handler.
 */
class HybridRadioAction implements ActionListener {

    final ImageCleanDialog owner;

    HybridRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Goes to the dialog's hybrid-button handler; GpsEditFrame's hybrid radio uses
        // HybridRadioActionListener instead.
        ImageCleanDialog.invokeHybridButtonActionPerformed(owner, evt);
    }
}
