package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's option tabs to its handler.
 */
class TabsMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    TabsMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent evt) {
        ImageCleanDialog.invokeOnFirstMouseEvent(owner, evt);
    }
}
