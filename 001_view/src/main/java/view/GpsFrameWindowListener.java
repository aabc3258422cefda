package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Reenvía los eventos de ventana al formulario GPS: al cerrarlo se vuelve a la ventana principal, que
 * se minimiza y se restaura con él.
 */
class GpsFrameWindowListener extends WindowAdapter {

    final GpsEditFrame frame;

    GpsFrameWindowListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        // Only the closing request is forwarded: windowClosed is not overridden, so disposing the
        // frame in code never calls fireReturnToMain.
        GpsEditFrame.fireReturnToMain(frame, evt);
    }

    @Override
    public final void windowIconified(WindowEvent evt) {
        GpsEditFrame.fireMinimizeMainWindow(frame, evt);
    }

    @Override
    public final void windowDeiconified(WindowEvent evt) {
        GpsEditFrame.fireRestoreMainWindow(frame, evt);
    }
}
