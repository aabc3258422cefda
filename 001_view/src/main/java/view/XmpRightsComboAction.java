package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's XMP rights combo to its handler.
 */
class XmpRightsComboAction implements ActionListener {

    final ImageCleanDialog owner;

    XmpRightsComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * The handler is a static call on the dialog class, so the owner passed along decides which
     * dialog reacts.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeXmpRightsComboActionPerformed(owner, evt);
    }
}
