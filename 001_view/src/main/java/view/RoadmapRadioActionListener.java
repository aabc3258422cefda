package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la selección del mapa ROADMAP al formulario GPS.
 */
class RoadmapRadioActionListener implements ActionListener {

    final GpsEditFrame frame;

    RoadmapRadioActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the frame given at construction, with no filtering.
        GpsEditFrame.fireReloadIcon(frame, evt);
    }
}
