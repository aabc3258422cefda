package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards TrialWindow's activate button to the trial renewal handler.
 */
class ActivateButtonActionListener implements ActionListener {

    final TrialWindow owner;

    ActivateButtonActionListener(TrialWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Static accessor on TrialWindow; the owner passed is the window whose button fired.
        TrialWindow.accessOnActivate(owner, e);
    }
}
