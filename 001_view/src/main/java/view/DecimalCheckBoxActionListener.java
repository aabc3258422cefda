package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la selección del modo decimal al formulario GPS.
 */
class DecimalCheckBoxActionListener implements ActionListener {

    final GpsEditFrame frame;

    DecimalCheckBoxActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Static entry point on GpsEditFrame; the frame passed is the one this listener was built
        // for.
        GpsEditFrame.fireDecimalMode(frame, evt);
    }
}
