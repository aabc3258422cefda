package view;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * KeyListener que sólo permite dígitos y tecla para borrar en los campos
 * especificados. Descarta cualquier carácter que no sea un dígito en el campo al
 * que está asignado.
 */
class DigitOnlyKeyListener implements KeyListener {
    final MetaCleanMain metaCleanMain;

    /**
     * Constructor de la entidad.
     *
     * @param instance ventana principal
     */
    DigitOnlyKeyListener(MetaCleanMain instance) {
        metaCleanMain = instance;
    }

    /**
     * Implementación del método del interface KeyListener. Se requiere su
     * declaración aunque no se implemente.
     */
    @Override
    public final void keyPressed(KeyEvent e) {
    }

    /**
     * Implementación del método del interface KeyListener. Se requiere su
     * declaración aunque no se implemente.
     */
    @Override
    public final void keyReleased(KeyEvent e) {
    }

    /**
     * Implementación del método del interface KeyListener. Descarta los
     * caracteres que no sean dígitos; al escribir un dígito se activa el botón
     * de limpieza.
     */
    @Override
    public final void keyTyped(KeyEvent e) {
        // VK_0 to VK_9 have the same values as the characters '0' to '9', so the typed char can be
        // compared with them directly. Backspace and delete pass through but never enable the
        // clean button.
        char c = e.getKeyChar();

        // borramos los blancos y los caracteres que no sean números
        if (c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE) {
            //pasan
        } else if (!(c == KeyEvent.VK_0 || c == KeyEvent.VK_1 || c == KeyEvent.VK_2
                || c == KeyEvent.VK_3 || c == KeyEvent.VK_4
                || c == KeyEvent.VK_5 || c == KeyEvent.VK_6
                || c == KeyEvent.VK_7 || c == KeyEvent.VK_8
                || c == KeyEvent.VK_9)) {
            // Consuming the typed event stops the text component from inserting the character.
            e.consume();
        } else {
            // Only a digit enables the button, and clearing the field never disables it again.
            metaCleanMain.cleanButton.setEnabled(true);
        }
    }
}
