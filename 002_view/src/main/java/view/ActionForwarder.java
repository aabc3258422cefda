/*
 * Forwards each action event, together with the frame it was built for, to a static SplashFrame
 * handler.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
    final SplashFrame owner;

    ActionForwarder(SplashFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SplashFrame.handleSaveAutoClose(owner, event);
    }
}
