package app.file;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.LinkedHashSet;

import view.DirectorySearchFrame;

/**
 * Raw SimpleFileVisitor, so the overrides take Object and cast to Path. Collects regular files
 * whose name matches a regex into a caller-supplied set.
 */
public class FileCollector extends SimpleFileVisitor {

    private final PathMatcher matcher;
    private String labelPrefix;
    private boolean stopped = false;
    private LinkedHashSet collected;

    public FileCollector(String match, String labelText, LinkedHashSet c) {
        // The regex is matched against the whole file name only, not the directory part of the
        // path.
        matcher = FileSystems.getDefault().getPathMatcher("regex:" + match);
        collected = c;
        labelPrefix = labelText;
    }

    private final void collectIfMatches(Path f) {
        Path name = f.getFileName();
        if (name != null) {
            if (matcher.matches(name)) {
                // The set belongs to the caller. A LinkedHashSet keeps the visit order and ignores
                // paths that were already added.
                collected.add(f);
                if (labelPrefix != null) {
                    // The count label is updated only when the prefix is non-null and non-empty.
                    // It shows the prefix, a space and the set size, for example "Found 12".
                    if (labelPrefix.length() > 0) {                        
                        DirectorySearchFrame.foundCountLabel.setText(labelPrefix + " " + collected.size());
                    }
                }                
            }
        }
    }

    public final LinkedHashSet getCollected() {
        return collected;
    }

    /**
     * Stopping takes effect at the next directory or non-regular entry. Regular files met before
     * then are still collected.
     */
    public final void stop() {
        stopped = true;
    }

    public final FileVisitResult handleFile(Path f, BasicFileAttributes attr) {
        if (attr.isRegularFile()) {
            collectIfMatches(f);
        } else {
            // A stop request is honoured here only for non-regular entries, since regular files
            // are handled in the other branch.
            if (stopped) {
                return FileVisitResult.TERMINATE;
            }
        }
        return FileVisitResult.CONTINUE;
    }

    public final FileVisitResult handleDirectory(Path f, BasicFileAttributes attr) {
        if (stopped) {
            return FileVisitResult.TERMINATE;
        }
        return FileVisitResult.CONTINUE;
    }

    public final FileVisitResult onDirectoryFinished(Path f, IOException ioe) {
        return FileVisitResult.CONTINUE;
    }

    /**
     * Unreadable entries are skipped and the walk goes on.
     */
    public final FileVisitResult onVisitFailed(Path f, IOException ioe) {
        return FileVisitResult.CONTINUE;
    }

    /**
     * See onDirectoryFinished.
     * @param f the directory that just finished being traversed
     * @param ioe Exception if any
     * @return FileVisitResult Continue or terminate
     */
    @Override
    public final FileVisitResult postVisitDirectory(Object f, IOException ioe) {
        return onDirectoryFinished((Path) f, ioe);
    }

    /**
     *
     * @param f File that is failing on visit
     * @param ioe Exception if any
     * @return FileVisitResult Continue or terminate
     */
    @Override
    public final FileVisitResult visitFileFailed(Object f, IOException ioe) {
        return onVisitFailed((Path) f, ioe);
    }

    /**
     *
     * @param f File we're visiting
     * @param attr Basic file attributes
     * @return FileVisitResult Continue or terminate
     */
    @Override
    public final FileVisitResult visitFile(Object f, BasicFileAttributes attr) {
        // Casts are safe only when the visitor is used with a Path-based walk such as
        // Files.walkFileTree.
        return handleFile((Path) f, attr);
    }

    /**
     * Called for each directory before traversing its entries
     *
     * @param dir the directory to be visited
     * @param attr Basic file attributes
     * @return FileVisitResult Continue or terminate
     */
    @Override
    public final FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes attr) {
        return handleDirectory((Path) dir, attr);
    }
}
