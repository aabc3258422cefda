/*
 * Drives the main window's file list with a hand-built drag-and-drop and checks which of the
 * dropped files end up listed. The application starts once for the class. The test then gives the
 * list's own drop target a drop event whose transferable yields a list of files. It answers the
 * two messages the drop is expected to raise and polls until the list settles. Helpers from
 * FileJobsTest create the files, close the dialogs and read the list on the event thread, and
 * every window is disposed at the end.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.FileJobsTest.closeMessage;
import static view.FileJobsTest.onEdt;
import static view.FileJobsTest.pdf;
import static view.FileJobsTest.sortedList;
import static view.FileJobsTest.text;
import static view.FileJobsTest.waitFor;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Files dropped onto the main window's list. */
class FileDropTest {

    /**
     * Static, so one temporary folder serves the whole class and JUnit removes it afterwards.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        MetaCleanMain.main(new String[0]); // a trial: every module allowed
    }

    @AfterAll
    static void stop() throws Exception {
        // Disposes every window on the event thread so later lookups through Window.getWindows do
        // not find this class's frames.
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    void dropsAllowedFilesOntoTheMainListAndRefusesTheRest() throws Exception {
        File pdf = pdf(dir.resolve("d/a.pdf"), "Ann", "A");
        // Only the name makes this an image: its content is text, yet the test expects it to be
        // accepted.
        File jpg = text(dir.resolve("d/b.jpg"), "not really");
        File exe = text(dir.resolve("d/tool.exe"), "x");
        File folder = Files.createDirectories(dir.resolve("d/folder")).toFile();
        // Already in the list before the drop, so the drop must not add it twice: the list ends
        // with three entries, not four.
        File listed = text(dir.resolve("d/listed.rtf"), "{\\rtf1}");
        // listed, not selected: selecting one file in the main list loads its metadata
        EventQueue.invokeAndWait(() -> MetaCleanMain.fileList.setModel(new javax.swing.DefaultListModel() { { addElement(listed.getPath()); } }));

        // invokeLater, not invokeAndWait: the drop raises modal messages, and the test thread must
        // stay free to close them.
        EventQueue.invokeLater(() -> drop(MetaCleanMain.fileList, pdf, jpg, exe, folder, listed));
        // The messages come in this order: first the refused extension, with XXX replaced by exe,
        // then the folder, its canonical path wrapped in an HTML paragraph.
        assertEquals(text("extensionesNoPermitidas").replace("XXX", "exe"), closeMessage());
        assertEquals(text("msgDragDropDirectorios").replace("XXX",
                "<p style=\"margin-top:5px;margin-left:15px;margin-bottom:5px;\">" + folder.getCanonicalPath() + "</p>"), closeMessage());

        // Polled, as the list may still change after the messages close.
        waitFor(() -> MetaCleanMain.fileList.getModel().getSize() == 3, "the list");
        // Dropped files are listed by canonical path, while the entry already there keeps the
        // plain path it was added with; sortedList makes the drop order irrelevant.
        assertEquals(Arrays.asList(pdf.getCanonicalPath(), jpg.getCanonicalPath(), listed.getPath()), sortedList());
        // The first tab title ends with the count of listed files, here (3).
        assertTrue(onEdt(() -> MetaCleanMain.instance.tabbedPane.getTitleAt(0)).endsWith("(3)"));
    }

    /** A drop of files onto a component, as its drop target receives it from the system. */
    static void drop(Component target, File... files) {
        // The component's own drop target, so the drop reaches whatever listener the application
        // installed on the list.
        DropTarget dropTarget = target.getDropTarget();
        // Offers only the Java file-list flavor and returns the given files as a List<File>.
        Transferable transfer = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(files);
            }
        };
        // Point (5, 5) lies inside the component; the event is subclassed so it hands over the
        // transferable itself rather than asking the drop target context, which has no native drag
        // behind it.
        dropTarget.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY,
                DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return transfer;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return transfer.isDataFlavorSupported(flavor);
            }

            // acceptDrop, rejectDrop and dropComplete do nothing, as no native drag session exists
            // to notify; the listener can call them freely.
            public void acceptDrop(int action) {
            }

            public void rejectDrop() {
            }

            public void dropComplete(boolean success) {
            }
        });
    }

}
