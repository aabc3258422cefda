/*
 * Runs a batch metadata-cleaning pass over every path in the batch frame's file list on a
 * SwingWorker background thread. Each path is routed by its lowercase extension to the PDF, OOXML,
 * legacy Office or OpenDocument writer, or to a shared ExifToolRunner for image and media types,
 * and each route yields a status string. Any status other than "correcto" is counted and turned
 * into a localized message. publish hands that message to process, which appends it to the frame's
 * list model on the event thread. The loop stops early when the thread is interrupted or the frame
 * holds no process task, and it returns the error count so far.
 */
package view;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.SwingWorker;

import org.apache.commons.lang3.StringUtils;

import config.Settings;
import app.metadata.write.OfficeMetadataWriter;
import app.metadata.write.OoxmlCleaner;
import app.metadata.write.OpenDocumentCleaner;
import app.metadata.write.PdfMetadataWriter;
import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;

class FileCleanWorker extends SwingWorker<Integer, String> {

	private Settings settings;
	int writeonly = 0;
	/**
	 * Passed unchanged as the last argument to each document writer, so every writer call in this
	 * worker gets the same value.
	 */
	final boolean append = true;
	final MetadataBatchFrame dialog;

	public FileCleanWorker(MetadataBatchFrame dialog, Settings se) {
		this.dialog = dialog;
		this.settings = se;
	}

