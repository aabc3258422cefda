package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import activation.SystemUtils;

/**
 * Filtro del selector de ficheros del procesado por lotes: deja pasar los directorios y los
 * ficheros .odt, .ods, .odp.
 * @see javax.swing.filechooser.FileFilter
 */
class OoFileFilterD extends FileFilter {

    final BatchProcessFrame frame;

    OoFileFilterD(BatchProcessFrame frame) {
        this.frame = frame;
    }

    @Override
    public final boolean accept(File file) {
        // Directories are always accepted so the chooser can still open folders while the filter
        // is active.
        if (file.isDirectory()) {
            return true;
        } else {
            // All three OpenDocument extensions go to SystemUtils.hasAllowedExtension in a single
            // comma-separated string.
            return SystemUtils.hasAllowedExtension(file, 2, ".odt, .ods, .odp");
        }
    }

    @Override
    public final String getDescription() {
        // The label comes from the shared bundle, so it follows the application's language.
        return MetaCleanMain.bundle.getString("FileTypeAllOpenDocumentType");
    }
}
