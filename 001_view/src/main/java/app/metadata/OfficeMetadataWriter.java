/*
 * Writes a copy of an OOXML document with its printer-settings binaries replaced and its core,
 * extended and custom properties rewritten from a DocumentMetadata, and can then put the copy in
 * place of the original. All work happens on the copy: the source is copied to the destination
 * path, the copy is opened read-write as an OPC package, edited through POI's property wrappers,
 * committed and closed, and only then are file times applied and the optional replacement run.
 * Most text fields accept an "xvfAppend" or "xvfPrepend" prefix that joins the new text to the
 * stored value. Outcomes are reported as status strings rather than thrown exceptions, with
 * "correcto" meaning success and other keys naming a failure class.
 */
package app.metadata;

import activation.SystemUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Map;

import model.DocumentMetadata;

import org.apache.commons.io.FileUtils;
import org.apache.poi.POIXMLProperties;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.util.Nullable;
import org.apache.poi.openxml4j.util.ZipSecureFile;

import view.MetaCleanMain;

public final class OfficeMetadataWriter {

    /**
     * Returns a status string: "correcto" on success, the replacement helper's result when
     * overwriting, a key such as "ficheroNoExiste", "ficheroVacio", "PermisosLectura",
     * "PermisosEscritura", "ficheroCorrupto" or "OpenXML-Estricto", or an exception message. A
     * null field in config leaves the matching property as it is, while a non-null one is written.
     * config is also changed by this call: its creation and modified times may be filled in from
     * the source file.
     */
    public static final String applyMetadata(String rutaArchivoInicialStr, String destinationFilePath, DocumentMetadata config, boolean sobreescribirOriginal) {
        // Declared outside the try so that both failure handlers can close the package if it was
        // opened.
        OPCPackage opc = null;
        // Returned by the final and Throwable paths; it stays "NoInicializado" if a failure
        // happens before any message or status is recorded and the handler does not return a key
        // of its own.
        String resultado = "NoInicializado";
        // Declared outside the try so that the handlers can find and delete a partly written copy.
        File destinationFile = null;

        // Filled on first need and reused for every printer-settings part, so a successful call
        // reads the template file at most once.
        byte[] binArray = null;
        String javaVersion = System.getProperty("java.version");

        //Relax the zip-bomb inflate ratio check before opening the files:
        ZipSecureFile.setMinInflateRatio(0.003);
        // The inflate ratio set just above is a static POI setting, so it stays in force for every
        // package opened later in the same JVM, not only this one.
        try {
            // The inner try sorts failures into status keys and removes the copy; the outer one
            // catches anything those handlers themselves throw.
            try {
                File inputFile = new File(rutaArchivoInicialStr);
                destinationFile = new File(destinationFilePath);
                String rutaArchivoINI = "";
                FileUtils.copyFile(inputFile, destinationFile); //Copy the main source file to the destination path first.
                // Only the copy is opened for writing, so an edit that fails part-way leaves the
                // source untouched and the handlers can simply delete the copy; closing this
                // read-write package is what saves the changes into destinationFile.
                opc = OPCPackage.open(destinationFile, PackageAccess.READ_WRITE);

                //We load the template binary once and write it into every printer settings BIN part that we find:
                for (PackagePart sharedPart : opc.getParts()) {
                    // Matching is by part name: "printerSettings" must appear with exactly that
                    // case, while the ".bin" ending is compared case-insensitively, so a part
                    // named printerSettings1.BIN also matches.
                    if (sharedPart != null && sharedPart.getPartName().getName().contains("printerSettings") && sharedPart.getPartName().getName().toLowerCase().endsWith(".bin")) {
                        try {
                            // If reading the template throws IOException, binArray stays null and
                            // the next matching part tries to read it again; the part that failed
                            // is skipped by the catch below.
                            if (binArray == null) {
                                // The template path is built from the install directory held by
                                // the main view class's license manager, under a resources folder.
                                binArray = SystemUtils.readFileBytes(view.MetaCleanMain.licenseManager.installDir + File.separator + "resources" + File.separator + "template.bin");
                            }
                            // Writing through the part's output stream replaces that part's
                            // content with the template bytes.
                            BufferedOutputStream OutputStreamSalida = new BufferedOutputStream(sharedPart.getOutputStream());
                            OutputStreamSalida.write(binArray);
                            OutputStreamSalida.flush();
                            OutputStreamSalida.close();
                        } catch (IOException e) {
                            //The part is left as it was.
                        }
                    }
                }
                // Core, extended and custom properties are all reached through this one wrapper,
                // and its commit further down writes all three back into the package.
                POIXMLProperties opx = new POIXMLProperties(opc);
                POIXMLProperties.CoreProperties propiedadesDoc = opx.getCoreProperties();

                //A value starting with "xvfAppend" / "xvfPrepend" is added after / before the existing value; any other value replaces it.
                if (config.getTitle() != null) {
                    // Starts empty and is reassigned by exactly one of the three branches before
                    // being stored.
                    String nuevoCampo = "";
                    // The prefix is 9 characters, hence substring(9). Example: stored title
                    // "Report" and config "xvfAppendDraft" give "Report Draft"; if the stored
                    // title is null or empty the result is just "Draft".
                    if (config.getTitle().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getTitle() != null && !propiedadesDoc.getTitle().isEmpty()) {
                            // The single space is always inserted, so a bare "xvfAppend" with
                            // nothing after it turns "Report" into "Report " with a trailing
                            // space.
                            nuevoCampo = propiedadesDoc.getTitle() + " " + config.getTitle().substring(9, config.getTitle().length());
                        } else {
                            nuevoCampo = config.getTitle().substring(9, config.getTitle().length());
                        }
                    } else if (config.getTitle().startsWith("xvfPrepend")) {
                        // "xvfPrepend" is 10 characters, hence substring(10). Example: stored
                        // "Report" and config "xvfPrependFinal" give "Final Report". The append
                        // test runs first, but no value can match both prefixes because their
                        // fourth characters differ.
                        if (propiedadesDoc.getTitle() != null && !propiedadesDoc.getTitle().isEmpty()) {
                            nuevoCampo = config.getTitle().substring(10, config.getTitle().length()) + " " + propiedadesDoc.getTitle();
                        } else {
                            nuevoCampo = config.getTitle().substring(10, config.getTitle().length());
                        }
                    } else {
                        // Without a prefix the config value replaces the stored one outright; an
                        // empty string therefore blanks the field.
                        nuevoCampo = config.getTitle();
                    }
                    propiedadesDoc.setTitle(nuevoCampo);
                }
                // Subject, author, category, keywords, comments, content status, last-modified-by,
                // content type, company, template, manager and application all repeat the
                // three-way prefix rule shown for the title, each reading the current value from
                // its own property.
                if (config.getSubject() != null) {
                    String nuevoCampo = "";
                    if (config.getSubject().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getSubject() != null && !propiedadesDoc.getSubject().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getSubject() + " " + config.getSubject().substring(9, config.getSubject().length());
                        } else {
                            nuevoCampo = config.getSubject().substring(9, config.getSubject().length());
                        }
                    } else if (config.getSubject().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getSubject() != null && !propiedadesDoc.getSubject().isEmpty()) {
                            nuevoCampo = config.getSubject().substring(10, config.getSubject().length()) + " " + propiedadesDoc.getSubject();
                        } else {
                            nuevoCampo = config.getSubject().substring(10, config.getSubject().length());
                        }
                    } else {
                        nuevoCampo = config.getSubject();
                    }

                    // Subject is stored through setSubjectProperty, the String setter on POI's
                    // core properties.
                    propiedadesDoc.setSubjectProperty(nuevoCampo);
                }
                // The author value is compared with, and written to, the core creator property.
                if (config.getAuthor() != null) {
                    String nuevoCampo = "";
                    if (config.getAuthor().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getCreator() != null && !propiedadesDoc.getCreator().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getCreator() + " " + config.getAuthor().substring(9, config.getAuthor().length());
                        } else {
                            nuevoCampo = config.getAuthor().substring(9, config.getAuthor().length());
                        }
                    } else if (config.getAuthor().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getCreator() != null && !propiedadesDoc.getCreator().isEmpty()) {
                            nuevoCampo = config.getAuthor().substring(10, config.getAuthor().length()) + " " + propiedadesDoc.getCreator();
                        } else {
                            nuevoCampo = config.getAuthor().substring(10, config.getAuthor().length());
                        }
                    } else {
                        nuevoCampo = config.getAuthor();
                    }
                    propiedadesDoc.setCreator(nuevoCampo);
                }
                if (config.getCategory() != null) {
                    String nuevoCampo = "";
                    if (config.getCategory().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getCategory() != null && !propiedadesDoc.getCategory().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getCategory() + " " + config.getCategory().substring(9, config.getCategory().length());
                        } else {
                            nuevoCampo = config.getCategory().substring(9, config.getCategory().length());
                        }
                    } else if (config.getCategory().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getCategory() != null && !propiedadesDoc.getCategory().isEmpty()) {
                            nuevoCampo = config.getCategory().substring(10, config.getCategory().length()) + " " + propiedadesDoc.getCategory();
                        } else {
                            nuevoCampo = config.getCategory().substring(10, config.getCategory().length());
                        }
                    } else {
                        nuevoCampo = config.getCategory();
                    }
                    propiedadesDoc.setCategory(nuevoCampo);
                }
                // Keywords are joined with the same single space, not a separator of their own:
                // stored "a;b" with config "xvfAppendc" gives "a;b c".
                if (config.getKeywords() != null) {
                    String nuevoCampo = "";
                    if (config.getKeywords().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getKeywords() != null && !propiedadesDoc.getKeywords().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getKeywords() + " " + config.getKeywords().substring(9, config.getKeywords().length());
                        } else {
                            nuevoCampo = config.getKeywords().substring(9, config.getKeywords().length());
                        }
                    } else if (config.getKeywords().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getKeywords() != null && !propiedadesDoc.getKeywords().isEmpty()) {
                            nuevoCampo = config.getKeywords().substring(10, config.getKeywords().length()) + " " + propiedadesDoc.getKeywords();
                        } else {
                            nuevoCampo = config.getKeywords().substring(10, config.getKeywords().length());
                        }
                    } else {
                        nuevoCampo = config.getKeywords();
                    }
                    propiedadesDoc.setKeywords(nuevoCampo);
                }
                // The comments value is read from and written to the core description property.
                if (config.getComments() != null) {
                    String nuevoCampo = "";
                    if (config.getComments().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getDescription() != null && !propiedadesDoc.getDescription().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getDescription() + " " + config.getComments().substring(9, config.getComments().length());
                        } else {
                            nuevoCampo = config.getComments().substring(9, config.getComments().length());
                        }
                    } else if (config.getComments().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getDescription() != null && !propiedadesDoc.getDescription().isEmpty()) {
                            nuevoCampo = config.getComments().substring(10, config.getComments().length()) + " " + propiedadesDoc.getDescription();
                        } else {
                            nuevoCampo = config.getComments().substring(10, config.getComments().length());
                        }
                    } else {
                        nuevoCampo = config.getComments();
                    }
                    propiedadesDoc.setDescription(nuevoCampo);
                }
                if (config.getRevision() != null) {
                    //No permito al usuario que añadir/adjuntar información, ni se añadirá nada automáticamente!
                    propiedadesDoc.setRevision(config.getRevision());
                }
                if (config.getContentStatus() != null) {
                    String nuevoCampo = "";
                    if (config.getContentStatus().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getContentStatus() != null && !propiedadesDoc.getContentStatus().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getContentStatus() + " " + config.getContentStatus().substring(9, config.getContentStatus().length());
                        } else {
                            nuevoCampo = config.getContentStatus().substring(9, config.getContentStatus().length());
                        }
                    } else if (config.getContentStatus().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getContentStatus() != null && !propiedadesDoc.getContentStatus().isEmpty()) {
                            nuevoCampo = config.getContentStatus().substring(10, config.getContentStatus().length()) + " " + propiedadesDoc.getContentStatus();
                        } else {
                            nuevoCampo = config.getContentStatus().substring(10, config.getContentStatus().length());
                        }
                    } else {
                        nuevoCampo = config.getContentStatus();
                    }
                    propiedadesDoc.setContentStatus(nuevoCampo);
                }
                if (config.getLastModifiedBy() != null) {
                    String nuevoCampo = "";
                    if (config.getLastModifiedBy().startsWith("xvfAppend")) {
                        // Last-modified-by is read through the underlying package properties,
                        // where it comes back as a Nullable wrapper, so both the wrapper and its
                        // value are checked before the stored text is used.
                        if (propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty() != null && propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty().getValue() != null && !propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty().getValue().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty().getValue() + " " + config.getLastModifiedBy().substring(9, config.getLastModifiedBy().length());
                        } else {
                            nuevoCampo = config.getLastModifiedBy().substring(9, config.getLastModifiedBy().length());
                        }
                    } else if (config.getLastModifiedBy().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty() != null && propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty().getValue() != null && !propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty().getValue().isEmpty()) {
                            nuevoCampo = config.getLastModifiedBy().substring(10, config.getLastModifiedBy().length()) + " " + propiedadesDoc.getUnderlyingProperties().getLastModifiedByProperty().getValue();
                        } else {
                            nuevoCampo = config.getLastModifiedBy().substring(10, config.getLastModifiedBy().length());
                        }
                    } else {
                        nuevoCampo = config.getLastModifiedBy();
                    }
                    propiedadesDoc.getUnderlyingProperties().setLastModifiedByProperty(nuevoCampo);
                }
                // This is the core "content type" property of the document, handled like the other
                // text fields, not the MIME type of a package part.
                if (config.getContentType() != null) {
                    String nuevoCampo = "";
                    if (config.getContentType().startsWith("xvfAppend")) {
                        if (propiedadesDoc.getContentType() != null && !propiedadesDoc.getContentType().isEmpty()) {
                            nuevoCampo = propiedadesDoc.getContentType() + " " + config.getContentType().substring(9, config.getContentType().length());
                        } else {
                            nuevoCampo = config.getContentType().substring(9, config.getContentType().length());
                        }
                    } else if (config.getContentType().startsWith("xvfPrepend")) {
                        if (propiedadesDoc.getContentType() != null && !propiedadesDoc.getContentType().isEmpty()) {
                            nuevoCampo = config.getContentType().substring(10, config.getContentType().length()) + " " + propiedadesDoc.getContentType();
                        } else {
                            nuevoCampo = config.getContentType().substring(10, config.getContentType().length());
                        }
                    } else {
                        nuevoCampo = config.getContentType();
                    }
                    propiedadesDoc.setContentType(nuevoCampo);
                }
                // For each of the three dates, null leaves the stored date alone, an empty string
                // clears it, and any other text is parsed by the shared date helper and stored
                // wrapped in a Nullable.
                if (config.getCreationDate() != null) {
                    if (config.getCreationDate().isEmpty()) {
                        propiedadesDoc.setCreated(""); //Force empty.
                    } else {
                        propiedadesDoc.setCreated(new Nullable(SystemUtils.parseDefaultDate(config.getCreationDate()).getTime()));
                    }
                }
                if (config.getLastPrinted() != null) {
                    if (config.getLastPrinted().isEmpty()) {
                        propiedadesDoc.setLastPrinted(""); //Force empty.
                    } else {
                        propiedadesDoc.setLastPrinted(new Nullable(SystemUtils.parseDefaultDate(config.getLastPrinted()).getTime()));
                    }
                }
                if (config.getModificationDate() != null) {
                    if (config.getModificationDate().isEmpty()) {
                        propiedadesDoc.setModified(""); //Force empty.
                    } else {
                        propiedadesDoc.setModified(new Nullable(SystemUtils.parseDefaultDate(config.getModificationDate()).getTime()));
                    }
                }
                //Extended (application) properties:
                POIXMLProperties.ExtendedProperties propiedadesEXT = opx.getExtendedProperties();
                // Company, template and manager live in the extended properties and are read and
                // written through POI's underlying XML bean.
                if (config.getCompany() != null) {
                    String nuevoCampo = "";
                    if (config.getCompany().startsWith("xvfAppend")) {
                        if (propiedadesEXT.getUnderlyingProperties().getCompany() != null && !propiedadesEXT.getUnderlyingProperties().getCompany().isEmpty()) {
                            nuevoCampo = propiedadesEXT.getUnderlyingProperties().getCompany() + " " + config.getCompany().substring(9, config.getCompany().length());
                        } else {
                            nuevoCampo = config.getCompany().substring(9, config.getCompany().length());
                        }
                    } else if (config.getCompany().startsWith("xvfPrepend")) {
                        if (propiedadesEXT.getUnderlyingProperties().getCompany() != null && !propiedadesEXT.getUnderlyingProperties().getCompany().isEmpty()) {
                            nuevoCampo = config.getCompany().substring(10, config.getCompany().length()) + " " + propiedadesEXT.getUnderlyingProperties().getCompany();
                        } else {
                            nuevoCampo = config.getCompany().substring(10, config.getCompany().length());
                        }
                    } else {
                        nuevoCampo = config.getCompany();
                    }
                    propiedadesEXT.getUnderlyingProperties().setCompany(nuevoCampo);
                }
                if (config.getTemplate() != null) {
                    String nuevoCampo = "";
                    if (config.getTemplate().startsWith("xvfAppend")) {
                        if (propiedadesEXT.getUnderlyingProperties().getTemplate() != null && !propiedadesEXT.getUnderlyingProperties().getTemplate().isEmpty()) {
                            nuevoCampo = propiedadesEXT.getUnderlyingProperties().getTemplate() + " " + config.getTemplate().substring(9, config.getTemplate().length());
                        } else {
                            nuevoCampo = config.getTemplate().substring(9, config.getTemplate().length());
                        }
                    } else if (config.getTemplate().startsWith("xvfPrepend")) {
                        if (propiedadesEXT.getUnderlyingProperties().getTemplate() != null && !propiedadesEXT.getUnderlyingProperties().getTemplate().isEmpty()) {
                            nuevoCampo = config.getTemplate().substring(10, config.getTemplate().length()) + " " + propiedadesEXT.getUnderlyingProperties().getTemplate();
                        } else {
                            nuevoCampo = config.getTemplate().substring(10, config.getTemplate().length());
                        }
                    } else {
                        nuevoCampo = config.getTemplate();
                    }
                    propiedadesEXT.getUnderlyingProperties().setTemplate(nuevoCampo);
                }
                if (config.getManager() != null) {
                    String nuevoCampo = "";
                    if (config.getManager().startsWith("xvfAppend")) {
                        if (propiedadesEXT.getUnderlyingProperties().getManager() != null && !propiedadesEXT.getUnderlyingProperties().getManager().isEmpty()) {
                            nuevoCampo = propiedadesEXT.getUnderlyingProperties().getManager() + " " + config.getManager().substring(9, config.getManager().length());
                        } else {
                            nuevoCampo = config.getManager().substring(9, config.getManager().length());
                        }
                    } else if (config.getManager().startsWith("xvfPrepend")) {
                        if (propiedadesEXT.getUnderlyingProperties().getManager() != null && !propiedadesEXT.getUnderlyingProperties().getManager().isEmpty()) {
                            nuevoCampo = config.getManager().substring(10, config.getManager().length()) + " " + propiedadesEXT.getUnderlyingProperties().getManager();
                        } else {
                            nuevoCampo = config.getManager().substring(10, config.getManager().length());
                        }
                    } else {
                        nuevoCampo = config.getManager();
                    }
                    propiedadesEXT.getUnderlyingProperties().setManager(nuevoCampo);
                }
                // A negative editing time leaves the stored total time untouched; zero and above
                // are written, cast to int.
                if (config.getEditingTime() >= 0) {
                    //No permito al usuario que añadir/adjuntar información, ni se añadirá nada automáticamente!
                    propiedadesEXT.getUnderlyingProperties().setTotalTime((int) config.getEditingTime());
                }
                // While the license manager reports itself enabled, the application property is
                // set to a fixed notice and config's application value, prefix included, is
                // ignored.
                if (MetaCleanMain.licenseManager.isEnabled()) {
                    propiedadesEXT.getUnderlyingProperties().setApplication("Developed by MetaClean (www.docsuite.example) -Trial License-");
                } else {
                    if (config.getApplication() != null) {
                        String nuevoCampo = "";
                        if (config.getApplication().startsWith("xvfAppend")) {
                            if (propiedadesEXT.getUnderlyingProperties().getApplication() != null && !propiedadesEXT.getUnderlyingProperties().getApplication().isEmpty()) {
                                nuevoCampo = propiedadesEXT.getUnderlyingProperties().getApplication() + " " + config.getApplication().substring(9, config.getApplication().length());
                            } else {
                                nuevoCampo = config.getApplication().substring(9, config.getApplication().length());
                            }
                        } else if (config.getApplication().startsWith("xvfPrepend")) {
                            if (propiedadesEXT.getUnderlyingProperties().getApplication() != null && !propiedadesEXT.getUnderlyingProperties().getApplication().isEmpty()) {
                                nuevoCampo = config.getApplication().substring(10, config.getApplication().length()) + " " + propiedadesEXT.getUnderlyingProperties().getApplication();
                            } else {
                                nuevoCampo = config.getApplication().substring(10, config.getApplication().length());
                            }
                        } else {
                            nuevoCampo = config.getApplication();
                        }
                        propiedadesEXT.getUnderlyingProperties().setApplication(nuevoCampo);
                    }
                }
                //Now custom properties:
                if (config.getCustomProperties() != null) {
                    // A non-null map replaces the whole custom set: the existing list is cleared
                    // first, so an empty map removes every custom property, while a null map keeps
                    // them all.
                    POIXMLProperties.CustomProperties propiedadesCustom = opx.getCustomProperties();
                    propiedadesCustom.getUnderlyingProperties().getPropertyList().clear();
                    if (!config.getCustomProperties().isEmpty()) {
                        for (Map.Entry<String, String> entry : config.getCustomProperties().entrySet()) {
                            // Each entry is added as a string property in the map's iteration
                            // order.
                            propiedadesCustom.addProperty(entry.getKey(), entry.getValue());
                        }
                    }
                }

                // Commit serialises the edited properties into their package parts, and the close
                // that follows saves the package into destinationFile; both must happen before the
                // file times or the replacement below touch that file.
                opx.commit();
                if (opc != null) { //Cerrar el Processo de forma definitiva!
                    opc.close();
                }
                // From here resultado only changes through the replacement helper, so a failed
                // replacement returns that helper's own status.
                resultado = "correcto";

                // The times are read from the source path, not from the copy, because the copy has
                // just been written; they are read only when either date in config is null or
                // empty, and both times are stored in that case.
                if (config.getCreationDate() == null || config.getCreationDate().isEmpty() || config.getModificationDate() == null || config.getModificationDate().isEmpty()) {
                    //Read the original file times so that they can be applied to the written file:
                    BasicFileAttributes attr = Files.readAttributes(Paths.get(rutaArchivoInicialStr), BasicFileAttributes.class);
                    config.setCreationTime(attr.creationTime());          //We read the original creation date.
                    config.setModifiedTime(attr.lastModifiedTime());  //We read the original modification date.
                }
                if (sobreescribirOriginal) { //We want to replace the original file.
                    // The replacement helper is given the copy's path first and the source's path
                    // second, and its returned string becomes the result.
                    resultado = SystemUtils.replaceFile(destinationFilePath, rutaArchivoInicialStr);
                    // File times are applied to the source path only after the replacement reports
                    // "correcto"; otherwise they are skipped and the replacement's status is
                    // returned.
                    if (resultado.contentEquals("correcto")) { //Now that the source was updated, I continue.
                        SystemUtils.setFileTimesFromConfig(config, rutaArchivoInicialStr);
                    }
                } else if (resultado.contentEquals("correcto")) { //We are simply editing the metadata of the destination file.
                    // Without overwriting, the times are applied to the copy at the destination
                    // path.
                    SystemUtils.setFileTimesFromConfig(config, destinationFilePath);
                }

            } catch (FileNotFoundException g) { //Something went wrong and key files are missing!
                // The message is kept first so that, if none of the checks below returns, the
                // method still reports something other than the initial value.
                if (g.getMessage() != null) {
                    resultado = g.getMessage();
                }
                // The package is closed before the copy is deleted.
                if (opc != null) {
                    opc.close();
                }
                // The copy is deleted only if it exists and its absolute path differs from the
                // source's; getAbsolutePath does not resolve links or "..", so two spellings of
                // the same file compare as different.
                File ori = new File(rutaArchivoInicialStr);
                if (destinationFile != null && destinationFile.exists() && !(ori.getAbsolutePath().contentEquals(destinationFile.getAbsolutePath()))) { //No permito que se borre el FILE original
                    FileUtils.forceDelete(destinationFile);  //If there's data in the destination file, I delete it.
                }
                // The source is checked in a fixed order and the first match returns: missing,
                // zero length, not readable, not writable. Example: an empty file that is also
                // read-only reports "ficheroVacio".
                if (!(ori.exists())) {
                    return "ficheroNoExiste";
                }
                if (ori.length() == 0) {
                    return "ficheroVacio";
                }
                if (!(ori.canRead())) {
                    return "PermisosLectura";
                }
                if (!(ori.canWrite())) {
                    return "PermisosEscritura";
                }
                // If every check passes and the exception had a message, it is still reported as a
                // write-permission problem; with no message resultado keeps its earlier value, and
                // either way control falls through to the final return.
                if (g.getMessage() != null) {
                    resultado = "PermisosEscritura";
                }
            } catch (Exception l) {
                // Any other exception gets the same cleanup and source checks, with one exception:
                // when the message contains the quoted ZipSecureFile cast text, nothing is closed
                // or deleted and that message is returned as the result.
                if (l.getMessage() != null) {
                    resultado = l.getMessage();
                }
                //This cast failure is reported with its own message; everything else is cleaned up and classified:
                if (!resultado.contains("org.apache.poi.openxml4j.util.ZipSecureFile$ThresholdInputStream cannot be cast to java.base/java.util.zip.ZipFile$ZipFileInputStream")) {
                    if (opc != null) {
                        opc.close();
                    }
                    // Same rule as in the handler above: the copy is removed unless its absolute
                    // path matches the source's.
                    File ori = new File(rutaArchivoInicialStr);
                    if (destinationFile != null && destinationFile.exists() && !(ori.getAbsolutePath().contentEquals(destinationFile.getAbsolutePath()))) { //No permito que se borre el FILE original
                        FileUtils.forceDelete(destinationFile);  //If there's data in the destination file, I delete it.
                    }
                    if (!(ori.exists())) {
                        return "ficheroNoExiste";
                    }
                    if (ori.length() == 0) {
                        return "ficheroVacio";
                    }
                    if (!(ori.canRead())) {
                        return "PermisosLectura";
                    }
                    if (!(ori.canWrite())) {
                        return "PermisosEscritura";
                    }
                    // Once the source passes every check, the exception is classified by its text
                    // in this order: POI's open-failure message gives "ficheroCorrupto", a message
                    // ending in the equivalent-part-names rule gives "OpenXML-Estricto", a
                    // NullPointerException gives "ficheroCorrupto", and anything else returns its
                    // message or "error" when it has none.
                    if (l.getMessage() != null && l.getMessage().contains("Can't open the specified file")) {
                        return "ficheroCorrupto";
                    } else if (l.getMessage() != null && l.getMessage().endsWith("equivalent part names. [M1.12]")) {
                        return "OpenXML-Estricto";
                    } else if (l.toString().contains("NullPointerException")) {
                        return "ficheroCorrupto";
                    } else {
                        if (l.getMessage() != null) {
                            return l.getMessage();
                        } else {
                            return "error";
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Reached when a handler above throws, for example while closing the package or
            // deleting the copy, or on an Error; the status recorded so far is returned.
            return resultado;
        }
        String versionJavaResultado = "VersionJava9o10";
        // Success, the ZipSecureFile cast case and the FileNotFoundException paths that pass every
        // source check all return here.
        return resultado;
    }
}
