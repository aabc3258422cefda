package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the shown event of ImageCleanDialog's window to its handler.
 */
class FrameComponentListener extends ComponentAdapter {

    final ImageCleanDialog owner;

    FrameComponentListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        ImageCleanDialog.invokeFormComponentShown(owner, evt);
    }
}
