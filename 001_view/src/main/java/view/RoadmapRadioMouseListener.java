package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the mouse events of ImageCleanDialog's roadmap radio to its handler.
 */
class RoadmapRadioMouseListener extends MouseAdapter {

    final ImageCleanDialog owner;

    RoadmapRadioMouseListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        ImageCleanDialog.invokeRoadmapButtonMouseEntered(owner, evt);
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        ImageCleanDialog.invokeRoadmapButtonMouseExited(owner, evt);
    }
}
