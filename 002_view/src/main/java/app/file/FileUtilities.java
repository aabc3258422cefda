package app.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import activation.SystemUtils;
import model.DocumentMetadata;
import view.MetaCleanContextMenu;

/**
 * Program 2's file helpers: the command line, the input lists, ZIP extraction and the date texts of
 * its metadata fields. Its callers take the rest from activation.SystemUtils (program 1's).
 */
public class FileUtilities {

    // Separates the paths held in one "inputFiles" / "inputDirectorios" entry.
    private static final String SEPARATOR = "\n";

    /**
     * Reads the command line: paths as a file manager passes them (files and folders), and the
     * options -o folder (output folder), -r (recursive), -t ext,ext (types), -v (version) and -i
     * (machine id). A missing path or an unknown option gives a map holding only "error".
     */
    public static final HashMap parseArguments(String[] args, ResourceBundle messages) {
        // LinkedHashMap keeps the options in the order given.
        HashMap map = new LinkedHashMap();
        String files = "";
        String directories = "";
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            // -v and -i end the parse at once. The map holds only that key, and anything read
            // before is dropped.
            if (arg.equals("-v") || arg.equals("-i")) {
                HashMap single = new LinkedHashMap();
                if (arg.equals("-v"))
                    single.put("version", messages.getString("jPanelFuncionalidades"));
                else
                    single.put("MetaCleanID", "true");
                return single;
            } else if (arg.equals("-r")) {
                map.put("recursive", "true");
            } else if ((arg.equals("-o") || arg.equals("-t")) && i + 1 < args.length) {
                // -o and -t take the next argument. As the last argument they fall through to the
                // unknown-option error below.
                map.put(arg.equals("-o") ? "outputDirectory" : "type", args[++i]);
            } else if (arg.startsWith("-")) {
                // Any other dash argument, with its text put in place of XXX.
                return errorMap(messages.getString("ParametroIncorrecto").replace("XXX", arg));
            } else {
                File f = new File(arg);
                if (!f.exists())
                    return errorMap(messages.getString("ficheroNoExiste").replace("XXX", arg));
                // Paths are kept absolute and joined with SEPARATOR, one string per kind.
                if (f.isDirectory())
                    directories += (directories.isEmpty() ? "" : SEPARATOR) + f.getAbsolutePath();
                else
                    files += (files.isEmpty() ? "" : SEPARATOR) + f.getAbsolutePath();
            }
        }
        // The output folder is checked only after all arguments are read, so -o may come anywhere.
        if (map.containsKey("outputDirectory") && !new File((String) map.get("outputDirectory")).isDirectory())
            return errorMap(messages.getString("seleccionaUnDirectorioMsg") + " " + map.get("outputDirectory"));
        // Empty lists are left out, so callers see no key rather than an empty text.
        if (!files.isEmpty())
            map.put("inputFiles", files);
        if (!directories.isEmpty())
            map.put("inputDirectorios", directories);
        return map;
    }

    private static HashMap errorMap(String message) {
        HashMap single = new LinkedHashMap();
        single.put("error", message);
        return single;
    }

    /** The folders given on the command line, or null. */
    public static final String[] getInputDirectories(HashMap inputArgs) {
        String value = (String) inputArgs.get("inputDirectorios");
        return value == null ? null : value.split(SEPARATOR);
    }

    /** The files given on the command line, ZIP archives left out (extractZipFiles takes them). */
    public static final String[] getInputFiles(HashMap inputArgs) {
        List<String> files = new ArrayList<>();
        String value = (String) inputArgs.get("inputFiles");
        if (value != null) {
            for (String file : value.split(SEPARATOR)) {
                // The .zip test ignores case.
                if (!file.toLowerCase().endsWith(".zip"))
                    files.add(file);
            }
        }
        return files.toArray(new String[0]);
    }

    /**
     * Extracts each ZIP archive given into its own folder under MetaCleanContextMenu.tempZipDir.
     * Returns archive path -> extraction folder.
     */
    public static final HashMap extractZipFiles(HashMap inputArgs) {
        HashMap zips = new LinkedHashMap();
        String value = (String) inputArgs.get("inputFiles");
        if (value == null)
            return zips;
        // Numbers archives in order, so two archives named a.zip from different folders get
        // a.zip_0 and a.zip_1.
        int n = 0;
        for (String file : value.split(SEPARATOR)) {
            if (!file.toLowerCase().endsWith(".zip"))
                continue;
            File folder = new File(MetaCleanContextMenu.tempZipDir, new File(file).getName() + "_" + (n++));
            // a folder left by an earlier run would add its files to the rebuilt archive
            org.apache.commons.io.FileUtils.deleteQuietly(folder);
            try (ZipFile zip = new ZipFile(file)) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    File target = new File(folder, entry.getName());
                    // Entries whose name climbs out of the folder, such as ../x, are skipped.
                    if (!target.toPath().normalize().startsWith(folder.toPath()))
                        continue;
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // An archive may list a file without its folder entries.
                    target.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); FileOutputStream out = new FileOutputStream(target)) {
                        in.transferTo(out);
                    }
                }
                // Recorded only when the whole archive is extracted; a failed one is logged and
                // left out.
                zips.put(file, folder.getPath());
            } catch (IOException ex) {
                MetaCleanContextMenu.logMessage(ex.getMessage() + " :::: " + file, MetaCleanContextMenu.messages.getString("ScheduledTaskTitle"), 2);
            }
        }
        return zips;
    }

    /**
     * The files under the paths of "inputFiles" (folders walked one level, or all levels with
     * "recursive"), keeping those whose extension is in "type" (comma-separated; none = all).
     */
    public static final String[] listInputFiles(HashMap inputArgs) {
        List<String> files = new ArrayList<>();
        String type = (String) inputArgs.get("type");
        // Files.find counts the start as depth 0, so 1 means its direct children.
        int depth = "true".equals(inputArgs.get("recursive")) ? Integer.MAX_VALUE : 1;
        // Expects an "inputFiles" entry; a regular file given directly is itself depth 0 and is
        // kept.
        for (String input : ((String) inputArgs.get("inputFiles")).split(SEPARATOR)) {
            try (Stream<Path> walk = Files.find(Paths.get(input), depth, (p, a) -> a.isRegularFile())) {
                walk.forEach(p -> {
                    String name = p.getFileName().toString().toLowerCase();
                    // A name with no dot gives lastIndexOf -1, so the whole name counts as the
                    // extension.
                    String ext = name.substring(name.lastIndexOf(".") + 1);
                    // Example: type " .PDF,docx" becomes ",pdf,docx,", which holds ",pdf," for
                    // report.pdf. The commas stop "doc" from matching "docx".
                    if (type == null || type.isEmpty() || ("," + type.toLowerCase().replace(" ", "").replace(".", "") + ",").contains("," + ext + ","))
                        files.add(p.toString());
                });
            } catch (IOException ex) {
                // An unreadable path is logged and the other paths are still listed.
                MetaCleanContextMenu.logMessage(ex.getMessage() + " :::: " + input, MetaCleanContextMenu.messages.getString("ScheduledTaskTitle"), 2);
            }
        }
        return files.toArray(new String[0]);
    }

    /** The date text the metadata fields hold in ctime form ("EEE MMM dd HH:mm:ss zzz yyyy"), or null. */
    public static final String toCtimeFormat(String date) throws java.text.ParseException {
        return date == null ? null : SystemUtils.formatCtimeDate(SystemUtils.parseDateTimeAmPm(date));
    }

    /** The date text the metadata fields hold in exiftool's form ("yyyy:MM:dd HH:mm:ss"), or null. */
    public static final String toExifDateTime(String date) throws java.text.ParseException {
        return date == null ? null : SystemUtils.formatExifDateTime(SystemUtils.parseDateTimeAmPm(date));
    }

    /**
     * Sets the file's creation and modification times to the given ctime texts; a null text keeps
     * the file's present time (SystemUtils.setFileTimesFromConfig does the work).
     */
    public static final String normalizeFileTimes(String created, String modified, String path) {
        DocumentMetadata times = new DocumentMetadata();
        try {
            // The present times go in first, so a null text leaves that time as it is. If they
            // cannot be read, the error text is returned and nothing changes.
            BasicFileAttributes attributes = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
            times.setCreationTime(attributes.creationTime());
            times.setModifiedTime(attributes.lastModifiedTime());
        } catch (IOException ex) {
            return ex.getMessage();
        }
        times.setCreationDate(created);
        times.setModificationDate(modified);
        return SystemUtils.setFileTimesFromConfig(times, path);
    }

    /** AVI files are cleaned by the avimetaedit tool of the install folder, when it is there. */
    public static final boolean isAviSupported() {
        return new File(MetaCleanContextMenu.licenseActivator.installPath + File.separator + "resources" + File.separator + "avimetaedit.exe").exists();
    }
}
