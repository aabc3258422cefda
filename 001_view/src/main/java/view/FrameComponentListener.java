package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the component events to the handler of the window that created it: the image batch
 * window (ImageCleanDialog) or the document batch window (BatchProcessFrame).
 */
class FrameComponentListener extends ComponentAdapter {

    /**
     * Exactly one of owner and target is set, by whichever constructor was used, so componentShown
     * calls only that window's handler.
     */
    final ImageCleanDialog owner;

    final BatchProcessFrame target;

    FrameComponentListener(ImageCleanDialog owner) {
        this.owner = owner;
        this.target = null;
    }

    FrameComponentListener(BatchProcessFrame target) {
        this.owner = null;
        this.target = target;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        if (owner != null) {
            ImageCleanDialog.invokeFormComponentShown(owner, evt);
        }
        if (target != null) {
            BatchProcessFrame.onClearComponent(target, evt);
        }
    }
}
