/*
 * Extracts every entry of a zip file into an install folder, replacing existing files, and then
 * deletes the zip.
 */
package updater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Unpacks a downloaded update zip over the install folder. */
public class UpdateInstaller {

    public final void install(String zipPath, String installDir) throws IOException {
        File target = new File(installDir).getCanonicalFile();
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName()).getCanonicalFile();
                // Canonical paths resolve '..' segments, so an entry that would land outside
                // target is refused before it is written. Entries extracted before it stay in
                // place.
                if (!out.toPath().startsWith(target.toPath())) {
                    throw new IOException("Entrada fuera del directorio: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Reached only after every entry was extracted, because an exception above skips it. The
        // result of delete is ignored.
        new File(zipPath).delete();
    }
}
