/*
 * Starts program 2 with an empty argument array and finds the showing ActivationWindow. It types a
 * wrong activation code and checks that it is refused with a message, while activation.key and the
 * trial state stay unchanged.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import activation.ActivationManager;
import activation.SystemUtils;

/** Program 2 started with no argument: its activation window. */
class ActivationWindowTest {

    @Test
    void showsTheVerificationCodeAndRefusesAWrongCode() throws Exception {
        MetaCleanContextMenu.main(new String[0]);
        ActivationWindow window = null;
        // There is no wait here: the window must already be showing when main returns. If more
        // than one is showing, the last one found is kept.
        for (Window w : Window.getWindows())
            if (w instanceof ActivationWindow && w.isShowing())
                window = (ActivationWindow) w;
        assertNotNull(window);
        File key = new File(MetaCleanContextMenu.licenseActivator.installPath, "activation" + File.separator + "activation.key");
        // The file is read before the attempt, so it can be compared as text afterwards.
        String settings = Files.readString(key.toPath());

        JTextField code = null;
        JTextField activation = null;
        // The code is typed into the editable field; among the read-only fields, the last visible
        // one is taken as the verification code.
        for (JTextField f : Files2.all(window.getContentPane(), JTextField.class)) {
            if (f.isEditable())
                activation = f;
            else if (f.isVisible())
                code = f;
        }
        assertEquals(SystemUtils.getComputerNameHash(), code.getText(), "the verification code is shown");

        JButton activate = null;
        for (JButton b : Files2.all(window.getContentPane(), JButton.class))
            if (b.getIcon() instanceof ImageIcon && ((ImageIcon) b.getIcon()).getDescription().endsWith("/activate.png"))
                activate = b;
        final JTextField field = activation;
        EventQueue.invokeAndWait(() -> field.setText("not-a-licence-code"));
        // The click is queued with invokeLater, not invokeAndWait. If it opens a modal box,
        // invokeAndWait would not return until the box was answered, and answerMessage has to
        // answer it from this thread.
        EventQueue.invokeLater(activate::doClick);
        assertEquals(MetaCleanContextMenu.messages.getString("cadenaActivacionIncorrecta"), Files2.answerMessage());

        assertEquals(settings, Files.readString(key.toPath()), "nothing is written into activation.key");
        assertTrue(MetaCleanContextMenu.licenseActivator.isTrial(), "still a trial");
        assertTrue(new ActivationManager().isEnabled(), "still a trial on the next start");
    }
}
