package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import activation.SystemUtils;

/**
 * Filtro del selector de ficheros del procesado por lotes: deja pasar los directorios y los
 * ficheros .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm.
 * @see javax.swing.filechooser.FileFilter
 */
class MoFileFilterC extends FileFilter {

    final BatchProcessFrame frame;

    MoFileFilterC(BatchProcessFrame frame) {
        this.frame = frame;
    }

    @Override
    public final boolean accept(File file) {
        // Directories always pass so the chooser can still open folders; files pass only with one
        // of the PowerPoint extensions listed.
        if (file.isDirectory()) {
            return true;
        } else {
            return SystemUtils.hasAllowedExtension(file, 2, ".ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm");
        }
    }

    @Override
    public final String getDescription() {
        return MetaCleanMain.bundle.getString("FileTypePowerPointType");
    }
}
