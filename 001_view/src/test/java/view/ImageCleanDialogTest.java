/*
 * Drives the image batch window end to end. Each test writes small JPEGs into a JUnit temporary
 * folder and may tag them with the external exiftool command. It then starts the main program with
 * java.io.tmpdir redirected, lists the files and clicks the batch button. The window's private
 * fields are set through reflection, and its buttons are clicked on the event thread. Clicks that
 * open a modal chooser or message go through invokeLater, while the test thread polls with waitFor
 * and answers with answer; results are read back with exiftool and from the window's lists, and
 * close undoes the run after each test.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.MapServer;

/** The batch window for images as the main window's image batch button opens it, on JPEGs made here. */
class ImageCleanDialogTest {

    /**
     * A new folder for each test that holds the JPEGs, the output folder and the usage-counter
     * folder.
     */
    @TempDir
    File dir;
    /**
     * The java.io.tmpdir value from before open changed it, kept so close can put it back.
     */
    private String tmpDir;
    /**
     * Set by open and read by get, process and close; it stays null if open never reached the
     * batch window.
     */
    private ImageCleanDialog dialog;

    /** Starts program 1 as a trial (usage counter in a fresh folder), lists the files, opens the window. */
    private ImageCleanDialog open(File... files) throws Exception {
        // The old value is saved before the property is pointed at an empty folder, so the usage
        // counter that main reads starts from nothing in every test.
        tmpDir = System.getProperty("java.io.tmpdir");
        File usage = new File(dir, "tmp");
        usage.mkdir();
        System.setProperty("java.io.tmpdir", usage.getPath());
        MetaCleanMain.main(new String[0]);
        // The model is filled and the button clicked on the event thread, and invokeAndWait
        // returns only after the click handler has run, which the next lines need because they
        // read batchImageFrame.
        EventQueue.invokeAndWait(() -> {
            DefaultListModel model = (DefaultListModel) MetaCleanMain.fileList.getModel();
            for (File f : files) {
                model.addElement(f.getPath());
            }
            // The button is found by its text, the two bundle strings joined by one space,
            // searched only inside the main window.
            find(MetaCleanMain.instance, AbstractButton.class, bundle("batchProcessVentana") + " " + bundle("FileTypeAllImageType")).doClick();
        });
        dialog = MetaCleanMain.batchImageFrame;
        assertTrue(dialog.isShowing());
        // The batch window starts with a copy of the main list, so its size must equal the number
        // of files passed in.
        assertEquals(files.length, ((JList) get("selectedFilesList")).getModel().getSize());
        return dialog;
    }

    @AfterEach
    void close() throws Exception {
        // Disposal runs on the event thread, like every other Swing change in these tests; the
        // exiftool session is closed only when one was opened.
        EventQueue.invokeAndWait(() -> {
            if (dialog != null) {
                dialog.dispose();
            }
            MetaCleanMain.batchImageFrame = null;
            if (MetaCleanMain.instance.exifTool != null) {
                MetaCleanMain.instance.exifTool.close();
            }
            MetaCleanMain.instance.dispose();
        });
        // Restores the temp folder property for whatever runs after this test.
        System.setProperty("java.io.tmpdir", tmpDir);
    }

