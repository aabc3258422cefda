package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's open-file menu item to its handler.
 */
class OpenFileAction implements ActionListener {

    final ImageCleanDialog owner;

    OpenFileAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the dialog's static handler does all the work.
        ImageCleanDialog.invokeOpenSelectedFile(owner, evt);
    }
}
