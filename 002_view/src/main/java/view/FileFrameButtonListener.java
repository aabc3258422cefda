/*
 * A listener bound to one DirectorySearchFrame that hands each action event, unchanged, to that
 * frame's static handler, together with the frame itself.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the OpenOffice type box's action to DirectorySearchFrame.
 */
class FileFrameButtonListener implements ActionListener {
    final DirectorySearchFrame owner;
    FileFrameButtonListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        DirectorySearchFrame.accessOpenOfficeToggled(owner, e);
    }
}
