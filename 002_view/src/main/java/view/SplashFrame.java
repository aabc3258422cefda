/*
 * Builds a fixed-size window with two text labels above a row holding the auto-close box and the
 * close button, and offers setters for their texts. Its static handlers take the frame as their
 * first argument and work on its labels, button and box. The auto-close choice goes to the
 * LicenseActivator held by MetaCleanContextMenu, and only the save handler writes it out.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.file.LicenseActivator;

/**
 * Program 2's window while it cleans the files it was started on: a title, the file in work, a
 * close button and the choice to close it by itself at the end.
 */
public class SplashFrame extends JFrame {

    private final JLabel titleLabel = new JLabel("", SwingConstants.CENTER);
    private final JLabel statusLabel = new JLabel("", SwingConstants.CENTER);
    /**
     * The button and the box are public, so code outside can set their text and state; the
     * handlers below read the box through this field.
     */
    public final JButton closeButton = new JButton();
    public final JCheckBox autoCloseCheckBox = new JCheckBox();

    public SplashFrame() {
        setTitle("MetaClean");
        setName("SplashFrame");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());

        titleLabel.setFont(new Font("Arial", Font.BOLD, 14));
        titleLabel.addMouseListener(new SidebarTabClickAdapter(this));
        statusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        statusLabel.addMouseListener(new SidebarClickAdapter(this));

        closeButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/salir.png")));
        closeButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.addMouseListener(new SidebarHoverAdapter(this));
        closeButton.addActionListener(new ActionForwarder(this));
        autoCloseCheckBox.addActionListener(new SidebarActionListener(this));

        JPanel texts = new JPanel(new BorderLayout(0, 10));
        texts.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 20));
        texts.add(titleLabel, BorderLayout.NORTH);
        texts.add(statusLabel, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttons.add(autoCloseCheckBox, BorderLayout.WEST);
        buttons.add(closeButton, BorderLayout.EAST);
        getContentPane().add(texts, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The size is fixed rather than packed, so a long file name set later in the status label
        // does not widen the 480 by 180 window. The text is cut instead, which is why it can be
        // shown as a tooltip.
        setSize(480, 180);
        setLocationRelativeTo(null);
    }

    /** The title text; a size above 0 sets its font size. */
    public final void setTitleMessage(String message, int size) {
        titleLabel.setText(message);
        // A size of 0 or below keeps the current font: setTitleMessage(text, 0) changes only the
        // text, while 18 derives an 18-point copy of the current font, keeping its bold style.
        if (size > 0)
            titleLabel.setFont(titleLabel.getFont().deriveFont((float) size));
    }

    public final void setStatusMessage(String message) {
        statusLabel.setText(message);
    }

    public final void setCloseButtonText(String text) {
        closeButton.setText(text);
    }

    static final void handleAutoCloseToggle(SplashFrame frame, ActionEvent e) {
        // This changes only the choice held in memory; nothing is written until
        // handleSaveAutoClose calls saveAutoClose.
        MetaCleanContextMenu.licenseActivator.setAutoCloseEnabled(frame.autoCloseCheckBox.isSelected());
    }

    /** On close, the auto-close choice is kept in activation.key for the next start. */
    static final void handleSaveAutoClose(SplashFrame frame, ActionEvent e) {
        LicenseActivator licence = MetaCleanContextMenu.licenseActivator;
        // The box is read again here, so the saved value matches the box even when no toggle event
        // came first.
        licence.setAutoCloseEnabled(frame.autoCloseCheckBox.isSelected());
        licence.saveAutoClose();
    }

    static final void handleContinueHoverEnter(SplashFrame frame, MouseEvent e) {
        // The icon is loaded anew on each enter and exit; the exit path must stay the same as the
        // one set in the constructor.
        frame.closeButton.setIcon(new ImageIcon(frame.getClass().getResource("/img/iconos/24x24/salirOver.png")));
    }

    static final void handleContinueHoverExit(SplashFrame frame, MouseEvent e) {
        frame.closeButton.setIcon(new ImageIcon(frame.getClass().getResource("/img/iconos/24x24/salir.png")));
    }

    /** A long file name may not fit: a click shows the whole text as the label's tooltip. */
    static final void handleLoadingClick(SplashFrame frame, MouseEvent e) {
        frame.statusLabel.setToolTipText(frame.statusLabel.getText());
    }

    static final void handleTitleClick(SplashFrame frame, MouseEvent e) {
        // As with the status label, the title may be cut by the fixed window width.
        frame.titleLabel.setToolTipText(frame.titleLabel.getText());
    }
}
