package view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards the tab change of ImageCleanDialog's option tabs to its handler.
 */
class TabsChangeListener implements ChangeListener {

    final ImageCleanDialog owner;

    TabsChangeListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void stateChanged(ChangeEvent evt) {
        // Every tab change goes unchanged to the dialog fixed at construction, with no filtering.
        ImageCleanDialog.invokeTabbedPaneStateChanged(owner, evt);
    }
}
