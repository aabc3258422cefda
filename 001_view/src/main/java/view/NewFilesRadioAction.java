package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's new-files radio to its handler.
 */
class NewFilesRadioAction implements ActionListener {

    final ImageCleanDialog owner;

    NewFilesRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * The radio's action goes to the dialog's other-directory handler with the stored owner.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeUseOtherDirectory(owner, evt);
    }
}
