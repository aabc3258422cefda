package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the shown event of ImageCleanDialog's process button to its handler.
 */
class ProcessButtonComponentListener extends ComponentAdapter {

    final ImageCleanDialog owner;

    ProcessButtonComponentListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        // Only componentShown is forwarded; hide, move and resize keep ComponentAdapter's empty
        // defaults.
        ImageCleanDialog.invokeHandleComponentEvent(owner, evt);
    }
}
