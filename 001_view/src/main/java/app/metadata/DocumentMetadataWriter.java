package app.metadata;

import activation.SystemUtils;

import app.metadata2.OfficeBinaryMetadataReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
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
    public final static String writeMetadata(String filePath, String outputPath, ProxySettings.DocumentMetadata metadata, boolean overwrite) 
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
				inputStream = new PushbackInputStream(inputStream, 8);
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
	    				append (filePath, outputPath, metadata, overwrite);
	    				return errorMessage;
	    			}
	    			else
	    			{
	    				wordCOMResult = SystemUtils.runOfficeToolCheck(filePath, outputPath);
					
	    				if (wordCOMResult.startsWith("Error:"))
	    					MetaCleanMain.licenseManager.setLicenseValid(false);
	    										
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
		   
		   if (metadata.author() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.author().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getAuthor()!=null && ! summaryInformation.getAuthor().isEmpty())
					   newValue = summaryInformation.getAuthor()+" "+metadata.author().substring(9, metadata.author().length());
				   else
					   newValue = metadata.author().substring(9, metadata.author().length());
			   }
			   else if (metadata.author().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getAuthor()!=null && ! summaryInformation.getAuthor().isEmpty())
					   newValue = metadata.author().substring(10, metadata.author().length())+" "+summaryInformation.getAuthor();
				   else
					   newValue = metadata.author().substring(10, metadata.author().length());
			   }
			   else
			   {
				   newValue = metadata.author();
			   }
			   
			   summaryInformation.setAuthor(newValue);
		   }
		   
		   if (metadata.keywords() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.keywords().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getKeywords()!=null && ! summaryInformation.getKeywords().isEmpty())
					   newValue = summaryInformation.getKeywords()+" "+metadata.keywords().substring(9, metadata.keywords().length());
				   else
					   newValue = metadata.keywords().substring(9, metadata.keywords().length());
			   }
			   else if (metadata.keywords().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getKeywords()!=null && ! summaryInformation.getKeywords().isEmpty())
					   newValue = metadata.keywords().substring(10, metadata.keywords().length())+" "+summaryInformation.getKeywords();
				   else
					   newValue = metadata.keywords().substring(10, metadata.keywords().length());
			   }
			   else
			   {
				   newValue = metadata.keywords();
			   }
			   
			   summaryInformation.setKeywords(newValue);
		   }
		   
		   if (metadata.subject() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.subject().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getSubject()!=null && ! summaryInformation.getSubject().isEmpty())
					   newValue = summaryInformation.getSubject()+" "+metadata.subject().substring(9, metadata.subject().length());
				   else
					   newValue = metadata.subject().substring(9, metadata.subject().length());
			   }
			   else if (metadata.subject().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getSubject()!=null && ! summaryInformation.getSubject().isEmpty())
					   newValue = metadata.subject().substring(10, metadata.subject().length())+" "+summaryInformation.getSubject();
				   else
					   newValue = metadata.subject().substring(10, metadata.subject().length());
			   }
			   else
			   {
				   newValue = metadata.subject();
			   }
			   
			   summaryInformation.setSubject(newValue);
		   }
		   
		   if (metadata.title() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.title().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getTitle()!=null && ! summaryInformation.getTitle().isEmpty())
					   newValue = summaryInformation.getTitle()+" "+metadata.title().substring(9, metadata.title().length());
				   else
					   newValue = metadata.title().substring(9, metadata.title().length());
			   }
			   else if (metadata.title().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getTitle()!=null && ! summaryInformation.getTitle().isEmpty())
					   newValue = metadata.title().substring(10, metadata.title().length())+" "+summaryInformation.getTitle();
				   else
					   newValue = metadata.title().substring(10, metadata.title().length());
			   }
			   else
			   {
				   newValue = metadata.title();
			   }
			   
			   summaryInformation.setTitle(newValue);
		   }
		   
		   if (metadata.lastAuthor() != null) 
		   {			   
			   String newValue="";
			   
			   if (metadata.lastAuthor().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getLastAuthor()!=null && ! summaryInformation.getLastAuthor().isEmpty())
					   newValue = summaryInformation.getLastAuthor()+" "+metadata.lastAuthor().substring(9, metadata.lastAuthor().length());
				   else
					   newValue = metadata.lastAuthor().substring(9, metadata.lastAuthor().length());
			   }
			   else if (metadata.lastAuthor().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getLastAuthor()!=null && ! summaryInformation.getLastAuthor().isEmpty())
					   newValue = metadata.lastAuthor().substring(10, metadata.lastAuthor().length())+" "+summaryInformation.getLastAuthor();
				   else
					   newValue = metadata.lastAuthor().substring(10, metadata.lastAuthor().length());
			   }
			   else
			   {
				   newValue = metadata.lastAuthor();
			   }

			   summaryInformation.setLastAuthor(newValue);
		   }
		   
		   if (metadata.comments() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.comments().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getComments()!=null && ! summaryInformation.getComments().isEmpty())
					   newValue = summaryInformation.getComments()+" "+metadata.comments().substring(9, metadata.comments().length());
				   else
					   newValue = metadata.comments().substring(9, metadata.comments().length());
			   }
			   else if (metadata.comments().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getComments()!=null && ! summaryInformation.getComments().isEmpty())
					   newValue = metadata.comments().substring(10, metadata.comments().length())+" "+summaryInformation.getComments();
				   else
					   newValue = metadata.comments().substring(10, metadata.comments().length());
			   }
			   else
			   {
				   newValue = metadata.comments();
			   }
			   
			   summaryInformation.setComments(newValue);
		   }
		   
		   if (metadata.revisionNumber() != null) 
		   {
			   summaryInformation.setRevNumber(metadata.revisionNumber());
		   }
		   
		   if (metadata.editTimeMinutes() >= 0) 
		   {
			   //minutes to 100-nanosecond units
			   summaryInformation.setEditTime(metadata.editTimeMinutes()*10*60*1000*1000l);
		   }
		   
		   if (metadata.template() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.template().startsWith("xvfAppend"))
			   {
				   if (summaryInformation.getTemplate()!=null && ! summaryInformation.getTemplate().isEmpty())
					   newValue = summaryInformation.getTemplate()+" "+metadata.template().substring(9, metadata.template().length());
				   else
					   newValue = metadata.template().substring(9, metadata.template().length());
			   }
			   else if (metadata.template().startsWith("xvfPrepend"))
			   {
				   if (summaryInformation.getTemplate()!=null && ! summaryInformation.getTemplate().isEmpty())
					   newValue = metadata.template().substring(10, metadata.template().length())+" "+summaryInformation.getTemplate();
				   else
					   newValue = metadata.template().substring(10, metadata.template().length());
			   }
			   else
			   {
				   newValue = metadata.template();
			   }
			   
			   summaryInformation.setTemplate(newValue);
		   }
		   
		   
		   if (metadata.createDateTime() != null) 
		   {
			   if (metadata.createDateTime().isEmpty())
				   summaryInformation.removeCreateDateTime();
			   else
				   summaryInformation.setCreateDateTime(SystemUtils.parseDefaultDate(metadata.createDateTime()).getTime());
		   }
		   
		   if (metadata.lastSaveDateTime() != null) 
		   {
			   if (metadata.lastSaveDateTime().isEmpty())
				   summaryInformation.removeLastSaveDateTime();
			   else
				   summaryInformation.setLastSaveDateTime(SystemUtils.parseDefaultDate(metadata.lastSaveDateTime()).getTime());
		   }
		   
		   
		   if (metadata.lastPrinted() != null) 
		   {
			   if (metadata.lastPrinted().isEmpty())
				   summaryInformation.removeLastPrinted();
			   else
				   summaryInformation.setLastPrinted(SystemUtils.parseDefaultDate(metadata.lastPrinted()).getTime());
		   }
		   
		   
		   if (MetaCleanMain.licenseManager.isEnabled())
		   {
			   summaryInformation.setApplicationName("Developed by MetaClean (www.vendor.example) -Trial License-");
		   }
		   else
		   {
			   if (metadata.applicationName() != null) 
			   {
				   String newValue="";
				   
				   if (metadata.applicationName().startsWith("xvfAppend"))
				   {
					   if (summaryInformation.getApplicationName()!=null && ! summaryInformation.getApplicationName().isEmpty())
						   newValue = summaryInformation.getApplicationName()+" "+metadata.applicationName().substring(9, metadata.applicationName().length());
					   else
						   newValue = metadata.applicationName().substring(9, metadata.applicationName().length());
				   }
				   else if (metadata.applicationName().startsWith("xvfPrepend"))
				   {
					   if (summaryInformation.getApplicationName()!=null && ! summaryInformation.getApplicationName().isEmpty())
						   newValue = metadata.applicationName().substring(10, metadata.applicationName().length())+" "+summaryInformation.getApplicationName();
					   else
						   newValue = metadata.applicationName().substring(10, metadata.applicationName().length());
				   }
				   else
				   {
					   newValue = metadata.applicationName();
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
		   
		   if (metadata.category() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.category().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getCategory()!=null && ! docSummaryInfo.getCategory().isEmpty())
					   newValue = docSummaryInfo.getCategory()+" "+metadata.category().substring(9, metadata.category().length());
				   else
					   newValue = metadata.category().substring(9, metadata.category().length());
			   }
			   else if (metadata.category().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getCategory()!=null && ! docSummaryInfo.getCategory().isEmpty())
					   newValue = metadata.category().substring(10, metadata.category().length())+" "+docSummaryInfo.getCategory();
				   else
					   newValue = metadata.category().substring(10, metadata.category().length());
			   }
			   else
			   {
				   newValue = metadata.category();
			   }
			   
			   docSummaryInfo.setCategory(newValue);
		   }
		   
		   if (metadata.company() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.company().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getCompany()!=null && ! docSummaryInfo.getCompany().isEmpty())
					   newValue = docSummaryInfo.getCompany()+" "+metadata.company().substring(9, metadata.company().length());
				   else
					   newValue = metadata.company().substring(9, metadata.company().length());
			   }
			   else if (metadata.company().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getCompany()!=null && ! docSummaryInfo.getCompany().isEmpty())
					   newValue = metadata.company().substring(10, metadata.company().length())+" "+docSummaryInfo.getCompany();
				   else
					   newValue = metadata.company().substring(10, metadata.company().length());
			   }
			   else
			   {
				   newValue = metadata.company();
			   }
			   
			   docSummaryInfo.setCompany(newValue);
		   }
		   
		   if (metadata.manager() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.manager().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getManager()!=null && ! docSummaryInfo.getManager().isEmpty())
					   newValue = docSummaryInfo.getManager()+" "+metadata.manager().substring(9, metadata.manager().length());
				   else
					   newValue = metadata.manager().substring(9, metadata.manager().length());
			   }
			   else if (metadata.manager().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getManager()!=null && ! docSummaryInfo.getManager().isEmpty())
					   newValue = metadata.manager().substring(10, metadata.manager().length())+" "+docSummaryInfo.getManager();
				   else
					   newValue = metadata.manager().substring(10, metadata.manager().length());
			   }
			   else
			   {
				   newValue = metadata.manager();
			   }
			   
			   docSummaryInfo.setManager(newValue);
		   }
		   
		   if (metadata.presentationFormat() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.presentationFormat().startsWith("xvfAppend"))
			   {
				   if (docSummaryInfo.getPresentationFormat()!=null && ! docSummaryInfo.getPresentationFormat().isEmpty())
					   newValue = docSummaryInfo.getPresentationFormat()+" "+metadata.presentationFormat().substring(9, metadata.presentationFormat().length());
				   else
					   newValue = metadata.presentationFormat().substring(9, metadata.presentationFormat().length());
			   }
			   else if (metadata.presentationFormat().startsWith("xvfPrepend"))
			   {
				   if (docSummaryInfo.getPresentationFormat()!=null && ! docSummaryInfo.getPresentationFormat().isEmpty())
					   newValue = metadata.presentationFormat().substring(10, metadata.presentationFormat().length())+" "+docSummaryInfo.getPresentationFormat();
				   else
					   newValue = metadata.presentationFormat().substring(10, metadata.presentationFormat().length());
			   }
			   else
			   {
				   newValue = metadata.presentationFormat();
			   }
			   docSummaryInfo.setPresentationFormat(newValue);
		   }
		   
		   if (metadata.customProperties() != null)
		   {
			   CustomProperties customProps = docSummaryInfo.getCustomProperties();
			   
			   if (customProps==null)
				   customProps = new CustomProperties();
			   
			   customProps.clear();
			   
			   if (! metadata.customProperties().isEmpty())
			   {
				   for (Map.Entry<String,String> entrada : metadata.customProperties().entrySet()) {
					   customProps.put(entrada.getKey(), entrada.getValue());
			       }
			   }
		       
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
           
           if (!(metadata.createDateTime()!=null && !metadata.createDateTime().isEmpty()) || !(metadata.lastSaveDateTime()!=null && !metadata.lastSaveDateTime().isEmpty()))
           {
        	   //If, at the end, some of these values is null, takeover from where we were previously
        	   BasicFileAttributes attrs = java.nio.file.Files.readAttributes(java.nio.file.Paths.get(filePath), BasicFileAttributes.class);
        	   metadata.setCreationTime(attrs.creationTime());
        	   metadata.setLastModifiedTime(attrs.lastModifiedTime());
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
			   errorMessage = DocumentMetadataWriter2.applyMetadata(filePath, outputPath, metadata, overwrite);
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
	
	
public final static String append(String filePath, String outputPath, ProxySettings.DocumentMetadata metadata, boolean overwrite)
{
	String errorMessage = "NoInicializado";
	InputStream inputStream = null;
	POIFSFileSystem fileSystem = null;
	DocumentInputStream docStream = null;
	PropertySet propertySet = null;
	OutputStream out = null;
	String wordCOMResult="";
	String result="correcto";
	ProxySettings.DocumentMetadata oldMetadata = new ProxySettings.DocumentMetadata();

	oldMetadata = OfficeBinaryMetadataReader.readMetadata(filePath);
    
	wordCOMResult = SystemUtils.runOfficeToolCheck(filePath, outputPath);
	
	if (wordCOMResult.toLowerCase().contains("system.nullreferenceexception"))
		MetaCleanMain.licenseManager.setLicenseValid(false);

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
	   
	   if (metadata.author() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.author().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.author()!=null && ! oldMetadata.author().isEmpty())
				   newValue = oldMetadata.author()+" "+metadata.author().substring(9, metadata.author().length());
			   else
				   newValue = metadata.author().substring(9, metadata.author().length());
		   }
		   else if (metadata.author().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.author()!=null && ! oldMetadata.author().isEmpty())
				   newValue = metadata.author().substring(10, metadata.author().length())+" "+oldMetadata.author();
			   else
				   newValue = metadata.author().substring(10, metadata.author().length());
		   }
		   else
		   {
			   newValue = metadata.author();
		   }
		   
		   summaryInformation.setAuthor(newValue);
	   }
	   
	   if (metadata.keywords() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.keywords().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.keywords()!=null && ! oldMetadata.keywords().isEmpty())
				   newValue = oldMetadata.keywords()+" "+metadata.keywords().substring(9, metadata.keywords().length());
			   else
				   newValue = metadata.keywords().substring(9, metadata.keywords().length());
		   }
		   else if (metadata.keywords().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.keywords()!=null && ! oldMetadata.keywords().isEmpty())
				   newValue = metadata.keywords().substring(10, metadata.keywords().length())+" "+oldMetadata.keywords();
			   else
				   newValue = metadata.keywords().substring(10, metadata.keywords().length());
		   }
		   else
		   {
			   newValue = metadata.keywords();
		   }
		   
		   summaryInformation.setKeywords(newValue);
	   }
	   
	   if (metadata.subject() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.subject().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.subject()!=null && ! oldMetadata.subject().isEmpty())
				   newValue = oldMetadata.subject()+" "+metadata.subject().substring(9, metadata.subject().length());
			   else
				   newValue = metadata.subject().substring(9, metadata.subject().length());
		   }
		   else if (metadata.subject().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.subject()!=null && ! oldMetadata.subject().isEmpty())
				   newValue = metadata.subject().substring(10, metadata.subject().length())+" "+oldMetadata.subject();
			   else
				   newValue = metadata.subject().substring(10, metadata.subject().length());
		   }
		   else
		   {
			   newValue = metadata.subject();
		   }
		   
		   summaryInformation.setSubject(newValue);
	   }
	   
	   if (metadata.title() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.title().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.title()!=null && ! oldMetadata.title().isEmpty())
				   newValue = oldMetadata.title()+" "+metadata.title().substring(9, metadata.title().length());
			   else
				   newValue = metadata.title().substring(9, metadata.title().length());
		   }
		   else if (metadata.title().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.title()!=null && ! oldMetadata.title().isEmpty())
				   newValue = metadata.title().substring(10, metadata.title().length())+" "+oldMetadata.title();
			   else
				   newValue = metadata.title().substring(10, metadata.title().length());
		   }
		   else
		   {
			   newValue = metadata.title();
		   }
		   
		   summaryInformation.setTitle(newValue);
	   }
	   
	   if (metadata.lastAuthor() != null) 
	   {			   
		   String newValue="";
		   
		   if (metadata.lastAuthor().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.lastAuthor()!=null && ! oldMetadata.lastAuthor().isEmpty())
				   newValue = oldMetadata.lastAuthor()+" "+metadata.lastAuthor().substring(9, metadata.lastAuthor().length());
			   else
				   newValue = metadata.lastAuthor().substring(9, metadata.lastAuthor().length());
		   }
		   else if (metadata.lastAuthor().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.lastAuthor()!=null && ! oldMetadata.lastAuthor().isEmpty())
				   newValue = metadata.lastAuthor().substring(10, metadata.lastAuthor().length())+" "+oldMetadata.lastAuthor();
			   else
				   newValue = metadata.lastAuthor().substring(10, metadata.lastAuthor().length());
		   }
		   else
		   {
			   newValue = metadata.lastAuthor();
		   }

		   summaryInformation.setLastAuthor(newValue);
	   }
	   
	   if (metadata.comments() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.comments().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.comments()!=null && ! oldMetadata.comments().isEmpty())
				   newValue = oldMetadata.comments()+" "+metadata.comments().substring(9, metadata.comments().length());
			   else
				   newValue = metadata.comments().substring(9, metadata.comments().length());
		   }
		   else if (metadata.comments().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.comments()!=null && ! oldMetadata.comments().isEmpty())
				   newValue = metadata.comments().substring(10, metadata.comments().length())+" "+oldMetadata.comments();
			   else
				   newValue = metadata.comments().substring(10, metadata.comments().length());
		   }
		   else
		   {
			   newValue = metadata.comments();
		   }
		   
		   summaryInformation.setComments(newValue);
	   }
	   
	   if (metadata.revisionNumber() != null) 
	   {
		   summaryInformation.setRevNumber(metadata.revisionNumber());
	   }
	   
	   if (metadata.editTimeMinutes() >= 0) 
	   {
		   //minutes to 100-nanosecond units
		   summaryInformation.setEditTime(metadata.editTimeMinutes()*10*60*1000*1000l);
	   }
	   
	   if (metadata.template() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.template().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.template()!=null && ! oldMetadata.template().isEmpty())
				   newValue = oldMetadata.template()+" "+metadata.template().substring(9, metadata.template().length());
			   else
				   newValue = metadata.template().substring(9, metadata.template().length());
		   }
		   else if (metadata.template().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.template()!=null && ! oldMetadata.template().isEmpty())
				   newValue = metadata.template().substring(10, metadata.template().length())+" "+oldMetadata.template();
			   else
				   newValue = metadata.template().substring(10, metadata.template().length());
		   }
		   else
		   {
			   newValue = metadata.template();
		   }
		   
		   summaryInformation.setTemplate(newValue);
	   }
	   
	   
	   if (metadata.createDateTime() != null) 
	   {
		   if (metadata.createDateTime().isEmpty())
			   summaryInformation.removeCreateDateTime();
		   else
			   summaryInformation.setCreateDateTime(SystemUtils.parseDefaultDate(metadata.createDateTime()).getTime());
	   }
	   
	   if (metadata.lastSaveDateTime() != null) 
	   {
		   if (metadata.lastSaveDateTime().isEmpty())
			   summaryInformation.removeLastSaveDateTime();
		   else
			   summaryInformation.setLastSaveDateTime(SystemUtils.parseDefaultDate(metadata.lastSaveDateTime()).getTime());
	   }
	   
	   
	   if (metadata.lastPrinted() != null) 
	   {
		   if (metadata.lastPrinted().isEmpty())
			   summaryInformation.removeLastPrinted();
		   else
			   summaryInformation.setLastPrinted(SystemUtils.parseDefaultDate(metadata.lastPrinted()).getTime());
	   }
	   
	   
	   if (MetaCleanMain.licenseManager.isEnabled())
	   {
		   summaryInformation.setApplicationName("Developed by MetaClean (www.vendor.example) -Trial License-");
	   }
	   else
	   {
		   if (metadata.applicationName() != null) 
		   {
			   String newValue="";
			   
			   if (metadata.applicationName().startsWith("xvfAppend"))
			   {
				   if (oldMetadata.applicationName()!=null && ! oldMetadata.applicationName().isEmpty())
					   newValue = oldMetadata.applicationName()+" "+metadata.applicationName().substring(9, metadata.applicationName().length());
				   else
					   newValue = metadata.applicationName().substring(9, metadata.applicationName().length());
			   }
			   else if (metadata.applicationName().startsWith("xvfPrepend"))
			   {
				   if (oldMetadata.applicationName()!=null && ! oldMetadata.applicationName().isEmpty())
					   newValue = metadata.applicationName().substring(10, metadata.applicationName().length())+" "+oldMetadata.applicationName();
				   else
					   newValue = metadata.applicationName().substring(10, metadata.applicationName().length());
			   }
			   else
			   {
				   newValue = metadata.applicationName();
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
	   
	   if (metadata.category() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.category().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.category()!=null && ! oldMetadata.category().isEmpty())
				   newValue = oldMetadata.category()+" "+metadata.category().substring(9, metadata.category().length());
			   else
				   newValue = metadata.category().substring(9, metadata.category().length());
		   }
		   else if (metadata.category().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.category()!=null && ! oldMetadata.category().isEmpty())
				   newValue = metadata.category().substring(10, metadata.category().length())+" "+oldMetadata.category();
			   else
				   newValue = metadata.category().substring(10, metadata.category().length());
		   }
		   else
		   {
			   newValue = metadata.category();
		   }
		   
		   docSummaryInfo.setCategory(newValue);
	   }
	   
	   if (metadata.company() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.company().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.company()!=null && ! oldMetadata.company().isEmpty())
				   newValue = oldMetadata.company()+" "+metadata.company().substring(9, metadata.company().length());
			   else
				   newValue = metadata.company().substring(9, metadata.company().length());
		   }
		   else if (metadata.company().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.company()!=null && ! oldMetadata.company().isEmpty())
				   newValue = metadata.company().substring(10, metadata.company().length())+" "+oldMetadata.company();
			   else
				   newValue = metadata.company().substring(10, metadata.company().length());
		   }
		   else
		   {
			   newValue = metadata.company();
		   }
		   
		   docSummaryInfo.setCompany(newValue);
	   }
	   
	   if (metadata.manager() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.manager().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.manager()!=null && ! oldMetadata.manager().isEmpty())
				   newValue = oldMetadata.manager()+" "+metadata.manager().substring(9, metadata.manager().length());
			   else
				   newValue = metadata.manager().substring(9, metadata.manager().length());
		   }
		   else if (metadata.manager().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.manager()!=null && ! oldMetadata.manager().isEmpty())
				   newValue = metadata.manager().substring(10, metadata.manager().length())+" "+oldMetadata.manager();
			   else
				   newValue = metadata.manager().substring(10, metadata.manager().length());
		   }
		   else
		   {
			   newValue = metadata.manager();
		   }
		   
		   docSummaryInfo.setManager(newValue);
	   }
	   
	   if (metadata.presentationFormat() != null) 
	   {
		   String newValue="";
		   
		   if (metadata.presentationFormat().startsWith("xvfAppend"))
		   {
			   if (oldMetadata.presentationFormat()!=null && ! oldMetadata.presentationFormat().isEmpty())
				   newValue = oldMetadata.presentationFormat()+" "+metadata.presentationFormat().substring(9, metadata.presentationFormat().length());
			   else
				   newValue = metadata.presentationFormat().substring(9, metadata.presentationFormat().length());
		   }
		   else if (metadata.presentationFormat().startsWith("xvfPrepend"))
		   {
			   if (oldMetadata.presentationFormat()!=null && ! oldMetadata.presentationFormat().isEmpty())
				   newValue = metadata.presentationFormat().substring(10, metadata.presentationFormat().length())+" "+oldMetadata.presentationFormat();
			   else
				   newValue = metadata.presentationFormat().substring(10, metadata.presentationFormat().length());
		   }
		   else
		   {
			   newValue = metadata.presentationFormat();
		   }
		   docSummaryInfo.setPresentationFormat(newValue);
	   }
	   
	   if (metadata.customProperties() != null)
	   {
		   CustomProperties customProps = docSummaryInfo.getCustomProperties();
		   
		   if (customProps==null)
			   customProps = new CustomProperties();
		   
		   customProps.clear();
		   
		   if (! metadata.customProperties().isEmpty())
		   {
			   for (Map.Entry<String,String> entrada : metadata.customProperties().entrySet()) {
				   customProps.put(entrada.getKey(), entrada.getValue());
		       }
		   }
	       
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
       
       if (!(metadata.createDateTime()!=null && !metadata.createDateTime().isEmpty()) || !(metadata.lastSaveDateTime()!=null && !metadata.lastSaveDateTime().isEmpty()))
       {
    	   //If, at the end, some of these values is null, takeover from where we were previously
    	   BasicFileAttributes attrs = java.nio.file.Files.readAttributes(java.nio.file.Paths.get(filePath), BasicFileAttributes.class);
    	   metadata.setCreationTime(attrs.creationTime());
    	   metadata.setLastModifiedTime(attrs.lastModifiedTime());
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
