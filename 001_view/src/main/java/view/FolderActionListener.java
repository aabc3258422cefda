package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class FolderActionListener implements ActionListener {
	/**
	 * Set once; each button action forwards the event to handleChooseDirectory on this frame.
	 */
	final ExportFrame frame;

	FolderActionListener(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		ExportFrame.handleChooseDirectory(this.frame, event);
	}
}
