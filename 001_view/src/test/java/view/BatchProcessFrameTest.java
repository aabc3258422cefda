/*
 * End-to-end tests of the batch window that drive the real Swing components from the test thread,
 * sending every touch of Swing state through the event queue with invokeAndWait or invokeLater.
 * Each test builds sample PDF, Word or OpenDocument files in a shared temporary folder and loads
 * them into the main window's list. It then opens the batch window from a toolbar button, sets the
 * choices, picks an output folder and answers the two dialogs that processing shows. Results are
 * checked by reading the written files back with the same libraries that made them. One main
 * window serves the whole class, and each test's batch window is disposed after it.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import org.apache.poi.POIXMLProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.NPOIFSFileSystem;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.odftoolkit.simple.TextDocument;
import org.odftoolkit.simple.meta.Meta;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The batch window as the main window's toolbar opens it, driven like a user: files loaded in the
 * main window, choices per field, output folder chosen in the chooser, process confirmed.
 */
class BatchProcessFrameTest {

    // Combo choices of the text fields (bundle jComboBoxBatchProcess1), dates and tables (2).
    static final int REPLACE = 1, APPEND = 2, PREPEND = 3, DELETE = 4, SET = 1;

    /**
     * Static, so JUnit creates one folder before start() runs; it holds every test file, every
     * output folder and the tmp folder that becomes java.io.tmpdir.
     */
    @TempDir
    static Path dir;

    /**
     * Value of java.io.tmpdir before start() changes it; stop() puts it back.
     */
    static String tmpDir;

    /**
     * Batch window of the current test, set by open(); JUnit makes a new test instance per test,
     * so the field stays null in a test that never opens one.
     */
    BatchProcessFrame frame;

