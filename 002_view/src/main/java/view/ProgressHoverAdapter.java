/*
 * Maps mouse entry to ActivationWindow.dispatchCopyKeyEntered and exit to dispatchCopyKeyExited,
 * passing the stored window, while every other mouse event is left to MouseAdapter's no-op
 * defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProgressHoverAdapter extends MouseAdapter {

    ProgressHoverAdapter(ActivationWindow outer) {
        this.owner = outer;
    }

    final ActivationWindow owner;

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ActivationWindow.dispatchCopyKeyEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ActivationWindow.dispatchCopyKeyExited(owner, evt);
    }
    
}
