/*
 * Tests the GPS window reached from the main window. It covers saving decimal and
 * degree-minute-second coordinates into a JPEG, refusing out-of-range values, removing GPS tags,
 * converting between the two notations, showing the map, and testing and saving a proxy. Before
 * the application starts, the class rewrites the activation.key properties next to the compiled
 * classes, pointing the map URL at a local MapServer and the connection-test URL at port 1; the
 * original bytes are written back at the end. Each test gets a fresh JPEG, drives the window
 * through press and type, and checks the file by running exiftool, which must be on the PATH.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Geo.GoogleMapsClient;
import stubs.MapServer;

/** The GPS window as the main window's browseButton opens it, its map and the proxy window. */
class GpsEditFrameTest {

    /**
     * The key file and its bytes as found at start, written back in stop so the changes made here
     * do not persist.
     */
    static File key;
    static byte[] keyBytes;
    /**
     * A local map server started with port 0 and reached through getPort.
     */
    static MapServer maps;

    @TempDir
    File dir;
    File image;
    /**
     * Set by openGpsWindow and closed after each test.
     */
    GpsEditFrame frame;

    @BeforeAll
    static void start() throws Exception {
        maps = new MapServer(0);
        // Resolved under the directory MetaCleanMain was loaded from.
        key = new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "activation/activation.key");
        keyBytes = Files.readAllBytes(key.toPath());
        Properties p = new Properties();
        // Load, override two keys, store back: the other settings survive, which
        // testsTheProxyAndSavesIt checks.
        p.load(new FileInputStream(key));
        p.setProperty("urlMapsServer", "http://127.0.0.1:" + maps.getPort() + "/maps/api");
        // Only reachable through a proxy: the proxy test passes only when its request went to the proxy.
        p.setProperty("urlConnectionTest", "http://127.0.0.1:1/");
        p.store(new FileWriter(key), null);
        // Started only after the key is rewritten, so the changed values are in place when it
        // starts.
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() throws Exception {
        maps.stop();
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
        Files.write(key.toPath(), keyBytes);
    }

    @BeforeEach
    void open() throws Exception {
        image = new File(dir, "photo.jpg");
        // A black 32×24 JPEG with no GPS tags, new for each test.
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", image);
    }

    @AfterEach
    void close() throws Exception {
        // A WINDOW_CLOSING event runs the window's own close handling, unlike dispose.
        if (frame != null)
            EventQueue.invokeAndWait(() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        // The proxy test sets these properties and the proxy host; clearing them keeps the later
        // tests off the proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        MetaCleanMain.licenseManager.setProxyHost("");
    }

    /** Opens the GPS window for the image as the main window's browseButton does. */
    void openGpsWindow() throws Exception {
        // As a user does: the image selected in the file list (its tags in the media panel), then the map button.
        DocumentPanelsTest.select(image);
        // Clicked and awaited on the event thread, so the window is already shown and the main
        // window disabled when the assertions below run.
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.browseButton.doClick());
        frame = MetaCleanMain.mainFrame;
        assertTrue(frame.isShowing());
        assertFalse(MetaCleanMain.instance.isEnabled());
    }

