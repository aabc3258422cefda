/*
 * Rewrites activation.key beside the compiled classes so that the trial has a corporate client and
 * an activation URL on a local port where nothing listens. It then checks in turn the messages for
 * a missing file, an unknown option, four files, and a single file whose activation fails. The
 * original settings are written back in finally whatever happens.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A trial whose corporate activation can't reach the licence server: a missing file, an unknown option,
 * more than 3 files, and then any file are refused, and nothing is cleaned.
 */
class RefusedStartTest {

    @TempDir
    File dir;

    @Test
    void givesTheCodesMessages() throws Exception {
        // The key is found relative to the code source location of MetaCleanMain, under
        // activation/activation.key.
        File key = new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                "activation" + File.separator + "activation.key");
        String settings = Files.readString(key.toPath());
        int closed;
        // Port 0 gets a free port; closing the socket at once leaves nothing listening there, so a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Replacing the bare "clienteCorporativo=" inserts ACME before any value already there;
        // ".*" stops at the line end, so only the URL line is replaced.
        Files.writeString(key.toPath(), settings.replace("clienteCorporativo=", "clienteCorporativo=ACME")
                .replaceAll("urlActivationServer=.*", "urlActivationServer=https://127.0.0.1:" + closed + "/bat/activation.php"));
        try {
            File missing = new File(dir, "missing.pdf");
            // The console text is captured by VersionAndIdTest.run, and XXX in the bundle text is
            // filled with the path.
            String printed = VersionAndIdTest.run(missing.getPath());
            assertEquals(MetaCleanContextMenu.messages.getString("ficheroNoExiste").replace("XXX", missing.getPath()), printed);
            assertEquals(MetaCleanContextMenu.messages.getString("ParametroIncorrecto").replace("XXX", "-x"), VersionAndIdTest.run("-x"));

            String[] four = new String[4];
            for (int i = 0; i < 4; i++)
                four[i] = Files2.pdf(dir, i + ".pdf").getPath();
            // main runs on its own thread because it shows a message; the test thread reads that
            // message with Files2.answerMessage.
            Thread start = new Thread(() -> MetaCleanContextMenu.main(four));
            start.start();
            // XXX becomes the file count, here "4".
            assertEquals(MetaCleanContextMenu.messages.getString("LicenciaTrialBatchProcess").replace("XXX", "4"), Files2.answerMessage());
            // join waits at most 20 s and does not fail on timeout; the next assertion does that.
            start.join(20000);
            assertFalse(MetaCleanContextMenu.splashFrame.isDisplayable(), "after OK no window is left: the program ends");
            for (String f : four)
                assertEquals("Jane Roe", Files2.pdfInfo(new File(f)).get("Author"), "not cleaned");

            Thread one = new Thread(() -> MetaCleanContextMenu.main(new String[] {four[0]}));
            one.start();
            String shown = Files2.answerMessage();
            // The null check comes first so contains cannot throw; the text must carry the network
            // error.
            assertTrue(shown != null && shown.contains("Connection refused"), shown);
            one.join(20000);
            // invokeAndWait finishes the click on the event thread before isDisplayable is read.
            EventQueue.invokeAndWait(MetaCleanContextMenu.splashFrame.closeButton::doClick);
            assertFalse(MetaCleanContextMenu.splashFrame.isDisplayable(), "its close button ends the program");
            assertEquals("Jane Roe", Files2.pdfInfo(new File(four[0])).get("Author"), "not cleaned");
        } finally {
            Files.writeString(key.toPath(), settings);
        }
    }
}
