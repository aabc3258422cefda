/*
 * Opens an ODF document with the ODF toolkit, copies its metadata fields into a new Settings
 * object and returns it. Dates use the English pattern of java.util.Date.toString. Editing
 * duration becomes whole minutes, keywords are joined with commas, and user-defined fields go into
 * the custom properties map. Any exception sets the error flag and a code chosen from the file's
 * state, and the document is closed before returning.
 */
package app.metadata.read;

import config.Settings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.dom.OdfMetaDom;
import org.odftoolkit.simple.meta.Meta;

public class OdfMetadataReader {
	/**
	 * Lee los metadatos de un fichero ODF.
	 */
	public static final Settings readOdfMetadata(String path) {

		Settings set = new Settings();
		OdfDocument doc = null;
		// A new SimpleDateFormat per call matters because that class is not thread-safe.
		// Locale.ENGLISH fixes the day and month names whatever the default locale is.
		SimpleDateFormat sformatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
		try {
			doc = OdfDocument.loadDocument(new File(path));
			OdfMetaDom dom = doc.getMetaDom();
			Meta meta = new Meta(dom);
			set.setSubject(meta.getSubject());

			if (meta.getCreationDate() != null) 
				set.setCreationDate(sformatter.format(meta.getCreationDate().getTime()));
			else
				set.setCreationDate(null);
			if (meta.getDcdate() != null) {
				set.setModificationDate(sformatter.format(meta.getDcdate().getTime()));
			} else
				set.setModificationDate(null);
			set.setLastModifiedBy(meta.getCreator());
			set.setDescription(meta.getDescription());

			if (meta.getEditingDuration() != null) {
				// duración de edición expresada en minutos
				int years    = meta.getEditingDuration().getValue().getYears() * 525600;
				int months   = meta.getEditingDuration().getValue().getMonths() * 43200;
				int days     = meta.getEditingDuration().getValue().getDays() * 1440;
				int hours    = meta.getEditingDuration().getValue().getHours() * 60;
				int minutes  = meta.getEditingDuration().getValue().getMinutes();
				int seconds  = meta.getEditingDuration().getValue().getSeconds();
				meta.getEditingDuration().getValue().toString();
				
				// The sum counts years as 365 days and months as 30 days, and drops leftover
				// seconds: P1DT2H30M45S gives 1440 + 120 + 30 + 45/60 (0) = 1590.
				int secconds = years + months + days + hours + minutes + (seconds/60);
				set.setEditingTime(secconds);
			} else
				set.setEditingTime(0);

			set.setApplication(meta.getGenerator());
			set.setAuthor(meta.getInitialCreator());
			if (meta.getKeywords() != null) {
				String keywords  = "";
				for (String k: meta.getKeywords()) {
					keywords = keywords + k + ",";
				}
				// This cuts the trailing comma, so keywords a and b build "a,b," and store "a,b".
				set.setKeywords(keywords.substring(0, keywords.lastIndexOf(",")));
			} else
				set.setKeywords(null);

			if (meta.getPrintDate() != null)
				set.setLastPrinted(sformatter.format(meta.getPrintDate().getTime()));
			else
				set.setLastPrinted(null);
			set.setPrintedBy(meta.getPrintedBy());
			set.setTitle(meta.getTitle());
			// Editing cycles are stored as text, so 3 becomes "3".
			set.setRevision(String.valueOf(meta.getEditingCycles()));

			List<String> props = meta.getUserDefinedDataNames();
			if (props != null) {
				Map<String, String> m = set.getCustomProperties();
				for (String s : props) {
					// User-defined names are added to the existing custom properties map; a repeated
					// name keeps the last value.
					m.put(s, meta.getUserDefinedDataValue(s));
				}
				set.setCustomProperties(m);
			}

		} catch (Exception e) {
			set.setError(true);
			File f = new File(path);
			// The checks run from the file's state to the exception text, so a missing or empty
			// file reports that cause whatever the exception says.
			if (!f.exists()) {
				set.setError("ficheroNoExiste");
			} else if (f.length() == 0) { 
				set.setError("ficheroVacio");
			} else if (e.toString().contains("NullPointerException")) {
				set.setError("ficheroCorrupto");
			} else if (e.getMessage() != null && e.getMessage().contains("Bad user password")) {
				set.setError("ficheroProtegido");
			} else if (!f.canRead()) {
				set.setError("PermisosLectura");
			} else {
				set.setError("ficheroCorrupto");
			}
		} finally {
			if (doc != null)  
				doc.close();
			// el return en finally descarta cualquier error no capturado
			return set;
		}
	}

}
