package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the shown event of ImageCleanDialog's proxy button to its handler.
 */
class GpsProcessButtonComponentListener extends ComponentAdapter {

    final ImageCleanDialog owner;

    GpsProcessButtonComponentListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        // Only the shown event is forwarded, and it goes to the dialog's general
        // invokeHandleComponentEvent rather than a proxy-button handler.
        ImageCleanDialog.invokeHandleComponentEvent(owner, evt);
    }
}
