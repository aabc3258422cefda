/*
 * A listener that holds one MetadataBatchFrame and hands each pointer enter and exit event, with
 * that frame, to its static back-button handlers. Other mouse events do nothing.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the pointer entering and leaving the back button to MetadataBatchFrame.
 */
class WaitMouseListener extends MouseAdapter {
    final MetadataBatchFrame owner;
    WaitMouseListener(MetadataBatchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void mouseEntered(MouseEvent e) {
        MetadataBatchFrame.dispatchBackMouseEntered(owner, e);
    }
    @Override
    public final void mouseExited(MouseEvent e) {
        MetadataBatchFrame.dispatchBackMouseExited(owner, e);
    }
}
