package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la pulsación del botón del mapa al formulario GPS.
 */
class MapButtonActionListener implements ActionListener {

    final GpsEditFrame frame;

    MapButtonActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The map button's press goes to fireMapAction; hover is handled by
        // MapButtonMouseListener.
        GpsEditFrame.fireMapAction(frame, evt);
    }
}
