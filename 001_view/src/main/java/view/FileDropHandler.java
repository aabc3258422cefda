/*
 * Filters files dropped onto a list and merges the accepted canonical paths into that JList,
 * keeping the existing entries and dropping duplicates. The allowed-extension text depends on the
 * add flag and on global state in MetaCleanMain. With add set, it depends on fileType (MO, OO or
 * PDF). Otherwise it depends on whether batchImageFrame is showing or, failing that, on several
 * licenseManager flags whose lists are appended in turn. Rejected extensions and directories
 * trigger warning dialogs, and a file-count tab is refreshed at the end in every case.
 */
package view;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;

import activation.FileDropListener;
import activation.SystemUtils;

/**
 * Handler que filtra los ficheros arrastrados y soltados sobre la aplicación, rechazando directorios y extensiones no permitidas.
 */
final class FileDropHandler implements FileDropListener {
	/**
	 * When true, the handler works in single-format mode and any dropped directory gets one
	 * generic refusal instead of a listed warning.
	 */
	final boolean add;
	/**
	 * Target list; its model is read for existing entries and may be replaced, and its third
	 * parent owns the dialogs.
	 */
	final JList addElement;
	
	FileDropHandler(final boolean add, final JList addElement) {
		this.add = add;
		this.addElement = addElement;
	}
	
