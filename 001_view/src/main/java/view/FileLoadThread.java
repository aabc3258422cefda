/*
 * Runs one of two background tasks for a BatchProcessFrame, chosen by the action string.
 * "freeSpace" checks whether the output path has room for the frame's static file list and enables
 * or disables the remove button to match. "load" picks a metadata reader by file extension and
 * stores its result in the frame; it then either shows the reader's error or fills the fields for
 * that format and selects the first tab. Whatever happens, the finally block re-enables the
 * triggering component and hides the shared progress dialog.
 */
package view;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Thread que comprueba el espacio libre o carga los metadatos del fichero que se vaya a analizar.
 */
class FileLoadThread extends Thread {
	final BatchProcessFrame frame;
	String status;
	/**
	 * Set only in freeSpace mode, from the disk-space check.
	 */
	activation.DiskSpaceResult freeSpaceResult;
	/**
	 * Expected to be "freeSpace" or "load"; any other value does nothing apart from the finally
	 * block.
	 */
	final String action;
	final String path;
	/**
	 * The component that started the task; it is re-enabled when the task ends.
	 */
	final Component actionComponent;
	
	FileLoadThread(final BatchProcessFrame frame, final String action, final String path, final Component actionComponent) {
		this.status = "error";
		this.frame = frame;
		this.action = action;
		this.path = path;
        this.actionComponent = actionComponent;
	}

