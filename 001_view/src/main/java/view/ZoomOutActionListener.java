package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la pulsación del botón de alejar al formulario GPS.
 */
class ZoomOutActionListener implements ActionListener {

    final GpsEditFrame frame;

    ZoomOutActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    /**
     * Swing calls this on the event dispatch thread; the frame tells the static handler which form
     * reacts.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        GpsEditFrame.fireZoomDecrease(frame, evt);
    }
}
