/*
 * Passes key press and release on a file list straight to two static handlers on the
 * ImageCleanDialog it was built with; key typed falls back to KeyAdapter's empty default.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards the key events of ImageCleanDialog's file list to its handler.
 */
class SelectedFilesKeyListener extends KeyAdapter {

    final ImageCleanDialog owner;

    SelectedFilesKeyListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        ImageCleanDialog.invokeFileListKeyPressed(owner, evt);
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        ImageCleanDialog.invokeFileListKeyReleased(owner, evt);
    }
}
