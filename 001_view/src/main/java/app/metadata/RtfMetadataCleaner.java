package app.metadata;

import activation.SystemUtils;

import model.DocumentMetadata;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;

import view.MetaCleanMain;

public class RtfMetadataCleaner {

	public static final String cleanRtfMetadata(final String filePath, final String outputFilePath, DocumentMetadata docMetadata, boolean replaceOriginalFile) {

		String result = "NoInicializado";

		// Identical input and output paths are rejected before anything is read.
		if(filePath.contentEquals(outputFilePath)) {

			return "ScheduledTaskMsg14";
		}

		try {
			if (!new File(MetaCleanMain.tempZipPath).exists()) {
				new File(MetaCleanMain.tempZipPath).mkdirs();
			}

			// The file is read and written as ISO-8859-1, so every byte, ASCII or not, is kept.
			String content = new String(Files.readAllBytes(Paths.get(filePath)), Charset.forName("ISO-8859-1"));

			int ini = content.indexOf("{\\info");
			// The end marker is searched from ini onward. When ini is -1, indexOf treats the start
			// as 0.
			int end = content.indexOf("{\\vern", ini);
			String res = "";

			if(ini >= 0) {
				if(end >= 0) {
					// Any second "{\info" or "{\vern" after the first is treated as a duplicate
					// header and stops the method.
					if(content.indexOf("{\\info", ini + 6) <= 0) {

						if(content.indexOf("{\\vern", end + 6) <= 0) {

							// The text before and including "{\info" is kept, and processing
							// resumes at "{\vern". For example, "{\info{\title X}{\vern 1}}"
							// becomes "{\info{\vern 1}}".
							res = content.substring(0, ini + 6) + content.substring(end, content.length());

							// The custom-property group is cut through its first "}}", both braces
							// included. A group with no "}}" returns an error without writing
							// anything.
							ini = res.indexOf("{\\*\\userprops", ini + 6);
							if(ini > 0) {
								end = res.indexOf("}}", ini); 
							}else {
								end = 0;
							}
							if(ini > 0 && end < 0) {
								result = "Error en el procesamiento del fichero (Parseo de Metadatos Personalizados)";
								return result;
							}

							if(ini > 0 && end > 0) {
								res = res.substring(0, ini) + res.substring(end + 2, res.length());
							}
						}else {
							result = "Error en el procesamiento de metadatos, cabecera fin de metadatos duplicada";
							return result;
						}
					}else {
						result = "Error en el procesamiento de metadatos, cabecera inicio de metadatos duplicada";
						return result;
					}
				}else {
					result = "Error en el procesamiento de metadatos, no se encuentra fin de cabecera de metadatos";
					return result;
				}
			}else {
				result = "Error en el procesamiento de metadatos, no se encuentra inicio de cabecera de metadatos";
				return result;
			}

			final File out = new File(outputFilePath);
			FileUtils.writeStringToFile(out, res, Charset.forName("ISO-8859-1"));

			result = "correcto";
			// Only in replace mode does the status come from replaceFile. No file times are set
			// here.
			if(replaceOriginalFile) {
				result = SystemUtils.replaceFile(outputFilePath, filePath);
			}

		}catch(FileNotFoundException e) {

			final File f = new File(filePath);
			if(!f.exists()) {
				return "ficheroNoExiste";
			}else if (f.length() == 0) {
				return "ficheroVacio";
			} else if (!f.canRead()) {
				return "PermisosLectura";
			} else if (!f.canWrite()) {
				return "PermisosEscritura";
			} else {
				if(e.getMessage() != null) {
					return e.getMessage();
				}else {
					return "error";
				}
			}
		}catch(Exception e) {

			final File f = new File(filePath);
			if(!f.exists()) {
				return "ficheroNoExiste";
			}else if (f.length() == 0) {
				return "ficheroVacio";
			} else if (!f.canRead()) {
				return "PermisosLectura";
			} else if (!f.canWrite()) {
				return "PermisosEscritura";
			} else if(e.toString().contains("NullPointerException")) { //Fichero corrupto
				return "ficheroCorrupto";
			}else {
				if(e.getMessage() != null) {
					return e.getMessage();
				}else {
					return "error";
				}
			}
		}catch(Throwable e) {
			// Errors that are not Exceptions return "NoInicializado", or "correcto" if writing had
			// already finished.
			return result;
		}
		return result;
	}

}
