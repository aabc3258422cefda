/*
 * Watches a batch SwingWorker and reacts only when its state property turns DONE. It then
 * re-enables the frame's controls, reads the task's integer result with get and, unless cancelled,
 * shows one of three localized dialogs: a message with the count, a success note, or a generic
 * failure. The task reference held by the frame is cleared in every such outcome.
 */
package view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CancellationException;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Sigue la tarea del procesado por lotes: al terminar devuelve la ventana al estado de espera,
 * abre la pestaña de errores si los hubo y avisa del resultado.
 */
class WorkerProgressListener implements PropertyChangeListener {

    final BatchProcessFrame frame;

    WorkerProgressListener(BatchProcessFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // Progress and other property changes are ignored; DONE also fires after a cancel.
        if (evt.getPropertyName().contentEquals("state")
                && evt.getNewValue() == SwingWorker.StateValue.DONE) {
            BatchProcessFrame.setControlsEnabled(frame, true);
            try {
                // get returns at once since the task is done; it throws CancellationException
                // after a cancel and ExecutionException if the work threw.
                int count = BatchProcessFrame.getBatchTask(frame).get();
                // For example, a result of 3 replaces XXX in the message with 3, swaps the list
                // model to the frame's historyModel and enables tab index 2.
                if (count > 0) {
                    BatchProcessFrame.getMaximumList(frame).setModel(frame.historyModel);
                    BatchProcessFrame.getTabbedPane(frame).setEnabledAt(2, true);
                    BatchProcessFrame.showMessage(frame, BatchProcessFrame.getResourceBundle(frame)
                            .getString("batchProcessErroresParseo").replace("XXX", String.valueOf(count)),
                            BatchProcessFrame.getResourceBundle(frame).getString("batchProcessVentanaResultado"),
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    BatchProcessFrame.showMessage(frame, BatchProcessFrame.getResourceBundle(frame)
                            .getString("batchProcessCorrecto"),
                            BatchProcessFrame.getResourceBundle(frame).getString("batchProcessVentanaResultado"),
                            JOptionPane.INFORMATION_MESSAGE);
                }
            } catch (CancellationException e) {
                // A cancelled run shows no message.
            } catch (Exception e) {
                BatchProcessFrame.showMessage(frame, BatchProcessFrame.getResourceBundle(frame)
                        .getString("batchProcessError"),
                        BatchProcessFrame.getResourceBundle(frame).getString("batchProcessVentanaResultado"),
                        JOptionPane.ERROR_MESSAGE);
            } finally {
                BatchProcessFrame.setBatchTask(frame, null);
            }
        }
    }
}
