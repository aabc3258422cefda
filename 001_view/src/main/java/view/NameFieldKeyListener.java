package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards the key releases of ImageCleanDialog's address field to its handler.
 */
class NameFieldKeyListener extends KeyAdapter {

    final ImageCleanDialog owner;

    NameFieldKeyListener(ImageCleanDialog owner) {
        this.owner = owner;
    }

    /**
     * Only key releases are forwarded; presses and typed keys keep KeyAdapter's empty defaults.
     */
    @Override
    public final void keyReleased(KeyEvent evt) {
        ImageCleanDialog.invokeAddressFieldKeyReleased(owner, evt);
    }
}
