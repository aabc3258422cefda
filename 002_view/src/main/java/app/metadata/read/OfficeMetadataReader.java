package app.metadata.read;

import config.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySet;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.NPOIFSFileSystem;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;

public class OfficeMetadataReader {
	/**
	 * Lee los metadatos de un fichero de Office en formato binario (OLE2).
	 */
	public static final Settings readOfficeMetadata(String path) {
		DocumentInputStream din = null;
		Settings set = new Settings();
		NPOIFSFileSystem fs = null;
		try {
			fs = new NPOIFSFileSystem(new File(path));
			DirectoryEntry dirEntry = fs.getRoot();
			SummaryInformation si = null;
			DocumentSummaryInformation dsi = null;
			String name = null;
			try {
				name = "\u0005SummaryInformation";
				DocumentEntry siEntry = (DocumentEntry) dirEntry.getEntry(name);
				din = new DocumentInputStream(siEntry);
				PropertySet ps = new PropertySet(din);
				din.close();
				si = new SummaryInformation(ps);
			} catch (FileNotFoundException ex) {
				si = PropertySetFactory.newSummaryInformation();
			}

			set.setApplication(si.getApplicationName());
			set.setSubject(si.getSubject());
			set.setAuthor(si.getAuthor());
			set.setKeywords(si.getKeywords());
			set.setTitle(si.getTitle());
			set.setLastModifiedBy(si.getLastAuthor());

			if (si.getLastSaveDateTime() != null)
				set.setModificationDate(si.getLastSaveDateTime().toString());
			if (si.getCreateDateTime() != null)
				set.setCreationDate(si.getCreateDateTime().toString());
			if (si.getLastPrinted() != null)
				set.setLastPrinted(si.getLastPrinted().toString());
			set.setEditingTime(si.getEditTime() / 600000000);
			set.setRevision(si.getRevNumber());
			set.setTemplate(si.getTemplate());
			set.setDescription(si.getComments());
			set.setContentStatus(null);

			try {
				name = "\u0005DocumentSummaryInformation";
				DocumentEntry dsiEntry = (DocumentEntry) dirEntry.getEntry(name);
				din = new DocumentInputStream(dsiEntry);
				PropertySet ps = new PropertySet(din);
				din.close();
				dsi = new DocumentSummaryInformation(ps);
			} catch (FileNotFoundException ex) {
				dsi = PropertySetFactory.newDocumentSummaryInformation();
			}

			set.setCategory(dsi.getCategory());
			set.setCompany(dsi.getCompany());
			set.setContentType(dsi.getPresentationFormat());
			set.setManager(dsi.getManager());
			CustomProperties cp = dsi.getCustomProperties();
			if (cp != null) {
				Set<String> sc = cp.nameSet();
				Map<String, String> m = set.getCustomProperties();
				for (String s : sc) {
					m.put(s, cp.get(s).toString());
				}
				set.setCustomProperties(m);
			}

		} catch (OfficeXmlFileException ex) {
			set.setError(true);
			set.setError("formatoFicheroIncorrecto");
		} catch (FileNotFoundException ex) {
			set.setError(true);
			File f = new File(path);
			if (!f.exists()) {
				set.setError("ficheroNoExiste");
			} else if (!f.canRead()) {
				set.setError("PermisosLectura");
			} else {
				set.setError("ficheroNoEncontrado");
			}
		} catch (Exception e) {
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
			try {
				if (fs != null) {
					fs.close();
				}
				if (din != null) {
					din.close();
				}

			} catch (Exception e) {
				set.setError(true);
				if (e.getMessage() != null && e.getMessage().contains("Bad user password"))
					set.setError("ficheroProtegido");
				else
					set.setError("ficheroCorrupto");
			} finally {
				// el return en finally descarta cualquier error no capturado
				return set;
			}
		}
	}

}
