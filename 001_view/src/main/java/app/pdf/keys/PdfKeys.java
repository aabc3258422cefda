package app.pdf.keys;

import com.lowagie.text.pdf.PdfName;

/**
 * Keys of the PDF viewer preferences dictionary that PdfMetadataReader looks for, in the order of
 * its flags: print, form fill, copy, (not read), annotations, assembly. The same keys are the
 * ones PdfMetadataWriter sets through those flags (65536, 131072, 8192, 16384, 4096).
 */
public final class PdfKeys {

    /**
     * The reader matches these keys to its flags by position. Reordering them changes which key
     * each flag reads and sets.
     */
    public static final PdfName[] PERMISSIONS = {
        PdfName.CENTERWINDOW, PdfName.DISPLAYDOCTITLE, PdfName.HIDEMENUBAR,
        PdfName.FITWINDOW, PdfName.HIDEWINDOWUI, PdfName.HIDETOOLBAR
    };
}
