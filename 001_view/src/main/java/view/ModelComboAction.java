package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action of ImageCleanDialog's model combo to its handler.
 */
class ModelComboAction implements ActionListener {

    final ImageCleanDialog owner;

    ModelComboAction(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * The owner is passed explicitly because the handler is a static method on ImageCleanDialog.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ImageCleanDialog.invokeModelComboActionPerformed(owner, evt);
    }
}
