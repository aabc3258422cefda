/*
 * Edits DirectorySearchFrame's folder list itself on key release, reaching the list and Find
 * button through the frame's static getters.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The Delete key takes the selected folders off DirectorySearchFrame's list; with none left, Find
 * is off.
 */
class FileFrameKeyListener extends KeyAdapter {
    final DirectorySearchFrame owner;
    FileFrameKeyListener(DirectorySearchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void keyReleased(KeyEvent e) {
        JList list = DirectorySearchFrame.getDirectoryList(owner);
        if (e.getKeyCode() == KeyEvent.VK_DELETE && list.isEnabled()) {
            int[] selected = list.getSelectedIndices();
            // Indices are removed from the highest down because getSelectedIndices is ascending:
            // removing 1 before 3 would shift row 3 to 2 and take off the wrong one.
            for (int i = selected.length - 1; i >= 0; i--) {
                ((DefaultListModel) list.getModel()).remove(selected[i]);
            }
            if (list.getModel().getSize() == 0) {
                DirectorySearchFrame.getFindButton(owner).setEnabled(false);
            }
        }
    }
}
