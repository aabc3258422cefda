/*
 * Removes metadata from files and ZIP archives named on the command line, showing progress in a
 * splash window. main picks a look and feel, creates the splash frame and builds the instance. The
 * constructor parses the arguments and takes exactly one branch: print an ID, print the version,
 * log a parse error, open the activation or directory-search window, or process files. When
 * processing, each listed path goes to saveFile, which dispatches by extension to a format writer
 * or to ExifTool and turns the returned status word into a log line through logMessage, which
 * updates the static error and warning counters. ZIP inputs are extracted under a fixed temporary
 * folder, cleaned like other files, rebuilt, and the folder is deleted in cleanup.
 */
package view;

import activation.SystemUtils;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import app.file.FileUtilities;
import app.file.LicenseActivator;
import app.metadata.read.OdfMetadataReader;
import app.metadata.read.OfficeMetadataReader;
import app.metadata2.OoxmlMetadataReader;
import app.metadata.read.PdfMetadataReader;
import app.metadata.write.AviMetadataWriter;
import app.metadata.write.DocumentMetadataWriter;
import app.metadata.write.OfficeMetadataWriter;
import app.metadata.write.OoxmlCleaner;
import app.metadata.write.OpenDocumentCleaner;
import app.metadata.write.PdfMetadataWriter;
import app.metadata.write.RtfMetadataFixer;
import config.Settings;
import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;
import zip.ZipArchiver;
import tools.ObjetoMensaje;

public class MetaCleanContextMenu {
    
    /**
     * Set by main after construction; cleanup uses it for its instance step.
     */
    public static MetaCleanContextMenu instance = null;
    
    /**
     * Must exist before the constructor runs, because the constructor calls methods on it at once;
     * main creates it first for that reason.
     */
    public static SplashFrame splashFrame = null;
    /**
     * Created only when the arguments name directories and the licence allows them; file
     * processing then happens in that window, not here.
     */
    public static DirectorySearchFrame directorySearchFrame = null;
    public static MetadataBatchFrame metadataBatchFrame = null;
    
    /**
     * Spanish (Spain) when the default language is Spanish, US English otherwise.
     */
    private static Locale locale;
    /**
     * Loaded in the constructor; logMessage and saveFile read it, so nothing can be logged through
     * the bundle before the constructor has reached that point.
     */
    public static ResourceBundle messages;
    
    /**
     * Shared licence state consulted for trial limits, usage recording, disallowed extensions and
     * the auto-close choice read in main.
     */
    public static final LicenseActivator licenseActivator = new LicenseActivator();
    
    /**
     * The JVM's temporary directory; cleaned files get randomised names here when no output
     * directory is given.
     */
    public static final String tempDir = System.getProperty("java.io.tmpdir");
    /**
     * Extraction folder for ZIP inputs. Its folder name also acts as a marker: any path containing
     * it is treated as an extracted entry, which changes output naming, overwrite handling and log
     * wording. cleanup deletes the whole folder.
     */
    public static final String tempZipDir = tempDir + File.separator + "tempZipMCCL_xx";
    
    /**
     * When fileHandler is null, logMessage writes to standard output instead of this logger.
     */
    public static Logger logger = Logger.getLogger("SchedulerTask");
    public static FileHandler fileHandler;
    
    /**
     * When true, saveFile also reports each successful file that is not an extracted ZIP entry.
     */
    public static Boolean verbose = false;
    public static Boolean warning = false;
    
    /**
     * Parsed argument map. Keys read here include MetaCleanID, version, error, inputFiles,
     * inputDirectorios, outputDirectory, type and metadata.
     */
    HashMap inputArgs;
    /**
     * Maps each ZIP file path to the folder its entries were extracted into; drives archive
     * rebuilding, name resolution and temp cleanup.
     */
    static HashMap zipEntries = null;
    
    /**
     * Created lazily on the first image or media file in stay-open mode and reused for the rest of
     * the run; cleanup closes it.
     */
    public static ExifToolRunner exifTool = null;
    
    /**
     * Ends with a file separator when set; null means files are cleaned in place.
     */
    private String outputDirectory = null;
    private int fileCount = 0;
    /**
     * Cleared by the licence checks; once false, no paths are added to the work list, so nothing
     * is cleaned.
     */
    private boolean canRead = true;
    
    ObjetoMensaje message = null;
    
    /**
     * Together with warningCount, decides at the end whether the error notice or the success title
     * is shown.
     */
    private static int errorCount = 0;
    public static int warningCount = 0;
    private static int successCount = 0;
    /**
     * Paths of files extracted from archives; used to decide which archives to rebuild and to name
     * an archive in error messages.
     */
    private DefaultListModel zipModel = null;
    
    public static Settings settings = null;
    
    /**
     * Set by the constructor's processing branches; only when true does the cleaning block run.
     */
    public static Boolean processRequested = false;
    /**
     * Checked before each file, so a file already being cleaned always finishes.
     */
    public static Boolean cancelled = false;
    /**
     * When true, main skips cleanup after the auto-close delay.
     */
    public static Boolean keepOpen = false;
    
    
    
