package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's process button to its handler.
 */
class ProcessButtonAction implements ActionListener {

    final ImageCleanDialog owner;

    ProcessButtonAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Forwards the event unchanged; the dialog's static handler does the work.
        ImageCleanDialog.invokeProcessFiles(owner, evt);
    }
}
