package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Reenvía la entrada y salida del ratón del botón del mapa al formulario GPS.
 */
class MapButtonMouseListener extends MouseAdapter {

    final GpsEditFrame frame;

    MapButtonMouseListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Only enter and exit are forwarded; presses and clicks keep MouseAdapter's empty
        // handlers.
        GpsEditFrame.fireMapButtonHover(frame, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        GpsEditFrame.fireMapButtonExit(frame, evt);
    }
}
