/*
 * Builds a folder with good and damaged PDFs, a Word file and a JPEG in a subfolder, then starts
 * program 2 on it and finds the PDF and Office files. It takes one row off with Delete and runs
 * the clean. It then checks the error message, the errors tab, and which files were cleaned in
 * place.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Program 2 started on a folder: find by type, take rows off, clean, damaged file in the errors tab. */
class FolderModeTest {

    @TempDir
    File dir;

    @Test
    void findsDeletesRowsCleansAndListsTheErrors() throws Exception {
        File pdf = Files2.pdf(dir, "a.pdf");
        File docx = Files2.docx(dir, "b.docx");
        File keep = Files2.pdf(dir, "keep.pdf");
        File bad = new File(dir, "bad.pdf");
        // This is text under a .pdf name: it is found by type but fails to parse, which gives the
        // single error expected later.
        Files.writeString(bad.toPath(), "not a pdf");
        new File(dir, "sub").mkdir();
        // This file is in a subfolder and is of an unticked type, so it must stay out of the found
        // list.
        Files2.jpg(new File(dir, "sub"), "c.jpg");

        MetaCleanContextMenu.main(new String[] {dir.getPath()});
        DirectorySearchFrame search = MetaCleanContextMenu.directorySearchFrame;
        assertTrue(search.isShowing());
        EventQueue.invokeAndWait(() -> {
            // The boxes are clicked before Find because Find is enabled by the boxes that are
            // ticked.
            DirectorySearchFrame.getPdfCheckBox(search).doClick();
            DirectorySearchFrame.getOfficeCheckBox(search).doClick();
            DirectorySearchFrame.getFindButton(search).doClick();
        });
        // Waits up to 100 times 100 ms, about 10 seconds, for the batch window that the search
        // opens.
        for (int i = 0; i < 100 && (MetaCleanContextMenu.metadataBatchFrame == null || !MetaCleanContextMenu.metadataBatchFrame.isShowing()); i++)
            Thread.sleep(100);
        MetadataBatchFrame batch = MetaCleanContextMenu.metadataBatchFrame;
        JList list = MetadataBatchFrame.getFileList(batch);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++)
            found.add(new File(list.getModel().getElementAt(i).toString()).getName());
        Collections.sort(found);
        assertEquals(List.of("a.pdf", "b.docx", "bad.pdf", "keep.pdf"), found, "the PDF and Office files of the folder itself");

        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < list.getModel().getSize(); i++)
                if (list.getModel().getElementAt(i).toString().endsWith("keep.pdf"))
                    list.setSelectedIndex(i);
            // Calling the list's key listeners directly does not need keyboard focus on the list.
            KeyEvent delete = new KeyEvent(list, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : list.getKeyListeners())
                listener.keyReleased(delete);
        });
        assertEquals(3, list.getModel().getSize());
        // Removing the row also updates the count in the first tab's title: 4 found minus 1 gives
        // (3).
        assertTrue(batch.tabbedPane.getTitleAt(0).endsWith("(3)"));

        JButton delete = null;
        for (JButton b : Files2.all(batch.getContentPane(), JButton.class))
            if (b.getIcon() instanceof ImageIcon && ((ImageIcon) b.getIcon()).getDescription().endsWith("/batchProcess.png"))
                delete = b;
        // Queued and not waited on, since the click leads to a message box that answerMessage
        // answers from this thread. The empty invokeAndWait that follows lets queued tab updates
        // finish first.
        EventQueue.invokeLater(delete::doClick);
        // XXX is replaced by the number of files that failed to parse, here 1 for bad.pdf.
        assertEquals(MetaCleanContextMenu.messages.getString("batchProcessErroresParseo").replace("XXX", "1"), Files2.answerMessage());
        EventQueue.invokeAndWait(() -> { });

        assertEquals(2, batch.tabbedPane.getTabCount(), "the errors tab");
        JList errors = MetadataBatchFrame.getBatchList(batch);
        assertEquals(1, errors.getModel().getSize());
        assertTrue(errors.getModel().getElementAt(0).toString().startsWith(MetaCleanContextMenu.messages.getString("errorGuardarFichero").replace("XXX", bad.getPath()) + ", "));
        assertTrue(Files2.pdfInfo(pdf).get("Creator").endsWith("-Trial License-"));
        assertTrue(!"Jane Roe".equals(Files2.pdfInfo(pdf).get("Author")));
        assertEquals("Jane Roe", Files2.pdfInfo(keep).get("Author"), "a row taken off is not cleaned");
        // 4 + 1 counts the four files and the sub folder, so no copies were written beside the
        // originals.
        assertEquals(4 + 1, dir.list().length, "cleaned in place");
    }
}
