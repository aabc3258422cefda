package view;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key listener que sólo admite dígitos en un campo numérico.
 */

class DigitKeyListener implements KeyListener {

    final MetaCleanMain metaCleanMain;

    DigitKeyListener(final MetaCleanMain metaCleanMain) {
        this.metaCleanMain = metaCleanMain;
    }

    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {
    }

    /**
     * Filtro de dígitos. Si se presiona algo que no sea un caracter numérico, retroceso o borrado, el campo no
     * acepta el stroke. Un dígito habilita el botón asociado.
     */
    @Override
    public final void keyTyped(final KeyEvent keyEvent) {
        final char keyEventChar = keyEvent.getKeyChar();

        // Backspace and delete are let through unchanged, but they do not enable the button.
        if (keyEventChar == KeyEvent.VK_BACK_SPACE || keyEventChar == KeyEvent.VK_DELETE) {
        } else if (keyEventChar == '0' || keyEventChar == '1' || keyEventChar == '2' || keyEventChar == '3'
                || keyEventChar == '4' || keyEventChar == '5' || keyEventChar == '6' || keyEventChar == '7'
                || keyEventChar == '8' || keyEventChar == '9') {
            // Any digit enables the clear button, even if the field held digits before.
            metaCleanMain.clearButton.setEnabled(true);
        } else {
            // Consuming the event drops the character, so the field never receives it.
            keyEvent.consume();
        }
    }

}
