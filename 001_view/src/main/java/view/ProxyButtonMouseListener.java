package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Reenvía la entrada y salida del ratón del botón de proxy al formulario GPS.
 */
class ProxyButtonMouseListener extends MouseAdapter {

    final GpsEditFrame frame;

    ProxyButtonMouseListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        GpsEditFrame.fireProxyHover(frame, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        GpsEditFrame.fireProxyExit(frame, evt);
    }
}
