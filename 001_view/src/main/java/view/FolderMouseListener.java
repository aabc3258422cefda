/*
 * Relays the mouse entering and leaving a component to ExportFrame's two folder static handlers,
 * passing the frame given at construction and the event.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class FolderMouseListener extends MouseAdapter {
	final ExportFrame frame;

	FolderMouseListener(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		ExportFrame.handleFolderMouseEntered(this.frame, event);
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		ExportFrame.handleFolderMouseExited(this.frame, event);
	}
}