    /**
     * Does all the work of a run, so construction returns only when processing, the early licence
     * return or the chosen non-processing branch is done. Ordering matters: the bundle must be
     * loaded before the splash texts are set, and settings are built before the argument branches
     * are chosen.
     */
    public MetaCleanContextMenu(String[] args) {
   
        outputDirectory = null;
        fileCount = 0;
        String[] inputList = null;

        // Only the language is checked, so any Spanish variant uses the Spain locale.
        if(Locale.getDefault().getLanguage().contentEquals("es"))
            locale = new Locale("es", "ES");
        else
            locale = new Locale("en", "US");

        messages = ResourceBundle.getBundle("properties.MyResources",locale);
        // Program 1's code that program 2 shares (ActivationFrame, the licence manager) reads its bundle.
        MetaCleanMain.locale = locale;
        MetaCleanMain.bundle = messages;

        // Splash texts are set before parsing so the window is ready for whichever branch later
        // makes it visible.
        splashFrame.setTitleMessage(messages.getString("BorrandoMetadatos"),0);
        splashFrame.setStatusMessage(messages.getString("PortadaCargandoFichero"));
        splashFrame.setCloseButtonText(messages.getString("cerrarPrograma"));
        splashFrame.autoCloseCheckBox.setText(messages.getString("jcheckBoxCerrarVentanaOneClickAutom"));
        // Mirrors the same licence setting that main reads in its finally block to decide on
        // auto-closing.
        splashFrame.autoCloseCheckBox.setSelected(licenseActivator.isAutoCloseEnabled());
        splashFrame.setAlwaysOnTop(true);
        
        DefaultListModel model = new DefaultListModel();
        
        // Supplies the numeric suffix for temporary output names so repeated runs rarely collide.
        Random rand = new Random();
        
        inputArgs = FileUtilities.parseArguments(args,messages);

        // buildSettings returns null when parsing produced no map; the null check keeps the error
        // branch from running in that case.
        settings = buildSettings();
        // The branches are exclusive and checked in this order, so a settings error takes priority
        // over every argument; only the last two branches can request processing.
        if(settings != null && settings.hasError()) {
            logMessage(settings.getErrorMessage(),messages.getString("ScheduledTaskTitle"),2);
        }
        else if(inputArgs != null && inputArgs.containsKey("MetaCleanID")) {
            // Prints the hash to standard output and does nothing else.
            System.out.println(SystemUtils.getComputerNameHash());
        }
        else if(args.length == 0){
            // No arguments at all opens the activation window instead of processing.
            splashFrame.dispose();
            new ActivationWindow().setVisible(true);
        }
        else if(inputArgs != null && inputArgs.containsKey("version")) {
            String versionType = " -Professional License-";
            if(licenseActivator.isTrial())
                versionType = " -Trial License-";
            
            // The first entry the map's iterator yields supplies the printed text, followed by the
            // licence kind.
            Set keySet = inputArgs.entrySet();
            Iterator i = keySet.iterator();
            Map.Entry<?, ?> me = (Map.Entry)i.next();

            System.out.println((String)me.getValue() + versionType);
        }
        else if(inputArgs != null && inputArgs.containsKey("error")) {
            
            // Same first-entry rule; logged with type 0, which skips the first counting block of
            // logMessage.
            Set keySet = inputArgs.entrySet();
            Iterator i = keySet.iterator();
            Map.Entry<?, ?> me = (Map.Entry)i.next();
            
            logMessage((String)me.getValue(),messages.getString("ScheduledTaskTitle"),0);
        }
        else if(inputArgs != null && (inputArgs.containsKey("inputFiles") || inputArgs.containsKey("inputDirectorios"))) {
            
            // args is replaced by the file list taken from the parsed map, and the trial batch
            // check below reads this new array.
            String[] directories = FileUtilities.getInputDirectories(inputArgs);
            args = FileUtilities.getInputFiles(inputArgs); 
            
            // A trial licence carrying a message skips listing and still sets processRequested, so
            // the licence-message branch below shows that message.
            if(licenseActivator.isTrial() && licenseActivator.getLicenseMessage() != null && licenseActivator.getLicenseMessage().length() > 0) {
                splashFrame.setVisible(true);
                processRequested = true;
            }
            else if(directories != null && !licenseActivator.hasDisallowedExtension()) {
                
                // Directory input is handed to the search window; processRequested stays false, so
                // the cleaning block below does not run.
                splashFrame.dispose();
                
                directorySearchFrame = new DirectorySearchFrame();
                directorySearchFrame.setDirectories(directories, args);
                directorySearchFrame.setVisible(true);
            }
            else{
                splashFrame.setVisible(true);
                
                //We have selected the files.
                if(args != null && args.length >= 0)
                    fileCount = args.length;
                
                // Extracts each ZIP input under tempZipDir; the archive count is added to
                // fileCount.
                zipEntries = FileUtilities.extractZipFiles(inputArgs);
                if(zipEntries != null && !zipEntries.isEmpty()) {
                    fileCount += zipEntries.size();
                    //list the files extracted from the ZIP files into the temporary folder
                    HashMap inputArgsMap = new HashMap(3);
                    inputArgsMap.put("inputFiles", tempZipDir);
                    inputArgsMap.put("recursive","true");
                    inputArgsMap.put("type", (String)inputArgs.get("type"));
                    inputList = FileUtilities.listInputFiles(inputArgsMap);
                }
                // If extraction happened but no extracted file passed the listing, the archive map
                // is emptied so no archive is rebuilt.
                if(inputList != null && inputList.length == 0)
                    zipEntries.clear();

                processRequested = true;

                if(inputArgs.containsKey("outputDirectory")) {
                    // A separator is appended so names can be concatenated directly, e.g. "out"
                    // becomes "out/" on Unix and "out/report.pdf" later.
                    outputDirectory = (String)inputArgs.get("outputDirectory") + File.separator;
                }
            }
        }
        
        if(processRequested) {
            
        try {
            // Trial rule: more than three directly named files are refused, and the count replaces
            // XXX, e.g. 5 files shows 5 in the message. Clearing canRead leaves both work lists
            // empty, so nothing is cleaned.
            if(licenseActivator.isTrial() && args != null && args.length > 3) {
                if (splashFrame != null) { //Close the open visible windows
                    splashFrame.dispose();
                }
                JOptionPane.showMessageDialog(null,messages.getString("LicenciaTrialBatchProcess").replace("XXX", Integer.toString(args.length)),messages.getString("msgFicherosSeleccionados"), JOptionPane.ERROR_MESSAGE);
                canRead = false;
            }
            else if(licenseActivator.isTrial() && inputList != null && inputList.length > 33553) {
                if(splashFrame != null)    //Close the open visible windows
                    splashFrame.dispose();
                JOptionPane.showMessageDialog(null,messages.getString("LicenciaTrialBatchProcessZIP").replace("XXX", Integer.toString(inputList.length)),messages.getString("msgFicherosSeleccionados"), JOptionPane.ERROR_MESSAGE);
                canRead = false;
            }
            else if(licenseActivator.isTrial() && licenseActivator.getLicenseMessage() != null && licenseActivator.getLicenseMessage().length() > 0) {
                // The license message is a bundle key ("LicenciaExpirada", "NumeroLicenciasExcedido", ...)
                // or a literal activation-error text (a server's answer, "Connection refused"). A bundle
                // key is looked up, and any other text is shown as it stands.
                if(splashFrame != null && (licenseActivator.getLicenseMessage().contentEquals("LicenciaExpirada") || licenseActivator.getLicenseMessage().startsWith("Error en la activacion de la licencia :::: \ufeff"))) {
                    if(licenseActivator.getLicenseMessage().startsWith("Error en la activacion de la licencia :::: \ufeff")) { //license activation error
                        splashFrame.setTitleMessage(messages.getString("ErrorActivarLicenciaCorporativa"),0);
                    }
                    else { //expired license
                        splashFrame.setTitleMessage(messages.getString("LicenciaExpiradaTitle"),0);
                    }
                        splashFrame.setStatusMessage("");
                }
                if(licenseActivator.getLicenseMessage().startsWith("Error en la activacion de la licencia :::: \ufeff")) { //license activation error
                    JOptionPane.showMessageDialog(splashFrame,licenseActivator.getLicenseMessage(),"MetaClean License",JOptionPane.ERROR_MESSAGE);
                }
                else { //expired license
                    JOptionPane.showMessageDialog(splashFrame,messages.containsKey(licenseActivator.getLicenseMessage()) ? messages.getString(licenseActivator.getLicenseMessage()) : licenseActivator.getLicenseMessage(),messages.getString("LicenciaExpiradaTitle"),JOptionPane.ERROR_MESSAGE);
                }
                
                // After the licence message, reading is disabled, the close button is turned into
                // an exit button, and the constructor returns early, skipping the final summary.
                canRead = false;
                splashFrame.setCloseButtonText(messages.getString("batchProcessBotonSalir"));
                splashFrame.closeButton.addActionListener(new ExitActionListener(this));
                return;
            }
            
            // buildFileModel runs its own trial checks and can itself clear canRead, returning an
            // empty model.
            if(args != null && args.length >= 0 && canRead == true)
                model = buildFileModel(args);

            // Extracted ZIP entries are appended after the direct files, so direct files are
            // always cleaned first.
            if (canRead && inputList != null && inputList.length > 0) {
                zipModel = new DefaultListModel();
                zipModel = buildFileModel(inputList);
                //add zipped files to the model
                if (zipModel != null && !zipModel.isEmpty()) {
                    for (int idx = 0; idx < zipModel.getSize(); idx++) {
                        model.addElement (zipModel.getElementAt(idx).toString());
                    }
                }
            }
            
                    // An empty model skips cleaning and archive rebuilding and goes straight to
                    // the summary.
                    if (model != null && !model.isEmpty()) {
                        String tempFileName, outputFileName = "";
                        // Used for temporary output names when no output directory applies.
                        String strOutputDir  = tempDir + File.separator;
                        File outputDir;
                        Boolean flag = false;
                        String mode = "";
                        // With an output directory the original is kept and the cleaned copy
                        // written there; without one, files are overwritten in place.
                        Boolean overwrite = true;
                        File saveFileMeta = null;
                        String mode2 = "save";
                        //save in the same location, overwriting the input file
                        if (inputArgs != null && inputArgs.containsKey("outputDirectory"))
                            overwrite = false;
                        for (int i = 0; i < model.getSize() && !cancelled; i++) {
                            File savePath = new File(model.getElementAt(i).toString());
                            tempFileName = strOutputDir + savePath.getName();
                            // Text after the last dot, lowercased, e.g. "Report.DOCX" gives
                            // "docx". With no dot, lastIndexOf gives -1, so the whole path is
                            // lowercased.
                            String ext = model.getElementAt(i).toString().substring(model.getElementAt(i).toString().lastIndexOf(".") + 1).toLowerCase();
                            
                            // True for files extracted from an archive, detected by the marker
                            // folder name in the path.
                            flag = model.getElementAt(i).toString().contains("tempZipMCCL_xx");
                            // Direct files with an output directory keep their name there.
                            // Otherwise a temp name is built, e.g. "report.pdf" becomes the temp
                            // dir plus "report_4821.pdf" with a random 0 to 9999 suffix.
                            if(outputDirectory != null && !flag)
			    {
                                outputFileName = outputDirectory + savePath.getName();
                            }
                            else {
                                int dotIndex = savePath.getName().lastIndexOf(".");
                                String baseName = dotIndex >= 0 ? strOutputDir + savePath.getName().substring(0, dotIndex) : tempFileName;
                                outputFileName = baseName + "_" + rand.nextInt(10000) + "." + ext;
                            }

                            splashFrame.setStatusMessage(messages.getString("MsgNombreFichero") + " " + savePath.getName());

                            // Extracted entries are always overwritten in place, so the rebuilt
                            // archive contains the cleaned versions.
                            if(flag)
                                saveFile(ext, model.getElementAt(i).toString(),outputFileName,mode2.toLowerCase(),true,settings);
                            else
                                saveFile(ext, model.getElementAt(i).toString(),outputFileName,mode2.toLowerCase(),overwrite,settings);

                            // Pauses between files: none for one file, 1000 ms when there are 2 or
                            // 3, 150 ms for 4 or more.
                            if(model.getSize() > 1)
                                TimeUnit.MILLISECONDS.sleep(model.getSize() < 4? 1000 : 150);
                        }
                        // Trial usage is recorded with the total list size, ZIP entries included.
                        if(licenseActivator.isTrial() && licenseActivator.shouldRecordUsage()) {
                            SystemUtils.checkTempUsageCounter(model.getSize(),false);
                        }
                            
                        //rebuild the ZIP files from their extracted entries
                        if(zipEntries != null && !zipEntries.isEmpty()) {
                            // Archives are rebuilt unless the metadata mode is "export", compared
                            // case-insensitively.
                            if(!inputArgs.containsKey("metadata") || !((String)inputArgs.get("metadata")).toLowerCase().contentEquals("export")) {
                                final ZipArchiver zip = new ZipArchiver();
                                // Starts as "correcto" so that, when an output directory is set
                                // and no replace step runs, the success message below is logged.
                                String stringUtility = "correcto";
                                
                                Iterator it = zipEntries.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry pair = (Map.Entry)it.next();
                                    Boolean toZip = false;
                                    try {
                                        //check whether any listed file lies in this ZIP file's extraction folder
                                        if(zipModel != null && !zipModel.isEmpty()) {
                                            for(int idx = 0; idx < zipModel.getSize(); idx++) {
                                                if (Paths.get(zipModel.getElementAt(idx).toString()).startsWith(Paths.get((String)pair.getValue()))) {
                                                    toZip = true;
                                                    break;
                                                }
                                            }
                                        }
                                        //ZIP file is not listed in the include/exclude list
                                        if(!toZip)
                                            continue;
                                             
                                        // The map key is the original ZIP path, used here for
                                        // naming.
                                        outputDir = new File((String)pair.getKey());
                                        tempFileName = strOutputDir + outputDir.getName();
                                        String zippedFile;
                                        // In place, the archive is first written to the temp dir
                                        // with a random suffix, e.g. "data.zip" becomes
                                        // "data_317.zip", and then moved over the original. With
                                        // an output directory it is written there under its own
                                        // name.
                                        if(outputDirectory == null)
                                            zippedFile = tempFileName.substring(0, tempFileName.lastIndexOf(".")) + "_" + rand.nextInt(10000) + ".zip";
                                        else
                                            zippedFile = outputDirectory + outputDir.getName();
                                        zip.setZipFileName(zippedFile);
                                        zip.setSourceFolder((String)pair.getValue());
                                        zip.addFolder(new File((String)pair.getValue()));
                                        
                                        // The archive is built from the whole extraction folder
                                        // set just above.
                                        zip.createZip(zippedFile);
                                        
                                        if(outputDirectory == null) { //in-place modification. Output 'zipped file' has the same name as the original.
                                            // Returns the same status words saveFile uses;
                                            // anything without "correcto" is turned into a log
                                            // message below.
                                            stringUtility = SystemUtils.replaceFile(zippedFile, (String)pair.getKey());
                                            if(!stringUtility.contains("correcto")) {
                                                if(stringUtility.contentEquals("error"))
                                                    logMessage(messages.getString("errorGuardarFichero").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("ficheroVacio"))
                                                    logMessage(messages.getString("ficheroVacio").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("PermisosLectura"))
                                                    logMessage(messages.getString("PermisosLectura").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("PermisosEscritura"))
                                                    logMessage(messages.getString("PermisosEscritura").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("ficheroNoExiste"))
                                                    logMessage(messages.getString("ficheroNoExiste").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("ficheroCorrupto"))
                                                    logMessage(messages.getString("ficheroCorrupto").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("ScheduledTaskMsg14"))
                                                    logMessage(messages.getString("ScheduledTaskMsg14").replace("XXX", zippedFile),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("ficheroAbierto"))
                                                    logMessage(messages.getString("ficheroAbierto").replace("XXX", (String)pair.getKey()),messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.contentEquals("ficheroProtegido"))
                                                    logMessage(messages.getString("ficheroProtegido").replace("XXX",(String)pair.getKey()) + " :::: Warning",messages.getString("tituloVentanaGuardando"),2);
                                                else if(stringUtility.startsWith("ErrorReemplazarFichero ::::")) {
                                                    // A status such as "ErrorReemplazarFichero :::: A
                                                    // :::: B" splits into three parts; A replaces XXX
                                                    // and B replaces YYY.
                                                    String[] values = stringUtility.split(" :::: ");
                                                    logMessage(messages.getString("ExcepcionOcurrida2").replace("XXX",values[1]).replace("YYY",values[2]),messages.getString("tituloVentanaGuardando"),2);
                                                }
                                                else 
                                                    logMessage(stringUtility, messages.getString("tituloVentanaGuardando"),2);
                                            }
                                        }
                                        // The success line uses type 2, so logMessage counts it
                                        // unless its bundle text contains ":::: Successful".
                                        if(stringUtility.contains("correcto") && (!inputArgs.containsKey("metadata") || !((String)inputArgs.get("metadata")).toLowerCase().contentEquals("export"))) {
                                            String tempString = (String)pair.getKey();
                                            if(outputDirectory != null) {
                                                outputDir = new File((String)pair.getKey());
                                                    // The Java literal "\\\\" is two backslashes, so
                                                    // doubled backslashes in the output directory
                                                    // collapse to single ones in the shown path.
                                                    tempString = (outputDirectory).replace("\\\\", "\\")+outputDir.getName();
                                            }
                                            logMessage(messages.getString("ScheduledTaskMsg15").replace("XXX", tempString),messages.getString("tituloVentanaGuardando"),2);
                                        }
                                    } 
                                    catch (Exception ex) {
                                        // A failure on one archive is logged and the loop moves on
                                        // to the next archive.
                                        logMessage(ex.getMessage(),messages.getString("ScheduledTaskTitle"),2);
                                    }
                                }
                            }
                        }
                    }

                if(splashFrame != null) {
                    // Any error or warning leads to an error view: the disallowed-extension
                    // message if the licence flags one, with an early return, otherwise the error
                    // notice window. A clean run shows the success title and a close button.
                    if (errorCount > 0 || warningCount > 0) {
                        if (licenseActivator.hasDisallowedExtension()) {
                            JOptionPane.showMessageDialog(splashFrame, licenseActivator.getDisallowedExtensionMessage(),messages.getString("ExtensionNoPermitida").replace(":", ""), JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        ErrorNoticeFrame windowErrorNotice = new ErrorNoticeFrame();
                        windowErrorNotice.setCloseTooltip(messages.getString("batchProcessBotonSalir"));
                        windowErrorNotice.setVisible(true);
                    } else {
                        splashFrame.setTitleMessage(messages.getString("metadatatosEliminadosOK"),16);
                        splashFrame.setCloseButtonText(messages.getString("batchProcessBotonSalir"));
                        splashFrame.closeButton.addActionListener(new CloseActionListener(this));
                    }
                }
            } 
            catch (Exception ex) {
                // Any exception during processing is logged with the Error suffix, which raises
                // errorCount.
                logMessage(ex.toString() + " :::: Error",messages.getString("ScheduledTaskTitle"),2);
            } 
        }
    }
    
    /**
     * Counts and writes one message. With type above 0 and no ":::: Successful" in the text, text
     * containing "error" in any case adds one error, anything else one warning. With a file
     * handler set, type 999 adds an error, and a ":::: Error" or ":::: Warning" suffix picks the
     * log level and adds one more; e.g. "x :::: Error" with type 2 adds 2 errors. The text must
     * not be null.
     */
    public static final void logMessage(String value, String title, int messageType) {
    
        if(!value.contains(":::: Successful") && messageType > 0) {
            if(value.toLowerCase().contains("error"))
                errorCount++;
            else 
                warningCount++;
        }
        
        if(fileHandler != null) {
            if(messageType == 999)
                errorCount++;
            
            if(value.endsWith(":::: Error")) {
                logger.log(Level.SEVERE,value);
                errorCount++;
            }
            else if(value.endsWith(":::: Warning")) {
                logger.log(Level.WARNING,value);
                warningCount++;
            }
            else {
                logger.log(Level.INFO,value);
            }
        }
        else //console output
            System.out.println(value);
    }
    
    /**
     * Returns the given paths in order, or an empty model if one of the three trial checks fails.
     * Each failing check closes the splash, shows a dialog, clears canRead and returns at once;
     * the checks run in the order shown, so only the first failure is reported.
     */
    private DefaultListModel buildFileModel(String[] args) {
        
        DefaultListModel model = new DefaultListModel();
        
        // clear the list
        model.clear();

        if(licenseActivator.isTrial() && licenseActivator.isTrialExpired()) {
            if (splashFrame != null) { //Close the open visible windows
                splashFrame.dispose();
            }
            JOptionPane.showMessageDialog(null,messages.getString("msgTrialSegundaVuelta"),messages.getString("versionPruebaExpirada"), JOptionPane.ERROR_MESSAGE);
            canRead = false;
            return model;
        }
        if(licenseActivator.isTrial() && !licenseActivator.areFilesInTempDir()) {
            // Read again from the same system property as the field, only to name the folder in
            // the dialog.
            String tempDir = System.getProperty("java.io.tmpdir");
            if (splashFrame != null) { //Close the open visible windows
                splashFrame.dispose();
            }
            JOptionPane.showMessageDialog(null,messages.getString("msgFicherosTmp").replace("XXX",tempDir),messages.getString("msgFicherosSeleccionados"), JOptionPane.ERROR_MESSAGE);
            canRead = false;
            return model;
        }
        else if(licenseActivator.isTrial() && licenseActivator.areTempFilesTampered()) {
                if (splashFrame != null) { //Close the open visible windows
                    splashFrame.dispose();
                }
                JOptionPane.showMessageDialog(null,messages.getString("msgFicherosTmpManipulados"),messages.getString("msgFicherosSeleccionados"), JOptionPane.ERROR_MESSAGE);
                canRead = false;
                return model;
        }
        else {
            // Paths are copied as they are; duplicates and nonexistent files are kept and handled
            // later in saveFile.
            for(int i =0; i<args.length; i++) {	
                model.addElement(args[i]);
            }
        }
        return model;
    }
    
    /**
     * Dispatches by lowercased extension: OOXML, legacy Office and ODF go to their cleaners, PDF,
     * RTF, MP3 and AVI to dedicated writers, and listed image and media types to ExifTool. Each
     * returns a status word, "correcto" on success. In export mode only the readers run and the
     * status stays "error", and the reporting block at the end only acts in save mode.
     */
    public final void saveFile(final String inputFormat, String savePath, String newFile, final String save, Boolean overwrite, Settings settings) {

        String infile = savePath;
        String outfile = newFile;
        String typeFile = inputFormat;      
    
        String strUtility = "error";
        String exifOutputDir = "";
        
        // Office Open XML types go to writeOffice as "Office2007", or to the reader in export
        // mode.
        if(!(typeFile.equals("docx") || typeFile.equals("docm") || typeFile.equals("dotx") || typeFile.equals("dotm") || typeFile.equals("pptx") || typeFile.equals("pptm") 
                || typeFile.equals("potx") || typeFile.equals("potm") || typeFile.equals("xlsx") || typeFile.equals("xlsm") || typeFile.equals("xltx") || typeFile.equals("xltm") 
                || typeFile.equals("xlsb") || typeFile.equals("ppsm") || typeFile.equals("ppsx")))
        {
            // Legacy binary Office types and vsd go to writeOffice as "Office97".
            if(!(typeFile.equals("doc") || typeFile.equals("dot") || typeFile.equals("ppt") || typeFile.equals("pot") || typeFile.equals("xls") || typeFile.equals("xlt")
                || typeFile.equals("vsd")))
            {
                if((typeFile.equals("odt") || typeFile.equals("ods") || typeFile.equals("odp")))
                {
                    if (save.contains("export")) { //ODF
                        OdfMetadataReader.readOdfMetadata(infile);
                    }
                    else
                        strUtility = writeOdf(infile, outfile, "ODF",overwrite,settings);
                }
                else {
                    
                    if(typeFile.equals("pdf")) {
                        if(save.contains("export")) { //PDF
                            PdfMetadataReader.readPdfMetadata(infile);
                        }
                        else
                            strUtility = writePdf(infile, outfile,overwrite,settings);
                    }
                    else if(typeFile.equals("rtf")) {
                        // RTF, MP3 and AVI are written in both modes; the save mode is not checked
                        // for them.
                        strUtility = RtfMetadataFixer.fixRtfMetadata(infile, outfile,settings,overwrite);  
                    }
                    else if(typeFile.equals("mp3")) {
                        strUtility = DocumentMetadataWriter.writeDocumentMetadata(infile, outfile,settings,overwrite);
                    }
                    else if (typeFile.equals("avi")) {
                        // When AVI is unsupported the status "ficheroNoCompatible" matches no
                        // known word and ends in the generic error message.
                        if(FileUtilities.isAviSupported())
                            strUtility = AviMetadataWriter.writeAviMetadata(infile, outfile,settings,overwrite);
                        else
                            strUtility = "ficheroNoCompatible";
                    }
                    //If none of the above file formats are used, then use exifTool.
                    else if (StringUtils.contains(".dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .dng, .ai, .ait, .arw, .cr2, .cr3, .crm, .crw, .ciff, .dng, .fff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .arq, .3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .avi, .mp3, .mp4, .mqv, .qtif, .qti, .qif, .aax, .avif, .dr4, .eps, .epsf, .ps, .exif, .flif, .gpr, .heic, .heif, .hif, .lrv, .xmp",typeFile)) { //Image and multimedia files.
                        if(exifTool == null)
                            exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
                        File input = new File(infile); //input
                        String deleteError = "";
                        // An existing file of the same name in the output directory is removed
                        // first. If removal fails, its exception text becomes the result and
                        // ExifTool is not run. ZIP entries (overwrite) are cleaned in place.
                        if(!overwrite && inputArgs.get("outputDirectory") != null) { //delete the file if it already exists in the output directory
                            exifOutputDir = (String)inputArgs.get("outputDirectory");
                            File outputDirFileObj = new File(exifOutputDir + File.separator + input.getName());
                            if(outputDirFileObj.exists()) {
                                try {
                                    FileUtils.forceDelete(outputDirFileObj);
                                } 
                                catch (IOException ex) {
                                    deleteError = ex.getMessage();
                                }
                            }
                        }
                        
                        // Checks run in this order and the first failure decides the status:
                        // deletion error, missing file, empty file, not readable, not writable.
                        if(!deleteError.isEmpty()) {
                            strUtility = deleteError;
                        }
                        else if (!input.exists()) { //File does not exist
                            strUtility = "ficheroNoExiste";
                        }
                        else if (input.length() == 0) {   //empty file
                            strUtility = "ficheroVacio";
                        }
                        else if (!input.canRead()) {    //File cannot be read (file permissions).
                            strUtility = "PermisosLectura";
                        }
                        else if (!input.canWrite()) { //File cannot be modified (file permissions).
                            strUtility = "PermisosEscritura";
                        }
                        else {
                            // A single argument with an empty value, passed with the output
                            // directory, which stays empty when writing in place.
                            Map<String,String> args = new LinkedHashMap<>(20);
                            args.put("-All:all","");

                            try {
                                strUtility = exifTool.execute(input,args,exifOutputDir);

                                // ExifTool output is classified case-insensitively: a temp-file
                                // rename error means the file is open elsewhere, other error or
                                // warning text is kept as the status, and anything else counts as
                                // success.
                                if(strUtility.toLowerCase().contains("error renaming temporary file to")) {
                                    strUtility = "ficheroAbierto";
                                }
                                else if(strUtility.toLowerCase().contains("error") || strUtility.toLowerCase().contains("warning")) {
                                    //keep the error or warning message
                                }
                                else {//success output message
                                    strUtility = "correcto";
                                }
                            }
                            catch(Exception e) {
                                // An exception message becomes the status and is reported through
                                // the generic branch below.
                                strUtility = e.getMessage();
                            }
                        }
                    }
                }
            }
            else
            {
                if (save.contains("export")) { //Microsoft Office
                    OfficeMetadataReader.readOfficeMetadata(infile);
                }
                else
                    strUtility = writeOffice(infile, outfile,"Office97",overwrite,settings);
            }
        }
        else
        {
            if(save.contains("export")) { //OOXML
                OoxmlMetadataReader.Office2007(infile);
            }
            else
                strUtility = writeOffice(infile, outfile,"Office2007",overwrite,settings);
        }        
            
        // Failures are reported only in save mode. Extracted entries are named by their archive
        // via resolveZipName. Each status word maps to a bundle message with XXX replaced by the
        // path and a ":::: Error" or ":::: Warning" suffix that drives logMessage's counting.
        if ((save.contains("save")) && !strUtility.contentEquals("correcto")) {
            if(savePath.contains("tempZipMCCL_xx"))
                savePath = resolveZipName(savePath); //return Zip file name for reference
            if (strUtility.contentEquals("error"))
                logMessage(messages.getString("errorGuardarFichero").replace("XXX", savePath) + " :::: Error",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("ficheroVacio")) //File is actually empty
                logMessage(messages.getString("ficheroVacio").replace("XXX", savePath) + " :::: Warning",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("PermisosLectura")) //File cannot be read (file permissions)
                logMessage(messages.getString("PermisosLectura").replace("XXX", savePath) + " :::: Error",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("PermisosEscritura")) //File cannot be modified (file permissions)
                logMessage(messages.getString("PermisosEscritura").replace("XXX", savePath) + " :::: Error",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("ficheroNoExiste")) //File does not exist
                logMessage(messages.getString("ficheroNoExiste").replace("XXX", savePath) + " :::: Warning",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("formatoFicheroIncorrecto"))
                logMessage(messages.getString("formatoFicheroIncorrecto").replace("XXX", savePath).replace("YYY", typeFile + "x")+ " :::: Error",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("ficheroCorrupto")) //corrupted file
                logMessage(messages.getString("ficheroCorrupto").replace("XXX", savePath) + " :::: Error",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("ScheduledTaskMsg14"))
                logMessage(messages.getString("ScheduledTaskMsg14").replace("XXX",newFile) + " :::: Warning",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("ficheroAbierto"))
                logMessage(messages.getString("ficheroAbierto").replace("XXX", savePath) + " :::: Warning",messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("ficheroProtegido"))
                logMessage(messages.getString("ficheroProtegido").replace("XXX",savePath) + " :::: Warning", messages.getString("tituloVentanaGuardando"),2);
            else if (strUtility.contentEquals("correctoPDFSigned"))
                logMessage(messages.getString("correctoPDFSigned").replace("XXX",savePath) + " :::: Warning", messages.getString("tituloVentanaGuardando"),2);
            else if(strUtility.startsWith("ErrorReemplazarFichero ::::")) {
                String[] values = strUtility.split(" :::: ");
                logMessage(messages.getString("ExcepcionOcurrida2").replace("XXX",values[1]).replace("YYY",values[2]),messages.getString("tituloVentanaGuardando"),2);
            }
            else if(strUtility.contentEquals("OpenXML-Estricto"))
                logMessage(messages.getString("OpenXML-Estricto").replace("XXX",savePath),messages.getString("tituloVentanaGuardando"),2);
            else
                logMessage(messages.getString("errorGuardarFichero").replace("XXX", savePath) + ", " + strUtility + " :::: Error",messages.getString("tituloVentanaGuardando"),2);
        }
        else {
            // Reached on success and in export mode; the success counter rises, and the message is
            // shown only in verbose mode and never for extracted entries.
            String tempString = savePath;
            if(outputDirectory != null) {
                File outputDir = new File(savePath);
                // Same backslash collapse as in the archive step, so the reported path is in the
                // output directory.
                tempString = (outputDirectory).replace("\\\\", "\\")+outputDir.getName();
            }
            String message = messages.getString("ScheduledTaskMsg15").replace("XXX",tempString);
            successCount++;
            if(verbose && !savePath.contains("tempZipMCCL_xx")) {
                if(fileHandler != null)
                    logger.info(message);
                else
                    System.out.println(message);
            }
        }
    }
    
    /**
     * Returns a bundle message naming a listed entry and an archive, or the given path unchanged
     * if nothing matches. For each archive pair it scans zipModel for a listed path starting with
     * the given path; on the first hit, XXX is that path's file name and ZZZ the archive path.
     */
    private String resolveZipName(String zipFileName) {
        
        Path zipFile;
        String returnFileName = zipFileName;
        //Zip file's entry name is the ZIP file. Entry's value is the extraction folder.
        Iterator it = zipEntries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            
            if(zipModel != null && !zipModel.isEmpty()) {
                for(int idx = 0; idx < zipModel.getSize(); idx++) {
                    zipFile = Paths.get(zipModel.getElementAt(idx).toString());
                    if (zipFile.startsWith(Paths.get(zipFileName))) {
                        returnFileName = messages.getString("MsgFicheroZIP").replace("XXX",zipFile.getFileName().toString()).replace("ZZZ", (CharSequence)pair.getKey());
                        return returnFileName;
                    }
                }
            }
        }
        return returnFileName;
    }
    
