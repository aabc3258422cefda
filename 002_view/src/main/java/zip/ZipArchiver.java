package zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Rebuilds a ZIP archive from the folder its entries were extracted to: the files added are stored
 * under their path relative to the source folder.
 */
public class ZipArchiver {

    private String zipFileName;
    private String sourceFolder;
    /**
     * Collects across addFolder calls until createZip empties it.
     */
    private final List<File> files = new ArrayList<>();

    public final void setZipFileName(String name) {
        zipFileName = name;
    }

    public final void setSourceFolder(String folder) {
        sourceFolder = folder;
    }

    /** Adds every file under the folder, subfolders included. */
    public final void addFolder(File folder) {
        File[] children = folder.listFiles();
        // listFiles gives null for a path that is no folder or can't be read; such a folder adds
        // nothing.
        if (children == null)
            return;
        for (File child : children) {
            if (child.isDirectory())
                addFolder(child);
            else
                files.add(child);
        }
    }

    /** Writes the files added into the archive; the list is then empty for the next archive. */
    public final void createZip(String zipFile) throws IOException {
        // sourceFolder must be set and hold every added file, else the entry names get ".." parts.
        File source = new File(sourceFolder);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // ZIP entry names use '/': source C:\x and file C:\x\a\b.jpg give a/b.jpg.
                out.putNextEntry(new ZipEntry(source.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/')));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        } finally {
            // Emptied even on failure, so a failed archive's files don't end up in the next one.
            files.clear();
        }
    }
}
