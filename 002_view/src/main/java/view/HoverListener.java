/*
 * Forwards mouse enter and exit events from the component it is attached to into
 * ActivationWindow's paste-hover handlers for its window.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {
	final ActivationWindow win;

	HoverListener(ActivationWindow window) {
		this.win = window;
	}

	@Override
	public final void mouseEntered(final MouseEvent ev) {
		ActivationWindow.dispatchPasteEntered(win, ev);
	}

	@Override
	public final void mouseExited(final MouseEvent ev) {
		ActivationWindow.dispatchPasteExited(win, ev);
	}
};
