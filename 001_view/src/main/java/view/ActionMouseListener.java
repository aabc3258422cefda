/*
 * Passes mouse enter and exit events, with the frame given at construction, to ExportFrame's
 * static handlers. Other mouse events use MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class ActionMouseListener extends MouseAdapter {
	final ExportFrame frame;

	ActionMouseListener(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		ExportFrame.handleExportMouseEntered(this.frame, event);
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		ExportFrame.handleExportMouseExited(this.frame, event);
	}
}
