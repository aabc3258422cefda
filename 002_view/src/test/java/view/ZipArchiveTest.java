/*
 * Builds a ZIP archive with a PDF and a JPG under docs/, runs main on it alone, then extracts each
 * entry from the archive at the same path. The test checks that the entry names are kept, that the
 * PDF is stamped and the JPG has lost its Artist tag, and that no ErrorNoticeFrame is showing.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Program 2 started on a ZIP archive of a document and an image: the archive is rebuilt cleaned. */
class ZipArchiveTest {

    @TempDir
    File dir;

    @AfterEach
    void closeTheProgram() {
        MetaCleanContextMenu.cleanup();
    }

    @Test
    void rebuildsTheArchiveWithCleanedEntries() throws Exception {
        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File f : new File[] {Files2.pdf(dir, "a.pdf"), Files2.jpg(dir, "c.jpg")}) {
                // The docs/ prefix checks that the folder part of each entry name survives the
                // rebuild.
                out.putNextEntry(new ZipEntry("docs/" + f.getName()));
                Files.copy(f.toPath(), out);
                out.closeEntry();
            }
        }

        MetaCleanContextMenu.main(new String[] {zip.getPath()});

        File check = new File(dir, "check");
        List<String> names = new ArrayList<>();
        try (ZipFile rebuilt = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(rebuilt.entries())) {
                names.add(entry.getName());
                // Stripping docs/ puts the copies at check/a.pdf and check/c.jpg, and mkdirs
                // creates check first.
                File f = new File(check, entry.getName().replace("docs/", ""));
                f.getParentFile().mkdirs();
                Files.copy(rebuilt.getInputStream(entry), f.toPath());
            }
        }
        // The names are sorted so that the comparison does not depend on entry order.
        Collections.sort(names);
        assertEquals(List.of("docs/a.pdf", "docs/c.jpg"), names);
        assertTrue(Files2.pdfInfo(new File(check, "a.pdf")).get("Creator").endsWith("-Trial License-"));
        assertFalse(Files2.jpgTags(new File(check, "c.jpg")).containsKey("[IFD0] Artist"));
        // Every open window is scanned, so any visible error notice fails the test.
        assertFalse(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ErrorNoticeFrame && w.isShowing()), "ends on the success notice");
    }
}