    /**
     * Any Throwable from the PDF writer becomes the status, so saveFile reports it instead of the
     * run stopping.
     */
    private String writePdf(String infile, String outfile,Boolean overwrite,Settings settings) {
	String returnString = "correcto";
        
	try {
            returnString = PdfMetadataWriter.writePdfMetadata(infile, outfile,settings,overwrite);
	} catch (Throwable e1) {
            returnString = e1.getMessage();
	}  
	
        return returnString;
    }
    
    /**
     * The version string picks the legacy or OOXML cleaner; a version matching neither returns an
     * empty status, which saveFile reports through the generic error. Any Throwable becomes the
     * status text.
     */
    private String writeOffice(String infile, String outfile, String version,Boolean overwrite,Settings settings) {
        String returnString = "";      
        
	try {
            if (version.contains("Office97")) {
                returnString = OfficeMetadataWriter.writeOfficeMetadata(infile, outfile,settings,overwrite);
            }
	    else if (version.contains("Office2007")) {
                returnString = OoxmlCleaner.clean(infile, outfile,settings,overwrite);
            }
        }
	catch (Throwable e1) {
            returnString = e1.getMessage();
        }
        
        return returnString;
    }
    
    /**
     * Only "ODF" selects the cleaner; any Throwable is turned into the returned status text.
     */
    private String writeOdf(String infile, String outfile, String version,Boolean overwrite,Settings settings) {
        String returnString = "";      
        
        try {
            if (version.contains("ODF")) {
                returnString = OpenDocumentCleaner.clean(infile, outfile,settings,overwrite);
            }
	}
	catch (Throwable e1) {
            returnString = e1.getMessage();
        }
        
        return returnString;
    }
    
