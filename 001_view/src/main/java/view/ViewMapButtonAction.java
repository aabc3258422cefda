package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's view-map button to its handler.
 */
class ViewMapButtonAction implements ActionListener {

    final ImageCleanDialog owner;

    ViewMapButtonAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the dialog fixed at construction; nothing is
        // filtered here.
        ImageCleanDialog.invokeLoadMapButtonActionPerformed(owner, evt);
    }
}
