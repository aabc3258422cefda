package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's exposure time combo to its handler.
 */
class ExposureTimeComboAction implements ActionListener {

    /**
     * Set once by the constructor; each combo action reaches this dialog's exposure time handler
     * unchanged.
     */
    final ImageCleanDialog owner;

    ExposureTimeComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeExposureTimeComboActionPerformed(owner, evt);
    }
}
