/*
 * Starts the main window, opens ActivationFrame from the cart button and works it as a user would:
 * it reads the verification code shown, copies it, types a wrong activation code and closes the
 * window. Components are found by walking the content pane, and buttons by the file name at the
 * end of their icon description. The text of activation.key is read first and compared at the end.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import activation.SystemUtils;

class ActivationFrameTest {

    /**
     * Depth-first walk that adds every descendant of the given type to found, with nested ones
     * after their container, and returns that same list.
     */
    static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                all((Container) child, type, found);
            }
        }
        return found;
    }

    /**
     * Returns the first visible button whose ImageIcon description ends in "/" plus the given file
     * name, or null. Buttons without an ImageIcon are passed over.
     */
    static JButton button(Container c, String icon) {
        for (JButton b : all(c, JButton.class, new ArrayList<>())) {
            if (b.isVisible() && b.getIcon() instanceof ImageIcon && ((ImageIcon) b.getIcon()).getDescription().endsWith("/" + icon)) {
                return b;
            }
        }
        return null;
    }

    @Test
    void cartButtonShowsTheCodeCopiesItAndRefusesAWrongActivationCode() throws Exception {
        MetaCleanMain.main(new String[0]);
        MetaCleanMain main = MetaCleanMain.instance;
        File key = new File(MetaCleanMain.licenseManager.installDir, "activation" + File.separator + "activation.key");
        String settings = Files.readString(key.toPath());
        try {
            // A MOUSE_CLICKED event with a click count of one is dispatched straight to the button
            // on the event thread, so mouse listeners on it see a click.
            EventQueue.invokeAndWait(() -> main.cartButton.dispatchEvent(new MouseEvent(main.cartButton,
                    MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
            ActivationFrame frame = null;
            // Of the showing ActivationFrames in the window list, the last one is taken.
            for (Window w : Window.getWindows()) {
                if (w instanceof ActivationFrame && w.isShowing()) {
                    frame = (ActivationFrame) w;
                }
            }
            assertNotNull(frame, "the cart button opens the activation window");
            assertFalse(main.isEnabled());

            JTextField codeField = null;
            JTextField activationField = null;
            // The editable field takes the activation code; a visible read-only field shows the
            // verification code.
            for (JTextField f : all(frame.getContentPane(), JTextField.class, new ArrayList<>())) {
                if (f.isEditable()) {
                    activationField = f;
                } else if (f.isVisible()) {
                    codeField = f;
                }
            }
            assertEquals(SystemUtils.getComputerNameHash(), codeField.getText(), "the verification code is shown");

            JButton copy = button(frame.getContentPane(), "copy.png");
            EventQueue.invokeAndWait(copy::doClick);
            assertEquals(codeField.getText(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

            final JTextField field = activationField;
            final JButton activate = button(frame.getContentPane(), "activate.png");
            EventQueue.invokeAndWait(() -> field.setText("not-a-licence-code"));
            // invokeLater rather than invokeAndWait, because the refusal message holds the event
            // thread until it is answered, and the test thread answers it.
            EventQueue.invokeLater(activate::doClick);
            assertEquals(MetaCleanMain.bundle.getString("cadenaActivacionIncorrecta"), MetaCleanMainTest.answerMessage());

            assertEquals(settings, Files.readString(key.toPath()), "nothing is written into activation.key");
            assertTrue(MetaCleanMain.licenseManager.isEnabled(), "still a trial");
            assertTrue(new activation.ActivationManager().isEnabled(), "still a trial on the next start");

            final ActivationFrame shown = frame;
            EventQueue.invokeAndWait(shown::dispose);
            // An empty task queued after dispose runs only once the events posted before it are
            // handled, so the main window's state is read afterwards.
            EventQueue.invokeAndWait(() -> { });
            assertTrue(main.isEnabled(), "closing the activation window gives the main window back");
        } finally {
            // Disposed even when an assertion fails, so no window outlives the test.
            EventQueue.invokeAndWait(main::dispose);
        }
    }
}
