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
            if (MetaCleanMain.metadataEditorFrame != null) {
                MetaCleanMain.metadataEditorFrame.dispose();
            }
            MetaCleanMain.instance.dispose();
        });
        System.setProperty("java.io.tmpdir", tmpDir);
    }

    static String iso(File photo) throws Exception {
        return MetaCleanMain.instance.exifTool.readMetadata(photo, options.ReadScope.ALL).getTags().get("[ExifIFD] ISO");
    }

    @Test
    void doubleClickOnATagEditsItAndAWrongTypeIsRefused() throws Exception {
        File photo = new File(dir, "photo.jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        new ExifToolRunner(ExifToolMode.STAY_OPEN).execute(photo, "-EXIF:ISO=100", false);
        DocumentPanelsTest.select(photo);
        MetaCleanMain main = MetaCleanMain.instance;
        EventQueue.invokeAndWait(() -> {
            int row = MediaPanelTest.rows().indexOf("[ExifIFD] ISO");
            main.dataSource.setRowSelectionInterval(row, row);
            main.dataSource.dispatchEvent(new MouseEvent(main.dataSource, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    5, main.dataSource.getCellRect(row, 0, true).y + 2, 2, false, MouseEvent.BUTTON1));
        });
        MetadataEditorFrame editor = MetaCleanMain.metadataEditorFrame;
        for (int i = 0; i < 100 && !(editor.scrollPane.getViewport().getView() instanceof JTextField); i++) {
            Thread.sleep(50);
        }
        JTextField value = (JTextField) editor.scrollPane.getViewport().getView();
        assertEquals("100", value.getText());
        Field saveField = MetadataEditorFrame.class.getDeclaredField("saveButton");
        saveField.setAccessible(true);
        JButton save = (JButton) saveField.get(editor);

        EventQueue.invokeAndWait(() -> {
            value.setText("800");
            save.doClick();
        });
        assertEquals("800", iso(photo));
        assertEquals("800", main.dataSource.getValueAt(MediaPanelTest.rows().indexOf("[ExifIFD] ISO"), 1));

        EventQueue.invokeLater(() -> {
            value.setText("abc");
            save.doClick();
        });
        assertEquals(MetaCleanMain.bundle.getString("ValorNoNumerico"), MetaCleanMainTest.answerMessage());
        assertEquals("800", iso(photo));

        Field backField = MetadataEditorFrame.class.getDeclaredField("backButton");
        backField.setAccessible(true);
        EventQueue.invokeAndWait(((JButton) backField.get(editor))::doClick);
        assertTrue(main.isEnabled(), "the back button gives the main window back");
    }
}