	// Background task that runs off the EDT
	@Override
	protected final Integer doInBackground() {

		// Counts every file whose final status is not "correcto"; it is the worker's result, also
		// when the loop is cancelled partway.
		int numerrors = 0;
		String status = "error";
		try {
			if (Thread.currentThread().isInterrupted()) {
				throw new InterruptedException(MetaCleanContextMenu.messages.getString("batchProcessCanceled"));
			}
			int numlines = MetadataBatchFrame.getFileList(dialog).getModel().getSize();
			for (int i = 0; i < numlines; i++) {
				// Check if the task was cancelled
				if (Thread.currentThread().isInterrupted() || MetadataBatchFrame.getProcessTask(dialog) == null) {
					// Cancellation is checked once per file, so a file already being cleaned
					// finishes first; the catch below swallows this exception and the count so far
					// is returned.
					throw new InterruptedException(MetaCleanContextMenu.messages.getString("batchProcessCanceled"));
				}
				String sCurrentLine = (MetadataBatchFrame.getFileList(dialog).getModel()).getElementAt(i).toString();
				// Reset for each file: an extension that matches no branch leaves "error", which
				// is reported as errorGuardarFichero.
				status = "error";
				String selectedfileExtension = sCurrentLine.substring(sCurrentLine.lastIndexOf(".") + 1).toLowerCase();
				File inputFile = new File(sCurrentLine);
				long freeSpaceIPD = inputFile.length();
				// When the path has no dot, lastIndexOf returns -1 and the whole path is kept as
				// the base name.
				String outputFileString = sCurrentLine.lastIndexOf(".") < 0 ? sCurrentLine
						: sCurrentLine.substring(0, sCurrentLine.lastIndexOf("."));
				// Example: "C:/docs/report.pdf" with a draw of 4821 gives
				// "C:/docs/report_4821.pdf"; the suffix ranges from 0 to 9999.
				outputFileString = outputFileString + "_" + MetadataBatchFrame.getRandom(dialog).nextInt(10000) + "."
						+ selectedfileExtension;
				// File.length returns 0 for a missing file as well as an empty one, so both reach
				// ficheroVacio here.
				if (freeSpaceIPD > 0) {

					if (selectedfileExtension.equals("pdf")) {
						status = PdfMetadataWriter.writePdfMetadata(sCurrentLine, outputFileString, settings, append);
					} else if (selectedfileExtension.equals("docx") || selectedfileExtension.equals("docm")
							|| selectedfileExtension.equals("dotx") || selectedfileExtension.equals("dotm")
							|| selectedfileExtension.equals("pptx") || selectedfileExtension.equals("pptm")
							|| selectedfileExtension.equals("potx") || selectedfileExtension.equals("potm")
							|| selectedfileExtension.equals("xlsx") || selectedfileExtension.equals("xlsm")
							|| selectedfileExtension.equals("xltx") || selectedfileExtension.equals("xltm")
							|| selectedfileExtension.equals("xlsb")) {
						status = OoxmlCleaner.clean(sCurrentLine, outputFileString, settings, append);
					} else if (selectedfileExtension.equals("doc") || selectedfileExtension.equals("dot")
							|| selectedfileExtension.equals("ppt") || selectedfileExtension.equals("pot")
							|| selectedfileExtension.equals("xls") || selectedfileExtension.equals("xlt")
							|| selectedfileExtension.equals("vsd")) {
						status = OfficeMetadataWriter.writeOfficeMetadata(sCurrentLine, outputFileString, settings,
								append);
					} else if (selectedfileExtension.equals("odt") || selectedfileExtension.equals("ods")
							|| selectedfileExtension.equals("odp")) {
						status = OpenDocumentCleaner.clean(sCurrentLine, outputFileString, settings, append);
					} else if (StringUtils.contains(
							".dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, "
									+ ".mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .dng, .ai, .ait, .arw, .cr2, .cr3, .crm, .crw, .ciff, "
									+ ".dng, .fff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .arq, "
									+ ".3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .avi, .mp3, .mp4, .mqv, "
									+ ".qtif, .qti, .qif, .aax, .avif, .dr4, .eps, .epsf, .ps, .exif, .flif, .gpr, .heic, .heif, .hif, .lrv, .xmp",
							selectedfileExtension)) {
						// The runner is created lazily in STAY_OPEN mode and kept in a static
						// field, so later files and later batches reuse it.
						if (MetaCleanContextMenu.exifTool == null) {
							MetaCleanContextMenu.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
						}

						File input = new File(sCurrentLine);

						// *** INICIO COMPROBACION DE FICHEROS *** //
						if (!input.exists()) {
							status = "ficheroNoExiste";
						} else if (input.length() == 0) {
							status = "ficheroVacio";
						} else if (!input.canRead()) {
							status = "PermisosLectura";
						} else if (!input.canWrite()) {
							status = "PermisosEscritura";
						} else {
							// LINKED: put en insercion en orden, de forma que crea un hash y no una lista
							LinkedHashMap<String, Object> lhm = new LinkedHashMap<String, Object>(20);
							lhm.put("-All:all", "");
							try {
								status = MetaCleanContextMenu.exifTool.execute(input, lhm, "");
								// Raw runner output is mapped: a rename failure becomes
								// ficheroAbierto, and text containing neither "error" nor
								// "warning" becomes "correcto". Any other output stays as raw
								// text, which the last publish branch appends to the message.
								if (status.toLowerCase().contains("error renaming temporary file to")) {
									status = "ficheroAbierto";
								} else if (!status.toLowerCase().contains("error")
										&& !status.toLowerCase().contains("warning")) {
									status = "correcto";
								}
							} catch (Exception e) {
								// The exception text becomes the status and is reported through
								// the final catch-all branch.
								status = e.getMessage();
							}
						}
					}
				} else
					status = "ficheroVacio";
				if (!status.contentEquals("correcto")) { // !NOTCLEAN
					numerrors++;
					String fullFileName2 = inputFile.getAbsolutePath();
					if (status.contentEquals("error"))
						publish(MetaCleanContextMenu.messages.getString("errorGuardarFichero").replace("XXX", fullFileName2));
					else if (status.contentEquals("ficheroVacio")) {
						publish(MetaCleanContextMenu.messages.getString("ficheroVacio").replace("XXX", fullFileName2));
					} else if (status.contentEquals("PermisosLectura")) {
						publish(MetaCleanContextMenu.messages.getString("PermisosLectura").replace("XXX", fullFileName2));
					} else if (status.contentEquals("PermisosEscritura")) {
						publish(MetaCleanContextMenu.messages.getString("PermisosEscritura").replace("XXX", fullFileName2));
					} else if (status.contentEquals("ficheroNoExiste")) {
						publish(MetaCleanContextMenu.messages.getString("ficheroNoExiste").replace("XXX", fullFileName2));
					} else if (status.contentEquals("formatoFicheroIncorrecto")) {
						// YYY gets the extension plus "x", so a failing "doc" file is reported
						// with "docx".
						publish(MetaCleanContextMenu.messages.getString("formatoFicheroIncorrecto").replace("XXX", fullFileName2).replace("YYY", selectedfileExtension + "x"));
					} else if (status.contentEquals("ficheroCorrupto")) {
						publish(MetaCleanContextMenu.messages.getString("ficheroCorrupto").replace("XXX", fullFileName2));
					} else if (status.contentEquals("ScheduledTaskMsg14")) {
						publish(MetaCleanContextMenu.messages.getString("ScheduledTaskMsg14").replace("XXX", fullFileName2));
					} else if (status.contentEquals("ficheroAbierto")) {
						publish(MetaCleanContextMenu.messages.getString("ficheroAbierto").replace("XXX", fullFileName2));
					} else
						publish(MetaCleanContextMenu.messages.getString("errorGuardarFichero").replace("XXX", fullFileName2) + ", " + status);
				}
				// Progress counts files handled (i + 1), whether or not the file succeeded.
				MetadataBatchFrame.getProgressBar(dialog).setValue(i + 1);
			}

		} catch (InterruptedException ex) {
			// Empty
		}

		return numerrors;
	}

	@Override
	protected final void process(List<String> chunks) {// chunks = ultimos consecuentes
		// Published messages arrive here in batches on the event thread and are appended in order.
		for (String string : chunks) {
			dialog.fileListModel.addElement(string);
		}
	}

	// executed in event dispatching thread
	@Override
	protected final void done() {
	}
}
