package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's XMP web statement combo to its handler.
 */
class XmpWebStatementComboAction implements ActionListener {

    final ImageCleanDialog owner;

    XmpWebStatementComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * The handler is a static call on the dialog class, so the owner passed along decides which
     * dialog reacts.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeXmpWebStatementComboActionPerformed(owner, evt);
    }
}
