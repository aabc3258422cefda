/*
 * A listener that holds one DirectorySearchFrame and hands each pointer enter and exit event, with
 * that frame, to its static handlers. Clicks and other mouse events keep MouseAdapter's empty
 * defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the pointer entering and leaving the exit button to DirectorySearchFrame.
 */
class FileFrameExitListener extends MouseAdapter {
    final DirectorySearchFrame owner;
    FileFrameExitListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void mouseEntered(MouseEvent e) {
        DirectorySearchFrame.accessExitButtonMouseEntered(owner, e);
    }
    @Override
    public final void mouseExited(MouseEvent e) {
        DirectorySearchFrame.accessExitButtonMouseExited(owner, e);
    }
}
