/*
 * Copies or moves the files selected in a CopyMoveFilesWindow into the directory typed in that
 * window, on a background thread, and reports each file's outcome in the window's list and
 * progress bar. Every widget is read and changed through static accessors on CopyMoveFilesWindow,
 * so the window and this thread share all of that state. Before the loop, the folder, back and
 * exit controls are disabled and the copy/move button shows a stop icon. The finally block
 * restores those controls and clears both mode options, so the next run needs a fresh choice of
 * copy or move. An interrupt stops the work between files.
 */
package view;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import activation.SystemUtils;

/**
 * Thread utilizado para copiar o mover ficheros.
 */
class CopyMoveThread extends Thread {
	/**
	 * The window whose widgets this thread both reads and updates; no state is kept in the thread
	 * itself.
	 */
	final CopyMoveFilesWindow window;

	public CopyMoveThread(final CopyMoveFilesWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		// Counts successful copies or moves alike; the label wording decides which verb is shown.
		int filesCopied = 0;
		// Each output path is this trimmed text plus the separator plus the source name, e.g.
		// "/out" + "/" + "a.pdf".
		final String finalDirectory = CopyMoveFilesWindow.getDirectoryField(this.window).getText().trim();
		CopyMoveFilesWindow.getSelectedFilesLabel(this.window).setText(CopyMoveFilesWindow.getMessages(this.window).getString("msgFicherosSeleccionados") + ": " + CopyMoveFilesWindow.getSelectedFiles(this.window).length);
		CopyMoveFilesWindow.getFolderButton(this.window).setEnabled(false);
		CopyMoveFilesWindow.getProgressBar(this.window).setIndeterminate(false);
		// The maximum equals the file count, but the value is set to the index before each file,
		// so three files show 0, 1 and 2 and never reach the maximum.
		CopyMoveFilesWindow.getProgressBar(this.window).setMaximum(CopyMoveFilesWindow.getSelectedFiles(this.window).length);
		CopyMoveFilesWindow.getProgressBar(this.window).setValue(0);
		CopyMoveFilesWindow.getProgressBar(this.window).setStringPainted(true);
		CopyMoveFilesWindow.getProgressBar(this.window).setString(null);			
		CopyMoveFilesWindow.getProgressBar(this.window).setVisible(true);
		CopyMoveFilesWindow.getBackButton(this.window).setEnabled(false);
		CopyMoveFilesWindow.getActionLabel(this.window).setText(CopyMoveFilesWindow.getMessages(this.window).getString("batchProcessBotonCancelar"));
		// The copy/move button doubles as a stop button while the thread runs; the finally block
		// swaps the icon back.
		CopyMoveFilesWindow.getCopyMoveButton(this.window).setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/32x32/parar.png")));
		CopyMoveFilesWindow.getBackButton(this.window).setEnabled(false);
		CopyMoveFilesWindow.getExitLabel(this.window).setEnabled(false);
		try {
			if (!this.isInterrupted()) {
				String message;
				String messageResult = null;
				String messageSelectedFiles = null;
				message = "correcto";
				// The interrupt flag is checked once per file, so cancelling takes effect between
				// files and never in the middle of a copy or move.
				for (int i = 0; i < CopyMoveFilesWindow.getSelectedFiles(this.window).length; ++i) {
					if (this.isInterrupted()) {
						break;
					}
					CopyMoveFilesWindow.getProgressBar(this.window).setValue(i);
					final File selectedFile = new File(CopyMoveFilesWindow.getSelectedFiles(this.window)[i].toString());
					final File outputFile = new File(finalDirectory + File.separator + selectedFile.getName());
					// An existing target is skipped and not counted; the message has XXX replaced
					// by the file name.
					if (outputFile.exists()) { // El fichero ya existe en el directorio seleccionado.
						messageResult = CopyMoveFilesWindow.getMessages(this.window).getString("batchProcessFicheroExiste").replace("XXX", selectedFile.getName());
					} else {
						if (CopyMoveFilesWindow.getCopyOption(this.window).isSelected()) { // Copiar fichero.
							// Success is signalled only by the returned text "correcto"; any other
							// text is treated as an error message and shown with the source path.
							message = SystemUtils.copyFileReplace(selectedFile, outputFile);
							if (message.contentEquals("correcto")) { // Fichero copiado satisfactoriamente.
								++filesCopied;
								messageResult = CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesCopyMsg") + " " + outputFile.getAbsolutePath();
							} else {
								messageResult = message + " " + CopyMoveFilesWindow.getMessages(this.window).getString("MsgNombreFichero") + " " + selectedFile.getAbsolutePath();
							}
						} else if (CopyMoveFilesWindow.getMoveOption(this.window).isSelected()) { // Mover fichero.
							// Moving works on absolute path strings instead of File objects.
							message = SystemUtils.replaceFile(selectedFile.getAbsolutePath(), outputFile.getAbsolutePath());
							if (message.contentEquals("correcto")) { // Fichero movido satisfactoriamente.
								++filesCopied;
								messageResult = CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesMoveMsg") + " " + outputFile.getAbsolutePath();
							} else {
								messageResult = message + " " + CopyMoveFilesWindow.getMessages(this.window).getString("MsgNombreFichero") + " " + selectedFile.getAbsolutePath();
							}
						}
					}
					CopyMoveFilesWindow.getListModel(this.window).addElement(messageResult);
					// The copy option is re-read here, so the label says copied when it is
					// selected and moved otherwise.
					if (CopyMoveFilesWindow.getCopyOption(this.window).isSelected()) {
						CopyMoveFilesWindow.getSelectedFilesLabel(this.window).setText(CopyMoveFilesWindow.getMessages(this.window).getString("msgFicherosSeleccionados") + ": " + CopyMoveFilesWindow.getSelectedFiles(this.window).length + ", " + CopyMoveFilesWindow.getMessages(this.window).getString("MsgFicherosCopiados") + " " + filesCopied);
					} else {
						CopyMoveFilesWindow.getSelectedFilesLabel(this.window).setText(CopyMoveFilesWindow.getMessages(this.window).getString("msgFicherosSeleccionados") + ": " + CopyMoveFilesWindow.getSelectedFiles(this.window).length + ", " + CopyMoveFilesWindow.getMessages(this.window).getString("MsgFicherosMovidos") + " " + filesCopied);
					}
					CopyMoveFilesWindow.getFileList(this.window).setModel(CopyMoveFilesWindow.getListModel(this.window));
					// If the thread was interrupted, this sleep throws InterruptedException, which
					// lands in the catch block and shows the cancelled dialog.
					Thread.sleep(10L);
				}
			}
		} catch (final Exception e) {
			// Any exception, not only an interruption, is reported with the same cancelled
			// warning.
			JOptionPane.showMessageDialog(this.window, CopyMoveFilesWindow.getMessages(this.window).getString("batchProcessCanceled"), CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesTitle"), JOptionPane.WARNING_MESSAGE);
		} finally {
			// Inside its own run the thread is still alive, so this sets the interrupt flag on
			// itself.
			if (this.isAlive()) {
				this.interrupt();
			}
			CopyMoveFilesWindow.getFileList(this.window).setCellRenderer(new MessageCellRenderer(this.window));
			CopyMoveFilesWindow.getFolderButton(this.window).setEnabled(true);
			CopyMoveFilesWindow.getProgressBar(this.window).setVisible(false);
			CopyMoveFilesWindow.getBackButton(this.window).setEnabled(true);
			CopyMoveFilesWindow.getExitLabel(this.window).setEnabled(true);
			CopyMoveFilesWindow.getCopyMoveButton(this.window).setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/32x32/copyMove.png")));;
			if (CopyMoveFilesWindow.getCopyOption(this.window).isSelected()) {
				CopyMoveFilesWindow.getActionLabel(this.window).setText(CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesCopyOpt"));
			} else {
				CopyMoveFilesWindow.getActionLabel(this.window).setText(CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesMoveOpt"));
			}
			// The action label and button are disabled and both options cleared, so the user must
			// pick copy or move again before another run.
			CopyMoveFilesWindow.getActionLabel(this.window).setVisible(false);
			CopyMoveFilesWindow.getActionLabel(this.window).setEnabled(false);
			CopyMoveFilesWindow.getCopyMoveButton(this.window).setEnabled(false);
			CopyMoveFilesWindow.getCopyOption(this.window).setSelected(false);
			CopyMoveFilesWindow.getMoveOption(this.window).setSelected(false);
			CopyMoveFilesWindow.getCopyModeGroup(this.window).clearSelection();
			CopyMoveFilesWindow.getBackButton(this.window).setEnabled(true);
		}
	}

}
