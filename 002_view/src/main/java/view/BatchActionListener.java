/*
 * Forwards every action event from the component it is attached to into
 * ActivationWindow.dispatchPasteFromClipboard, passing along the window it was built with.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BatchActionListener implements ActionListener {
    
    final ActivationWindow owner;

    BatchActionListener(ActivationWindow owner) {
        this.owner = owner;
    }

   
    @Override
    public final void actionPerformed(ActionEvent e) {
        ActivationWindow.dispatchPasteFromClipboard(owner, e);
    }

}
