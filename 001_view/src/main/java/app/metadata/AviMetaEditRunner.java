/*
 * Removes the core, iXML, aXML and XMP metadata from a file by running the avimetaedit executable,
 * which is looked up in the resources folder under licenseManager.installDir. In copy mode, the
 * source is first copied to outputFilePath and the tool edits that copy. Otherwise, the tool edits
 * filePath in place. The result is a string: "correcto", "error", whatever the tool printed, or a
 * status key worked out from the source file when an exception is caught.
 */
package app.metadata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import view.MetaCleanMain;

public class AviMetaEditRunner {

	@SuppressWarnings("resource")
	public static final String removeMetadata(String filePath, String outputFilePath, boolean replaceOriginalFile) {

		String result = "correcto";
		final String avimetaedit = MetaCleanMain.licenseManager.installDir + File.separator + "resources" + File.separator + "avimetaedit.exe";	

		String[] command = {avimetaedit, "--in-core-remove", "--in-iXML-remove", "--in-aXML-remove", "--in-XMP-remove", filePath};

		// Identical input and output paths are rejected before any directory, file or process is
		// touched.
		if(filePath.contentEquals(outputFilePath)) {
			return "ScheduledTaskMsg14";
		}

		try {
			if (!new File(MetaCleanMain.tempZipPath).exists()) {
				new File(MetaCleanMain.tempZipPath).mkdirs();
			}

			// REPLACE_EXISTING lets a leftover output file be overwritten. The command array is
			// rebuilt so that the tool is pointed at the copy instead of the source.
			if(!replaceOriginalFile) {
				Files.copy(Paths.get(filePath), Paths.get(outputFilePath), StandardCopyOption.REPLACE_EXISTING);
				command = new String[]{avimetaedit, "--in-core-remove", "--in-iXML-remove", "--in-aXML-remove", "--in-XMP-remove", outputFilePath};
			}

			Process process = Runtime.getRuntime().exec(command);
			// The exit code is collected before stdout is read, so the output is read only after
			// the process has ended.
			int exitCode = process.waitFor();

			InputStream inputStream = process.getInputStream();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			int readValue = -1;
			while ((readValue = inputStream.read()) != -1) {
				stream.write(readValue);
			}
			// Whatever the tool prints becomes the result, and only empty output with a zero
			// exit code counts as success.
			result = new String(stream.toByteArray()).trim();

			if(result != null && result.isEmpty()) {
				result = exitCode == 0 ? "correcto" : "error";
			}
			stream.close();
			inputStream.close();

		}catch(FileNotFoundException e) {

			final File f = new File(filePath);
			if(!f.exists()) {
				return "ficheroNoExiste";
			}else if (f.length() == 0) {
				return "ficheroVacio";
			} else if (!f.canRead()) {
				return "PermisosLectura";
			} else if (!f.canWrite()) {
				return "PermisosEscritura";
			} else {
				if(e.getMessage() != null) {
					return e.getMessage();
				}else {
					return "error";
				}
			}
		}catch(Exception e) {

			final File f = new File(filePath);
			if(!f.exists()) {
				return "ficheroNoExiste";
			}else if (f.length() == 0) {
				return "ficheroVacio";
			} else if (!f.canRead()) {
				return "PermisosLectura";
			} else if (!f.canWrite()) {
				return "PermisosEscritura";
			} else if(e.toString().contains("NullPointerException")) { //Fichero corrupto
				return "ficheroCorrupto";
			}else {
				if(e.getMessage() != null) {
					return e.getMessage();
				}else {
					return "error";
				}
			}
		}catch(Throwable e) {
			return result;
		}

		return result;

	}

}
