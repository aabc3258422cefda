package app.metadata;

import activation.SystemUtils;

import app.metadata2.OfficeBinaryMetadataReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.BufferedInputStream;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySet;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import view.MetaCleanMain;

/**
 * Escribe metadatos en documentos Office binarios (OLE2) mediante POIFS/HPSF.
 */
public class DocumentMetadataWriter 
{
	
    /**
     * Sobrescribe los metadatos existentes en un documento Office binario.
     * 
     * @param filePath  La ruta absoluta del documento original a modificar.
     * @param outputPath La ruta donde se guardará el documento resultante.
     * @param metadata  El POJO con los nuevos metadatos a inyectar.
     */
    public final static String writeMetadata(String filePath, String outputPath, model.DocumentMetadata metadata, boolean overwrite) 
    {
    	String errorMessage = "NoInicializado";
    	InputStream inputStream = null;
    	POIFSFileSystem fileSystem = null;
    	DocumentInputStream docStream = null;
    	PropertySet propertySet = null;
    	OutputStream out = null;
    	String wordCOMResult="";
    	String result="correcto";
    	File jobFile = null;

    	String extension = FilenameUtils.getExtension(filePath).toLowerCase();
    	
		try
		{
			if (!(new File(MetaCleanMain.tempZipPath)).exists())
				(new File(MetaCleanMain.tempZipPath)).mkdirs();
			
	        // Open the document with POI
			inputStream = new FileInputStream(new File(filePath));

			if (!inputStream.markSupported()) {
				inputStream = new BufferedInputStream(inputStream);
	        }
						
	        if (!POIFSFileSystem.hasPOIFSHeader(inputStream)) {
	        	inputStream.close();
	            throw new OfficeXmlFileException("");
	        }
	        
			fileSystem = new POIFSFileSystem(inputStream);
    		
			inputStream.close();
			
			if (SystemUtils.isWindows())
				if (MetaCleanMain.licenseManager.isOffice97Purge() && MetaCleanMain.licenseManager.isFeatureAllowed() && (extension.startsWith("do") || extension.startsWith("xl")))
				{
					if (!overwrite) //work on temp document
					{
						String docConverterPath = MetaCleanMain.tempZipPath+File.separator+(new File(filePath)).getName();
			    		jobFile = new File(docConverterPath);
			    		
			    		
						String convertResult = SystemUtils.copyFileReplace(new File(filePath), jobFile);
						
						if (convertResult.contains("correcto"))
							filePath = MetaCleanMain.tempZipPath+File.separator+(new File(filePath)).getName();
					}

	    			if (metadata.isAppendMode())
	    			{
	    				errorMessage = append (filePath, outputPath, metadata, overwrite);
	    				return errorMessage;
	    			}
	    			else
	    			{
	    				wordCOMResult = SystemUtils.runOfficeToolCheck(filePath, outputPath);
					
	    				if (wordCOMResult.startsWith("Error:"))
	    					MetaCleanMain.licenseManager.setFeatureAllowed(false);
	    										
	    				if (wordCOMResult.contentEquals("ficheroAbierto") || wordCOMResult.contentEquals("ficheroNoExiste"))
	    				{
	    					errorMessage = wordCOMResult;
	    					return errorMessage;
	    				}
	    			}
				} 
			
	        DirectoryEntry root = fileSystem.getRoot ();
    		SummaryInformation summaryInformation=null;
    		
    		
    		// ==========================================
	        // 1. MODIFICAR SUMMARY INFORMATION
	        // ==========================================
	        // write abstract information
    		try
	        {
		        DocumentEntry dentry = (DocumentEntry) root.getEntry ("\u0005SummaryInformation");
	    	   
		           docStream = new DocumentInputStream(dentry);
		           propertySet = new PropertySet(docStream);
		           docStream.close();
		           summaryInformation = new SummaryInformation(propertySet);
	        }
	        catch (Exception ex)
	        {
	           summaryInformation = PropertySetFactory.newSummaryInformation(); 
	        }
		   
		   if (metadata.getAuthor() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getAuthor().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getAuthor()!=null && ! summaryInformation.getAuthor().isEmpty())
					   newValue = summaryInformation.getAuthor()+" "+metadata.getAuthor().substring(9, metadata.getAuthor().length());
				   else
					   newValue = metadata.getAuthor().substring(9, metadata.getAuthor().length());
			   }
			   else if (metadata.getAuthor().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getAuthor()!=null && ! summaryInformation.getAuthor().isEmpty())
					   newValue = metadata.getAuthor().substring(10, metadata.getAuthor().length())+" "+summaryInformation.getAuthor();
				   else
					   newValue = metadata.getAuthor().substring(10, metadata.getAuthor().length());
			   }
			   else
			   {
				   newValue = metadata.getAuthor();
			   }
			   