    /**
     * Fields are first set to null and sentinel values, with -1 for the revision and the
     * editing time. Without parsed arguments, the method returns null. Otherwise it resets them to
     * empty strings and 0.
     */
    public final Settings buildSettings() {
        
        // A fresh object is built on each call; the constructor calls this once, right after
        // parsing the arguments.
        Settings settings = new Settings();
        settings.setTitle(null);
        settings.setSubject(null);
        settings.setAuthor(null);
        settings.setKeywords(null);
        settings.setCreationDate(null);
        settings.setModificationDate(null);
        settings.setContentType(null);
        settings.setRevision("-1");
        settings.setApplication(null);
        settings.setProducer(null);
        settings.setEditingTime(-1L);
        settings.setLastModifiedBy(null);
        settings.setLastPrinted(null);
        settings.setPrintedBy(null);
        settings.setDescription(null);
        settings.setTemplate(null);
        settings.setCategory(null);
        settings.setCompany(null);
        settings.setManager(null);
        settings.setContentStatus(null);
        settings.setCreator(null);
        // The error flag is cleared here; the constructor checks hasError right after this
        // returns.
        settings.setError(false);
        
        // A null argument map gives null settings, which the constructor's null check tolerates.
        if(inputArgs == null)
            return null;

        settings.setTitle("");
        settings.setSubject("");
        settings.setAuthor("");
        settings.setKeywords("");
        settings.setCreationDate("");
        settings.setModificationDate("");
        settings.setContentType("");
        settings.setRevision("0");
        settings.setApplication("");
        settings.setProducer("");
        settings.setEditingTime(0L);
        settings.setLastModifiedBy("");
        settings.setLastPrinted("");
        settings.setPrintedBy("");
        settings.setDescription("");
        settings.setTemplate("");
        settings.setCategory("");
        settings.setCompany("");
        settings.setManager("");
        settings.setContentStatus("");
        settings.setCreator("");
        
        return settings;
    }
    
