/*
 * Only mouse moves are relayed, with the stored frame, to the static placeholder dispatcher; drags
 * keep MouseMotionAdapter's empty default.
 */
package view;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

// Forwards mouse movements to the batch frame
class ResultsMouseMotionListener extends MouseMotionAdapter {

    final MetadataBatchFrame frame;

    ResultsMouseMotionListener(MetadataBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        MetadataBatchFrame.dispatchPlaceholderMouse(frame, e);
    }

}
