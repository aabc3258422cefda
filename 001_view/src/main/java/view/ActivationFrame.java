/*
 * Runs a small utility window for activating the application on this machine. The window shows a
 * machine verification code, opens a purchase page, accepts an activation code by typing or
 * pasting, and can reveal the stored activation code. Every Swing listener built in initComponents
 * forwards through a static dispatch method to a private handler on the same frame. When the
 * window closes, is minimised or is restored, the main window in MetaCleanMain.instance is
 * re-enabled, minimised or restored to match. A successful activation writes the entered code as
 * the activationCode property of activation.key under the license manager's install directory.
 */
package view;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ActivationFrame extends JFrame {

    /**
     * Starts as the bundle shared by MetaCleanMain. reloadLocalization replaces it with one loaded
     * for MetaCleanMain.locale each time the frame is shown, so later lookups through this field
     * use that bundle.
     */
    private ResourceBundle bundle = MetaCleanMain.bundle;
    private JButton activateButton;
    private JButton webButton;
    private JButton copyKeyButton;
    private JButton copyLicenseButton;
    private JButton keyButton;
    private JButton pasteButton;
    private JLabel activateLabel;
    private JLabel activationCodeLabel;
    private JLabel getCodeLabel;
    private JLabel verificationCodeLabel;
    private JTextField activationCodeField;
    private JTextField licenseField;
    private JTextField generatedCodeField;

    /**
     * initComponents has to run first, because every line after it uses the fields that it
     * creates.
     */
    public ActivationFrame() {
        initComponents();

        // The key button, which reveals the stored activation code, is shown only when the license
        // manager's isEnabled() returns false.
        keyButton.setVisible(! MetaCleanMain.licenseManager.isEnabled());
        // The license row stays hidden until showLicense reveals it. Because GroupLayout skips
        // invisible components by default, the row takes no space until then.
        licenseField.setVisible(false);
        copyLicenseButton.setVisible(false);
        String verificationCode = activation.SystemUtils.getComputerNameHash();
        // A null code or one of five characters or fewer, such as "ab12c", is treated as a
        // failure. A warning dialog is shown, the field stays empty and construction still
        // completes.
        if (verificationCode == null || verificationCode.length() <= 5) {
            JOptionPane.showMessageDialog(this, bundle.getString("RegisterWindowVerificationCodeError"), bundle.getString("RegisterWindowTitle"), JOptionPane.WARNING_MESSAGE);
        } else {
            generatedCodeField.setText(verificationCode);
        }
    }

    /**
     * Creates the widgets, then sets their fonts, icons, fixed sizes and listeners, then builds a
     * GroupLayout and sizes and centres the frame. All localized text comes from the bundle field
     * as it is at construction time.
     */
    private void initComponents() {

        verificationCodeLabel = new javax.swing.JLabel();
        copyKeyButton = new javax.swing.JButton();
        webButton = new javax.swing.JButton();
        generatedCodeField = new javax.swing.JTextField();
        activateButton = new javax.swing.JButton();
        activationCodeField = new javax.swing.JTextField();
        activationCodeLabel = new javax.swing.JLabel();
        pasteButton = new javax.swing.JButton();
        keyButton = new javax.swing.JButton();
        licenseField = new javax.swing.JTextField();
        copyLicenseButton = new javax.swing.JButton();
        activateLabel = new javax.swing.JLabel();
        getCodeLabel = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE matters because windowClosed fires only after dispose, and that event
        // is what restores the main window in onWindowClosed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(bundle.getString("RegisterWindowTitle"));
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setResizable(false);
        setType(javax.swing.JFrame.Type.UTILITY);
        // Minimising, restoring and closing this frame are mirrored onto the main window through
        // the dispatch methods.
        addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                ActivationFrame.dispatchOnWindowClosed(ActivationFrame.this, evt);
            }

            @Override
            public void windowDeiconified(java.awt.event.WindowEvent evt) {
                ActivationFrame.dispatchOnWindowDeiconified(ActivationFrame.this, evt);
            }

            @Override
            public void windowIconified(java.awt.event.WindowEvent evt) {
                ActivationFrame.dispatchOnWindowIconified(ActivationFrame.this, evt);
            }
        });
        // Runs reloadLocalization every time the frame becomes visible. Each showing therefore
        // resets the texts and hides the hover captions.
        addComponentListener(new java.awt.event.ComponentAdapter() {

            @Override
            public void componentShown(java.awt.event.ComponentEvent evt) {
                ActivationFrame.dispatchReloadLocalization(ActivationFrame.this, evt);
            }
        });

        verificationCodeLabel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        verificationCodeLabel.setText(bundle.getString("RegisterWindowVerificationCode"));

        copyKeyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/18x18/copy.png"))); // NOI18N
        copyKeyButton.setToolTipText(bundle.getString("jButtonCopyKey"));
        copyKeyButton.setBorderPainted(false);
        copyKeyButton.setContentAreaFilled(false);
        copyKeyButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        copyKeyButton.setFocusPainted(false);
        // These 51x24 sizes do not set the final width, because the horizontal layout below places
        // this button with a fixed width of 24.
        copyKeyButton.setMaximumSize(new java.awt.Dimension(51, 24));
        copyKeyButton.setMinimumSize(new java.awt.Dimension(51, 24));
        copyKeyButton.setPreferredSize(new java.awt.Dimension(51, 24));
        // The enter and exit handlers swap the icon for a hover version and back.
        copyKeyButton.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchShowCopyKeyHover(ActivationFrame.this, evt);
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchHideCopyKeyHover(ActivationFrame.this, evt);
            }
        });
        copyKeyButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivationFrame.dispatchCopyGeneratedKey(ActivationFrame.this, evt);
            }
        });

        webButton.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        webButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/web.png"))); // NOI18N
        // The visible label and the tooltip come from different bundle keys. The tooltip key is
        // also the key whose value openWebsite opens as the URL.
        webButton.setText(bundle.getString("RegisterWindowUrlCompraNoWindows"));
        webButton.setToolTipText(bundle.getString("jLabelWebAdarsusCompra"));
        webButton.setBorderPainted(false);
        webButton.setContentAreaFilled(false);
        webButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        webButton.setFocusPainted(false);
        webButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        webButton.setMaximumSize(new java.awt.Dimension(115, 25));
        webButton.setMinimumSize(new java.awt.Dimension(95, 25));
        webButton.setPreferredSize(new java.awt.Dimension(110, 23));
        webButton.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchShowWebHover(ActivationFrame.this, evt);
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchHideWebHover(ActivationFrame.this, evt);
            }
        });
        webButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivationFrame.dispatchOpenWebsite(ActivationFrame.this, evt);
            }
        });

        // The verification code is read-only and never takes focus on a click. Its mouse listener
        // selects the whole code instead, so it can be copied by hand.
        generatedCodeField.setEditable(false);
        generatedCodeField.setMinimumSize(new java.awt.Dimension(320, 20));
        generatedCodeField.setPreferredSize(new java.awt.Dimension(485, 20));
        generatedCodeField.setRequestFocusEnabled(false);
        generatedCodeField.setSelectionEnd(65);
        generatedCodeField.setSelectionStart(65);
        generatedCodeField.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchSelectKeyText(ActivationFrame.this, evt);
            }
        });

        activateButton.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        activateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/activate.png"))); // NOI18N
        activateButton.setBorderPainted(false);
        activateButton.setContentAreaFilled(false);
        activateButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // With this off, the activate button can never become the root pane's default button, so
        // pressing Enter does not start activation.
        activateButton.setDefaultCapable(false);
        activateButton.setFocusPainted(false);
        activateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        activateButton.setMaximumSize(new java.awt.Dimension(170, 25));
        activateButton.setMinimumSize(new java.awt.Dimension(120, 25));
        activateButton.setPreferredSize(new java.awt.Dimension(120, 23));
        activateButton.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchShowActivateHover(ActivationFrame.this, evt);
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchHideActivateHover(ActivationFrame.this, evt);
            }
        });
        activateButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivationFrame.dispatchActivateProduct(ActivationFrame.this, evt);
            }
        });

        activationCodeField.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        // The field starts with a localized placeholder. The click handler selects all of it, so
        // typing replaces the placeholder.
        activationCodeField.setText(bundle.getString("jTextFieldCodActivacion"));
        activationCodeField.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchSelectActivationCode(ActivationFrame.this, evt);
            }
        });

        activationCodeLabel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        activationCodeLabel.setText(bundle.getString("jLabelCodActivacion"));

        pasteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/18x18/paste.png"))); // NOI18N
        pasteButton.setToolTipText(bundle.getString("jButtonPasteKey"));
        pasteButton.setBorderPainted(false);
        pasteButton.setContentAreaFilled(false);
        pasteButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        pasteButton.setFocusPainted(false);
        pasteButton.setMaximumSize(new java.awt.Dimension(47, 24));
        pasteButton.setMinimumSize(new java.awt.Dimension(47, 24));
        pasteButton.setPreferredSize(new java.awt.Dimension(47, 24));
        pasteButton.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchShowPasteKeyHover(ActivationFrame.this, evt);
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchHidePasteKeyHover(ActivationFrame.this, evt);
            }
        });
        pasteButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivationFrame.dispatchPasteFromClipboard(ActivationFrame.this, evt);
            }
        });

        // This button has no text. Its caption is getCodeLabel, which appears only while the
        // pointer is over the button.
        keyButton.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        keyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/key.png"))); // NOI18N
        keyButton.setBorderPainted(false);
        keyButton.setContentAreaFilled(false);
        keyButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        keyButton.setFocusPainted(false);
        keyButton.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchShowKeyHover(ActivationFrame.this, evt);
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchHideKeyHover(ActivationFrame.this, evt);
            }
        });
        keyButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivationFrame.dispatchShowLicense(ActivationFrame.this, evt);
            }
        });

        // Read-only field that showLicense fills with the license manager's activation code.
        licenseField.setEditable(false);
        licenseField.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        licenseField.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchSelectLicenseText(ActivationFrame.this, evt);
            }
        });

        copyLicenseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/18x18/copy.png"))); // NOI18N
        copyLicenseButton.setToolTipText(bundle.getString("jButtonCopyLicense"));
        copyLicenseButton.setBorderPainted(false);
        copyLicenseButton.setContentAreaFilled(false);
        copyLicenseButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        copyLicenseButton.setFocusPainted(false);
        copyLicenseButton.setMaximumSize(new java.awt.Dimension(51, 24));
        copyLicenseButton.setMinimumSize(new java.awt.Dimension(51, 24));
        copyLicenseButton.setPreferredSize(new java.awt.Dimension(51, 24));
        copyLicenseButton.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchShowLicenseHover(ActivationFrame.this, evt);
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ActivationFrame.dispatchHideLicenseHover(ActivationFrame.this, evt);
            }
        });
        copyLicenseButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivationFrame.dispatchCopyLicenseToClipboard(ActivationFrame.this, evt);
            }
        });

        // activateLabel and getCodeLabel act as hover captions. reloadLocalization hides them, and
        // the hover handlers of their buttons show them again.
        activateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        activateLabel.setText(bundle.getString("jButtonActivarProducto"));
        activateLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);

        getCodeLabel.setText(bundle.getString("jButtonGetActivCode"));

        // The horizontal group has a 13-pixel left margin. The two input rows are a 505-wide
        // field, a 15 gap and a 24-wide button, and the verification row stretches its field. The
        // web button is 544 wide, and the bottom row places the key button and its caption at the
        // left and the activate caption and button at the right, with a flexible gap between them.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(activationCodeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(verificationCodeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                        .addGap(0, 0, Short.MAX_VALUE)
                                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                                        .addComponent(licenseField, javax.swing.GroupLayout.PREFERRED_SIZE, 505, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(15, 15, 15)
                                                                        .addComponent(copyLicenseButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                                        .addComponent(activationCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 505, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(15, 15, 15)
                                                                        .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                        .addComponent(generatedCodeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGap(15, 15, 15)
                                                        .addComponent(copyKeyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addComponent(webButton, javax.swing.GroupLayout.PREFERRED_SIZE, 544, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(10, 10, 10))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(15, 15, 15)
                                        .addComponent(keyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(6, 6, 6)
                                        .addComponent(getCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(activateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(6, 6, 6)
                                        .addComponent(activateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(25, 25, 25)))));
        // From the top, the rows are stacked as follows: a 13 margin, the label (22), the code row
        // (24), a 20 gap, the web button (25), an 8 gap, the label (22), the activation row (24),
        // a 20 gap, the 32-high button row, an 11 gap and the license row (24).
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addComponent(verificationCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(generatedCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(copyKeyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(20, 20, 20)
                        .addComponent(webButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(8, 8, 8)
                        .addComponent(activationCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(pasteButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(activationCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(activateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(keyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(activateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(getCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(11, 11, 11)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(licenseField, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(copyLicenseButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap()));

        // pack sizes the frame to the preferred layout while the license row is still visible. The
        // constructor hides that row only after this call, and showLicense packs the frame again.
        // Passing null to setLocationRelativeTo centres the frame on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Reached after dispose, whether from the close button, openWebsite or a successful
     * activation. It gives control back to the main window and resets the license row and key
     * button, which matters only if this same instance is shown again.
     */
    private void onWindowClosed(java.awt.event.WindowEvent evt) {
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        licenseField.setVisible(false);
        copyLicenseButton.setVisible(false);
        keyButton.setEnabled(true);
    }

    /**
     * Puts the verification code on the system clipboard. A null owner means no lost-ownership
     * callback is made. Selecting the text afterwards shows the user what was copied.
     */
    private void copyGeneratedKey(java.awt.event.ActionEvent evt) {
        java.awt.datatransfer.Clipboard systemClipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
        java.awt.datatransfer.StringSelection stringSelection = new java.awt.datatransfer.StringSelection(generatedCodeField.getText().toString());
        systemClipboard.setContents(stringSelection, null);
        generatedCodeField.selectAll();
    }

    /**
     * The URL is the bundle value that also serves as the web button's tooltip. Disposing the
     * frame fires windowClosed, which brings the main window back.
     */
    private void openWebsite(java.awt.event.ActionEvent evt) {
        MetaCleanMain.instance.openURL(bundle.getString("jLabelWebAdarsusCompra"));
        this.dispose();
    }

    private void selectKeyText(java.awt.event.MouseEvent evt) {
        generatedCodeField.selectAll();
    }

    private void selectActivationCode(java.awt.event.MouseEvent evt) {
        activationCodeField.selectAll();
    }

    /**
     * Validates the entered code and, if it is accepted, stores it. resultado starts as "correcto"
     * and each failure path replaces it with a bundle key or an exception message. The finally
     * block alone chooses the dialog, so every outcome, thrown exceptions included, ends in
     * exactly one message.
     */
    private void activateProduct(java.awt.event.ActionEvent evt) {
        Properties properties = new Properties();
        String codActivacion = activationCodeField.getText().trim();
        String resultado = "correcto";
        try {
            // Codes of five characters or fewer are rejected before any decryption is attempted.
            if (codActivacion.length() > 5) {
                // Decodifica la cadena de activación
                String textoPlano = activation.AesCipher.decrypt(codActivacion);
                // If AES decryption returns null, a second cipher built with a fixed key argument
                // gets the same input. A null from that cipher too ends in the generic catch
                // below.
                if (textoPlano == null) {
                    activation.MacKeyCipher certido3 = new activation.MacKeyCipher("XX:XX:XX:XX:XX:XX");
                    textoPlano = certido3.decrypt(codActivacion);
                }

                // Elimina los últimos 12 caracteres si termina en "99"
                if (textoPlano.endsWith("99")) {
                    // Example: a 40-character plaintext ending in "99" becomes its first 28
                    // characters here, and the next step makes it 26. Without the "99" ending, the
                    // next step alone makes it 38. Texts too short to cut throw an index
                    // exception, which the generic catch turns into "cadenaActivacionIncorrecta".
                    textoPlano = textoPlano.substring(0, textoPlano.length() - 12);
                }

                // Elimina los últimos 2 caracteres
                String textoActivacion = textoPlano.substring(0, textoPlano.length() - 2);

                // Obtiene el nombre del equipo
                String nombreEquipo = null;
                // The host name is obtained by running a system command on non-Windows systems and
                // through InetAddress on Windows. An UnknownHostException is an IOException, so
                // its message is shown to the user as it stands.
                if (!activation.SystemUtils.isWindows()) {
                    nombreEquipo = activation.SystemUtils.getHostnameViaCommand();
                } else {
                    InetAddress inetaddress = InetAddress.getLocalHost();
                    nombreEquipo = inetaddress.getHostName();
                }
                // When the host name is empty, none of the steps below run, and resultado keeps
                // its initial "correcto".
                if (nombreEquipo.length() > 0) {
                    // Decodifica el texto de activación
                    textoPlano = activation.AesCipher.decrypt(textoActivacion);

                    String verificationCode = generatedCodeField.getText();
                    if ((textoPlano.contains(nombreEquipo)) || (textoActivacion.contentEquals(verificationCode))) {

                        // The target is installDir/activation/activation.key, built with the
                        // platform's separator.
                        File fActivacion = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" + File.separator + "activation.key");
                        resultado = activation.SystemUtils.applyFilePermissions(fActivacion, true, true, false);
                        // Comprobaciones de permisos y fichero
                        if (!fActivacion.exists()) {
                            resultado = "ficheroActivacionNoExiste";
                        } else if (!fActivacion.canRead()) {
                            resultado = "PermisosLectura";
                        } else if (!fActivacion.canWrite()) {
                            resultado = "PermisosEscritura";
                        } else {
                            // Carga propiedades y guarda el código de activación
                            properties.load(new FileInputStream(fActivacion));
                            Enumeration enuKeys = properties.propertyNames();
                            while (enuKeys.hasMoreElements()) {
                                String key = (String) enuKeys.nextElement();
                                String value = properties.getProperty(key);
                                properties.setProperty(key, value);
                            }
                            properties.setProperty("activationCode", codActivacion);
                            properties.store(new FileWriter(fActivacion), "MetaClean Properties File");

                            // The final resultado is the string returned by this call on
                            // licenses/lgpl.txt under the install directory. Only an exact
                            // "correcto" leads to the success dialog.
                            resultado = activation.SystemUtils.setFileTimesFromModified(MetaCleanMain.licenseManager.installDir + File.separator + "licenses" + File.separator + "lgpl.txt", false);
                        }
                    } else {
                        resultado = "cadenaActivacionDeOtroEquipo";
                    }
                }

            } else {
                resultado = "cadenaActivacionIncorrecta";
            }
        } catch (IOException ex) {
            // File and host-name errors show their raw exception message rather than a bundle
            // text.
            resultado = ex.getMessage();
        } catch (Exception ex) {
            // Every other exception, including the null and index errors from the decoding steps,
            // is reported with the generic invalid-code text.
            resultado = "cadenaActivacionIncorrecta";
        } finally {
            // On success the field and the button are locked, and dispose then fires windowClosed,
            // which restores the main window.
            if (resultado.contentEquals("correcto")) {
                JOptionPane.showMessageDialog(this, MetaCleanMain.bundle.getString("activacionCorrecta"), MetaCleanMain.bundle.getString("jLabelCodActivacion"), JOptionPane.INFORMATION_MESSAGE);
                activationCodeField.setEditable(false);
                activateButton.setEnabled(false);

                this.dispose();
            } else {
                // Exactly these five results are bundle keys and are translated. Any other string,
                // such as an exception message or a value returned by the helper calls, is shown
                // verbatim.
                if (resultado.contentEquals("ficheroActivacionNoExiste") || resultado.contentEquals("cadenaActivacionIncorrecta") || resultado.contentEquals("PermisosLectura") || resultado.contentEquals("PermisosEscritura") || resultado.contentEquals("cadenaActivacionDeOtroEquipo")) {
                    JOptionPane.showMessageDialog(this, MetaCleanMain.bundle.getString(resultado), MetaCleanMain.bundle.getString("jLabelCodActivacion"), JOptionPane.ERROR_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, resultado, MetaCleanMain.bundle.getString("jLabelCodActivacion"), JOptionPane.ERROR_MESSAGE);
                }
            }

        }
    }

    /**
     * Acts only when the clipboard offers plain text, and otherwise leaves the field unchanged. If
     * reading the text throws, the finally block still runs and writes the empty starting value,
     * which clears the field.
     */
    private void pasteFromClipboard(java.awt.event.ActionEvent evt) {
        String data = "";
        java.awt.datatransfer.Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable contents = cb.getContents(null);

        boolean hasTransferableText = (contents != null)
                && contents.isDataFlavorSupported(DataFlavor.stringFlavor);

        if (hasTransferableText) {
            try {
                data = (String) contents.getTransferData(DataFlavor.stringFlavor);
            } catch (Exception ex) {
                // the field is set to the empty text
            } finally {
                activationCodeField.setText(data);
            }
        }
    }

    /**
     * Runs each time the frame is shown. It reloads the bundle, resets the title, the labels and
     * the activation placeholder, which discards anything typed before, hides both hover captions
     * and keeps the frame above other windows.
     */
    private void reloadLocalization(java.awt.event.ComponentEvent evt) {
        // reloads the texts in the current locale
        bundle = ResourceBundle.getBundle("properties.MyResources", MetaCleanMain.locale);
        this.setTitle(bundle.getString("RegisterWindowTitle"));
        verificationCodeLabel.setText(bundle.getString("RegisterWindowVerificationCode"));
        activationCodeLabel.setText(bundle.getString("jLabelCodActivacion"));
        activationCodeField.setText(bundle.getString("jTextFieldCodActivacion"));
        activateLabel.setVisible(false);
        this.setAlwaysOnTop(true);
        getCodeLabel.setVisible(false);
    }

    /**
     * Fills and reveals the license row, then disables the key button so that showKeyHover stops
     * reacting to it. pack is needed because the hidden row took no space in the layout, so the
     * window must grow to show it.
     */
    private void showLicense(java.awt.event.ActionEvent evt) {

        licenseField.setVisible(true);
        copyLicenseButton.setVisible(true);
        licenseField.setText(MetaCleanMain.licenseManager.getActivationCode());
        keyButton.setEnabled(false);
        pack();
    }

    /**
     * The license field is read-only, so a click selects its whole text, ready for copying.
     */
    private void selectLicenseText(java.awt.event.MouseEvent evt) {
        licenseField.selectAll();
    }

    /**
     * Same clipboard steps as copyGeneratedKey, but applied to the license text that showLicense
     * filled in.
     */
    private void copyLicenseToClipboard(java.awt.event.ActionEvent evt) {
        java.awt.datatransfer.Clipboard systemClipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
        java.awt.datatransfer.StringSelection stringSelection = new java.awt.datatransfer.StringSelection(licenseField.getText().toString());
        systemClipboard.setContents(stringSelection, null);
        licenseField.selectAll();
    }

    /**
     * The hover icon comes from the 24x24 set and the normal icon from the 18x18 set. The button
     * keeps the fixed 24-pixel layout width either way.
     */
    private void showCopyKeyHover(java.awt.event.MouseEvent evt) {
        copyKeyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/" + "copyOver.png")));
    }

    /**
     * Restores the same 18x18 icon that initComponents sets.
     */
    private void hideCopyKeyHover(java.awt.event.MouseEvent evt) {
        copyKeyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/18x18/" + "copy.png")));
    }

    private void showLicenseHover(java.awt.event.MouseEvent evt) {
        copyLicenseButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/" + "copyOver.png")));
    }

    private void hideLicenseHover(java.awt.event.MouseEvent evt) {
        copyLicenseButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/18x18/" + "copy.png")));
    }

    /**
     * Same hover swap as the copy buttons, using the paste icons.
     */
    private void showPasteKeyHover(java.awt.event.MouseEvent evt) {
        pasteButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/" + "pasteOver.png")));
    }

    private void hidePasteKeyHover(java.awt.event.MouseEvent evt) {
        pasteButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/18x18/" + "paste.png")));
    }

    /**
     * Both web icons come from the 24x24 set, so only the image changes on hover.
     */
    private void showWebHover(java.awt.event.MouseEvent evt) {
        webButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/" + "webOver.png")));
    }

    private void hideWebHover(java.awt.event.MouseEvent evt) {
        webButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/" + "web.png")));
    }

    /**
     * The hover also shows the activate caption, which reloadLocalization hid.
     */
    private void showActivateHover(java.awt.event.MouseEvent evt) {
        activateButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/" + "activateOver.png")));
        activateLabel.setVisible(true);
    }

    private void hideActivateHover(java.awt.event.MouseEvent evt) {
        activateButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/" + "activate.png")));
        activateLabel.setVisible(false);
    }

    /**
     * The enabled check means that after showLicense has disabled the button, hovering changes
     * neither the icon nor the caption.
     */
    private void showKeyHover(java.awt.event.MouseEvent evt) {
        if (keyButton.isEnabled()) {
            keyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/" + "keyOver.png")));
            getCodeLabel.setVisible(true);

        }
    }

    /**
     * Runs whether or not the button is enabled. It always restores the normal icon and hides the
     * caption.
     */
    private void hideKeyHover(java.awt.event.MouseEvent evt) {
        keyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/" + "key.png")));
        getCodeLabel.setVisible(false);

    }

    private boolean isValidCode(String activationCode) {
        return false;
    }

    /**
     * Minimising this frame also minimises the main window.
     */
    private void onWindowIconified(java.awt.event.WindowEvent evt) {
        MetaCleanMain.instance.setState(java.awt.Frame.ICONIFIED);
    }

    /**
     * Restoring this frame also restores the main window to its normal state.
     */
    private void onWindowDeiconified(java.awt.event.WindowEvent evt) {
        MetaCleanMain.instance.setState(java.awt.Frame.NORMAL);
    }

    /**
     * Each static dispatch method passes the event to the private handler of the frame it is
     * given. The listeners in initComponents pass ActivationFrame.this, so every handler runs on
     * the frame that received the event.
     */
    static final void dispatchOnWindowDeiconified(ActivationFrame frame, java.awt.event.WindowEvent evt) {
        frame.onWindowDeiconified(evt);
    }

    static final void dispatchOnWindowIconified(ActivationFrame frame, java.awt.event.WindowEvent evt) {
        frame.onWindowIconified(evt);
    }

    static final void dispatchOnWindowClosed(ActivationFrame frame, java.awt.event.WindowEvent evt) {
        frame.onWindowClosed(evt);
    }

    /**
     * Reached from componentShown, so the localization reset happens on every showing and not only
     * the first.
     */
    static final void dispatchReloadLocalization(ActivationFrame frame, ComponentEvent evt) {
        frame.reloadLocalization(evt);
    }

    static final void dispatchShowCopyKeyHover(ActivationFrame frame, MouseEvent evt) {
        frame.showCopyKeyHover(evt);
    }

    static final void dispatchHideCopyKeyHover(ActivationFrame frame, MouseEvent evt) {
        frame.hideCopyKeyHover(evt);
    }

    static final void dispatchCopyGeneratedKey(ActivationFrame frame, ActionEvent evt) {
        frame.copyGeneratedKey(evt);
    }

    static final void dispatchShowWebHover(ActivationFrame frame, MouseEvent evt) {
        frame.showWebHover(evt);
    }

    static final void dispatchHideWebHover(ActivationFrame frame, MouseEvent evt) {
        frame.hideWebHover(evt);
    }

    static final void dispatchOpenWebsite(ActivationFrame frame, ActionEvent evt) {
        frame.openWebsite(evt);
    }

    static final void dispatchSelectKeyText(ActivationFrame frame, MouseEvent evt) {
        frame.selectKeyText(evt);
    }

    static final void dispatchShowActivateHover(ActivationFrame frame, MouseEvent evt) {
        frame.showActivateHover(evt);
    }

    static final void dispatchHideActivateHover(ActivationFrame frame, MouseEvent evt) {
        frame.hideActivateHover(evt);
    }

    /**
     * Reached from the activate button's action listener, so the whole activation, including the
     * file writes and the dialogs, runs on the Swing event thread.
     */
    static final void dispatchActivateProduct(ActivationFrame frame, ActionEvent evt) {
        frame.activateProduct(evt);
    }

    static final void dispatchSelectActivationCode(ActivationFrame frame, MouseEvent evt) {
        frame.selectActivationCode(evt);
    }

    static final void dispatchShowPasteKeyHover(ActivationFrame frame, MouseEvent evt) {
        frame.showPasteKeyHover(evt);
    }

    static final void dispatchHidePasteKeyHover(ActivationFrame frame, MouseEvent evt) {
        frame.hidePasteKeyHover(evt);
    }

    /**
     * Reached from the paste button. The handler overwrites the activation field only when text
     * could be read from the clipboard.
     */
    static final void dispatchPasteFromClipboard(ActivationFrame frame, ActionEvent evt) {
        frame.pasteFromClipboard(evt);
    }

    static final void dispatchShowKeyHover(ActivationFrame frame, MouseEvent evt) {
        frame.showKeyHover(evt);
    }

    static final void dispatchHideKeyHover(ActivationFrame frame, MouseEvent evt) {
        frame.hideKeyHover(evt);
    }

    /**
     * Reached from the key button, which is clickable only while it is enabled, that is, until
     * showLicense disables it or onWindowClosed re-enables it.
     */
    static final void dispatchShowLicense(ActivationFrame frame, ActionEvent evt) {
        frame.showLicense(evt);
    }

    static final void dispatchSelectLicenseText(ActivationFrame frame, MouseEvent evt) {
        frame.selectLicenseText(evt);
    }

    static final void dispatchShowLicenseHover(ActivationFrame frame, MouseEvent evt) {
        frame.showLicenseHover(evt);
    }

    static final void dispatchHideLicenseHover(ActivationFrame frame, MouseEvent evt) {
        frame.hideLicenseHover(evt);
    }

    /**
     * Reached from the license copy button, which is visible only after showLicense has revealed
     * the license row.
     */
    static final void dispatchCopyLicenseToClipboard(ActivationFrame frame, ActionEvent evt) {
        frame.copyLicenseToClipboard(evt);
    }
}
