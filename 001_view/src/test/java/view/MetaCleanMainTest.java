/*
 * Checks how the main window starts in three states. A plain start runs as a trial with an empty
 * file list. With activation.key moved away, the start shows an error and the window closes. With
 * the trial counter spent, the trial window opens over a disabled main window and refuses a wrong
 * renewal code. The helpers find and answer option-pane dialogs by polling Window.getWindows and
 * walk component trees; UpdateTest reuses them.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import activation.SystemUtils;

class MetaCleanMainTest {

    /** Waits for a shown message dialog, returns its text and closes it. */
    static String answerMessage() throws Exception {
        // Polls up to 200 times with 100 ms between passes, about 20 seconds, then gives null.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Takes the first showing JDialog whose content pane's first child is a
                // JOptionPane.
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String text = String.valueOf(pane.getMessage());
                    // The text is read first; setting the pane's value on the event thread closes
                    // its dialog and releases whoever waits on it.
                    EventQueue.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    return text;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Starts program 1 as its main does, off the test thread; the message it shows at start, once answered. */
    static String startAndAnswer() throws Exception {
        // main may wait on the modal message it shows, so it runs on its own thread while this
        // thread answers the dialog.
        Thread start = new Thread(() -> {
            try {
                MetaCleanMain.main(new String[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        start.start();
        String message = answerMessage();
        // The wait is capped at 10 seconds; the message is returned even if main has not ended.
        start.join(10000);
        return message;
    }

    @Test
    void startsAsTrialWithAnEmptyFileList() throws Exception {
        MetaCleanMain.main(new String[0]);
        try {
            assertTrue(MetaCleanMain.instance.isShowing());
            assertEquals("MetaCleanMain", MetaCleanMain.instance.getName());
            // Title ending "(0)": the file list counts zero files.
            assertTrue(MetaCleanMain.instance.tabbedPane.getTitleAt(0).endsWith("(0)"));
            assertFalse(MetaCleanMain.licenseManager.isActivationFailed());
            assertTrue(MetaCleanMain.licenseManager.isEnabled(), "no activation code: a trial");
        } finally {
            EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
        }
    }

    @Test
    void withoutTheSettingsFileTheStartShowsTheError() throws Exception {
        // The key is looked up under the folder the classes load from, in
        // activation/activation.key.
        File key = new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                "activation" + File.separator + "activation.key");
        File moved = new File(key.getPath() + ".away");
        // If the rename fails the test stops before changing anything; finally moves the key back
        // for later tests.
        assertTrue(key.renameTo(moved));
        try {
            String message = startAndAnswer();
            assertNotNull(message);
            assertTrue(message.contains("Error al cargar la clave del producto"), message);
            // Not displayable means the window has been disposed.
            assertFalse(MetaCleanMain.instance.isDisplayable(), "the window closes");
        } finally {
            moved.renameTo(key);
        }
    }

    @Test
    void withTheTrialSpentTheTrialWindowOpensAndRefusesAWrongRenewalCode() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        File counter = java.nio.file.Files.createTempDirectory("trial-spent").toFile();
        // java.io.tmpdir points at a new folder, so the counter is written there and not shared
        // with other runs; finally restores it.
        System.setProperty("java.io.tmpdir", counter.getPath());
        try {
            // Prepares the counter in that folder so that the start finds the trial spent, as the
            // next assertions check.
            SystemUtils.checkTempUsageCounter(51, false);
            MetaCleanMain.main(new String[0]);
            TrialWindow trial = null;
            // Keeps the last showing TrialWindow found.
            for (Window w : Window.getWindows()) {
                if (w instanceof TrialWindow && w.isShowing()) {
                    trial = (TrialWindow) w;
                }
            }
            assertNotNull(trial, "the trial window opens at start");
            assertFalse(MetaCleanMain.instance.isEnabled());
            final TrialWindow window = trial;
            // invokeLater, not invokeAndWait: the click shows a modal message that would block the
            // event thread, and answerMessage on this thread closes it.
            EventQueue.invokeLater(() -> {
                for (JTextField field : components(window, JTextField.class)) {
                    field.setText("not-a-renewal-code");
                }
                for (JButton button : components(window, JButton.class)) {
                    if (button.getText().isEmpty()) { // the activate button shows only its icon
                        button.doClick();
                    }
                }
            });
            // Compared with the bundle text, so the check holds in whatever language the bundle
            // loads.
            assertEquals(MetaCleanMain.bundle.getString("msgErrorReNewTrial"), answerMessage());
            assertTrue(MetaCleanMain.licenseManager.isEnabled(), "still a trial");
            EventQueue.invokeAndWait(() -> {
                window.dispose();
                MetaCleanMain.instance.dispose();
            });
        } finally {
            System.setProperty("java.io.tmpdir", tmp);
            org.apache.commons.io.FileUtils.deleteDirectory(counter);
        }
    }

    /**
     * Depth first, with matches at every depth in order; the root itself is not tested.
     */
    static <T> java.util.List<T> components(java.awt.Container root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (java.awt.Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof java.awt.Container) {
                found.addAll(components((java.awt.Container) c, type));
            }
        }
        return found;
    }
}
