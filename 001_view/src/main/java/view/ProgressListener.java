package view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.concurrent.CancellationException;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Follows ImageCleanDialog's batch worker: shows the lists of processed and failed files while it
 * runs and, when it ends, gives the controls back and reports the result.
 */
class ProgressListener implements PropertyChangeListener {

	final ImageCleanDialog dialog;

	ProgressListener(ImageCleanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent evt) {
		// SwingWorker also fires "progress" events; only state changes matter here.
		if (!evt.getPropertyName().contentEquals("state")) {
			return;
		}
		ResourceBundle messages = ImageCleanDialog.getBundle(dialog);
		// PENDING falls through to default and does nothing.
		switch ((SwingWorker.StateValue) evt.getNewValue()) {
		case STARTED:
			// The lists are bound to the live models on start, so entries appear while the batch
			// runs.
			ImageCleanDialog.getProcessedList(dialog).setModel(dialog.fileListModel);
			ImageCleanDialog.getErrorList(dialog).setModel(dialog.resultModel);
			break;
		case DONE:
			try {
				// The state is already DONE, so get() returns without waiting; the result is the
				// number of failed files.
				int count = ImageCleanDialog.getBatchWorker(dialog).get();
				if (count > 0) {
					// Tab 5 lists the files that failed.
					ImageCleanDialog.getTabbedPane(dialog).setEnabledAt(5, true);
					// The count replaces "XXX" in the message; for example, 3 failures yields "3"
					// in the text.
					JOptionPane.showMessageDialog(dialog, messages.getString("batchProcessErroresParseo").replace("XXX", String.valueOf(count)), messages.getString("batchProcessVentanaResultado"), JOptionPane.ERROR_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(dialog, messages.getString("batchProcessCorrecto"), messages.getString("batchProcessVentanaResultado"), JOptionPane.INFORMATION_MESSAGE);
				}
			} catch (CancellationException e) {
				// A cancelled run shows no message.
			} catch (Exception e) {
				// Interruption or an exception inside the worker ends here with a generic error
				// message.
				JOptionPane.showMessageDialog(dialog, messages.getString("batchProcessError"), messages.getString("batchProcessVentanaResultado"), JOptionPane.ERROR_MESSAGE);
			} finally {
				// Runs on every ending, including cancel and error, so the worker is released and
				// the controls come back.
				ImageCleanDialog.setBatchWorker(dialog, (BatchCleanWorker) null);
				ImageCleanDialog.setProcessingControls(dialog, true);
			}
			break;
		default:
			break;
		}
	}
}
