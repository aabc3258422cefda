package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class ExportComponentListener extends ComponentAdapter {
	final ExportFrame frame;

	ExportComponentListener(final ExportFrame frame) {
		this.frame = frame;
	}

	/**
	 * Only showing is forwarded; hide, move and resize keep the adapter's empty methods.
	 */
	@Override
	public final void componentShown(final ComponentEvent event) {
		ExportFrame.handleDialogShown(this.frame, event);
	}
}
