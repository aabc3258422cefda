package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class MetaCleanMainTest {

    /** Waits for a shown message dialog, returns its text and closes it. */
    static String answerMessage() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String text = String.valueOf(pane.getMessage());
                    EventQueue.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    return text;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void startsAsTrialWithAnEmptyFileList() throws Exception {
        MetaCleanMain.main(new String[0]);
        try {
            assertTrue(MetaCleanMain.instance.isShowing());
            assertEquals("MetaCleanMain", MetaCleanMain.instance.getName());
            assertTrue(MetaCleanMain.instance.tabbedPane.getTitleAt(0).endsWith("(0)"));
            assertFalse(MetaCleanMain.licenseManager.isActivationFailed());
            assertTrue(MetaCleanMain.licenseManager.isEnabled(), "no activation code: a trial");
        } finally {
            EventQueue.invokeAndWait(() -> MetaCleanMain.instance.dispose());
        }
    }

    @Test
    void withoutTheSettingsFileTheStartShowsTheError() throws Exception {
        File key = new File(new File(MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                "activation" + File.separator + "activation.key");
        File moved = new File(key.getPath() + ".away");
        assertTrue(key.renameTo(moved));
        try {
            Thread start = new Thread(() -> {
                try {
                    MetaCleanMain.main(new String[0]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            start.start();
            String message = answerMessage();
            start.join(10000);
            assertNotNull(message);
            assertTrue(message.contains("Error al cargar la clave del producto"), message);
            assertFalse(MetaCleanMain.instance.isDisplayable(), "the window closes");
        } finally {
            moved.renameTo(key);
        }
    }
}
