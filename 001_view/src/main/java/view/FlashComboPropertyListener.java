package view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards the property changes of ImageCleanDialog's flash combo to its handler.
 */
class FlashComboPropertyListener implements PropertyChangeListener {

    final ImageCleanDialog owner;

    FlashComboPropertyListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * Every property change is forwarded whatever its property name; no filtering happens here.
     */
    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        ImageCleanDialog.invokeFlashComboPropertyChange(owner, evt);
    }
}
