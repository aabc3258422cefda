/*
 * Strips the core, iXML, aXML and XMP chunks from an AVI by copying FILEA to FILEB and running the
 * bundled avimetaedit.exe on the copy, so the source stays untouched while the tool works. The
 * tool's trimmed standard output becomes the status string, and empty output is mapped through the
 * exit code. In in-place mode, a clean run moves the copy back over FILEA. File times are then set
 * from the metadata dates. Failures are turned into status keys by checking FILEA.
 */
package app.metadata.write;

import activation.SystemUtils;
import app.file.FileUtilities;
import config.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import view.MetaCleanContextMenu;

public class AviMetadataWriter {

	public static final String writeAviMetadata(String FILEA, String FILEB, Settings metadata, boolean isInputFileEqualToOutputFile) {

		String result = "NoInicializado";
		String avImetaedit = MetaCleanContextMenu.licenseActivator.installPath + File.separator + "resources" + File.separator + "avimetaedit.exe";
		// Strips the core, iXML, aXML and XMP chunks from the copied file
		String[] source = { avImetaedit, "--in-core-remove", "--in-iXML-remove", "--in-aXML-remove", "--in-XMP-remove", FILEB };

		// FILEB is the working copy the tool edits, so it must be a different path from FILEA.
		// Identical paths return a status key before anything is copied.
		if (FILEA.contentEquals(FILEB)) {
			return "ScheduledTaskMsg14";
		}

		try {

			// Copying first means the tool only ever modifies FILEB. FILEA changes only later,
			// through replaceFile.
			FileUtils.copyFile(new File(FILEA), new File(FILEB));

			Process p = Runtime.getRuntime().exec(source);
			int exitCode = p.waitFor();

			InputStream inStream = p.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();

			int result2;
			while ((result2 = inStream.read()) != -1) {
				buf.write(result2);
			}

			// Standard output is read only after waitFor returns. Any non-empty text the tool
			// prints becomes the returned result word for word, and the exit code is then ignored.
			result = new String(buf.toByteArray()).trim();

			// No output from the tool and a zero exit code mean success
			if (result != null && result.isEmpty()) {
				result = exitCode == 0 ? "correcto" : "error";
			}

			buf.close();
			inStream.close();

			// In in-place mode, the copy replaces the original only when the tool printed nothing,
			// and the move result then becomes the returned result.
			if (isInputFileEqualToOutputFile) {
				if (result.equals("correcto")) {
					// When the tool printed something, result is not "correcto", so FILEA is
					// neither replaced nor re-timed and the tool's text is returned.
					result = SystemUtils.replaceFile(FILEB, FILEA);
				}
				if (result.contains("correcto")) {
					FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEA);
				}
			} else {
				FileUtilities.normalizeFileTimes(FileUtilities.toCtimeFormat(metadata.getCreationDate()), FileUtilities.toCtimeFormat(metadata.getModificationDate()), FILEB);
			}

		} catch (FileNotFoundException e) {

			// The checks run on FILEA in a fixed order and the first match wins. For example, a
			// missing source reports "ficheroNoExiste" even if the exception came from writing
			// FILEB.
			File file = new File(FILEA);

			if (!file.exists()) {
				result = "ficheroNoExiste";
			} else if (file.length() == 0) {
				result = "ficheroVacio";
			} else if (!file.canRead()) {
				result = "PermisosLectura";
			} else if (!file.canWrite()) {
				result = "PermisosEscritura";
			} else if (e.getMessage() != null) {
				result = e.getMessage();
			} else {
				result = "error";
			}

		} catch (Exception e) {

			File file = new File(FILEA);

			if (!file.exists()) {
				result = "ficheroNoExiste";
			} else if (file.length() == 0) {
				result = "ficheroVacio";
			} else if (!file.canRead()) {
				result = "PermisosLectura";
			} else if (!file.canWrite()) {
				result = "PermisosEscritura";
			} else if (e.toString().contains("NullPointerException")) {
				result = "ficheroCorrupto";
			} else if (e.getMessage() != null) {
				result = e.getMessage();
			} else {
				result = "error";
			}
		} catch (Throwable e) {
			// A Throwable returns whatever result held at that moment, which is "NoInicializado"
			// if it was thrown before the tool's output was read.
			return result;
		}

		return result;
	}

}
