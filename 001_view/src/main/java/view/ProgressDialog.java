/*
 * Shows a modal box with a text line above an indeterminate progress bar; the close box does
 * nothing, so only code can hide it.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/** Modal "please wait" dialog shown while a background task runs; the task hides it when done. */
public class ProgressDialog extends JDialog {

    private final JLabel messageLabel = new JLabel(" ");

    public ProgressDialog(Frame owner) {
        // true makes the dialog modal, so setVisible(true) does not return until the dialog is
        // hidden.
        super(owner, true);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        messageLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(messageLabel, BorderLayout.CENTER);
        getContentPane().add(bar, BorderLayout.SOUTH);
        pack();
    }

    public final void setMessage(String message) {
        messageLabel.setText(message);
        // Repacks so the window resizes to fit the new text.
        pack();
    }
}
