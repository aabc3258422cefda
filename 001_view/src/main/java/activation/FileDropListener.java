package activation;

import java.io.File;

/**
 * Receives the files dropped onto a component that a FileDrop watches.
 */
public interface FileDropListener {

    /**
     * An exception thrown here is logged and marks the drop as failed.
     */
    void onFilesDropped(File[] files);
}
