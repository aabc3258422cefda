package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * ComponentAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class CopyMoveButtonComponentListener extends ComponentAdapter {

    final BatchProcessFrame target;

    CopyMoveButtonComponentListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void componentResized(ComponentEvent evt) {
        // Only resize is handled; shown, hidden and moved keep ComponentAdapter's empty defaults.
        BatchProcessFrame.onLoadComponent(target, evt);
    }
}
