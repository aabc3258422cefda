/*
 * Limits a Swing file chooser to folders and to image files whose extension appears in a fixed
 * comma-separated list, and names the filter with a localized text from the main window's shared
 * bundle.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ImageFileFilter2 extends FileFilter {
    final MetaCleanMain metaCleanMain;

    ImageFileFilter2(MetaCleanMain instance) {
        super();
        metaCleanMain = instance;
    }

    @Override
    public final boolean accept(File f) {
        // Folders are accepted first so the chooser can still navigate; any other file passes only
        // if SystemUtils.hasAllowedExtension matches it against the list.
        return f.isDirectory() || activation.SystemUtils.hasAllowedExtension(f, 2, ".dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf");
    }

    @Override
    public final String getDescription() {
        return MetaCleanMain.bundle.getString("FileTypeAllImageType");
    }
}
