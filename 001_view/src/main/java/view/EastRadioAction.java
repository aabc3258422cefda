package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's east radio to its handler.
 */
class EastRadioAction implements ActionListener {

    /**
     * Set once by the constructor; each radio action goes unchanged to this dialog's east handler.
     */
    final ImageCleanDialog owner;

    EastRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeEastRadioActionPerformed(owner, evt);
    }
}
