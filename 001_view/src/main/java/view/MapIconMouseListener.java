package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Reenvía el clic, la entrada y la salida del ratón del panel del mapa al formulario GPS.
 */
class MapIconMouseListener extends MouseAdapter {

    final GpsEditFrame frame;

    MapIconMouseListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Unlike MapButtonMouseListener, this listener forwards clicks too, to fireMapPanelClick,
        // besides enter and exit.
        GpsEditFrame.fireMapPanelClick(frame, evt);
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        GpsEditFrame.firePanelEnter(frame, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        GpsEditFrame.firePanelExit(frame, evt);
    }
}
