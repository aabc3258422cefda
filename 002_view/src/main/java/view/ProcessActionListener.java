/*
 * Sends each action event to ActivationWindow.dispatchCopyLicense together with the window stored
 * at construction; no other work happens here.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessActionListener implements ActionListener {
    
    final ActivationWindow owner;

    ProcessActionListener(ActivationWindow owner) {
        this.owner = owner;
    }

   
    @Override
    public final void actionPerformed(ActionEvent action) {
        ActivationWindow.dispatchCopyLicense(owner, action);
    }

}
