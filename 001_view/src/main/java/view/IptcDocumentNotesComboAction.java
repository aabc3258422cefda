package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's IPTC document notes combo to its handler.
 */
class IptcDocumentNotesComboAction implements ActionListener {

    final ImageCleanDialog owner;

    IptcDocumentNotesComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The document notes combo has its own handler; its field's mouse events use the shared
        // ones.
        ImageCleanDialog.invokeIptcDocumentNotesComboActionPerformed(owner, evt);
    }
}
