package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro de archivos para filtrado de extensiones en dialogo de selección de archivos flotante.
 */

class ImageFileFilter extends FileFilter {

    final ImageCleanDialog batchDialog;

    ImageFileFilter(final ImageCleanDialog batchDialog) {
        this.batchDialog = batchDialog;
    }

    @Override
    public final boolean accept(final File imagen) {

        // Directories are always accepted so the chooser can still browse into folders.
        if (imagen.isDirectory()) {
            return true;
        }
        // Files pass only when their extension is allowed for the filter currently selected in the
        // batch dialog; the 2 is passed on as it stands.
        if (activation.SystemUtils.hasAllowedExtension(imagen, 2, ImageCleanDialog.getSelectedFilter(batchDialog))) {
            return true;
        }
        return false;
    }

    @Override
    public final String getDescription() {
        return ImageCleanDialog.getBundle(batchDialog).getString("FileTypeAllImageType");
    }

}
