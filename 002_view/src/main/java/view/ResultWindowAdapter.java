/*
 * Forwards an activation window's window events to its static handlers: deiconify goes to the
 * opened handler, iconify to the iconified one, and windowClosed to the closing one.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Reenvia los eventos de ventana a la ventana de activacion
 */

class ResultWindowAdapter extends WindowAdapter {

	ResultWindowAdapter(ActivationWindow frame) {
		this.frame = frame;
	}

	@Override
	public final void windowDeiconified(WindowEvent e) {
		ActivationWindow.dispatchWindowOpened(frame, e);
	}

	@Override
	public final void windowIconified(WindowEvent e) {
		ActivationWindow.dispatchWindowIconified(frame, e);
	}

	@Override
	public final void windowClosed(WindowEvent e) {
		ActivationWindow.dispatchWindowClosing(frame, e);
	}

	final ActivationWindow frame;
}
