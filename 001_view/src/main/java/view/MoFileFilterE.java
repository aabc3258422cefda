package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import activation.SystemUtils;

/**
 * Filtro del selector de ficheros del procesado por lotes: deja pasar los directorios y los
 * ficheros .doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf.
 * @see javax.swing.filechooser.FileFilter
 */
class MoFileFilterE extends FileFilter {

    final BatchProcessFrame frame;

    MoFileFilterE(BatchProcessFrame frame) {
        this.frame = frame;
    }

    @Override
    public final boolean accept(File file) {
        // Directories always pass so the user can browse into folders whatever their names.
        if (file.isDirectory()) {
            return true;
        } else {
            // Other files pass only when SystemUtils.hasAllowedExtension accepts one of the listed
            // extensions.
            return SystemUtils.hasAllowedExtension(file, 2, ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf");
        }
    }

    /**
     * The chooser label is read from the shared resource bundle.
     */
    @Override
    public final String getDescription() {
        return MetaCleanMain.bundle.getString("FileTypeAllMicrosoftOfficeType");
    }
}
