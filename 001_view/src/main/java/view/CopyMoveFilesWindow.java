/*
 * Runs a utility window that copies or moves the files selected in the main window's file list
 * into a directory the user chooses. Each time the window is shown, resetForSelection takes a
 * snapshot of that selection and resets the controls. The copy/move button is enabled only once
 * both a writable directory and a mode have been picked. Clicking it either starts a
 * CopyMoveThread, which reads this window's state through the package-private static accessors, or
 * interrupts that thread. The text of actionLabel acts as the start/cancel state. Closing,
 * iconifying and restoring this window are mirrored on the main window held in
 * MetaCleanMain.instance.
 */
package view;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;

import activation.DiskSpaceResult;
import activation.SystemUtils;

/**
 * Frame whose controls are shared with CopyMoveThread through static accessors that take the
 * window as an argument. The worker is handed the whole window and reaches its fields through
 * them.
 */
public class CopyMoveFilesWindow extends javax.swing.JFrame {

    /**
     * I18N
     */
    private ResourceBundle bundle;
     /**
     * Ficheros seleccionados
     */
    private Object[] selectedFiles;
    /**
     * Indica si el proceso de copia está en marcha.
     */
    private boolean copyRunning = false;
     /**
     * Thread dónde se realiza el proceso de copia.
     */
    private Thread copyThread = null;
    /**
     * Modelo de la lista.
     */
    private DefaultListModel listModel = new DefaultListModel();

