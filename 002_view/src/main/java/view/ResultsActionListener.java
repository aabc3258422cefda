/*
 * Passes each action event, with the frame held since construction, to MetadataBatchFrame's static
 * delete-action dispatcher; this class handles nothing itself.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the batch frame
class ResultsActionListener implements ActionListener {

    final MetadataBatchFrame frame;

    ResultsActionListener(MetadataBatchFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        MetadataBatchFrame.dispatchDeleteAction(frame, ae);
    }

}
