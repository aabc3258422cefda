package view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener que reenvía el evento al formulario de procesado por lotes.
 */
class TabbedPaneChangeListener implements ChangeListener {

    final BatchProcessFrame target;

    TabbedPaneChangeListener(BatchProcessFrame target) {
        this.target = target;
    }

    @Override
    public final void stateChanged(ChangeEvent evt) {
        // Every state change goes unchanged to the batch frame; the listener holds no state of its
        // own.
        BatchProcessFrame.onCanWriteChange(target, evt);
    }
}
