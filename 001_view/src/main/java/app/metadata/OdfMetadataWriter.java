/*
 * Rewrites the document properties of an OpenDocument file from a DocumentMetadata configuration
 * and reports the outcome as a status string instead of throwing. The single method loads the
 * package with ODFDOM, edits its meta DOM through a simple-API Meta view, and writes the result to
 * outputPath. Small files are saved by the library; files over 8 MB are copied and only their
 * meta.xml entry is swapped. It then either replaces the input with the output or leaves both, and
 * finally applies file timestamps through SystemUtils. It reads the shared statics
 * MetaCleanMain.tempZipPath and MetaCleanMain.licenseManager.
 */
package app.metadata;

import activation.SystemUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.dom.OdfMetaDom;
import org.odftoolkit.odfdom.dom.element.dc.DcDateElement;
import org.odftoolkit.odfdom.dom.element.meta.MetaCreationDateElement;
import org.odftoolkit.odfdom.dom.element.meta.MetaPrintDateElement;
import org.odftoolkit.odfdom.dom.element.office.OfficeDocumentMetaElement;
import org.odftoolkit.odfdom.dom.element.office.OfficeMetaElement;
import org.odftoolkit.odfdom.pkg.OdfElement;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.type.Duration;
import org.odftoolkit.simple.meta.Meta;

import model.DocumentMetadata;
import view.MetaCleanMain;

/**
 * Holds no state of its own; every value lives in locals of writeMetadata or in the MetaCleanMain
 * statics it reads.
 */
public class OdfMetadataWriter {

