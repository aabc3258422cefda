/*
 * Forwards mouse entry to ActivationWindow.dispatchLicenseCopyEntered and mouse exit to
 * dispatchLicenseCopyExited, both with the owning window; clicks and other mouse events are
 * ignored.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelHoverAdapter extends MouseAdapter {

    PanelHoverAdapter(ActivationWindow outer) {
        this.owner = outer;
    }

    final ActivationWindow owner;

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ActivationWindow.dispatchLicenseCopyEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ActivationWindow.dispatchLicenseCopyExited(owner, evt);
    }
    
}
