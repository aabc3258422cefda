/*
 * Passes each action event to DirectorySearchFrame.accessExitAction with the frame supplied at
 * construction, so that frame's handler runs on every action.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener {

    final DirectorySearchFrame owner;

    DeleteActionListener(DirectorySearchFrame outer) {
        this.owner = outer;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DirectorySearchFrame.accessExitAction(owner, e);
    }

}
