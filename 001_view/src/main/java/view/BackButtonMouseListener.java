package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events to the handler of the window that created it: the image batch
 * window (ImageCleanDialog) or the document batch window (BatchProcessFrame).
 */
class BackButtonMouseListener extends MouseAdapter {

    /**
     * Exactly one of owner and target is non-null, depending on which constructor was used. The
     * other stays null, so each event reaches only one window.
     */
    final ImageCleanDialog owner;

    final BatchProcessFrame target;

    BackButtonMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.target = null;
    }

    BackButtonMouseListener(BatchProcessFrame target) {
        this.owner = null;
        this.target = target;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Both checks run independently; with one field null, only the matching handler fires.
        if (owner != null) {
            ImageCleanDialog.invokeBackButtonMouseEntered(owner, evt);
        }
        if (target != null) {
            BatchProcessFrame.onLastIndexOfMouse(target, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeBackButtonMouseExited(owner, evt);
        }
        if (target != null) {
            BatchProcessFrame.onIteratorMouse(target, evt);
        }
    }
}
