package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reenvía la acción del campo de puerto a la ventana de configuración del proxy.
 */
class PortFieldActionListener implements ActionListener {

    final ProxyConfigFrame frame;

    PortFieldActionListener(ProxyConfigFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // A JTextField fires its action on Enter, so pressing Enter in the port field calls
        // invokeTestButtonAction.
        ProxyConfigFrame.invokeTestButtonAction(frame, evt);
    }
}
