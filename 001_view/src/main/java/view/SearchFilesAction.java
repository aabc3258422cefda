package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's search-files menu item to its handler.
 */
class SearchFilesAction implements ActionListener {

    final ImageCleanDialog owner;

    SearchFilesAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the dialog fixed at construction; nothing is
        // filtered here.
        ImageCleanDialog.invokeShowFileListActionPerformed(owner, evt);
    }
}
