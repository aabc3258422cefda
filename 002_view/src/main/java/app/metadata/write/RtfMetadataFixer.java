package app.metadata.write;

import activation.SystemUtils;
import app.file.FileUtilities;
import config.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;

public class RtfMetadataFixer {

	/**
	 * Elimina el contenido de la cabecera de metadatos de un fichero RTF y sus
	 * propiedades personalizadas.
	 *
	 * @param path fichero original
	 * @param cleanpath fichero resultante
	 * @param settings metadatos de referencia del fichero original
	 * @param sobreescribir si el fichero original debe sustituirse por el resultante
	 * @return "correcto" o un código o mensaje de error
	 */
	public static final String fixRtfMetadata(String path, String cleanpath, Settings settings, boolean sobreescribir) {

		// Only the outer Throwable catch returns this value. It stays "NoInicializado" unless an
		// error text or the move result was stored first.
		String str = "NoInicializado";

		if(path.contentEquals(cleanpath)) {
			return "ScheduledTaskMsg14";
		}
        try {
        	try {
        		String contend = new String(Files.readAllBytes(Paths.get(path)), Charset.forName("ISO-8859-1"));
            	int posicion1 = contend.indexOf("{\\info");
            	// The end marker is searched for from the start marker on, so a {\vern that comes
            	// before {\info is ignored.
            	int posicion2 = contend.indexOf("{\\vern",posicion1);
                            	
            	if(posicion1 < 0) {
            		str = "Error en el procesamiento de metadatos, no se encuentra inicio de cabecera de metadatos";
            		return str;
            	}
            	
            	if(posicion2 < 0) {
            		str = "Error en el procesamiento de metadatos, no se encuentra fin de cabecera de metadatos";
            		return str;
            	}
            	
            	// posicion1+1+5 is the index just past the six-character "{\info", so any later
            	// occurrence counts as a duplicate and the file is rejected rather than partly
            	// cleaned.
            	if(contend.indexOf("{\\info",posicion1+1+5)>0) {
            		str = "Error en el procesamiento de metadatos, cabecera inicio de metadatos duplicada";
            		return str;
            	}
            	
            	if(contend.indexOf("{\\vern",posicion2+1+5)>0) {
            		str = "Error en el procesamiento de metadatos, cabecera fin de metadatos duplicada";
            		return str;
            	}
            	
            	// se descarta todo lo que hay entre "{\info" y "{\vern"
            	contend = contend.substring(0,posicion1+1+5) + contend.substring(posicion2,contend.length());
            	// After the cut, "A{\infoXYZ{\vernB" has become "A{\info{\vernB". The
            	// user-property group is then searched for past the kept marker.
            	int propPosicion1 = contend.indexOf("{\\*\\userprops",posicion1+1+5);
            	int propPosicion2 = 0;
            	
            	if (propPosicion1 > 0) {
            		// The group is taken to end at the first "}}" after its start.
            		propPosicion2 = contend.indexOf("}}",propPosicion1);
            	}
            	
            	if(propPosicion1 > 0 && propPosicion2 < 0) {
            		str = "Error en el procesamiento del fichero (Parseo de Metadatos Personalizados)";
            		return str;
            	}
            	
            	if(propPosicion1 > 0 && propPosicion2 > 0) {
            		contend = contend.substring(0,propPosicion1) + contend.substring(propPosicion2+2,contend.length());
            		
            	}
            	FileUtils.writeStringToFile(new File(cleanpath),contend, Charset.forName("ISO-8859-1"));
            	
            	if(sobreescribir) {
            		// When overwriting, the cleaned file is moved onto the original path and the
            		// times are set on that path. Otherwise they are set on the cleaned copy.
            		str = SystemUtils.replaceFile(cleanpath, path);
            		if (str.contains("correcto")) {
            			FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(settings.getCreationDate()), FileUtilities.toCtimeFormat(settings.getModificationDate()), path);
            		}
            	}else {
            		FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(settings.getCreationDate()), FileUtilities.toCtimeFormat(settings.getModificationDate()), cleanpath);
            	}
            	
            	// "correcto" once writing succeeds, unless the move returned an error text in str.
            	if (sobreescribir && !str.contains("correcto")) {
            		return str;
            	}
            	return "correcto";
        	} catch (FileNotFoundException e) {
        		File f = new File(path);
				if (!f.exists()) {
					return "ficheroNoExiste";
				} else if (f.length() == 0) {
					return "ficheroVacio";
				} else if(!f.canRead()) {
					return "PermisosLectura";
				} else if(!f.canWrite()) {
					return "PermisosEscritura";
				} else if(e.getMessage()!=null){
					return e.getMessage();
				} else {
					return "error";
				}
			} catch (Exception e) {
				// The checks go from file state to exception text, so a missing, empty or
				// unreadable input reports that cause before the exception message.
				File f = new File(path);
				if (!f.exists()) {
					return "ficheroNoExiste";
				} else if (f.length() == 0) {
					return "ficheroVacio";
				} else if(!f.canRead()) {
					return "PermisosLectura";
				} else if(!f.canWrite()) {
					return "PermisosEscritura";
				} else if (e.toString().contains("NullPointerException")) {
					return "ficheroCorrupto";
				} else if(e.getMessage()!=null){
					return e.getMessage();
				} else {
					return "error";
				}
			}
        } catch (Throwable e) {
        	return str;
        }

	}

}
