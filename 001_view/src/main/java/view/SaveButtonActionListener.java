package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la pulsación del botón de guardar al formulario GPS.
 */
class SaveButtonActionListener implements ActionListener {

    final GpsEditFrame frame;

    SaveButtonActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Every action event goes unchanged to the frame fixed at construction, with no filtering.
        GpsEditFrame.fireSaveCoordinates(frame, evt);
    }
}
