package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's output folder button to its handler.
 */
class OutputFolderButtonAction implements ActionListener {

    final ImageCleanDialog owner;

    OutputFolderButtonAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the dialog's static handler does all the work.
        ImageCleanDialog.invokeChooseDirectory(owner, evt);
    }
}
