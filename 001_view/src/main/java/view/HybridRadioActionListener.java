package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la selección del mapa HYBRID al formulario GPS.
 */
class HybridRadioActionListener implements ActionListener {

    final GpsEditFrame frame;

    HybridRadioActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Choosing the hybrid map reloads the panel through fireReloadPanel; the event is passed
        // on unchanged.
        GpsEditFrame.fireReloadPanel(frame, evt);
    }
}
