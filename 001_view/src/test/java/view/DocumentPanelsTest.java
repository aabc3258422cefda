package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import app.metadata2.OoxmlMetadataReader;
import app.metadata2.PdfMetadataReader;
import model.DocumentMetadata;

/** The document panels of the main window: show what a reader read, save what is typed (as MetadataTask calls them). */
class DocumentPanelsTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() throws Exception {
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
    }

    static String work(File f) {
        return MetaCleanMain.tempZipPath + File.separator + f.getName();
    }

    @Test
    void pdfPanelShowsAndSaves() throws Exception {
        File f = dir.resolve("a.pdf").toFile();
        Document d = new Document();
        PdfWriter.getInstance(d, new FileOutputStream(f));
        d.addTitle("Old");
        d.addAuthor("Ann");
        d.open();
        d.add(new Paragraph("x"));
        d.close();

        assertTrue(MetaCleanMain.showPdfMetadata(MetaCleanMain.instance, PdfMetadataReader.readMetadata(f.getPath())));
        assertEquals("Old", MetaCleanMain.pdfFields.get("checkTitulo").getText());
        assertTrue(MetaCleanMain.pdfFields.get("checkboxCreado").getText().matches("\\w{3} \\w{3} \\d\\d .*"), "the date as the writers read it");
        EventQueue.invokeAndWait(() -> {
            MetaCleanMain.pdfFields.get("checkTitulo").setText("New");
            MetaCleanMain.pdfCustomModel.addRow(new Object[]{"Client", "Y"});
        });
        assertEquals("correcto", MetaCleanMain.savePdfMetadata(MetaCleanMain.instance, f.getPath(), work(f)));

        DocumentMetadata r = PdfMetadataReader.readMetadata(f.getPath());
        assertEquals("New", r.getTitle());
        assertEquals("Ann", r.getAuthor());
        assertEquals("Y", r.getCustomProperties().get("Client"));
    }

    @Test
    void officePanelEmptiedRemovesTheMetadata() throws Exception {
        File f = dir.resolve("b.docx").toFile();
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream out = new FileOutputStream(f)) {
            d.getProperties().getCoreProperties().setTitle("Report");
            d.getProperties().getCustomProperties().addProperty("Project", "X");
            d.write(out);
        }
        assertTrue(MetaCleanMain.showOfficeMetadata(MetaCleanMain.instance, OoxmlMetadataReader.Office2007(f.getPath())));
        assertEquals("Report", MetaCleanMain.officeFields.get("checkTitulo").getText());
        assertEquals(1, MetaCleanMain.officeCustomModel.getRowCount());
        EventQueue.invokeAndWait(() -> {
            MetaCleanMain.officeFields.values().forEach(field -> field.setText(""));
            MetaCleanMain.officeCustomModel.setRowCount(0);
        });
        assertEquals("correcto", MetaCleanMain.saveOfficeMetadata(MetaCleanMain.instance, f.getPath(), work(f), "Office2007"));

        DocumentMetadata r = OoxmlMetadataReader.Office2007(f.getPath());
        assertTrue(r.getTitle() == null || r.getTitle().isEmpty());
        assertTrue(r.getCustomProperties().isEmpty());
    }
}
