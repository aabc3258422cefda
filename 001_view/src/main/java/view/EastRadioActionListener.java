package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la acción del botón Este al formulario GPS.
 */
class EastRadioActionListener implements ActionListener {

    /**
     * Set once; each radio action is passed unchanged to fireMapTypeSelected on this frame.
     */
    final GpsEditFrame frame;

    EastRadioActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        GpsEditFrame.fireMapTypeSelected(frame, evt);
    }
}
