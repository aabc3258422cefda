/*
 * Routes the window-closed event to MetadataBatchFrame.dispatchWindowClosed, which cancels
 * processing, calls cleanup and exits the JVM; other window events are ignored.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {

    final MetadataBatchFrame owner;

    WindowCloseAdapter(MetadataBatchFrame outer) {
        this.owner = outer;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        MetadataBatchFrame.dispatchWindowClosed(owner, e);
    }
  
}
