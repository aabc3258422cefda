package view;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Program 2's activation window, shown when it is started with no argument. It is program 1's
 * ActivationFrame: the verification code, the activation into activation/activation.key and the
 * licence display serve both programs, and ActivationFrame registers their handlers itself. What
 * differs is the window's own life: program 2 has no main window behind it, so closing this one
 * ends the program (ResultWindowAdapter takes the place of program 1's window listener). The
 * dispatch methods below are the names program 2's listener classes give the shared handlers.
 */
public class ActivationWindow extends ActivationFrame {

    public ActivationWindow() {
        // The superclass constructor has already run, so its window listeners are in place.
        // Removing all of them keeps program 1's closing from running beside ResultWindowAdapter.
        for (WindowListener listener : getWindowListeners()) {
            removeWindowListener(listener);
        }
        addWindowListener(new ResultWindowAdapter(this));
    }

    static final void dispatchWindowClosing(ActivationWindow window, WindowEvent e) {
        // Closing this window ends the run, as there is no main window to return to.
        MetaCleanContextMenu.cleanup();
    }

    // Program 1 iconifies and restores its main window with this one; program 2 has none.
    static final void dispatchWindowIconified(ActivationWindow window, WindowEvent e) {
    }

    static final void dispatchWindowOpened(ActivationWindow window, WindowEvent e) {
    }

    static final void dispatchComponentResized(ActivationWindow window, ComponentEvent e) {
        dispatchReloadLocalization(window, e);
    }

    /**
     * These handlers only forward under program 2's names; the work is done in ActivationFrame.
     */
    static final void dispatchCopyLicense(ActivationWindow window, ActionEvent e) {
        dispatchCopyLicenseToClipboard(window, e);
    }

    static final void dispatchSelectLicenseField(ActivationWindow window, MouseEvent e) {
        dispatchSelectLicenseText(window, e);
    }

    static final void dispatchSelectCodeField(ActivationWindow window, MouseEvent e) {
        dispatchSelectActivationCode(window, e);
    }

    static final void dispatchPasteEntered(ActivationWindow window, MouseEvent e) {
        dispatchShowPasteKeyHover(window, e);
    }

    static final void dispatchPasteExited(ActivationWindow window, MouseEvent e) {
        dispatchHidePasteKeyHover(window, e);
    }

    static final void dispatchKeyEntered(ActivationWindow window, MouseEvent e) {
        dispatchShowKeyHover(window, e);
    }

    static final void dispatchKeyExited(ActivationWindow window, MouseEvent e) {
        dispatchHideKeyHover(window, e);
    }

    static final void dispatchLicenseCopyEntered(ActivationWindow window, MouseEvent e) {
        dispatchShowLicenseHover(window, e);
    }

    static final void dispatchLicenseCopyExited(ActivationWindow window, MouseEvent e) {
        dispatchHideLicenseHover(window, e);
    }

    static final void dispatchCopyKeyEntered(ActivationWindow window, MouseEvent e) {
        dispatchShowCopyKeyHover(window, e);
    }

    static final void dispatchCopyKeyExited(ActivationWindow window, MouseEvent e) {
        dispatchHideCopyKeyHover(window, e);
    }

    static final void dispatchPurchaseEntered(ActivationWindow window, MouseEvent e) {
        dispatchShowWebHover(window, e);
    }

    static final void dispatchPurchaseExited(ActivationWindow window, MouseEvent e) {
        dispatchHideWebHover(window, e);
    }
}
