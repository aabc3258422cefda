package app.metadata.write;

import activation.SystemUtils;
import app.file.FileUtilities;
import config.Settings;

import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Implementación del procedimiento de limpieza de metadatos de ficheros de documento
 */
public class DocumentMetadataWriter {
  /**
   * Elimina los metadatos de un fichero
   *
   * @param inFile el fichero que se limpiará
   * @param outFile el fichero resultante con los metadatos limpiados
   * @param properties metadatos de referencia del fichero original
   * @param sobreescribir bandera para indicar si el fichero original debería sobrescribirse
   * @return "correcto" o un código o mensaje de error
   */
  public static final String writeDocumentMetadata(String inFile, String outFile, Settings properties, boolean sobreescribir) {
	// Returned from the outer Throwable catch, or when the move does not succeed; the move overwrites it.
	String str = "NoInicializado";
	// Never changes from 0, so the block that copies reference values into the metadata below does
	// not run.
	int destructivo=0;
		
	// Saving over the file being read is refused; overwriting is done by a later move instead.
	if(inFile.contentEquals(outFile)) {
		return "ScheduledTaskMsg14";
	}
	
	try {
	try {
	
    Mp3File mdf = new Mp3File(inFile);
    // elimina los metadatos previos
    if (mdf.hasId3v1Tag()) {
      mdf.removeId3v1Tag();
    }
    // elimina los metadatos
    if (mdf.hasId3v2Tag()) {
      mdf.removeId3v2Tag();
    }
    // elimina los metadatos XMP
    if (mdf.hasCustomTag()) {
      mdf.removeCustomTag();
    }

    // destructivo no cambia de valor, por lo que este bloque no llega a ejecutarse
    if (destructivo != 0) { 

      // instanciar clase de metadatos y llenar con los nuevos metadatos
      ID3v2 mp = null;
    
      if (mdf.hasId3v2Tag()) {
        mp = mdf.getId3v2Tag();
      } else {
        mp = new ID3v24Tag();
        mdf.setId3v2Tag(mp);
      }
      // Each property is copied in its own try, so one failing setter does not stop the others;
      // null values are skipped.
      try {
        if (properties.getAuthor() != null)
          mp.setArtist(properties.getAuthor());        
      } catch (Exception e) {}

      try {    
        if (properties.getTitle() != null)
          mp.setTitle(properties.getTitle());
      } catch (Exception e) {}
        
      try {
        if (properties.getCreator() != null)
          mp.setComposer(properties.getCreator());
      } catch (Exception e) {}
               
      try {
        if (properties.getCompany() != null)
          mp.setPublisher(properties.getCompany());
      } catch (Exception e) {}

      try {    
        if (properties.getProducer() != null)
          mp.setEncoder(properties.getProducer());
      } catch (Exception e) {}

      try {    
        if (properties.getDescription() != null)
          mp.setComment(properties.getDescription());
      } catch (Exception e) {}            
      
      try {     
        if (properties.getKeywords() != null)
          mp.setGrouping(properties.getKeywords());
      } catch (Exception e) {}
    }
    mdf.save(outFile);
    
    
    // When overwriting, the input's times are normalized only after a successful move; otherwise
    // the new file's times are.
    if(sobreescribir) {
		str = SystemUtils.replaceFile(outFile, inFile);
		if (str.contains("correcto")) {
			FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(properties.getCreationDate()), FileUtilities.toCtimeFormat(properties.getModificationDate()), inFile);
		} else {
			return str;
		}
	}else {
		FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(properties.getCreationDate()), FileUtilities.toCtimeFormat(properties.getModificationDate()), outFile);
	}
    
    
	return "correcto";
	
    } catch (FileNotFoundException e) {
    	File f = new File(inFile);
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
		// The file's state is checked again to turn any failure into a short code; the exception
		// message is the fallback.
		File f = new File(inFile);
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