    /**
     * Releases run resources in order: splash window, ExifTool process, instance hook, then the
     * extraction folder. Failures are logged to this class's own logger, not the shared one, and
     * cleanup continues.
     */
    public static final void cleanup() {
        
        //destroy open handles
        if(splashFrame != null)
            splashFrame.dispose();
        if(exifTool != null)
            exifTool.close();
        if(instance != null) {
            try {
                instance.finalize();
            } 
            catch (Throwable ex) {
                Logger.getLogger(MetaCleanContextMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        //delete the extracted ZIP entries
        if(zipEntries != null && !zipEntries.isEmpty()) {
            File tempZipFolder = new File(tempZipDir);
            if(tempZipFolder.exists()) {
                try {
                    FileUtils.deleteDirectory(tempZipFolder);
                } 
                catch (IOException ex) {
                    Logger.getLogger(MetaCleanContextMenu.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
    
    /**
     * Chooses a look and feel, runs one processing pass through the constructor, and then, if
     * auto-close is enabled, waits 1.5 s and releases resources unless keepOpen is set. With
     * auto-close off, windows stay open and cleanup is left to them.
     */
    public static final void main(String[] args) {
        
        try {
            // On Mac the first installed look and feel is used; elsewhere the list is searched by
            // name. Any failure is ignored and the default look and feel stays.
            UIManager.LookAndFeelInfo[] laf = UIManager.getInstalledLookAndFeels();
            if(SystemUtils.isMac()) { //Mac OS
                UIManager.setLookAndFeel (laf[0].getClassName());
            }
            else if(SystemUtils.isLinux()) { //Linux
                for (int i = 0; i < laf.length; i++) {
                //Look through the installed L&Fs for one called "CDE/Motif"
                    if ("\"CDE/Motif\"".equals(laf[i].getName())) {
                        UIManager.setLookAndFeel (laf[i].getClassName());
                        break;
                    }
                }
            }
            else { //Windows
                for (int i = 0; i < laf.length; i++) {
                //Look through the installed L&Fs for one called "Nimbus"
                    if ("Nimbus".equals(laf[i].getName())) {
                        UIManager.setLookAndFeel (laf[i].getClassName());
                        break;
                    }
                }
            }
        } catch (Exception ex) {
        }
        
        try {
            // The splash must exist before the constructor, which uses it at once.
            splashFrame = new SplashFrame();
            instance = new MetaCleanContextMenu(args);
        }
        catch(Exception e) {
            // An exception escaping the constructor still releases resources here; the finally
            // block below runs in both cases.
            cleanup();
        }
        finally {
            if(licenseActivator.isAutoCloseEnabled()) {
                try {
                    TimeUnit.MILLISECONDS.sleep(1500); //Keep the splash screen visible for 1.5 seconds
                }
                catch (InterruptedException ex) {
                    Logger.getLogger(MetaCleanContextMenu.class.getName()).log(Level.SEVERE, null, ex);
                }
                if(!keepOpen) {
                    cleanup();
                }
            }
        }
    }
    
}
