package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's proxy button to its handler.
 */
class GpsProcessButtonAction implements ActionListener {

    final ImageCleanDialog owner;

    GpsProcessButtonAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Goes to the dialog's proxy-button handler; owner is final, so it never changes after
        // construction.
        ImageCleanDialog.invokeProxyButtonActionPerformed(owner, evt);
    }
}
