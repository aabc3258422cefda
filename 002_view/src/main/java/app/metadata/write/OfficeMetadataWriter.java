package app.metadata.write;

import activation.SystemUtils;
import app.file.FileUtilities;
import config.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySet;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import view.MetaCleanContextMenu;

public class OfficeMetadataWriter {

	@SuppressWarnings("resource")
	public static final String writeOfficeMetadata(String FILEA, String FILEB, Settings metadata, boolean isInputFileEqualToOutputFile) {

		String EXITO = "correcto";
		InputStream inputStream = null;
		DirectoryEntry dir = null;
		DocumentInputStream dstream = null;
		SummaryInformation summaryInformation = null;
		OutputStream stream = null;

		if (FILEA.contentEquals(FILEB)) {
			return "ScheduledTaskMsg14";
		}

		String result = EXITO;
		String extension = FilenameUtils.getExtension(FILEA);

		// On Windows, Word and Excel files are first passed through the native cleaning tool
		if (SystemUtils.isWindows()) {

			if (MetaCleanContextMenu.licenseActivator.isNativeOfficeCleanEnabled() && (extension.startsWith("do") || extension.startsWith("xl"))) {

				result = SystemUtils.runOfficeToolCheck(FILEA, FILEA);

				if (result.startsWith("Error:")) {
					MetaCleanContextMenu.licenseActivator.setNativeOfficeCleanEnabled(false);
				}
				if (result.contentEquals("ficheroAbierto") || result.contentEquals("ficheroProtegido") || result.contentEquals("ficheroNoExiste")
						|| result.contentEquals("PermisosEscritura")) {
					return result;
				}

			}

		}

		try {

			File ficheroEntrada = new File(FILEA);

			inputStream = new FileInputStream(ficheroEntrada);
			POIFSFileSystem poiFs = new POIFSFileSystem(inputStream);
			inputStream.close();


			dir = poiFs.getRoot();



			try {

				DocumentEntry summaryEntry = (DocumentEntry) dir.getEntry("\u0005SummaryInformation");
				dstream = new DocumentInputStream(summaryEntry);
				PropertySet ps = new PropertySet(dstream);
				dstream.close();
				summaryInformation = new SummaryInformation(ps);

			} catch (Exception e) {
				summaryInformation = PropertySetFactory.newSummaryInformation();
			}

			if (metadata.getAuthor() != null) {
				summaryInformation.setAuthor(metadata.getAuthor());
			}

			if (metadata.getKeywords() != null) {
				summaryInformation.setKeywords(metadata.getKeywords());
			}
			if (metadata.getSubject() != null) {
				summaryInformation.setSubject(metadata.getSubject());
			}
			if (metadata.getTitle() != null) {
				summaryInformation.setTitle(metadata.getTitle());
			}
			if (metadata.getDescription() != null) {
				summaryInformation.setComments(metadata.getDescription());
			}
			if (metadata.getLastModifiedBy() != null) {
				summaryInformation.setLastAuthor(metadata.getLastModifiedBy());
			}
			if (!(metadata.getRevision().startsWith("-1"))) {
				summaryInformation.setRevNumber(metadata.getRevision());
			}
			// Editing time in minutes, stored as 100-nanosecond units
			if (metadata.getEditingTime() >= 0) {
				summaryInformation.setEditTime((long) (metadata.getEditingTime()) * 600000000);
			}
			if (metadata.getTemplate() != null) {
				summaryInformation.setTemplate(metadata.getTemplate());
			}

			if (metadata.getCreationDate() != null) {
				if (metadata.getCreationDate().trim().isEmpty()) {
					summaryInformation.removeCreateDateTime();
				} else {
					summaryInformation.setCreateDateTime(SystemUtils.parseDateTimeAmPm(metadata.getCreationDate()).getTime());
				}
			}

			if (metadata.getModificationDate() != null) {
				if (metadata.getModificationDate().trim().isEmpty()) {
					summaryInformation.removeLastSaveDateTime();
				} else {
					summaryInformation.setLastSaveDateTime(SystemUtils.parseDateTimeAmPm(metadata.getModificationDate()).getTime());
				}
			}

			if (metadata.getLastPrinted() != null) {
				if (metadata.getLastPrinted().trim().isEmpty()) {
					summaryInformation.removeLastPrinted();
				} else {
					summaryInformation.setLastPrinted(SystemUtils.parseDateTimeAmPm(metadata.getLastPrinted()).getTime());
				}
			}

			if (MetaCleanContextMenu.licenseActivator.isTrial()) {
				summaryInformation.setApplicationName("Developed by DocScrub (www.vendor.example) -Trial License-");
			} else if (metadata.getApplication() != null) {
				summaryInformation.setApplicationName(metadata.getApplication());
			}


			DocumentSummaryInformation documentSummaryInformation = null;

			try {
				DocumentEntry summaryEntry = (DocumentEntry) dir.getEntry("\u0005DocumentSummaryInformation");
				dstream = new DocumentInputStream(summaryEntry);
				PropertySet ps = new PropertySet(dstream);
				dstream.close();
				documentSummaryInformation = new DocumentSummaryInformation(ps);
			} catch (Exception e) {
				documentSummaryInformation = PropertySetFactory.newDocumentSummaryInformation();
			}

			if (metadata.getCategory() != null) {
				documentSummaryInformation.setCategory(metadata.getCategory());
			}
			if (metadata.getCompany() != null) {
				documentSummaryInformation.setCompany(metadata.getCompany());
			}
			if (metadata.getManager() != null) {
				documentSummaryInformation.setManager(metadata.getManager());
			}
			if (metadata.getContentType() != null) {
				documentSummaryInformation.setPresentationFormat(metadata.getContentType());
			}



			CustomProperties customProperties = documentSummaryInformation.getCustomProperties();

			if (customProperties == null) {
				customProperties = new CustomProperties();
			}

			customProperties.clear();

			if (!metadata.getCustomProperties().isEmpty()) {

				Iterator<Map.Entry<String, String>> it = metadata.getCustomProperties().entrySet().iterator();

				while (it.hasNext()) {
					Map.Entry<String, String> pairs = (Map.Entry<String, String>) it.next();
					customProperties.put(pairs.getKey(), pairs.getValue());
				}

			}

			documentSummaryInformation.setCustomProperties(customProperties);


			documentSummaryInformation.write(dir, "\u0005DocumentSummaryInformation");
			summaryInformation.write(dir, "\u0005SummaryInformation");

			stream = new FileOutputStream(FILEB);
			poiFs.writeFilesystem(stream);
			stream.close();

			if (isInputFileEqualToOutputFile) {
				EXITO = SystemUtils.replaceFile(FILEB, FILEA);
				if (EXITO.contains("correcto")) {
					FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEA);
				}
			} else {
				FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEB);
			}

		} catch (OfficeXmlFileException e) {

			File file = new File(FILEA);

			if (stream != null) {
				stream.close();
				File fileB = new File(FILEB);
				if (!file.getAbsolutePath().contentEquals(fileB.getAbsolutePath())) {
					FileUtils.forceDelete(new File(FILEB));
				}
			}

			EXITO = "formatoFicheroIncorrecto";

		} catch (FileNotFoundException e) {

			if (stream != null) {
				stream.close();
				FileUtils.forceDelete(new File(FILEB));
			}

			File file = new File(FILEA);


			if (!file.exists()) {
				EXITO = "ficheroNoExiste";
			} else if (!file.canRead()) {
				EXITO = "PermisosLectura";
			} else if (!file.canWrite()) {
				EXITO = "PermisosEscritura";
			} else {
				EXITO = "ficheroNoEncontrado";
			}

		} catch (Exception e) {

			if (stream != null) {
				stream.close();
				FileUtils.forceDelete(new File(FILEB));
			}

			File file = new File(FILEA);

			if (!file.exists()) {
				EXITO = "ficheroNoExiste";
			} else if (file.length() == 0) {
				EXITO = "ficheroVacio";
			} else if (!file.canRead()) {
				EXITO = "PermisosLectura";
			} else if (!file.canWrite()) {
				EXITO = "PermisosEscritura";
			} else if (e.toString().contains("NullPointerException") || e.toString().toLowerCase().contains("password")) {
				EXITO = "ficheroCorrupto";
			} else if (e.getMessage() != null) {
				EXITO = e.getMessage();
			} else {
				EXITO = "error";
			}

		} finally {

			try {

				if (inputStream != null) {
					inputStream.close();
				}
				if (dstream != null) {
					dstream.close();
				}
				if (stream != null) {
					stream.close();
				}

			} catch (Exception exception) {
				if (exception.getMessage() != null) {
					return exception.getMessage();
				} else {
					return "error";
				}
			} catch (Throwable throwable) {
				return EXITO;
			}

			return EXITO;

		}
	}
}
