package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la selección del mapa TERRAIN al formulario GPS.
 */
class TerrainRadioActionListener implements ActionListener {

    final GpsEditFrame frame;

    TerrainRadioActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the frame fixed at construction, with no filtering.
        GpsEditFrame.fireZoomOut(frame, evt);
    }
}
