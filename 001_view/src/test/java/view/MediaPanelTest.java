/*
 * Opens the main window once for the class and checks what its media panel shows. The first test
 * tags a small JPEG with exiftool in several groups, loads its metadata into the media table and
 * clicks each filter button. For each filter it compares the table's rows with that group's name
 * pattern. The second test selects a .wma file through the DocumentPanelsTest helpers and reads
 * its file name from the entry table. Both tests share the one MetaCleanMain.instance opened in
 * start and disposed in stop, so they read and change the same window state.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JToolBar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.metadata2.GenericMetadataReader;
import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;
import model.DocumentMetadata;

/** Job 1 of the media area: a JPEG's tags in the media table, and each filter button showing its group. */
class MediaPanelTest {

    /**
     * Static, so one folder serves both tests and outlives each of them; it holds photo.jpg and
     * song.wma.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // main shows the window and sets MetaCleanMain.instance, which every helper and assertion
        // below reads.
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() throws Exception {
        // Disposed on the event thread and waited for, so the window is gone before the class
        // ends.
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
    }

    /** The names in the first column of the media table. */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // dataSource holds only the rows of the current filter, so the same loop gives the full
        // list after "All" and a subset after any other button.
        for (int i = 0; i < MetaCleanMain.instance.dataSource.getRowCount(); i++) {
            rows.add((String) MetaCleanMain.instance.dataSource.getValueAt(i, 0));
        }
        return rows;
    }

    static void click(String filter) throws Exception {
        // The filter toolbar is taken to be the panel's first child; the cast fails if it is not.
        JToolBar filters = (JToolBar) MetaCleanMain.instance.mediaPanel.getComponent(0);
        for (Component c : filters.getComponents()) {
            if (c instanceof JButton && filter.equals(((JButton) c).getText())) {
                EventQueue.invokeAndWait(() -> ((JButton) c).doClick());
            }
        }
        // The click must have set currentFilter to the label, so a label with no matching button
        // fails here rather than later.
        assertEquals(filter, MetaCleanMain.instance.currentFilter);
    }

    /** A JPEG holding EXIF, GPS, IPTC and XMP tags, written with exiftool. */
    static File photo(String name) throws Exception {
        File photo = dir.resolve(name).toFile();
        // A blank 16x16 RGB image written as JPEG gives exiftool a real file to tag.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // One exiftool argument per line; the tags land in the EXIF, GPS, IPTC and XMP-dc groups
        // that the filters check.
        String result = new ExifToolRunner(ExifToolMode.STAY_OPEN).execute(photo, "-EXIF:ISO=100\n-EXIF:Artist=Someone\n"
                + "-GPSLatitude=40.5\n-GPSLatitudeRef=N\n-IPTC:City=Madrid\n-XMP-dc:Title=Secret", false);
        // exiftool reports "1 image files updated" on success; the full output becomes the failure
        // message.
        assertTrue(result.contains("1 image files updated"), result);
        return photo;
    }

    @Test
    void listsTheTagsOfAJpegAndEachFilterShowsOnlyItsGroup() throws Exception {
        File photo = photo("photo.jpg");
        DocumentMetadata metadata = GenericMetadataReader.readGeneric(photo.getPath(), "jpg");
        assertFalse(metadata.hasError());
        // as MetadataTask calls it, off the event thread
        assertTrue(MetaCleanMain.showMediaMetadata(MetaCleanMain.instance, metadata));
        assertEquals(MetaCleanMain.instance.mediaPanel, MetaCleanMain.instance.documentPane.getSelectedComponent());

        click("All");
        List<String> all = rows();
        assertTrue(all.contains("[ExifIFD] ISO") && all.contains("[IFD0] Artist") && all.contains("[IPTC] City")
                && all.contains("[XMP-dc] Title") && all.contains("[GPS] GPSLatitude") && all.contains("[System] FileName"), all.toString());
        // Column 1 holds the value, so the ISO row must show the 100 written above.
        assertEquals("100", MetaCleanMain.instance.dataSource.getValueAt(all.indexOf("[ExifIFD] ISO"), 1));

        // Each row holds a filter label, a tag that must show under it, and a pattern that every
        // shown name must match. Example: Gps uses "\[.*\] GPS.*", so "[GPS] GPSLatitude" passes
        // by its tag name. The Exif pattern takes IFD plus one digit, so "[IFD0] Artist" passes.
        String[][] groups = {{"File", "[System] FileName", "\\[(File|System)\\] .*"}, {"Exif", "[ExifIFD] ISO", "\\[(IFD\\d|ExifIFD|InteropIFD)\\] .*"},
                {"Gps", "[GPS] GPSLatitude", "\\[.*\\] GPS.*"}, {"Iptc", "[IPTC] City", "\\[IPTC\\] .*"}, {"Xmp", "[XMP-dc] Title", "\\[XMP-.*\\] .*"}};
        for (String[] group : groups) {
            click(group[0]);
            List<String> shown = rows();
            assertTrue(shown.contains(group[1]), group[0] + ": " + shown);
            assertTrue(shown.stream().allMatch(name -> name.matches(group[2])), group[0] + ": " + shown);
            // Strictly fewer rows than All: each filter must hide something.
            assertTrue(shown.size() < all.size());
        }
    }

    /** A Windows Media file selected in the list is read as the other media files are. */
    @Test
    void aWindowsMediaFileSelectedInTheListIsRead() throws Exception {
        File song = dir.resolve("song.wma").toFile();
        // Text bytes under a .wma name: the check needs only the file name tag, not real audio.
        Files.write(song.toPath(), "not really audio".getBytes());
        DocumentPanelsTest.select(song);
        // Reading runs in background tasks; entryTable is only read after they end.
        DocumentPanelsTest.waitForTasks();
        // A null entryTable yields null, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals("song.wma", MetaCleanMain.entryTable == null ? null : MetaCleanMain.entryTable.getTags().get("[System] FileName"));
    }
}
