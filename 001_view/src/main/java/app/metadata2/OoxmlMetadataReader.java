/*
 * Reads metadata from an Office Open XML package with Apache POI, opening the package read-only.
 * Core properties supply the descriptive and date fields. Extended properties supply company,
 * template, application, editing time and manager. Custom properties are turned into strings
 * according to which value type each one holds. OfficeBinaryMetadataReader calls this method when
 * POI finds an OOXML file. The error flag is cleared only after every step succeeds; failures set
 * it along with a status key based on the file's state. The package is closed in the finally
 * block, which also returns the result.
 */
package app.metadata2;

import activation.SystemUtils;
import model.DocumentMetadata;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.POIXMLProperties;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;

public final class OoxmlMetadataReader {
    
   /**
    * Read docx metadata
    *
    * @param location
    */
   public static final DocumentMetadata Office2007(final String location) {
       // Kept outside the try so the finally block can close the package on every path.
       OPCPackage openscpackage = null;
       
       final DocumentMetadata result = new DocumentMetadata();
       
       try {
            final File archivoorigen = new File(location);

            // PackageAccess.READ opens the package for reading only, so closing it writes nothing
            // back.
            openscpackage = OPCPackage.open(archivoorigen, PackageAccess.READ);
            final POIXMLProperties poiProperties = new POIXMLProperties(openscpackage);
                        
            final POIXMLProperties.CoreProperties cp = poiProperties.getCoreProperties();
            // Core properties may be absent, in which case none of these fields are set. A null
            // date leaves its field unset rather than storing the text of a null.
            if(cp != null){
            	result.setSubject(cp.getSubject());
                result.setAuthor(cp.getCreator());
                result.setKeywords(cp.getKeywords());
                result.setTitle(cp.getTitle());
                if(cp.getModified()!= null)
                   result.setModificationDate(cp.getModified().toString());
                if(cp.getCreated() != null)
                   result.setCreationDate(cp.getCreated().toString());
                if(cp.getLastPrinted()!= null)
                   result.setLastPrinted(cp.getLastPrinted().toString());
                result.setRevision(cp.getRevision());
                result.setCategory(cp.getCategory());
                result.setComments(cp.getDescription());
                result.setContentStatus(cp.getContentStatus());
                // Last-modified-by is read from the underlying core properties object, and its
                // value is cast to String.
                result.setLastModifiedBy((String) cp.getUnderlyingProperties().getLastModifiedByProperty().getValue());
                result.setContentType(cp.getContentType()); 
            }
            final POIXMLProperties.ExtendedProperties ep = poiProperties.getExtendedProperties();
            result.setCompany(ep.getUnderlyingProperties().getCompany());
            result.setTemplate(ep.getUnderlyingProperties().getTemplate());
            result.setApplication(ep.getUnderlyingProperties().getApplication());
            // Total time is only widened to long here, with no division like the one in the binary
            // reader.
            result.setEditingTime((long)ep.getUnderlyingProperties().getTotalTime());
            result.setManager(ep.getUnderlyingProperties().getManager());
            
            final POIXMLProperties.CustomProperties cuspr = poiProperties.getCustomProperties();  
            
            if(cuspr != null){
                
                // Each custom property is stored under its name, using a string form of whichever
                // value type is set. The if chain stops at the first type that matches. A property
                // whose type is not listed adds no entry, and a repeated name overwrites the
                // earlier value.
                final List<CTProperty> listProperty = cuspr.getUnderlyingProperties().getPropertyList();
                final Map<String,String> customProperties = result.getCustomProperties();
                
                for(CTProperty property: listProperty){
                    
                    if(property.isSetBool()){
                       customProperties.put(property.getName().toString(), String.valueOf(property.getBool()));
                    }else if(property.isSetLpwstr()){
                       customProperties.put(property.getName().toString(), property.getLpwstr());
                    }else if(property.isSetLpstr()){
                        customProperties.put(property.getName().toString(), property.getLpstr());
                    }else if(property.isSetFiletime()){
                        // FILETIME values are formatted through SystemUtils.formatDateTimeAmPm
                        // instead of toString.
                        customProperties.put(property.getName().toString(),SystemUtils.formatDateTimeAmPm(property.getFiletime()));
                    }else if(property.isSetI1()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getI1()));
                    }else if(property.isSetI2()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getI2()));
                    }else if(property.isSetI4()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getI4()));
                    }else if(property.isSetI8()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getI8()));
                    }else if(property.isSetR4()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getR4()));
                    }else if(property.isSetR8()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getR8()));
                    }else if(property.isSetDate()){
                        // Date values use the default toString of the returned date object.
                        customProperties.put(property.getName().toString(), property.getDate().toString());
                    }else if(property.isSetInt()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getInt()));
                    }else if(property.isSetStream()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getStream()));
                    }else if(property.isSetUi1()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getUi1()));
                    }else if(property.isSetUi2()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getUi2()));
                    }else if(property.isSetUi4()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getUi4()));
                    }else if(property.isSetUi8()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getUi8()));
                    }else if(property.isSetUint()){
                        customProperties.put(property.getName().toString(), String.valueOf(property.getUint()));
                    }else if(property.isSetDecimal()){
                        // A null decimal is stored as an empty string so the name still appears.
                        // Otherwise toPlainString turns, for example, 1.5E+3 into "1500".
                        final BigDecimal decimal = property.getDecimal();
                        if(decimal == null){
                            customProperties.put(property.getName().toString(), "");
                        }else{
                            //Elimino la notacion cientifica que le pone getDecimal
                            customProperties.put(property.getName().toString(), decimal.toPlainString().toString());
                        }                        
                        
                    }
                               
                }
                
                result.setCustomProperties(customProperties);
            }
			
			// Reached only when every step above completed without throwing.
			result.setError(false);
			
		}catch(final IllegalStateException ex){
                // IllegalStateException has its own mapping: a missing file, then an unreadable
                // one, otherwise "ficheroNoEncontrado". It never reaches the empty-file or
                // password checks below.
                result.setError(true);
                if(!new File(location).exists()){
                	result.setError("ficheroNoExiste");
                }else if (!new File(location).canRead()){
                	result.setError("PermisosLectura");
                }else{
                	result.setError("ficheroNoEncontrado");
                }
                
       }catch(final Exception ex){
                result.setError(true);
				
				final File f = new File(location);
                
                // The checks run in the same order as in the binary reader: existence, empty size,
                // exception text naming NullPointerException, a password message, readability, and
                // finally "ficheroCorrupto".
                if(!f.exists()){
                	result.setError("ficheroNoExiste");
        		}else{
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
            try{
                // A close failure marks even a successful read as an error with "ficheroCorrupto".
                if(openscpackage != null)openscpackage.close();
            }catch(final Exception ex){
            	result.setError(true);
            	result.setError("ficheroCorrupto");
            }
            // returning here discards any pending exception
            return result;
        }
   }
}
