package view;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards the item events of ImageCleanDialog's flash combo to its handler.
 */
class FlashComboItemListener implements ItemListener {

    final ImageCleanDialog owner;

    FlashComboItemListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * A selection change fires a deselect for the old item and a select for the new one; both are
     * forwarded.
     */
    @Override
    public final void itemStateChanged(ItemEvent evt) {
        ImageCleanDialog.invokeFlashComboItemStateChanged(owner, evt);
    }
}
