package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import activation.SystemUtils;

/**
 * Filtro del selector de ficheros del procesado por lotes: deja pasar los directorios y los
 * ficheros .doc, .dot, .docx, .docm, .dotx, .dotm.
 * @see javax.swing.filechooser.FileFilter
 */
class MoFileFilterA extends FileFilter {

    final BatchProcessFrame frame;

    MoFileFilterA(BatchProcessFrame frame) {
        this.frame = frame;
    }

    @Override
    public final boolean accept(File file) {
        // Directories always pass so the chooser can still open folders; files pass only with one
        // of the Word extensions listed.
        if (file.isDirectory()) {
            return true;
        } else {
            return SystemUtils.hasAllowedExtension(file, 2, ".doc, .dot, .docx, .docm, .dotx, .dotm");
        }
    }

    @Override
    public final String getDescription() {
        return MetaCleanMain.bundle.getString("FileTypeWordType");
    }
}
