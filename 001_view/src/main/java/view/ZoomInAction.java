package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's zoom in button to its handler.
 */
class ZoomInAction implements ActionListener {

    final ImageCleanDialog owner;

    ZoomInAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * Swing calls this on the event dispatch thread; the owner tells the static handler which
     * dialog zooms.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeZoomInButtonActionPerformed(owner, evt);
    }
}
