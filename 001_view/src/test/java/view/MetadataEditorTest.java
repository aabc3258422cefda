/*
 * Tests the tag editor opened from the main window's media table, driving Swing through the event
 * queue and checking results by reading the files back with exiftool. Each test writes small JPEGs
 * into a shared temporary folder and sets an EXIF tag on them with ExifToolRunner before selecting
 * the file. A tag is opened by sending a synthetic double click to its table row, and the editor
 * is then polled until it shows a JTextField for the value. One main window serves the class with
 * java.io.tmpdir redirected; it and any editor are disposed at the end.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;

/** Job 2 of the media area: a double click on a tag opens the editor, which saves a new value or refuses a wrong one; back gives the main window back. */
class MetadataEditorTest {

    /**
     * Static, so one folder holds the photos and the tmp folder for the whole class.
     */
    @TempDir
    static File dir;
    static String tmpDir;

    @BeforeAll
    static void start() throws Exception {
        // a trial with a fresh usage counter
        tmpDir = System.getProperty("java.io.tmpdir");
        File usage = new File(dir, "tmp");
        usage.mkdir();
        System.setProperty("java.io.tmpdir", usage.getPath());
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The editor frame exists only once some test has opened it.
            if (MetaCleanMain.metadataEditorFrame != null) {
                MetaCleanMain.metadataEditorFrame.dispose();
            }
            MetaCleanMain.instance.dispose();
        });
        System.setProperty("java.io.tmpdir", tmpDir);
    }

    static String iso(File photo) throws Exception {
        // Reads every tag afresh from the file and returns ISO by its group-qualified key, null if
        // the tag is absent.
        return MetaCleanMain.instance.exifTool.readMetadata(photo, options.ReadScope.ALL).getTags().get("[ExifIFD] ISO");
    }

    static JTextField editIso() throws Exception {
        return edit("[ExifIFD] ISO");
    }

    /** A double click on the tag's row of the media table; returns the editor once it shows the value. */
    static JTextField edit(String tag) throws Exception {
        MetaCleanMain main = MetaCleanMain.instance;
        // The view shown before the click is kept, so the wait below can tell the new editor
        // content from the old.
        Object shown = MetaCleanMain.metadataEditorFrame == null ? null : MetaCleanMain.metadataEditorFrame.scrollPane.getViewport().getView();
        EventQueue.invokeAndWait(() -> {
            int row = MediaPanelTest.rows().indexOf(tag);
            main.dataSource.setRowSelectionInterval(row, row);
            // A MOUSE_CLICKED event with click count 2, at x 5 and two pixels below the row's top,
            // dispatched straight to the table so no real mouse is needed.
            main.dataSource.dispatchEvent(new MouseEvent(main.dataSource, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    5, main.dataSource.getCellRect(row, 0, true).y + 2, 2, false, MouseEvent.BUTTON1));
        });
        MetadataEditorFrame editor = MetaCleanMain.metadataEditorFrame;
        // Up to 100 polls of 50 ms, about five seconds, until the viewport shows a different view
        // that is a JTextField; past the limit the cast below can fail.
        for (int i = 0; i < 100 && (editor.scrollPane.getViewport().getView() == shown || !(editor.scrollPane.getViewport().getView() instanceof JTextField)); i++) {
            Thread.sleep(50);
        }
        return (JTextField) editor.scrollPane.getViewport().getView();
    }

    static JButton button(String name) throws Exception {
        Field field = MetadataEditorFrame.class.getDeclaredField(name);
        field.setAccessible(true);
        return (JButton) field.get(MetaCleanMain.metadataEditorFrame);
    }

    @Test
    void doubleClickOnATagEditsTheShownFileAndAWrongTypeIsRefused() throws Exception {
        File other = new File(dir, "other.jpg");
        File photo = new File(dir, "photo.jpg");
        for (File f : new File[]{other, photo}) {
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", f);
            // Both photos start with ISO 100.
            new ExifToolRunner(ExifToolMode.STAY_OPEN).execute(f, "-EXIF:ISO=100", false);
        }
        // photo shown, then other added to the selection as a ctrl-click does
        DocumentPanelsTest.select(photo);
        // other goes in at index 0 and joins the selection; the asserts that follow check the edit
        // still goes only to the shown photo.
        EventQueue.invokeAndWait(() -> {
            ((DefaultListModel) MetaCleanMain.fileList.getModel()).add(0, other.getAbsolutePath());
            MetaCleanMain.fileList.addSelectionInterval(0, 0);
        });
        MetaCleanMain main = MetaCleanMain.instance;
        JTextField value = editIso();
        assertEquals("100", value.getText());
        JButton save = button("saveButton");
        EventQueue.invokeAndWait(() -> {
            value.setText("800");
            save.doClick();
        });
        assertEquals("800", iso(photo));
        assertEquals("100", iso(other));
        // The media table row shows the saved value too, not only the file.
        assertEquals("800", main.dataSource.getValueAt(MediaPanelTest.rows().indexOf("[ExifIFD] ISO"), 1));
        EventQueue.invokeAndWait(button("backButton")::doClick);
        assertTrue(main.isEnabled(), "the back button gives the main window back");

        // a filter click and a cleared selection: the editor opens on the shown file with its new value
        MediaPanelTest.click("All");
        EventQueue.invokeAndWait(MetaCleanMain.fileList::clearSelection);
        JTextField again = editIso();
        assertEquals("800", again.getText());
        // Queued, since a refused value opens a modal message that answerMessage reads and closes.
        EventQueue.invokeLater(() -> {
            again.setText("abc");
            save.doClick();
        });
        assertEquals(MetaCleanMain.bundle.getString("ValorNoNumerico"), MetaCleanMainTest.answerMessage());
        assertEquals("800", iso(photo));
        EventQueue.invokeAndWait(button("backButton")::doClick);
    }

    /** A numeric tag that exiftool shows as text, such as a focal length "50.0 mm", is saved as text. */
    @Test
    void aNumericTagHoldingTextTakesText() throws Exception {
        File lens = new File(dir, "lens.jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", lens);
        new ExifToolRunner(ExifToolMode.STAY_OPEN).execute(lens, "-EXIF:FocalLength=50", false);
        DocumentPanelsTest.select(lens);
        DocumentPanelsTest.waitForTasks();
        JTextField value = edit("[ExifIFD] FocalLength");
        // exiftool prints the focal length with one decimal and a unit, so 50 reads back as "50.0
        // mm".
        assertEquals("50.0 mm", value.getText());
        JButton save = button("saveButton");
        EventQueue.invokeLater(() -> {
            value.setText("35 mm");
            save.doClick();
        });
        // An empty task waits until the queued save has run before the file is read.
        EventQueue.invokeAndWait(() -> { });
        assertEquals("35.0 mm", MetaCleanMain.instance.exifTool.readMetadata(lens, options.ReadScope.ALL).getTags().get("[ExifIFD] FocalLength"));
        EventQueue.invokeAndWait(button("backButton")::doClick);
    }
}
