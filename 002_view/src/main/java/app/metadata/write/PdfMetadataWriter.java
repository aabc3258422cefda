/*
 * Rewrites PDF metadata by reading FILEA, blanking nonstandard Info keys, overlaying the values
 * from Settings, and writing to FILEB through a PdfStamper, which takes both the Info map and an
 * XMP packet built from it. In in-place mode, FILEB then replaces FILEA and file times are
 * normalised. A PDF with an XFA form raises a marker exception. The outer catch then deletes FILEB
 * and writes the metadata through the shared ExifTool runner. Other failures become status keys
 * derived from the state of FILEA. The finally block closes the stamper and reader, and reports
 * "ficheroProtegido" if no reader was ever created.
 */
package app.metadata.write;

import activation.SystemUtils;
import com.lowagie.text.pdf.PdfDate;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.xml.xmp.XmpWriter;

import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;

import app.file.FileUtilities;
import config.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import view.MetaCleanContextMenu;

public class PdfMetadataWriter {

	public static final String writePdfMetadata(String FILEA, String FILEB, Settings metadata, boolean isInputFileEqualToOutputFile) {

		PdfReader reader = null;
		PdfStamper stamper = null;
		FileOutputStream outputStream = null;
		String result = "correcto";

		if (FILEA.contentEquals(FILEB)) {
			return "ScheduledTaskMsg14";
		}


		try {

			try (InputStream inputStream = new FileInputStream(FILEA)) {
				reader = new PdfReader(inputStream);
			} 

			// The field count is taken now because it later decides whether the stamper appends to
			// the file or rewrites it.
			HashMap<String, String> pdfMetaData = reader.getInfo();

			int numberOfFormFields = reader.getAcroFields().getFields().size();

			String labelValues = "Title, Subject, Author, Keywords, Producer, Creator, CreationDate, ModDate";
			String labelPdfValues = "";

			// Clear every info entry that is not one of the standard keys
			for (Map.Entry<String, String> pairs : pdfMetaData.entrySet()) {
				// This is a substring test against the label list, not an exact key match. A key
				// such as "Date" is kept because it appears inside "CreationDate". A put on a key
				// that is already present changes no HashMap structure, so the loop is not
				// disturbed. A null value makes setMoreInfo remove that key from the written Info
				// dictionary.
				if (!StringUtils.contains(labelValues, pairs.getKey())) {
					pdfMetaData.put(pairs.getKey(), null);
				}
			}


			if (metadata.getTitle() != null) {
				pdfMetaData.put("Title", metadata.getTitle());
			}
			if (metadata.getSubject() != null) {
				pdfMetaData.put("Subject", metadata.getSubject());
			}
			if (metadata.getKeywords() != null) {
				pdfMetaData.put("Keywords", metadata.getKeywords());
			}
			if (metadata.getProducer() != null) {
				pdfMetaData.put("Producer", metadata.getProducer());
			}
			if (metadata.getAuthor() != null) {
				pdfMetaData.put("Author", metadata.getAuthor());
			}

			if (MetaCleanContextMenu.licenseActivator.isTrial()) {
				pdfMetaData.put("Creator", "Developed by DocScrub (www.vendor.example) -Trial License-");
			} else if (metadata.getCreator() != null) {
				pdfMetaData.put("Creator", metadata.getCreator());
			}

			// A null date leaves the existing entry alone. A blank date removes it. Any other
			// value is parsed and stored as a PDF date string.
			if (metadata.getCreationDate() != null) {
				if (metadata.getCreationDate().trim().isEmpty()) {
					pdfMetaData.put("CreationDate", null);
				} else {
					pdfMetaData.put("CreationDate", new PdfDate(SystemUtils.parseDateTimeAmPm(metadata.getCreationDate())).toString());
				}
			}

			if (metadata.getModificationDate() != null) {
				if (metadata.getModificationDate().trim().isEmpty()) {
					pdfMetaData.put("ModDate", null);
				} else {
					pdfMetaData.put("ModDate", new PdfDate(SystemUtils.parseDateTimeAmPm(metadata.getModificationDate())).toString());
				}
			}

			// PDFs with XFA forms are handed over to ExifTool in the catch block below
			try {
				if (reader.getAcroFields().getXfa().getDomDocument() != null) {
					throw new Exception("ficheroPDFConFormularios");
				}
			} catch (Exception e) {
				// Only the marker is rethrown to the outer catch. Any other exception from the XFA
				// probe is absorbed and writing continues.
				if (e.getMessage() != null && e.getMessage().contentEquals("ficheroPDFConFormularios")) {
					throw new Exception("ficheroPDFConFormularios");
				}
				result = "PDF XFA Form Exception: " + ((e.getMessage() != null) ? e.getMessage() : "---");
			}

			// With form fields present, the stamper runs in append mode, with '\0' keeping the PDF
			// version. The document is then saved as an incremental update rather than being
			// rewritten.
			if (numberOfFormFields > 0) {
				outputStream = new FileOutputStream(FILEB);
				stamper = new PdfStamper(reader, outputStream, '\0', true);
			} else {
				outputStream = new FileOutputStream(FILEB);
				stamper = new PdfStamper(reader, outputStream);
			}
			stamper.setMoreInfo(pdfMetaData);

			// Update final XMP section
			ByteArrayOutputStream xmpStream = new ByteArrayOutputStream();
			XmpWriter xmpWriter = new XmpWriter(xmpStream, pdfMetaData);
			xmpWriter.close();
			stamper.setXmpMetadata(xmpStream.toByteArray());

			// Full compression is applied only when the source is larger than 1232896 bytes.
			if (new File(FILEA).length() > 1232896) {
				stamper.setFullCompression();
			}

			stamper.close();

			reader.close();

			if (isInputFileEqualToOutputFile) {
				result = SystemUtils.replaceFile(FILEB, FILEA);
				if (result.contains("correcto")) {
					FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEA);
				}
			} else {
				result = "correcto";
				FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEB);
			}

		} catch (Exception e) {

			// The stream is closed here only if no stamper was built around it; otherwise the
			// finally block closes the stamper.
			if (stamper == null && outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e1) {

				}
			}

			File file = new File(FILEB);

			if (file.exists()) {
				try {
					FileUtils.forceDelete(new File(FILEB));
				} catch (Exception e1) {

				}
			}

			// From here on, file refers to FILEA, and the ExifTool calls below read from it.
			file = new File(FILEA);

			if (!file.exists()) {
				result = "ficheroNoExiste";
			} else if (file.length() == 0) {
				result = "ficheroVacio";
			} else if (!file.canRead()) {
				result = "PermisosLectura";
			} else if (!file.canWrite()) {
				result = "PermisosEscritura";
			} else if (e.getMessage() != null) {

				result = e.getMessage();

				// These encryption and password messages are treated as a protected file.
				if (result.contains("PdfReader not opened with owner password") || result.contains("Unknown encryption type R = 6")
						|| e.getMessage().contains("Bad user password")) {
					result = "ficheroProtegido";
				} else if (result.contains("ficheroPDFConFormularios")) {


					// The runner is created lazily and stored on MetaCleanContextMenu, so later
					// calls reuse the same stay-open process.
					if (MetaCleanContextMenu.exifTool == null) {
						MetaCleanContextMenu.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
					}

					LinkedHashMap<String, String> option = new LinkedHashMap<String, String>(20);

					// A LinkedHashMap keeps insertion order, so the option that clears all tags
					// comes before the tag assignments that follow.
					option.put("-All:all", "");

					if (metadata.getTitle() != null) {
						option.put("-Title", metadata.getTitle());
					}
					if (metadata.getSubject() != null) {
						option.put("-Subject", metadata.getSubject());
					}
					if (metadata.getKeywords() != null) {
						option.put("-Keywords", metadata.getKeywords());
					}
					if (metadata.getProducer() != null) {
						option.put("-Producer", metadata.getProducer());
					}
					if (metadata.getAuthor() != null) {
						option.put("-Author", metadata.getAuthor());
					}

					if (MetaCleanContextMenu.licenseActivator.isTrial()) {
						option.put("-PDF:Creator", "Developed by DocScrub (www.vendor.example) -Trial License-");
					} else if (metadata.getCreator() != null) {
						option.put("-PDF:Creator", metadata.getCreator());
					}

					// Unlike the stamper path, a blank date here adds no option rather than
					// removing the tag.
					if (metadata.getCreationDate() != null && !metadata.getCreationDate().isEmpty()) {
						option.put("-CreateDate", FileUtilities.toExifDateTime(metadata.getCreationDate()));
					}

					if (metadata.getModificationDate() != null && !metadata.getModificationDate().isEmpty()) {
						option.put("-ModifyDate", FileUtilities.toExifDateTime(metadata.getModificationDate()));
					}

					// On failure the ExifTool process is restarted and the call retried once
					if (isInputFileEqualToOutputFile) {
						try {
							result = MetaCleanContextMenu.exifTool.execute(file, option, "");
						} catch (Exception e2) {
							MetaCleanContextMenu.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
							result = MetaCleanContextMenu.exifTool.execute(file, option, "");
						}
					} else {
						// The destination is the directory part of FILEB. For example,
						// "C:\out\a.pdf" with the Windows separator gives "C:\out". The in-place
						// branch above passes "" instead.
						String fileNameDestination = FILEB.substring(0, FILEB.lastIndexOf(File.separator));
						try {
							result = MetaCleanContextMenu.exifTool.execute(file, option, fileNameDestination);
						} catch (Exception e2) {
							MetaCleanContextMenu.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
							result = MetaCleanContextMenu.exifTool.execute(file, option, fileNameDestination);
						}
					}

					// Success is read from ExifTool's summary text for a single file. An
					// unrecognised summary is returned word for word.
					if (result.contains("1 image files updated") || result.contains("1 image files created") || result.contains("1 image files copied")
							|| result.contains("0 image files updated 1 image files unchanged")) {
						result = "correcto";
						if (isInputFileEqualToOutputFile) {
							FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEA);
						} else {
							FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEB);
						}
					} else if (result.toLowerCase().contains("error renaming temporary file to")) {
						result = "ficheroAbierto";
					}

				} else {
					// Messages that are not the marker are returned as their own text, except that
					// "bad user password" in any other casing becomes "ficheroCorrupto". The exact
					// "Bad user password" was already mapped to "ficheroProtegido" above.
					if (result.toLowerCase().contains("bad user password")) {
						result = "ficheroCorrupto";
					}
				}

			} else if (e.toString().contains("NullPointerException")) {
				result = "ficheroCorrupto";
			} else {
				result = "error";
			}

		} finally {

			try {

				if (stamper != null) {
					stamper.close();
				}

				// No reader means the document could not be opened
				if (reader != null) {
					reader.close();
				} else if (result.contentEquals("correcto")) {
					result = "ficheroProtegido";
				}


			} catch (Exception e2) {
				// An exception while closing replaces the result with its message, even after a
				// successful write.
				if (e2.getMessage() != null) {
					return e2.getMessage();
				} else {
					return "error";
				}
			} catch (Throwable throwable) {
				return result;
			}

			return result;

		}
	}
}
