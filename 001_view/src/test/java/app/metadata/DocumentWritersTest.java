/*
 * Writes a small .docx with Apache POI and passes it, with a DocumentMetadata of marked values, to
 * OfficeMetadataWriter.applyMetadata. It then reads the result back with OoxmlMetadataReader to
 * check each value rule field by field. The main window is started once for the class because the
 * writer consults the licence manager, and it is disposed on the event thread at the end.
 */
package app.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.odftoolkit.simple.TextDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import app.metadata2.OdfMetadataReader;
import app.metadata2.OfficeBinaryMetadataReader;
import app.metadata2.OoxmlMetadataReader;
import app.metadata2.PdfMetadataReader;
import app.metadata2.RtfMetadataReader;
import model.DocumentMetadata;
import view.MetaCleanMain;

/** The writers' value rule (here the OOXML writer, as called with a work copy in tempZipPath): "xvfAppend" / "xvfPrepend" add after / before, "" removes, null leaves. */
class DocumentWritersTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        MetaCleanMain.main(new String[0]); // the writers ask the licence manager (a trial here)
    }

    @AfterAll
    static void stop() throws Exception {
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
    }

    /**
     * Path of the work copy given to the writer: the file's name inside MetaCleanMain.tempZipPath,
     * whose folder is created first in case it does not exist yet.
     */
    static String work(File f) {
        new File(MetaCleanMain.tempZipPath).mkdirs();
        return MetaCleanMain.tempZipPath + File.separator + f.getName();
    }

    @Test
    void xvfAppendXvfPrependEmptyAndNull() throws Exception {
        File f = dir.resolve("a.docx").toFile();
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream out = new FileOutputStream(f)) {
            d.getProperties().getCoreProperties().setTitle("Report");
            d.getProperties().getCoreProperties().setSubjectProperty("Sales");
            d.getProperties().getCoreProperties().setCreator("Ann");
            d.getProperties().getCoreProperties().setKeywords("old");
            d.getProperties().getCustomProperties().addProperty("Project", "X");
            d.write(out);
        }
        DocumentMetadata m = new DocumentMetadata();
        // Traced: title "Report" with "xvfAppendDraft" reads back as "Report Draft", with the
        // marker stripped and a space put between. Subject "Sales" with "xvfPrependQ1" reads back
        // as "Q1 Sales".
        m.setTitle("xvfAppendDraft");
        m.setSubject("xvfPrependQ1");
        m.setKeywords("");
        // Only Client is set, and the map read back holds Client alone, so the custom properties
        // written replace the file's Project rather than join it.
        m.getCustomProperties().put("Client", "Y");
        assertEquals("correcto", OfficeMetadataWriter.applyMetadata(f.getPath(), work(f), m, true));

        DocumentMetadata r = OoxmlMetadataReader.Office2007(f.getPath());
        assertFalse(r.hasError());
        assertEquals("Report Draft", r.getTitle());
        assertEquals("Q1 Sales", r.getSubject());
        assertTrue(r.getKeywords() == null || r.getKeywords().isEmpty());
        // No author was set on m, so the creator written into the file comes back untouched.
        assertEquals("Ann", r.getAuthor(), "null leaves it");
        assertEquals(Map.of("Client", "Y"), r.getCustomProperties());
        assertTrue(r.getApplication().contains("Trial License"), "the trial stamp");
    }
}
