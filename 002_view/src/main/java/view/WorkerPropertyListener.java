/*
 * Follows a batch frame's SwingWorker: progress events drive the frame's progress bar, and on DONE
 * the controls are restored, the task's integer result is reported as an error count, and the task
 * reference is cleared.
 */
package view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CancellationException;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

class WorkerPropertyListener implements PropertyChangeListener {
	WorkerPropertyListener(MetadataBatchFrame dialog_) {
		this.dialog = dialog_;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().contentEquals("progress")) {
			MetadataBatchFrame.getProgressBar(dialog).setValue((int)evt.getNewValue());
		} else if (evt.getPropertyName().contentEquals("state")) {
			switch ((SwingWorker.StateValue)evt.getNewValue()) {
			case DONE:
				MetadataBatchFrame.applyProcessingState(dialog, true);

				try {
					// get does not block once the state is DONE; a cancelled task throws
					// CancellationException, and any other failure shows the generic error dialog.
					int count = (int) MetadataBatchFrame.getProcessTask(dialog).get();
					String message;
					if (count > 0){
						dialog.tabbedPane.addTab(MetaCleanContextMenu.messages.getString("batchProcessTab2"), MetadataBatchFrame.getBatchScrollPane(dialog));
						// Assumes the added tab lands at index 1, that is, exactly one tab existed
						// before.
						dialog.tabbedPane.setEnabledAt(1, true);
						// For example, a count of 3 replaces XXX in the localized message with 3.
						message=MetaCleanContextMenu.messages.getString("batchProcessErroresParseo").replace("XXX", String.valueOf(count));
						JOptionPane.showMessageDialog(dialog, message, MetaCleanContextMenu.messages.getString("batchProcessVentanaResultado"), JOptionPane.ERROR_MESSAGE);
						MetadataBatchFrame.getBatchList(dialog).setModel(dialog.fileListModel);

					} else{
						JOptionPane.showMessageDialog(dialog, MetaCleanContextMenu.messages.getString("batchProcessCorrecto"), MetaCleanContextMenu.messages.getString("batchProcessVentanaResultado"), JOptionPane.INFORMATION_MESSAGE);
					}


				} catch (CancellationException e) {
					MetadataBatchFrame.setProcessTask(dialog,  (FileCleanWorker) null);
				} catch(Exception e) {
					JOptionPane.showMessageDialog(dialog, MetaCleanContextMenu.messages.getString("batchProcessError"), MetaCleanContextMenu.messages.getString("batchProcessVentanaResultado"), JOptionPane.ERROR_MESSAGE);
				} finally {
					// Runs in every outcome, so the task is cleared even after an error dialog.
					MetadataBatchFrame.setProcessTask(dialog,  (FileCleanWorker) null);
				}

				break;
			case STARTED:
			case PENDING:
				MetadataBatchFrame.getProgressBar(dialog).setVisible(true);

				break;
			default:
				break;
			}
		}   		
	}

	final MetadataBatchFrame dialog;
}
