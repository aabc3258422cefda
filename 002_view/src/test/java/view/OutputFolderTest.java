package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Program 2 with the output-folder option: cleaned copies there, the originals untouched. */
class OutputFolderTest {

    @TempDir
    File dir;

    @AfterEach
    void closeTheProgram() {
        MetaCleanContextMenu.cleanup();
    }

    @Test
    void cleanedCopiesLandInTheOutputFolder() throws Exception {
        File out = new File(dir, "out");
        out.mkdir();
        File pdf = Files2.pdf(dir, "a.pdf");
        File jpg = Files2.jpg(dir, "c.jpg");
        byte[] pdfBefore = Files.readAllBytes(pdf.toPath());
        byte[] jpgBefore = Files.readAllBytes(jpg.toPath());

        MetaCleanContextMenu.main(new String[] {"-o", out.getPath(), pdf.getPath(), jpg.getPath()});

        assertTrue(Files2.pdfInfo(new File(out, "a.pdf")).get("Creator").endsWith("-Trial License-"));
        assertTrue(!Files2.jpgTags(new File(out, "c.jpg")).containsKey("[IFD0] Artist"));
        assertEquals("Jane Roe", Files2.pdfInfo(pdf).get("Author"));
        assertTrue(java.util.Arrays.equals(pdfBefore, Files.readAllBytes(pdf.toPath())));
        assertTrue(java.util.Arrays.equals(jpgBefore, Files.readAllBytes(jpg.toPath())));
    }
}
