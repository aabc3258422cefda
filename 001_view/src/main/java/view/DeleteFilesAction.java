package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's delete-files menu item to its handler.
 */
class DeleteFilesAction implements ActionListener {

    /**
     * Set once; each menu action is passed unchanged to this dialog's invokeRemoveSelectedFiles
     * handler.
     */
    final ImageCleanDialog owner;

    DeleteFilesAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeRemoveSelectedFiles(owner, evt);
    }
}
