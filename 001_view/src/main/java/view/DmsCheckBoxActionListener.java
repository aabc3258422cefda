package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la selección del modo grados, minutos y segundos al formulario GPS.
 */
class DmsCheckBoxActionListener implements ActionListener {

    /**
     * Set once by the constructor; each check box action goes unchanged to fireDmsMode on this
     * frame.
     */
    final GpsEditFrame frame;

    DmsCheckBoxActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        GpsEditFrame.fireDmsMode(frame, evt);
    }
}
