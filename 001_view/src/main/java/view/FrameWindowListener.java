package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the window events of ImageCleanDialog's window to its handler.
 */
class FrameWindowListener extends WindowAdapter {

    final ImageCleanDialog owner;

    FrameWindowListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosed(WindowEvent evt) {
        ImageCleanDialog.invokeFormWindowClosed(owner, evt);
    }

    @Override
    public final void windowIconified(WindowEvent evt) {
        ImageCleanDialog.invokeFormWindowIconified(owner, evt);
    }

    @Override
    public final void windowDeiconified(WindowEvent evt) {
        ImageCleanDialog.invokeFormWindowDeiconified(owner, evt);
    }
}
