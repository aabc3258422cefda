package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the find button's action (find, or cancel a running search) to DirectorySearchFrame.
 */
class FileFrameContinueListener implements ActionListener {
    /**
     * The frame that gets the action, whether it finds or cancels; fixed at construction.
     */
    final DirectorySearchFrame owner;
    FileFrameContinueListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        DirectorySearchFrame.accessFindAction(owner, e);
    }
}
