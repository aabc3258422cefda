package view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders the result list of CopyMoveFilesWindow: files copied or moved in the normal colour,
 * files skipped or failed in red.
 */
final class MessageCellRenderer extends DefaultListCellRenderer {
	final CopyMoveFilesWindow window;

	MessageCellRenderer(final CopyMoveFilesWindow window) {
		this.window = window;
	}

	@Override
	public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		final String text = String.valueOf(value);
		// A line is red unless it starts with the localized copy or move message; a selected red
		// line keeps the selection foreground so it stays readable.
		if (!text.startsWith(CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesCopyMsg"))
				&& !text.startsWith(CopyMoveFilesWindow.getMessages(this.window).getString("CopyMoveFilesMoveMsg"))) {
			setForeground(isSelected ? list.getSelectionForeground() : Color.RED);
		}
		return this;
	}
}
