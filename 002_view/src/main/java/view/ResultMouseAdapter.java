package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Adaptador de eventos de raton de la ventana de activacion
 */
class ResultMouseAdapter extends MouseAdapter {
	ResultMouseAdapter(ActivationWindow frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Any click in the window is forwarded as a selection of the code field.
		ActivationWindow.dispatchSelectCodeField(frame, e);
	}

	final ActivationWindow frame;
}
