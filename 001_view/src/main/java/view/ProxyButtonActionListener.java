package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la pulsación del botón de proxy al formulario GPS.
 */
class ProxyButtonActionListener implements ActionListener {

    final GpsEditFrame frame;

    ProxyButtonActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        GpsEditFrame.fireOpenWindow(frame, evt);
    }
}
