/*
 * Runs main with "-o" and a folder ahead of the paths of a PDF, a JPG and a ZIP archive holding
 * one JPG. The test then checks four things: the folder holds exactly those three names, the image
 * inside the rebuilt archive lost its Artist tag, the PDF copy carries the trial stamp, and both
 * originals are byte-for-byte unchanged.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Program 2 with the output-folder option: cleaned copies there (a ZIP archive rebuilt), the originals untouched. */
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
        // The bytes are captured before the run so the closing comparisons can show that the
        // originals were not rewritten.
        byte[] pdfBefore = Files.readAllBytes(pdf.toPath());
        byte[] jpgBefore = Files.readAllBytes(jpg.toPath());

        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream packed = new ZipOutputStream(new FileOutputStream(zip))) {
            packed.putNextEntry(new ZipEntry("d.jpg"));
            // Files2.jpg also leaves d.jpg in dir, but it is not passed to main, so only its copy
            // inside the archive is cleaned.
            Files.copy(Files2.jpg(dir, "d.jpg").toPath(), packed);
        }

        // The option and its folder come first, and the three paths follow.
        MetaCleanContextMenu.main(new String[] {"-o", out.getPath(), pdf.getPath(), jpg.getPath(), zip.getPath()});

        // The archive is rebuilt there with its image cleaned, and nothing else is written.
        assertEquals(List.of("a.pdf", "c.jpg", "pack.zip"), Arrays.stream(out.list()).sorted().toList());
        // The entry is extracted into dir rather than out, so the listing of out stays at three
        // names, and jpgTags gets a plain file to read.
        File entry = new File(dir, "entry.jpg");
        try (ZipFile rebuilt = new ZipFile(new File(out, "pack.zip"))) {
            Files.copy(rebuilt.getInputStream(rebuilt.getEntry("d.jpg")), entry.toPath());
        }
        assertTrue(!Files2.jpgTags(entry).containsKey("[IFD0] Artist"));

        assertTrue(Files2.pdfInfo(new File(out, "a.pdf")).get("Creator").endsWith("-Trial License-"));
        assertTrue(!Files2.jpgTags(new File(out, "c.jpg")).containsKey("[IFD0] Artist"));
        // The original PDF still has its fixture author, so only the copy in out was cleaned.
        assertEquals("Jane Roe", Files2.pdfInfo(pdf).get("Author"));
        assertTrue(java.util.Arrays.equals(pdfBefore, Files.readAllBytes(pdf.toPath())));
        assertTrue(java.util.Arrays.equals(jpgBefore, Files.readAllBytes(jpg.toPath())));
    }
}