    /** Program 1 as a trial, its usage counter in a fresh folder. */
    @BeforeAll
    static void start() throws Exception {
        tmpDir = System.getProperty("java.io.tmpdir");
        // the main window's class takes its work folder (tempZipPath) from the real one first
        Class.forName(MetaCleanMain.class.getName());
        // From here on, code that reads java.io.tmpdir gets the test's own tmp folder, so whatever
        // the program keeps there starts empty on every run.
        System.setProperty("java.io.tmpdir", folder("tmp").getPath());
        // main runs once for the class; later tests reach the window it makes through the static
        // MetaCleanMain.instance.
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() throws Exception {
        // invokeAndWait blocks until the window is disposed on the event thread, and only then is
        // the property restored.
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
        System.setProperty("java.io.tmpdir", tmpDir);
    }

    @AfterEach
    void close() throws Exception {
        // Skips tests that failed, or never called open(), before the field was set.
        if (frame != null) {
            EventQueue.invokeAndWait(() -> frame.dispose());
        }
    }

    // ---- the user's steps ----

    /** Loads the files in the main window and opens the batch window from its toolbar. */
    BatchProcessFrame open(String code, File... files) throws Exception {
        // The list model is cleared and refilled in the same event-thread task as the click, so
        // the batch window opens on exactly the given files; the button is found by component
        // name, "batch" plus the code, e.g. "batchPDF".
        EventQueue.invokeAndWait(() -> {
            DefaultListModel model = (DefaultListModel) MetaCleanMain.fileList.getModel();
            model.clear();
            for (File f : files) {
                model.addElement(f.getPath());
            }
            ((AbstractButton) find(MetaCleanMain.instance, "batch" + code)).doClick();
        });
        // Read only after invokeAndWait has returned, so the click and its work on the event
        // thread are finished; the assertion fails if the window is not on screen.
        frame = MetaCleanMain.stateHolder;
        assertTrue(frame.isShowing());
        return frame;
    }

    @SuppressWarnings("unchecked")
    <T> T get(String name) throws Exception {
        // Reads a private field of the current batch window by reflection, so the tests reach
        // components that have no accessor; the unchecked cast lets callers assign the result to
        // any type, and a wrong name throws NoSuchFieldException.
        Field f = BatchProcessFrame.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(frame);
    }

    /** Picks a choice for a field and, for the value choices, types the text. */
    void choose(String prefix, int index, String text) throws Exception {
        JComboBox combo = get(prefix + "Combo");
        // Component names follow the prefix: "Combo" for the choice, "Area" for prefixes ending in
        // Comments and "Field" otherwise, so choose("pdfTitle", ...) uses pdfTitleCombo and
        // pdfTitleField; a null text touches only the combo, as DELETE needs.
        JTextComponent field = text == null ? null : get(prefix + (prefix.endsWith("Comments") ? "Area" : "Field"));
        EventQueue.invokeAndWait(() -> {
            combo.setSelectedIndex(index);
            if (field != null) {
                field.setText(text);
            }
        });
    }

    void addProperty(String prefix, String name, String value) throws Exception {
        // Picks SET on the custom-properties combo before adding the row, then appends one name
        // and value row to the table's DefaultTableModel.
        choose(prefix + "CustomProps", SET, null);
        JTable table = get(prefix + "PropsTable");
        EventQueue.invokeAndWait(() -> ((DefaultTableModel) table.getModel()).addRow(new Object[] {name, value}));
    }

    /** Chooses the output folder in the folder chooser, then waits for the free-space check. */
    void output(File folder) throws Exception {
        AbstractButton folderButton = get("folderButton");
        // Queued with invokeLater, not invokeAndWait, because the chooser is a modal dialog and
        // the click would not return until it closed; waitFor then polls for the dialog.
        EventQueue.invokeLater(folderButton::doClick);
        JFileChooser chooser = waitFor(() -> {
            // Searches every window for a showing JDialog that holds a JFileChooser; returning
            // null keeps waitFor polling.
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && find(w, JFileChooser.class) != null) {
                    return (JFileChooser) find(w, JFileChooser.class);
                }
            }
            return null;
        });
        EventQueue.invokeAndWait(() -> {
            // approveSelection closes the chooser as its approve button would, with the folder as
            // the selection.
            chooser.setSelectedFile(folder);
            chooser.approveSelection();
        });
        AbstractButton process = get("copyMoveButton");
        // Both the button and the whole frame must be enabled in the same poll; either one still
        // off returns null and keeps waitFor looping until its time limit.
        waitFor(() -> process.isEnabled() && frame.isEnabled() ? true : null);
    }

    /** Presses process, confirms, and returns the message shown at the end. */
    String process() throws Exception {
        AbstractButton process = get("copyMoveButton");
        // Queued because the click opens a modal confirmation; the first answer(0) accepts it, and
        // the second closes the end-of-job message and returns its text, which the tests compare
        // with a bundle string.
        EventQueue.invokeLater(process::doClick);
        answer(0);
        return answer(0);
    }

    /** Answers the next message or option dialog with the given choice and returns its text. */
    static String answer(int option) throws Exception {
        // Takes the first showing JDialog that holds a JOptionPane; the message is read before the
        // answer is set, since setting the value closes the dialog.
        JOptionPane pane = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class) != null) {
                    return (JOptionPane) find(w, JOptionPane.class);
                }
            }
            return null;
        });
        String text = String.valueOf(pane.getMessage());
        // A pane with its own options array gets the option object at that index; a plain pane
        // gets the index as an Integer, e.g. 0 for YES or OK; either value closes the dialog as a
        // button press would.
        EventQueue.invokeAndWait(() -> pane.setValue(pane.getOptions() == null ? Integer.valueOf(option) : pane.getOptions()[option]));
        // The pause lets the closed dialog leave the screen, so a following answer() call does not
        // find the same pane still showing.
        Thread.sleep(200);
        return text;
    }

    static <T> T waitFor(Callable<T> what) throws Exception {
        // Up to 300 polls with 100 ms pauses, about 30 seconds; each check runs on the event
        // thread so it reads Swing state there, the first non-null result ends the wait, and a
        // check that throws surfaces from invokeAndWait as an InvocationTargetException.
        for (int i = 0; i < 300; i++) {
            // A one-slot array carries the result out of the lambda, which cannot assign a local
            // variable; it is an Object[] under the generic cast.
            T[] found = (T[]) new Object[1];
            EventQueue.invokeAndWait(() -> {
                try {
                    found[0] = what.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static Component find(Container c, Object nameOrType) {
        // Depth-first search in child order: a String matches a component's name, anything else is
        // taken as a Class and matches by isInstance; the first match wins and null means none.
        for (Component child : c.getComponents()) {
            if (nameOrType instanceof String ? nameOrType.equals(child.getName()) : ((Class) nameOrType).isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component inner = find((Container) child, nameOrType);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static File folder(String name) {
        File f = dir.resolve(name).toFile();
        // The result of mkdirs is ignored, so a second call with the same name, e.g.
        // folder("badOut") in the failure test, returns the same existing folder.
        f.mkdirs();
        return f;
    }

    // ---- files the tests make ----

    static File pdf(String name) throws Exception {
        File f = dir.resolve(name).toFile();
        // Starting values are title Report, subject Sales, author Ann and keywords old, which the
        // tests later replace, extend or delete; they are added before open().
        Document d = new Document();
        PdfWriter.getInstance(d, new FileOutputStream(f));
        d.addTitle("Report");
        d.addSubject("Sales");
        d.addAuthor("Ann");
        d.addKeywords("old");
        d.open();
        d.add(new Paragraph("text"));
        d.close();
        return f;
    }

    static Map<String, String> pdfInfo(File f) throws Exception {
        PdfReader r = new PdfReader(f.getPath());
        // The info dictionary is copied into a HashMap before the reader closes, so the map
        // outlives it; a missing entry reads as null.
        Map<String, String> info = new HashMap<>(r.getInfo());
        r.close();
        return info;
    }

    static File docx(String name) throws Exception {
        File f = dir.resolve(name).toFile();
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream out = new FileOutputStream(f)) {
            d.createParagraph().createRun().setText("text");
            // Same starting values as pdf(), in the core properties of a new .docx; the creator is
            // what the tests compare with the author choice.
            d.getProperties().getCoreProperties().setTitle("Report");
            d.getProperties().getCoreProperties().setSubjectProperty("Sales");
            d.getProperties().getCoreProperties().setCreator("Ann");
            d.getProperties().getCoreProperties().setKeywords("old");
            d.write(out);
        }
        return f;
    }

    /** An OLE2 Word container with its two property streams. */
    static File doc(String name) throws Exception {
        File f = dir.resolve(name).toFile();
        try (POIFSFileSystem fs = new POIFSFileSystem(); FileOutputStream out = new FileOutputStream(f)) {
            // A 512-byte WordDocument stream is created beside the property streams, and an empty
            // DocumentSummaryInformation stream is written so custom properties can be read back
            // from it.
            fs.createDocument(new java.io.ByteArrayInputStream(new byte[512]), "WordDocument");
            SummaryInformation si = PropertySetFactory.newSummaryInformation();
            si.setTitle("Report");
            si.setSubject("Sales");
            si.setAuthor("Ann");
            si.setKeywords("old");
            si.write(fs.getRoot(), SummaryInformation.DEFAULT_STREAM_NAME);
            PropertySetFactory.newDocumentSummaryInformation().write(fs.getRoot(), DocumentSummaryInformation.DEFAULT_STREAM_NAME);
            fs.writeFilesystem(out);
        }
        return f;
    }

    static File odt(String name) throws Exception {
        File f = dir.resolve(name).toFile();
        TextDocument d = TextDocument.newTextDocument();
        d.getOfficeMetadata().setTitle("Report");
        d.getOfficeMetadata().setSubject("Sales");
        d.getOfficeMetadata().setInitialCreator("Ann");
        // The keywords are passed as a mutable list holding "old".
        d.getOfficeMetadata().setKeywords(new java.util.ArrayList<>(java.util.List.of("old")));
        d.save(f);
        d.close();
        return f;
    }

    // ---- jobs ----

    @Test
    void processesPdfsIntoTheOutputFolderWithEachChoice() throws Exception {
        File in = pdf("a.pdf");
        open("PDF", in);
        // Each field gets a different choice so one run checks all four: title replaced, author
        // appended, subject prefixed, keywords deleted, plus the custom property Client with value
        // ACME.
        choose("pdfTitle", REPLACE, "Budget");
        choose("pdfAuthor", APPEND, "Bob");
        choose("pdfSubject", PREPEND, "Q1");
        choose("pdfKeywords", DELETE, null);
        addProperty("pdf", "Client", "ACME");
        File out = folder("pdfOut");
        output(out);
        assertEquals(MetaCleanMain.bundle.getString("batchProcessCorrecto"), process());

        // Expected values trace each choice: APPEND puts the new text after the old with a space,
        // "Ann" and "Bob" giving "Ann Bob"; PREPEND puts it before, giving "Q1 Sales"; DELETE
        // leaves the keywords null or empty.
        Map<String, String> info = pdfInfo(new File(out, "a.pdf"));
        assertEquals("Budget", info.get("Title"));
        assertEquals("Ann Bob", info.get("Author"));
        assertEquals("Q1 Sales", info.get("Subject"));
        assertTrue(info.get("Keywords") == null || info.get("Keywords").isEmpty());
        assertEquals("ACME", info.get("Client"));
        // With an output folder chosen, the input keeps its old title.
        assertEquals("Report", pdfInfo(in).get("Title"), "the original stays");
        JList processed = get("firstTabList");
        // The first tab lists the written output path, not the input path.
        assertEquals(new File(out, "a.pdf").getPath(), processed.getModel().getElementAt(0));
    }

    @Test
    void processesWordFilesOfBothKinds() throws Exception {
        File x = docx("b.docx");
        File d = doc("c.doc");
        // The MO code sends a .docx and an OLE2 .doc through one job; in the worker the .doc goes
        // to the OLE2 writer and the .docx falls through to the Office writer, so both are checked
        // with one set of choices.
        open("MO", x, d);
        choose("officeTitle", REPLACE, "Budget");
        choose("officeAuthor", APPEND, "Bob");
        choose("officeSubject", PREPEND, "Q1");
        choose("officeKeywords", DELETE, null);
        addProperty("office", "Client", "ACME");
        File out = folder("officeOut");
        output(out);
        assertEquals(MetaCleanMain.bundle.getString("batchProcessCorrecto"), process());

        try (XWPFDocument r = new XWPFDocument(new FileInputStream(new File(out, "b.docx")))) {
            POIXMLProperties.CoreProperties core = r.getProperties().getCoreProperties();
            assertEquals("Budget", core.getTitle());
            assertEquals("Ann Bob", core.getCreator());
            assertEquals("Q1 Sales", core.getSubject());
            assertTrue(core.getKeywords() == null || core.getKeywords().isEmpty());
            assertEquals("ACME", r.getProperties().getCustomProperties().getProperty("Client").getLpwstr());
        }
        // The .doc is read back at property-set level: SummaryInformation for the four text fields
        // and DocumentSummaryInformation for Client.
        try (NPOIFSFileSystem fs = new NPOIFSFileSystem(new File(out, "c.doc"))) {
            SummaryInformation si = (SummaryInformation) PropertySetFactory.create(fs.getRoot(), SummaryInformation.DEFAULT_STREAM_NAME);
            assertEquals("Budget", si.getTitle());
            assertEquals("Ann Bob", si.getAuthor());
            assertEquals("Q1 Sales", si.getSubject());
            assertTrue(si.getKeywords() == null || si.getKeywords().isEmpty());
            DocumentSummaryInformation dsi = (DocumentSummaryInformation) PropertySetFactory.create(fs.getRoot(), DocumentSummaryInformation.DEFAULT_STREAM_NAME);
            assertEquals("ACME", dsi.getCustomProperties().get("Client"));
        }
    }

    @Test
    void processesOpenDocumentFiles() throws Exception {
        File in = odt("d.odt");
        open("OO", in);
        choose("odtTitle", REPLACE, "Budget");
        choose("odtAuthor", APPEND, "Bob");
        choose("odtSubject", PREPEND, "Q1");
        choose("odtKeywords", DELETE, null);
        addProperty("odt", "Client", "ACME");
        File out = folder("odtOut");
        output(out);
        assertEquals(MetaCleanMain.bundle.getString("batchProcessCorrecto"), process());

        TextDocument r = TextDocument.loadDocument(new File(out, "d.odt"));
        Meta meta = r.getOfficeMetadata();
        assertEquals("Budget", meta.getTitle());
        // In the OpenDocument file the author choice shows up in the initial creator.
        assertEquals("Ann Bob", meta.getInitialCreator());
        assertEquals("Q1 Sales", meta.getSubject());
        // Keywords come back as a list and are joined, so the check passes when every entry is
        // gone.
        assertTrue(meta.getKeywords() == null || String.join("", meta.getKeywords()).isEmpty());
        assertEquals("ACME", meta.getUserDefinedDataValue("Client"));
        r.close();
    }

    @Test
    void showsOneFilesMetadataInTheForm() throws Exception {
        File in = docx("e.docx");
        open("MO", in);
        JList list = BatchProcessFrame.fileList;
        EventQueue.invokeAndWait(() -> list.setSelectedIndex(0));
        AbstractButton show = get("showMetadataItem");
        // Queued and then polled, since the form may fill after the click returns; the Office form
        // is filled from the selected file.
        EventQueue.invokeLater(show::doClick);
        JTextField title = get("officeTitleField");
        waitFor(() -> "Report".equals(title.getText()) ? true : null);
        assertEquals("Ann", ((JTextField) get("officeAuthorField")).getText());
        assertEquals("Sales", ((JTextField) get("officeSubjectField")).getText());
        // Loading a file's values sets the title combo to REPLACE beside its text.
        assertEquals(REPLACE, ((JComboBox) get("officeTitleCombo")).getSelectedIndex());
    }

    @Test
    void aSavedTemplateComesBack() throws Exception {
        // Opened with no files, since saving and loading the PDF template needs none.
        open("PDF");
        choose("pdfTitle", REPLACE, "Budget");
        choose("pdfAuthor", PREPEND, "Bob");
        addProperty("pdf", "Client", "ACME");
        AbstractButton save = get("pdfSaveTemplateButton");
        EventQueue.invokeAndWait(save::doClick);
        // Waits until the frame is enabled again before changing anything, so the save has
        // finished.
        waitFor(() -> frame.isEnabled() ? true : null);

        // Every saved choice is changed, title to DELETE, author to index 0 and the
        // custom-properties combo to index 2, so the asserts can only pass if the load restores
        // the saved state.
        choose("pdfTitle", DELETE, null);
        choose("pdfAuthor", 0, null);
        choose("pdfCustomProps", 2, null);
        AbstractButton load = get("pdfLoadTemplateButton");
        EventQueue.invokeAndWait(load::doClick);

        assertEquals(REPLACE, ((JComboBox) get("pdfTitleCombo")).getSelectedIndex());
        assertEquals("Budget", ((JTextField) get("pdfTitleField")).getText());
        assertEquals(PREPEND, ((JComboBox) get("pdfAuthorCombo")).getSelectedIndex());
        assertEquals("Bob", ((JTextField) get("pdfAuthorField")).getText());
        JTable table = get("pdfPropsTable");
        // Exactly one row comes back, so the load does not add to rows left in the table.
        assertEquals(1, table.getRowCount());
        assertEquals("ACME", table.getValueAt(0, 1));
    }

    @Test
    void theDeleteAllIconThenProcessLeavesNoMetadata() throws Exception {
        File in = docx("f.docx");
        open("MO", in);
        AbstractButton deleteAll = get("officeDeleteMetasButton");
        // The delete-all button sets the Office form to remove every field before the job runs.
        EventQueue.invokeAndWait(deleteAll::doClick);
        File out = folder("cleanOut");
        output(out);
        assertEquals(MetaCleanMain.bundle.getString("batchProcessCorrecto"), process());

        try (XWPFDocument r = new XWPFDocument(new FileInputStream(new File(out, "f.docx")))) {
            POIXMLProperties.CoreProperties core = r.getProperties().getCoreProperties();
            for (String value : new String[] {core.getTitle(), core.getCreator(), core.getSubject(), core.getKeywords()}) {
                assertTrue(value == null || value.isEmpty(), value);
            }
            // The creation date is checked on its own, as it is a date and not one of the text
            // values in the loop.
            assertNull(core.getCreated());
        }
    }

    @Test
    void aTrialProcessesAtMostThreeFiles() throws Exception {
        // With four files the end message is the trial one and not even g1.pdf is written, so the
        // trial refuses the whole job rather than processing the first three.
        open("PDF", pdf("g1.pdf"), pdf("g2.pdf"), pdf("g3.pdf"), pdf("g4.pdf"));
        File out = folder("trialOut");
        output(out);
        assertEquals(MetaCleanMain.bundle.getString("LicenciaTrialBatchProcess"), process());
        assertFalse(new File(out, "g1.pdf").exists());
        assertNotNull(frame);
    }

    /** A file that can't be read is counted and listed in the errors tab; the shown list and bar change on the event thread. */
    @Test
    void aFileThatFailsIsListedOnTheEventThread() throws Exception {
        File bad = dir.resolve("h.pdf").toFile();
        // Plain text with a .pdf name, so the PDF writer fails on it while h2.pdf succeeds.
        Files.write(bad.toPath(), "not a pdf".getBytes());
        open("PDF", bad, pdf("h2.pdf"));
        // CopyOnWriteArrayList because the listeners add to it on whatever thread fires them while
        // the test thread reads it later.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        EventQueue.invokeAndWait(() -> {
            frame.historyModel.addListDataListener(new ListDataListener() {
                public void intervalAdded(ListDataEvent e) { onEventThread.add(EventQueue.isDispatchThread()); }
                public void intervalRemoved(ListDataEvent e) { }
                public void contentsChanged(ListDataEvent e) { }
            });
            // The listeners are added on the event thread, and each event records whether it
            // arrived there.
            BatchProcessFrame.getProgressBar(frame).addChangeListener(e -> onEventThread.add(EventQueue.isDispatchThread()));
        });
        output(folder("badOut"));
        // XXX in the bundle message is replaced by the error count, 1 here.
        assertEquals(MetaCleanMain.bundle.getString("batchProcessErroresParseo").replace("XXX", "1"), process());
        assertEquals(1, BatchProcessFrame.getMaximumList(frame).getModel().getSize());
        assertTrue(new File(folder("badOut"), "h2.pdf").exists());
        // Two files give a bar value of 2, the failed file included, since the worker sets the bar
        // after each file.
        assertEquals(2, BatchProcessFrame.getProgressBar(frame).getValue());
        // The list must also be non-empty, so a run in which no event fired cannot pass.
        assertFalse(onEventThread.isEmpty() || onEventThread.contains(false), onEventThread.toString());
    }
}
