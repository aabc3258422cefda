package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la acción del campo de dirección al formulario GPS.
 */
class AddressFieldActionListener implements ActionListener {

    final GpsEditFrame frame;

    AddressFieldActionListener(GpsEditFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Delegates to GpsEditFrame's static fireEmptyAction with the frame this listener holds.
        GpsEditFrame.fireEmptyAction(frame, evt);
    }
}
