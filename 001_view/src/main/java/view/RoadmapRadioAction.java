package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's roadmap radio to its handler.
 */
class RoadmapRadioAction implements ActionListener {

    final ImageCleanDialog owner;

    RoadmapRadioAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The event goes unchanged to the dialog given at construction; nothing is filtered here.
        ImageCleanDialog.invokeRoadmapButtonActionPerformed(owner, evt);
    }
}
