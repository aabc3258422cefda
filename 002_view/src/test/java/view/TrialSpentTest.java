/*
 * Puts java.io.tmpdir in a fresh folder and sets up the usage counter there with SystemUtils, and
 * then starts main on one PDF. The test checks that the trial message is shown, that no window
 * remains afterwards, and that the PDF keeps its author.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import activation.SystemUtils;

/** A trial whose uses are spent (the counter past its limit, as program 1 stops on): nothing is cleaned. */
class TrialSpentTest {

    @TempDir
    File dir;

    @Test
    void refusesToClean() throws Exception {
        File counter = new File(dir, "tmp");
        counter.mkdir();
        // The counter is read from java.io.tmpdir, so the test's own folder keeps it away from the
        // real one.
        System.setProperty("java.io.tmpdir", counter.getPath());
        SystemUtils.checkTempUsageCounter(51, false);
        File pdf = Files2.pdf(dir, "a.pdf");

        // main runs on a second thread so the test can read the message it shows.
        Thread start = new Thread(() -> MetaCleanContextMenu.main(new String[] {pdf.getPath()}));
        start.start();
        String shown = Files2.answerMessage();
        assertEquals(MetaCleanContextMenu.messages.getString("msgTrialSegundaVuelta"), shown);
        start.join(20000);
        assertFalse(MetaCleanContextMenu.splashFrame.isDisplayable(), "after OK no window is left: the program ends");
        assertEquals("Jane Roe", Files2.pdfInfo(pdf).get("Author"), "not cleaned");
    }
}
