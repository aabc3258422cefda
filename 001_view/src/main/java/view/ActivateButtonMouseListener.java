package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse enter and exit on TrialWindow's activate button to its hover handlers.
 */
class ActivateButtonMouseListener extends MouseAdapter {

    final TrialWindow owner;

    ActivateButtonMouseListener(TrialWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        // Only enter and exit are overridden; other mouse events fall through to MouseAdapter's
        // empty methods.
        TrialWindow.accessOnActivateEntered(owner, e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        TrialWindow.accessOnActivateExited(owner, e);
    }
}
