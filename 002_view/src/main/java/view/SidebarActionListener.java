/*
 * Routes each action event to SplashFrame.handleAutoCloseToggle with the frame given at
 * construction, holding no state beyond that reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SidebarActionListener implements ActionListener {
    
    final SplashFrame owner;

    SidebarActionListener(SplashFrame owner) {
        this.owner = owner;
    }

   
    @Override
    public final void actionPerformed(ActionEvent action) {
        SplashFrame.handleAutoCloseToggle(owner, action);
    }

}
