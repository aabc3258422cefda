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

/** Each format's writer as the main window calls it (work copy in tempZipPath, original replaced), read back. */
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

    static String work(File f) {
        new File(MetaCleanMain.tempZipPath).mkdirs();
        return MetaCleanMain.tempZipPath + File.separator + f.getName();
    }

    @Test
    void ooxmlAppendsPrependsRemovesAndKeeps() throws Exception {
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
        m.setTitle("xvfAppendDraft");
        m.setSubject("xvfPrependQ1");
        m.setKeywords("");
        m.getCustomProperties().put("Client", "Y");
        assertEquals("correcto", OfficeMetadataWriter.applyMetadata(f.getPath(), work(f), m, true));

        DocumentMetadata r = OoxmlMetadataReader.Office2007(f.getPath());
        assertFalse(r.hasError());
        assertEquals("Report Draft", r.getTitle());
        assertEquals("Q1 Sales", r.getSubject());
        assertTrue(r.getKeywords() == null || r.getKeywords().isEmpty());
        assertEquals("Ann", r.getAuthor(), "null leaves it");
        assertEquals(Map.of("Client", "Y"), r.getCustomProperties());
        assertTrue(r.getApplication().contains("Trial License"), "the trial stamp");
    }

    @Test
    void ole2() throws Exception {
        File f = dir.resolve("b.xls").toFile();
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            wb.createSheet("s");
            wb.createInformationProperties();
            wb.getSummaryInformation().setTitle("Old");
            wb.getSummaryInformation().setAuthor("Ann");
            wb.write(out);
        }
        DocumentMetadata m = new DocumentMetadata();
        m.setTitle("New");
        m.setCompany("ACME");
        m.getCustomProperties().put("Client", "Y");
        assertEquals("correcto", DocumentMetadataWriter.writeMetadata(f.getPath(), work(f), m, true));

        DocumentMetadata r = OfficeBinaryMetadataReader.readMetadata(f.getPath());
        assertFalse(r.hasError());
        assertEquals("New", r.getTitle());
        assertEquals("Ann", r.getAuthor());
        assertEquals("ACME", r.getCompany());
        assertEquals("Y", r.getCustomProperties().get("Client"));
    }

    @Test
    void odf() throws Exception {
        File f = dir.resolve("c.odt").toFile();
        TextDocument d = TextDocument.newTextDocument();
        d.getOfficeMetadata().setTitle("Old");
        d.getOfficeMetadata().setInitialCreator("Ann");
        d.save(f);
        d.close();
        DocumentMetadata m = new DocumentMetadata();
        m.setTitle("New");
        m.setKeywords("a,b");
        m.getCustomProperties().put("Client", "Y");
        assertEquals("correcto", OdfMetadataWriter.writeMetadata(f.getPath(), work(f), m, true));

        DocumentMetadata r = OdfMetadataReader.readOdf(f.getPath());
        assertFalse(r.hasError());
        assertEquals("New", r.getTitle());
        assertEquals("Ann", r.getAuthor());
        assertEquals("a,b", r.getKeywords());
        assertEquals(Map.of("Client", "Y"), r.getCustomProperties());
    }

    @Test
    void rtfCleanRemovesTheInfoGroup() throws Exception {
        File f = dir.resolve("d.rtf").toFile();
        Files.write(f.toPath(), ("{\\rtf1\\ansi{\\info{\\title Old}{\\author Ann}{\\operator Bob}{\\version1}{\\vern1}}"
                + "\\pard Hello\\par}").getBytes(StandardCharsets.US_ASCII));
        assertEquals("Old", RtfMetadataReader.read(f.getPath()).getTitle());

        assertEquals("correcto", RtfMetadataCleaner.cleanRtfMetadata(f.getPath(), work(f), new DocumentMetadata(), true));
        DocumentMetadata r = RtfMetadataReader.read(f.getPath());
        assertNull(r.getTitle());
        assertNull(r.getAuthor());
        assertTrue(new String(Files.readAllBytes(f.toPath()), StandardCharsets.US_ASCII).contains("Hello"));
    }

    @Test
    void pdf() throws Exception {
        File f = dir.resolve("e.pdf").toFile();
        Document d = new Document();
        PdfWriter.getInstance(d, new FileOutputStream(f));
        d.addTitle("Old");
        d.addAuthor("Ann");
        d.open();
        d.add(new Paragraph("x"));
        d.close();

        DocumentMetadata m = new DocumentMetadata();
        m.setTitle("New");
        m.getCustomProperties().put("Client", "Y");
        assertEquals("correcto", PdfMetadataWriter.writeMetadata(f.getPath(), work(f), m, true));

        DocumentMetadata r = PdfMetadataReader.readMetadata(f.getPath());
        assertFalse(r.hasError());
        assertEquals("New", r.getTitle());
        assertEquals("Ann", r.getAuthor());
        assertEquals("Y", r.getCustomProperties().get("Client"));
        assertTrue(r.getApplication().contains("Trial License"), "the trial stamp");
    }

    @Test
    void anEmptyFileIsReportedWithItsKey() throws Exception {
        File f = dir.resolve("empty.doc").toFile();
        assertTrue(f.createNewFile());
        DocumentMetadata r = OfficeBinaryMetadataReader.readMetadata(f.getPath());
        assertTrue(r.hasError());
        assertEquals("ficheroVacio", r.getError());
    }
}
