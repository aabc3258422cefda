package view;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.SwingWorker;

/**
 * Background batch job of ImageCleanDialog: writes the tag changes buildTagMap made into each
 * listed file with exiftool, into the chosen output folder or over the file itself. Publishes the
 * status and text of each file and returns the number of files that failed.
 */
class BatchCleanWorker extends SwingWorker<Integer, String[]> {

	final ImageCleanDialog dialog;
	private final LinkedHashMap parameters;
	private int done = 0;

	BatchCleanWorker(ImageCleanDialog dialog, LinkedHashMap parameters) {
		this.dialog = dialog;
		this.parameters = parameters;
	}

	// Background task that runs off the EDT
	@Override
	protected final Integer doInBackground() {
		final ResourceBundle messages = ImageCleanDialog.getBundle(dialog);
		// An empty folder means the files are overwritten in place.
		final String outputDir = ImageCleanDialog.getOutputFolder(dialog);
		int numerrors = 0;
		// The count is taken once before the loop. Cancelling stops between files, never in the
		// middle of one.
		int numlines = ImageCleanDialog.selectedFilesList.getModel().getSize();
		for (int i = 0; i < numlines && !isCancelled(); i++) {
			String sCurrentLine = ImageCleanDialog.selectedFilesList.getModel().getElementAt(i).toString();
			File input = new File(sCurrentLine);
			String status;
			// Checks run in this order and stop at the first failure. The write check applies only
			// when overwriting in place.
			if (!input.exists()) {
				status = "ficheroNoExiste";
			} else if (input.length() == 0) {
				status = "ficheroVacio";
			} else if (!input.canRead()) {
				status = "PermisosLectura";
			} else if (outputDir.isEmpty() && !input.canWrite()) {
				status = "PermisosEscritura";
			} else {
				try {
					status = MetaCleanMain.instance.exifTool.execute(input, parameters, outputDir);
					// This tool message means the file could not be replaced, which is reported
					// as the file being open elsewhere.
					if (status.toLowerCase().contains("error renaming temporary file to")) {
						status = "ficheroAbierto";
					} else if (!status.toLowerCase().contains("error")) {
						status = "correcto";
					}
				} catch (Exception e) {
					// valueOf turns a null message into "null", so status is never null when the
					// key lookup below runs.
					status = String.valueOf(e.getMessage());
				}
			}
			if (status.contentEquals("correcto")) {
				publish(new String[] {status, input.getAbsolutePath()});
			} else {
				numerrors++;
				String fullFileName = input.getAbsolutePath();
				// A status that is a bundle key gets its message with XXX replaced by the full
				// path; any other status is tool output appended to the generic save-error text.
				if (messages.containsKey(status)) {
					publish(new String[] {status, messages.getString(status).replace("XXX", fullFileName)});
				} else {
					publish(new String[] {status, messages.getString("errorGuardarFichero").replace("XXX", fullFileName) + ", " + status});
				}
			}
		}
		return numerrors;
	}

	@Override
	protected final void process(List<String[]> chunks) {
		// Runs on the event dispatch thread: processed files go to the progress tab, failures to
		// the errors tab, and the bar counts both.
		for (String[] chunk : chunks) {
			if (chunk[0].contentEquals("correcto")) {
				dialog.fileListModel.addElement(chunk[1]);
			} else {
				dialog.resultModel.addElement(chunk[1]);
			}
			// Counts successes and failures alike, so the bar shows how many files have been
			// handled so far.
			done++;
		}
		ImageCleanDialog.getProgressBar(dialog).setValue(done);
	}
}