			   summaryInformation.setAuthor(newValue);
		   }
		   
		   if (metadata.getKeywords() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getKeywords().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getKeywords()!=null && ! summaryInformation.getKeywords().isEmpty())
					   newValue = summaryInformation.getKeywords()+" "+metadata.getKeywords().substring(9, metadata.getKeywords().length());
				   else
					   newValue = metadata.getKeywords().substring(9, metadata.getKeywords().length());
			   }
			   else if (metadata.getKeywords().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getKeywords()!=null && ! summaryInformation.getKeywords().isEmpty())
					   newValue = metadata.getKeywords().substring(10, metadata.getKeywords().length())+" "+summaryInformation.getKeywords();
				   else
					   newValue = metadata.getKeywords().substring(10, metadata.getKeywords().length());
			   }
			   else
			   {
				   newValue = metadata.getKeywords();
			   }
			   
			   summaryInformation.setKeywords(newValue);
		   }
		   
		   if (metadata.getSubject() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getSubject().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getSubject()!=null && ! summaryInformation.getSubject().isEmpty())
					   newValue = summaryInformation.getSubject()+" "+metadata.getSubject().substring(9, metadata.getSubject().length());
				   else
					   newValue = metadata.getSubject().substring(9, metadata.getSubject().length());
			   }
			   else if (metadata.getSubject().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getSubject()!=null && ! summaryInformation.getSubject().isEmpty())
					   newValue = metadata.getSubject().substring(10, metadata.getSubject().length())+" "+summaryInformation.getSubject();
				   else
					   newValue = metadata.getSubject().substring(10, metadata.getSubject().length());
			   }
			   else
			   {
				   newValue = metadata.getSubject();
			   }
			   
			   summaryInformation.setSubject(newValue);
		   }
		   
		   if (metadata.getTitle() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getTitle().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getTitle()!=null && ! summaryInformation.getTitle().isEmpty())
					   newValue = summaryInformation.getTitle()+" "+metadata.getTitle().substring(9, metadata.getTitle().length());
				   else
					   newValue = metadata.getTitle().substring(9, metadata.getTitle().length());
			   }
			   else if (metadata.getTitle().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getTitle()!=null && ! summaryInformation.getTitle().isEmpty())
					   newValue = metadata.getTitle().substring(10, metadata.getTitle().length())+" "+summaryInformation.getTitle();
				   else
					   newValue = metadata.getTitle().substring(10, metadata.getTitle().length());
			   }
			   else
			   {
				   newValue = metadata.getTitle();
			   }
			   
			   summaryInformation.setTitle(newValue);
		   }
		   
		   if (metadata.getLastModifiedBy() != null) 
		   {			   
			   String newValue="";
			   
			   if (metadata.getLastModifiedBy().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getLastAuthor()!=null && ! summaryInformation.getLastAuthor().isEmpty())
					   newValue = summaryInformation.getLastAuthor()+" "+metadata.getLastModifiedBy().substring(9, metadata.getLastModifiedBy().length());
				   else
					   newValue = metadata.getLastModifiedBy().substring(9, metadata.getLastModifiedBy().length());
			   }
			   else if (metadata.getLastModifiedBy().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getLastAuthor()!=null && ! summaryInformation.getLastAuthor().isEmpty())
					   newValue = metadata.getLastModifiedBy().substring(10, metadata.getLastModifiedBy().length())+" "+summaryInformation.getLastAuthor();
				   else
					   newValue = metadata.getLastModifiedBy().substring(10, metadata.getLastModifiedBy().length());
			   }
			   else
			   {
				   newValue = metadata.getLastModifiedBy();
			   }

			   summaryInformation.setLastAuthor(newValue);
		   }
		   
		   if (metadata.getComments() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getComments().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getComments()!=null && ! summaryInformation.getComments().isEmpty())
					   newValue = summaryInformation.getComments()+" "+metadata.getComments().substring(9, metadata.getComments().length());
				   else
					   newValue = metadata.getComments().substring(9, metadata.getComments().length());
			   }
			   else if (metadata.getComments().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getComments()!=null && ! summaryInformation.getComments().isEmpty())
					   newValue = metadata.getComments().substring(10, metadata.getComments().length())+" "+summaryInformation.getComments();
				   else
					   newValue = metadata.getComments().substring(10, metadata.getComments().length());
			   }
			   else
			   {
				   newValue = metadata.getComments();
			   }
			   
			   summaryInformation.setComments(newValue);
		   }
		   
		   if (metadata.getRevision() != null) 
		   {
			   summaryInformation.setRevNumber(metadata.getRevision());
		   }
		   
		   if (metadata.getEditingTime() >= 0) 
		   {
			   //minutes to 100-nanosecond units
			   summaryInformation.setEditTime(metadata.getEditingTime()*10*60*1000*1000l);
		   }
		   
		   if (metadata.getTemplate() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getTemplate().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getTemplate()!=null && ! summaryInformation.getTemplate().isEmpty())
					   newValue = summaryInformation.getTemplate()+" "+metadata.getTemplate().substring(9, metadata.getTemplate().length());
				   else
					   newValue = metadata.getTemplate().substring(9, metadata.getTemplate().length());
			   }
			   else if (metadata.getTemplate().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getTemplate()!=null && ! summaryInformation.getTemplate().isEmpty())
					   newValue = metadata.getTemplate().substring(10, metadata.getTemplate().length())+" "+summaryInformation.getTemplate();
				   else
					   newValue = metadata.getTemplate().substring(10, metadata.getTemplate().length());
			   }
			   else
			   {
				   newValue = metadata.getTemplate();
			   }
			   
			   summaryInformation.setTemplate(newValue);
		   }
		   
		   
		   if (metadata.getCreationDate() != null) 
		   {
			   if (metadata.getCreationDate().isEmpty())
				   summaryInformation.removeCreateDateTime();
			   else
				   summaryInformation.setCreateDateTime(SystemUtils.parseDefaultDate(metadata.getCreationDate()).getTime());
		   }
		   
		   if (metadata.getModificationDate() != null) 
		   {
			   if (metadata.getModificationDate().isEmpty())
				   summaryInformation.removeLastSaveDateTime();
			   else
				   summaryInformation.setLastSaveDateTime(SystemUtils.parseDefaultDate(metadata.getModificationDate()).getTime());
		   }
		   
		   
		   if (metadata.getLastPrinted() != null) 
		   {
			   if (metadata.getLastPrinted().isEmpty())
				   summaryInformation.removeLastPrinted();
			   else
				   summaryInformation.setLastPrinted(SystemUtils.parseDefaultDate(metadata.getLastPrinted()).getTime());
		   }
		   
		   
		   if (MetaCleanMain.licenseManager.isEnabled())
		   {
			   summaryInformation.setApplicationName("Developed by MetaClean (www.vendor.example) -Trial License-");
		   }
		   else
		   {
			   if (metadata.getApplication() != null) 
			   {
				   String newValue="";
				   
				   if (metadata.getApplication().startsWith("xvfAppend"))
				   {
					   if (summaryInformation.getApplicationName()!=null && ! summaryInformation.getApplicationName().isEmpty())
						   newValue = summaryInformation.getApplicationName()+" "+metadata.getApplication().substring(9, metadata.getApplication().length());
					   else
						   newValue = metadata.getApplication().substring(9, metadata.getApplication().length());
				   }
				   else if (metadata.getApplication().startsWith("xvfPrepend"))
				   {
					   if (summaryInformation.getApplicationName()!=null && ! summaryInformation.getApplicationName().isEmpty())
						   newValue = metadata.getApplication().substring(10, metadata.getApplication().length())+" "+summaryInformation.getApplicationName();
					   else
						   newValue = metadata.getApplication().substring(10, metadata.getApplication().length());
				   }
				   else
				   {
					   newValue = metadata.getApplication();
				   }
				   
				   summaryInformation.setApplicationName(newValue);
			   }
		   }
		   
           // ==========================================
	       // 2. MODIFICAR DOCUMENT SUMMARY INFORMATION
	       // ==========================================
		   DocumentSummaryInformation docSummaryInfo = null;

	        // write advanced information in docSummaryInfo
	        try
	        {
		        DocumentEntry dentry = (DocumentEntry) root.getEntry ("\u0005DocumentSummaryInformation");
	    	   
		           docStream = new DocumentInputStream(dentry);
		           propertySet = new PropertySet(docStream);
		           docStream.close();
		           docSummaryInfo = new DocumentSummaryInformation(propertySet);
	        }
	        catch (Exception ex)
	        {
	           docSummaryInfo = PropertySetFactory.newDocumentSummaryInformation(); 
	        }
		   
		   if (metadata.getCategory() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getCategory().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getCategory()!=null && ! docSummaryInfo.getCategory().isEmpty())
					   newValue = docSummaryInfo.getCategory()+" "+metadata.getCategory().substring(9, metadata.getCategory().length());
				   else
					   newValue = metadata.getCategory().substring(9, metadata.getCategory().length());
			   }
			   else if (metadata.getCategory().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getCategory()!=null && ! docSummaryInfo.getCategory().isEmpty())
					   newValue = metadata.getCategory().substring(10, metadata.getCategory().length())+" "+docSummaryInfo.getCategory();
				   else
					   newValue = metadata.getCategory().substring(10, metadata.getCategory().length());
			   }
			   else
			   {
				   newValue = metadata.getCategory();
			   }
			   
			   docSummaryInfo.setCategory(newValue);
		   }
		   
		   if (metadata.getCompany() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getCompany().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getCompany()!=null && ! docSummaryInfo.getCompany().isEmpty())
					   newValue = docSummaryInfo.getCompany()+" "+metadata.getCompany().substring(9, metadata.getCompany().length());
				   else
					   newValue = metadata.getCompany().substring(9, metadata.getCompany().length());
			   }
			   else if (metadata.getCompany().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getCompany()!=null && ! docSummaryInfo.getCompany().isEmpty())
					   newValue = metadata.getCompany().substring(10, metadata.getCompany().length())+" "+docSummaryInfo.getCompany();
				   else
					   newValue = metadata.getCompany().substring(10, metadata.getCompany().length());
			   }
			   else
			   {
				   newValue = metadata.getCompany();
			   }
			   
			   docSummaryInfo.setCompany(newValue);
		   }
		   
		   if (metadata.getManager() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getManager().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getManager()!=null && ! docSummaryInfo.getManager().isEmpty())
					   newValue = docSummaryInfo.getManager()+" "+metadata.getManager().substring(9, metadata.getManager().length());
				   else
					   newValue = metadata.getManager().substring(9, metadata.getManager().length());
			   }
			   else if (metadata.getManager().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getManager()!=null && ! docSummaryInfo.getManager().isEmpty())
					   newValue = metadata.getManager().substring(10, metadata.getManager().length())+" "+docSummaryInfo.getManager();
				   else
					   newValue = metadata.getManager().substring(10, metadata.getManager().length());
			   }
			   else
			   {
				   newValue = metadata.getManager();
			   }
			   
			   docSummaryInfo.setManager(newValue);
		   }
		   
		   if (metadata.getContentType() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getContentType().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getPresentationFormat()!=null && ! docSummaryInfo.getPresentationFormat().isEmpty())
					   newValue = docSummaryInfo.getPresentationFormat()+" "+metadata.getContentType().substring(9, metadata.getContentType().length());
				   else
					   newValue = metadata.getContentType().substring(9, metadata.getContentType().length());
			   }
			   else if (metadata.getContentType().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getPresentationFormat()!=null && ! docSummaryInfo.getPresentationFormat().isEmpty())
					   newValue = metadata.getContentType().substring(10, metadata.getContentType().length())+" "+docSummaryInfo.getPresentationFormat();
				   else
					   newValue = metadata.getContentType().substring(10, metadata.getContentType().length());
			   }
			   else
			   {
				   newValue = metadata.getContentType();
			   }
			   docSummaryInfo.setPresentationFormat(newValue);
		   }
		   
		   if (metadata.getCustomProperties() != null)
		   {
			   CustomProperties customProps = docSummaryInfo.getCustomProperties();
			   
			   if (customProps==null)
				   customProps = new CustomProperties();
			   
			   customProps.clear();
			   
			   if (! metadata.getCustomProperties().isEmpty())
			   {
				   for (Map.Entry<String,String> entrada : metadata.getCustomProperties().entrySet()) {
					   customProps.put(entrada.getKey(), entrada.getValue());
			       }
			   }
		       
			   // POI 3.17 can't write back an emptied set: the custom properties are removed instead.
			   if (customProps.isEmpty() && docSummaryInfo.getSectionCount() > 1)
				   docSummaryInfo.removeCustomProperties();
			   else
				   docSummaryInfo.setCustomProperties(customProps);
		   }

           // Save both summary informations
           String savePath = "\u0005DocumentSummaryInformation";
           
           docSummaryInfo.write(root, savePath);

           savePath = "\u0005SummaryInformation";
           
           summaryInformation.write(root, savePath);

           out = new FileOutputStream(outputPath);
           fileSystem.writeFilesystem(out);
           out.close();
           
           errorMessage="correcto";
           
           if (!(metadata.getCreationDate()!=null && !metadata.getCreationDate().isEmpty()) || !(metadata.getModificationDate()!=null && !metadata.getModificationDate().isEmpty()))
           {
        	   //If, at the end, some of these values is null, takeover from where we were previously
        	   BasicFileAttributes attrs = java.nio.file.Files.readAttributes(java.nio.file.Paths.get(filePath), BasicFileAttributes.class);
        	   metadata.setCreationTime(attrs.creationTime());
        	   metadata.setModifiedTime(attrs.lastModifiedTime());
           }
           
           if (overwrite)
        	   {
        	   		errorMessage = SystemUtils.replaceFile(outputPath, filePath);
        		   
        	   		if (errorMessage.contentEquals("correcto"))
        	   		{
        	   			SystemUtils.setFileTimesFromConfig(metadata, filePath);
        	   		}
        	   }
           else if (errorMessage.contentEquals("correcto"))
        	   {
        	   		SystemUtils.setFileTimesFromConfig(metadata, outputPath);
        	   		if (jobFile != null)
        	   			FileUtils.forceDelete(jobFile);
        	   }
           
		   }
		   catch (OfficeXmlFileException ex)
		   {
			   if (ex.getMessage()!=null)
				   errorMessage=ex.getMessage();

			   File file = new File (filePath);
					
			   if (out!=null)
			   {
				   out.close();

				   File newFile = new File (outputPath);

				   if (!file.getAbsolutePath().contentEquals(newFile.getAbsolutePath()))
					   FileUtils.forceDelete(newFile);
			   }
				
			   //not an OLE2 document: hand it over to the other writer
			   errorMessage = OfficeMetadataWriter.applyMetadata(filePath, outputPath, metadata, overwrite);
		   }
		   catch (FileNotFoundException ex)
		   {
			   if (ex.getMessage()!=null)
				   errorMessage=ex.getMessage();

			   File file = new File (filePath);
					
			   if (out!=null)
			   {
				   out.close();

				   File newFile = new File (outputPath);

				   if (!file.getAbsolutePath().contentEquals(newFile.getAbsolutePath()))
					   FileUtils.forceDelete(newFile);
			   }
			   
			   if (!file.exists())
				   errorMessage = "ficheroNoExiste";
			   else if (!file.canRead())
				   errorMessage = "PermisosLectura";
			   else if (!file.canWrite())
				   errorMessage = "PermisosEscritura";
			   }
		   catch (Exception ex)
		   {
			   if (ex.getMessage()!=null)
				   errorMessage=ex.getMessage();
			   
			   File file = new File (filePath);
					
			   if (out!=null)
			   {
				   out.close();

				   File newFile = new File (outputPath);

				   if (!file.getAbsolutePath().contentEquals(newFile.getAbsolutePath()))
					   FileUtils.forceDelete(newFile);
			   }
			   
			   if (!file.exists())
				   errorMessage = "ficheroNoExiste";
	           else if (file.length()==0)
				   errorMessage = "ficheroVacio";
			   else if (!file.canRead())
				   errorMessage = "PermisosLectura";
			   else if (!file.canWrite())
				   errorMessage = "PermisosEscritura"; 
			   else if (ex.toString().contains("NullPointerException"))
				   errorMessage = "ficheroCorrupto";
			   else if (ex.getMessage()!=null)
				   errorMessage=ex.getMessage();
			   else
				   errorMessage = "error";
			}
    	finally 
        {
    		try
    		{
    		   if (inputStream != null) {
					inputStream.close();
			   }
    		   
    		   if (docStream != null) {
				   docStream.close();
    		   }
		   
			   if (out != null) {
				   out.close();
	           }
    		}
    		catch (Exception e)
    		{
    			if (e.getMessage()!=null)
    				errorMessage = e.getMessage();
    			else
    				errorMessage = "error";
    		}

    		// the status reached so far is returned even if an error handler failed
    		return errorMessage;
        }
    }
	
	
