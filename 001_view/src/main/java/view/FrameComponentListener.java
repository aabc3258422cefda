package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * ComponentAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class FrameComponentListener extends ComponentAdapter {

    final BatchProcessFrame target;

    FrameComponentListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        BatchProcessFrame.onClearComponent(target, evt);
    }
}
