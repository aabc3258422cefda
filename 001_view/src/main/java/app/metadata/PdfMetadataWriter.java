/*
 * Rewrites a PDF's Info dictionary and XMP packet with the com.lowagie PdfReader and PdfStamper,
 * taking the values from a DocumentMetadata. Text fields are merged into the existing Info map
 * through the "xvfAppend"/"xvfPrepend" prefixes. Dates and custom properties are then set, and the
 * stamper writes outputFilePath along with several viewer-preference calls. That output then
 * either replaces the original through SystemUtils.replaceFile or gets its file times set. A PDF
 * with an XFA form raises a marker exception, and the catch block sends it through a shared
 * ExifTool process instead. Every outcome is reported as a status string.
 */
package app.metadata;

import com.lowagie.text.pdf.PdfDate;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import activation.SystemUtils;

import exiftool.ExifToolRunner;
import exiftool.ExifToolMode;

import model.DocumentMetadata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import view.MetaCleanMain;

public class PdfMetadataWriter {

	/**
	 * Returns "correcto" on success, otherwise a status key or an exception message. docMetadata
	 * is changed as well: its creation or modification time is filled from the source file when
	 * the matching date is absent.
	 */
	public static final String writeMetadata(final String filePath, final String outputFilePath, final DocumentMetadata docMetadata, boolean replaceOriginalFile) {

		PdfReader reader = null;
		PdfStamper stamp = null;
		FileOutputStream outputStream = null;
		// Stays "NoInicializado" only if nothing later assigns it. Any path that reaches the
		// stamper overwrites it.
		String result = "NoInicializado";
		HashMap<String,String> info = null;

		try {
			if (!new File(MetaCleanMain.tempZipPath).exists()) {
				new File(MetaCleanMain.tempZipPath).mkdirs();
			}

			String titulo = "";

			/* Abrimos documento PDF */
			try (InputStream in = new FileInputStream(filePath)) {
				// The stream is closed as soon as the reader is built. Everything after this works
				// on the reader alone.
				reader = new PdfReader(in);
			}
			// totalPages holds the number of AcroForm fields, not pages. It is used only to pick
			// the stamper mode further down.
			int totalPages = reader.getAcroFields().getFields().size();
			// All edits below go into this map, which is later given both to setMoreInfo and to
			// the XMP writer.
			info = reader.getInfo();

			// A "xvfAppend" value (9 characters) adds its remainder after the current value, and
			// "xvfPrepend" (10 characters) puts it before. For example, with Title "Report",
			// "xvfAppendFinal" gives "Report Final" and "xvfPrependDraft" gives "Draft Report". An
			// empty or missing current value yields the remainder alone. A plain value replaces
			// the old one, and a null value leaves the key untouched. titulo is reused by every
			// field below.
			if (docMetadata.getTitle() != null) {
				if(docMetadata.getTitle().startsWith("xvfAppend")) {
					if(info.get("Title") != null && !info.get("Title").isEmpty()) {
						titulo = info.get("Title") + " " + docMetadata.getTitle().substring(9, docMetadata.getTitle().length());
					} else {
						titulo = docMetadata.getTitle().substring(9, docMetadata.getTitle().length());
					}
				} else if(docMetadata.getTitle().startsWith("xvfPrepend")) {
					if(info.get("Title") != null && !info.get("Title").isEmpty()) {
						titulo = docMetadata.getTitle().substring(10, docMetadata.getTitle().length()) + " " + info.get("Title");
					} else {
						titulo = docMetadata.getTitle().substring(10, docMetadata.getTitle().length());
					}
				}else{
					titulo = docMetadata.getTitle();
				}
				info.put("Title", titulo);
			}
			// Subject, Author, Keywords and Producer follow the same prefix rule as Title, each
			// under its own Info key.
			if (docMetadata.getSubject() != null) {
				if(docMetadata.getSubject().startsWith("xvfAppend")) {
					if(info.get("Subject") != null && !info.get("Subject").isEmpty()) {
						titulo = info.get("Subject") + " " + docMetadata.getSubject().substring(9, docMetadata.getSubject().length());
					} else {
						titulo = docMetadata.getSubject().substring(9, docMetadata.getSubject().length());
					}
				} else if(docMetadata.getSubject().startsWith("xvfPrepend")) {
					if(info.get("Subject") != null && !info.get("Subject").isEmpty()) {
						titulo = docMetadata.getSubject().substring(10, docMetadata.getSubject().length()) + " " + info.get("Subject");
					} else {
						titulo = docMetadata.getSubject().substring(10, docMetadata.getSubject().length());
					}
				}else{
					titulo = docMetadata.getSubject();
				}
				info.put("Subject", titulo);
			}
			if (docMetadata.getAuthor() != null) {
				if(docMetadata.getAuthor().startsWith("xvfAppend")) {
					if(info.get("Author") != null && !info.get("Author").isEmpty()) {
						titulo = info.get("Author") + " " + docMetadata.getAuthor().substring(9, docMetadata.getAuthor().length());
					} else {
						titulo = docMetadata.getAuthor().substring(9, docMetadata.getAuthor().length());
					}
				} else if(docMetadata.getAuthor().startsWith("xvfPrepend")) {
					if(info.get("Author") != null && !info.get("Author").isEmpty()) {
						titulo = docMetadata.getAuthor().substring(10, docMetadata.getAuthor().length()) + " " + info.get("Author");
					} else {
						titulo = docMetadata.getAuthor().substring(10, docMetadata.getAuthor().length());
					}
				}else{
					titulo = docMetadata.getAuthor();
				}
				info.put("Author", titulo);
			}
			if (docMetadata.getKeywords() != null) {
				if(docMetadata.getKeywords().startsWith("xvfAppend")) {
					if(info.get("Keywords") != null && !info.get("Keywords").isEmpty()) {
						titulo = info.get("Keywords") + " " + docMetadata.getKeywords().substring(9, docMetadata.getKeywords().length());
					} else {
						titulo = docMetadata.getKeywords().substring(9, docMetadata.getKeywords().length());
					}
				} else if(docMetadata.getKeywords().startsWith("xvfPrepend")) {
					if(info.get("Keywords") != null && !info.get("Keywords").isEmpty()) {
						titulo = docMetadata.getKeywords().substring(10, docMetadata.getKeywords().length()) + " " + info.get("Keywords");
					} else {
						titulo = docMetadata.getKeywords().substring(10, docMetadata.getKeywords().length());
					}
				}else{
					titulo = docMetadata.getKeywords();
				}
				info.put("Keywords", titulo);
			}
			if (docMetadata.getProducer() != null) {
				if(docMetadata.getProducer().startsWith("xvfAppend")) {
					if(info.get("Producer") != null && !info.get("Producer").isEmpty()) {
						titulo = info.get("Producer") + " " + docMetadata.getProducer().substring(9, docMetadata.getProducer().length());
					} else {
						titulo = docMetadata.getProducer().substring(9, docMetadata.getProducer().length());
					}
				} else if(docMetadata.getProducer().startsWith("xvfPrepend")) {
					if(info.get("Producer") != null && !info.get("Producer").isEmpty()) {
						titulo = docMetadata.getProducer().substring(10, docMetadata.getProducer().length()) + " " + info.get("Producer");
					} else {
						titulo = docMetadata.getProducer().substring(10, docMetadata.getProducer().length());
					}
				}else{
					titulo = docMetadata.getProducer();
				}
				info.put("Producer", titulo);
			}
			// While licenseManager.isEnabled() is true, Creator always gets the fixed trial text
			// and getApplication is ignored.
			if(MetaCleanMain.licenseManager.isEnabled()) {
				String t = "Developed by MetaClean (www.vendor.example) -Trial License-";
				info.put("Creator", t);
			}else{
				// The application value is stored under the Info key "Creator", using the same
				// prefix rule.
				if (docMetadata.getApplication() != null) {
					if(docMetadata.getApplication().startsWith("xvfAppend")) {
						if(info.get("Creator") != null && !info.get("Creator").isEmpty()) {
							titulo = info.get("Creator") + " " + docMetadata.getApplication().substring(9, docMetadata.getApplication().length());
						} else {
							titulo = docMetadata.getApplication().substring(9, docMetadata.getApplication().length());
						}
					} else if(docMetadata.getApplication().startsWith("xvfPrepend")) {
						if(info.get("Creator") != null && !info.get("Creator").isEmpty()) {
							titulo = docMetadata.getApplication().substring(10, docMetadata.getApplication().length()) + " " + info.get("Creator");
						} else {
							titulo = docMetadata.getApplication().substring(10, docMetadata.getApplication().length());
						}
					}else{
						titulo = docMetadata.getApplication();
					}
					info.put("Creator", titulo);
				}
			}

			if (docMetadata.getCreationDate() != null) {

				// An empty date string maps to null, which makes the stamper drop that entry. A
				// null date leaves the existing entry alone.
				if (docMetadata.getCreationDate().isEmpty()) {
					info.put("CreationDate", null);
				} else {
					// A non-empty date is parsed by SystemUtils.parseDefaultDate and stored in
					// PdfDate string form.
					PdfDate cd = new PdfDate(SystemUtils.parseDefaultDate(docMetadata.getCreationDate()));
					info.put("CreationDate", cd.toString());
				}
			}

			if (docMetadata.getModificationDate() != null) {

				if (docMetadata.getModificationDate().isEmpty()) {
					info.put("ModDate", null);
				} else {
					PdfDate cd = new PdfDate(SystemUtils.parseDefaultDate(docMetadata.getModificationDate()));
					info.put("ModDate", cd.toString());
				}
			}

			// A non-null custom map replaces every custom property, and an empty one just clears
			// them. Keys are kept when they occur anywhere inside the reserved string.
			if (docMetadata.getCustomProperties() != null) {

				final String reserved = "Title, Subject, Author, Keywords, Producer, Creator, CreationDate, ModDate";
				String fields = "";

				// Setting an existing key to null only replaces a value and does not change the
				// map's structure, so the loop can write to the map it is iterating.
				for (Map.Entry<String, String> entry : info.entrySet()) {
					if (!StringUtils.contains(reserved, entry.getKey())) {
						info.put(entry.getKey(), null);
					}
				}

				if (!docMetadata.getCustomProperties().isEmpty()) {
					for (Map.Entry<String, String> entry : docMetadata.getCustomProperties().entrySet()) {

						info.put(entry.getKey(), entry.getValue());
					}
				}
			}

			/* Recuperamos las fechas de sistema originales */
			if(docMetadata.getCreationDate() == null || docMetadata.getCreationDate().isEmpty() || docMetadata.getModificationDate() == null || docMetadata.getModificationDate().isEmpty()) {

				BasicFileAttributes attr = Files.readAttributes(Paths.get(filePath), BasicFileAttributes.class);
				if(docMetadata.getCreationDate() == null || docMetadata.getCreationDate().isEmpty()) {
					docMetadata.setCreationTime(attr.creationTime());
				}
				if(docMetadata.getModificationDate() == null || docMetadata.getModificationDate().isEmpty()) {
					docMetadata.setModifiedTime(attr.lastModifiedTime());
				}
			}

			// A non-null XFA DOM means the document carries an XFA form. The marker exception is
			// rethrown so that the outer catch runs the ExifTool route.
			try {
				if (reader.getAcroFields().getXfa().getDomDocument() != null) {
					throw new Exception("ficheroPDFConFormularios");
				}
			} catch (Exception e) {

				if((e.getMessage() != null && e.getMessage().contentEquals("ficheroPDFConFormularios"))) {
					throw new Exception("ficheroPDFConFormularios");
				}else {
					// Any other failure of the XFA check is only recorded, and processing goes on.
					// A later success overwrites this message with "correcto".
					String mensaje = "PDF XFA Form Exception";
					mensaje += e.getMessage() != null ? ": " + e.getMessage() : ": ---";
					result = mensaje;
				}
			}

			if (totalPages > 0) {
				// With form fields present, the stamper runs in append mode and keeps the original bytes
				// with an incremental update added. With no form fields, the file is fully rewritten.
				outputStream = new FileOutputStream(outputFilePath);
				// The '\0' version argument keeps the source's PDF version, and true selects
				// append mode.
				stamp = new PdfStamper(reader, outputStream, '\0', true);

			} else {
				outputStream = new FileOutputStream(outputFilePath);
				stamp = new PdfStamper(reader, outputStream);
			}

			// The same map feeds the Info dictionary and the XMP packet, so both carry the same
			// values. The writer is closed before toByteArray so its output is complete.
			stamp.setMoreInfo(info);
			ByteArrayOutputStream xmp = new ByteArrayOutputStream();
			new com.lowagie.text.xml.xmp.XmpWriter(xmp, info).close();
			stamp.setXmpMetadata(xmp.toByteArray());

			/* PRINTING PERMISSION. */

			if (docMetadata.getPrintFlag() == 1) {
				stamp.setViewerPreferences(65536);
			}

			/* COPYING PERMISSIONS. */
			if (docMetadata.getCopyFlag() == 1) {
				stamp.setViewerPreferences(8192);
			}

			/* MODIFY PAGE ASSEMBLY PERMISSIONS. */
			if (docMetadata.getAssemblyFlag() == 1) {
				stamp.setViewerPreferences(4096);

			}

			/* MODIFY ANNOTATIONS PERMISSIONS. */
			if (docMetadata.getAnnotationFlag() == 1) {
				stamp.setViewerPreferences(16384);
			}

			/* FILLUP FORM PERMISSIONS. */
			if (docMetadata.getFormFillFlag() == 1) {
				stamp.setViewerPreferences(131072);
			}

			// Levels 0 to 5 each pass one power of two, from 64 up to 2048. A level outside that
			// range makes no call.
			switch (docMetadata.getModifyLevel()) {
			case 0:
				stamp.setViewerPreferences(64);
				break;
			case 1:
				stamp.setViewerPreferences(128);
				break;
			case 2:
				stamp.setViewerPreferences(256);
				break;
			case 3:
				stamp.setViewerPreferences(512);
				break;
			case 4:
				stamp.setViewerPreferences(1024);
				break;
			case 5:
				stamp.setViewerPreferences(2048);
				break;
			}

			// Print levels 0 to 5 pass 1 through 32 in the same way, and any other level is
			// skipped.
			switch (docMetadata.getPrintLevel()) {
			case 0:
				stamp.setViewerPreferences(1);
				break;
			case 1:
				stamp.setViewerPreferences(2);
				break;
			case 2:
				stamp.setViewerPreferences(4);
				break;
			case 3:
				stamp.setViewerPreferences(8);
				break;
			case 4:
				stamp.setViewerPreferences(16);
				break;
			case 5:
				stamp.setViewerPreferences(32);
				break;

			}

			// Only sources longer than 1232896 bytes are written with full compression.
			if(new File(filePath).length() > 1232896) {
				stamp.setFullCompression();
			}

			stamp.close();
			reader.close();
			result = "correcto";
			// When replacing, the result of replaceFile becomes the status. File times are applied
			// only when it reports "correcto", and to whichever file holds the new content.
			if(replaceOriginalFile) {
				result = SystemUtils.replaceFile(outputFilePath, filePath);
				if(result.contentEquals("correcto")) {
					SystemUtils.setFileTimesFromConfig(docMetadata, filePath);
				}
			}else {
				if(result.contentEquals("correcto")) {
					SystemUtils.setFileTimesFromConfig(docMetadata, outputFilePath);
				}
			}

		}catch(FileNotFoundException e) {
			// A non-null exception message is kept only if none of the file checks below matches.
			if(e.getMessage() != null) {
				result = e.getMessage();
			}
			
			File out = new File(outputFilePath);
			if(out.exists()) {
				// An exception from this delete is not caught here, but the finally block's return
				// discards it, and the method still returns result.
				FileUtils.forceDelete(out);
			}
			
			final File f = new File(filePath);
			if(!f.exists()) {
				result = "ficheroNoExiste";
			}else if (f.length() == 0) {
				result = "ficheroVacio";
			} else if (!f.canRead()) {
				result = "PermisosLectura";
			} else if (!f.canWrite()) {
				result = "PermisosEscritura";
			}
		}catch (Exception e) {
			// Without a stamper, the output stream is closed here before the delete is tried. When
			// a stamper exists, the finally block closes it instead.
			if (stamp == null) {
				IOUtils.closeQuietly(outputStream);
			}
			if(new File(outputFilePath).exists()) {
				try {
					FileUtils.forceDelete(new File(outputFilePath));
				}catch(Exception e2) {}
			}

			final File f = new File(filePath);
			if(!f.exists()) {
				result = "ficheroNoExiste";
			}else if (f.length() == 0) {
				result = "ficheroVacio";
			} else if (!f.canRead()) {
				result = "PermisosLectura";
			} else if (!f.canWrite()) {
				result = "PermisosEscritura";
			}else {
				if(e.getMessage() != null) {
					result = e.getMessage();
					// Messages that signal an owner password, a bad user password or an unknown
					// encryption type all map to "ficheroProtegido".
					if(result.contains("PdfReader not opened with owner password") || result.contains("Unknown encryption type R = 6") || e.getMessage().contains("Bad user password")) {
						result = "ficheroProtegido";
					}else if(result.contains("ficheroPDFConFormularios")) {
						if(MetaCleanMain.instance.exifTool == null) {
							MetaCleanMain.instance.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
						}

						// The map is a LinkedHashMap, so "-All:all" with an empty value comes
						// before the new tag values, which are taken from the already merged Info
						// map.
						Map<String, Object> args = new LinkedHashMap<String, Object>(20);
						args.put("-All:all", "");

						if(info.get("Author") != null) {
							args.put("-Author", info.get("Author"));
						}
						if(info.get("Title") != null) {
							args.put("-Title", info.get("Title"));
						}
						if(info.get("Subject") != null) {
							args.put("-Subject", info.get("Subject"));
						}
						if(info.get("Keywords") != null) {
							args.put("-Keywords", info.get("Keywords"));
						}
						if(info.get("Producer") != null) {
							args.put("-Producer", info.get("Producer"));
						}
						if(info.get("Creator") != null) {
							args.put("-PDF:Creator", info.get("Creator"));
						}
						if(docMetadata.getCreationDate() != null && !docMetadata.getCreationDate().isEmpty()) {
							args.put("-CreateDate", SystemUtils.convertCtimeToExif(docMetadata.getCreationDate()));
						}
						if(docMetadata.getModificationDate() != null && !docMetadata.getModificationDate().isEmpty()) {
							args.put("-ModifyDate", SystemUtils.convertCtimeToExif(docMetadata.getModificationDate()));
						}

						// An empty output directory is passed when editing the source in place.
						// Each call is retried once with a fresh runner, and if both attempts
						// fail, result keeps the marker message.
						if(replaceOriginalFile) {
							try {
								result = MetaCleanMain.instance.exifTool.execute(f, args, "");
							}catch(Exception e3) {
								try {
									MetaCleanMain.instance.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
									result = MetaCleanMain.instance.exifTool.execute(f, args, "");
								}catch(Exception e4) {
								}
							}
						}else {
							// The output directory is the part of outputFilePath before its last
							// separator.
							String outputDir = outputFilePath.substring(0, outputFilePath.lastIndexOf(File.separator));
							try {
								result = MetaCleanMain.instance.exifTool.execute(f, args, outputDir);
							}catch(Exception e3) {
								try {
									MetaCleanMain.instance.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
									result = MetaCleanMain.instance.exifTool.execute(f, args, outputDir);
								}catch(Exception e4) {
								}
							}
						}

						// These ExifTool summary lines count as success, and the file times are
						// set on whichever file was written.
						if(result.contains("1 image files updated") || result.contains("1 image files created")  || result.contains("1 image files copied") || result.contains("0 image files updated 1 image files unchanged")) {

							result = "correcto";

							if(replaceOriginalFile) {
								SystemUtils.setFileTimesFromConfig(docMetadata, filePath);
							}else {
								SystemUtils.setFileTimesFromConfig(docMetadata, outputFilePath);
							}

						}else if(result.toLowerCase().contains("error renaming temporary file to")) {
							result = "ficheroAbierto";
						}		
					}

				}else if(e.toString().contains("NullPointerException")) { //Fichero corrupto

					result = "ficheroCorrupto";
				}else {
					result = "error";
				}
			}
		}finally {
			// The return in this finally block overrides any exception still pending from the
			// blocks above. If there is no reader and the result is "correcto", it becomes
			// "ficheroProtegido". A failure while closing replaces the result with its message.
			try {
				if (stamp != null) {
					stamp.close();
				}
				if(reader != null) {
					reader.close();
				}else {
					if(result.contentEquals("correcto")) {
						result = "ficheroProtegido";
					}
				}
			}catch(Exception e) {
				if(e.getMessage() != null) {
					result = e.getMessage();
				}else {
					result = "error";
				}
			}catch(Throwable e) {
			}
			return result;
		}
	}

}
