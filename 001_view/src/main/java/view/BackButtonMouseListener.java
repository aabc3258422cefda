package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's back button to its handler.
 */
class BackButtonMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    BackButtonMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeBackButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeBackButtonMouseExited(owner, evt);
    }
}
