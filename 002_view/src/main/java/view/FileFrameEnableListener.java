package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Office type box's action to DirectorySearchFrame, which enables Find by the boxes ticked.
 */
class FileFrameEnableListener implements ActionListener {
    /**
     * The frame that gets the action; fixed at construction, one listener per frame.
     */
    final DirectorySearchFrame owner;
    FileFrameEnableListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Runs on every action of the box, ticked or unticked.
        DirectorySearchFrame.accessPdfToggled(owner, e);
    }
}
