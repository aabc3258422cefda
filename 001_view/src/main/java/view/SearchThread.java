/*
 * Runs a metadata search on its own thread and reports the result in the search window. It first
 * disables the window's controls and shows an indeterminate progress bar, then lazily creates an
 * ExifToolRunner in STAY_OPEN mode stored on MetaCleanMain.instance and searches the directory for
 * the pattern, recursively or not. Non-empty results that arrive without interruption replace the
 * result list model, update the tab title, close the search window and bring the main window back;
 * otherwise a warning appears unless the thread was interrupted. A finally block restores the
 * controls on every path, including errors.
 */
package view;

import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import activation.SystemUtils;

/**
 * Sirve para lanzar la busqueda como un thread independiente, de manera que
 * no bloquee la aplicacion mientras se realiza la busqueda.
 */
class SearchThread extends Thread {
    /**
     * Directory, pattern and recursion flag are fixed at construction and passed unchanged to the
     * search in run.
     */
    String directory;
    String pattern;
    Boolean recursive;
    /**
     * Search window whose controls are toggled through MetadataSearchFrame's static accessors.
     */
    final MetadataSearchFrame frame;
    
    public SearchThread(MetadataSearchFrame searchFrame, String target, String criterio, Boolean recurse) {
        super();
        frame = searchFrame;
        directory = target;
        pattern = criterio;
        recursive = recurse;
    }
    
    @Override
    public final void run() {
        MetadataSearchFrame.getBrowseButton(frame).setEnabled(false);
        MetadataSearchFrame.getProgressBar(frame).setIndeterminate(true);
        MetadataSearchFrame.getProgressBar(frame).setVisible(true);
        MetadataSearchFrame.getCloseButton(frame).setEnabled(false);
        MetadataSearchFrame.getAddButton(frame).setEnabled(false);
        try {
            // The runner is created only once and kept on MetaCleanMain.instance, so later
            // searches reuse the same process.
            if (MetaCleanMain.instance.exifTool == null) {
                MetaCleanMain.instance.exifTool = new exiftool.ExifToolRunner(exiftool.ExifToolMode.STAY_OPEN);
            }
            // The search returns a list model ready to be set on the result list; an empty model
            // means no file matched.
            DefaultListModel model =
                    MetaCleanMain.instance.exifTool.search(new File(this.directory), this.pattern, this.recursive);
            // Results are applied only when something was found and the thread has not been
            // interrupted, so a cancelled search leaves the list untouched.
            if (!model.isEmpty() && !this.isInterrupted()) {
                MetadataSearchFrame.getResultList(frame).setModel(model);
                SystemUtils.updateTabTitle();
                frame.dispose();
                MetaCleanMain.instance.setEnabled(true);
                MetaCleanMain.instance.setVisible(true);
                MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);
            } else {
                MetadataSearchFrame.getProgressBar(frame).setVisible(false);
                // An interrupted search ends quietly, while a completed search with no matches
                // shows the files-not-found warning.
                if (!this.isInterrupted()) {
                    JOptionPane.showMessageDialog(frame, MetadataSearchFrame.getBundle(frame)
                        .getString("jLabelFicherosNoEncontrados"), MetadataSearchFrame.getBundle(frame)
                        .getString("ventanaBuscarMetadatos"), JOptionPane.WARNING_MESSAGE);
                }
            }
        } catch (Exception x) {
            // Any failure, such as an unreadable directory or a runner error, is shown with its
            // message under the select-directory title.
            JOptionPane.showMessageDialog(frame, x.getMessage(), MetadataSearchFrame.getBundle(frame).getString(
                    "seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
        } finally {
            if (this.isAlive()) {
                this.interrupt();
            }
            // Runs on success, no result and error alike: it hides the progress bar, re-enables
            // every control and resets the search caption and icon to their idle state.
            MetadataSearchFrame.getProgressBar(frame).setVisible(false);
            MetadataSearchFrame.getSearchButton(frame).setEnabled(true);
            MetadataSearchFrame.getBrowseButton(frame).setEnabled(true);
            MetadataSearchFrame.getAddButton(frame).setEnabled(true);
            MetadataSearchFrame.getSearchLabel(frame).setText(MetadataSearchFrame.getBundle(frame).getString(
                    "jButtonBuscaFicherosExt"));
            MetadataSearchFrame.getSearchButton(frame).setIcon(
                    new ImageIcon(getClass().getResource("/img/iconos/24x24/find.png")));
            MetadataSearchFrame.getCloseButton(frame).setEnabled(true);
        }
    }
}
