package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Adaptador de eventos de teclado de la ventana
 */
class ResultKeyAdapter extends KeyAdapter {
	ResultKeyAdapter(MetadataBatchFrame dialog_) {
		this.dialog = dialog_;
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		// Only key releases are forwarded; presses and typed keys are ignored.
		MetadataBatchFrame.dispatchFileListKeyPressed(dialog, e);
	}

	final MetadataBatchFrame dialog;
}
