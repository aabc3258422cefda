package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the events of ExportFrame's component to its handlers.
 */
final class ExcelSelectAction implements ActionListener {
	/**
	 * Set once; selecting the Excel option forwards the event to handleExcelSelected on this
	 * frame.
	 */
	final ExportFrame frame;

	ExcelSelectAction(final ExportFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		ExportFrame.handleExcelSelected(this.frame, event);
	}
}
