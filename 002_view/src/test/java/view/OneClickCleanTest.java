/*
 * Runs MetaCleanContextMenu.main directly in the test JVM with file paths as its arguments, the
 * way a file manager passes them, and then inspects the files it was given. The first test builds
 * a PDF, a DOCX and a JPG with Files2, cleans them in place, and checks the author and title
 * fields, the trial stamp, the JPG Artist tag, the folder contents and the splash text. The second
 * test puts a file without an extension before an RTF. After each test, cleanup() is called.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.JLabel;

import org.apache.poi.POIXMLProperties;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Program 2 started on a .pdf, a .docx and a .jpg, as a file manager starts it. */
class OneClickCleanTest {

    @TempDir
    File dir;

    @AfterEach
    void closeTheProgram() {
        MetaCleanContextMenu.cleanup();
    }

    @Test
    void removesTheMetadataInPlaceWithTheTrialStamp() throws Exception {
        File pdf = Files2.pdf(dir, "a.pdf");
        File docx = Files2.docx(dir, "b.docx");
        File jpg = Files2.jpg(dir, "c.jpg");
        // A precondition: the fixture must carry the Artist tag, or the check that it is gone
        // would prove nothing.
        assertTrue(Files2.jpgTags(jpg).containsKey("[IFD0] Artist"));

        // The assertions below read the files as soon as main returns, so they rely on the
        // cleaning being finished by then.
        MetaCleanContextMenu.main(new String[] {pdf.getPath(), docx.getPath(), jpg.getPath()});

        assertTrue(MetaCleanContextMenu.licenseActivator.isTrial());
        Map<String, String> info = Files2.pdfInfo(pdf);
        // The check is "not equal" rather than null, so it passes whether the field was removed or
        // overwritten; info.toString() shows the whole dictionary on failure.
        assertFalse("Jane Roe".equals(info.get("Author")), info.toString());
        assertFalse("Secret plan".equals(info.get("Title")), info.toString());
        assertTrue(info.get("Creator").endsWith("-Trial License-"), info.toString());

        // try-with-resources closes the package, so the file is released before the temp directory
        // is deleted.
        try (OPCPackage pkg = OPCPackage.open(docx.getPath())) {
            POIXMLProperties props = new POIXMLProperties(pkg);
            assertFalse("Jane Roe".equals(props.getCoreProperties().getCreator()));
            assertFalse("Secret plan".equals(props.getCoreProperties().getTitle()));
            assertTrue(props.getExtendedProperties().getUnderlyingProperties().getApplication().endsWith("-Trial License-"));
        }

        assertFalse(Files2.jpgTags(jpg).containsKey("[IFD0] Artist"));
        // Exactly the three inputs remain, so no backup or temporary copy was left beside them.
        assertEquals(3, dir.list().length, "cleaned in place: no other file left");

        boolean success = false;
        // success is OR-ed over every label on the splash, so one matching label is enough.
        for (JLabel label : Files2.all(MetaCleanContextMenu.splashFrame.getContentPane(), JLabel.class))
            success |= label.getText().equals(MetaCleanContextMenu.messages.getString("metadatatosEliminadosOK"));
        assertTrue(success, "the splash ends with the success text");
    }

    /** A file without an extension doesn't stop the files after it; an RTF keeps the bytes of its text. */
    @Test
    void aFileWithoutExtensionLeavesTheNextOneCleaned() throws Exception {
        File plain = new File(dir, "notes");
        Files.writeString(plain.toPath(), "plain text");
        File rtf = new File(dir, "d.rtf");
        // ISO-8859-1 stores é as a single byte and reads it back unchanged, so the byte comparison
        // at the end is exact; the title Old sits in the info group.
        Files.write(rtf.toPath(), "{\\rtf1\\ansi{\\info{\\title Old}{\\version1}{\\vern1}}\\pard H\u00e9llo\\par}".getBytes(StandardCharsets.ISO_8859_1));

        MetaCleanContextMenu.main(new String[] {plain.getPath(), rtf.getPath()});

        String text = new String(Files.readAllBytes(rtf.toPath()), StandardCharsets.ISO_8859_1);
        assertFalse(text.contains("Old"), text);
        // The body text, including the accented byte, must survive while the info title is
        // removed.
        assertTrue(text.contains("\\pard H\u00e9llo"), text);
    }
}
