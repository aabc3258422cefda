package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events to the handler of the window that created it: the image batch
 * window (ImageCleanDialog) or the document batch window (BatchProcessFrame).
 */
class ExitLabelMouseListener extends MouseAdapter {

    /**
     * Exactly one of owner and target is non-null, chosen by the constructor used; each event
     * reaches only that window.
     */
    final ImageCleanDialog owner;

    final BatchProcessFrame target;

    ExitLabelMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.target = null;
    }

    ExitLabelMouseListener(BatchProcessFrame target) {
        this.owner = null;
        this.target = target;
    }

    /**
     * Clicks reach only the document batch window; entering and leaving reach only the image batch
     * window.
     */
    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (target != null) {
            BatchProcessFrame.onOpenMouse(target, evt);
        }
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeOnFirstMouseEvent(owner, evt);
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeOnSecondMouseEvent(owner, evt);
        }
    }
}
