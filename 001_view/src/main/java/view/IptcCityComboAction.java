package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC city combo to its handler.
 */
class IptcCityComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcCityComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Each IPTC combo has its own static handler on ImageCleanDialog; this one is the city
        // combo's.
        ImageCleanDialog.invokeIptcCityComboActionPerformed(owner, evt);
    }
}
