package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener del campo de dirección: la tecla Intro pide el mapa, como el botón del mapa.
 */
class AddressKeyListener extends KeyAdapter {

    final GpsEditFrame frame;

    AddressKeyListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick fires the map button's action listeners, so Enter and a click run the same
            // code.
            GpsEditFrame.getMapButton(frame).doClick();
        }
    }
}
