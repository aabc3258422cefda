package app.metadata2;

import java.io.File;
import java.io.IOException;

import exiftool.ExifToolRunner;
import exiftool.ExifToolMode;
import model.DocumentMetadata;
import options.ReadScope;
import view.MetaCleanMain;

/**
 * Fallback reader that sends any file type to the shared exiftool process.
 */
public class GenericMetadataReader {

	/**
	 * Obtiene los metadatos de un documento
	 *
	 * @param path ruta absoluta del objeto del que obtenemos los metadatos
	 * @return DocumentMetadata objeto con los metadatos
	 *
	 */
	public static final DocumentMetadata readGeneric(String path, final String mimeType) {
		DocumentMetadata content = new DocumentMetadata();
		try {
			// The process is created lazily and kept open across calls in STAY_OPEN mode, then
			// reused by later reads.
			if (MetaCleanMain.instance.exifTool == null) {
				MetaCleanMain.instance.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
			}
			content.setReadResult(MetaCleanMain.instance.exifTool.readMetadata(new File(path), ReadScope.ALL));
			// No tags read at all is reported as a missing file.
			if(content.getReadResult().getTags().isEmpty()){
				content.setError(true);
				content.setError("ficheroNoExiste");
			}
		} catch (IOException ex) {
			// On an I/O error an open process is closed and the error is set on the result.
			if (MetaCleanMain.instance.exifTool != null) {
				MetaCleanMain.instance.exifTool.close();
			}
			content.setError(true);
			content.setError(ex.getMessage());
		} finally {
			return content;
		}
	}
}
