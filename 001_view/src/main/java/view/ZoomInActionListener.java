package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la pulsación del botón de acercar al formulario GPS.
 */
class ZoomInActionListener implements ActionListener {

    final GpsEditFrame frame;

    ZoomInActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    /**
     * Swing calls this on the event dispatch thread; the frame tells the static handler which form
     * reacts.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        GpsEditFrame.fireZoomIncrease(frame, evt);
    }
}