    /**
     * Returns "correcto" on success, otherwise an error message or a status code such as
     * "ficheroNoExiste". config must be non-null because every branch dereferences it. For each
     * text field, null leaves the document value untouched. A value starting with xvfAppend or
     * xvfPrepend is merged with the existing value; any other value replaces it. For the three
     * dates, null leaves the value untouched, while an empty string deletes the element.
     */
    public static final String writeMetadata(String inputFile, String outputPath, DocumentMetadata config, boolean replaceOriginal) {
        OdfDocument document = null; // Declare OdfDocument variable
        DatatypeFactory factory = null;
        // Stays "NoInicializado" only if a non-Exception Throwable escapes before any other
        // assignment, because that catch keeps the current value.
        String result = "NoInicializado";
        
        try {
            // mkdirs also creates missing parent directories. Nothing later in this method uses
            // the directory.
            if (new File(MetaCleanMain.tempZipPath).exists() == false) { // Create directory if it doesn't exist
                new File(MetaCleanMain.tempZipPath).mkdirs();
            }


            document = OdfDocument.loadDocument(new File(inputFile)); // Load ODF document from input file
            // Turning this off means the values set below are kept on save and not overwritten by
            // automatically generated ones.
            document.getOfficeMetadata().setAutomaticUpdate(false); // Disable automatic metadata update
            OdfMetaDom dom = document.getMetaDom(); // Get metadata DOM from document
            OfficeDocumentMetaElement DocumentMeta = (OfficeDocumentMetaElement) OdfElement.findFirstChildNode(OfficeDocumentMetaElement.class, dom); // Find office document meta element within DOM 
            // metaElement is needed only to remove date elements when a date is configured as an
            // empty string; the other edits go through Meta.
            OfficeMetaElement metaElement = (OfficeMetaElement) OdfElement.findFirstChildNode(OfficeMetaElement.class, DocumentMeta); // Access the meta element

            Meta meta = new Meta(dom); // Create Meta object from the DOM 
            String targetFile = "";

            // Modify metadata properties based on the configuration
            if (config.getTitle() != null) {
                String title;
                if (config.getTitle().startsWith("xvfAppend")) {

                    if (meta.getTitle() != null && meta.getTitle().isEmpty() == false) {
                        title = meta.getTitle();
                        title = title + " " + config.getTitle().substring(9, config.getTitle().length()); // "xvfAppend".length() = 9
                    } else {
                        title = config.getTitle().substring(9, config.getTitle().length());
                    }
                } else if (config.getTitle().startsWith("xvfPrepend")) {

                    if (meta.getTitle() != null && meta.getTitle().isEmpty() == false) {
                        title = config.getTitle().substring(10, config.getTitle().length());
                        title = title + " " + meta.getTitle(); // "xvfPrepend".length() = 10
                    } else {
                        title = config.getTitle().substring(10, config.getTitle().length());
                    }
                } else {
                    title = config.getTitle();
                }
                meta.setTitle(title); // Title 
            }

            if (config.getSubject() != null) {
                String subject;
                if (config.getSubject().startsWith("xvfAppend")) {

                    if (meta.getSubject() != null && meta.getSubject().isEmpty() == false) {
                        subject = meta.getSubject();
                        subject = subject + " " + config.getSubject().substring(9, config.getSubject().length()); // "xvfAppend".length() = 9
                    } else {
                        subject = config.getSubject().substring(9, config.getSubject().length()); // "xvfAppend".length() = 9
                    }
                } else if (config.getSubject().startsWith("xvfPrepend")) {

                    if (meta.getSubject() != null && meta.getSubject().isEmpty() == false) {
                        subject = config.getSubject().substring(10, config.getSubject().length()); // "xvfPrepend".length() = 10
                        subject = subject + " " + meta.getSubject();
                    } else {
                        subject = config.getSubject().substring(10, config.getSubject().length()); // "xvfPrepend".length() = 10
                    }
                } else {
                    subject = config.getSubject();
                }
                meta.setSubject(subject); // Subject 
            }

            // The lastModifiedBy setting writes the document's creator field, not the initial
            // creator.
            if (config.getLastModifiedBy() != null) {
                String creator;
                if (config.getLastModifiedBy().startsWith("xvfAppend")) {

                    if (meta.getCreator() != null && meta.getCreator().isEmpty() == false) {
                        creator = meta.getCreator();
                        creator = creator + " " + config.getLastModifiedBy().substring(9, config.getLastModifiedBy().length());
                    } else {
                        creator = config.getLastModifiedBy().substring(9, config.getLastModifiedBy().length());
                    }
                } else if (config.getLastModifiedBy().startsWith("xvfPrepend")) {
                    if (meta.getCreator() != null && meta.getCreator().isEmpty() == false) {
                        creator = config.getLastModifiedBy().substring(10, config.getLastModifiedBy().length());
                        creator = creator + " " + meta.getCreator();
                    } else {
                        creator = config.getLastModifiedBy().substring(10, config.getLastModifiedBy().length());
                    }
                } else {
                    creator = config.getLastModifiedBy();
                }
                meta.setCreator(creator); // Creator
            }

            // The author setting writes the initial-creator field, and the comments setting below
            // writes the description.
            if (config.getAuthor() != null) {
                String initialCreator;
                if (config.getAuthor().startsWith("xvfAppend")) {

                    if (meta.getInitialCreator() != null && meta.getInitialCreator().isEmpty() == false) {
                        initialCreator = meta.getInitialCreator();
                        initialCreator = initialCreator + " " + config.getAuthor().substring(9, config.getAuthor().length());
                    } else {
                        initialCreator = config.getAuthor().substring(9, config.getAuthor().length());
                    }
                } else if (config.getAuthor().startsWith("xvfPrepend")) {
                    if (meta.getInitialCreator() != null && meta.getInitialCreator().isEmpty() == false) {
                        initialCreator = config.getAuthor().substring(10, config.getAuthor().length());
                        initialCreator = initialCreator + " " + meta.getInitialCreator();
                    } else {
                        initialCreator = config.getAuthor().substring(10, config.getAuthor().length());
                    }
                } else {
                    initialCreator = config.getAuthor();
                }
                meta.setInitialCreator(initialCreator); // Initial Creator
            }

            if (config.getComments() != null) {
                String description;
                if (config.getComments().startsWith("xvfAppend")) {
                    if (meta.getDescription() != null && meta.getDescription().isEmpty() == false) {
                        description = meta.getDescription();
                        description = description + " " + config.getComments().substring(9, config.getComments().length());
                    } else {
                        description = config.getComments().substring(9, config.getComments().length());
                    }
                } else if (config.getComments().startsWith("xvfPrepend")) {
                    if (meta.getDescription() != null && meta.getDescription().isEmpty() == false) {
                        description = config.getComments().substring(10, config.getComments().length());
                        description = description + " " + meta.getDescription();
                    } else {
                        description = config.getComments().substring(10, config.getComments().length());
                    }
                } else {
                    description = config.getComments();
                }
                meta.setDescription(description); // Description
            }

            // A non-empty string is parsed by SystemUtils.parseDefaultDate. An empty string
            // removes meta:creation-date entirely, rather than writing a blank value.
            if (config.getCreationDate() != null) {
                if (config.getCreationDate().isEmpty() == false) {
                    meta.setCreationDate(SystemUtils.parseDefaultDate(config.getCreationDate())); // Creation Date
                } else {
                    MetaCreationDateElement creationDateElement = (MetaCreationDateElement) OdfElement.findFirstChildNode(MetaCreationDateElement.class, metaElement);
                    if (creationDateElement != null) {
                        metaElement.removeChild(creationDateElement);
                    }
                }
            }

            // The modification date maps to dc:date and follows the same empty-means-remove rule.
            if (config.getModificationDate() != null) {
                if (config.getModificationDate().isEmpty() == false) {
                    meta.setDcdate(SystemUtils.parseDefaultDate(config.getModificationDate())); // DC Date
                } else {
                    DcDateElement dcDateElement = (DcDateElement) OdfElement.findFirstChildNode(DcDateElement.class, metaElement);
                    if (dcDateElement != null) {
                        metaElement.removeChild(dcDateElement);
                    }
                }
            }

            // The last-printed date maps to meta:print-date, with the same rule.
            if (config.getLastPrinted() != null) {
                if (config.getLastPrinted().isEmpty() == false) {
                    meta.setPrintDate(SystemUtils.parseDefaultDate(config.getLastPrinted())); // Print Date
                } else {
                    MetaPrintDateElement printDateElement = (MetaPrintDateElement) OdfElement.findFirstChildNode(MetaPrintDateElement.class, metaElement);
                    if (printDateElement != null) {
                        metaElement.removeChild(printDateElement);
                    }
                }
            }

            if (config.getPrintedBy() != null) {
                String printedBy;
                if (config.getPrintedBy().startsWith("xvfAppend")) {
                    if (meta.getPrintedBy() != null && meta.getPrintedBy().isEmpty() == false) {
                        printedBy = meta.getPrintedBy();
                        printedBy = printedBy + " " + config.getPrintedBy().substring(9, config.getPrintedBy().length());
                    } else {
                        printedBy = config.getPrintedBy().substring(9, config.getPrintedBy().length());
                    }
                } else if (config.getPrintedBy().startsWith("xvfPrepend")) {
                    if (meta.getPrintedBy() != null && meta.getPrintedBy().isEmpty() == false) {
                        printedBy = config.getPrintedBy().substring(10, config.getPrintedBy().length());
                        printedBy = printedBy + " " + meta.getPrintedBy();
                    } else {
                        printedBy = config.getPrintedBy().substring(10, config.getPrintedBy().length());
                    }
                } else {
                    printedBy = config.getPrintedBy();
                }
                meta.setPrintedBy(printedBy); // Printed By
            }

            if (config.getRevision() != null) {
                // Integer.parseInt throws on non-numeric text. That exception lands in the generic
                // Exception handler, so the whole write is abandoned.
                meta.setEditingCycles(Integer.parseInt(config.getRevision())); // Editing Cycles
            }
            
            factory = DatatypeFactory.newInstance();
            // A negative editing time skips the field, while zero writes a zero-length duration.
            // The value is cast to int before use.
            if (config.getEditingTime() >= 0) {
                int daymilli = (int)config.getEditingTime();
                // The value is passed as the minutes part of the duration
                Duration duration = new Duration(factory.newDurationDayTime(true, 0, 0, daymilli, 0) ); 
                meta.setEditingDuration(duration); // Editing Duration
            }

            // Trial licences stamp a fixed generator text
            if (MetaCleanMain.licenseManager.isEnabled()) {
                meta.setGenerator("Developed by MetaClean (www.vendor.example) -Trial License-");
            } else if (config.getApplication() != null) {
                String generator;
                if (config.getApplication().startsWith("xvfAppend")) {
                    if (meta.getGenerator() != null && meta.getGenerator().isEmpty() == false) {
                        generator = meta.getGenerator();
                        generator = generator + " " + config.getApplication().substring(9, config.getApplication().length());
                    } else {
                        generator = config.getApplication().substring(9, config.getApplication().length());
                    }
                } else if (config.getApplication().startsWith("xvfPrepend")) {
                    if (meta.getGenerator() != null && meta.getGenerator().isEmpty() == false) {
                        generator = config.getApplication().substring(10, config.getApplication().length());
                        generator = generator + " " + meta.getGenerator();
                    } else {
                        generator = config.getApplication().substring(10, config.getApplication().length());
                    }
                } else {
                    generator = config.getApplication();
                }
                meta.setGenerator(generator); // Generator
            }

            if (config.getKeywords() != null) {
                String keywords;
                if (config.getKeywords().startsWith("xvfAppend")) {
                    if (meta.getKeywords() != null && meta.getKeywords().isEmpty() == false) {
                        // Existing keywords are joined with a bare comma, and the new part is
                        // added after ", ". For example, existing [a, b] plus "xvfAppendc" gives
                        // "a,b, c".
                        keywords = StringUtils.join(meta.getKeywords(), ',');
                        keywords = keywords + ", " + config.getKeywords().substring(9, config.getKeywords().length());
                    } else {
                        keywords = config.getKeywords().substring(9, config.getKeywords().length());
                    }
                } else if (config.getKeywords().startsWith("xvfPrepend")) {
                    if (meta.getKeywords() != null && meta.getKeywords().isEmpty() == false) {
                        keywords = config.getKeywords().substring(10, config.getKeywords().length());
                        keywords = keywords + ", " + StringUtils.join(meta.getKeywords(), ',');
                    } else {
                        keywords = config.getKeywords().substring(10, config.getKeywords().length());
                    }
                } else {
                    keywords = config.getKeywords();
                }
                // Splitting on the comma turns the merged string back into a list. Spaces are not
                // trimmed, so "a,b, c" becomes "a", "b" and " c".
                meta.setKeywords(Arrays.asList(keywords.split(","))); // Keywords
            }

            // Any non-null map first clears every existing user-defined property. An empty map
            // therefore leaves the document with none, and a null map leaves them untouched.
            if (config.getCustomProperties() != null) {
                List<String> userDefinedNames = meta.getUserDefinedDataNames();
                if (userDefinedNames != null) {
                    for (String name : userDefinedNames) {
                        meta.removeUserDefinedDataByName(name); // Delete user-defined properties
                    }
                }

                if (config.getCustomProperties().isEmpty() == false) {
                    for (Map.Entry<String, String> entry : config.getCustomProperties().entrySet()) {
                        // Every entry is written with the type "String", whatever the value looks
                        // like.
                        meta.setUserDefinedData(entry.getKey(), "String", entry.getValue()); // Set user-defined properties
                    }
                }
            }


             // Integer division rounds down to whole mebibytes. A 8.9 MiB file gives 8 and takes
             // the save branch, while a 9 MiB file (9,437,184 bytes) gives 9 and takes the copy
             // branch.
             long fileSize = (Files.size(Paths.get(inputFile)) / (1024 * 1024)); // Get file size in MB
            if (fileSize > 8) { // Large files: write meta.xml straight into a copy of the package
                FileUtils.copyFile(new File(inputFile), new File(outputPath)); // Copy input file to target file
                try {
                    Path path = Paths.get(outputPath);
                    // Opening the copied file as a zip filesystem lets meta.xml be replaced in
                    // place. The other entries are copied byte for byte and never re-serialized by
                    // the library. The try-with-resources close writes the changed archive back to
                    // disk.
                    try (FileSystem fs = FileSystems.newFileSystem(path, (ClassLoader) null)) {
                        Path nf = fs.getPath("/meta.xml");
                        String xmlName = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
                        // The serialized DOM does not carry the declaration, so it is prefixed
                        // here before being encoded as UTF-8.
                        xmlName = xmlName + ((OdfFileDom) dom).toString();
                        InputStream metaIs = new ByteArrayInputStream(xmlName.getBytes(StandardCharsets.UTF_8));
                        Files.copy(metaIs, nf, StandardCopyOption.REPLACE_EXISTING);
                        result = "correcto";
                    }
                } catch (Exception ex) {
                    // A failure here is stored rather than thrown. Without replaceOriginal it
                    // stops the timestamps from being applied. With replaceOriginal, the
                    // replaceFile result below overwrites this message.
                    result = ex.getMessage();
                }

            } else { // Smaller files are saved through OdfDocument
                document.save(outputPath); // Save document to target file
                result = "correcto";
            }


            // The timestamps are read from the input before any replacement, so they still
            // describe the original file. If either configured date is missing or empty, both file
            // times come from the source.
            if ((config.getCreationDate() == null || config.getCreationDate().isEmpty())
                    || (config.getModificationDate() == null || config.getModificationDate().isEmpty())) {
                BasicFileAttributes sourceAttr = Files.readAttributes(Paths.get(inputFile), BasicFileAttributes.class); // Get source file attributes
                config.setCreationTime(sourceAttr.creationTime());  // Set creation time
                config.setModifiedTime(sourceAttr.lastModifiedTime());  // Set last modified time
            }

            if (replaceOriginal) {
                // This runs even when the write above failed, and its return value becomes the
                // method result.
                result = SystemUtils.replaceFile(outputPath, inputFile); 

                if (result.contentEquals("correcto")) {
                    SystemUtils.setFileTimesFromConfig(config, inputFile); // Apply the configured file times
                }
            } else {

                if (result.contentEquals("correcto")) {
                    SystemUtils.setFileTimesFromConfig(config, outputPath); // Apply the configured file times
                }
            }

        } catch (FileNotFoundException ex) {
            // The specific checks below take precedence over the message, in a fixed order:
            // missing, empty, unreadable, unwritable. If the file passes all four, the exception
            // message, when present, is kept.
            if (ex.getMessage() != null) {
                result = ex.getMessage();
            }

            File nf = new File(inputFile);
            if (!nf.exists()) {
                result = "ficheroNoExiste";
            } else if (nf.length() == 0) {
                result = "ficheroVacio";
            } else if (!nf.canRead()) {
                result = "PermisosLectura";
            } else if (!nf.canWrite()) {
                result = "PermisosEscritura";
            }

        } catch (Exception ex) {
            // This is the same order of checks as above. Here a NullPointerException in the
            // exception text maps to "ficheroCorrupto", and a null message falls through to
            // "error".
            if (ex.getMessage() != null) {
                result = ex.getMessage();
            }
            File nf = new File(inputFile);
            if (!nf.exists()) {
                result = "ficheroNoExiste";
            } else if (nf.length() == 0) {
                result = "ficheroVacio";
            } else if (!nf.canRead()) {
                result = "PermisosLectura";
            } else if (!nf.canWrite()) {
                result = "PermisosEscritura";
            } else if (ex.toString().contains("NullPointerException")) {
                result = "ficheroCorrupto";
            } else if (ex.getMessage() != null) {
                result = ex.getMessage();
            } else {
                result = "error";
            }
        } catch (Throwable ex) {
            // Other throwables are swallowed; the last result is returned
        } finally {
            // The document is closed on every path. A close failure overwrites whatever result was
            // set earlier, even "correcto".
            try {
                if (document != null) {
                    document.close(); // Close OdfDocument
                }
            } catch (Exception ex) {
                if (ex.getMessage() != null) {
                    result = ex.getMessage();
                } else {
                    result = "error";
                }
            } catch (Throwable ex) {
                // Keep the last result
            }
        }
        // The caller compares this string with literal codes such as "correcto" and cannot recover
        // the exception itself.
        return result;
    }
}
