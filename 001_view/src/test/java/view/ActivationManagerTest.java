/*
 * Starts the program as a corporate client pointed at a local licence server, or at a port nobody
 * listens on. It checks the message shown, that the program ends and that no activation code is
 * stored. Each test rewrites activation.key beside the compiled classes, and its original text is
 * written back afterwards.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.LicenceServer;

class ActivationManagerTest {

    String settings;

    /**
     * The key file is looked up under the code source location of MetaCleanMain, the place its
     * classes are loaded from.
     */
    static File keyFile() throws Exception {
        return new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                "activation" + File.separator + "activation.key");
    }

    @BeforeEach
    void keep() throws Exception {
        settings = Files.readString(keyFile().toPath());
    }

    @AfterEach
    void restore() throws Exception {
        Files.writeString(keyFile().toPath(), settings);
        if (MetaCleanMain.instance != null) {
            EventQueue.invokeAndWait(MetaCleanMain.instance::dispose);
        }
    }

    /** Starts program 1 as a corporate client of the licence server on the port; the message shown at start. */
    String startCorporate(int port) throws Exception {
        Files.writeString(keyFile().toPath(), settings.replace("clienteCorporativo=", "clienteCorporativo=ACME")
                .replaceAll("urlActivationServer=.*", "urlActivationServer=https://127.0.0.1:" + port + "/bat/activation.php"));
        String message = MetaCleanMainTest.startAndAnswer();
        assertTrue(MetaCleanMain.licenseManager.isEnabled(), "still a trial");
        assertFalse(MetaCleanMain.instance.isDisplayable(), "the program ends: its trial's uses were not checked");
        return message;
    }

    @Test
    void corporateActivationIsAskedOfTheStandInRefusedShownAndTheProgramEnds() throws Exception {
        // Port 0 lets the server take a free port, which is read back through port().
        try (LicenceServer server = new LicenceServer(0, StandInTls.keyStore(), StandInTls.PASSWORD)) {
            assertEquals(MetaCleanMain.bundle.getString("NumeroLicenciasExcedido"), startCorporate(server.port()));
            assertEquals(1, server.requests().size());
            assertTrue(server.requests().get(0).startsWith("POST /bat/activation.php "), server.requests().get(0));
            assertTrue(server.requests().get(0).contains("cliente=ACME"), server.requests().get(0));
            assertTrue(Files.readString(keyFile().toPath()).contains("activationCode=\n"), "no activation code is stored");
        }
    }

    @Test
    void anUnreachableLicenceServerIsShownAndTheProgramEnds() throws Exception {
        int closed;
        // Binding port 0 and then closing the socket leaves a port that was just free and now has
        // no listener, so the connection to it is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String message = startCorporate(closed);
        assertTrue(message.contains("Connection refused"), message);
    }
}
