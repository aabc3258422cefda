/*
 * Runs the main window's document panels end to end. Each test writes a sample file with the
 * format's library (com.lowagie PDF, Apache POI, ODF Toolkit or raw RTF bytes) and selects it in
 * MetaCleanMain.fileList so its fields fill. It then edits through the text fields or
 * CustomPropertyDialog, presses a named panel button such as "PDF:save", and reads the file back
 * with the program's own reader. Work runs in MetadataTask threads and replies come as JOptionPane
 * dialogs, so the helpers poll the window list and join those threads. One main window serves all
 * the tests and is disposed at the end.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.odftoolkit.simple.TextDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import activation.SystemUtils;
import app.metadata2.OdfMetadataReader;
import app.metadata2.OfficeBinaryMetadataReader;
import app.metadata2.OoxmlMetadataReader;
import app.metadata2.PdfMetadataReader;
import app.metadata2.RtfMetadataReader;
import model.DocumentMetadata;

/** The document jobs of the main window: select a file (MetadataTask "load"), edit, save, delete all. */
class DocumentPanelsTest {

    /**
     * A single temporary folder for the whole class, since a static field outlives each test.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Started once; every test works on this same window and its static fields.
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() throws Exception {
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
    }

    /** Lists the file and selects it; returns once its metadata is loaded. */
    static void select(File f) throws Exception {
        EventQueue.invokeAndWait(() -> {
            DefaultListModel model = (DefaultListModel) MetaCleanMain.fileList.getModel();
            // The list is cleared so the file is always at index 0.
            model.clear();
            model.addElement(f.getAbsolutePath());
            // attachSelectionListener is called before setSelectedIndex, so a listener it adds
            // sees this selection.
            MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);
            MetaCleanMain.fileList.setSelectedIndex(0);
        });
    }

    /** A task ends after its message, hiding the progress dialog: the next select waits for it. */
    static void waitForTasks() throws InterruptedException {
        // MetadataTask is a Thread, so each live one is found among all threads and joined with up
        // to 10 s each; threads that have already ended return at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof MetadataTask) {
                t.join(10000);
            }
        }
    }

    /** Clicks a panel button ("PDF:save", "MO:clean", ...); returns once its task is done. */
    static void click(String name) throws Exception {
        // invokeAndWait returns only after doClick has returned on the event thread.
        EventQueue.invokeAndWait(() -> ((AbstractButton) find(MetaCleanMain.instance.getContentPane(), name)).doClick());
    }

    /**
     * Depth-first search by component name that returns the first match or null. A child container
     * holding the name is searched a second time to return the match.
     */
    static Component find(Container c, String name) {
        for (Component child : c.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container && find((Container) child, name) != null) {
                return find((Container) child, name);
            }
        }
        return null;
    }

    /** Adds a custom property through CustomPropertyDialog, as the panel's add button opens it. */
    static void addCustomProperty(String type, String name, String value) throws Exception {
        // invokeLater leaves the test thread free to look for the dialog while the event thread
        // shows it.
        EventQueue.invokeLater(() -> ((AbstractButton) find(MetaCleanMain.instance.getContentPane(), type + ":add")).doClick());
        CustomPropertyDialog dialog = null;
        // Polls every 100 ms for up to 100 rounds, about ten seconds, for a showing
        // CustomPropertyDialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof CustomPropertyDialog && w.isShowing()) {
                    dialog = (CustomPropertyDialog) w;
                }
            }
        }
        final CustomPropertyDialog shown = dialog;
        EventQueue.invokeAndWait(() -> {
            java.util.List<JTextField> fields = new java.util.ArrayList<>();
            collect(shown.getContentPane(), fields);
            fields.sort(java.util.Comparator.comparingInt(Component::getY)); // name above value
            fields.get(0).setText(name);
            fields.get(1).setText(value);
            for (Component c : shown.getContentPane().getComponents()) {
                // The confirm button is told apart by an OkActionListener among its action
                // listeners, not by its text or name.
                if (c instanceof javax.swing.JButton && java.util.Arrays.stream(((javax.swing.JButton) c).getActionListeners()).anyMatch(l -> l instanceof OkActionListener)) {
                    ((javax.swing.JButton) c).doClick();
                }
            }
        });
        EventQueue.invokeAndWait(() -> { }); // the dialog's windowClosed
        assertTrue(MetaCleanMain.instance.isEnabled(), "the main window is given back");
    }

    /** The dialog's text fields in layout order, leaving out the date spinner's. */
    static void collect(Container c, java.util.List<JTextField> fields) {
        for (Component child : c.getComponents()) {
            // A spinner's editor text field sits in an editor whose parent is the JSpinner, so
            // that field is skipped, and spinners are never descended into.
            if (child instanceof JTextField && !(child.getParent().getParent() instanceof javax.swing.JSpinner)) {
                fields.add((JTextField) child);
            } else if (child instanceof Container && !(child instanceof javax.swing.JSpinner)) {
                collect((Container) child, fields);
            }
        }
    }

    static void type(Map<String, JTextField> fields, String key, String text) throws Exception {
        // Runs on the event thread and returns after the text is set.
        EventQueue.invokeAndWait(() -> fields.get(key).setText(text));
    }

    /** Waits for the message dialog (not the progress dialog), returns its text and closes it. */
    static String answerMessage() throws Exception {
        // Polls up to 200 times at 100 ms, about 20 seconds, and returns null if no message
        // appears.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // A message dialog is a showing JDialog whose first content component is a
                // JOptionPane.
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    // Setting the pane's value closes a dialog built by JOptionPane, answering it
                    // as OK.
                    EventQueue.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    // String.valueOf also covers a message that is not a String.
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void pdfShowsEditsAndSaves() throws Exception {
        File f = dir.resolve("a.pdf").toFile();
        Document d = new Document();
        // A PDF with title Old and author Ann in its info; the one paragraph gives the document
        // content to close with.
        PdfWriter.getInstance(d, new FileOutputStream(f));
        d.addTitle("Old");
        d.addAuthor("Ann");
        d.open();
        d.add(new Paragraph("x"));
        d.close();

        select(f);
        assertEquals("Old", MetaCleanMain.pdfFields.get("checkTitulo").getText());
        assertEquals("Ann", MetaCleanMain.pdfFields.get("checkAutor").getText());
        // Only the title and one custom property change; the author is saved as it was read, so
        // Ann comes back unchanged.
        type(MetaCleanMain.pdfFields, "checkTitulo", "New");
        addCustomProperty("PDF", "Client", "Y");
        assertEquals(1, MetaCleanMain.pdfCustomModel.getRowCount());
        click("PDF:save");

        DocumentMetadata r = PdfMetadataReader.readMetadata(f.getPath());
        assertEquals("New", r.getTitle());
        assertEquals("Ann", r.getAuthor());
        assertEquals("Y", r.getCustomProperties().get("Client"));
        // The saved file's application field carries the trial stamp, as the licence manager is on
        // a trial.
        assertTrue(r.getApplication().contains("Trial License"), "the trial stamp");
    }

    @Test
    void ooxmlDeleteAll() throws Exception {
        File f = dir.resolve("b.docx").toFile();
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream out = new FileOutputStream(f)) {
            d.getProperties().getCoreProperties().setTitle("Report");
            d.getProperties().getCoreProperties().setCreator("Ann");
            d.getProperties().getCustomProperties().addProperty("Project", "X");
            d.write(out);
        }
        // A printer settings part holding text is added to the package so the clean can be seen to
        // overwrite it.
        PackagePartName printer = PackagingURIHelper.createPartName("/word/printerSettings/printerSettings1.bin");
        try (OPCPackage pkg = OPCPackage.open(f.getPath()); OutputStream out = pkg.createPart(printer, "application/vnd.openxmlformats-officedocument.wordprocessingml.printerSettings").getOutputStream()) {
            out.write("Ann's printer".getBytes(StandardCharsets.US_ASCII));
        }
        select(f);
        assertEquals("Report", MetaCleanMain.officeFields.get("checkTitulo").getText());
        assertEquals(1, MetaCleanMain.officeCustomModel.getRowCount());
        click("MO:clean");

        DocumentMetadata r = OoxmlMetadataReader.Office2007(f.getPath());
        assertTrue(r.getTitle() == null || r.getTitle().isEmpty());
        assertTrue(r.getAuthor() == null || r.getAuthor().isEmpty());
        assertTrue(r.getCustomProperties().isEmpty());
        // Opened read-only so that closing the package writes nothing back and the file stays as
        // the clean left it.
        try (OPCPackage pkg = OPCPackage.open(f.getPath(), PackageAccess.READ); InputStream in = pkg.getPart(printer).getInputStream()) {
            assertArrayEquals(SystemUtils.readFileBytes(MetaCleanMain.licenseManager.installDir + File.separator + "resources" + File.separator + "template.bin"),
                    in.readAllBytes(), "the printer settings part holds the template's bytes");
        }
    }

    @Test
    void ole2Saves() throws Exception {
        File f = dir.resolve("c.xls").toFile();
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            wb.createSheet("s");
            // createInformationProperties makes the summary streams, so getSummaryInformation is
            // not null before setTitle.
            wb.createInformationProperties();
            wb.getSummaryInformation().setTitle("Old");
            wb.write(out);
        }
        select(f);
        assertEquals("Old", MetaCleanMain.officeFields.get("checkTitulo").getText());
        type(MetaCleanMain.officeFields, "checkCompany", "ACME");
        click("MO:save");

        DocumentMetadata r = OfficeBinaryMetadataReader.readMetadata(f.getPath());
        // The title was never typed, yet it keeps Old: the save writes the edited company
        // alongside the loaded title.
        assertEquals("Old", r.getTitle());
        assertEquals("ACME", r.getCompany());
    }

    /** The toolbar's clean action on a .doc (the Office panel's delete-all), then its clear action. */
    @Test
    void toolbarCleansAnOle2DocumentAndEmptiesTheList() throws Exception {
        File f = dir.resolve("g.doc").toFile();
        // Builds a bare OLE2 .doc by hand: the summary and document summary property sets, a
        // custom Project property and a 64-byte WordDocument stream of zeros.
        try (POIFSFileSystem fs = new POIFSFileSystem(); FileOutputStream out = new FileOutputStream(f)) {
            SummaryInformation summary = PropertySetFactory.newSummaryInformation();
            summary.setTitle("Old");
            summary.setAuthor("Ann");
            summary.write(fs.getRoot(), SummaryInformation.DEFAULT_STREAM_NAME);
            DocumentSummaryInformation document = PropertySetFactory.newDocumentSummaryInformation();
            document.setCompany("ACME");
            CustomProperties custom = new CustomProperties();
            custom.put("Project", "X");
            document.setCustomProperties(custom);
            document.write(fs.getRoot(), DocumentSummaryInformation.DEFAULT_STREAM_NAME);
            fs.createDocument(new java.io.ByteArrayInputStream(new byte[64]), "WordDocument");
            fs.writeFilesystem(out);
        }
        select(f);
        assertEquals("Ann", MetaCleanMain.officeFields.get("checkAutor").getText());
        // The toolbar's clean button, pressed on the event thread; the file is then opened afresh
        // with POIFS to read both property sets.
        EventQueue.invokeAndWait(MetaCleanMain.instance.cleanButton::doClick);

        try (POIFSFileSystem fs = new POIFSFileSystem(f)) {
            SummaryInformation summary = (SummaryInformation) PropertySetFactory.create(fs.getRoot(), SummaryInformation.DEFAULT_STREAM_NAME);
            DocumentSummaryInformation document = (DocumentSummaryInformation) PropertySetFactory.create(fs.getRoot(), DocumentSummaryInformation.DEFAULT_STREAM_NAME);
            assertTrue(summary.getTitle() == null || summary.getTitle().isEmpty());
            assertTrue(summary.getAuthor() == null || summary.getAuthor().isEmpty());
            assertTrue(document.getCompany() == null || document.getCompany().isEmpty());
            assertTrue(document.getCustomProperties() == null || document.getCustomProperties().isEmpty());
        }

        EventQueue.invokeAndWait(MetaCleanMain.instance.clearButton::doClick);
        assertEquals(0, MetaCleanMain.fileList.getModel().getSize());
        // The first tab's title ends in the list count, here (0).
        assertTrue(MetaCleanMain.instance.tabbedPane.getTitleAt(0).endsWith("(0)"));
        assertTrue(!MetaCleanMain.instance.documentPane.isVisible(), "no panel once the list is empty");
    }

    @Test
    void odfSaves() throws Exception {
        File f = dir.resolve("d.odt").toFile();
        // ODF Toolkit writes a new text document with the title Old.
        TextDocument d = TextDocument.newTextDocument();
        d.getOfficeMetadata().setTitle("Old");
        d.save(f);
        d.close();
        select(f);
        assertEquals("Old", MetaCleanMain.odfFields.get("checkTitulo").getText());
        // The author is typed and the title left alone, so both must come back.
        type(MetaCleanMain.odfFields, "checkAutor", "Ann");
        click("OO:save");

        DocumentMetadata r = OdfMetadataReader.readOdf(f.getPath());
        assertEquals("Old", r.getTitle());
        assertEquals("Ann", r.getAuthor());
    }

    @Test
    void rtfDeleteAll() throws Exception {
        File f = dir.resolve("e.rtf").toFile();
        // ISO-8859-1 makes é the single raw byte 0xE9, in the body outside the info group.
        Files.write(f.toPath(), ("{\\rtf1\\ansi{\\info{\\title Old}{\\author Ann}{\\version1}{\\vern1}}"
                + "\\pard H\u00e9llo\\par}").getBytes(StandardCharsets.ISO_8859_1));
        select(f);
        assertEquals("Old", MetaCleanMain.rtfFields.get("checkTitulo").getText());
        click("RTF:clean");

        // The reader finds no title once the info group has been cleaned.
        assertNull(RtfMetadataReader.read(f.getPath()).getTitle());
        assertTrue(new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1).contains("H\u00e9llo"), "a raw byte of the text is kept");
    }

    /**
     * A file the readers can't open: an empty ODF or PDF, a PDF deleted after it was listed, a PDF with a password, an RTF
     * without its info group (the reader's own text). Each gives one message.
     */
    @Test
    void aFileThatCantBeReadGivesTheCodesMessageWithItsPath() throws Exception {
        File locked = dir.resolve("locked.pdf").toFile();
        Document d = new Document();
        // Encrypted with the user password "user", so a reader that lacks it cannot open the file.
        PdfWriter.getInstance(d, new FileOutputStream(locked)).setEncryption("user".getBytes(), "owner".getBytes(), 0, PdfWriter.STANDARD_ENCRYPTION_128);
        d.open();
        d.add(new Paragraph("x"));
        d.close();
        Files.write(dir.resolve("noinfo.rtf"), "{\\rtf1\\ansi\\pard Hello\\par}".getBytes(StandardCharsets.US_ASCII));
        // Each case pairs a file name with a bundle key, or with the literal text expected when
        // the bundle has no such key; deleted.pdf is never created.
        String[][] cases = {{"empty.odt", "ficheroVacio"}, {"empty.pdf", "ficheroVacio"}, {"deleted.pdf", "ficheroNoExiste"}, {"locked.pdf", "ficheroProtegido"},
                {"noinfo.rtf", "Error en el procesamiento de metadatos, no se encuentra inicio de cabecera de metadatos"}};
        for (String[] c : cases) {
            File f = dir.resolve(c[0]).toFile();
            // The empty cases are made as zero-length files.
            if (c[0].startsWith("empty")) {
                assertTrue(f.createNewFile());
            }
            // select runs on its own thread because the event thread may be held by the message
            // until this thread answers it.
            Thread selecting = new Thread(() -> {
                try {
                    select(f);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            selecting.start();
            // For a key, the bundle text is used with XXX replaced by the file's absolute path;
            // for deleted.pdf, the ficheroNoExiste text therefore names its full path.
            String expected = MetaCleanMain.bundle.containsKey(c[1]) ? MetaCleanMain.bundle.getString(c[1]).replace("XXX", f.getAbsolutePath()) : c[1];
            assertEquals(expected, answerMessage(), c[0]);
            selecting.join(10000);
            // The task is left to finish before the window list is searched for a second message.
            waitForTasks();
            for (Window w : Window.getWindows()) {
                assertTrue(!(w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane), c[0] + ": a second message");
            }
        }
    }
}