    String exiftool(String... args) throws Exception {
        // exiftool with the arguments and the image path last, e.g. ("-s", "-GPS:all") runs
        // exiftool -s -GPS:all on the image; stderr is merged into the output, which is read to
        // its end.
        String[] cmd = new String[args.length + 2];
        cmd[0] = "exiftool";
        System.arraycopy(args, 0, cmd, 1, args.length);
        cmd[cmd.length - 1] = image.getPath();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        return new String(p.getInputStream().readAllBytes());
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** Presses the button as a user does and returns the message shown, once closed (null if none). */
    static String press(AbstractButton button) throws Exception {
        // Clicks later on the event thread, then every 100 ms for up to 100 rounds (about 10 s)
        // looks for a showing dialog whose content starts with a JOptionPane, answers OK and
        // returns its message.
        EventQueue.invokeLater(() -> button.doClick());
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getRootPane() != null
                        && ((JDialog) w).getContentPane().getComponentCount() > 0 && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    EventQueue.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    return String.valueOf(pane.getMessage());
                }
            }
            // After six rounds (about 0.6 s) with the progress dialog hidden, no message is
            // expected; the empty invokeAndWait first lets the events queued by the click run.
            if (i > 5 && !MetaCleanMain.progressDialog.isShowing()) {
                EventQueue.invokeAndWait(() -> { });
                return null;
            }
        }
        throw new AssertionError("no answer");
    }

    void type(String field, String text) throws Exception {
        JTextField f = get(frame, field);
        // Sets the named field's text on the event thread, the field found by reflection.
        EventQueue.invokeAndWait(() -> f.setText(text));
    }

    static String text(String key) {
        return MetaCleanMain.bundle.getString(key);
    }

    @Test
    void savesDecimalThenDegreeCoordinatesIntoTheImage() throws Exception {
        openGpsWindow();
        press(GpsEditFrame.getDecimalCheckBox(frame));
        type("decimalLatitudeField", "-33.5");
        // A comma as the decimal separator, which the save is expected to read as 151.25.
        type("decimalLongitudeField", "151,25");
        assertEquals(text("GPSLocationSaved"), press(get(frame, "saveButton")));
        // -n prints numbers instead of degree text, -a allows duplicate tags, and -s uses short
        // tag names; the stored value is unsigned, with the hemisphere in the Ref tag.
        String tags = exiftool("-n", "-a", "-s", "-GPS:all");
        assertTrue(tags.matches("(?s).*GPSLatitudeRef\\s+: S.*GPSLatitude\\s+: 33.5\\s.*"), tags);
        assertTrue(tags.matches("(?s).*GPSLongitudeRef\\s+: E.*GPSLongitude\\s+: 151.25\\s.*"), tags);
        // Reopened on the same file without selecting it again: the point as saved, which saves again.
        EventQueue.invokeAndWait(() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        EventQueue.invokeAndWait(() -> MetaCleanMain.instance.browseButton.doClick());
        assertEquals("-33.5", GpsEditFrame.getLatitudeField(frame).getText());
        assertEquals(text("GPSLocationSaved"), press(get(frame, "saveButton")));

        // Degree mode, then the north and west hemispheres.
        press(GpsEditFrame.getDmsCheckBox(frame));
        press(get(frame, "northRadio"));
        press(get(frame, "westRadio"));
        type("latDegreesField", "40");
        type("latMinutesField", "26");
        type("latSecondsField", "46.3");
        type("lngDegreesField", "3");
        type("lngMinutesField", "42");
        type("lngSecondsField", "36");
        assertEquals(text("GPSLocationSaved"), press(get(frame, "saveButton")));
        tags = exiftool("-n", "-a", "-s", "-GPS:all");
        // 40 + 26/60 + 46.3/3600 = 40.4461944…, north; 3 + 42/60 + 36/3600 = 3.71, west.
        assertTrue(tags.matches("(?s).*GPSLatitudeRef\\s+: N.*GPSLatitude\\s+: 40.4461944.*"), tags);
        assertTrue(tags.matches("(?s).*GPSLongitudeRef\\s+: W.*GPSLongitude\\s+: 3.71\\s.*"), tags);
    }

    @Test
    void outOfRangeCoordinatesAreRefused() throws Exception {
        openGpsWindow();
        press(GpsEditFrame.getDecimalCheckBox(frame));
        // A latitude past 90 is refused with the latitude message.
        type("decimalLatitudeField", "91");
        type("decimalLongitudeField", "10");
        assertEquals(text("GPSLatFormat"), press(get(frame, "saveButton")));
        type("decimalLatitudeField", "10");
        // -180.5 lies past the longitude range.
        type("decimalLongitudeField", "-180.5");
        assertEquals(text("GPSLngFormat"), press(get(frame, "saveButton")));
        press(GpsEditFrame.getDmsCheckBox(frame));
        type("latDegreesField", "10");
        // 61 minutes is more than a full degree.
        type("latMinutesField", "61");
        assertEquals(text("GPSLatGMSFormat"), press(get(frame, "saveButton")));
        // None of the refused saves wrote a latitude.
        assertFalse(exiftool("-s", "-GPS:all").contains("GPSLatitude"));
    }

    @Test
    void removesGpsFromAnImageThatHasIt() throws Exception {
        // Gives the image GPS tags first, 33.5 S and 3.71 W, replacing the file in place.
        exiftool("-overwrite_original", "-GPSLatitude=33.5", "-GPSLatitudeRef=S", "-GPSLongitude=3.71", "-GPSLongitudeRef=W");
        openGpsWindow();
        // Read as the tags come from exiftool: degrees, minutes, seconds and the hemisphere apart.
        assertTrue(GpsEditFrame.getDecimalCheckBox(frame).isSelected());
        // South and west come out as negative decimals.
        assertEquals("-33.5", GpsEditFrame.getLatitudeField(frame).getText());
        // Only the first five characters are compared, as the longitude may carry further digits.
        assertEquals("-3.71", GpsEditFrame.getLongitudeField(frame).getText().substring(0, 5));
        // Saving with empty coordinates has to remove the tags, so the check finds no GPS tag at
        // all.
        type("decimalLatitudeField", "");
        type("decimalLongitudeField", "");
        assertEquals(text("GPSLocationSaved"), press(get(frame, "saveButton")));
        assertFalse(exiftool("-s", "-GPS:all").contains("GPS"));
    }

    @Test
    void convertsBetweenDegreesAndDecimal() throws Exception {
        // 33 + 30/60 + 0/3600 = 33.5; likewise 3 + 42/60 + 36/3600 = 3.71.
        assertEquals("33.5", GoogleMapsClient.toDecimalDegrees("33 deg 30' 0.00\""));
        assertEquals("3.71", GoogleMapsClient.toDecimalDegrees("3 deg 42' 36.00\""));
        openGpsWindow();
        type("decimalLatitudeField", "-33.5125");
        type("decimalLongitudeField", "3.71");
        // -33.5125 gives 0.5125 × 60 = 30.75, so 30 minutes and 0.75 × 60 = 45.0 seconds, south as
        // it is negative; 3.71 gives 42 minutes and 36.0 seconds, east.
        EventQueue.invokeAndWait(() -> GpsEditFrame.updateDmsFields(frame));
        assertTrue(((AbstractButton) get(frame, "southRadio")).isSelected());
        assertTrue(((AbstractButton) get(frame, "eastRadio")).isSelected());
        assertEquals("33 30 45.0", ((JTextField) get(frame, "latDegreesField")).getText() + " "
                + ((JTextField) get(frame, "latMinutesField")).getText() + " " + ((JTextField) get(frame, "latSecondsField")).getText());
        assertEquals("3 42 36.0", ((JTextField) get(frame, "lngDegreesField")).getText() + " "
                + ((JTextField) get(frame, "lngMinutesField")).getText() + " " + ((JTextField) get(frame, "lngSecondsField")).getText());
        // Back from degrees: 33° 30' 0" south is -33.5; the longitude is compared as a number
        // since it may not print exactly 3.71.
        type("latMinutesField", "30");
        type("latSecondsField", "0");
        EventQueue.invokeAndWait(() -> assertTrue(GpsEditFrame.convertDms(frame)));
        assertEquals("-33.5", GpsEditFrame.getLatitudeField(frame).getText());
        assertEquals(3.71, Double.parseDouble(GpsEditFrame.getLongitudeField(frame).getText()), 1e-9);
    }

    /**
     * Paints the label's current icon into a new RGB image so that maps can be compared pixel by
     * pixel.
     */
    static BufferedImage shown(GpsEditFrame frame) {
        Icon icon = GpsEditFrame.getIconLabel(frame).getIcon();
        BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        icon.paintIcon(null, img.getGraphics(), 0, 0);
        return img;
    }

    /**
     * Equal only when both sizes match and every pixel has the same RGB value.
     */
    static boolean same(BufferedImage a, BufferedImage b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) {
            return false;
        }
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                if (a.getRGB(x, y) != b.getRGB(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    void showsTheMapOfTheStandInAndTheProxyButtonWhenItIsDown() throws Exception {
        openGpsWindow();
        assertTrue(GpsEditFrame.getAddressCheckBox(frame).isSelected(), "no GPS: address mode");
        type("addressField", "Plaza Mayor, Madrid");
        // A successful map request shows no message, so press returns null.
        assertEquals(null, press(GpsEditFrame.getMapButton(frame)));
        // The address's point fills the coordinates, in decimal and in degrees.
        String[] point = GoogleMapsClient.geocode("Plaza Mayor, Madrid", 2000);
        assertEquals(point[0], GpsEditFrame.getLatitudeField(frame).getText());
        assertFalse(((JTextField) get(frame, "latDegreesField")).getText().isEmpty());
        assertTrue(GpsEditFrame.getIconLabel(frame).getIcon() instanceof ImageIcon);
        BufferedImage map = shown(frame);
        // The map is painted as wide as the label that shows it.
        assertEquals(GpsEditFrame.getIconLabel(frame).getWidth(), map.getWidth());
        // Hidden while the map server answers.
        assertFalse(GpsEditFrame.getProxyButton(frame).isVisible());

        press(get(frame, "zoomInButton"));
        BufferedImage zoomed = shown(frame);
        assertFalse(same(map, zoomed), "zoom changes the map");
        press(get(frame, "satelliteRadio"));
        assertFalse(same(zoomed, shown(frame)), "the type changes the map");

        // With the server stopped the map request fails: the proxy button must show and the window
        // stay usable.
        maps.stop();
        try {
            assertEquals(null, press(GpsEditFrame.getMapButton(frame)));
            assertTrue(GpsEditFrame.getProxyButton(frame).isVisible());
            assertTrue(frame.isEnabled());
        } finally {
            // A new server on the same port, so the URL written into the key works again for later
            // tests.
            maps = new MapServer(maps.getPort());
        }
    }

    @Test
    void testsTheProxyAndSavesIt() throws Exception {
        openGpsWindow();
        // Made visible directly, without making a map request fail first.
        EventQueue.invokeAndWait(() -> GpsEditFrame.getProxyButton(frame).setVisible(true));
        press(GpsEditFrame.getProxyButton(frame));
        ProxyConfigFrame proxy = MetaCleanMain.proxyConfigFrame;
        assertTrue(proxy.isShowing());
        // Started and stopped at once, to obtain a port with nothing listening behind it.
        MapServer stopped = new MapServer(0);
        stopped.stop();
        // Every address through the proxy, this machine's too.
        System.setProperty("http.nonProxyHosts", "");
        JTextField url = get(proxy, "urlField"), port = get(proxy, "portField"), user = get(proxy, "userField"), pass = get(proxy, "passwordField");
        EventQueue.invokeAndWait(() -> {
            url.setText("127.0.0.1");
            port.setText(String.valueOf(stopped.getPort()));
            user.setText("ana");
            pass.setText("secreto");
        });
        // Through the dead port the test fails and saving stays disabled.
        assertEquals(text("jButtonProxyTestError"), press(get(proxy, "testButton")));
        assertFalse(((AbstractButton) get(proxy, "saveButton")).isEnabled());

        // Pointed at the running MapServer as the proxy, the test passes and the save goes
        // through.
        EventQueue.invokeAndWait(() -> port.setText(String.valueOf(maps.getPort())));
        assertEquals(text("jButtonProxyTestOK"), press(get(proxy, "testButton")));
        assertEquals(text("ProxyConfigLoad"), press(get(proxy, "saveButton")));
        // The proxy settings are read back from the key file itself.
        Properties saved = new Properties();
        saved.load(new FileInputStream(key));
        assertEquals("127.0.0.1", saved.getProperty("proxyServer"));
        assertEquals(String.valueOf(maps.getPort()), saved.getProperty("proxyPort"));
        assertEquals("ana", saved.getProperty("proxyUser"));
        assertEquals("secreto", saved.getProperty("proxyPasswd"));
        assertEquals("http://127.0.0.1:1/", saved.getProperty("urlConnectionTest"), "the other settings stay");
        EventQueue.invokeAndWait(() -> proxy.dispose());
        // An empty task lets the events queued by dispose run before the check that the GPS window
        // is enabled again.
        EventQueue.invokeAndWait(() -> { });
        assertTrue(frame.isEnabled());
    }
}
