/*
 * Runs one action for one file on its own thread, picking a reader, saver or cleaner from the file
 * extension and then reporting the outcome through message dialogs, button icons and the shared
 * logger. The run has two phases. First a dispatch on extension fills either the metadata field
 * (load) or the result string (save, clean, context menu, update). Then a report phase keyed on
 * action reads whichever of the two was filled. Static state on the main class (progress dialog,
 * bundle, logger, selected file names) is read and changed along the way, and the finally block
 * always hides the progress dialog.
 */
package view;

import java.awt.Component;
import java.io.File;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;

/**
 * Task Prozessor
 */
class MetadataTask extends Thread {

    /**
     * Filled only by a load branch or by a clean that succeeds. The report phase dereferences it
     * only when action contains "load".
     */
    model.DocumentMetadata metadata = null;    
    /**
     * Starts as "error", which the save report maps to the errorGuardarFichero message. For
     * example, a save on an extension that no dispatch branch matches leaves this value as it is,
     * and the user sees that save error.
     */
    String result = "error";
    /**
     * Compared with equals and with exact substring tests, so it is expected without a leading dot
     * and in the same lower case as the lists below. It also carries the command words
     * creaMenuContextual and actualizaMetaClean.
     */
    final String extension;
    /**
     * Matched mostly with contains, so any text holding "load", "save" or
     * "borraTodosLosMetadatosMM" selects that path. The update report alone requires an exact
     * "actualizaMetaClean".
     */
    final String action;
    final String filePath;    
    final String outputPath;
    /**
     * Re-enabled and made visible again in the finally block if it is disabled when the run ends.
     */
    final java.awt.Component component;
    /**
     * Window whose buttons, dialogs and static helpers receive the results.
     */
    final MetaCleanMain main;

    /**
     * Only stores its arguments. No work happens until the thread is started and run executes.
     */
    MetadataTask(MetaCleanMain main, String extension, String action, String filename, String outputFolder, java.awt.Component comp) {
        this.main = main;
        this.extension = extension;
        this.action = action;
        this.filePath = filename;
        this.outputPath = outputFolder;
        this.component = comp;
    }

