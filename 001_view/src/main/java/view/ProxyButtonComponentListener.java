package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reenvía el evento de mostrar el botón de proxy al formulario GPS.
 */
class ProxyButtonComponentListener extends ComponentAdapter {

    final GpsEditFrame frame;

    ProxyButtonComponentListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        GpsEditFrame.fireHybridShown(frame, evt);
    }
}
