package view;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * KeyListener que solo deja escribir digitos en el campo asociado. Al teclear un digito
 * se activa el boton correspondiente de la ventana principal de MetaClean.
 * @see MetaCleanMain
 */
class DigitOnlyKeyListener2 implements KeyListener {

    private final MetaCleanMain mainWindow;

    DigitOnlyKeyListener2(MetaCleanMain main) {
        mainWindow = main;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
    }

    /**
     * Only typed characters pass through here. Consuming the event stops the character from
     * reaching the field.
     */
    @Override
    public final void keyTyped(KeyEvent evt) {
        char charac = evt.getKeyChar();

        /* El caracter para borrar y suprimir debe permitirse */
        if (charac == KeyEvent.VK_BACK_SPACE || charac == KeyEvent.VK_DELETE) {
            return;
        }

        /* Si el caracter no es un digito, se descarta */
        if ((charac != '0') && (charac != '1') && (charac != '2') && (charac != '3') && (charac != '4') && (charac != '5')
                && (charac != '6') && (charac != '7') && (charac != '8') && (charac != '9')) {
            evt.consume();
        }else{
            /* Al escribir un digito se activa el boton */
            mainWindow.cleanButton.setEnabled(true);
        }
    }
}
