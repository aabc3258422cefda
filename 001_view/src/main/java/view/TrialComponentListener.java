package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards componentShown events to TrialWindow's handler that keeps it on top.
 */
class TrialComponentListener extends ComponentAdapter {

    final TrialWindow owner;

    TrialComponentListener(TrialWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        TrialWindow.accessHideOnResize(owner, e);
    }
}
