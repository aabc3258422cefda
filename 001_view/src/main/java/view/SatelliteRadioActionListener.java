package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la selección del mapa SATELLITE al formulario GPS.
 */
class SatelliteRadioActionListener implements ActionListener {

    final GpsEditFrame frame;

    SatelliteRadioActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the frame fixed at construction, with no filtering.
        GpsEditFrame.fireReloadTitled(frame, evt);
    }
}