    @Test
    void processesToTheOutputFolderWithFieldsSetAndDeleted() throws Exception {
        File a = jpeg("a.jpg");
        File b = jpeg("b.jpg");
        File c = jpeg("c.jpg");
        // One exiftool call tags all three files, and -overwrite_original keeps it from leaving
        // backup copies next to them in dir.
        exiftool("-overwrite_original", "-EXIF:Copyright=Old", "-XMP:Title=Old title", a.getPath(), b.getPath(), c.getPath());
        File out = new File(dir, "out");
        out.mkdir();
        // c.jpg is already in the output folder: exiftool refuses to write over it.
        jpeg("out/c.jpg");
        // The window starts with a only, so the chooser below has to add b and c.
        open(a);
        // More files through the window's own chooser; a.jpg, picked again, is listed once.
        EventQueue.invokeLater(() -> ((AbstractButton) get("loadFilesMenuItem")).doClick());
        // With a null root, find searches every showing window, so it returns nothing until the
        // modal chooser is up; waitFor polls until then.
        JFileChooser files = waitFor(() -> find(null, JFileChooser.class, null));
        EventQueue.invokeAndWait(() -> {
            files.setSelectedFiles(new File[] {a, b, c});
            files.approveSelection();
        });
        // waitFor treats null as not ready yet, so the ternary turns a false condition into
        // another poll.
        waitFor(() -> ((JList) get("selectedFilesList")).getModel().getSize() == 3 ? true : null);
        // From the asserts below, index 1 of a field's combo writes the text typed next to it, and
        // index 2 deletes the tag.
        EventQueue.invokeAndWait(() -> {
            // Read on the event thread: the count tab is replaced after the list's model.
            assertTrue(((javax.swing.JTabbedPane) get("filesTabs")).getTitleAt(0).endsWith("(3)"));
            ((JComboBox) get("artistCombo")).setSelectedIndex(1);
            ((JTextField) get("artistField")).setText("Ana");
            ((JComboBox) get("iptcCityCombo")).setSelectedIndex(1);
            ((JTextField) get("iptcCityField")).setText("Sevilla");
            ((JComboBox) get("copyrightCombo")).setSelectedIndex(2);
            ((JComboBox) get("xmpTitleCombo")).setSelectedIndex(2);
            ((AbstractButton) get("newFilesRadio")).doClick();
        });
        // invokeLater because the click blocks inside the modal folder chooser until the test
        // approves a folder.
        EventQueue.invokeLater(() -> ((AbstractButton) get("outputFolderButton")).doClick());
        JFileChooser folder = waitFor(() -> find(null, JFileChooser.class, null));
        EventQueue.invokeAndWait(() -> {
            folder.setSelectedFile(out);
            folder.approveSelection();
        });
        // The free-space check enables the process button.
        waitFor(() -> ((AbstractButton) get("processButton")).isEnabled() ? true : null);

        // process first answers the file-count question; the message after it has XXX replaced by
        // 1, the single failed file c.
        assertEquals(bundle("batchProcessErroresParseo").replace("XXX", "1"), process());
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            // -G0 prefixes each line with its group and -s prints short tag names, so a line reads
            // like "[EXIF] Artist : Ana".
            String written = exiftool("-G0", "-s", "-Artist", "-City", "-Copyright", "-Title", new File(out, name).getPath());
            assertTrue(written.contains("Artist") && written.contains(": Ana"), written);
            assertTrue(written.contains("City") && written.contains(": Sevilla"), written);
            assertFalse(written.contains("Copyright") || written.contains("Title"), written);
        }
        String original = exiftool("-G0", "-s", "-Artist", "-Copyright", "-Title", a.getPath());
        assertFalse(original.contains("Ana"), original);
        assertTrue(original.contains(": Old") && original.contains(": Old title"), original);
        JList processed = (JList) get("processedList");
        JList errors = (JList) get("errorList");
        assertEquals(2, processed.getModel().getSize(), "the processed tab lists a and b");
        assertEquals(1, errors.getModel().getSize(), "the errors tab lists c");
        assertTrue(errors.getModel().getElementAt(0).toString().contains(c.getPath()));
        // After a run with an error, tab 5 of the main tab pane is enabled.
        assertTrue(((javax.swing.JTabbedPane) get("tabbedPane")).isEnabledAt(5));
    }

    @Test
    void removesAllMetadataOverwritingTheFiles() throws Exception {
        File a = jpeg("a.jpg");
        File b = jpeg("b.jpg");
        // The tags are spread over the EXIF, XMP and IPTC groups, so removal is checked for each
        // group.
        exiftool("-overwrite_original", "-EXIF:Artist=Ana", "-XMP:Title=T", "-IPTC:City=Sevilla", a.getPath(), b.getPath());
        open(a, b);
        EventQueue.invokeAndWait(() -> {
            ((AbstractButton) get("removeAllMetadataCheck")).doClick();
            ((AbstractButton) get("overwriteRadio")).doClick();
        });

        assertEquals(bundle("batchProcessCorrecto"), process());
        for (File f : new File[] {a, b}) {
            // exiftool prints nothing for the three groups once all their tags are gone.
            assertEquals("", exiftool("-s", "-EXIF:all", "-XMP:all", "-IPTC:all", f.getPath()).trim());
        }
    }

    @Test
    void setsTheGpsCoordinatesOfAllFiles() throws Exception {
        File a = jpeg("a.jpg");
        File b = jpeg("b.jpg");
        open(a, b);
        // The inputs are in mixed forms: a comma as decimal separator and a unit after the
        // altitude. They are still written as the plain numbers asserted below.
        EventQueue.invokeAndWait(() -> {
            ((AbstractButton) get("decimalCoordinatesCheck")).doClick();
            ((JTextField) get("latitudeField")).setText("40.4168");
            ((JTextField) get("longitudeField")).setText("-3,7038");
            ((JTextField) get("altitudeField")).setText("650m");
            ((AbstractButton) get("overwriteRadio")).doClick();
        });

        assertEquals(bundle("batchProcessCorrecto"), process());
        for (File f : new File[] {a, b}) {
            // -n gives raw numbers and three -s print bare values one per line in the order asked.
            // So 40.4168 positive yields N, and -3.7038 yields W while the longitude keeps its
            // sign.
            String gps = exiftool("-n", "-s", "-s", "-s", "-GPSLatitude", "-GPSLatitudeRef", "-GPSLongitude", "-GPSLongitudeRef", "-GPSAltitude", f.getPath());
            assertEquals("40.4168\nN\n-3.7038\nW\n650", gps.trim());
        }
    }

    @Test
    void theMapOfAnAddressGivesTheCoordinatesWritten() throws Exception {
        // The map service stand-in, where the setting points.
        MapServer maps = new MapServer(0);
        // activation.key sits under the location MetaCleanMain was loaded from and is read as a
        // properties file.
        File key = new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "activation/activation.key");
        // The exact bytes are kept so finally can restore the file byte for byte rather than in
        // the layout Properties.store writes.
        byte[] keyBytes = Files.readAllBytes(key.toPath());
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream(key)) {
            settings.load(in);
        }
        // The maps URL is built from the port that maps reports, so the window's map requests
        // reach that local server.
        settings.setProperty("urlMapsServer", "http://127.0.0.1:" + maps.getPort() + "/maps/api");
        try (FileWriter out = new FileWriter(key)) {
            settings.store(out, null);
        }
        try {
            File a = jpeg("a.jpg");
            File b = jpeg("b.jpg");
            open(a, b);
            EventQueue.invokeAndWait(() -> {
                ((AbstractButton) get("addressCheck")).doClick();
                ((JTextField) get("addressField")).setText("Plaza Mayor 40.4155, -3.7074");
            });
            // invokeLater so the test thread can poll while the map lookup fills the fields.
            EventQueue.invokeLater(() -> ((AbstractButton) get("viewMapButton")).doClick());
            // The latitude field is the signal that the lookup has finished.
            waitFor(() -> ((JTextField) get("latitudeField")).getText().isEmpty() ? null : true);
            // An empty task flushes events queued before it, so the other fields set in the same
            // pass are read after they change.
            EventQueue.invokeAndWait(() -> { });
            assertEquals("-3.7074", ((JTextField) get("longitudeField")).getText());
            // The degrees field shows the whole part of latitude 40.4155.
            assertEquals("40", ((JTextField) get("latitudeDegreesField")).getText());
            assertNotNull(((javax.swing.JLabel) get("mapImageLabel")).getIcon());
            // The point found is written as it is, without an altitude, into every file.
            EventQueue.invokeAndWait(() -> ((AbstractButton) get("overwriteRadio")).doClick());
            assertEquals(bundle("batchProcessCorrecto"), process());
            for (File f : new File[] {a, b}) {
                assertEquals("40.4155\n-3.7074", exiftool("-n", "-s", "-s", "-s", "-GPSLatitude", "-GPSLongitude", f.getPath()).trim());
            }
        } finally {
            // Runs even when an assert fails, so the server stops and the key file gets its
            // earlier bytes back.
            maps.stop();
            Files.write(key.toPath(), keyBytes);
        }
    }

    @Test
    void asATrialMoreThanThreeFilesAreRefused() throws Exception {
        // Four files, one more than the three a trial run accepts.
        File[] files = {jpeg("a.jpg"), jpeg("b.jpg"), jpeg("c.jpg"), jpeg("d.jpg")};
        open(files);
        EventQueue.invokeAndWait(() -> {
            ((JComboBox) get("artistCombo")).setSelectedIndex(1);
            ((JTextField) get("artistField")).setText("Ana");
            ((AbstractButton) get("overwriteRadio")).doClick();
        });

        // The count question is still asked, and the message after it is the trial refusal.
        assertEquals(bundle("LicenciaTrialBatchProcess"), process());
        // The refusal comes before any write, so the first file has no artist.
        assertFalse(exiftool("-Artist", files[0].getPath()).contains("Ana"));
    }

    @Test
    void choicesThatCannotBeWrittenAreRefusedBeforeAnyFileIsTouched() throws Exception {
        File a = jpeg("a.jpg");
        // The snapshot includes FileModifyDate, so any write, even one that leaves the tags equal,
        // shows up in the final compare.
        String before = exiftool("-s", "-FileModifyDate", "-EXIF:all", "-XMP:all", a.getPath());
        open(a);
        EventQueue.invokeAndWait(() -> ((AbstractButton) get("overwriteRadio")).doClick());
        // nothing chosen
        EventQueue.invokeLater(() -> ((AbstractButton) get("processButton")).doClick());
        // With nothing chosen only a single message appears and no count question, which is why
        // answer is called here instead of process.
        assertEquals(bundle("BatchImageNoChanges"), answer());
        // a flash value left at the combo's empty last entry: nothing to write
        EventQueue.invokeAndWait(() -> {
            ((JComboBox) get("flashCombo")).setSelectedIndex(1);
            ((JComboBox) get("flashValueCombo")).setSelectedIndex(((JComboBox) get("flashValueCombo")).getItemCount() - 1);
        });
        EventQueue.invokeLater(() -> ((AbstractButton) get("processButton")).doClick());
        assertEquals(bundle("BatchImageNoChanges"), answer());
        // Flash goes back to index 0 so the next case fails only on FNumber.
        EventQueue.invokeAndWait(() -> ((JComboBox) get("flashCombo")).setSelectedIndex(0));
        // a number field that holds no number
        EventQueue.invokeAndWait(() -> {
            ((JComboBox) get("fNumberCombo")).setSelectedIndex(1);
            ((JTextField) get("fNumberField")).setText("f/2.8");
        });
        EventQueue.invokeLater(() -> ((AbstractButton) get("processButton")).doClick());
        // The number check names the offending tag in place of XXX.
        assertEquals(bundle("FormatErrorNumber").replace("XXX", "FNumber"), answer());
        // a latitude out of range: no GPS tag is written, and then nothing is left to write
        EventQueue.invokeAndWait(() -> {
            ((JComboBox) get("fNumberCombo")).setSelectedIndex(0);
            ((AbstractButton) get("decimalCoordinatesCheck")).doClick();
            ((JTextField) get("latitudeField")).setText("95");
            ((JTextField) get("longitudeField")).setText("3");
        });
        EventQueue.invokeLater(() -> ((AbstractButton) get("processButton")).doClick());
        // Latitude 95 is past 90, so two messages follow in a row: first the GPS format warning,
        // then no changes, since no GPS tag is left to write.
        assertEquals(bundle("GPSLatFormat"), answer());
        assertEquals(bundle("BatchImageNoChanges"), answer());
        // None of the four refusals touched the file.
        assertEquals(before, exiftool("-s", "-FileModifyDate", "-EXIF:all", "-XMP:all", a.getPath()));
    }

    /** Clicks the process button, accepts the question and returns the message that follows. */
    private String process() throws Exception {
        // invokeLater because the click opens a modal question that answer must close from this
        // thread.
        EventQueue.invokeLater(() -> ((AbstractButton) get("processButton")).doClick());
        String files = String.valueOf(((JList) get("selectedFilesList")).getModel().getSize());
        // The first message is the question, with XXX replaced by the number of listed files, for
        // example 3 in the first test.
        assertEquals(bundle("batchProcessNumeroFicheros").replace("XXX", files), answer());
        return answer();
    }

    private static String bundle(String key) {
        return MetaCleanMain.bundle.getString(key);
    }

    /** Waits for a message or question shown, answers it with its first choice and returns its text. */
    private static String answer() throws Exception {
        // Only showing JDialogs are searched, and the first JOptionPane found in one of them is
        // taken.
        JOptionPane pane = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane found = find(w, JOptionPane.class, null);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        });
        String text = String.valueOf(pane.getMessage());
        // Setting the pane's value closes its dialog; panes built without an option array take
        // OK_OPTION, and the first option is taken otherwise.
        EventQueue.invokeAndWait(() -> pane.setValue(pane.getOptions() != null ? pane.getOptions()[0] : JOptionPane.OK_OPTION));
        return text;
    }

    private static <T> T waitFor(Callable<T> check) throws Exception {
        // 600 polls 100 ms apart give about a minute before the AssertionError.
        for (int i = 0; i < 600; i++) {
            T value = check.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The component of the given type (and text, if given) inside root, or inside any showing window. */
    private static <T> T find(Container root, Class<T> type, String text) {
        List<Container> roots = new ArrayList<>();
        if (root != null) {
            roots.add(root);
        } else {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    roots.add(w);
                }
            }
        }
        for (Container r : roots) {
            for (Component c : r.getComponents()) {
                // The text test casts to AbstractButton, so a text may only be passed along with a
                // button type; the search is depth first and stops at the first match.
                if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                    return type.cast(c);
                }
                if (c instanceof Container) {
                    T found = find((Container) c, type, text);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private Object get(String name) {
        try {
            // getDeclaredField sees only fields declared in ImageCleanDialog itself; setAccessible
            // opens private ones, and any reflective failure becomes an AssertionError carrying
            // the cause.
            Field f = ImageCleanDialog.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private File jpeg(String name) throws Exception {
        File f = new File(dir, name);
        // The name may hold a subfolder, as with out/c.jpg, which must exist before the write.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    private static String exiftool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add("exiftool");
        for (String a : args) {
            command.add(a);
        }
        // exiftool must be on the PATH. Error output is merged into the returned text so it shows
        // in assert messages, all output is read before waitFor, and the exit code is ignored.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return output;
    }
}
