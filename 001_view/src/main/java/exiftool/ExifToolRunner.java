package exiftool;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;

import options.ReadScope;

/**
 * Runs exiftool (Debian's libimage-exiftool-perl) as one process kept open with -stay_open, and
 * sends it one command at a time.
 */
public class ExifToolRunner {

    /**
     * exiftool prints this line after each -execute. The reply is read up to it, so no output line
     * may equal it.
     */
    private static final String READY = "{ready}";

    private final ExifToolMode mode;
    private Process process;
    private Writer input;
    private BufferedReader output;

    public ExifToolRunner(ExifToolMode mode) {
        this.mode = mode;
    }

    /**
     * Synchronized so that only one command uses the shared pipes at a time. Otherwise the replies
     * of two commands would mix.
     */
    private synchronized List<String> run(List<String> args) throws IOException {
        // The process is started lazily. It is started again after it dies or after close().
        if (process == null || !process.isAlive()) {
            // "-@ -" reads arguments one per line from standard input. Error output is merged, so
            // its messages come before {ready} in the same reply.
            ProcessBuilder builder = new ProcessBuilder("exiftool", "-stay_open", "True", "-@", "-");
            builder.redirectErrorStream(true);
            process = builder.start();
            // exiftool waits on for more commands after the program ends: end it with the program
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
            output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        }
        // This is sent with every command so that file names are read as UTF-8, matching the
        // writer's encoding.
        input.write("-charset\nfilename=utf8\n");
        for (String arg : args) {
            // Each argument takes one line. An argument that contains a newline would reach
            // exiftool as two.
            input.write(arg + "\n");
        }
        input.write("-execute\n");
        input.flush();
        List<String> lines = new ArrayList<>();
        String line;
        while ((line = output.readLine()) != null && !line.equals(READY)) {
            lines.add(line);
        }
        // A null line means exiftool closed its output before {ready}. What it printed becomes the
        // message, and close() lets the next run start a new process.
        if (line == null) {
            close();
            throw new IOException("exiftool ended: " + String.join("\n", lines));
        }
        return lines;
    }

    private static void addTarget(List<String> args, File file, String outputDir) {
        // With no output directory, the file is rewritten in place and exiftool keeps no _original
        // copy. The trailing separator makes -o treat the target as a directory.
        if (outputDir == null || outputDir.isEmpty()) {
            args.add("-overwrite_original");
        } else {
            args.add("-o");
            args.add(outputDir + File.separator);
        }
        args.add(file.getAbsolutePath());
    }

    /** Reads every tag of the file, the same tag name in several groups too (-a). */
    public final TagTable readMetadata(File file, ReadScope scope) throws IOException {
        // -G1 puts the group in brackets and -s prints tag names instead of descriptions. For
        // example, "[ExifIFD] ExposureTime : 1/200" becomes the key "[ExifIFD] ExposureTime" with
        // the value "1/200".
        List<String> args = new ArrayList<>(List.of("-a", "-G1", "-s", file.getAbsolutePath()));
        Map<String, String> tags = new LinkedHashMap<>();
        for (String line : run(args)) {
            int sep = line.indexOf(" : ");
            // Lines not in this form, such as warnings, are skipped. A repeated key keeps its last
            // value.
            if (line.startsWith("[") && line.indexOf(']') > 0 && sep > 0) {
                String group = line.substring(1, line.indexOf(']'));
                String tag = line.substring(line.indexOf(']') + 1, sep).trim();
                tags.put("[" + group + "] " + tag, line.substring(sep + 3));
            }
        }
        return new TagTable(tags);
    }

    /**
     * Writes the options ("-Tag" to value; an empty value removes the tag) into the file, or into a
     * copy in outputDir when one is given. Returns exiftool's messages.
     */
    public final String execute(File file, Map<String, ?> options, String outputDir) throws IOException {
        List<String> args = new ArrayList<>();
        for (Map.Entry<String, ?> option : options.entrySet()) {
            // A null value is written as "-Tag=", which removes the tag.
            args.add(option.getKey() + "=" + (option.getValue() == null ? "" : option.getValue()));
        }
        addTarget(args, file, outputDir);
        return String.join("\n", run(args));
    }

    /**
     * Runs the given arguments, one per line, on the file in place; numeric writes the values as
     * they are stored, with no print conversion. Returns exiftool's messages as one HTML text.
     */
    public final String execute(File file, String arguments, boolean numeric) throws IOException {
        List<String> args = new ArrayList<>();
        if (numeric) {
            args.add("-n");
        }
        // Empty lines are dropped.
        for (String arg : arguments.split("\n")) {
            if (!arg.isEmpty()) {
                args.add(arg);
            }
        }
        // An empty target always means the file is changed in place.
        addTarget(args, file, "");
        return "<html>" + String.join("<br>", run(args)) + "</html>";
    }

    /**
     * The files under directory whose metadata meets the condition lines given (exiftool options
     * such as "-if" and its expression, or "-ext" and an extension), in subfolders too if recursive.
     */
    public final DefaultListModel search(File directory, String condition, boolean recursive) throws IOException {
        // -p prints one path per matching file.
        List<String> args = new ArrayList<>(List.of("-p", "$Directory/$FileName"));
        if (recursive) {
            args.add("-r");
        }
        for (String arg : condition.split("\n")) {
            if (!arg.isEmpty()) {
                args.add(arg);
            }
        }
        args.add(directory.getAbsolutePath());
        DefaultListModel model = new DefaultListModel();
        for (String line : run(args)) {
            // Only lines that name an existing file are kept. This drops summary lines such as the
            // count of directories scanned.
            if (new File(line).isFile()) {
                model.addElement(new File(line).getAbsolutePath());
            }
        }
        return model;
    }

    public final synchronized void close() {
        if (process != null) {
            try {
                // This asks exiftool to exit but does not wait for it. The process is destroyed
                // only if the write fails.
                input.write("-stay_open\nFalse\n");
                input.flush();
            } catch (IOException e) {
                process.destroy();
            }
            process = null;
        }
    }
}
