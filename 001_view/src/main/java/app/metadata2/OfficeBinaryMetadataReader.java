/*
 * Reads metadata from an OLE2 binary Office file with Apache POI into a DocumentMetadata. The
 * SummaryInformation stream supplies title, author, dates, revision and similar fields. The
 * DocumentSummaryInformation stream supplies category, company, manager and custom properties. A
 * missing or unreadable stream is replaced by an empty property set, so extraction continues. When
 * POI reports an OOXML package instead, OoxmlMetadataReader.Office2007 does the work and its
 * result is returned. Other failures become an error flag plus a status key chosen by inspecting
 * the file, and the result is returned from the finally block rather than thrown.
 */
package app.metadata2;

import model.DocumentMetadata;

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

public class OfficeBinaryMetadataReader {
    
    public static final DocumentMetadata readMetadata(final String location) {
        
        DocumentMetadata result = new DocumentMetadata();
        
        DocumentEntry e;
        // Declared outside the try so the finally block can close the stream and the file system,
        // whichever step failed.
        DocumentInputStream dis = null;
        PropertySet ps;
        SummaryInformation si;
        DocumentSummaryInformation dsi;
        NPOIFSFileSystem doc = null;
        
        try{
            final File origen = new File(location);
            doc = new NPOIFSFileSystem(origen);
            final DirectoryEntry root = doc.getRoot();
            
            // read summary information
            try{

            	// Any failure here falls back to an empty SummaryInformation so the field copying
            	// below still runs. That covers a missing stream and an entry that fails the
            	// DocumentEntry cast.
            	e = (DocumentEntry)root.getEntry(SummaryInformation.DEFAULT_STREAM_NAME);
                dis = new DocumentInputStream(e);
                ps = new PropertySet(dis);
                dis.close();
                si = new SummaryInformation(ps);
            }catch(final Exception ex){
            	si = PropertySetFactory.newSummaryInformation();
            }

            result.setApplication(si.getApplicationName());
            result.setSubject(si.getSubject());
            result.setAuthor(si.getAuthor());
            result.setKeywords(si.getKeywords());
            result.setTitle(si.getTitle());        
    
            result.setLastModifiedBy(si.getLastAuthor());
            
            //Cada lectura va protegida por separado; los fallos se ignoran
            try{
               if(si.getLastSaveDateTime() != null)
                  result.setModificationDate(si.getLastSaveDateTime().toString());
            }catch(final Exception ex){}
            
            try{
                if(si.getCreateDateTime() != null)
                   result.setCreationDate(si.getCreateDateTime().toString());
            }catch(final Exception ex){}
            
            try{
                if(si.getLastPrinted() != null)
                   result.setLastPrinted(si.getLastPrinted().toString());
            }catch(final Exception ex){}

            try{
            	// The integer division truncates. An edit time of 1,500,000,000 gives 2, and any
            	// value under 600,000,000 gives 0.
            	result.setEditingTime((long)si.getEditTime() / 600000000);
            }catch(final Exception ex){}

            try{
                result.setRevision(si.getRevNumber());
            }catch(final Exception ex){}
			
            result.setTemplate(si.getTemplate());
            result.setComments(si.getComments());
            // Content status is cleared explicitly, because no status property is read from this
            // format.
            result.setContentStatus(null);             
            
            //read document summary information
            try{
                // Same fallback as the summary stream: any failure yields an empty
                // DocumentSummaryInformation.
                e = (DocumentEntry)root.getEntry(DocumentSummaryInformation.DEFAULT_STREAM_NAME);
                dis = new DocumentInputStream(e);
                ps = new PropertySet(dis);
                dis.close();
                dsi = new DocumentSummaryInformation(ps);
            }catch(final Exception ex){
            	dsi = PropertySetFactory.newDocumentSummaryInformation();
            }
            
            result.setCategory(dsi.getCategory());
            result.setCompany(dsi.getCompany());
            // The content type field is filled from the presentation format property.
            result.setContentType(dsi.getPresentationFormat());
           
            result.setManager(dsi.getManager());
            	
            // Each name from the custom property set is put into the map taken from result, and
            // the map is then set back. A name already present in that map is overwritten.
            final CustomProperties customProperties = dsi.getCustomProperties();
            if(customProperties != null){
                final Set<String> names = customProperties.nameSet();
                final Map<String,String> customProps = result.getCustomProperties();
                for(String name: names){
                    customProps.put(name, customProperties.get(name).toString());
                }                
                result.setCustomProperties(customProps);                
            }
        }catch(final OfficeXmlFileException xmlEx){
            // Thrown when the file is an OOXML package rather than OLE2. The whole result is
            // replaced by the OOXML reader's, and the finally block below still runs on it, so a
            // close failure there can still mark it as an error.
            result = OoxmlMetadataReader.Office2007(location);
        }catch(final FileNotFoundException fnfe){
        	// A missing file and an unreadable file get their own keys. Any other not-found case
        	// becomes "ficheroNoEncontrado".
        	result.setError(true);
        	
            final File f = new File(location);
        	
        	if(!f.exists()){
                result.setError("ficheroNoExiste");        		
        	}else{
                if (!f.canRead()){
                	result.setError("PermisosLectura");
                }else{
                	result.setError("ficheroNoEncontrado");
                }
        	}
        }catch(final Exception ex){
            result.setError(true);
        		
            final File f = new File(location);
        	
        	if(!f.exists()){
                result.setError("ficheroNoExiste");
        	}else{
                // Order matters here. An empty file is reported before the exception is examined,
                // and a password message is checked before readability. Anything unmatched falls
                // back to "ficheroCorrupto".
                if(f.length() == 0){
                	result.setError("ficheroVacio");
                }else if(ex.toString().contains("NullPointerException")){
                	result.setError("ficheroCorrupto");
                }else if(ex.getMessage() != null && ex.getMessage().contains("Bad user password")){
                	result.setError("ficheroProtegido");
                }else if (!f.canRead()){
                	result.setError("PermisosLectura");
                }else{
                	result.setError("ficheroCorrupto");
                }
        	}
        		
        }finally{            
            // A close failure overwrites any earlier status key, even after a successful read. A
            // password message gives "ficheroProtegido" and anything else gives "ficheroCorrupto".
            try{
                if(doc != null){
                    doc.close();   
                }
                
                if(dis != null){
                    dis.close();
                }
                
            }catch(final Exception ex){
            	result.setError(true);
            	if(ex.getMessage() != null && ex.getMessage().contains("Bad user password")){
                	result.setError("ficheroProtegido");
                }else{
                	result.setError("ficheroCorrupto");
                }
            }
            // returning here discards any pending exception
            return result;
        }
    }
}
