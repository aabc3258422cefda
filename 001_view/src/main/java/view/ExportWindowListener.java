/*
 * Relays three window events of an ExportFrame, closing, iconifying and deiconifying, to its
 * static handlers with the frame given at construction. Every other window event keeps
 * WindowAdapter's empty default.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class ExportWindowListener extends WindowAdapter {
	final ExportFrame frame;

	ExportWindowListener(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void windowClosed(final WindowEvent event) {
		ExportFrame.handleRestoreMainWindow(this.frame, event);
	}

	@Override
	public final void windowIconified(final WindowEvent event) {
		ExportFrame.handleWindowIconified(this.frame, event);
	}

	@Override
	public final void windowDeiconified(final WindowEvent event) {
		ExportFrame.handleWindowDeiconified(this.frame, event);
	}
}
