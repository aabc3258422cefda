package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * WindowAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class FrameWindowListener extends WindowAdapter {

    final BatchProcessFrame target;

    FrameWindowListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void windowActivated(WindowEvent evt) {
        BatchProcessFrame.onAddWindow(target, evt);
    }

    @Override
    public final void windowClosed(WindowEvent evt) {
        BatchProcessFrame.onRemoveRangeWindow(target, evt);
    }

    @Override
    public final void windowDeactivated(WindowEvent evt) {
        BatchProcessFrame.onRemoveAllWindow(target, evt);
    }
}
