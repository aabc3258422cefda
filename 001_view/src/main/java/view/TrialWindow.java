/*
 * Shows a fixed-size utility window with a trial notice, a web button that opens a page and closes
 * the window, and a key field whose activation button renews the trial usage counter. The
 * constructor records which window opened it, and restoreOrigin later uses that name to show and
 * re-enable the right window. Listener classes registered in initComponents receive this window
 * and reach its private handlers only through the static access methods. On Linux the web button
 * is hidden and the URL label shows a different message.
 */
package view;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Ventana de aviso de descarga en versión Trial.
 *
 */
public class TrialWindow extends JFrame {

    /* Constructores y componentes de la ventana */
    private ResourceBundle bundle = MetaCleanMain.bundle;

    /**
     * Name of the opening window; restoreOrigin acts only on the exact values MetaCleanMain,
     * BatchProcessFrame, BatchProcessImageFrame and MetaExifTool, and any other name restores
     * nothing.
     */
    private String callerName;

    /**
     * Disabled after a successful renewal, so onActivate cannot be run again from this window.
     */
    private JButton activateButton;

    private JButton webButton;

    /**
     * Caption beside activateButton, visible only while the pointer is over that button and hidden
     * again on exit or by hideOnResize.
     */
    private JLabel activateLabel;

    private JLabel avisoLabel;

    private JLabel reNewLabel;

    private JLabel titleLabel;

    private JLabel urlLabel;

    private JPanel contentPanel;

    /**
     * Receives the encrypted key that onActivate trims and decrypts.
     */
    private JTextField keyField;

    /**
     * initComponents must run before the Linux check, because that check changes webButton and
     * urlLabel, which are only created there.
     */
    public TrialWindow(String button) {
        callerName = button;
        initComponents();

        if (activation.SystemUtils.isLinux()) {
            webButton.setVisible(false);

            urlLabel.setText(bundle.getString("msgTrialURLNoWindows"));
        }
    }

    /**
     * Every component is created first so the later setup and both GroupLayouts can refer to all
     * of them; the method ends by packing and centering the window.
     */
    private void initComponents() {
        contentPanel = new JPanel();

        avisoLabel = new JLabel();

        urlLabel = new JLabel();

        webButton = new JButton();

        reNewLabel = new JLabel();

        keyField = new JTextField();

        activateButton = new JButton();

        titleLabel = new JLabel();

        activateLabel = new JLabel();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        setTitle(bundle.getString("TrialWindowTitle"));

        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());

        setResizable(false);

        setType(Type.UTILITY);

        // Both listeners are given this window, which the static access methods need to reach its
        // private handlers.
        addComponentListener(new TrialComponentListener(this));

        addWindowListener(new TrialWindowListener(this));

        contentPanel.setMaximumSize(new Dimension(700, 32767));

        contentPanel.setPreferredSize(new Dimension(400, 237));

        // Font style 0 is Font.PLAIN, used the same way for every Arial font here.
        avisoLabel.setFont(new Font("Arial", 0, 12));

        avisoLabel.setText(bundle.getString("msgTrialAviso"));

        avisoLabel.setMaximumSize(new Dimension(400, 14));

        avisoLabel.setMinimumSize(new Dimension(100, 14));

        avisoLabel.setPreferredSize(new Dimension(400, 14));

        avisoLabel.setVerifyInputWhenFocusTarget(false);

        urlLabel.setFont(new Font("Arial", 0, 12));

        urlLabel.setText(bundle.getString("msgTrialURL"));

        webButton.setFont(new Font("Arial", 0, 12));

        webButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/web.png")));

        webButton.setText(bundle.getString("RegisterWindowUrlCompraButton"));

        webButton.setToolTipText(bundle.getString("msgTrialURLFeedBack"));

        webButton.setBorderPainted(false);

        webButton.setContentAreaFilled(false);

        // Cursor type 12 is Cursor.HAND_CURSOR; activateButton uses the same cursor.
        webButton.setCursor(new Cursor(12));

        webButton.setFocusPainted(false);

        webButton.setMaximumSize(new Dimension(115, 25));

        webButton.setMinimumSize(new Dimension(95, 25));

        webButton.setPreferredSize(new Dimension(110, 23));

        webButton.addMouseListener(new WebButtonMouseListener(this));

        webButton.addActionListener(new WebButtonActionListener(this));

        reNewLabel.setFont(new Font("Arial", 0, 12));

        reNewLabel.setText(bundle.getString("msgReNewTrial"));

