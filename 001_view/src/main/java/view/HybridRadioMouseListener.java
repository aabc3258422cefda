package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's hybrid radio to its handler.
 */
class HybridRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    HybridRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeHybridButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeHybridButtonMouseExited(owner, evt);
    }
}
