package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the image, audio and video type box's action to DirectorySearchFrame.
 */
class FileFrameActionListener implements ActionListener {
    /**
     * The frame whose handler gets every action; set once, one listener per frame.
     */
    final DirectorySearchFrame owner;
    FileFrameActionListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event is handed on unchanged; the listener keeps no state of its own.
        DirectorySearchFrame.accessImageToggled(owner, e);
    }
}
