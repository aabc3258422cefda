/*
 * Removes the ID3v1, ID3v2 and custom tags from an MP3 with mp3agic and saves the stripped copy to
 * a separate output path. When overwritefile is set, the source is then replaced with that copy.
 * Outcomes are reported as status key strings rather than exceptions: "correcto", a key returned
 * by SystemUtils.replaceFile, or a key chosen by inspecting the source file after a failure.
 */
package app.metadata;

import com.mpatric.mp3agic.Mp3File;

import activation.SystemUtils;

import java.io.File;
import java.io.FileNotFoundException;

import view.MetaCleanMain;

/**
 * Strips the ID3v1, ID3v2 and custom tags from an MP3 file and reports the outcome as a
 * status key string.
 */
public class FileCleaner {
	
    public static final String cleanFile(final String filepath, final String outputpath, final boolean overwritefile) {
        String initialOption = "NoInicializado";
        
        // Paths are compared as strings, character for character. An identical output path is
        // refused before any file is touched, because saving would target the file being read.
        if(filepath.contentEquals(outputpath)) {
        	return "ScheduledTaskMsg14";	
        }
        
        try {
            // Creates the shared temporary directory, parent directories included, before the MP3
            // is opened.
            final File tempPath = new File(MetaCleanMain.tempZipPath);
            if (!tempPath.exists()) {
                tempPath.mkdirs();
            }

            final Mp3File sanitizer = new Mp3File(filepath);

            if(sanitizer.hasId3v1Tag()){
                sanitizer.removeId3v1Tag();
            }

            if(sanitizer.hasId3v2Tag()){
                sanitizer.removeId3v2Tag();
            }

            if(sanitizer.hasCustomTag()){
                sanitizer.removeCustomTag();
            }

            // Only the stripped copy is written here; the source file stays as it was unless
            // overwritefile is set.
            sanitizer.save(outputpath);
           
            initialOption = "correcto";
            
            if(overwritefile){
               
                // When overwriting, the key returned by SystemUtils.replaceFile takes the place of
                // "correcto".
                initialOption = SystemUtils.replaceFile(outputpath,filepath);
            }
        }catch (final FileNotFoundException e) {
            // This handler comes before the general one because FileNotFoundException is a
            // subclass of Exception. The checks run on the source file in a fixed order: missing
            // beats empty, then unreadable, then unwritable, and only then the exception message.
            final File f = new File(filepath);
        	
        	if(!f.exists()){
                initialOption = "ficheroNoExiste";
        	}else{
                if(f.length() == 0){
                	initialOption = "ficheroVacio";
                }else if (!f.canRead()){
                	initialOption = "PermisosLectura";
                }else if (!f.canWrite()){
                	initialOption = "PermisosEscritura";
                }else if(e.getMessage() != null){
                	initialOption = e.getMessage();
                }else{         
                	initialOption = "error";
                }
        	}
        }catch (final Exception e) {
            final File f = new File(filepath);
        
        	if(!f.exists()){
                initialOption = "ficheroNoExiste";
        	}else{
                if(f.length() == 0){
                	initialOption = "ficheroVacio";
                }else if (!f.canRead()){
                	initialOption = "PermisosLectura";
                }else if (!f.canWrite()){
                	initialOption = "PermisosEscritura";
                }else if(e.toString().contains("NullPointerException")){
                	initialOption = "ficheroCorrupto";
                }else if(e.getMessage() != null){
                	initialOption = e.getMessage();
                }else{         
                	initialOption = "error";
                }
        	}
            
        }
        

        return initialOption;
    }
}
