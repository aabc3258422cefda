/*
 * Splits hover tracking into two forwards: mouse entry goes to ActivationWindow.dispatchKeyEntered
 * and mouse exit to dispatchKeyExited, each with the stored window.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseAdapter extends MouseAdapter {

    final ActivationWindow owner;

    HoverMouseAdapter(ActivationWindow outer) {
        this.owner = outer;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        ActivationWindow.dispatchKeyEntered(owner, e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        ActivationWindow.dispatchKeyExited(owner, e);
    }
    
}
