package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the window being shown to MetadataBatchFrame (idle look).
 */
class WaitShownListener extends ComponentAdapter {
    final MetadataBatchFrame owner;
    WaitShownListener(MetadataBatchFrame owner) {
        this.owner = owner;
    }
    @Override
    public final void componentShown(ComponentEvent e) {
        MetadataBatchFrame.dispatchComponentShown(owner, e);
    }
}
