package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's satellite radio to its handler.
 */
class SatelliteRadioAction implements ActionListener {

    final ImageCleanDialog owner;

    SatelliteRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the dialog fixed at construction; nothing is
        // filtered here.
        ImageCleanDialog.invokeSatelliteButtonActionPerformed(owner, evt);
    }
}
