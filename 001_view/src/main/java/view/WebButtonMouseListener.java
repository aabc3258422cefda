package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse enter and exit on TrialWindow's web button to its icon handlers.
 */
class WebButtonMouseListener extends MouseAdapter {

    final TrialWindow owner;

    WebButtonMouseListener(TrialWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        TrialWindow.accessSetWebOverIcon(owner, e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        TrialWindow.accessSetWebIcon(owner, e);
    }
}
