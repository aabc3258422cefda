package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class StatusVisibilityListener extends ComponentAdapter {
	final ExportFrame frame;

	StatusVisibilityListener(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void componentMoved(final ComponentEvent event) {
		ExportFrame.handleComponentMoved(this.frame, event);
	}
}
