/*
 * Sends every mouse click to SplashFrame.handleTitleClick with the frame supplied at construction;
 * other mouse events keep MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SidebarTabClickAdapter extends MouseAdapter {
   
    final SplashFrame owner;

    SidebarTabClickAdapter(SplashFrame outer) {
        this.owner = outer;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SplashFrame.handleTitleClick(owner, e);
    }

}