        // Only the height of 23 takes effect: the horizontal layout below fixes keyField at 462
        // pixels wide.
        keyField.setPreferredSize(new Dimension(14, 23));

        activateButton.setFont(new Font("Arial", 0, 12));

        activateButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/activate.png")));

        activateButton.setBorderPainted(false);

        activateButton.setContentAreaFilled(false);

        activateButton.setCursor(new Cursor(12));

        activateButton.setFocusPainted(false);

        activateButton.setMaximumSize(new Dimension(170, 25));

        activateButton.setPreferredSize(new Dimension(120, 23));

        activateButton.addMouseListener(new ActivateButtonMouseListener(this));

        activateButton.addActionListener(new ActivateButtonActionListener(this));

        titleLabel.setFont(new Font("Arial", 0, 24));

        titleLabel.setHorizontalAlignment(0);

        titleLabel.setText(bundle.getString("msgTrialTitulo"));

        // 4 is SwingConstants.RIGHT for both the label's alignment and its text position; the
        // title's 0 above is SwingConstants.CENTER.
        activateLabel.setHorizontalAlignment(4);

        activateLabel.setText(bundle.getString("jButtonActivarProducto"));

        activateLabel.setHorizontalTextPosition(4);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);

        contentPanel.setLayout(contentPanelLayout);

        // In GroupLayout sizes, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
        // Short.MAX_VALUE, so (-2, 462, -2) fixes keyField at 462 pixels. Between a 15-pixel left
        // and 10-pixel right gap: keyField with activateLabel (70) and activateButton (32) pushed
        // to the right end; title, notice and renewal labels stretch to full width; urlLabel
        // stretches beside a 100-pixel webButton followed by a 145-pixel gap.
        contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(contentPanelLayout.createSequentialGroup().addGap(15, 15, 15).addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(contentPanelLayout.createSequentialGroup().addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(contentPanelLayout.createSequentialGroup().addComponent(keyField, -2, 462, -2).addGap(0, 0, 32767)).addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup().addGap(0, 0, 32767).addComponent(activateLabel, -2, 70, -2))).addPreferredGap(ComponentPlacement.RELATED).addComponent(activateButton, -2, 32, -2)).addComponent(titleLabel, Alignment.TRAILING, -1, 599, 32767).addComponent(avisoLabel, Alignment.TRAILING, -1, -1, 32767).addComponent(reNewLabel, -1, -1, 32767).addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup().addComponent(urlLabel, -1, -1, 32767).addPreferredGap(ComponentPlacement.RELATED).addComponent(webButton, -2, 100, -2).addGap(145, 145, 145))).addGap(10, 10, 10)));

        // Top to bottom: title 50 high, a 5-pixel gap, notice 24, a baseline-aligned row of
        // urlLabel (37) and webButton (25), renewal label 24, then keyField beside activateLabel
        // and activateButton, both 32 high, pushed down by a gap of at least 29 and ending 10
        // pixels above the bottom.
        contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup().addContainerGap().addComponent(titleLabel, -2, 50, -2).addGap(5, 5, 5).addComponent(avisoLabel, -2, 24, -2).addPreferredGap(ComponentPlacement.RELATED).addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(urlLabel, -2, 37, -2).addComponent(webButton, -2, 25, -2)).addPreferredGap(ComponentPlacement.RELATED).addComponent(reNewLabel, -2, 24, -2).addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING, false).addGroup(contentPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED).addComponent(keyField, -2, -1, -2)).addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED, 29, 32767).addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(activateLabel, -2, 32, -2).addComponent(activateButton, -2, 32, -2)).addGap(10, 10, 10))).addGap(0, 0, 0)));

        GroupLayout layout = new GroupLayout(getContentPane());

        getContentPane().setLayout(layout);

        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(contentPanel, -1, 624, 32767));

        // The panel can stretch horizontally from 624 pixels but keeps a fixed height of 239.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(contentPanel, -2, 239, -2));

        pack();

        // Centering on the screen must come after pack, since it uses the packed size.
        setLocationRelativeTo(null);
    }

    /**
     * Opens the address stored under the tooltip's bundle key through the main window, then
     * disposes of this window.
     */
    private void onWebClick(ActionEvent evt) {
        MetaCleanMain.instance.openURL(bundle.getString("msgTrialURLFeedBack"));

        dispose();
    }

    /**
     * Drops this window's always-on-top first so the restored window can come to the front; the
     * batch, image and editor windows are then also set always on top, while the main window is
     * only shown and enabled.
     */
    private void restoreOrigin(WindowEvent evt) {
        setAlwaysOnTop(false);

        if (callerName.contentEquals("MetaCleanMain")) {
            MetaCleanMain.instance.setEnabled(true);

            MetaCleanMain.instance.setVisible(true);
        } else if (callerName.contentEquals("BatchProcessFrame")) {
            MetaCleanMain.stateHolder.setVisible(true);

            MetaCleanMain.stateHolder.setEnabled(true);

            MetaCleanMain.stateHolder.setAlwaysOnTop(true);
        } else if (callerName.contentEquals("BatchProcessImageFrame")) {
            MetaCleanMain.batchImageFrame.setVisible(true);

            MetaCleanMain.batchImageFrame.setEnabled(true);

            MetaCleanMain.batchImageFrame.setAlwaysOnTop(true);
        } else if (callerName.contentEquals("MetaExifTool")) {
            MetaCleanMain.metadataEditorFrame.setVisible(true);

            MetaCleanMain.metadataEditorFrame.setEnabled(true);

            MetaCleanMain.metadataEditorFrame.setAlwaysOnTop(true);
        }
    }

    /**
     * The trimmed field text is decrypted and must equal 10000; comparing from the literal side
     * treats a null decrypt result as a mismatch. On a match, checkTempUsageCounter gets the same
     * number, and only the result correcto shows the information dialog (type 1) and disables the
     * button; any other result shows nothing. A mismatch shows a warning dialog (type 2).
     */
    private void onActivate(ActionEvent evt) {
        if ("10000".equals(activation.AesCipher.decrypt(keyField.getText().trim()))) {
            if (activation.SystemUtils.checkTempUsageCounter(10000, true).contentEquals("correcto")) {
                JOptionPane.showMessageDialog(this, bundle.getString("msgOkReNewTrial"), bundle.getString("TrialWindowTitle"), 1);

                activateButton.setEnabled(false);
            }
        } else {
            JOptionPane.showMessageDialog(this, bundle.getString("msgErrorReNewTrial"), bundle.getString("TrialWindowTitle"), 2);
        }
    }

    /**
     * Puts this window on top and hides the activation caption; it runs only through
     * accessHideOnResize.
     */
    private void hideOnResize(ComponentEvent evt) {
        setAlwaysOnTop(true);

        activateLabel.setVisible(false);
    }

    private void setWebOverIcon(MouseEvent evt) {
        webButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/webOver.png")));
    }

    private void setWebIcon(MouseEvent evt) {
        webButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/web.png")));
    }

    /**
     * The caption appears together with the highlighted icon and is hidden again by
     * onActivateExited.
     */
    private void onActivateEntered(MouseEvent evt) {
        activateButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/activateOver.png")));

        activateLabel.setVisible(true);
    }

    private void onActivateExited(MouseEvent evt) {
        activateButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/activate.png")));

        activateLabel.setVisible(false);
    }

    /**
     * State 1 is Frame.ICONIFIED: the main window is minimized.
     */
    private void minimizeMain(WindowEvent evt) {
        MetaCleanMain.instance.setState(1);
    }

    /**
     * State 0 is Frame.NORMAL, which brings the main window back from minimized.
     */
    private void restoreMain(WindowEvent evt) {
        MetaCleanMain.instance.setState(0);
    }

    /**
     * These static package-visible bridges let listener classes outside this class call the
     * private handlers; each forwards its event unchanged.
     */
    static final void accessHideOnResize(TrialWindow window, ComponentEvent evt) {
        window.hideOnResize(evt);
    }

    static final void accessRestoreOrigin(TrialWindow window, WindowEvent evt) {
        window.restoreOrigin(evt);
    }

    static final void accessRestoreMain(TrialWindow window, WindowEvent evt) {
        window.restoreMain(evt);
    }

    static final void accessMinimizeMain(TrialWindow window, WindowEvent evt) {
        window.minimizeMain(evt);
    }

    static final void accessSetWebOverIcon(TrialWindow window, MouseEvent evt) {
        window.setWebOverIcon(evt);
    }

    static final void accessSetWebIcon(TrialWindow window, MouseEvent evt) {
        window.setWebIcon(evt);
    }

    static final void accessOnWebClick(TrialWindow window, ActionEvent evt) {
        window.onWebClick(evt);
    }

    static final void accessOnActivateEntered(TrialWindow window, MouseEvent evt) {
        window.onActivateEntered(evt);
    }

    static final void accessOnActivateExited(TrialWindow window, MouseEvent evt) {
        window.onActivateExited(evt);
    }

    static final void accessOnActivate(TrialWindow window, ActionEvent evt) {
        window.onActivate(evt);
    }
}
