/*
 * Forwards closing, iconifying and deiconifying of the TrialWindow it was built with, each to its
 * own static handler; other window events keep WindowAdapter's empty defaults.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards TrialWindow's close, iconify and deiconify events: closing gives the calling window back.
 */
class TrialWindowListener extends WindowAdapter {

    final TrialWindow owner;

    TrialWindowListener(TrialWindow owner) {
        this.owner = owner;
    }

    /**
     * Runs after the window is disposed, not on the close request.
     */
    @Override
    public final void windowClosed(WindowEvent e) {
        TrialWindow.accessRestoreOrigin(owner, e);
    }

    @Override
    public final void windowIconified(WindowEvent e) {
        TrialWindow.accessMinimizeMain(owner, e);
    }

    @Override
    public final void windowDeiconified(WindowEvent e) {
        TrialWindow.accessRestoreMain(owner, e);
    }
}
