package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's IPTC contact field to its handler.
 */
class IptcContactFieldMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    IptcContactFieldMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // The contact field has its own enter and exit handlers, unlike the city and document
        // notes fields.
        ImageCleanDialog.invokeIptcContactFieldMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeIptcContactFieldMouseExited(owner, evt);
    }
}
