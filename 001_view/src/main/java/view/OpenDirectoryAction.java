package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's open-folder menu item to its handler.
 */
class OpenDirectoryAction implements ActionListener {

    final ImageCleanDialog owner;

    OpenDirectoryAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the dialog's static handler does all the work.
        ImageCleanDialog.invokeOpenSelectedFolder(owner, evt);
    }
}
