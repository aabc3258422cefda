package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A missing file, an unknown option, and more than 3 files on a trial: nothing is cleaned. */
class RefusedStartTest {

    @TempDir
    File dir;

    @Test
    void givesTheCodesMessages() throws Exception {
        File missing = new File(dir, "missing.pdf");
        String printed = VersionAndIdTest.run(missing.getPath());
        assertEquals(MetaCleanContextMenu.messages.getString("ficheroNoExiste").replace("XXX", missing.getPath()), printed);
        assertEquals(MetaCleanContextMenu.messages.getString("ParametroIncorrecto").replace("XXX", "-x"), VersionAndIdTest.run("-x"));

        String[] four = new String[4];
        for (int i = 0; i < 4; i++)
            four[i] = Files2.pdf(dir, i + ".pdf").getPath();
        Thread start = new Thread(() -> MetaCleanContextMenu.main(four));
        start.start();
        assertEquals(MetaCleanContextMenu.messages.getString("LicenciaTrialBatchProcess").replace("XXX", "4"), Files2.answerMessage());
        start.join(20000);
        for (String f : four)
            assertEquals("Jane Roe", Files2.pdfInfo(new File(f)).get("Author"), "not cleaned");
    }
}
