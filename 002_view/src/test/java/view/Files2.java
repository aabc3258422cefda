/*
 * Test helpers that make sample PDF, Word and JPEG files, each with an author and, for the first
 * two, a title. They also read back the metadata of PDF and JPEG files, search Swing component
 * trees by type, and answer the next message box.
 */
package view;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;

/** The files the tests start program 2 on, each with an author, and what the tests look for. */
class Files2 {

    static File pdf(File dir, String name) throws Exception {
        File f = new File(dir, name);
        Document doc = new Document();
        // The writer is attached to the document before open(), and author and title are added
        // before open() as well.
        PdfWriter.getInstance(doc, new FileOutputStream(f));
        doc.addAuthor("Jane Roe");
        doc.addTitle("Secret plan");
        doc.open();
        doc.add(new Paragraph("text"));
        doc.close();
        return f;
    }

    static File docx(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(f)) {
            doc.createParagraph().createRun().setText("text");
            doc.getProperties().getCoreProperties().setCreator("Jane Roe");
            doc.getProperties().getCoreProperties().setTitle("Secret plan");
            doc.write(out);
        }
        return f;
    }

    static File jpg(File dir, String name) throws Exception {
        File f = new File(dir, name);
        // A new 8 by 8 RGB image is all black, which is enough for ImageIO to write a valid JPEG.
        // The runner then tags that JPEG with an artist.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
        ExifToolRunner exif = new ExifToolRunner(ExifToolMode.STAY_OPEN);
        exif.execute(f, Map.of("-Artist", "Jane Roe"), "");
        exif.close();
        return f;
    }

    static Map<String, String> jpgTags(File f) throws Exception {
        ExifToolRunner exif = new ExifToolRunner(ExifToolMode.STAY_OPEN);
        try {
            // The finally block closes the runner whether reading succeeds or fails; the map has
            // already been taken by then.
            return exif.readMetadata(f, options.ReadScope.ALL).getTags();
        } finally {
            exif.close();
        }
    }

    static Map<String, String> pdfInfo(File f) throws Exception {
        PdfReader reader = new PdfReader(f.getPath());
        try {
            return reader.getInfo();
        } finally {
            reader.close();
        }
    }

    /**
     * A depth-first search of the whole tree, with each parent before its children. A match that
     * is itself a Container is searched too, so nested panels are found. The order matters to
     * callers that keep the last match.
     */
    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(all((Container) child, type));
        }
        return found;
    }

    /** The text of the next message box, which is then answered. */
    static String answerMessage() throws Exception {
        // Polls up to 300 times at 100 ms, about 30 seconds, for a showing dialog, and returns
        // null if none appears.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Takes the first option pane in the dialog; a dialog without one makes get(0)
                    // throw IndexOutOfBoundsException.
                    JOptionPane pane = all(((JDialog) w).getContentPane(), JOptionPane.class).get(0);
                    String text = String.valueOf(pane.getMessage());
                    // Setting the pane's value on the event thread closes the dialog, which lets
                    // the code that opened it go on.
                    EventQueue.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    return text;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }
}
