package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's load-files menu item to its handler.
 */
class LoadFilesAction implements ActionListener {

    final ImageCleanDialog owner;

    LoadFilesAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The load-files item is handled by invokeOnBrowseClicked, with no handler of its own.
        ImageCleanDialog.invokeOnBrowseClicked(owner, evt);
    }
}
