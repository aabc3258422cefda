/*
 * Drives SystemUtils.checkTempUsageCounter through a whole trial on a counter kept in a fresh
 * temporary folder. After each step it builds a new ActivationManager to see what it reads from
 * that counter: unchecked at first, checked at the limit, unchecked after the one renewal, and
 * checked and expired after the second round.
 */
package activation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

/** The trial counter behind TrialWindow: the limit, one renewal, the end of the second round. */
class TrialRenewalTest {

    @Test
    void atTheLimitTheTrialIsCheckedOneRenewalStartsASecondRoundAndItsEndIsFinal() throws Exception {
        // A counter of its own, apart from other runs on this machine. MetaCleanMain takes its temporary
        // paths when first loaded: load it before the temporary folder changes.
        assertTrue(view.MetaCleanMain.tempZipPath.startsWith(System.getProperty("java.io.tmpdir")));
        // Kept so the finally block can put this JVM-wide property back for any later test.
        String tmp = System.getProperty("java.io.tmpdir");
        Path counterDir = Files.createTempDirectory("trial-counter");
        // From here on the counter is created and read under counterDir, a new folder, so it
        // starts fresh.
        System.setProperty("java.io.tmpdir", counterDir.toString());
        try {
            ActivationManager fresh = new ActivationManager();
            assertTrue(fresh.isEnabled(), "a trial");
            assertFalse(fresh.isChecked());

            assertEquals("excedido", SystemUtils.checkTempUsageCounter(51, false));
            ActivationManager atLimit = new ActivationManager();
            assertTrue(atLimit.isChecked(), "at the limit the trial window is due");
            assertFalse(atLimit.isExpired());

            assertEquals("correcto", SystemUtils.checkTempUsageCounter(10000, true), "the renewal is taken");
            assertFalse(new ActivationManager().isChecked());
            // After the renewal a second round begins: 50 uses still answer correcto, and one more
            // use then ends it.
            assertEquals("correcto", SystemUtils.checkTempUsageCounter(50, false));

            assertEquals("excedidoSegundaVuelta", SystemUtils.checkTempUsageCounter(1, false));
            ActivationManager over = new ActivationManager();
            assertTrue(over.isChecked() && over.isExpired(), "the second round is over");
            assertTrue(over.isEnabled(), "still a trial");
            assertEquals("excedidoSegundaVuelta", SystemUtils.checkTempUsageCounter(10000, true), "no second renewal");
        } finally {
            // Restored before the folder is deleted, so nothing later in the run points at a
            // removed directory.
            System.setProperty("java.io.tmpdir", tmp);
            FileUtils.deleteDirectory(counterDir.toFile());
        }
    }
}
