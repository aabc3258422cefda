package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's XMP label combo to its handler.
 */
class XmpLabelComboAction implements ActionListener {

    final ImageCleanDialog owner;

    XmpLabelComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the dialog fixed at construction; nothing is
        // filtered here.
        ImageCleanDialog.invokeXmpLabelComboActionPerformed(owner, evt);
    }
}
