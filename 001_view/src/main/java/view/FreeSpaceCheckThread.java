package view;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import activation.DiskSpaceResult;
import activation.SystemUtils;

/**
 * Thread que comprueba si hay espacio libre en el directorio de salida de ImageCleanDialog para
 * los ficheros de su lista.
 */
class FreeSpaceCheckThread extends Thread {
	final ImageCleanDialog dialog;
	/**
	 * Written by run on this thread and read by finish on the event thread.
	 */
	DiskSpaceResult freeSpaceResult;
	final String action;
	final String path;
	final Component actionComponent;

	FreeSpaceCheckThread(final ImageCleanDialog dialog, final String action, final String path, final Component actionComponent) {
		this.dialog = dialog;
		this.action = action;
		this.path = path;
		this.actionComponent = actionComponent;
	}

	@Override
	public final void run() {
		String failure = null;
		try {
			if (this.action.equals("freeSpace")) { // Comprobar si hay espacio suficiente en el directorio de salida.
				// The check covers every file in the dialog's selected list against this path.
				this.freeSpaceResult = SystemUtils.checkDiskSpace(this.path, ImageCleanDialog.selectedFilesList);
			}
		} catch (final Exception e) { // Capturar errores genéricos.
			// The message may be null; valueOf turns it into "null", so finish still reports an
			// error.
			failure = String.valueOf(e.getMessage());
		}
		// Copied to a final local so the lambda below can capture it.
		final String error = failure;
		// The answer is given on the event thread: it runs once the modal progress dialog is up,
		// so hiding that dialog cannot come before it is shown.
		EventQueue.invokeLater(() -> finish(error));
	}

	private void finish(final String error) {
		final ResourceBundle messages = ImageCleanDialog.getBundle(this.dialog);
		if (error != null) {
			ImageCleanDialog.showMessage(this.dialog, error, messages.getString("batchProcessFreeSpaceMsgVentana"), JOptionPane.WARNING_MESSAGE);
		} else if (this.freeSpaceResult.getStatus().contentEquals("error")) {
			// XXX takes the required space and YYY the available space from the result.
			String message = messages.getString("batchProcessFreeSpaceMsgError").replace("XXX", this.freeSpaceResult.getRequiredSpace()).replace("YYY", this.freeSpaceResult.getAvailableSpace());
			ImageCleanDialog.showMessage(this.dialog, message, messages.getString("batchProcessFreeSpaceMsgVentana"), JOptionPane.WARNING_MESSAGE);
			// The process button is enabled only when the space check does not return "error".
			ImageCleanDialog.getProcessButton(this.dialog).setEnabled(false);
		} else {
			ImageCleanDialog.getProcessButton(this.dialog).setEnabled(true);
		}
		// The window is enabled again and the progress dialog hidden whatever the outcome.
		if (!this.actionComponent.isEnabled()) {
			this.actionComponent.setEnabled(true);
			this.actionComponent.setVisible(true);
		}
		MetaCleanMain.progressDialog.setVisible(false);
	}
}
