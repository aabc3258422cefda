package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the back button's action to MetadataBatchFrame (back to the folder window).
 */
class WaitActionListener implements ActionListener {
    final MetadataBatchFrame owner;
    WaitActionListener(MetadataBatchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        MetadataBatchFrame.dispatchBackAction(owner, e);
    }
}
