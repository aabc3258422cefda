/*
 * Forwards mouse enter and exit events, each with its owning window, to separate static
 * ActivationWindow handlers.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverForwarder extends MouseAdapter {
    final ActivationWindow owner;

    HoverForwarder(ActivationWindow owner) {
        this.owner = owner;
    }

    /**
     * Clicks, presses and motion are not overridden, so they do nothing here.
     */
    @Override
    public final void mouseEntered(MouseEvent event) {
        ActivationWindow.dispatchPurchaseEntered(owner, event);
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        ActivationWindow.dispatchPurchaseExited(owner, event);
    }
}
