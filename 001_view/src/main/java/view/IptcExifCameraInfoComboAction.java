package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC Exif camera info combo to its handler.
 */
class IptcExifCameraInfoComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcExifCameraInfoComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the camera info combo's event; owner is final, so the listener always serves
        // one dialog.
        ImageCleanDialog.invokeIptcExifCameraInfoComboActionPerformed(owner, evt);
    }
}