    /**
     * Creates new form CopyMoveFilesWindows
     */
    public CopyMoveFilesWindow() {
        // The bundle must be assigned before initComponents, because every label and title set
        // there is looked up in it; a null bundle would fail at the first getString.
        this.bundle = MetaCleanMain.bundle;
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds all child components first, then configures them, so that listeners and layout
        // can refer to any of them.
        copyModeGroup = new javax.swing.ButtonGroup();
        directoryField = new javax.swing.JTextField();
        folderButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        fileList = new javax.swing.JList();
        copyOption = new javax.swing.JRadioButton();
        moveOption = new javax.swing.JRadioButton();
        copyMoveButton = new javax.swing.JButton();
        actionLabel = new javax.swing.JLabel();
        selectedFilesLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        // The bar starts hidden and in indeterminate mode, so it animates without needing a count
        // of files. The cancel branch of startOrCancelCopy hides it again.
        progressBar.setVisible(false);
        progressBar.setIndeterminate(true);
        backButton = new javax.swing.JButton();
        exitLabel = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE makes closing the frame fire windowClosed, which runs
        // returnToMainWindow. Both the title-bar close and the back button end up on that same
        // path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(this.bundle.getString("CopyMoveFilesTitle"));
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage()); // NOI18N
        setResizable(false);
        // A UTILITY window type is decorated as a secondary tool window rather than as a main
        // application frame.
        setType(java.awt.Window.Type.UTILITY);
        // componentShown fires on every setVisible(true), so the selection snapshot and control
        // reset happen each time the window is reopened, not just once at construction.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                resetForSelection(evt);
            }
        });
        // Window events are forwarded to the main window: closing restores it, and iconify or
        // deiconify keeps both windows in the same state.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                returnToMainWindow(evt);
            }
            public void windowDeiconified(java.awt.event.WindowEvent evt) {
                onWindowDeiconified(evt);
            }
            public void windowIconified(java.awt.event.WindowEvent evt) {
                onWindowIconified(evt);
            }
        });

        // The field is read-only so that its text changes only through chooseDirectory. The other
        // handlers compare this text against the placeholder string to tell whether a directory
        // has been chosen yet.
        directoryField.setEditable(false);
        directoryField.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        directoryField.setText(this.bundle.getString("CopyMoveFilesSelectDirectorio")
        );
        // A maximum width of Integer.MAX_VALUE lets the layout stretch the field horizontally,
        // while its height stays at 23 pixels.
        directoryField.setMaximumSize(new java.awt.Dimension(2147483647, 23));
        directoryField.setMinimumSize(new java.awt.Dimension(6, 23));
        directoryField.setPreferredSize(new java.awt.Dimension(500, 24));

        // The rollover effect is done by swapping icons in the mouse handlers, with no border or
        // filled area painted.
        folderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
        folderButton.setBorderPainted(false);
        folderButton.setContentAreaFilled(false);
        folderButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        folderButton.setDefaultCapable(false);
        folderButton.setFocusPainted(false);
        folderButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        folderButton.setMaximumSize(new java.awt.Dimension(100, 23));
        folderButton.setMinimumSize(new java.awt.Dimension(100, 23));
        folderButton.setPreferredSize(new java.awt.Dimension(25, 25));
        folderButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onFolderMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                onFolderMouseExited(evt);
            }
        });
        folderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseDirectory(evt);
            }
        });

        // The list inside the scroll pane is fileList, not the listModel field. The model is
        // exposed separately through getListModel.
        scrollPane.setViewportView(fileList);

        // Both radio buttons share one ButtonGroup, so at most one mode is selected.
        // clearSelection on the group leaves neither selected, which is the state at every reset.
        copyModeGroup.add(copyOption);
        copyOption.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        copyOption.setText(this.bundle.getString("CopyMoveFilesCopyOpt"));
        copyOption.setFocusPainted(false);
        copyOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCopyOptionSelected(evt);
            }
        });

        copyModeGroup.add(moveOption);
        moveOption.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        moveOption.setText(this.bundle.getString("CopyMoveFilesMoveOpt"));
        moveOption.setFocusPainted(false);
        moveOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMoveOptionSelected(evt);
            }
        });

        copyMoveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
        copyMoveButton.setBorderPainted(false);
        copyMoveButton.setContentAreaFilled(false);
        copyMoveButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // The action button starts disabled and is only enabled when a mode and a directory are
        // both set.
        copyMoveButton.setEnabled(false);
        copyMoveButton.setFocusPainted(false);
        copyMoveButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onCopyButtonEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                onCopyButtonExited(evt);
            }
        });
        copyMoveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startOrCancelCopy(evt);
            }
        });

        actionLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        actionLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The label starts with the copy text. Its text is later compared with the cancel string
        // to decide whether a click starts or cancels the operation.
        actionLabel.setText(this.bundle.getString("CopyMoveFilesCopyOpt")
        );
        actionLabel.setToolTipText("");
        actionLabel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                onComponentResized(evt);
            }
        });

        selectedFilesLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        selectedFilesLabel.setText(this.bundle.getString("msgFicherosSeleccionados"));

        // The maximum of 0 is only meaningful in determinate mode; the bar is created
        // indeterminate.
        progressBar.setMaximum(0);

        backButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
        backButton.setBorderPainted(false);
        backButton.setContentAreaFilled(false);
        backButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        backButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        backButton.setMaximumSize(new java.awt.Dimension(100, 25));
        backButton.setMinimumSize(new java.awt.Dimension(95, 25));
        backButton.setPreferredSize(new java.awt.Dimension(95, 23));
        backButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onBackButtonEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                onBackButtonExited(evt);
            }
        });
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeWindow(evt);
            }
        });

        exitLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        exitLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // The exit label text is cleared by resetForSelection and shown again only while the
        // pointer is over the enabled back button.
        exitLabel.setText(this.bundle.getString("batchProcessBotonSalir"));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout with a fixed 15-pixel margin on each side. The bottom row runs: back
        // button, exit label, progress bar, a stretchable gap, the action label and the copy/move
        // button.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(backButton, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(exitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(77, 77, 77)
                        .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 262, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(actionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(copyMoveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(directoryField, javax.swing.GroupLayout.PREFERRED_SIZE, 552, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(folderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(copyOption)
                            .addGap(7, 7, 7)
                            .addComponent(moveOption))
                        .addComponent(scrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 595, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(selectedFilesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 353, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15))
        );
        // Vertical layout, top to bottom: the directory row, the label and radio row on a shared
        // baseline, the 239-pixel list, and then the bottom button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(directoryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(folderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(selectedFilesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyOption)
                    .addComponent(moveOption))
                .addGap(4, 4, 4)
                .addComponent(scrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 239, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(copyMoveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(actionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(backButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(exitLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // pack sizes the frame from the layout's preferred sizes. The frame is not resizable, so
        // that size is final.
        pack();
        // Passing null centres the window on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * El puntero pasa sobre el botón que permite seleccionar el directorio de
     * salida. Cambiar el icono para mejorar la aparencia del botón.
     *
     * @param evt
     */
    private void onFolderMouseEntered(java.awt.event.MouseEvent evt) {                                      
            // A new ImageIcon is loaded from the classpath on every hover, and replaced again on
            // exit by onFolderMouseExited.
            this.folderButton.setIcon(new javax.swing.ImageIcon(
            getClass().getResource("/img/iconos/24x24/folderOver.png")));
    }

    /**
     * El puntero del ratón sale fuera del botón dónde se selecciona el
     * directorio de salida. Cambiar el icono para mejorar la apariencia del
     * botón.
     *
     * @param evt
     */
    private void onFolderMouseExited(java.awt.event.MouseEvent evt) {                                     
            this.folderButton.setIcon(new javax.swing.ImageIcon(
            getClass().getResource("/img/iconos/24x24/folder.png")));
    }

    /**
     * El usuario ha pulsado sobre el botón para seleccionar el directorio de
     * salida.
     *
     * @param evt
     */
    private void chooseDirectory(java.awt.event.ActionEvent evt) {                                         
        //Poner esta ventana en segundo plano, para mostrar el selector de fichero
        this.setAlwaysOnTop(false);
        // The chooser opens in the working directory reported by MetaCleanMain.licenseManager and
        // accepts only directories.
        JFileChooser fc = new JFileChooser(
                    new File(MetaCleanMain.licenseManager.getWorkingDir()));
        fc.setDialogTitle(this.bundle.getString("batchProcessBotonElegirDirectorio"));
        fc.setLocale(MetaCleanMain.locale);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // showOpenDialog blocks until the dialog closes. On cancel or error nothing changes except
        // that always-on-top is restored.
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();                
            if (file.canWrite() && file != null) {
                this.directoryField.setText(file.getAbsolutePath());
                // The button is enabled only if a mode is already selected. If the user picks the
                // folder first, onCopyOptionSelected or onMoveOptionSelected enables it later,
                // because by then the field no longer holds the placeholder.
                if (this.copyOption.isSelected() || this.moveOption.isSelected()) {
                    this.copyMoveButton.setEnabled(true);
                    this.actionLabel.setEnabled(true);
                } else {
                    this.copyMoveButton.setEnabled(false);
                    this.actionLabel.setEnabled(false);
                }
            } else {
                // For a non-writable directory a warning is shown and the button is disabled. The
                // directory field keeps its previous text.
                JOptionPane.showMessageDialog(this, this.bundle.getString("batchProcesspermisoEscritura"),
                        this.bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                this.copyMoveButton.setEnabled(false);
            }
        }
        // Always-on-top is turned back on whatever the outcome, undoing the change made before the
        // chooser was shown.
        this.setAlwaysOnTop(true);
    }

    /**
     * Salir de la ventana "CopyMoveFilesWindow"
     *
     * @param evt Resultado del evento capturado.
     */
    private void returnToMainWindow(java.awt.event.WindowEvent evt) {
        // The main window is re-enabled and made visible before its file list gets a selection
        // listener again through attachSelectionListener.
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);
    }

    /**
     * El puntero del ratón pasa sobre el botón iniciar copia. Cambiar el icono
     * para mejorar la apariencia del botón.
     *
     * @param evt Evento capturado.
     */
    private void onCopyButtonEntered(java.awt.event.MouseEvent evt) {                                         
        // Hover feedback applies only while the button is enabled. The icon depends on the mode:
        // if actionLabel reads the cancel string, the stop icon is used, otherwise the copy/move
        // icon.
        if (this.copyMoveButton.isEnabled()) {
            if (this.actionLabel.getText().contentEquals(
                    this.bundle.getString("batchProcessBotonCancelar"))) {
                this.copyMoveButton.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource("/img/iconos/32x32/pararOver.png")));
            } else {
                this.copyMoveButton.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource("/img/iconos/32x32/copyMoveOver.png")));
            }
            // The action label is visible only while the pointer is over the button;
            // onCopyButtonExited hides it again.
            this.actionLabel.setVisible(true);
        }
    }

    /**
     * Puntero fuera del botón de copia. Cambiar el icono para mejorar la
     * apariencia del botón.
     *
     * @param evt Evento capturado.
     */
    private void onCopyButtonExited(java.awt.event.MouseEvent evt) {                                        
        // Unlike the enter handler, this runs even when the button is disabled, so the normal icon
        // and the hidden label are always restored when the pointer leaves.
        if (this.actionLabel.getText().contentEquals(
                this.bundle.getString("batchProcessBotonCancelar"))) {
            this.copyMoveButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/parar.png")));
        } else {
            this.copyMoveButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/copyMove.png")));
        }
        this.actionLabel.setVisible(false);
    }

    /**
     * Cambio de tamaño de la etiqueta de acción. No realiza ninguna acción.
     *
     * @param evt
     */
    private void onComponentResized(java.awt.event.ComponentEvent evt) {                                    
    }

    /**
     * Acciones previas a mostrar la ventana.
     *
     * @param evt
     */
    private void resetForSelection(java.awt.event.ComponentEvent evt) {                                   
        // Always-on-top is set here rather than in the constructor, so it is reapplied each time
        // the window is shown.
        this.setAlwaysOnTop(true);
        // The selection is copied into an array when the window is shown. Later changes to the
        // main list's selection do not affect this run; CopyMoveThread reads the array through
        // getSelectedFiles. For example, with 3 files selected the label below reads the bundle
        // text followed by ": 3".
        this.selectedFiles = MetaCleanMain.fileList.getSelectedValuesList().toArray();
        // The message list is emptied and every control returns to its initial state: no mode,
        // button disabled, placeholder directory text.
        this.listModel.removeAllElements();
        this.exitLabel.setEnabled(true);
        this.exitLabel.setText("");
        this.actionLabel.setVisible(false);
        this.actionLabel.setEnabled(false);
        this.copyMoveButton.setEnabled(false);
        this.copyModeGroup.clearSelection();
        this.backButton.setEnabled(true);
        this.directoryField.setText(this.bundle.getString("CopyMoveFilesSelectDirectorio"));
        this.selectedFilesLabel.setText(this.bundle.getString("msgFicherosSeleccionados")
                + ": " + this.selectedFiles.length);
    }

    /**
     * El usuario ha pulsado el botón de iniciar copia o el botón de parar.
     *
     * @param evt Evento capturado.
     */
    private void startOrCancelCopy(java.awt.event.ActionEvent evt) {                                         
        // The label text decides the branch. If it equals the cancel string, the click stops a
        // running operation; otherwise it starts one.
        if (this.actionLabel.getText().contentEquals(
                this.bundle.getString("batchProcessBotonCancelar"))) {
            this.backButton.setEnabled(true);
            // interrupt is sent only to a live thread. Stopping depends on the thread responding
            // to the interrupt; this method does not wait for it to finish.
            if (this.copyThread != null && this.copyThread.isAlive()) {
                this.copyThread.interrupt();
            }
            // The cancel path re-enables the folder and back controls, hides the progress bar,
            // clears the mode and puts the copy/move icon back on the button.
            this.folderButton.setEnabled(true);
            this.progressBar.setVisible(false);
            this.copyModeGroup.clearSelection();
            this.backButton.setEnabled(true);
            this.exitLabel.setEnabled(true);
            if (this.copyOption.isSelected()) {
                this.actionLabel.setText(this.bundle.getString("CopyMoveFilesCopyOpt"));
            } else {
                this.actionLabel.setText(this.bundle.getString("CopyMoveFilesMoveOpt"));
            }
            this.copyMoveButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/copyMove.png")));
        } else {
            // The default result has status "correcto", so in move mode the check is skipped and
            // the operation always proceeds. Only copy mode asks SystemUtils.checkDiskSpace about
            // the target directory and the selected files.
            DiskSpaceResult res = new DiskSpaceResult("correcto", null, null, null, 0L, 0L);
            if (this.copyOption.isSelected()) {
                res = SystemUtils.checkDiskSpace(this.directoryField.getText().trim(),
                        new JList(this.selectedFiles));
            }

            if (res.getStatus().contentEquals("error")) {
                // The warning text fills its XXX placeholder with the required space and its YYY
                // placeholder with the available space, both taken as strings from the result.
                JOptionPane.showMessageDialog(this,
                        this.bundle.getString("batchProcessFreeSpaceMsgError").replace("XXX",
                                res.getRequiredSpace()).replace("YYY", res.getAvailableSpace()),
                        this.bundle.getString("batchProcessFreeSpaceMsgVentana"), JOptionPane.WARNING_MESSAGE);
                // When there is not enough space the button is disabled, so the user must pick
                // another directory or mode to re-enable it.
                this.copyMoveButton.setEnabled(false);
            } else {
                // Messages from any earlier run are cleared before a new CopyMoveThread starts.
                // The previous copyThread reference is simply replaced.
                this.listModel.removeAllElements();
                this.copyThread = new CopyMoveThread(this);
                this.copyThread.start();
            }
        }
    }

    /**
     * El usuario ha selecionado una copia simple.
     *
     * @param evt Evento capturado.
     */
    private void onCopyOptionSelected(java.awt.event.ActionEvent evt) {                                      
        // The field still showing the placeholder means no directory has been chosen, so the
        // button stays disabled. The label text is set to the copy text in either case.
        if (this.directoryField.getText().contentEquals(this.bundle.getString("CopyMoveFilesSelectDirectorio"))) {
            this.copyMoveButton.setEnabled(false);
            this.actionLabel.setEnabled(false);
        } else {
            this.copyMoveButton.setEnabled(true);
            this.actionLabel.setEnabled(true);
        }
        this.actionLabel.setText(this.bundle.getString("CopyMoveFilesCopyOpt"));
    }

    /**
     * El usuario ha selecionado una mover. Cambiar texto del botón que realiza
     * la acción.
     *
     * @param evt Evento capturado.
     */
    private void onMoveOptionSelected(java.awt.event.ActionEvent evt) {                                      
        // Same rule as onCopyOptionSelected, but the label is set to the move text.
        if (this.directoryField.getText().contentEquals(this.bundle.getString("CopyMoveFilesSelectDirectorio"))) {
            this.copyMoveButton.setEnabled(false);
            this.actionLabel.setEnabled(false);
        } else {
            this.copyMoveButton.setEnabled(true);
            this.actionLabel.setEnabled(true);
        }
        this.actionLabel.setText(this.bundle.getString("CopyMoveFilesMoveOpt"));
    }

    /**
     * Estrategia que cambia el botón salir cuándo el usuario puntea sobre él.
     * El resto del tiempo, el texto del botón es transparente. Cambiar el texto
     * del botón salir.
     *
     * @param evt Evento capturado.
     */
    private void onBackButtonEntered(java.awt.event.MouseEvent evt) {                                     
        // Hover feedback is skipped while the back button is disabled, so the exit text does not
        // appear when the button cannot be used.
        if (this.backButton.isEnabled()) {
            this.backButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/atrasOver.png")));
            this.exitLabel.setText(this.bundle.getString("batchProcessBotonSalir"));
        }
    }

    /**
     * El usuario no puntea sobre el botón salir, se recupera la configuración
     * inicial del botón. Cambiar el texto del botón.
     *
     * @param evt Evento capturado.
     */
    private void onBackButtonExited(java.awt.event.MouseEvent evt) {                                    
        // Clears the exit text again on exit, but only when the button is enabled, matching the
        // enter handler.
        if (this.backButton.isEnabled()) {
            this.backButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/atras.png")));
            this.exitLabel.setText("");
        }
    }

    /**
     * El usuario ha pulsado el botón salir.
     *
     * @param evt Evento capturado.
     */
    private void closeWindow(java.awt.event.ActionEvent evt) {                                     
        // Disposing fires windowClosed, which returns to the main window, as closing the frame does.
        this.dispose();
    }

    /**
     * Cuándo esta ventana es iconificada, la ventana principal también lo es.
     *
     * @param evt
     */
    private void onWindowIconified(java.awt.event.WindowEvent evt) {                                   
            // Mirrors this window's iconified state onto the main window through its setState.
            MetaCleanMain.instance.setState(MetaCleanMain.instance.ICONIFIED);
    }

    /**
     * Cuándo esta ventana se desiconifica, la ventana principal también lo
     * hace.
     *
     * @param evt
     */
    private void onWindowDeiconified(java.awt.event.WindowEvent evt) {                                     
            // Restores the main window to the NORMAL state together with this one.
            MetaCleanMain.instance.setState(MetaCleanMain.instance.NORMAL);
    }

    /**
     * @return the copyRunning
     */
    public final boolean isCopyRunning() {
        // Returns the flag as last set through setCopyRunning; it starts as false.
        return copyRunning;
    }

    /**
     * @param running the copyRunning to set
     */
    public final void setCopyRunning(boolean running) {
        // Stores the running flag. Nothing in this class sets it itself.
        this.copyRunning = running;
    }

    // Accessors used by CopyMoveThread and MessageCellRenderer
    static final ResourceBundle getMessages(CopyMoveFilesWindow window) {
        return window.bundle;
    }

    /**
     * Returns the array captured by resetForSelection. It is null if the window has not yet been
     * shown.
     */
    static final Object[] getSelectedFiles(CopyMoveFilesWindow window) {
        return window.selectedFiles;
    }

    /**
     * Returns the model that startOrCancelCopy and resetForSelection clear before each run.
     */
    static final DefaultListModel getListModel(CopyMoveFilesWindow window) {
        return window.listModel;
    }

    /**
     * Returns the label whose text serves as the start/cancel state, so any code that changes its
     * text also changes what a click on the button does.
     */
    static final javax.swing.JLabel getActionLabel(CopyMoveFilesWindow window) {
        return window.actionLabel;
    }

    static final javax.swing.JButton getBackButton(CopyMoveFilesWindow window) {
        return window.backButton;
    }

    static final javax.swing.ButtonGroup getCopyModeGroup(CopyMoveFilesWindow window) {
        return window.copyModeGroup;
    }

    static final javax.swing.JButton getCopyMoveButton(CopyMoveFilesWindow window) {
        return window.copyMoveButton;
    }

    static final javax.swing.JRadioButton getCopyOption(CopyMoveFilesWindow window) {
        return window.copyOption;
    }

    static final javax.swing.JTextField getDirectoryField(CopyMoveFilesWindow window) {
        return window.directoryField;
    }

    static final javax.swing.JLabel getExitLabel(CopyMoveFilesWindow window) {
        return window.exitLabel;
    }

    static final javax.swing.JList getFileList(CopyMoveFilesWindow window) {
        return window.fileList;
    }

    static final javax.swing.JButton getFolderButton(CopyMoveFilesWindow window) {
        return window.folderButton;
    }

    static final javax.swing.JRadioButton getMoveOption(CopyMoveFilesWindow window) {
        return window.moveOption;
    }

    static final javax.swing.JProgressBar getProgressBar(CopyMoveFilesWindow window) {
        return window.progressBar;
    }

    static final javax.swing.JLabel getSelectedFilesLabel(CopyMoveFilesWindow window) {
        return window.selectedFilesLabel;
    }

    // Variables declaration
    private javax.swing.JLabel actionLabel;
    /**
     * Component fields are assigned in initComponents; each accessor above returns one of them
     * directly.
     */
    private javax.swing.JButton backButton;
    /**
     * The group is used as a whole for clearSelection, which deselects both mode buttons.
     */
    private javax.swing.ButtonGroup copyModeGroup;
    private javax.swing.JButton copyMoveButton;
    private javax.swing.JRadioButton copyOption;
    private javax.swing.JTextField directoryField;
    private javax.swing.JLabel exitLabel;
    private javax.swing.JList fileList;
    private javax.swing.JButton folderButton;
    private javax.swing.JRadioButton moveOption;
    /**
     * The progress bar is indeterminate and starts hidden.
     */
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JLabel selectedFilesLabel;
    // End of variables declaration
}
