package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's overwrite radio to its handler.
 */
class OverwriteRadioAction implements ActionListener {

    final ImageCleanDialog owner;

    OverwriteRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the dialog's static handler does all the work.
        ImageCleanDialog.invokeUseSourceDirectory(owner, evt);
    }
}
