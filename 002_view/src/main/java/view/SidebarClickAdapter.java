/*
 * Passes each mouse click to SplashFrame.handleLoadingClick together with the stored frame; all
 * other mouse events do nothing.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SidebarClickAdapter extends MouseAdapter {
    
    final SplashFrame owner;

    SidebarClickAdapter(SplashFrame outer) {
        this.owner = outer;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SplashFrame.handleLoadingClick(owner, e);
    }

   
}
