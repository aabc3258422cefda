package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class TabbedPaneMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    TabbedPaneMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void mouseClicked(MouseEvent evt) {
        BatchProcessFrame.onCanReadMouse(target, evt);
    }
}
