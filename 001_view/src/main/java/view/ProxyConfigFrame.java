/*
 * Builds a small utility window where the user edits a proxy server, port, user and password, then
 * tests and stores them. Each time the window is shown, loadSystemProxy fills server and port from
 * Java's ProxySelector with system proxies enabled. Test copies the form into
 * MetaCleanMain.licenseManager and runs a connectivity check, and Save starts disabled and is
 * enabled here only when that check succeeds. Save rewrites activation.key under
 * licenseManager.installDir with four proxy properties while keeping its other keys. Anonymous
 * listeners reach the private handlers through static invoke* methods, and closing the window
 * hands focus back to whichever MetaClean window is still visible.
 */
package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Ventana de configuracion del proxy de MetaClean. Detecta el proxy del sistema al mostrarse,
 * permite probar la conexion con los datos introducidos (servidor, puerto, usuario y contraseña)
 * y guardarlos en el fichero de activacion.
 * @see javax.swing.JFrame
 */
public class ProxyConfigFrame extends JFrame {
    /**
     * Read from MetaCleanMain when the instance is created, before the constructor body runs, so
     * MetaCleanMain.bundle must already be loaded or the first getString call in initComponents
     * fails; every label and dialog text in this window comes from it.
     */
    private ResourceBundle bundle = MetaCleanMain.bundle;
    
    /**
     * Constructor de la clase ProxyConfigFrame de MetaClean
      * extends JFrame.<br>
     */
    public ProxyConfigFrame() {
        // Only builds and lays out the components; the caller decides when to show the window, and
        // showing it is what triggers the system proxy lookup.
        initComponents();
    }

