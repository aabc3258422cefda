/*
 * Drives the main window's update button against local HTTPS endpoints by rewriting
 * urlUpdateServer in activation.key, and restores the file in finally. The first test serves a
 * version text and MetaCleanUpdate.zip from a temp folder through UpdateServer. The same version
 * gives the no-update message and unpacks nothing; a raised version gives the updated message and
 * unpacks the archive into the install folder. The second test points at a port with no listener,
 * so the update fails, the proxy window opens and the main window stays disabled until that window
 * closes.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import stubs.UpdateServer;

class UpdateTest {

    @Test
    void aNewerVersionOnTheStandInIsDownloadedAndUnpackedTheSameVersionIsNot() throws Exception {
        // The original settings are kept so finally can write them back whatever fails.
        File key = ActivationManagerTest.keyFile();
        String settings = Files.readString(key.toPath());
        Path folder = Files.createTempDirectory("update-standin");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(folder.resolve("MetaCleanUpdate.zip").toFile()))) {
            // The entry sits under updateTest/, so unpacking creates the folder that installed
            // names: the parent of the activation folder.
            zip.putNextEntry(new ZipEntry("updateTest/notes.txt"));
            zip.write("new version".getBytes());
        }
        File installed = new File(key.getParentFile().getParentFile(), "updateTest");
        // Port 0 takes a free port, read back by server.port(). keyStore() also sets the trust
        // store before main starts.
        try (UpdateServer server = new UpdateServer(0, folder.toFile(), StandInTls.keyStore(), StandInTls.PASSWORD)) {
            // ".*" stops at the line end, so only the urlUpdateServer line is replaced.
            Files.writeString(key.toPath(), settings.replaceAll("urlUpdateServer=.*",
                    "urlUpdateServer=https://127.0.0.1:" + server.port() + "/downloads/Update"));
            MetaCleanMain.main(new String[0]);
            // The bundle's jPanelFuncionalidades text serves as the running version; the same text
            // is served first.
            String version = MetaCleanMain.bundle.getString("jPanelFuncionalidades");

            Files.writeString(folder.resolve("metacleanVersion.txt"), version);
            assertEquals(MetaCleanMain.bundle.getString("actualizandoMetaCleanNoNew"), update());
            assertFalse(installed.exists());

            // A version text containing "1.0" becomes "1.1" here and counts as newer; without
            // "1.0" the text stays equal and the check below fails.
            Files.writeString(folder.resolve("metacleanVersion.txt"), version.replace("1.0", "1.1"));
            assertEquals(MetaCleanMain.bundle.getString("actualizandoMetaCleanActualizado"), update());
            assertEquals("new version", Files.readString(new File(installed, "notes.txt").toPath()));
        } finally {
            Files.writeString(key.toPath(), settings);
            FileUtils.deleteDirectory(installed);
            FileUtils.deleteDirectory(folder.toFile());
            if (MetaCleanMain.instance != null) {
                EventQueue.invokeAndWait(MetaCleanMain.instance::dispose);
            }
        }
    }

    @Test
    void aFailedUpdateOpensTheProxyWindowWhichGivesTheMainWindowBackWhenClosed() throws Exception {
        File key = ActivationManagerTest.keyFile();
        String settings = Files.readString(key.toPath());
        try {
            int closed;
            // Opening and closing a socket on port 0 gives a port that no longer has a listener,
            // so the connection is refused.
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            Files.writeString(key.toPath(), settings.replaceAll("urlUpdateServer=.*", "urlUpdateServer=https://127.0.0.1:" + closed + "/downloads/Update"));
            MetaCleanMain.main(new String[0]);
            assertEquals(MetaCleanMain.bundle.getString("actualizandoMetaCleanSetProxy"), update());
            // Waits up to 5 seconds for the proxy window to show.
            for (int i = 0; i < 50 && (MetaCleanMain.proxyConfigFrame == null || !MetaCleanMain.proxyConfigFrame.isShowing()); i++) {
                Thread.sleep(100);
            }
            assertFalse(MetaCleanMain.instance.isEnabled());
            ProxyConfigFrame proxy = MetaCleanMain.proxyConfigFrame;
            // A WINDOW_CLOSING event acts as the close button.
            EventQueue.invokeAndWait(() -> proxy.dispatchEvent(new java.awt.event.WindowEvent(proxy, java.awt.event.WindowEvent.WINDOW_CLOSING)));
            EventQueue.invokeAndWait(() -> { }); // its windowClosed
            assertTrue(MetaCleanMain.instance.isEnabled());
        } finally {
            Files.writeString(key.toPath(), settings);
            if (MetaCleanMain.instance != null) {
                EventQueue.invokeAndWait(MetaCleanMain.instance::dispose);
            }
        }
    }

    /** The main window's update action (MetadataTask "actualizaMetaClean"); the message it ends with. */
    static String update() throws Exception {
        // Waits up to 5 seconds for the previous update's progress dialog to hide, then 200 ms
        // more before clicking.
        for (int i = 0; i < 50 && MetaCleanMain.progressDialog.isVisible(); i++) {
            Thread.sleep(100); // the last update's task is still ending
        }
        Thread.sleep(200);
        // invokeLater, because the click ends in a modal message that answerMessage on this thread
        // reads and closes; the button is found by its component name.
        EventQueue.invokeLater(() -> {
            for (javax.swing.JButton button : MetaCleanMainTest.components(MetaCleanMain.instance.getContentPane(), javax.swing.JButton.class)) {
                if ("actualizaMetaClean".equals(button.getName())) {
                    button.doClick();
                }
            }
        });
        return MetaCleanMainTest.answerMessage();
    }
}
