package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the window's closing to DirectorySearchFrame, which stops the search and ends the program.
 */
class FileFrameCloseListener extends WindowAdapter {
    /**
     * The frame told of the closing; fixed at construction, one listener per frame.
     */
    final DirectorySearchFrame owner;
    FileFrameCloseListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void windowClosing(WindowEvent e) {
        DirectorySearchFrame.accessWindowClosing(owner, e);
    }
}
