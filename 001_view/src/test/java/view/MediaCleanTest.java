/*
 * Runs the main window's delete-all on media files built inside the test: a JPEG tagged through
 * ExifToolRunner, an MP3 given ID3v1 and ID3v2 tags with mp3agic, and a hand-built RIFF file with
 * an INFO list. The program starts once before all tests and is disposed after them, so every test
 * shares one window and the static temp folder. deleteAll selects a file through
 * DocumentPanelsTest, clicks the button and reads its tooltip to learn the outcome, and each test
 * then reads the file back.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mpatric.mp3agic.ID3v1Tag;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;

import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;

/** Delete-all of program 1 (the media panel's button, MetadataTask "borraTodosLosMetadatosMM") for images, MP3 and AVI files. */
class MediaCleanTest {

    /**
     * Static because it is shared by the whole class, like the one running program.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        MetaCleanMain.main(new String[0]);
    }

    @AfterAll
    static void stop() {
        MetaCleanMain.instance.dispose();
    }

    /** Selects the file in the list and clicks the media panel's delete-all button; true once MetadataTask reports it done. */
    static boolean deleteAll(File file) throws Exception {
        DocumentPanelsTest.select(file);
        EventQueue.invokeAndWait(() -> {
            // The tooltip is reset before the click, so a success text left by an earlier test
            // cannot make this one pass.
            MetaCleanMain.instance.deleteImagesButton.setToolTipText(MetaCleanMain.bundle.getString("borraMetaImagenes"));
            // returns when the task has hidden the progress dialog
            MetaCleanMain.instance.deleteImagesButton.doClick();
        });
        // Success is judged only by the tooltip text the task leaves on the button.
        return MetaCleanMain.bundle.getString("metaGuardadoOK").equals(MetaCleanMain.instance.deleteImagesButton.getToolTipText());
    }

    @Test
    void removesAllTagsOfAJpegWithExiftool() throws Exception {
        File photo = dir.resolve("photo.jpg").toFile();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The three tag assignments are separated by newlines and fall in three different groups.
        new ExifToolRunner(ExifToolMode.STAY_OPEN).execute(photo, "-EXIF:Artist=Someone\n-IPTC:City=Madrid\n-XMP-dc:Title=Secret", false);

        assertTrue(deleteAll(photo));

        // what the media table shows after the task read the file again
        Map<String, String> tags = MetaCleanMain.entryTable.getTags();
        // FileType shows the table was filled by reading the file again.
        assertTrue(tags.containsKey("[File] FileType"));
        // No key may belong to IFD0, ExifIFD, IPTC or any XMP group.
        assertTrue(tags.keySet().stream().noneMatch(tag -> tag.matches("\\[(IFD0|ExifIFD|IPTC|XMP-.*)\\] .*")), tags.toString());
    }

    /** With the selection cleared, delete-all acts on the file shown; that file moved away, the message names it. */
    @Test
    void deleteAllOfTheShownJpegMovedAwayNamesIt() throws Exception {
        File photo = dir.resolve("moved.jpg").toFile();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        DocumentPanelsTest.select(photo);
        // With the selection cleared the file stays shown, and the rename makes its path point at
        // nothing.
        EventQueue.invokeAndWait(MetaCleanMain.fileList::clearSelection);
        assertTrue(photo.renameTo(dir.resolve("elsewhere.jpg").toFile()));

        // invokeLater because the click leads to a modal message that answerMessage must close.
        EventQueue.invokeLater(MetaCleanMain.instance.deleteImagesButton::doClick);
        assertEquals(MetaCleanMain.bundle.getString("ficheroNoExiste").replace("XXX", photo.getAbsolutePath()), DocumentPanelsTest.answerMessage());
        // Lets the task end before the next test uses the shared window.
        DocumentPanelsTest.waitForTasks();
    }

    @Test
    void removesTheId3TagsOfAnMp3() throws Exception {
        // ten MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each)
        byte[] frames = new byte[4170];
        for (int i = 0; i < 10; i++) {
            frames[i * 417] = (byte) 0xFF;
            frames[i * 417 + 1] = (byte) 0xFB;
            frames[i * 417 + 2] = (byte) 0x90;
        }
        // The bare frames are written first, then mp3agic loads them, adds both tags and saves the
        // result as song.mp3.
        File raw = dir.resolve("raw.mp3").toFile();
        Files.write(raw.toPath(), frames);
        Mp3File tagged = new Mp3File(raw.getPath());
        ID3v1Tag v1 = new ID3v1Tag();
        v1.setArtist("Someone");
        ID3v24Tag v2 = new ID3v24Tag();
        v2.setTitle("Secret title");
        tagged.setId3v1Tag(v1);
        tagged.setId3v2Tag(v2);
        File song = dir.resolve("song.mp3").toFile();
        tagged.save(song.getPath());

        assertTrue(deleteAll(song));

        Mp3File cleaned = new Mp3File(song.getPath());
        assertFalse(cleaned.hasId3v1Tag());
        assertFalse(cleaned.hasId3v2Tag());
        // All ten frames survive, so only the tags were cut.
        assertEquals(10, cleaned.getFrameCount());
    }

    @Test
    void removesTheInfoChunkOfAnAviWithTheStandIn() throws Exception {
        // the stand-in of avimetaedit.exe where the runner looks for it
        File tool = new File(MetaCleanMain.licenseManager.installDir, "resources" + File.separator + "avimetaedit.exe");
        tool.getParentFile().mkdirs();
        // createSymbolicLink fails if the path already exists, so a link left by an earlier run is
        // removed first.
        Files.deleteIfExists(tool.toPath());
        Files.createSymbolicLink(tool.toPath(), new File("../stubs/avimetaedit.exe").getCanonicalFile().toPath());

        // The file is built as RIFF holding "AVI ", an hdrl list, an INFO list with one INAM
        // chunk, and a movi list. ISO-8859-1 maps each byte to one char, so the bytes survive the
        // trip through String.
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write("INFO".getBytes(StandardCharsets.US_ASCII));
        info.write(chunk("INAM", "Secret title\0"));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("AVI ".getBytes(StandardCharsets.US_ASCII));
        body.write(chunk("LIST", "hdrl"));
        body.write(chunk("LIST", info.toString(StandardCharsets.ISO_8859_1)));
        body.write(chunk("LIST", "movi"));
        File video = dir.resolve("clip.avi").toFile();
        Files.write(video.toPath(), chunk("RIFF", body.toString(StandardCharsets.ISO_8859_1)));

        assertTrue(deleteAll(video));

        String cleaned = new String(Files.readAllBytes(video.toPath()), StandardCharsets.ISO_8859_1);
        assertFalse(cleaned.contains("Secret title"));
        assertFalse(cleaned.contains("INFO"));
        // The RIFF header and the movi list must remain after the INFO list is removed.
        assertTrue(cleaned.startsWith("RIFF") && cleaned.contains("movi"));
    }

    static byte[] chunk(String id, String data) {
        byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
        // Each chunk is a 4-byte id, a little-endian length and the data, plus one zero pad byte
        // when the length is odd. "Secret title\0" is 13 bytes and gives a 22-byte buffer with 13
        // in its length field, while "hdrl" gives 12 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8 + bytes.length + (bytes.length & 1)).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(id.getBytes(StandardCharsets.US_ASCII)).putInt(bytes.length).put(bytes);
        return buffer.array();
    }
}