public final static String append(String filePath, String outputPath, model.DocumentMetadata metadata, boolean overwrite)
{
	String errorMessage = "NoInicializado";
	InputStream inputStream = null;
	POIFSFileSystem fileSystem = null;
	DocumentInputStream docStream = null;
	PropertySet propertySet = null;
	OutputStream out = null;
	String wordCOMResult="";
	String result="correcto";
	model.DocumentMetadata oldMetadata = new model.DocumentMetadata();

	oldMetadata = OfficeBinaryMetadataReader.readMetadata(filePath);
    
	wordCOMResult = SystemUtils.runOfficeToolCheck(filePath, outputPath);
	
	if (wordCOMResult.toLowerCase().contains("system.nullreferenceexception"))
		MetaCleanMain.licenseManager.setFeatureAllowed(false);

	try
	{
		if (wordCOMResult.contentEquals("ficheroAbierto") || wordCOMResult.contentEquals("ficheroProtegido") ||
				 wordCOMResult.contentEquals("ficheroNoExiste") || wordCOMResult.contentEquals("PermisosEscritura"))
		{
			errorMessage = wordCOMResult;
		}
		else
		{

		// Open the document with POI
		inputStream = new FileInputStream(new File(filePath));
		fileSystem = new POIFSFileSystem(inputStream);
		inputStream.close();

				

        DirectoryEntry root = fileSystem.getRoot ();
 		SummaryInformation summaryInformation=null;
 		
 		
 		// ==========================================
        // 1. MODIFICAR SUMMARY INFORMATION
        // ==========================================
        // write abstract information
 		try
        {
	        DocumentEntry dentry = (DocumentEntry) root.getEntry ("\u0005SummaryInformation");
    	   
	           docStream = new DocumentInputStream(dentry);
	           propertySet = new PropertySet(docStream);
	           docStream.close();
	           summaryInformation = new SummaryInformation(propertySet);
        }
        catch (Exception ex)
        {
           summaryInformation = PropertySetFactory.newSummaryInformation(); 
        }
	   
	   if (metadata.getAuthor() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getAuthor().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getAuthor()!=null && ! oldMetadata.getAuthor().isEmpty())
				   newValue = oldMetadata.getAuthor()+" "+metadata.getAuthor().substring(9, metadata.getAuthor().length());
			   else
				   newValue = metadata.getAuthor().substring(9, metadata.getAuthor().length());
		   }
		   else if (metadata.getAuthor().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getAuthor()!=null && ! oldMetadata.getAuthor().isEmpty())
				   newValue = metadata.getAuthor().substring(10, metadata.getAuthor().length())+" "+oldMetadata.getAuthor();
			   else
				   newValue = metadata.getAuthor().substring(10, metadata.getAuthor().length());
		   }
		   else
		   {
			   newValue = metadata.getAuthor();
		   }
		   
		   summaryInformation.setAuthor(newValue);
	   }
	   
	   if (metadata.getKeywords() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getKeywords().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getKeywords()!=null && ! oldMetadata.getKeywords().isEmpty())
				   newValue = oldMetadata.getKeywords()+" "+metadata.getKeywords().substring(9, metadata.getKeywords().length());
			   else
				   newValue = metadata.getKeywords().substring(9, metadata.getKeywords().length());
		   }
		   else if (metadata.getKeywords().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getKeywords()!=null && ! oldMetadata.getKeywords().isEmpty())
				   newValue = metadata.getKeywords().substring(10, metadata.getKeywords().length())+" "+oldMetadata.getKeywords();
			   else
				   newValue = metadata.getKeywords().substring(10, metadata.getKeywords().length());
		   }
		   else
		   {
			   newValue = metadata.getKeywords();
		   }
		   
		   summaryInformation.setKeywords(newValue);
	   }
	   
	   if (metadata.getSubject() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getSubject().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getSubject()!=null && ! oldMetadata.getSubject().isEmpty())
				   newValue = oldMetadata.getSubject()+" "+metadata.getSubject().substring(9, metadata.getSubject().length());
			   else
				   newValue = metadata.getSubject().substring(9, metadata.getSubject().length());
		   }
		   else if (metadata.getSubject().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getSubject()!=null && ! oldMetadata.getSubject().isEmpty())
				   newValue = metadata.getSubject().substring(10, metadata.getSubject().length())+" "+oldMetadata.getSubject();
			   else
				   newValue = metadata.getSubject().substring(10, metadata.getSubject().length());
		   }
		   else
		   {
			   newValue = metadata.getSubject();
		   }
		   
		   summaryInformation.setSubject(newValue);
	   }
	   
	   if (metadata.getTitle() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getTitle().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getTitle()!=null && ! oldMetadata.getTitle().isEmpty())
				   newValue = oldMetadata.getTitle()+" "+metadata.getTitle().substring(9, metadata.getTitle().length());
			   else
				   newValue = metadata.getTitle().substring(9, metadata.getTitle().length());
		   }
		   else if (metadata.getTitle().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getTitle()!=null && ! oldMetadata.getTitle().isEmpty())
				   newValue = metadata.getTitle().substring(10, metadata.getTitle().length())+" "+oldMetadata.getTitle();
			   else
				   newValue = metadata.getTitle().substring(10, metadata.getTitle().length());
		   }
		   else
		   {
			   newValue = metadata.getTitle();
		   }
		   
		   summaryInformation.setTitle(newValue);
	   }
	   
	   if (metadata.getLastModifiedBy() != null) 
	   {			   
		   String newValue="";
		   
		   if (metadata.getLastModifiedBy().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getLastModifiedBy()!=null && ! oldMetadata.getLastModifiedBy().isEmpty())
				   newValue = oldMetadata.getLastModifiedBy()+" "+metadata.getLastModifiedBy().substring(9, metadata.getLastModifiedBy().length());
			   else
				   newValue = metadata.getLastModifiedBy().substring(9, metadata.getLastModifiedBy().length());
		   }
		   else if (metadata.getLastModifiedBy().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getLastModifiedBy()!=null && ! oldMetadata.getLastModifiedBy().isEmpty())
				   newValue = metadata.getLastModifiedBy().substring(10, metadata.getLastModifiedBy().length())+" "+oldMetadata.getLastModifiedBy();
			   else
				   newValue = metadata.getLastModifiedBy().substring(10, metadata.getLastModifiedBy().length());
		   }
		   else
		   {
			   newValue = metadata.getLastModifiedBy();
		   }

		   summaryInformation.setLastAuthor(newValue);
	   }
	   
	   if (metadata.getComments() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getComments().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getComments()!=null && ! oldMetadata.getComments().isEmpty())
				   newValue = oldMetadata.getComments()+" "+metadata.getComments().substring(9, metadata.getComments().length());
			   else
				   newValue = metadata.getComments().substring(9, metadata.getComments().length());
		   }
		   else if (metadata.getComments().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getComments()!=null && ! oldMetadata.getComments().isEmpty())
				   newValue = metadata.getComments().substring(10, metadata.getComments().length())+" "+oldMetadata.getComments();
			   else
				   newValue = metadata.getComments().substring(10, metadata.getComments().length());
		   }
		   else
		   {
			   newValue = metadata.getComments();
		   }
		   
		   summaryInformation.setComments(newValue);
	   }
	   
	   if (metadata.getRevision() != null) 
	   {
		   summaryInformation.setRevNumber(metadata.getRevision());
	   }
	   
	   if (metadata.getEditingTime() >= 0) 
	   {
		   //minutes to 100-nanosecond units
		   summaryInformation.setEditTime(metadata.getEditingTime()*10*60*1000*1000l);
	   }
	   
	   if (metadata.getTemplate() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getTemplate().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getTemplate()!=null && ! oldMetadata.getTemplate().isEmpty())
				   newValue = oldMetadata.getTemplate()+" "+metadata.getTemplate().substring(9, metadata.getTemplate().length());
			   else
				   newValue = metadata.getTemplate().substring(9, metadata.getTemplate().length());
		   }
		   else if (metadata.getTemplate().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getTemplate()!=null && ! oldMetadata.getTemplate().isEmpty())
				   newValue = metadata.getTemplate().substring(10, metadata.getTemplate().length())+" "+oldMetadata.getTemplate();
			   else
				   newValue = metadata.getTemplate().substring(10, metadata.getTemplate().length());
		   }
		   else
		   {
			   newValue = metadata.getTemplate();
		   }
		   
		   summaryInformation.setTemplate(newValue);
	   }
	   
	   
	   if (metadata.getCreationDate() != null) 
	   {
		   if (metadata.getCreationDate().isEmpty())
			   summaryInformation.removeCreateDateTime();
		   else
			   summaryInformation.setCreateDateTime(SystemUtils.parseDefaultDate(metadata.getCreationDate()).getTime());
	   }
	   
	   if (metadata.getModificationDate() != null) 
	   {
		   if (metadata.getModificationDate().isEmpty())
			   summaryInformation.removeLastSaveDateTime();
		   else
			   summaryInformation.setLastSaveDateTime(SystemUtils.parseDefaultDate(metadata.getModificationDate()).getTime());
	   }
	   
	   
	   if (metadata.getLastPrinted() != null) 
	   {
		   if (metadata.getLastPrinted().isEmpty())
			   summaryInformation.removeLastPrinted();
		   else
			   summaryInformation.setLastPrinted(SystemUtils.parseDefaultDate(metadata.getLastPrinted()).getTime());
	   }
	   
	   
	   if (MetaCleanMain.licenseManager.isEnabled())
	   {
		   summaryInformation.setApplicationName("Developed by MetaClean (www.vendor.example) -Trial License-");
	   }
	   else
	   {
		   if (metadata.getApplication() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.getApplication().startsWith("xvfAppend"))
			   {
				   if (oldMetadata.getApplication()!=null && ! oldMetadata.getApplication().isEmpty())
					   newValue = oldMetadata.getApplication()+" "+metadata.getApplication().substring(9, metadata.getApplication().length());
				   else
					   newValue = metadata.getApplication().substring(9, metadata.getApplication().length());
			   }
			   else if (metadata.getApplication().startsWith("xvfPrepend"))
			   {
				   if (oldMetadata.getApplication()!=null && ! oldMetadata.getApplication().isEmpty())
					   newValue = metadata.getApplication().substring(10, metadata.getApplication().length())+" "+oldMetadata.getApplication();
				   else
					   newValue = metadata.getApplication().substring(10, metadata.getApplication().length());
			   }
			   else
			   {
				   newValue = metadata.getApplication();
			   }
			   
			   summaryInformation.setApplicationName(newValue);
		   }
	   }
	   
       // ==========================================
       // 2. MODIFICAR DOCUMENT SUMMARY INFORMATION
       // ==========================================
	   DocumentSummaryInformation docSummaryInfo = null;

        // write advanced information in docSummaryInfo
        try
        {
	        DocumentEntry dentry = (DocumentEntry) root.getEntry ("\u0005DocumentSummaryInformation");
    	   
	           docStream = new DocumentInputStream(dentry);
	           propertySet = new PropertySet(docStream);
	           docStream.close();
	           docSummaryInfo = new DocumentSummaryInformation(propertySet);
        }
        catch (Exception ex)
        {
           docSummaryInfo = PropertySetFactory.newDocumentSummaryInformation(); 
        }
	   
	   if (metadata.getCategory() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getCategory().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getCategory()!=null && ! oldMetadata.getCategory().isEmpty())
				   newValue = oldMetadata.getCategory()+" "+metadata.getCategory().substring(9, metadata.getCategory().length());
			   else
				   newValue = metadata.getCategory().substring(9, metadata.getCategory().length());
		   }
		   else if (metadata.getCategory().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getCategory()!=null && ! oldMetadata.getCategory().isEmpty())
				   newValue = metadata.getCategory().substring(10, metadata.getCategory().length())+" "+oldMetadata.getCategory();
			   else
				   newValue = metadata.getCategory().substring(10, metadata.getCategory().length());
		   }
		   else
		   {
			   newValue = metadata.getCategory();
		   }
		   
		   docSummaryInfo.setCategory(newValue);
	   }
	   
	   if (metadata.getCompany() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getCompany().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getCompany()!=null && ! oldMetadata.getCompany().isEmpty())
				   newValue = oldMetadata.getCompany()+" "+metadata.getCompany().substring(9, metadata.getCompany().length());
			   else
				   newValue = metadata.getCompany().substring(9, metadata.getCompany().length());
		   }
		   else if (metadata.getCompany().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getCompany()!=null && ! oldMetadata.getCompany().isEmpty())
				   newValue = metadata.getCompany().substring(10, metadata.getCompany().length())+" "+oldMetadata.getCompany();
			   else
				   newValue = metadata.getCompany().substring(10, metadata.getCompany().length());
		   }
		   else
		   {
			   newValue = metadata.getCompany();
		   }
		   
		   docSummaryInfo.setCompany(newValue);
	   }
	   
	   if (metadata.getManager() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getManager().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getManager()!=null && ! oldMetadata.getManager().isEmpty())
				   newValue = oldMetadata.getManager()+" "+metadata.getManager().substring(9, metadata.getManager().length());
			   else
				   newValue = metadata.getManager().substring(9, metadata.getManager().length());
		   }
		   else if (metadata.getManager().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getManager()!=null && ! oldMetadata.getManager().isEmpty())
				   newValue = metadata.getManager().substring(10, metadata.getManager().length())+" "+oldMetadata.getManager();
			   else
				   newValue = metadata.getManager().substring(10, metadata.getManager().length());
		   }
		   else
		   {
			   newValue = metadata.getManager();
		   }
		   
		   docSummaryInfo.setManager(newValue);
	   }
	   
	   if (metadata.getContentType() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.getContentType().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.getContentType()!=null && ! oldMetadata.getContentType().isEmpty())
				   newValue = oldMetadata.getContentType()+" "+metadata.getContentType().substring(9, metadata.getContentType().length());
			   else
				   newValue = metadata.getContentType().substring(9, metadata.getContentType().length());
		   }
		   else if (metadata.getContentType().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.getContentType()!=null && ! oldMetadata.getContentType().isEmpty())
				   newValue = metadata.getContentType().substring(10, metadata.getContentType().length())+" "+oldMetadata.getContentType();
			   else
				   newValue = metadata.getContentType().substring(10, metadata.getContentType().length());
		   }
		   else
		   {
			   newValue = metadata.getContentType();
		   }
		   docSummaryInfo.setPresentationFormat(newValue);
	   }
	   
	   if (metadata.getCustomProperties() != null)
	   {
		   CustomProperties customProps = docSummaryInfo.getCustomProperties();
		   
		   if (customProps==null)
			   customProps = new CustomProperties();
		   
		   customProps.clear();
		   
		   if (! metadata.getCustomProperties().isEmpty())
		   {
			   for (Map.Entry<String,String> entrada : metadata.getCustomProperties().entrySet()) {
				   customProps.put(entrada.getKey(), entrada.getValue());
		       }
		   }
	       
		   // POI 3.17 can't write back an emptied set: the custom properties are removed instead.
		   if (customProps.isEmpty() && docSummaryInfo.getSectionCount() > 1)
			   docSummaryInfo.removeCustomProperties();
		   else
			   docSummaryInfo.setCustomProperties(customProps);
	   }

       // Save both summary informations
       String savePath = "\u0005DocumentSummaryInformation";
       
       docSummaryInfo.write(root, savePath);

       savePath = "\u0005SummaryInformation";
       
       summaryInformation.write(root, savePath);

       out = new FileOutputStream(outputPath);
       fileSystem.writeFilesystem(out);
       out.close();

       errorMessage="correcto";
       
       if (!(metadata.getCreationDate()!=null && !metadata.getCreationDate().isEmpty()) || !(metadata.getModificationDate()!=null && !metadata.getModificationDate().isEmpty()))
       {
    	   //If, at the end, some of these values is null, takeover from where we were previously
    	   BasicFileAttributes attrs = java.nio.file.Files.readAttributes(java.nio.file.Paths.get(filePath), BasicFileAttributes.class);
    	   metadata.setCreationTime(attrs.creationTime());
    	   metadata.setModifiedTime(attrs.lastModifiedTime());
       }
       
       if (overwrite)
    	   {
    	   		errorMessage = SystemUtils.replaceFile(outputPath, filePath);

	   			if (errorMessage.contentEquals("correcto"))
	   			{
	   				SystemUtils.setFileTimesFromConfig(metadata, filePath);
	   			}
    	   }
       else if (errorMessage.contentEquals("correcto"))
    	   {
    	   		SystemUtils.setFileTimesFromConfig(metadata, outputPath);
    	   }

	   }
		}
	   catch (OfficeXmlFileException ex)
		{
			File file = new File (filePath);
				
			if (out!=null)
			{
				out.close();

				File newFile = new File (outputPath);

				if (!file.getAbsolutePath().contentEquals(newFile.getAbsolutePath()))
					FileUtils.forceDelete(newFile);
			}
			
			errorMessage = "formatoFicheroIncorrecto";
		}
	   catch (FileNotFoundException ex)
	   {
		   File file = new File (filePath);
			
		   if (out!=null)
		   {
			   out.close();

			   File newFile = new File (outputPath);

			   if (!file.getAbsolutePath().contentEquals(newFile.getAbsolutePath()))
				   FileUtils.forceDelete(newFile);
		   }
		   
		   if (!file.exists())
			   errorMessage = "ficheroNoExiste";
		   else if (!file.canRead())
			   errorMessage = "PermisosLectura";
		   else if (!file.canWrite())
			   errorMessage = "PermisosEscritura";
		   else
			   errorMessage = "ficheroNoEncontrado";
		   }
	   catch (Exception ex)
	   {
		   File file = new File (filePath);
			
		   if (out!=null)
		   {
			   out.close();

			   File newFile = new File (outputPath);

			   if (!file.getAbsolutePath().contentEquals(newFile.getAbsolutePath()))
				   FileUtils.forceDelete(newFile);
		   }
		   
		   if (!file.exists())
			   errorMessage = "ficheroNoExiste";
		   else if (file.length()==0)
			   errorMessage = "ficheroVacio";
		   else if (!file.canRead())
			   errorMessage = "PermisosLectura";
		   else if (!file.canWrite())
			   errorMessage = "PermisosEscritura"; 
		   else if (ex.toString().contains("NullPointerException"))
			   errorMessage = "ficheroCorrupto";
		   else if (ex.getMessage()!=null)
			   errorMessage=ex.getMessage();
		   else
			   errorMessage = "error";
		}
	finally 
    {
		try
		{
		   if (inputStream != null) {
				inputStream.close();
		   }
		   
		   if (docStream != null) {
			   docStream.close();
		   }
	   
		   if (out != null) {
			   out.close();
           }
		}
		catch (Exception e)
		{
			if (e.getMessage()!=null)
				errorMessage = e.getMessage();
			else
				errorMessage = "error";
		}

		// the status reached so far is returned even if an error handler failed
		return errorMessage;
    }
}

	
	
}
