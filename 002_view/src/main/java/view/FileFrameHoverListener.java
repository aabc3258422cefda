/*
 * A listener that holds one DirectorySearchFrame and passes each enter and exit event, with the
 * frame, to its static handlers. Every other mouse event falls to MouseAdapter's empty methods.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the pointer entering and leaving the find button to DirectorySearchFrame.
 */
class FileFrameHoverListener extends MouseAdapter {
    final DirectorySearchFrame owner;
    FileFrameHoverListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void mouseEntered(MouseEvent e) {
        DirectorySearchFrame.accessFindButtonMouseEntered(owner, e);
    }
    @Override
    public final void mouseExited(MouseEvent e) {
        DirectorySearchFrame.accessFindButtonMouseExited(owner, e);
    }
}
