/*
 * Loads an ODF document with the ODF toolkit, wraps its meta DOM in a Meta object and copies each
 * metadata field into a new DocumentMetadata. Along the way it formats dates as text, turns the
 * editing duration into whole minutes, joins keywords into one comma-separated string and adds
 * user-defined properties to the custom property map. If anything throws, the result is flagged as
 * an error, with a code chosen by checking the file on disk. Because the document is closed and
 * the result returned inside finally, the caller always gets a DocumentMetadata back.
 */
package app.metadata2;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.dom.OdfMetaDom;
import org.odftoolkit.simple.meta.Meta;

import model.DocumentMetadata;

/**
 * Genera metadatos a partir de archivos ODF
 *
 *
 */
public class OdfMetadataReader {

	/**
	 * Obtiene los metadatos de un documento ODF
	 *
	 * @param path ruta absoluta del objeto del que obtenemos los metadatos
	 * @return DocumentMetadata objeto con los metadatos
	 *
	 */
	public static final DocumentMetadata readOdf(String path) {
		DocumentMetadata content = new DocumentMetadata();
		OdfDocument odfdocument = null;
		// This layout is the one Date.toString uses, with English day and month names whatever the
		// default locale, so all three date fields share one text format.
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.ENGLISH);

		//Procesamos metadatos ODF
		try {
			// If loading throws, odfdocument stays null and the finally block skips close.
			odfdocument = OdfDocument.loadDocument(new File(path));
			OdfMetaDom meta = odfdocument.getMetaDom();
			Meta metadata = new Meta(meta);

			//Asignamos valores
			content.setSubject(metadata.getSubject());

			if (metadata.getCreationDate() != null) {
				content.setCreationDate(sdf.format(metadata.getCreationDate().getTime()));
			} else {
				content.setCreationDate(null);
			}

			if (metadata.getDcdate() != null) {
				content.setModificationDate(sdf.format(metadata.getDcdate().getTime()));
			} else {
				content.setModificationDate(null);
			}

			content.setLastModifiedBy(metadata.getCreator());
			content.setComments(metadata.getDescription());

			// Months count as 30 days (43200 minutes) and years as 365 days (525600 minutes), and
			// seconds are cut down by integer division: 1 day, 2 hours, 30 minutes and 45 seconds
			// gives 1440 + 120 + 30 + 0 = 1590.
			if (metadata.getEditingDuration() != null) {
				int years = metadata.getEditingDuration().getValue().getYears();
				int months = metadata.getEditingDuration().getValue().getMonths();
				int days = metadata.getEditingDuration().getValue().getDays();
				int hours = metadata.getEditingDuration().getValue().getHours();
				int minutes = metadata.getEditingDuration().getValue().getMinutes();
				int seconds = metadata.getEditingDuration().getValue().getSeconds();
				metadata.getEditingDuration().getValue().toString();
				// Duración total de edición en minutos
				content.setEditingTime((years * 525600 + months * 43200 + days * 1440 + hours * 60 + minutes + (seconds / 60)));
			} else {
				content.setEditingTime(0);
			}

			content.setApplication(metadata.getGenerator());
			content.setAuthor(metadata.getInitialCreator());

			// Each keyword is given a trailing comma, then everything from the last comma on is
			// cut, so ["a", "b"] becomes "a,b,", then "a,b".
			if (metadata.getKeywords() != null) {
				String aux = "";
				for (String s : metadata.getKeywords()) {
					aux += (s + ",");
				}
				aux = aux.substring(0, aux.lastIndexOf(","));
				content.setKeywords(aux);
			} else {
				content.setKeywords(null);
			}

			if (metadata.getPrintDate() != null) {
				content.setLastPrinted(sdf.format(metadata.getPrintDate().getTime()));
			} else {
				content.setLastPrinted(null);
			}

			content.setPrintedBy(metadata.getPrintedBy());

			content.setTitle(metadata.getTitle());
			// A null cycle count stays null here, instead of turning into the text "null".
			content.setRevision(metadata.getEditingCycles() == null ? null : String.valueOf(metadata.getEditingCycles()));

			List<String> userProperties = metadata.getUserDefinedDataNames();

			if (userProperties != null) {
				// Entries are added to the map that content already holds, and that same map is
				// then set back on content.
				Map pairs = content.getCustomProperties();
				for (String userProp : userProperties) {
					pairs.put(userProp, metadata.getUserDefinedDataValue(userProp));
				}
                content.setCustomProperties(pairs);
			}
		} catch (Exception ex) {
            // The checks run in order and the first match sets the code: missing file, then empty
            // file, then a NullPointerException (read as corrupt), then a password message, then a
            // read-permission problem, and "ficheroCorrupto" if none of these apply.
            content.setError(true);
			File f = new File(path);
			if (!f.exists()) {
            	content.setError("ficheroNoExiste");
			} else {
				if (f.length() == 0) {
                	content.setError("ficheroVacio");
				} else if (ex.toString().contains("NullPointerException")) {
                	content.setError("ficheroCorrupto");
				} else if (ex.getMessage() != null && ex.getMessage().contains("Bad user password")) {
                	content.setError("ficheroProtegido");
				} else if (!f.canRead()) {
                	content.setError("PermisosLectura");
				} else {
                	content.setError("ficheroCorrupto");
				}
			}
		} finally {
			if (odfdocument != null) {
				odfdocument.close();
			}
			return content;
		}
	}
}
