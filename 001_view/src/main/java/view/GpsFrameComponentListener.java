/*
 * Passes the shown event of the GPS form to GpsEditFrame.fireComponentShown, together with the
 * frame given at construction, so the frame's own handler runs.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reenvía el evento de mostrar el formulario GPS.
 */
class GpsFrameComponentListener extends ComponentAdapter {

    final GpsEditFrame frame;

    GpsFrameComponentListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        GpsEditFrame.fireComponentShown(frame, evt);
    }
}
