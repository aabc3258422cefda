package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's model field to its handler.
 */
class ModelFieldAction implements ActionListener {

    final ImageCleanDialog owner;

    ModelFieldAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * Each action is routed to the owning dialog through its static handler, unchanged.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeModelFieldActionPerformed(owner, evt);
    }
}
