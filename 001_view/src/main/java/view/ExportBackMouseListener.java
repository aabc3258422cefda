/*
 * Relays the mouse entering and leaving a component to ExportFrame's two static back-button
 * handlers, passing along the frame given at construction and the event unchanged.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class ExportBackMouseListener extends MouseAdapter {
	final ExportFrame frame;

	ExportBackMouseListener(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		ExportFrame.handleBackMouseEntered(this.frame, event);
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		ExportFrame.handleBackMouseExited(this.frame, event);
	}
}
