package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Reenvía la entrada y salida del ratón del botón de guardar al formulario GPS.
 */
class SaveButtonMouseListener extends MouseAdapter {

    final GpsEditFrame frame;

    SaveButtonMouseListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        GpsEditFrame.fireSaveHover(frame, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        GpsEditFrame.fireSaveExit(frame, evt);
    }
}
