package app.metadata2;

import B.FB;
import B.FF;
import B.TZ;
import B.XB;
import B.XC;
import app.pdf.keys.PdfKeys;
import model.DocumentMetadata;

import java.io.File;
import java.util.Map;

/**
 * Reads encryption type, version, permissions and info dictionary entries from a PDF.
 */
public class PdfMetadataReader {
    
    public static final DocumentMetadata readMetadata(final String location) {
        
        final DocumentMetadata drmetadata = new DocumentMetadata();
        
        XB reader = null;
		
		try {
			reader = new XB(new FF(location), null);
			
            // Encryption, version and permission values are all looked up in this one dictionary.
            final TZ catalog = reader.C();
            
            FB pdfObject = null;
            FB pdfEncryption = null;

            pdfEncryption = XB.I(catalog.get(XC.hJ));
            if(pdfEncryption != null){
                if(pdfEncryption.P()){
                    final XC valor = (XC)pdfEncryption;
                    // Only the listed names produce codes 0 to 5; any other name leaves the
                    // encryption type unset.
                    if(valor.equals(XC.aA))drmetadata.setPrintLevel(0);
                    if(valor.equals(XC.TJ))drmetadata.setPrintLevel(1);
                    if(valor.equals(XC.xE))drmetadata.setPrintLevel(2);
                    if(valor.equals(XC.yE))drmetadata.setPrintLevel(3);
                    if(valor.equals(XC.IG))drmetadata.setPrintLevel(4);
                    if(valor.equals(XC.ZG))drmetadata.setPrintLevel(5);
                }
            }
            
            FB pdfVersion = null;

            pdfVersion = XB.I(catalog.get(XC.kJ));
            if(pdfVersion != null){
                if(pdfVersion.P()){
                    final XC valor = (XC)pdfVersion;
                    if(valor.equals(XC.OG))drmetadata.setModifyLevel(0);
                    if(valor.equals(XC.QG))drmetadata.setModifyLevel(1);
                    if(valor.equals(XC.VG))drmetadata.setModifyLevel(2);
                    if(valor.equals(XC.eB))drmetadata.setModifyLevel(3);
                    if(valor.equals(XC.PG))drmetadata.setModifyLevel(4);
                    if(valor.equals(XC.NG))drmetadata.setModifyLevel(5);
                }
            }
            
            FB pdfPermisos = null;
            pdfPermisos = XB.I(catalog.get(XC.jG));
            
            if (pdfPermisos != null){
                if(pdfPermisos.R()){
                    
                    final TZ perm = (TZ)pdfPermisos;
                    // The permission index picks the flag to set, and index 3 has no flag
                    // assigned, so it is ignored.
                    for(int i=0;i<PdfKeys.PERMISSIONS.length;i++){
                    	
                        if(XB.I(perm.get(PdfKeys.PERMISSIONS[i])) != null){
                            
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
            
            final Map<String,String> info2 = reader.B();
            final Map<String,String> map = drmetadata.getCustomProperties();
            
            for(final Map.Entry<String, String> entry: info2.entrySet()){
                final String key = entry.getKey();
                final String value = entry.getValue();
                // Keys are matched by substring, in this order, so a key that contains more than
                // one name goes to the first one matched.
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
			
			// Custom properties are set back only when at least one unrecognized key was found.
			if(!map.isEmpty()){
			   drmetadata.setCustomProperties(map);		
			}
			
			// The reader is closed here and again in the finally block, so closing must tolerate
			// being called twice.
			reader.L();
            
        }catch(final Exception ex){
        	drmetadata.setError(true);

            final File f = new File(location);
        	
        	if(!f.exists()){
        		drmetadata.setError("ficheroNoExiste");
        	}else{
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
        	
            if(reader != null){
                reader.L();
            }else if(!drmetadata.hasMetadata()){
            	drmetadata.setError(true);
            	drmetadata.setError("ficheroProtegido");
            }
            // returning here discards any pending exception
            return drmetadata;
        }
    }
}
