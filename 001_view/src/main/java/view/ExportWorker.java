/*
 * Exports document metadata on its own thread. run takes the frame's selected paths, output path
 * and format choice, locks the frame's controls, then reads each file through read. Each file
 * becomes a row, either in an ExcelReportWriter workbook or in a semicolon-separated UTF-8 CSV.
 * Per-file outcomes go to the frame's result list, followed by a summary or a warning dialog. The
 * finally block restores the controls and closes any CSV writer still open. Interrupting the
 * thread stops the loop before the next file.
 */
package view;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import activation.DiskSpaceResult;
import activation.ExcelReportWriter;
import app.metadata2.OdfMetadataReader;
import app.metadata2.OfficeBinaryMetadataReader;
import app.metadata2.OoxmlMetadataReader;
import app.metadata2.PdfMetadataReader;
import app.metadata2.RtfMetadataReader;
import model.DocumentMetadata;

/**
 * Thread that writes the metadata of the files selected in the main window into the .xls or
 * .csv file of ExportFrame, one row per document; the result list shows each file.
 */
class ExportWorker extends Thread {
	final ExportFrame frame;

	ExportWorker(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void run() {
		final Object[] files = ExportFrame.getSelectedValues(this.frame);
		final String outputPath = ExportFrame.getPathField(this.frame).getText().trim();
		final boolean excel = ExportFrame.getExcelRadio(this.frame).isSelected();
		this.frame.setBusy(true);
		ExportFrame.getFolderButton(this.frame).setEnabled(false);
		ExportFrame.getProgressBar(this.frame).setIndeterminate(false);
		ExportFrame.getProgressBar(this.frame).setMaximum(files.length);
		ExportFrame.getProgressBar(this.frame).setValue(0);
		ExportFrame.getProgressBar(this.frame).setStringPainted(true);
		ExportFrame.getProgressBar(this.frame).setVisible(true);
		ExportFrame.getBackButton(this.frame).setEnabled(false);
		ExportFrame.getExitLabel(this.frame).setEnabled(false);
		ExportFrame.getStatusLabel(this.frame).setText(ExportFrame.getBundle(this.frame).getString("batchProcessBotonCancelar"));
		ExportFrame.getExportListButton(this.frame).setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/32x32/parar.png")));
		int exported = 0;
		Writer csv = null;
		try {
			ExcelReportWriter writer;
			DiskSpaceResult result;
			// Excel opens the target through the writer itself. CSV uses the writer only for
			// header and row values, and starts from a result with no error, so the check below
			// passes unless opening the stream fails.
			if (excel) {
				writer = new ExcelReportWriter();
				result = writer.openFile(outputPath);
			} else {
				writer = new ExcelReportWriter(outputPath);
				result = new DiskSpaceResult("correcto", null, null, null, 0L, 0L);
				try {
					csv = new OutputStreamWriter(new FileOutputStream(outputPath), StandardCharsets.UTF_8);
					writeCsvRow(csv, writer.getHeaderNames());
				} catch (final Exception e) {
					// A failure to open the CSV becomes the result's error, so the shared check
					// below shows it and returns, and finally still runs.
					result.setTipoError(e.getMessage());
				}
			}
			if (result.getTipoError() != null) {
				showError(result.getTipoError());
				return;
			}
			// Bar value i counts files already handled. An unreadable file is listed and skipped
			// without counting toward exported.
			for (int i = 0; i < files.length && !this.isInterrupted(); i++) {
				ExportFrame.getProgressBar(this.frame).setValue(i);
				final File file = new File(files[i].toString());
				final DocumentMetadata metadata = read(file);
				if (metadata == null || metadata.hasError()) {
					addResult(ExportFrame.getBundle(this.frame).getString("errorLecturaMsg") + " " + file.getAbsolutePath());
					continue;
				}
				if (excel) {
					writer.addRow(metadata, file.getName());
				} else {
					writeCsvRow(csv, writer.getRowValues(metadata, file.getName()));
				}
				exported++;
				addResult(ExportFrame.getBundle(this.frame).getString("MsgNombreFichero") + " " + file.getAbsolutePath());
			}
			// Excel rows are written only on saveWorkbook, so its result decides success. The CSV
			// is closed here and csv nulled so finally does not close it twice.
			if (excel) {
				result = writer.saveWorkbook();
			} else {
				csv.close();
				csv = null;
			}
			if (result.getTipoError() != null) {
				showError(result.getTipoError());
			} else {
				// Five selected files with one unreadable show 5 and 4.
				ExportFrame.getMessageLabel(this.frame).setText(ExportFrame.getBundle(this.frame).getString("msgFicherosSeleccionados") + ": " + files.length + ", " + ExportFrame.getBundle(this.frame).getString("ExportFicherosExportados") + " " + exported);
			}
		} catch (final Exception e) {
			showError(e.getMessage() != null ? e.getMessage() : e.toString());
		} finally {
			if (csv != null) {
				try {
					csv.close();
				} catch (final Exception e) {
				}
			}
			this.frame.setBusy(false);
			ExportFrame.getFolderButton(this.frame).setEnabled(true);
			ExportFrame.getProgressBar(this.frame).setVisible(false);
			ExportFrame.getBackButton(this.frame).setEnabled(true);
			ExportFrame.getExitLabel(this.frame).setEnabled(true);
			ExportFrame.getStatusLabel(this.frame).setText(ExportFrame.getBundle(this.frame).getString("BotonExportarMetas"));
			ExportFrame.getExportListButton(this.frame).setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/32x32/copyMove.png")));
		}
	}

	/**
	 * Reads a document with the reader of its type, or gives null for a file that is no document.
	 */
	static DocumentMetadata read(final File file) {
		// Extension is the text after the last dot, and a name without a dot yields the whole
		// name. The default type label covers the binary Office, OOXML and RTF branches.
		final String name = file.getName().toLowerCase();
		final String extension = name.substring(name.lastIndexOf('.') + 1);
		DocumentMetadata metadata = null;
		String type = "Microsoft Office";
		if (extension.matches("docx|docm|dotx|dotm|pptx|pptm|potx|potm|xlsx|xlsm|xltx|xltm|xlsb|ppsm|ppsx")) {
			metadata = OoxmlMetadataReader.Office2007(file.getAbsolutePath());
		} else if (extension.matches("doc|dot|ppt|pot|xls|xlt|vsd")) {
			metadata = OfficeBinaryMetadataReader.readMetadata(file.getAbsolutePath());
		} else if (extension.matches("rtf")) {
			metadata = RtfMetadataReader.read(file.getAbsolutePath());
		} else if (extension.matches("odt|ods|odp")) {
			metadata = OdfMetadataReader.readOdf(file.getAbsolutePath());
			type = "Open Office";
		} else if (extension.equals("pdf")) {
			metadata = PdfMetadataReader.readMetadata(file.getAbsolutePath());
			type = "PDF";
		}
		if (metadata != null) {
			metadata.setFileType(type);
		}
		return metadata;
	}

	private static void writeCsvRow(final Writer csv, final String[] values) throws java.io.IOException {
		final StringBuilder line = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				line.append(';');
			}
			// Values are trimmed, quotes doubled and the result wrapped in quotes, so null becomes
			// "" and Say "hi" becomes "Say ""hi""". Fields join with ';' and rows end with CRLF.
			line.append('"').append(values[i] == null ? "" : values[i].trim().replace("\"", "\"\"")).append('"');
		}
		csv.write(line.append("\r\n").toString());
	}

	private void addResult(final String message) {
		ExportFrame.getFileListModel(this.frame).addElement(message);
		ExportFrame.getFileList(this.frame).setModel(ExportFrame.getFileListModel(this.frame));
	}

	private void showError(final String key) {
		// The text is looked up as a bundle key first and shown as is otherwise, so both keys and
		// raw exception messages display.
		final String message = ExportFrame.getBundle(this.frame).containsKey(key) ? ExportFrame.getBundle(this.frame).getString(key) : key;
		JOptionPane.showMessageDialog(this.frame, message, ExportFrame.getBundle(this.frame).getString("BotonExportarMetas"), JOptionPane.WARNING_MESSAGE);
	}
}
