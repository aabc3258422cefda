/*
 * Hands every mouse click to ActivationWindow.dispatchSelectLicenseField along with the owning
 * window; other mouse events keep MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickMouseAdapter extends MouseAdapter {

    ClickMouseAdapter(ActivationWindow outer) {
        this.owner = outer;
    }

    final ActivationWindow owner;

    @Override
    public final void mouseClicked(MouseEvent evt) {
        ActivationWindow.dispatchSelectLicenseField(owner, evt);
    }

    
}
