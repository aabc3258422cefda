/*
 * Forwards mouse entry to SplashFrame.handleContinueHoverEnter and mouse exit to
 * handleContinueHoverExit, each with the owning frame, ignoring clicks and movement.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SidebarHoverAdapter extends MouseAdapter {
    
    final SplashFrame owner;

    SidebarHoverAdapter(SplashFrame outer) {
        this.owner = outer;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        SplashFrame.handleContinueHoverEnter(owner, e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        SplashFrame.handleContinueHoverExit(owner, e);
    }
    
}
