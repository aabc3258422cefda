package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's XMP title combo to its handler.
 */
class XmpTitleComboAction implements ActionListener {

    final ImageCleanDialog owner;

    XmpTitleComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * The handler is a static call on the dialog class, so the owner passed along decides which
     * dialog reacts.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeXmpTitleComboActionPerformed(owner, evt);
    }
}
