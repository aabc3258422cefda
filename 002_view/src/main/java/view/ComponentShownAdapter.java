/*
 * Routes only component-shown events to ActivationWindow.dispatchComponentResized, passing the
 * stored window; resizes and other component events keep the empty defaults.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentShownAdapter extends ComponentAdapter {

    final ActivationWindow owner;

    ComponentShownAdapter(ActivationWindow outer) {
        this.owner = outer;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        ActivationWindow.dispatchComponentResized(owner, e);
    }

}