	@Override
	public final void run() {
		try {
			if (this.action.equals("freeSpace")) { // Comprobar si hay espacio suficiente en el directorio de salida.
				// The space needed is judged from the static BatchProcessFrame.fileList, not from
				// a single file.
				this.freeSpaceResult = activation.SystemUtils.checkDiskSpace(this.path, BatchProcessFrame.fileList);
				if (this.freeSpaceResult.getStatus().contentEquals("error")) {
					// XXX receives the required space and YYY the available space, both as text
					// from the result.
					String message = BatchProcessFrame.getResourceBundle(this.frame).getString("batchProcessFreeSpaceMsgError").replace("XXX", this.freeSpaceResult.getRequiredSpace()).replace("YYY", this.freeSpaceResult.getAvailableSpace());
					BatchProcessFrame.showMessage(this.frame, message, BatchProcessFrame.getResourceBundle(this.frame).getString("batchProcessFreeSpaceMsgVentana"), JOptionPane.WARNING_MESSAGE);
					// The remove button stays disabled while the space check reports an error.
					BatchProcessFrame.getRemoveButton(this.frame).setEnabled(false);
				} else {
					BatchProcessFrame.getRemoveButton(this.frame).setEnabled(true);
				}
			} else if (this.action.equals("load")) {
				// Obtener la extensión del fichero seleccionado.
				final String fileExtension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
				// Obtener los metadatos.
				if (fileExtension.equals("docx") || fileExtension.equals("docm") || fileExtension.equals("dotx") || fileExtension.equals("dotm") || fileExtension.equals("pptx") || fileExtension.equals("pptm") || fileExtension.equals("potx") || fileExtension.equals("potm") || fileExtension.equals("xlsx") || fileExtension.equals("xlsm") || fileExtension.equals("xltx") || fileExtension.equals("xltm") || fileExtension.equals("xlsb") || fileExtension.equals("ppsm") ||fileExtension.equals("ppsx")) {
					// OOXML extensions, including the slide-show forms ppsx and ppsm, all go to
					// the same reader.
					BatchProcessFrame.setDocumentMetadata(this.frame, app.metadata2.OoxmlMetadataReader.Office2007(path));
				} else if (fileExtension.equals("doc") || fileExtension.equals("dot") || fileExtension.equals("ppt") || fileExtension.equals("pot") || fileExtension.equals("xls") || fileExtension.equals("xlt") || fileExtension.equals("vsd")) {
					BatchProcessFrame.setDocumentMetadata(this.frame, app.metadata2.OfficeBinaryMetadataReader.readMetadata(this.path));
				} else if (fileExtension.equals("odt") || fileExtension.equals("ods") || fileExtension.equals("odp")) {
					BatchProcessFrame.setDocumentMetadata(this.frame, app.metadata2.OdfMetadataReader.readOdf(this.path));
				} else if (fileExtension.equals("pdf")) {
					BatchProcessFrame.setDocumentMetadata(this.frame, app.metadata2.PdfMetadataReader.readMetadata(this.path));
				} else if (fileExtension.equals("rtf")) {
					BatchProcessFrame.setDocumentMetadata(this.frame, app.metadata2.RtfMetadataReader.read(this.path));
				}
				if (BatchProcessFrame.getDocumentMetadata(this.frame).hasError()) {
					if (BatchProcessFrame.getDocumentMetadata(this.frame).getError().contains("formatoFicheroIncorrecto")) {
						// YYY suggests the OOXML form by appending "x", so "doc" yields "docx".
						BatchProcessFrame.showMessage(this.frame, BatchProcessFrame.getResourceBundle(this.frame).getString("formatoFicheroIncorrecto").replace("XXX", fileExtension).replace("YYY", fileExtension + "x"), BatchProcessFrame.getResourceBundle(this.frame).getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
					} else {
						String error = BatchProcessFrame.getDocumentMetadata(this.frame).getError();
						// The error text is used as a bundle key when one exists; otherwise the
						// raw text is shown.
						BatchProcessFrame.showMessage(this.frame, BatchProcessFrame.getResourceBundle(this.frame).containsKey(error) ? BatchProcessFrame.getResourceBundle(this.frame).getString(error) : error, BatchProcessFrame.getResourceBundle(this.frame).getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
					}
				} else {
					if (fileExtension.equals("pdf")) {
						if (!BatchProcessFrame.fillPdfFields(this.frame, BatchProcessFrame.getDocumentMetadata(this.frame), 0)) {
							BatchProcessFrame.showMessage(this.frame, BatchProcessFrame.getResourceBundle(this.frame).getString("errorLecturaMsg"), BatchProcessFrame.getResourceBundle(this.frame).getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
						}
						// Seleccionar el panel de información.
						BatchProcessFrame.getTabbedPane(this.frame).setSelectedIndex(0);
					} else if (fileExtension.startsWith("od")) {
						// Any extension starting with "od" takes the ODF path; the readers above
						// accept only odt, ods and odp.
						if (!BatchProcessFrame.fillOdfFields(this.frame, BatchProcessFrame.getDocumentMetadata(this.frame), 0)) {
							BatchProcessFrame.showMessage(this.frame, BatchProcessFrame.getResourceBundle(this.frame).getString("errorLecturaMsg"), BatchProcessFrame.getResourceBundle(this.frame).getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
						}
						// Seleccionar el panel de información.
						BatchProcessFrame.getTabbedPane(this.frame).setSelectedIndex(0);
					} else {
						// Binary Office extensions are tagged "office97". Everything else reaching
						// this branch, including the OOXML formats and rtf, is tagged "office2007"
						// before the fields are filled.
						if (fileExtension.equals("doc") || fileExtension.equals("dot") || fileExtension.equals("ppt") || fileExtension.equals("pot") || fileExtension.equals("xls") || fileExtension.equals("xlt") || fileExtension.equals("vsd")) {
							BatchProcessFrame.getDocumentMetadata(this.frame).setFileType("office97");
						} else {
							BatchProcessFrame.getDocumentMetadata(this.frame).setFileType("office2007");
						}
						if (!BatchProcessFrame.fillOfficeFields(this.frame, BatchProcessFrame.getDocumentMetadata(this.frame), 0)) {
							BatchProcessFrame.showMessage(this.frame, BatchProcessFrame.getResourceBundle(this.frame).getString("errorLecturaMsg"), BatchProcessFrame.getResourceBundle(this.frame).getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
						}
						// Seleccionar el panel de información.
						BatchProcessFrame.getTabbedPane(this.frame).setSelectedIndex(0);
					}
				}
			}
		} catch (final Exception e) { // Capturar errores genéricos.
			// Exceptions from either mode are shown with the free-space window title and the
			// exception's own message.
			BatchProcessFrame.showMessage(this.frame, e.getMessage(), BatchProcessFrame.getResourceBundle(this.frame).getString("batchProcessFreeSpaceMsgVentana"), JOptionPane.WARNING_MESSAGE);
		} finally {
			// The component is re-enabled and made visible only if it was disabled.
			if (!this.actionComponent.isEnabled()) {
                this.actionComponent.setEnabled(true);
                this.actionComponent.setVisible(true);
            }
            // The shared progress dialog is hidden whether the task succeeded or failed.
            MetaCleanMain.progressDialog.setVisible(false);
			// Inside run the thread is alive, so this always sets its own interrupt flag.
			if (this.isAlive()) {
				this.interrupt();
			}
		}
	}
}
