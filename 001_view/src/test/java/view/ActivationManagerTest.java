package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import stubs.LicenceServer;

class ActivationManagerTest {

    static File keyFile() throws Exception {
        return new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                "activation" + File.separator + "activation.key");
    }

    @Test
    void corporateActivationIsAskedOfTheStandInRefusedAndShownAndTheProgramStaysATrial() throws Exception {
        File key = keyFile();
        String settings = Files.readString(key.toPath());
        try (LicenceServer server = new LicenceServer(0, StandInTls.keyStore(), StandInTls.PASSWORD)) {
            Files.writeString(key.toPath(), settings.replace("clienteCorporativo=", "clienteCorporativo=ACME")
                    .replaceAll("urlActivationServer=.*", "urlActivationServer=https://127.0.0.1:" + server.port() + "/bat/activation.php"));
            Thread start = new Thread(() -> {
                try {
                    MetaCleanMain.main(new String[0]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            start.start();
            String message = MetaCleanMainTest.answerMessage();
            start.join(10000);

            assertEquals(1, server.requests().size());
            assertTrue(server.requests().get(0).startsWith("POST /bat/activation.php "), server.requests().get(0));
            assertTrue(server.requests().get(0).contains("cliente=ACME"), server.requests().get(0));
            assertEquals(MetaCleanMain.bundle.getString("NumeroLicenciasExcedido"), message);
            assertTrue(MetaCleanMain.licenseManager.isEnabled(), "still a trial");
            assertTrue(MetaCleanMain.instance.isDisplayable(), "the program goes on");
            assertTrue(Files.readString(key.toPath()).contains("activationCode=\n"), "no activation code is stored");
        } finally {
            Files.writeString(key.toPath(), settings);
            if (MetaCleanMain.instance != null) {
                EventQueue.invokeAndWait(MetaCleanMain.instance::dispose);
            }
        }
    }
}
