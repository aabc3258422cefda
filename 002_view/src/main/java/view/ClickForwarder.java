/*
 * Forwards each mouse click, with its owning frame, to a static ErrorNoticeFrame handler.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickForwarder extends MouseAdapter {
    final ErrorNoticeFrame owner;

    ClickForwarder(ErrorNoticeFrame owner) {
        this.owner = owner;
    }

    /**
     * Other mouse events fall to MouseAdapter's empty defaults.
     */
    @Override
    public final void mouseClicked(MouseEvent event) {
        ErrorNoticeFrame.handleMessageClick(owner, event);
    }
}