    /**
     * Dispatches on the extension to load or save metadata, then reports the outcome according to
     * the action.
     */
    @Override
    public final void run() {
        // Any exception from a reader, saver or UI call is shown as a warning under the loading
        // title, whatever the action was.
        try {
            // Zip-based Office formats. A load goes to the OOXML reader, and any other action is
            // passed to the office saver with the "Office2007" tag.
            if (extension.equals("docx") || extension.equals("docm") || extension.equals("dotx") || extension.equals("dotm") || 
                extension.equals("pptx") || extension.equals("pptm") || extension.equals("potx") || extension.equals("potm") || 
                extension.equals("xlsx") || extension.equals("xlsm") || extension.equals("xltx") || extension.equals("xltm") || extension.equals("xlsb") ||
                extension.equals("ppsm") || extension.equals("ppsx")) {
                if (action.contains("load")) {
                    metadata = app.metadata2.OoxmlMetadataReader.Office2007(filePath);
                }
                else {
                    // Every action without "load" lands here, including borraTodosLosMetadatosMM,
                    // so for these formats a clean request is handled as a save.
                    result = MetaCleanMain.saveOfficeMetadata(main, filePath, outputPath, "Office2007");
                }
            }
            else if (extension.equals("doc") || extension.equals("dot") || extension.equals("ppt") || extension.equals("pot") || 
                extension.equals("xls") || extension.equals("xlt") || extension.equals("vsd")) {
                if (action.contains("load")) {
                    metadata = app.metadata2.OfficeBinaryMetadataReader.readMetadata(filePath);
                }
                else {
                    result = MetaCleanMain.saveOfficeMetadata(main, filePath, outputPath, "Office97");
                }
            }
            else if (extension.equals("odt") || extension.equals("ods") || extension.equals("odp")) {
                if (action.contains("load")) {
                    metadata = app.metadata2.OdfMetadataReader.readOdf(filePath);
                }
                else {
                    result = MetaCleanMain.saveOdfMetadata(main, filePath, outputPath, "ODF");
                }
            }
            else if (extension.equals("pdf")) {
                if (action.contains("load")) {
                    metadata = app.metadata2.PdfMetadataReader.readMetadata(filePath);
                }
                else {
                    result = MetaCleanMain.savePdfMetadata(main, filePath, outputPath);
                }
            }
            else if (extension.equals("rtf")) {
                if (action.contains("load")) {
                    metadata = app.metadata2.RtfMetadataReader.read(filePath);
                }
                else {
                    result = MetaCleanMain.saveRtfMetadata(main, filePath, outputPath);
                }
            }
            else if (StringUtils.contains(".3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, wma, wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp", extension) && (extension.length() > 1 && extension.length() < 5)) { 
                if (action.contains("load")) {
                    metadata = app.metadata2.GenericMetadataReader.readGeneric(filePath, extension);
                }
                else if (action.contains("borraTodosLosMetadatosMM")) {
                    // mp3 and avi use dedicated cleaners whose success text is "correcto". The
                    // final true is passed as given to both.
                    if (extension.equals("mp3")) {
                        result = app.metadata.FileCleaner.cleanFile(filePath, outputPath, true);
                    }
                    else if (extension.equals("avi")) {
                        result = app.metadata.AviMetaEditRunner.removeMetadata(filePath, outputPath, true);   
                    }
                    else {                        
                        // Formats other than mp3 and avi go through the document reader's command
                        // runner with the argument "-All=". Its output text is checked below for
                        // the update counts; a file no longer there is reported as the mp3 and avi
                        // cleaners report it.
                        result = new File(filePath).exists() ? MetaCleanMain.instance.exifTool.execute(new File(filePath), "-All=", false) : "ficheroNoExiste";
                    }
                    
                    // && binds tighter than ||. Success therefore means "1 image files updated",
                    // or both "0 image files updated" and "1 image files unchanged", or "correcto"
                    // from the mp3 or avi cleaner. For example, command output reading "0 image
                    // files updated" plus "1 image files unchanged" counts as success, because the
                    // file was already without metadata.
                    if (result.contains("1 image files updated") || result.contains("0 image files updated") && result.contains("1 image files unchanged") || (extension.equals("mp3") && result.contains("correcto")) || (extension.equals("avi") && result.contains("correcto"))) {
                        // Normalising to "correcto" keeps the save report below from running,
                        // since that report accepts the clean action only when result is not
                        // "correcto".
                        result = "correcto";
                        // Reads filePath again so the panel shows what remains after cleaning.
                        // setFileType tags it with the raw extension, as a media load does.
                        metadata = app.metadata2.GenericMetadataReader.readGeneric(filePath, extension);
                        metadata.setFileType(extension);
                        // A display failure shows the read-error warning. A display success swaps
                        // the delete button to the saved icon and tooltip.
                        if (!MetaCleanMain.showMediaMetadata(main, metadata)) {
                            main.showMessage(MetaCleanMain.bundle.getString("errorLecturaMsg"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                        }
                        else {
                            // The leading slash makes getResource resolve the icon from the
                            // classpath root, not from this class's package.
                            main.deleteImagesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saved.png")));
                            main.deleteImagesButton.setToolTipText(MetaCleanMain.bundle.getString("metaGuardadoOK"));                           
                        }
                    }
                }
            }
            else if (extension.equals("creaMenuContextual")) {
                // The returned text lands in result, but no report branch below tests for this
                // command word.
                result = MetaCleanMain.createContextMenu(main);
            }
            else if (extension.equals("actualizaMetaClean")) {
                // The update check is selected by extension here, while its report is selected by
                // action, so both must hold actualizaMetaClean for the download and its message to
                // happen together.
                result = activation.SystemUtils.downloadUpdate(MetaCleanMain.bundle.getString("jPanelFuncionalidades"), false);
            }

            if (action.contains("load")) {
                // The progress dialog is hidden before any warning is shown.
                if (metadata.hasError()) {
                    MetaCleanMain.progressDialog.setVisible(false);
                    
                    // The first two error checks use contains and the rest require an exact match,
                    // so only formatoFicheroIncorrecto and ficheroNoExiste still match when extra
                    // text surrounds them. XXX becomes the extension and YYY the extension plus
                    // "x", for example "doc" and "docx".
                    if (metadata.getError().contains("formatoFicheroIncorrecto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("formatoFicheroIncorrecto").replace("XXX", extension).replace("YYY", extension+"x"), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contains("ficheroNoExiste")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroNoExiste").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contentEquals("ficheroCorrupto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroCorrupto").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contentEquals("ficheroVacio")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroVacio").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contentEquals("PermisosLectura")) {
                        main.showMessage(MetaCleanMain.bundle.getString("PermisosLectura").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contentEquals("ficheroProtegido")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroProtegido").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contentEquals("ficheroAbierto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroAbierto").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (metadata.getError().contentEquals("OpenXML-Estricto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("OpenXML-Estricto").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else {
                        // Error text that matches no known key is shown as it is.
                        main.showMessage(metadata.getError(), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
                    }
                    
                    // The log uses the bundle text when the error is a bundle key with non-empty
                    // text, and otherwise the raw error. For example, "ficheroVacio" is logged
                    // translated, while an error that only contains ficheroNoExiste among other
                    // text is logged raw.
                    if (MetaCleanMain.bundle.containsKey(metadata.getError()) && !MetaCleanMain.bundle.getString(metadata.getError()).isEmpty()) {
                        MetaCleanMain.logger.log(Level.WARNING, "{0} :::: {1}", new Object[]{MetaCleanMain.bundle.getString(metadata.getError()), filePath});
                    }
                    else {
                        MetaCleanMain.logger.log(Level.WARNING, "{0} :::: {1}", new Object[]{metadata.getError(), filePath});
                    }
                }
                else {
                    // Set when a show method returns false. It picks between the warning log and
                    // the success log.
                    Boolean failed = false;
                    // rtf is tested before the office list, which also contains ".rtf", so rtf
                    // files always use the rtf display.
                    if (extension.equals("rtf")) {
                        metadata.setFileType(extension);
                        if (!MetaCleanMain.showRtfMetadata(main, metadata)) {
                            failed = true;
                            main.showMessage(MetaCleanMain.bundle.getString("errorLecturaMsg"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                        }
                    }
                    else if (extension.equals("odt") || extension.equals("ods") || extension.equals("odp")) {
                        // All three ODF types share the single "odf" tag.
                        metadata.setFileType("odf");
                        if (!MetaCleanMain.showOdfMetadata(main, metadata)) {
                            failed = true;
                            main.showMessage(MetaCleanMain.bundle.getString("errorLecturaMsg"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                        }
                    }
                    else if (StringUtils.contains(".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf", extension) && (extension.length() > 2 && extension.length() < 5)) {
                        // Must mirror the binary set in the dispatch so that the tag matches the
                        // reader that produced the metadata.
                        if (extension.equals("doc") || extension.equals("dot") || extension.equals("ppt") || extension.equals("pot") || 
                            extension.equals("xls") || extension.equals("xlt") || extension.equals("vsd")) {
                            metadata.setFileType("office97");
                        }
                        else {
                            metadata.setFileType("office2007");
                        }
                        if (!MetaCleanMain.showOfficeMetadata(main, metadata)) {
                            failed = true;
                            main.showMessage(MetaCleanMain.bundle.getString("errorLecturaMsg"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                        }
                    }
                    else if (StringUtils.contains(".3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, wma, wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp", extension) && (extension.length() > 1 && extension.length() < 5)) {                        
                        metadata.setFileType(extension);
                        if (!MetaCleanMain.showMediaMetadata(main, metadata)) {
                            failed = true;
                            main.showMessage(MetaCleanMain.bundle.getString("errorLecturaMsg"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                        }
                        else {
                            // the panel's buttons (editor, delete-all, GPS) act on the file shown
                            MetaCleanMain.selectedFileNames = new Object[]{filePath};
                            // Restores the delete-metadata icon and tooltip that a successful
                            // clean had replaced with the saved ones.
                            main.deleteImagesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/DelMetas.png")));
                            main.deleteImagesButton.setToolTipText(MetaCleanMain.bundle.getString("borraMetaImagenes"));                           
                        }
                    }
                    else if (extension.equals("pdf")) {
                        metadata.setFileType(extension);
                        if (!MetaCleanMain.showPdfMetadata(main, metadata)) {
                            failed = true;
                            main.showMessage(MetaCleanMain.bundle.getString("errorLecturaMsg"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                        }
                    }
                    // An extension that matches none of the branches above leaves failed false and
                    // is logged as read correctly.
                    if (failed) {
                        MetaCleanMain.logger.log(Level.WARNING, "{0} :::: {1}", new Object[]{MetaCleanMain.bundle.getString("errorLecturaMsg"), filePath});
                    }
                    else {
                        // XXX in the success text is replaced with the file path.
                        MetaCleanMain.logger.log(Level.INFO, MetaCleanMain.bundle.getString("MetadatosLeidosCorrectamente").replace("XXX", filePath));
                    }
                }
            }
            else if (action.contains("save") || action.contains("borraTodosLosMetadatosMM") && !result.contentEquals("correcto")) {
                // The four buttons are re-enabled on both success and failure.
                main.openButton.setEnabled(true);
                main.cleanButton.setEnabled(true);
                main.clearButton.setEnabled(true);
                main.clearAllButton.setEnabled(true);
                
                // On success all four buttons get the saved icon and tooltip, and the success is
                // logged with the file path.
                if (result.contentEquals("correcto")) {
                    main.openButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saved.png")));
                    main.openButton.setToolTipText(MetaCleanMain.bundle.getString("metaGuardadoOK"));
                    main.cleanButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saved.png")));
                    main.cleanButton.setToolTipText(MetaCleanMain.bundle.getString("metaGuardadoOK"));
                    main.clearButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saved.png")));
                    main.clearButton.setToolTipText(MetaCleanMain.bundle.getString("metaGuardadoOK"));
                    main.clearAllButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saved.png")));
                    main.clearAllButton.setToolTipText(MetaCleanMain.bundle.getString("metaGuardadoOK"));
                    MetaCleanMain.logger.log(Level.INFO, MetaCleanMain.bundle.getString("MetadatosGuardadosCorrectamente").replace("XXX", filePath));
                }
                else {
                    // Hidden here so the warning that follows is not left behind the progress
                    // dialog.
                    MetaCleanMain.progressDialog.setVisible(false);
                    
                    if (result.contentEquals("error")) {
                        main.showMessage(MetaCleanMain.bundle.getString("errorGuardarFichero").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("ficheroVacio")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroVacio").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("PermisosLectura")) {
                        main.showMessage(MetaCleanMain.bundle.getString("PermisosLectura").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("PermisosEscritura")) {
                        main.showMessage(MetaCleanMain.bundle.getString("PermisosEscritura").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("ficheroNoExiste")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroNoExiste").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("formatoFicheroIncorrecto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("formatoFicheroIncorrecto").replace("XXX", extension).replace("YYY", extension+"x"), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("ficheroCorrupto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroCorrupto").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("ficheroProtegido")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroProtegido").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("ficheroAbierto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("ficheroAbierto").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.startsWith("ErrorReemplazarFichero ::::")) {
                        // Expects the form "ErrorReemplazarFichero :::: a :::: b". Splitting on "
                        // :::: " gives the prefix, a and b, which fill XXX and YYY. This form is
                        // never logged, because the logging checks below skip it.
                        String[] errors = result.split(" :::: ");
                        main.showMessage(MetaCleanMain.bundle.getString("ExcepcionOcurrida2").replace("XXX", errors[1]).replace("YYY", errors[2]), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("OpenXML-Estricto")) {
                        main.showMessage(MetaCleanMain.bundle.getString("OpenXML-Estricto").replace("XXX", filePath), MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }
                    else if (result.contentEquals("VersionJava9o10")) {
                        // Only Windows gets the two-button download offer. Other systems get a
                        // plain warning.
                        if (activation.SystemUtils.isWindows()) {
                            Object[] options = {MetaCleanMain.bundle.getString("BotonDescargar"), MetaCleanMain.bundle.getString("batchProcessBotonCancelar")};
                            int n = javax.swing.JOptionPane.showOptionDialog(main, MetaCleanMain.bundle.getString("VersionJava9o10"), MetaCleanMain.bundle.getString("DescargarVersionCompatible"), JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                            // 0 is the first option, the download button. Cancel or closing the
                            // dialog (-1) does nothing.
                            if (n == 0) {
                                MetaCleanMain.instance.openURL("https://www.downloads.example/downloads/WithJRE/MetaCleanWinJRE.zip");
                            }
                        }
                        else {
                            main.showMessage(MetaCleanMain.bundle.getString("VersionJava9o10Linux"), MetaCleanMain.bundle.getString("DescargarVersionCompatible"), JOptionPane.WARNING_MESSAGE);
                        }
                    }                    
                    else {
                        // Unrecognised result text, such as raw command output from a clean, is
                        // shown as it is.
                        main.showMessage(result, MetaCleanMain.bundle.getString("tituloVentanaGuardando"), JOptionPane.WARNING_MESSAGE);
                    }

                    // Same logging rule as the load path: known keys are logged translated,
                    // "error" is logged with the save-error text, and anything else is logged raw
                    // except the replace-error form.
                    if (MetaCleanMain.bundle.containsKey(result) && !MetaCleanMain.bundle.getString(result).isEmpty()) {
                        MetaCleanMain.logger.log(Level.WARNING, "{0} :::: {1}", new Object[]{MetaCleanMain.bundle.getString(result), filePath});
                    }
                    else if (result.contentEquals("error")) {
                        MetaCleanMain.logger.log(Level.WARNING, "{0} :::: {1}", new Object[]{MetaCleanMain.bundle.getString("errorGuardarFichero"), filePath});
                    }
                    else if (!result.startsWith("ErrorReemplazarFichero ::::")) {
                        MetaCleanMain.logger.log(Level.WARNING, "{0} :::: {1}", new Object[]{result, filePath});
                    }
                }
            }
            else if (action.equals("actualizaMetaClean")) {
                MetaCleanMain.progressDialog.setVisible(false);

                if (result.contentEquals("NoHayNuevaVersion")) {
                    main.showMessage(MetaCleanMain.bundle.getString("actualizandoMetaCleanNoNew"), MetaCleanMain.bundle.getString("actualizandoMetaCleanProceso"), JOptionPane.INFORMATION_MESSAGE);
                }
                else if (result.contentEquals("actualizacionRealizada")) {
                    main.showMessage(MetaCleanMain.bundle.getString("actualizandoMetaCleanActualizado"), MetaCleanMain.bundle.getString("actualizandoMetaCleanProceso"), JOptionPane.INFORMATION_MESSAGE); 
                    MetaCleanMain.logger.log(Level.INFO, MetaCleanMain.bundle.getString("actualizandoMetaCleanActualizado"));
                }
                else if (MetaCleanMain.licenseManager.getProxyHost().isEmpty() || MetaCleanMain.licenseManager.getProxyPort().isEmpty()) {
                    //Aquí mostrar el ProxyConfigFrame
                    main.showMessage(MetaCleanMain.bundle.getString("actualizandoMetaCleanSetProxy"), MetaCleanMain.bundle.getString("actualizandoMetaCleanProceso"), JOptionPane.ERROR_MESSAGE);
                    // Created on first need, then the same frame is reused on later runs.
                    if (MetaCleanMain.proxyConfigFrame == null) {
                        MetaCleanMain.proxyConfigFrame = new ProxyConfigFrame();
                    }
                    //Quita MetaCleanMain del primer plano, la pone como inactiva y muestra el ProxyConfigFrame
                    MetaCleanMain.instance.setAlwaysOnTop(false);
                    // The main window is disabled and stays disabled after run returns. Only the
                    // proxy frame is left usable.
                    MetaCleanMain.instance.setEnabled(false);
                    MetaCleanMain.proxyConfigFrame.setVisible(true);
                }
                else {
                    // Failure text from the update call is shown as it is when a proxy is already
                    // configured.
                    main.showMessage(result, MetaCleanMain.bundle.getString("actualizandoMetaCleanProceso"), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        catch (Exception ex) {
            // The title is always the loading title, even when a save, clean or update threw.
            main.showMessage(ex.getMessage(), MetaCleanMain.bundle.getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
        }
        finally {
            // Runs after success, failure or exception. The calling component is restored only if
            // it is still disabled.
            if (!component.isEnabled()) {
                component.setEnabled(true);
                component.setVisible(true);
            }
            // Hidden in every path, even when an earlier branch already hid it.
            MetaCleanMain.progressDialog.setVisible(false);
            // When run executes through start, this thread is alive at this point, so the call
            // sets its own interrupt flag just before run returns.
            if (isAlive()) {
                interrupt();
            }
        }
    }
}
