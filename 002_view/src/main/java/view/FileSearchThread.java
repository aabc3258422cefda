package view;

import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.LinkedHashSet;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListModel;

import app.file.FileCollector;

/**
 * Thread helper class for searching files in the directories specified by the user
 *
 */
class FileSearchThread extends Thread {

    // The directories to search files in
    ListModel directories;
    // The extension of the files we are searching, could contain a regular expression
    String extensions;
    // The label to display in the window while searching
    String label;
    // The directory currently being searched
    Path directory = null;
    // The collected files
    LinkedHashSet collected = new LinkedHashSet();
    
    // The frame this thread belongs to
    final DirectorySearchFrame frame;
    
    /**
     * Creates a new instance of <code>FileSearchThread</code>
     * @param frame the frame this thread belongs to
     * @param directories the directories to search files in
     * @param extensions the extensions of the files we are searching
     * @param label the label to display in the window while searching
     */
    public FileSearchThread(DirectorySearchFrame frame, ListModel directories, String extensions, String label) {
        this.frame = frame;
        this.directories = directories;
        this.extensions = extensions;
        this.label = label;
    }

    /**
     * Searches for the files in the directories specified
     */
    @Override
    public final void run() {
        try {
            // The counter label is reset to zero before any directory is walked, so a previous
            // search's total never shows while this one runs.
            DirectorySearchFrame.foundCountLabel.setText(label + " 0"); //$NON-NLS-1$
            DirectorySearchFrame.getSearchingLabel(frame).setText(MetaCleanContextMenu.messages.getString("BuscandoFicheroEnElDirectorio"));
            // Let's search files inside all the base directories specified
            for (int i = 0; i < directories.getSize(); i++) {
                // The base directory start searching from
                directory = Paths.get(directories.getElementAt(i).toString());
                // Entries that are missing or are not directories go straight into the collected
                // set, so a single file chosen by the user is still passed to the batch frame.
                if (directory.toFile().exists() && directory.toFile().isDirectory()) {
                    // Display the current directory in the label
                    DirectorySearchFrame.getSearchingLabel(frame).setText(MetaCleanContextMenu.messages.getString("BuscandoFicheroEnElDirectorio") + " " + directory.toString());
                    // A regular expression filter to select which type of files we are looking for
                    String pattern = "^.*\\.(?i)(" + this.extensions + ")$"; //$NON-NLS-1$
                    // Instance of the file collector
                    frame.controller = new FileCollector(pattern, label, collected);
                    if (DirectorySearchFrame.getRecursiveCheckBox(frame).isSelected()) {
                        // The Files.walkFileTree will invoke our file collector for every file found recursively
                        Files.walkFileTree(directory, frame.controller);
                    } else {
                        // The FileVisitOption is needed to follow links to directories
                        EnumSet<FileVisitOption> opts = EnumSet.of(FileVisitOption.FOLLOW_LINKS);
                        // A depth of 1 visits only the direct entries of the base directory;
                        // subdirectories are reported as entries but never entered.
                        Files.walkFileTree(directory, opts, 1, frame.controller);
                    }
                } else {
                    collected.add(directories.getElementAt(i).toString());
                }
            }
            // An interrupted search opens no batch frame, even if some files were already
            // collected.
            if (!isInterrupted()) {
                if (collected != null && collected.size() > 0) {
                    MetaCleanContextMenu.metadataBatchFrame = new MetadataBatchFrame();
                    MetaCleanContextMenu.metadataBatchFrame.setFiles(collected);
                    MetaCleanContextMenu.metadataBatchFrame.setVisible(true);
                    MetaCleanContextMenu.directorySearchFrame.setVisible(false);
                }
            }
        } catch (Exception ex) {
            // Any failure, including an I/O error during the walk, ends the whole search and is
            // shown as a warning instead of propagating out of the thread.
            JOptionPane.showMessageDialog(frame, ex.getMessage(), MetaCleanContextMenu.messages.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$
        } finally {
            // Runs on every exit path, so the find button, status text and controls are restored
            // even after an error or interruption.
            if (this.isAlive()) {
                this.interrupt();
            }
            DirectorySearchFrame.getFindButton(frame).setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/find.png"))); //$NON-NLS-1$
            DirectorySearchFrame.getStatusLabel(frame).setText(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros"));
            DirectorySearchFrame.accessSetControlsEnabled(frame, true);
        }
    }
}
