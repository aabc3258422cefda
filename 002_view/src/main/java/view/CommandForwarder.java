/*
 * Forwards each action event, with its owning frame, to a static DirectorySearchFrame handler.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandForwarder implements ActionListener {
    /**
     * Set once at construction and passed to every forwarded call.
     */
    final DirectorySearchFrame owner;

    CommandForwarder(DirectorySearchFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DirectorySearchFrame.accessRecursiveToggled(owner, event);
    }
}