	@Override
	public final void onFilesDropped(File[] files) {
		final List directories = new ArrayList();
		String allowedExtensions = "";
		String extras = "";
		String extras2 = "";
		String wrongExtensions = "";
		// Insertion order is kept and repeated paths collapse, which is what lets old and new
		// entries merge below.
		final LinkedHashSet selectedFilesList = new LinkedHashSet();

		if (add) {
			if (MetaCleanMain.fileType.contentEquals("MO")) { // Solo aceptamos ficheros de MS Office.
				allowedExtensions = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf";
			} else if (MetaCleanMain.fileType.contentEquals("OO")) { // Solo aceptamos ficheros de OpenDocument Format.
				allowedExtensions = ".odt, .ods, .odp";
			} else if (MetaCleanMain.fileType.contentEquals("PDF")) { // Solo aceptamos ficheros de PDF.
				allowedExtensions = ".pdf";
			}
		} else {
			if (MetaCleanMain.batchImageFrame != null && MetaCleanMain.batchImageFrame.isShowing()) { // Ficheros de audio, vídeo o imagen.
				allowedExtensions = ".3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, wma, wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp";
			} else {
				if (MetaCleanMain.licenseManager.isFullAccess()) { // Ficheros de todos los formatos con licencia completa.
					allowedExtensions = ".pdf, .doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf, .odt, .ods, .odp, .3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, wma, wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp";
				} else {
					// Ficheros de MS Office.
					if (MetaCleanMain.licenseManager.isExportEnabled()) {
						allowedExtensions = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf";
					}
					// Ficheros de OpenDocument Format.
					if (MetaCleanMain.licenseManager.isPrintEnabled()) {
						// The empty check keeps a leading ", " out of the list when an earlier
						// flag added nothing.
						if (allowedExtensions.isEmpty()) {
							allowedExtensions = ".odt, .ods, .odp";
						} else {
							allowedExtensions = allowedExtensions + ", .odt, .ods, .odp";
						}
					}
					// Ficheros de PDF.
					if (MetaCleanMain.licenseManager.getSuppressed()) {
						if (allowedExtensions.isEmpty()) {
							allowedExtensions = ".pdf";
						} else {
							allowedExtensions = allowedExtensions + ", .pdf";
						}
					}
					// Ficheros de audio, vídeo o imagen.
					if (MetaCleanMain.licenseManager.isReadOnly()) {
						if (allowedExtensions.isEmpty()) {
							allowedExtensions = ".3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, wma, wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp";
						} else {
							allowedExtensions = allowedExtensions + ", .3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, wma, wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp";
						}
					}
				}
			}
		}
		for (int i = 0; i < files.length; i++) {
			try {
				final String fullPath = files[i].getCanonicalPath();
				// The extension is the lower-cased text after the last dot, so "/docs/Report.PDF"
				// gives "pdf".
				final String fileExtension = fullPath.substring(fullPath.lastIndexOf(".") + 1).toLowerCase();
				// Matching is a substring search in the comma-separated text plus a length of 2 to
				// 4 characters. "docx" passes, while anything of five or more characters is
				// rejected whatever the list holds.
				if (StringUtils.contains(allowedExtensions, fileExtension) && fileExtension.length() > 1 && fileExtension.length() < 5) {
					selectedFilesList.add(fullPath);
				} else {
					// A rejected entry is either recorded as a directory or, if it is a plain
					// file, its extension is added to the warning text.
					if (new File(fullPath).isDirectory()) {
						directories.add(fullPath);
					} else {
						// Each extension is recorded once; every entry ends with ", ", which is
						// trimmed before display.
						if (!StringUtils.contains(wrongExtensions, fileExtension)) {
							wrongExtensions = wrongExtensions + fileExtension + ", ";
						}
					}
				}
			} catch (final IOException e) {
				// A file whose canonical path cannot be resolved is skipped silently, with no
				// warning.
				continue;
			}
		}
		// New drops go into the set first and old entries after. Dropping b onto a list holding a
		// and b therefore gives the order b, a.
		if (selectedFilesList.size() > 0) { // Evitar que se eliminen los ficheros ya incluidos en la lista añadiendo nuevos.
			for (int i = 0; i < this.addElement.getModel().getSize(); i++) {
				selectedFilesList.add(this.addElement.getModel().getElementAt(i).toString());
			}
			// Refrescar la lista de ficheros con los ficheros arrastrados.
			if (this.addElement.getModel().getSize() < selectedFilesList.size()) {
				final DefaultListModel modelo = new DefaultListModel();
				final Iterator iterator = selectedFilesList.iterator();
				while (iterator.hasNext()) {
					modelo.addElement(iterator.next());
				}
				this.addElement.removeAll();
				this.addElement.setModel(modelo);
			}
		}
		if (wrongExtensions.length() > 0) {
			// Cutting at the last comma removes the trailing separator, turning "exe, bat, " into
			// "exe, bat".
			final String finalExtensionList = wrongExtensions.substring(0, wrongExtensions.lastIndexOf(","));
			// Three getParent calls reach the container used as the owner of the dialog.
			JOptionPane.showMessageDialog(this.addElement.getParent().getParent().getParent(), MetaCleanMain.bundle.getString("extensionesNoPermitidas").replace("XXX", finalExtensionList), MetaCleanMain.bundle.getString("tituloDragDropDirectorios"), JOptionPane.WARNING_MESSAGE);
		}
		if (this.add && directories.size() > 0) {
			JOptionPane.showMessageDialog(this.addElement.getParent().getParent().getParent(), MetaCleanMain.bundle.getString("NosePermitenDirectorios"), MetaCleanMain.bundle.getString("tituloDragDropDirectorios"), JOptionPane.WARNING_MESSAGE);
		} else {
			String directoryList = "";
			if (directories.size() > 0) {
				// Each directory becomes an HTML paragraph. The first carries the top margin, the
				// last the bottom margin, and those between only the left margin; with three
				// directories the inner loop runs once, for index 1.
				directoryList = "<p style=\"margin-top:5px;margin-left:15px;\">" + directories.get(0) + "</p>";
				if (directories.size() > 1) {
					for (int j = 1; j < directories.size() - 1; j++) {
						directoryList = directoryList + "<p style=\"margin-left:15px;\">" + directories.get(j) + "</p>";
					}
					directoryList = directoryList + "<p style=\"margin-bottom:5px;margin-left:15px;\">" + directories.get(directories.size() - 1) + "</p>";
				} else {
					// A single directory gets both margins on one paragraph, replacing the one
					// built above.
					directoryList = "<p style=\"margin-top:5px;margin-left:15px;margin-bottom:5px;\">" + directories.get(0) + "</p>";
				}
				JOptionPane.showMessageDialog(this.addElement.getParent().getParent().getParent(), MetaCleanMain.bundle.getString("msgDragDropDirectorios").replace("XXX", directoryList), MetaCleanMain.bundle.getString("tituloDragDropDirectorios"), JOptionPane.WARNING_MESSAGE);
			}
		}
		// The tab count is refreshed even when nothing was accepted.
		if (this.add) {
			MetaCleanMain.stateHolder.addCountTab();
		} else {
			if (MetaCleanMain.batchImageFrame != null && MetaCleanMain.batchImageFrame.isShowing()) {
				MetaCleanMain.batchImageFrame.updateFileCountTab();
			} else {
				SystemUtils.updateTabTitle();
			}
		}
	}
}