    /**
     * Creates every component, wires all listeners, lays them out with GroupLayout and packs the
     * window; the component fields stay null until this has run, so no handler may run earlier.
     */
    private void initComponents() {

        proxyPanel = new javax.swing.JPanel();
        urlField = new javax.swing.JTextField();
        portLabel = new javax.swing.JLabel();
        portField = new javax.swing.JTextField();
        userField = new javax.swing.JTextField();
        passwordField = new javax.swing.JTextField();
        urlLabel = new javax.swing.JLabel();
        userLabel = new javax.swing.JLabel();
        passwordLabel = new javax.swing.JLabel();
        testButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        backButton = new javax.swing.JButton();
        exitLabel = new javax.swing.JLabel();
        testLabel = new javax.swing.JLabel();
        saveLabel = new javax.swing.JLabel();

        // Disposing rather than hiding is what fires windowClosed, so both the close box and the
        // back button end up in reactivateMainWindow.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Proxy"); // NOI18N
        // The icon resource must be on the classpath, because new ImageIcon with a null URL throws
        // and would abort construction; the same holds for every button icon below.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setResizable(false);
        setType(java.awt.Window.Type.UTILITY);
        // Close returns control to another window; iconify and deiconify are mirrored onto
        // MetaCleanMain.batchImageFrame so both windows minimize and restore together.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                ProxyConfigFrame.invokeReactivateMainWindow(ProxyConfigFrame.this, evt);
            }
            public void windowDeiconified(java.awt.event.WindowEvent evt) {
                ProxyConfigFrame.invokeRestoreMainWindow(ProxyConfigFrame.this, evt);
            }
            public void windowIconified(java.awt.event.WindowEvent evt) {
                ProxyConfigFrame.invokeMinimizeMainWindow(ProxyConfigFrame.this, evt);
            }
        });
        // componentShown fires on every show, not only the first, so values typed earlier are
        // replaced by the system proxy each time the window reappears.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                ProxyConfigFrame.invokeLoadSystemProxy(ProxyConfigFrame.this, evt);
            }
        });

        proxyPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, bundle.getString("jPanelProxyConf"), javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
        proxyPanel.setFont(new Font("Arial", Font.PLAIN, 12));

        // Enter in the server field is routed to saveButtonAction rather than saveProxySettings,
        // so pressing it does not write the activation file.
        urlField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ProxyConfigFrame.invokeSaveButtonAction(ProxyConfigFrame.this, evt);
            }
        });

        portLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        portLabel.setText(bundle.getString("jLabelProxyPort"));

        // Same port the test and save handlers fall back to when the field is left blank, so the
        // form starts consistent with those defaults.
        portField.setText("80");
        portField.setToolTipText("");
        // Enter in the port field is handled by PortFieldActionListener, which receives this frame
        // so it can reach its state.
        portField.addActionListener(new PortFieldActionListener(this));

        urlLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12));
        urlLabel.setText(bundle.getString("jLabelProxyURL"));

        userLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        userLabel.setText(bundle.getString("jLabelProxyUser"));

        passwordLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        passwordLabel.setText(bundle.getString("jLabelProxyPasswd"));

        // Inner panel: server and port sit on the first row and user and password on the second,
        // each label stacked above its field, with field widths fixed by preferred sizes such as
        // 284 for the server and 54 for the port.
        javax.swing.GroupLayout proxyPanelLayout = new javax.swing.GroupLayout(proxyPanel);
        proxyPanel.setLayout(proxyPanelLayout);
        proxyPanelLayout.setHorizontalGroup(
            proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(proxyPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(proxyPanelLayout.createSequentialGroup()
                        .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(urlField, javax.swing.GroupLayout.PREFERRED_SIZE, 284, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(urlLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(portLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(portField, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(proxyPanelLayout.createSequentialGroup()
                        .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(userLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userField, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(passwordLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE))))
                 .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, each label row is followed by its field row; baseline alignment keeps paired
        // fields on the same line, with 10-pixel gaps at top, middle and bottom.
        proxyPanelLayout.setVerticalGroup(
            proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(proxyPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(portLabel)
                    .addComponent(urlLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(portField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(urlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userLabel)
                    .addComponent(passwordLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(proxyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );

        // Icon-only flat button; its caption lives in testLabel and appears only while the mouse
        // hovers, through the hover handlers below.
        testButton.setFont(new Font("Arial", Font.PLAIN, 12));
        testButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/test.png")));
        testButton.setBorderPainted(false);
        testButton.setContentAreaFilled(false);
        testButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        testButton.setFocusPainted(false);
        testButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        testButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ProxyConfigFrame.invokeHideTestHover(ProxyConfigFrame.this, evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ProxyConfigFrame.invokeShowTestHover(ProxyConfigFrame.this, evt);
            }
        });
        // Clicking runs applyAndTest, the only place in this class that can enable saveButton.
        testButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ProxyConfigFrame.invokeApplyAndTest(ProxyConfigFrame.this, evt);
            }
        });

        saveButton.setFont(new Font("Arial", Font.PLAIN, 12));
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/save.png"))); 
        saveButton.setBorderPainted(false);
        saveButton.setContentAreaFilled(false);
        saveButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Save starts disabled so nothing can be written until a connection test succeeds;
        // showSaveHover also checks this flag before showing its hover state.
        saveButton.setEnabled(false);
        saveButton.setFocusPainted(false);
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setMargin(new java.awt.Insets(2, 0, 0, 2));
        saveButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ProxyConfigFrame.invokeHideSaveHover(ProxyConfigFrame.this, evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ProxyConfigFrame.invokeShowSaveHover(ProxyConfigFrame.this, evt);
            }
        });
        // Clicking an enabled Save writes the form to the activation file through
        // saveProxySettings.
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ProxyConfigFrame.invokeSaveProxySettings(ProxyConfigFrame.this, evt);
            }
        });

        backButton.setFont(new Font("Arial", Font.PLAIN, 12));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/atras.png")));
        backButton.setBorder(null);
        backButton.setBorderPainted(false);
        backButton.setContentAreaFilled(false);
        backButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        backButton.setFocusPainted(false);
        backButton.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        backButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        backButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                ProxyConfigFrame.invokeHideBackHover(ProxyConfigFrame.this, evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                ProxyConfigFrame.invokeShowBackHover(ProxyConfigFrame.this, evt);
            }
        });
        // Back disposes the frame, which in turn fires windowClosed and reactivates the underlying
        // window.
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ProxyConfigFrame.invokeCloseWindow(ProxyConfigFrame.this, evt);
            }
        });

        // These captions are set here for sizing during pack, but loadSystemProxy blanks them on
        // show and the hover handlers put them back only while the pointer is over the matching
        // button.
        exitLabel.setText(bundle.getString("batchProcessBotonSalir"));
        exitLabel.setPreferredSize(new java.awt.Dimension(50, 24));

        testLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        testLabel.setText(bundle.getString("jButtonProxyTest"));
        testLabel.setPreferredSize(new java.awt.Dimension(40, 24));

        saveLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        saveLabel.setText(bundle.getString("jButtonProxySave"));

        // Outer layout: the proxy panel fills the top, and below it a row of back button and exit
        // caption on the left, then a stretchable gap pushing the test and save pairs to the right
        // edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(proxyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(backButton)
                        .addGap(4, 4, 4)
                        .addComponent(exitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(testLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(testButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(saveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                 .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(proxyPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(backButton)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(exitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(testLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(testButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );

        // Packing must come first because setLocationRelativeTo(null) centers the window on screen
        // using its final packed size.
        pack();
        setLocationRelativeTo(null);
    }

    private void saveButtonAction(ActionEvent evt) {
    }

    private void testButtonAction(ActionEvent evt) {
    }

    /**
     * Metodo que aplica la configuracion proxy del formulario y prueba la conexion de red a traves de ella.
     * Si la prueba tiene exito se habilita el boton de guardar.
     * @see javax.swing.JButton#addActionListener(ActionListener)
     * @param evt El evento de lanzamiento
     */
    private void applyAndTest(ActionEvent evt) {
        /* Asigno lo que tengo en los campos de texto a la configuracion en memoria */
        MetaCleanMain.licenseManager.setProxyHost(urlField.getText());
        /* Establezco por defecto el puerto 80 para las conexiones */
        if ((portField.getText() != null) && ( ! portField.getText().trim().isEmpty()) ) {
            // Port is trimmed and sent as text; a null or blank field falls back to "80", so "
            // 8080 " becomes "8080" and "" becomes "80".
            MetaCleanMain.licenseManager.setProxyPort(portField.getText().trim());
        } else {
            MetaCleanMain.licenseManager.setProxyPort("80");
        }
        /* Nos falta establecer el usuario y password deconexion */
        MetaCleanMain.licenseManager.setProxyUser(userField.getText().trim());
        // User and password are trimmed, so leading or trailing spaces typed by the user never
        // reach the license manager.
        MetaCleanMain.licenseManager.setProxyPassword(passwordField.getText().trim());
            
        // All four values are pushed to licenseManager before this check, so whatever the check
        // reads from it sees the form as typed; a failed check also disables Save again after an
        // earlier successful test.
        if ( ! activation.SystemUtils.hasInternetConnection() ) {
            JOptionPane.showMessageDialog(this, bundle.getString("jButtonProxyTestError"), bundle.getString("windowTestConnection"), JOptionPane.WARNING_MESSAGE);
            /* Si no se produce conexion, desactivo el boton de guardar */
            saveButton.setEnabled(false);
        }else{
            // Only this branch enables Save, so saving is reachable only after a check that
            // reported a connection with the current form values.
            JOptionPane.showMessageDialog(this, bundle.getString("jButtonProxyTestOK"), bundle.getString("windowTestConnection"), JOptionPane.INFORMATION_MESSAGE);
            saveButton.setEnabled(true);
        }
    }

    /**
     * Metodo que carga la configuración de proxy de la máquina donde corre MetaClean en el formulario,
     * con el objetivo de facilitar la configuración de proxy a los usuarios de la herramienta.
     * Empleamos el selector de proxies de Java para disponer de esta información.
     * @param evt El evento de lanzamiento
     */
    private void loadSystemProxy(java.awt.event.ComponentEvent evt) {
        // Kept above other windows so the dialog stays visible while its owner window is disabled.
        setAlwaysOnTop(true);
        // Captions are blanked on every show so they appear only during hover, where the show
        // handlers restore the text and the hide handlers clear it again.
        exitLabel.setText("");
        testLabel.setText("");
        saveLabel.setText("");
        /* Carga informacion del proxy a traves de utilidades de Java */
        try {
            // Asks Java's default ProxySelector to consult the operating system proxy settings
            // instead of only the JVM properties.
            System.setProperty("java.net.useSystemProxies", "true");
            // Queries proxies for a fixed HTTP URI; the list may hold a DIRECT entry, whose
            // address() is null.
            List proxies = ProxySelector.getDefault().select(new URI("http://www.google.com/"));

            // Each proxy that has an address overwrites both fields, so the last one in the list
            // wins; with no such entry the fields keep their current text, for example the default
            // port 80.
            for (Object proxie : proxies) {
                Proxy tmp = (Proxy) proxie;
                // Proxy addresses returned by the selector are socket addresses, which gives
                // access to host name and port.
                InetSocketAddress address = (InetSocketAddress) tmp.address();
                if (address != null) {
                    urlField.setText(address.getHostName());
                    portField.setText(String.valueOf(address.getPort()));
                }
            }
        } catch (Exception e) {  
            // Any failure, such as a malformed URI or an unexpected address type, is only printed;
            // the form keeps whatever it showed before.
            e.printStackTrace();
        } 
    }

    /**
     * Gives control back to the GPS window if it is visible, otherwise to the batch dialog if that
     * is visible, otherwise to the main window (opened by a failed update).
     */
    private void reactivateMainWindow(java.awt.event.WindowEvent evt) {
        // Tried in order: a visible mainFrame first, then a visible batchImageFrame; null checks
        // allow either of them to never have been created.
        if ( MetaCleanMain.mainFrame != null && MetaCleanMain.mainFrame.isVisible() ) {
            MetaCleanMain.mainFrame.setEnabled(true);
            MetaCleanMain.mainFrame.setVisible(true);
            // The window being returned to is re-enabled, brought forward and kept on top so it
            // regains control from this dialog.
            MetaCleanMain.mainFrame.setAlwaysOnTop(true);
        }else{
            if ( MetaCleanMain.batchImageFrame != null && MetaCleanMain.batchImageFrame.isVisible() ) {
                MetaCleanMain.batchImageFrame.setEnabled(true);
                MetaCleanMain.batchImageFrame.setVisible(true);
                MetaCleanMain.batchImageFrame.setAlwaysOnTop(true);
            } else {
                // Last resort when neither other frame is visible: the main instance is only
                // re-enabled, not made visible or raised.
                MetaCleanMain.instance.setEnabled(true);
            }
        }
    }

    /**
     * Metodo que permite almacenar en disco la configuración de proxy indicada en el formulario.
     * El resultado, o el error, se notifica mediante el cuadro de mensaje pertinente.
     * @see javax.swing.JButton#addActionListener(ActionListener)
     * @param   evt   El evento de lanzamiento
     */
    private void saveProxySettings(ActionEvent evt) {
        // Target file is installDir/activation/activation.key, the same file whose other
        // properties are preserved below.
        File activate = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" + File.separator + "activation.key");
        /* Objeto de clase properties con el contenido del fichero de activacion */
        Properties props = new Properties();

        // File.canRead also returns false when the file does not exist, so a missing activation
        // file shows the read-permission error and nothing is created.
        if ( ! activate.canRead()) {
            JOptionPane.showMessageDialog(this, MetaCleanMain.bundle.getString("PermisosLectura"), MetaCleanMain.bundle.getString("jPanelProxyConf"), JOptionPane.ERROR_MESSAGE);
            return;
        }else{
            // Write permission is checked up front so the user gets a clear permission message
            // instead of an IOException from the writer.
            if ( ! activate.canWrite()) {
                JOptionPane.showMessageDialog(this, MetaCleanMain.bundle.getString("PermisosEscritura"), MetaCleanMain.bundle.getString("jPanelProxyConf"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // Loading, updating and storing share one try block, so any IOException along the way ends
        // in a single error dialog with its message.
        try {
            /* Cargamos la propiedades */
            props.load(new FileInputStream(activate));
            for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ){
                String str = (String) e.nextElement();
                props.setProperty(str, props.getProperty(str));
            }
            /* Establezco la nueva configuracion del proxy sobreescribiendo los valores actuales */
            props.setProperty("proxyServer", urlField.getText().trim());
            // Same blank-port rule as applyAndTest, so the saved port matches the one tested: a
            // blank field is stored as "80".
            if ( (portField.getText() != null) && ( ! portField.getText().trim().isEmpty()) ) {
                props.setProperty("proxyPort", portField.getText().trim());
            }else{
                props.setProperty("proxyPort", "80");
            }
            // User and password are stored trimmed, as in applyAndTest.
            props.setProperty("proxyUser", userField.getText().trim());
            props.setProperty("proxyPasswd", passwordField.getText().trim());

            // Properties.store rewrites the whole file with every loaded key plus the four proxy
            // keys, writing the given header and a timestamp comment line; key order in the file
            // is not kept.
            props.store(new FileWriter(activate), "MetaClean Properties File");
            JOptionPane.showMessageDialog(this, bundle.getString("ProxyConfigLoad"), bundle.getString("jPanelProxyConf"), JOptionPane.INFORMATION_MESSAGE);
        }catch(IOException io){
            // Shows the exception's own message under the proxy panel's title; no success message
            // is shown in this case.
            JOptionPane.showMessageDialog(this, io.getMessage(), bundle.getString("jPanelProxyConf"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Hover state for Back: highlighted icon plus the exit caption; hideBackHover reverses both.
     */
    private void showBackHover(java.awt.event.MouseEvent evt) {
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/atrasOver.png")));
        exitLabel.setText(bundle.getString("batchProcessBotonSalir"));
    }

    /**
     * Restores the normal icon and blanks the caption so it shows only during hover.
     */
    private void hideBackHover(java.awt.event.MouseEvent evt) {
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/atras.png")));
        exitLabel.setText("");
    }

    /**
     * dispose triggers windowClosed and therefore reactivateMainWindow; the frame must be created
     * again to be shown anew.
     */
    private void closeWindow(ActionEvent evt) {
        dispose();
    }

    /**
     * Test hover: highlighted icon and caption text, reversed by hideTestHover on exit.
     */
    private void showTestHover(java.awt.event.MouseEvent evt) {
        testButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/testOver.png")));
        testLabel.setText(bundle.getString("jButtonProxyTest"));
    }

    private void hideTestHover(java.awt.event.MouseEvent evt) {
        testButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/test.png")));
        testLabel.setText("");
    }

    /**
     * Hover is ignored while Save is disabled, so a disabled button shows neither the highlighted
     * icon nor its caption.
     */
    private void showSaveHover(java.awt.event.MouseEvent evt) {
        if (saveButton.isEnabled() ) { 
            saveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/saveOver.png")));
            saveLabel.setText(bundle.getString("jButtonProxySave"));
        }
    }

    /**
     * Runs even when Save is disabled; resetting to the normal icon and empty caption leaves that
     * state unchanged.
     */
    private void hideSaveHover(java.awt.event.MouseEvent evt) {
        saveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/save.png")));
        saveLabel.setText("");
    }

    /**
     * Iconifying this window also iconifies batchImageFrame, which must be non-null when this
     * runs.
     */
    private void minimizeMainWindow(java.awt.event.WindowEvent evt) {
        MetaCleanMain.batchImageFrame.setState(javax.swing.JFrame.ICONIFIED);
    }

    /**
     * Deiconifying this window restores batchImageFrame to normal state, with the same non-null
     * requirement.
     */
    private void restoreMainWindow(java.awt.event.WindowEvent evt) {
        MetaCleanMain.batchImageFrame.setState(javax.swing.JFrame.NORMAL);
    }

    /**
     * Each static invoke method just forwards the event to the matching private handler of the
     * given frame; the anonymous listeners call these instead of the handlers directly.
     */
    static final void invokeReactivateMainWindow(ProxyConfigFrame frame, WindowEvent evt) {
        frame.reactivateMainWindow(evt);
    }

    static final void invokeRestoreMainWindow(ProxyConfigFrame frame, WindowEvent evt) {
        frame.restoreMainWindow(evt);
    }

    static final void invokeMinimizeMainWindow(ProxyConfigFrame frame, WindowEvent evt) {
        frame.minimizeMainWindow(evt);
    }

    static final void invokeLoadSystemProxy(ProxyConfigFrame frame, ComponentEvent evt) {
        frame.loadSystemProxy(evt);
    }

    static final void invokeSaveButtonAction(ProxyConfigFrame frame, ActionEvent evt) {
        frame.saveButtonAction(evt);
    }

    static final void invokeTestButtonAction(ProxyConfigFrame frame, ActionEvent evt) {
        frame.testButtonAction(evt);
    }

    static final void invokeHideTestHover(ProxyConfigFrame frame, MouseEvent evt) {
        frame.hideTestHover(evt);
    }

    static final void invokeShowTestHover(ProxyConfigFrame frame, MouseEvent evt) {
        frame.showTestHover(evt);
    }

    static final void invokeApplyAndTest(ProxyConfigFrame frame, ActionEvent evt) {
        frame.applyAndTest(evt);
    }

    static final void invokeHideSaveHover(ProxyConfigFrame frame, MouseEvent evt) {
        frame.hideSaveHover(evt);
    }

    static final void invokeShowSaveHover(ProxyConfigFrame frame, MouseEvent evt) {
        frame.showSaveHover(evt);
    }

    static final void invokeSaveProxySettings(ProxyConfigFrame frame, ActionEvent evt) {
        frame.saveProxySettings(evt);
    }

    static final void invokeShowBackHover(ProxyConfigFrame frame, MouseEvent evt) {
        frame.showBackHover(evt);
    }

    static final void invokeHideBackHover(ProxyConfigFrame frame, MouseEvent evt) {
        frame.hideBackHover(evt);
    }

    static final void invokeCloseWindow(ProxyConfigFrame frame, ActionEvent evt) {
        frame.closeWindow(evt);
    }

    /**
     * Component fields are created in initComponents and shared by all handlers; they stay null
     * before it runs.
     */
    private javax.swing.JButton backButton;
    private javax.swing.JLabel exitLabel;
    private javax.swing.JTextField passwordField;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JTextField portField;
    private javax.swing.JLabel portLabel;
    private javax.swing.JPanel proxyPanel;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel saveLabel;
    private javax.swing.JButton testButton;
    private javax.swing.JLabel testLabel;
    private javax.swing.JTextField urlField;
    private javax.swing.JLabel urlLabel;
    private javax.swing.JTextField userField;
    private javax.swing.JLabel userLabel;
}
