/*
 * Routes window events to either an ImageCleanDialog or a BatchProcessFrame, chosen by the
 * constructor used. Each constructor sets one field and leaves the other null, and every override
 * checks its field before calling that window's static handler. The dialog gets closed, iconified
 * and deiconified events, and the frame gets activated, closed and deactivated ones.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the window events to the handler of the window that created it: the image batch
 * window (ImageCleanDialog) or the document batch window (BatchProcessFrame).
 */
class FrameWindowListener extends WindowAdapter {

    final ImageCleanDialog owner;

    final BatchProcessFrame target;

    FrameWindowListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.target = null;
    }

    FrameWindowListener(BatchProcessFrame target) {
        this.owner = null;
        this.target = target;
    }

    @Override
    public final void windowActivated(WindowEvent evt) {
        if (target != null) {
            BatchProcessFrame.onAddWindow(target, evt);
        }
    }

    /**
     * Closing is the only event both kinds of window handle, and only the set field's handler
     * runs.
     */
    @Override
    public final void windowClosed(WindowEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeFormWindowClosed(owner, evt);
        }
        if (target != null) {
            BatchProcessFrame.onRemoveRangeWindow(target, evt);
        }
    }

    @Override
    public final void windowDeactivated(WindowEvent evt) {
        if (target != null) {
            BatchProcessFrame.onRemoveAllWindow(target, evt);
        }
    }

    @Override
    public final void windowIconified(WindowEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeFormWindowIconified(owner, evt);
        }
    }

    @Override
    public final void windowDeiconified(WindowEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeFormWindowDeiconified(owner, evt);
        }
    }
}
