package app.metadata.read;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.RandomAccessFileOrArray;
import config.Settings;

import java.io.File;
import java.util.Map;

public class PdfMetadataReader {
	
	/**
	 * Lee los metadatos del diccionario de información de un fichero PDF.
	 */
	public static final Settings readPdfMetadata(String path) {

		// Always returned, even on failure; errors are reported through the error flag and an
		// error code.
		Settings set = new Settings();
		PdfReader ld = null;
		try {
			ld = new PdfReader(new RandomAccessFileOrArray(path), null);
			Map<String, String> m = ld.getInfo();
			Map<String, String> prop = set.getCustomProperties();
			 
			for (Map.Entry<String, String> entry : m.entrySet()) {
				String key  =   entry.getKey();  
				String value=   entry.getValue(); 
				// Keys are matched by substring in this order, and the first match wins. Unmatched
				// keys go to the custom properties.
				if (key.contains("Title")) {				
					set.setTitle(value.toString());
				} else if (key.contains("Subject")) {
					set.setSubject(value.toString());
				} else if (key.contains("Author")) {
					set.setAuthor(value.toString());
				} else if (key.contains("Creator")) {
					set.setApplication(value.toString());
				} else if (key.contains("Producer")) {
					set.setProducer(value.toString());
				} else if (key.contains("Keywords")) {
					set.setKeywords(value.toString());
				} else if (key.contains("CreationDate")) {
					set.setCreationDate(value.toString());
				} else if (key.contains("ModDate")) {
					set.setModificationDate(value.toString());
				} else {
					prop.put(key, value.toString());
				}
			}	
			if (!prop.isEmpty()) {
				set.setCustomProperties(prop);
			}
			ld.close();
			
		} catch (Exception e) {
			// The error flag marks the result as failed; the checks run from the most specific
			// cause to a generic corrupt-file code.
			set.setError(true);
			File f = new File(path);
			if (!f.exists()) {
				set.setError("ficheroNoExiste");
			} else if (f.length() == 0) {
				set.setError("ficheroVacio");
			} else if (e.toString().contains("NullPointerException")) {
				set.setError("ficheroCorrupto");
			} else if (e.getMessage() != null && e.getMessage().contains("Bad user password")) {
				set.setError("ficheroProtegido");
			} else if(!f.canRead()) {
				set.setError("PermisosLectura");
			} else {
				set.setError("ficheroCorrupto");
			}
		} finally {
			if (ld != null) ld.close();
			else {
				// If the loader was never created and no error was recorded, the file is treated
				// as protected.
				if (!set.isError()) {
					set.setError(true);
					set.setError("ficheroProtegido");
				}
			}
			// el return en finally descarta cualquier error no capturado
			return set;
		}	
	}
	
}
