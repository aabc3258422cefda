/*
 * Relays each action event to ActivationWindow.dispatchShowLicense together with the window given
 * at construction, adding no logic of its own.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener implements ActionListener {

    final ActivationWindow owner;

    ClearActionListener(ActivationWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent action) {
        ActivationWindow.dispatchShowLicense(owner, action);
    }

}
