package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's IPTC by-line title field to its handler.
 */
class IptcBylineTitleFieldMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    IptcBylineTitleFieldMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Enter and exit go to handlers of this field's own, unlike the city and document notes
        // fields, which share theirs.
        ImageCleanDialog.invokeIptcBylineTitleFieldMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeIptcBylineTitleFieldMouseExited(owner, evt);
    }
}
