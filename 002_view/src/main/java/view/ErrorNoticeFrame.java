package view;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Shown at the end of a one-click run with errors or warnings instead of the success text; the
 * messages themselves were written to the console (or log) as they came. A click closes it and
 * ends the run.
 */
public class ErrorNoticeFrame extends JFrame {

    private final JLabel messageLabel = new JLabel("", SwingConstants.CENTER);

    public ErrorNoticeFrame() {
        setTitle(MetaCleanContextMenu.messages.getString("tituloVentanaGuardando"));
        setName("ErrorNoticeFrame");
        // The title-bar close only disposes the window; ending the run is left to the click
        // handler.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Kept above other windows so the notice is not lost behind them.
        setAlwaysOnTop(true);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        messageLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessError"));
        messageLabel.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/salir.png")));
        messageLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        messageLabel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        messageLabel.addMouseListener(new ClickForwarder(this));
        getContentPane().add(messageLabel, BorderLayout.CENTER);
        // pack comes first so centring uses the final size.
        pack();
        setLocationRelativeTo(null);
    }

    public final void setCloseTooltip(String text) {
        messageLabel.setToolTipText(text);
    }

    static final void handleMessageClick(ErrorNoticeFrame frame, MouseEvent e) {
        // The window is disposed first, then the run is ended.
        frame.dispose();
        MetaCleanContextMenu.cleanup();
    }
}
