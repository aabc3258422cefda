package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the pointer entering and leaving the "Delete metadata" button to MetadataBatchFrame.
 */
class WaitHoverListener extends MouseAdapter {
    final MetadataBatchFrame owner;
    WaitHoverListener(MetadataBatchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void mouseEntered(MouseEvent e) {
        MetadataBatchFrame.dispatchDeleteMouseEntered(owner, e);
    }
    @Override
    public final void mouseExited(MouseEvent e) {
        MetadataBatchFrame.dispatchDeleteMouseExited(owner, e);
    }
}
