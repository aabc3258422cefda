/*
 * Runs three main-window jobs end to end on files created in a temporary folder: a recursive
 * metadata search, a copy followed by a move into folders, and an export of metadata to .xls and
 * .csv. Each test presses a toolbar button and finds the window or dialog it opens by polling
 * Window.getWindows. It fills that window through the same small helpers, then waits for the
 * outcome on disk or in a list. Clicks are queued with invokeLater so that modal dialogs never
 * block the test thread, and Swing state is read on the event thread through onEdt. FileDropTest
 * reuses these static helpers.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

/** The search, copy/move and export jobs through the main window's toolbar and list, on files made here (the drop of files: FileDropTest). */
class FileJobsTest {

    /**
     * Shared by every test, so each test works in its own subfolder (s, c, e) to keep their files
     * apart.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        MetaCleanMain.main(new String[0]); // a trial: every module allowed
    }

    @AfterAll
    static void stop() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    void searchesAFolderRecursivelyByTypeAndMetadata() throws Exception {
        // The two PDFs with an author, at different depths, are the expected hits; the PDF without
        // an author fails the author filter, and the .docx fails the type filter.
        File top = pdf(dir.resolve("s/top.pdf"), "Ann", "Top");
        File deep = pdf(dir.resolve("s/sub/deep.pdf"), "Bob", "Deep");
        pdf(dir.resolve("s/sub/anonymous.pdf"), null, "None");
        docx(dir.resolve("s/sub/letter.docx"), "Cid");
        // Empties the main list so that the wait below cannot be satisfied by entries left from
        // another test.
        setList();

        click(toolbarButton("ventanaBuscarMetadatos"));
        Window search = window(w -> w instanceof MetadataSearchFrame);
        // The folder button is picked by its tooltip.
        click(button(search, b -> b.getToolTipText() != null && b.getToolTipText().equals(text("batchProcessBotonElegirDirectorio"))));
        choose(dir.resolve("s").toFile());
        click(button(search, b -> "PDF".equals(b.getText())));
        click(button(search, b -> text("checkAutor").equals(b.getText())));
        // Starts the search with the folder, the PDF type and the author criterion chosen above.
        click(((MetadataSearchFrame) search).accionButton);

        // The search counts as finished once its window has closed and the main list has entries.
        waitFor(() -> !search.isShowing() && MetaCleanMain.fileList.getModel().getSize() > 0, "the search to end");
        // Sorted full paths: .../s/sub/deep.pdf comes before .../s/top.pdf because after the
        // common prefix 's' precedes 't'.
        assertEquals(Arrays.asList(deep.getPath(), top.getPath()), sortedList());
        assertTrue(onEdt(() -> MetaCleanMain.instance.tabbedPane.getTitleAt(0)).endsWith("(2)"));
        // The main window must be enabled again once the search is over.
        assertTrue(onEdt(() -> MetaCleanMain.instance.isEnabled()));
    }

    @Test
    void copiesThenMovesSkippingFilesAlreadyThereAndChecksTheFreeSpace() throws Exception {
        File a = text(dir.resolve("c/a.txt"), "a");
        File b = text(dir.resolve("c/b.txt"), "b");
        // The copies folder already holds a b.txt with other content, which the copy has to leave
        // untouched.
        File copies = text(dir.resolve("c/copies/b.txt"), "old b").getParentFile();
        File moved = Files.createDirectories(dir.resolve("c/moved")).toFile();
        setList(a, b);

        Window window = openCopyMove();
        // Picks the copy option by its label from the bundle.
        click(button(window, b1 -> b1.getText() != null && b1.getText().equals(text("CopyMoveFilesCopyOpt"))));
        runCopyMove(window, copies);
        assertEquals("a", read(new File(copies, "a.txt")));
        assertEquals("old b", read(new File(copies, "b.txt")), "an existing file is skipped");
        // One result line per file: a copy message for a.txt and, for b.txt, the exists message
        // with XXX replaced by the name.
        List<String> results = resultList(window);
        assertEquals(2, results.size());
        assertTrue(results.get(0).startsWith(text("CopyMoveFilesCopyMsg")));
        assertEquals(text("batchProcessFicheroExiste").replace("XXX", "b.txt"), results.get(1));

        // The move into an empty folder must leave both originals gone.
        click(button(window, b1 -> b1.getText() != null && b1.getText().equals(text("CopyMoveFilesMoveOpt"))));
        runCopyMove(window, moved);
        assertTrue(new File(moved, "a.txt").isFile() && new File(moved, "b.txt").isFile());
        assertFalse(a.exists() || b.exists());
        close(window);

        // A selection bigger than the free space of the folder: the message, and no copy.
        File huge = dir.resolve("c/huge.bin").toFile();
        try (RandomAccessFile f = new RandomAccessFile(huge, "rw")) {
            // 1L << 30 is 1 GiB, so the file is 1 GiB larger than the usable space of moved, e.g.
            // 11 GiB when 10 GiB are free; setLength extends it without the test writing any
            // bytes.
            f.setLength(moved.getUsableSpace() + (1L << 30));
        }
        setList(huge);
        window = openCopyMove();
        click(button(window, b1 -> b1.getText() != null && b1.getText().equals(text("CopyMoveFilesCopyOpt"))));
        click(button(window, b1 -> b1.getIcon() != null && b1.getIcon().toString().endsWith("24x24/folder.png")));
        choose(moved);
        // runCopyMove is not used here, because it waits for two result lines and this job stops
        // at the message.
        click(copyMoveButton(window));
        String message = closeMessage();
        // Compared only up to the XXX placeholder, since the program fills in the text after it.
        assertTrue(message.startsWith(text("batchProcessFreeSpaceMsgError").split("XXX")[0]), message);
        assertFalse(new File(moved, "huge.bin").exists());
        close(window);
        // Deleted at once so the large file does not stay in the shared temp folder.
        huge.delete();
    }

    @Test
    void exportsTheSelectedFilesMetadataToXlsAndCsv() throws Exception {
        File p = pdf(dir.resolve("e/report.pdf"), "Ann", "Quarterly");
        File d = docx(dir.resolve("e/letter.docx"), "Bob");
        File out = Files.createDirectories(dir.resolve("e/out")).toFile();
        setList(p, d);

        click(toolbarButton("BotonExportarMetas"));
        Window window = window(w -> w instanceof ExportFrame && w.isShowing());
        click(button(window, b -> b.getIcon() != null && b.getIcon().toString().endsWith("24x24/folder.png")));
        choose(out);
        // Kept in a variable, since the same button is pressed again for the .csv.
        AbstractButton export = button(window, b -> b.getIcon() != null && b.getIcon().toString().contains("32x32/copyMove"));
        click(export);
        File xls = new File(out, text("ExportFileName") + ".xls");
        // A non-empty file alone could still be being written, so the wait also needs the frame to
        // be idle.
        waitFor(() -> xls.length() > 0 && !ExportFrame.isBusy((ExportFrame) window), "the .xls");
        Map<String, List<String>> xlsRows = new TreeMap<>();
        // Rows are keyed by file name in a TreeMap, so the assertions do not depend on the
        // export's row order.
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            HSSFSheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means three rows.
            assertEquals(2, sheet.getLastRowNum(), "a header and one row per file");
            // The first header cell is the file-name label without its colon.
            assertEquals(text("MsgNombreFichero").replace(":", ""), sheet.getRow(0).getCell(0).getStringCellValue());
            for (int i = 1; i <= 2; i++) {
                List<String> cells = new ArrayList<>();
                // Reads 24 columns and writes an empty string for a missing cell, so column
                // positions stay aligned.
                for (int j = 0; j < 24; j++) {
                    cells.add(sheet.getRow(i).getCell(j) == null ? "" : sheet.getRow(i).getCell(j).toString());
                }
                xlsRows.put(cells.get(0), cells);
            }
        }
        // Column 2 carries the PDF's title and column 4 each file's author; the .docx has no
        // title.
        assertEquals(Arrays.asList("letter.docx", "Microsoft Office", "", "", "Bob"), xlsRows.get("letter.docx").subList(0, 5));
        assertEquals(Arrays.asList("report.pdf", "PDF", "Quarterly", "", "Ann"), xlsRows.get("report.pdf").subList(0, 5));

        // Switches the format to CSV and presses the same export button.
        click(button(window, b -> text("ExportOpcionCSV").equals(b.getText())));
        click(export);
        File csv = new File(out, text("ExportFileName") + ".csv");
        waitFor(() -> csv.length() > 0 && !ExportFrame.isBusy((ExportFrame) window), "the .csv");
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        String[] header = lines.get(0).split(";");
        // Cells are separated by ';', one per column, as in the .xls.
        assertEquals(24, header.length, "one header cell per column: " + lines.get(0));
        assertEquals("\"" + text("MsgNombreFichero").replace(":", "") + "\"", header[0]);
        Map<String, String[]> csvRows = new TreeMap<>();
        for (String line : lines.subList(1, 3)) {
            // Every cell is quoted and joined by ";": dropping the outer quotes and splitting on
            // the quote-semicolon-quote separator turns "a";"";"b" into a, empty, b; the limit -1
            // keeps trailing empty cells so all positions remain.
            String[] cells = line.substring(1, line.length() - 1).split("\";\"", -1);
            csvRows.put(cells[0], cells);
        }
        // Both formats list the same files.
        assertEquals(xlsRows.keySet(), csvRows.keySet());
        // the application of a document and the producer of a PDF, as the .xls has them
        assertEquals(xlsRows.get("letter.docx").get(18), csvRows.get("letter.docx")[18]);
        // Must hold a real value, neither empty nor ---.
        assertFalse(csvRows.get("letter.docx")[18].isEmpty() || csvRows.get("letter.docx")[18].equals("---"));
        assertEquals(xlsRows.get("report.pdf").get(9), csvRows.get("report.pdf")[9]);
        // The PDF was written with iText's PdfWriter, so its producer starts with iText.
        assertTrue(csvRows.get("report.pdf")[9].startsWith("iText"));
        assertEquals("Quarterly", csvRows.get("report.pdf")[2]);
        close(window);
    }

    // ---- files

    static File pdf(Path path, String author, String title) throws Exception {
        // Creates the parent folders, then writes a one-paragraph PDF whose info holds the title
        // and the author; a null author leaves the author unset.
        Files.createDirectories(path.getParent());
        Document d = new Document();
        PdfWriter.getInstance(d, new FileOutputStream(path.toFile()));
        if (author != null) {
            d.addAuthor(author);
        }
        d.addTitle(title);
        d.addCreator("Writer"); // a PDF's Creator is its application, not its author
        d.open();
        d.add(new Paragraph(title));
        d.close();
        return path.toFile();
    }

    /**
     * A .docx with an empty body and only the core creator property set to the author.
     */
    static File docx(Path path, String author) throws Exception {
        Files.createDirectories(path.getParent());
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream out = new FileOutputStream(path.toFile())) {
            d.getProperties().getCoreProperties().setCreator(author);
            d.write(out);
        }
        return path.toFile();
    }

    /**
     * Creates the folders first, since Files.write does not, and returns the written file.
     */
    static File text(Path path, String content) throws Exception {
        Files.createDirectories(path.getParent());
        return Files.write(path, content.getBytes(StandardCharsets.UTF_8)).toFile();
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    // ---- the windows

    static String text(String key) {
        // Texts from the application's bundle, so the assertions follow the language it runs in.
        return MetaCleanMain.bundle.getString(key);
    }

    /** Puts files into the main list, all selected. */
    static void setList(File... files) throws Exception {
        // Replaces the model whole on the event thread; the interval 0 to length - 1 selects every
        // entry.
        EventQueue.invokeAndWait(() -> {
            DefaultListModel model = new DefaultListModel();
            for (File f : files) {
                model.addElement(f.getPath());
            }
            MetaCleanMain.fileList.setModel(model);
            MetaCleanMain.fileList.setSelectionInterval(0, files.length - 1);
        });
    }

    static List<String> sortedList() throws Exception {
        // Reads the model on the event thread and returns its entries in natural string order, so
        // callers compare against a list written already sorted.
        return onEdt(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < MetaCleanMain.fileList.getModel().getSize(); i++) {
                names.add(MetaCleanMain.fileList.getModel().getElementAt(i).toString());
            }
            return sorted(names);
        });
    }

    static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        // sort(null) uses natural order; sorting a copy leaves the argument unchanged.
        copy.sort(null);
        return copy;
    }

    static Window openCopyMove() throws Exception {
        click(toolbarButton("CopyMoveFilesTitle"));
        // Waits for the copy/move window to be showing.
        return window(w -> w instanceof CopyMoveFilesWindow && w.isShowing());
    }

    static AbstractButton copyMoveButton(Window window) throws Exception {
        return button(window, b -> b.getIcon() != null && b.getIcon().toString().contains("32x32/copyMove"));
    }

    /** Chooses the folder and runs the copy or move picked, until the result list is filled. */
    static void runCopyMove(Window window, File folder) throws Exception {
        // The folder button is the one whose icon name ends in 24x24/folder.png.
        click(button(window, b -> b.getIcon() != null && b.getIcon().toString().endsWith("24x24/folder.png")));
        choose(folder);
        AbstractButton run = copyMoveButton(window);
        // The run button may not be enabled until the chosen folder is taken, so this waits for
        // it.
        waitFor(run::isEnabled, "the copy/move button");
        click(run);
        // Done when the button is disabled again and the result list has two lines, one per file,
        // so this helper suits only two-file selections.
        waitFor(() -> !run.isEnabled() && resultListSize(window) == 2, "the copy/move to end");
    }

    static int resultListSize(Window window) {
        return CopyMoveFilesWindow.getListModel((CopyMoveFilesWindow) window).getSize();
    }

    static List<String> resultList(Window window) throws Exception {
        return onEdt(() -> {
            JList list = CopyMoveFilesWindow.getFileList((CopyMoveFilesWindow) window);
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                lines.add(list.getModel().getElementAt(i).toString());
            }
            return lines;
        });
    }

    static AbstractButton toolbarButton(String key) throws Exception {
        // A main-window button found by its label text from the bundle.
        return button(MetaCleanMain.instance, b -> text(key).equals(b.getText()));
    }

    /** Leaves a window by its back button. */
    static void close(Window window) throws Exception {
        // The back button is found by its icon; the wait then needs this window hidden and the
        // main window enabled again.
        click(button(window, b -> b.getIcon() != null && b.getIcon().toString().contains("32x32/atras")));
        waitFor(() -> !window.isShowing() && MetaCleanMain.instance.isEnabled(), "the main window back");
    }

    static void click(AbstractButton button) {
        // Queued rather than awaited, because a click that opens a modal dialog would not return
        // until that dialog closed.
        EventQueue.invokeLater(button::doClick);
    }

    /**
     * Polls until a matching button exists and searches on the event thread each time, as buttons
     * may appear only once their window is built.
     */
    static AbstractButton button(Container root, Predicate<AbstractButton> which) throws Exception {
        AtomicReference<AbstractButton> found = new AtomicReference<>();
        waitFor(() -> {
            found.set(onEdtQuiet(() -> find(root, AbstractButton.class, which)));
            return found.get() != null;
        }, "a button");
        return found.get();
    }

    /**
     * Depth-first search in component order that checks a component before its children and
     * returns the first match, or null if none matches.
     */
    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> which) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && which.test(type.cast(c))) {
                return type.cast(c);
            }
            // JComponent extends Container, so the recursion reaches buttons in nested panels.
            if (c instanceof Container) {
                T inner = find((Container) c, type, which);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Polls until a showing window matches and returns the first match in getWindows order.
     */
    static Window window(Predicate<Window> which) throws Exception {
        AtomicReference<Window> found = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && which.test(w)) {
                    found.set(w);
                    return true;
                }
            }
            return false;
        }, "a window");
        return found.get();
    }

    /** Picks a folder in the file chooser the program shows. */
    static void choose(File folder) throws Exception {
        // Finds the showing window that holds a JFileChooser; setSelectedFile followed by
        // approveSelection accepts the folder as the approve button would.
        Window dialog = window(w -> find((Container) w, JFileChooser.class, c -> true) != null);
        EventQueue.invokeAndWait(() -> {
            JFileChooser chooser = find((Container) dialog, JFileChooser.class, c -> true);
            chooser.setSelectedFile(folder);
            chooser.approveSelection();
        });
    }

    /** Closes the message the program shows, giving its text. */
    static String closeMessage() throws Exception {
        // Setting a value on the JOptionPane closes its dialog as OK does; String.valueOf returns
        // the message as text.
        Window dialog = window(w -> find((Container) w, JOptionPane.class, c -> true) != null);
        return onEdt(() -> {
            JOptionPane pane = find((Container) dialog, JOptionPane.class, c -> true);
            pane.setValue(JOptionPane.OK_OPTION);
            return String.valueOf(pane.getMessage());
        });
    }

    static void waitFor(BooleanSupplier condition, String what) throws Exception {
        // Polls every 50 ms on the calling thread, e.g. a call at t = 0 fails on the first false
        // check after t = 60000 ms.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Must not be called on the event thread itself, where invokeAndWait throws an Error; an
     * exception from the call is caught there and rethrown here unwrapped.
     */
    static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /**
     * For lambdas that cannot throw checked exceptions, such as the condition in button; a failure
     * comes back as a RuntimeException.
     */
    static <T> T onEdtQuiet(Callable<T> call) {
        try {
            return onEdt(call);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
