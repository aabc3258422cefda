/*
 * Walks a directory tree as a file visitor and collects each regular file whose name matches a
 * regular expression into a Swing list model. Each match bumps a counter and, depending on the
 * target string, rewrites one of two shared status labels on the main view with the prefix and
 * running count. The raw callbacks cast their Object arguments to Path and pass them to typed
 * methods that honour a stop flag.
 */
package activation;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import javax.swing.DefaultListModel;

import view.MetaCleanMain;

public class FileFinder extends SimpleFileVisitor {

    private final PathMatcher matcher;
    private int count = 0;
    
    private DefaultListModel results;
    private String prefix;
    private boolean stopped = false;
    private String target;

    public FileFinder(String pattern, String prefix, String target) {
        // The regex syntax means the pattern must match the whole file name, not part of it; a
        // pattern of .*\.pdf matches report.pdf but not report.pdf.bak.
        matcher = FileSystems.getDefault().getPathMatcher("regex:" + pattern);
        results = new DefaultListModel<Path>();
        this.prefix = prefix;
        this.target = target;
        
        // Only the values find and findMetaDocument show a label; any other target skips every
        // label update, and a null target throws NullPointerException here.
        if(this.target.contentEquals("find")) {
            MetaCleanMain.allFilesDialog.statusLabel.setVisible(true);
        }
        else if(this.target.contentEquals("findMetaDocument")) {
            MetaCleanMain.archiveHandlerHolder.statusLabel.setVisible(true);
        }
    }

    private final void find(Path file) {
        Path name = file.getFileName();
        // getFileName is null for a path with no name elements, such as a root, so such paths are
        // never counted.
        if (name != null && matcher.matches(name)) {
            count++;
            
            if(this.target.contentEquals("find")) {
                MetaCleanMain.allFilesDialog.statusLabel.setText(prefix + " " + count);
            }
            else if(this.target.contentEquals("findMetaDocument")) {
                MetaCleanMain.archiveHandlerHolder.statusLabel.setText(prefix + " " + count);
            }
            
            results.addElement(file);
        }
    }

    public final DefaultListModel getResults() {
        return results;
    }

    public final void stop() {
        stopped = true;
    }

    /**
     * The stop flag is read only for non-regular entries here and in onDirectory, so after stop()
     * regular files are still matched until the walk reaches a directory or other non-regular
     * entry.
     */
    public final FileVisitResult onFile(Path file, BasicFileAttributes attrs) {

        if (attrs.isRegularFile()) {
            find(file);
        } else {
            if (stopped) {
                return FileVisitResult.TERMINATE;
            }
        }

        return FileVisitResult.CONTINUE;
    }

    public final FileVisitResult onDirectory(Path dir, BasicFileAttributes attrs) {

        if (stopped) {
            return FileVisitResult.TERMINATE;
        }

        return FileVisitResult.CONTINUE;
    }

    public final FileVisitResult onPostDirectory(Path dir, IOException exc) {
        return FileVisitResult.CONTINUE;
    }

    /**
     * Returning CONTINUE lets an unreadable entry be skipped instead of ending the walk.
     */
    public final FileVisitResult onVisitFailed(Path file, IOException exc) {
        return FileVisitResult.CONTINUE;
    }

    @Override public final FileVisitResult postVisitDirectory(Object dir, IOException exc) {
        return onPostDirectory((Path)dir, exc);
    }

    @Override public final FileVisitResult visitFileFailed(Object file, IOException exc) {
        return onVisitFailed((Path)file, exc);
    }

    @Override public final FileVisitResult visitFile(Object file, BasicFileAttributes attrs) {
        return onFile((Path)file, attrs);
    }

    @Override public final FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes attrs) {
        return onDirectory((Path)dir, attrs);
    }
}
