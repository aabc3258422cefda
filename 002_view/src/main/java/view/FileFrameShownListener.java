package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the window being shown to DirectorySearchFrame (type boxes by licence, idle look).
 */
class FileFrameShownListener extends ComponentAdapter {
    final DirectorySearchFrame owner;
    FileFrameShownListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void componentShown(ComponentEvent e) {
        DirectorySearchFrame.accessComponentShown(owner, e);
    }
}
