package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyAdapter que reenvía el evento al formulario de procesado por lotes.
 */
class FileListKeyListener extends KeyAdapter {

    /**
     * Set once; key presses and key releases go to two different handlers of this frame.
     */
    final BatchProcessFrame target;

    FileListKeyListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        BatchProcessFrame.onAppendKey(target, evt);
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        BatchProcessFrame.onAsListKey(target, evt);
    }
}
