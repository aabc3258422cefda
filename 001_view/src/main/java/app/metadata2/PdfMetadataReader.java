/*
 * Reads a PDF with the com.lowagie PdfReader and fills a DocumentMetadata from the document
 * catalog and the Info dictionary. The catalog's page layout and page mode names become numeric
 * print and modify levels. The viewer preferences dictionary is probed for the keys in
 * PdfKeys.PERMISSIONS to set flags. Info entries go to the standard fields, or to custom
 * properties when no field matches. Failures become an error flag plus a status key, with known
 * encryption messages reported as "ficheroProtegido". The result is returned from the finally
 * block.
 */
package app.metadata2;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.RandomAccessFileOrArray;
import app.pdf.keys.PdfKeys;
import model.DocumentMetadata;

import java.io.File;
import java.util.Map;

public class PdfMetadataReader {
    
    public static final DocumentMetadata readMetadata(final String location) {
        
        final DocumentMetadata drmetadata = new DocumentMetadata();
        
        PdfReader reader = null;
		
		try {
			// The second argument is the owner password; null supplies none.
			reader = new PdfReader(new RandomAccessFileOrArray(location), null);
			
            final PdfDictionary catalog = reader.getCatalog();
            
            PdfObject pdfObject = null;
            PdfObject pdfEncryption = null;

            // The /PageLayout name maps to print levels 0 to 5, in the order SinglePage,
            // OneColumn, TwoColumnLeft, TwoColumnRight, TwoPageLeft, TwoPageRight. A missing
            // value, a non-name value or any other name leaves setPrintLevel uncalled.
            pdfEncryption = PdfReader.getPdfObject(catalog.get(PdfName.PAGELAYOUT));
            if(pdfEncryption != null){
                if(pdfEncryption.isName()){
                    final PdfName valor = (PdfName)pdfEncryption;
                    if(valor.equals(PdfName.SINGLEPAGE))drmetadata.setPrintLevel(0);
                    if(valor.equals(PdfName.ONECOLUMN))drmetadata.setPrintLevel(1);
                    if(valor.equals(PdfName.TWOCOLUMNLEFT))drmetadata.setPrintLevel(2);
                    if(valor.equals(PdfName.TWOCOLUMNRIGHT))drmetadata.setPrintLevel(3);
                    if(valor.equals(PdfName.TWOPAGELEFT))drmetadata.setPrintLevel(4);
                    if(valor.equals(PdfName.TWOPAGERIGHT))drmetadata.setPrintLevel(5);
                }
            }
            
            PdfObject pdfVersion = null;

            // The /PageMode name maps the same way to modify levels 0 to 5: UseNone, UseOutlines,
            // UseThumbs, FullScreen, UseOC, UseAttachments.
            pdfVersion = PdfReader.getPdfObject(catalog.get(PdfName.PAGEMODE));
            if(pdfVersion != null){
                if(pdfVersion.isName()){
                    final PdfName valor = (PdfName)pdfVersion;
                    if(valor.equals(PdfName.USENONE))drmetadata.setModifyLevel(0);
                    if(valor.equals(PdfName.USEOUTLINES))drmetadata.setModifyLevel(1);
                    if(valor.equals(PdfName.USETHUMBS))drmetadata.setModifyLevel(2);
                    if(valor.equals(PdfName.FULLSCREEN))drmetadata.setModifyLevel(3);
                    if(valor.equals(PdfName.USEOC))drmetadata.setModifyLevel(4);
                    if(valor.equals(PdfName.USEATTACHMENTS))drmetadata.setModifyLevel(5);
                }
            }
            
            PdfObject pdfPermisos = null;
            pdfPermisos = PdfReader.getPdfObject(catalog.get(PdfName.VIEWERPREFERENCES));
            
            if (pdfPermisos != null){
                if(pdfPermisos.isDictionary()){
                    
                    final PdfDictionary perm = (PdfDictionary)pdfPermisos;
                    // Each PdfKeys.PERMISSIONS key present in the viewer preferences sets one flag
                    // to 1, chosen by its index: 0 print, 1 form fill, 2 copy, 4 annotation, 5
                    // assembly. Any other index sets nothing, and absent keys leave their flags
                    // untouched.
                    for(int i=0;i<PdfKeys.PERMISSIONS.length;i++){
                    	
                        if(PdfReader.getPdfObject(perm.get(PdfKeys.PERMISSIONS[i])) != null){
                            
                            if(i==0){
                                drmetadata.setPrintFlag(1);
                            }else if(i==1){
                                drmetadata.setFormFillFlag(1);
                            }else if(i==2){
                                drmetadata.setCopyFlag(1);
                            }else if(i==4){
                               drmetadata.setAnnotationFlag(1);
                            }else if(i==5){
                                drmetadata.setAssemblyFlag(1);
                            }
                        }
                    }
                }
            }
            
            final Map<String,String> info2 = reader.getInfo();
            final Map<String,String> map = drmetadata.getCustomProperties();
            
            // Keys are matched by substring in the order shown, and the first match wins. For
            // example, a key "SubTitle" contains "Title" and sets the title. Keys that match none
            // of the names are kept as custom properties.
            for(final Map.Entry<String, String> entry: info2.entrySet()){
                final String key = entry.getKey();
                final String value = entry.getValue();
                if(key.contains("Title")){
                   drmetadata.setTitle(value.toString());
                }else if (key.contains("Subject")){
                   drmetadata.setSubject(value.toString());
                }else if (key.contains("Author")){
                   drmetadata.setAuthor(value.toString());
                }else if (key.contains("Creator")){
                   drmetadata.setApplication(value.toString());
                }else if (key.contains("Producer")){
                   drmetadata.setProducer(value.toString());
                }else if (key.contains("Keywords")){
                    drmetadata.setKeywords(value.toString());
                }else if (key.contains("CreationDate")){
                    drmetadata.setCreationDate(value.toString());
                }else if (key.contains("ModDate")){
                    drmetadata.setModificationDate(value.toString());
                }else{
                    map.put(key, value.toString());
                }
            }
			
			// The custom property map is set back only when at least one unmatched Info key was
			// found.
			if(!map.isEmpty()){
			   drmetadata.setCustomProperties(map);		
			}
			
			reader.close();
            
        }catch(final Exception ex){
        	drmetadata.setError(true);

            final File f = new File(location);
        	
        	if(!f.exists()){
        		drmetadata.setError("ficheroNoExiste");
        	}else{
                // After the existence and empty-size checks, the exception decides the key. A
                // NullPointerException means corrupt, and any of the three encryption messages
                // means protected. Then readability is checked, and anything else is reported as
                // corrupt.
                if(f.length() == 0){
                	drmetadata.setError("ficheroVacio");
                }else if(ex.toString().contains("NullPointerException")){
                	drmetadata.setError("ficheroCorrupto");
                }else if(ex.getMessage() != null &&
                        (ex.getMessage().contains("PdfReader not opened with owner password") ||
                         ex.getMessage().contains("Unknown encryption type R = 6") ||
                         ex.getMessage().contains("Bad user password"))){
                	drmetadata.setError("ficheroProtegido");        		
                }else if (!f.canRead()){
                	drmetadata.setError("PermisosLectura");
                }else{
                	drmetadata.setError("ficheroCorrupto");
                }        			
        	}

        }finally{
        	
            // Closes the reader on every path. If no reader was created and no error was recorded,
            // the result is still marked as an error with "ficheroProtegido".
            if(reader != null){
                reader.close();
            }else if(!drmetadata.hasError()){
            	drmetadata.setError(true);
            	drmetadata.setError("ficheroProtegido");
            }
            // returning here discards any pending exception
            return drmetadata;
        }
    }
}
