package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's satellite radio to its handler.
 */
class SatelliteRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    SatelliteRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeSatelliteButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeSatelliteButtonMouseExited(owner, evt);
    }
}
