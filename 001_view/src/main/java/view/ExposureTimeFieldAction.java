package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's exposure time field to its handler.
 */
class ExposureTimeFieldAction implements ActionListener {

    /**
     * Set once by the constructor; every field action is forwarded with its event to this dialog's
     * handler.
     */
    final ImageCleanDialog owner;

    ExposureTimeFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeExposureTimeFieldActionPerformed(owner, evt);
    }
}
