/*
 * Wires a component to a FileDropListener. The constructor builds one DropTargetListener. It
 * accepts only drags that carry a Java file list, taken as a copy, turns the dropped list into a
 * File array for the listener, and tells the drag source whether the drop worked. A DropTarget is
 * attached at once only when the component already has a parent. Otherwise that is left to the
 * hierarchy listener registered with this instance. Messages go to an optional PrintStream through
 * log.
 */
package activation;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JList;

/**
 * Makes a component accept files dragged onto it and hands them to a FileDropListener. The drop
 * target follows the component in and out of its container (DropTargetWatcher).
 */
public class FileDrop {

    /**
     * Built once in the constructor; getDropListener hands it out within the package.
     */
    private final DropTargetListener dropListener;

    public FileDrop(final Component component, final FileDropListener listener) {
        // With a null stream, log drops every diagnostic message.
        this(null, component, listener);
    }

    public FileDrop(final PrintStream stream, final Component component, final FileDropListener listener) {
        dropListener = new DropTargetAdapter() {
            @Override
            public void dragEnter(final DropTargetDragEvent event) {
                if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    event.acceptDrag(DnDConstants.ACTION_COPY);
                } else {
                    event.rejectDrag();
                }
            }

            @Override
            public void drop(final DropTargetDropEvent event) {
                if (!event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    log(stream, "FileDrop: Not a file list, drop rejected.");
                    event.rejectDrop();
                    return;
                }
                // The drop is accepted as a copy before the data is read. A failure after this
                // point is reported with dropComplete(false), not with a rejection.
                event.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    final List files = (List) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    // The raw list is copied into an array of its own size. An element that is not
                    // a File makes toArray throw ArrayStoreException, which ends in the catch
                    // below.
                    listener.onFilesDropped((File[]) files.toArray(new File[files.size()]));
                    event.dropComplete(true);
                } catch (final Exception e) {
                    log(stream, "FileDrop: " + e);
                    event.dropComplete(false);
                }
            }
        };
        component.addHierarchyListener(new DropTargetWatcher(this, stream, component));
        // A component with no parent gets no target here.
        if (component.getParent() != null) {
            new DropTarget(component, dropListener);
        }
    }

    /**
     * Shows the current contents of a list that files were added to.
     */
    public static void refresh(final JList list) {
        list.revalidate();
        list.repaint();
    }

    /**
     * Does nothing for a null stream, so callers need not check it first.
     */
    static void log(final PrintStream stream, final String message) {
        if (stream != null) {
            stream.println(message);
        }
    }

    static DropTargetListener getDropListener(final FileDrop drop) {
        return drop.dropListener;
    }
}
