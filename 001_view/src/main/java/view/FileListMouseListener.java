package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class FileListMouseListener extends MouseAdapter {

    final BatchProcessFrame target;

    FileListMouseListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * AWT delivers mouseReleased before mouseClicked, so onAddTabMouse runs before onAddRowMouse
     * for each click.
     */
    @Override
    public final void mouseClicked(MouseEvent evt) {
        BatchProcessFrame.onAddRowMouse(target, evt);
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        BatchProcessFrame.onAddTabMouse(target, evt);
    }
}
