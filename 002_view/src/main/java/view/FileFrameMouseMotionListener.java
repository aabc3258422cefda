package view;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards pointer moves over the find button to DirectorySearchFrame's (empty) move handler.
 */
class FileFrameMouseMotionListener extends MouseMotionAdapter {
    final DirectorySearchFrame owner;
    /**
     * Only mouseMoved is forwarded; drags keep MouseMotionAdapter's empty handler.
     */
    FileFrameMouseMotionListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void mouseMoved(MouseEvent e) {
        DirectorySearchFrame.accessExitButtonMouseMoved(owner, e);
    }
}
