/*
 * Shows a list of file names and drives a FileCleanWorker over them, with a progress bar, a tab
 * for the loaded files and a second tab holding batchList. setFiles loads the list and rebuilds
 * the tabs; the delete button either starts a run after the trial-license checks in deleteAction
 * or, while a worker reference is held, cancels it. setProcessingState switches the controls
 * between idle and busy, and the delete label's text doubles as the record of which mode the
 * button is in, which the hover handlers read back. Other package classes reach the private
 * handlers and fields through the static dispatch and accessor methods at the end.
 */
package view;

import activation.SystemUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;


public class MetadataBatchFrame extends javax.swing.JFrame {
    
    DefaultListModel fileListModel = new DefaultListModel();
    /**
     * Non-null once startProcessing has created a worker, and deleteAction treats non-null as a
     * run in progress and cancels instead of starting; only startProcessing and the static
     * setProcessTask assign it.
     */
    private FileCleanWorker processTask;
    /**
     * Row count captured when a run starts; it becomes the progress bar maximum and the figure
     * passed to the trial usage counter.
     */
    private int totalFiles = 0;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton backButton;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JLabel deleteLabel;
    /**
     * Static, so every new frame's initComponents replaces the one shared label, and code outside
     * the class can reach it without an instance.
     */
    public static javax.swing.JLabel processingLabel;
    private javax.swing.JLabel backLabel;
    private javax.swing.JList batchList;
    private javax.swing.JList fileList;
    private javax.swing.JPanel backPanel;
    private javax.swing.JPanel progressPanel;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JScrollPane fileScrollPane;
    private javax.swing.JScrollPane batchScrollPane;
    public javax.swing.JTabbedPane tabbedPane;
    /**
     * Handed out only through getRandom; this class draws no numbers from it itself.
     */
    private java.util.Random random = new java.util.Random();
    public MetadataBatchFrame() {
        initComponents();
    }

    /**
     * Copies each element's toString into a fresh model in the set's iteration order and swaps the
     * whole model in, which also clears the list selection. removeAll drops both tabs and
     * updateFileTab adds back only the file tab, so the batch tab is gone after each load.
     */
    public final void setFiles(LinkedHashSet files) {
        DefaultListModel newModel = new DefaultListModel();
        for (Object file : files) {
            String fileName = file.toString();
            newModel.addElement(fileName);
        }
        fileList.setModel(newModel);
        tabbedPane.removeAll();
        updateFileTab();
    }

    /**
     * Builds and wires every widget; it must run before any handler, since each handler
     * dereferences fields created here, and MetaCleanContextMenu.messages must already be loaded
     * because every visible caption is read from it.
     */
    private void initComponents() {
        backPanel = new javax.swing.JPanel();
        backButton = new javax.swing.JButton();
        backLabel = new javax.swing.JLabel();
        deleteLabel = new javax.swing.JLabel();
        deleteButton = new javax.swing.JButton();
        progressPanel = new javax.swing.JPanel();
        progressBar = new javax.swing.JProgressBar();
        processingLabel = new javax.swing.JLabel();
        messageLabel = new javax.swing.JLabel();
        tabbedPane = new javax.swing.JTabbedPane();
        fileScrollPane = new javax.swing.JScrollPane();
        fileList = new javax.swing.JList<>();
        batchScrollPane = new javax.swing.JScrollPane();
        batchList = new javax.swing.JList<>();
        
        // DISPOSE_ON_CLOSE makes closing dispose the window, which is what fires windowClosed on
        // WindowCloseAdapter; with HIDE_ON_CLOSE the shutdown path in windowClosed would not run.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Lines marked NOI18N carry fixed literals; the visible text comes from
        // MetaCleanContextMenu.messages.
        setTitle(MetaCleanContextMenu.messages.getString("ventanaBorrarMetadatos")); // NOI18N
        setAlwaysOnTop(true);
        // Each icon must be on the classpath: getResource returns null for a missing file and the
        // ImageIcon constructor then fails.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setMinimumSize(new java.awt.Dimension(630, 320));
        setName("BorrarDirectorios"); // NOI18N
        setType(java.awt.Window.Type.UTILITY);
        // Hooks the close path: WindowCloseAdapter sends windowClosed to dispatchWindowClosed,
        // which ends the program.
        addWindowListener(new WindowCloseAdapter(this));
        addComponentListener(new WaitShownListener(this));
        
        backButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/atras.png")));
        backButton.setBorder(null);
        backButton.setBorderPainted(false);
        backButton.setContentAreaFilled(false);
        backButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        backButton.setFocusPainted(false);
        backButton.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        backButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        backButton.addMouseListener(new WaitMouseListener(this));
        backButton.addActionListener(new WaitActionListener(this));

        backLabel.setText(MetaCleanContextMenu.messages.getString("botonRegresar")); // NOI18N
        backLabel.setPreferredSize(new java.awt.Dimension(50, 24));


        deleteLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        deleteLabel.setText(MetaCleanContextMenu.messages.getString("botonBorrarMetadatos")); // NOI18N
        deleteLabel.setPreferredSize(new java.awt.Dimension(85, 24));

        deleteButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/batchProcess.png")));
        deleteButton.setBorder(null);
        deleteButton.setBorderPainted(false);
        deleteButton.setContentAreaFilled(false);
        deleteButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        deleteButton.setFocusPainted(false);
        deleteButton.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        deleteButton.setMaximumSize(new java.awt.Dimension(75, 23));
        deleteButton.setMinimumSize(new java.awt.Dimension(75, 23));
        deleteButton.addMouseListener(new WaitHoverListener(this));
        deleteButton.addMouseMotionListener(new ResultsMouseMotionListener(this));
        deleteButton.addActionListener(new ResultsActionListener(this));

        javax.swing.GroupLayout backPanelLayout = new javax.swing.GroupLayout(backPanel);
        backPanel.setLayout(backPanelLayout);
        backPanelLayout.setHorizontalGroup(
            backPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, backPanelLayout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addComponent(backButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(backLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(deleteLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 113, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(7, 7, 7)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        backPanelLayout.setVerticalGroup(
            backPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, backPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(backPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(backButton)
                    .addGroup(backPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(backLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5))
        );

        progressPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        // Zero until startProcessing replaces it with totalFiles for the run.
        progressBar.setMaximum(0);

        processingLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessProcessingFile")); // NOI18N
        processingLabel.setToolTipText("");

        javax.swing.GroupLayout progressPanelLayout = new javax.swing.GroupLayout(progressPanel);
        progressPanel.setLayout(progressPanelLayout);
        progressPanelLayout.setHorizontalGroup(
            progressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(progressPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(progressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(processingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(progressPanelLayout.createSequentialGroup()
                        .addGap(119, 119, 119)
                        .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE)
                        .addGap(111, 111, 111)))
                .addGap(14, 14, 14))
        );
        progressPanelLayout.setVerticalGroup(
            progressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(progressPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(processingLabel)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        messageLabel.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        messageLabel.setText(MetaCleanContextMenu.messages.getString("mensajeProcesoBorrado")); // NOI18N


        fileScrollPane.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        fileList.setModel(new javax.swing.DefaultListModel());
        fileList.addKeyListener(new ResultKeyAdapter(this));
        fileScrollPane.setViewportView(fileList);

        // Initial tab title is the raw bundle text; updateFileTab and fileListKeyPressed later
        // rebuild it as the part before the first parenthesis plus the live row count.
        tabbedPane.addTab(MetaCleanContextMenu.messages.getString("jTabbedPaneFicherosCargados"), fileScrollPane); // NOI18N

        batchScrollPane.setViewportView(batchList);

        // This second tab lasts only until the first load or run: setFiles removes all tabs and
        // setProcessingState(false) removes index 1 when exactly two exist.
        tabbedPane.addTab(MetaCleanContextMenu.messages.getString("batchProcessTab2"), batchScrollPane); // NOI18N
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(tabbedPane)
                    .addComponent(messageLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(progressPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(backPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(12, 12, 12))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(messageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(7, 7, 7)
                .addComponent(backPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5))
        );

        // Fixed accessible name; the tab-title updates elsewhere in the class do not change it.
        tabbedPane.getAccessibleContext().setAccessibleName("Ficheros cargados (0)");

        // pack sizes the window from the layouts above before setLocationRelativeTo(null) centres
        // it on screen, and centring needs that size, so the order matters.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Swaps to the highlighted icon and shows the caption only while the button is enabled, so a
     * disabled back button during a run gives no hover feedback.
     */
    private void backMouseEntered(MouseEvent evt) {
        if (backButton.isEnabled()) {
            backButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/atrasOver.png")));
            backLabel.setText(MetaCleanContextMenu.messages.getString("botonRegresar"));
        }
    }

    /**
     * Restores the plain icon and blanks the caption; the label stays in the layout, keeping its
     * slot, just empty.
     */
    private void backMouseExited(MouseEvent evt) {
        if (backButton.isEnabled()) {
            backButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/atras.png")));
            backLabel.setText("");
        }
    }

    /**
     * Shows MetaCleanContextMenu.directorySearchFrame and hides MetaCleanContextMenu.metadataBatchFrame; this frame itself is not
     * hidden here.
     */
    private void backAction(ActionEvent evt) {
        MetaCleanContextMenu.directorySearchFrame.setVisible(true);
        MetaCleanContextMenu.metadataBatchFrame.setVisible(false);
    }

    /**
     * Takes the bundle title up to its first parenthesis and appends the current row count, e.g. a
     * title of "Files (0)" with 3 rows becomes "Files (3)". The bundle text must contain a
     * parenthesis, since indexOf returns -1 otherwise and substring throws. The delete button is
     * enabled only when at least one row exists.
     */
    public final void updateFileTab() {
        String s = MetaCleanContextMenu.messages.getString("jTabbedPaneFicherosCargados").substring(0, MetaCleanContextMenu.messages.getString("jTabbedPaneFicherosCargados").indexOf("("));
        tabbedPane.addTab(s + "(" + fileList.getModel().getSize() + ")", fileScrollPane);
        if (fileList.getModel().getSize() == 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
    }

    /**
     * The label text records the button's mode: the start caption means idle and the cancel
     * caption means a run is active, each with its own hover icon. Re-setting the same text keeps
     * that mode unchanged while showing the label; a disabled button or any other text leaves
     * everything as is.
     */
    private void deleteMouseEntered(MouseEvent evt) {
        if (deleteButton.isEnabled() && deleteLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("botonBorrarMetadatos"))) {
            deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/batchProcessOver.png")));
            deleteLabel.setText(MetaCleanContextMenu.messages.getString("botonBorrarMetadatos"));
            deleteLabel.setVisible(true);
        } else if (deleteButton.isEnabled() && deleteLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"))) {
            deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/pararOver.png")));
            deleteLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"));
            deleteLabel.setVisible(true);
        }
    }

    /**
     * Restores the non-hover icon for whichever mode the label text shows, then hides the label in
     * every case, even when the button is disabled.
     */
    private void deleteMouseExited(MouseEvent evt) {
        if (deleteButton.isEnabled() && deleteLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("botonBorrarMetadatos"))) {
            deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/batchProcess.png")));
        } else if (deleteButton.isEnabled() && deleteLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"))) {
            deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/parar.png")));
        }
        deleteLabel.setVisible(false);
    }

    private void placeholderMouse(MouseEvent evt) {
    }

    /**
     * A held worker reference means the button acts as cancel. Otherwise, with at least one row,
     * the trial checks run in order and the first that matches shows an error dialog and stops;
     * only when none matches does a run start. An empty list does nothing.
     */
    private void deleteAction(ActionEvent evt) {
        String msg = "";
        if (processTask != null) {
            cancelProcessing();
        } else {
            if (fileList.getModel().getSize() > 0) {
                // Captured before the checks so startProcessing and the usage counter both see the
                // same count.
                totalFiles = fileList.getModel().getSize();
                if (MetaCleanContextMenu.licenseActivator.isTrial() && fileList.getModel().getSize() > 999999999) {
                    JOptionPane.showMessageDialog(this, MetaCleanContextMenu.messages.getString("LicenciaTrialBatchProcess"), MetaCleanContextMenu.messages.getString("LicenciaNoValidaTitulo"), JOptionPane.ERROR_MESSAGE);
                } else if (MetaCleanContextMenu.licenseActivator.isTrial() && MetaCleanContextMenu.licenseActivator.isTrialExpired()) {
                    JOptionPane.showMessageDialog(this, MetaCleanContextMenu.messages.getString("msgTrialSegundaVuelta"), MetaCleanContextMenu.messages.getString("LicenciaNoValidaTitulo"), JOptionPane.ERROR_MESSAGE);
                }else if (MetaCleanContextMenu.licenseActivator.isTrial() && MetaCleanContextMenu.licenseActivator.areFilesInTempDir() == false) {
                    String tempDir = System.getProperty("java.io.tmpdir");
                    msg = MetaCleanContextMenu.messages.getString("msgFicherosTmp");

                    JOptionPane.showMessageDialog(this, msg, MetaCleanContextMenu.messages.getString("msgFicherosSeleccionados"), JOptionPane.ERROR_MESSAGE);
                } else if (MetaCleanContextMenu.licenseActivator.isTrial() && MetaCleanContextMenu.licenseActivator.areTempFilesTampered()) {
                    msg = MetaCleanContextMenu.messages.getString("msgFicherosTmpManipulados");
                    JOptionPane.showMessageDialog(this, msg, MetaCleanContextMenu.messages.getString("msgFicherosSeleccionados"), JOptionPane.ERROR_MESSAGE);
                } else {
                    // Controls switch to the busy state before the worker is created, so the list
                    // and back button are disabled and the button shows the cancel caption as the
                    // run begins.
                    setProcessingState(false);
                    startProcessing();
                    // Usage is recorded for trial licenses only after the worker has been
                    // launched, and only when the activator asks for it, with totalFiles as the
                    // count.
                    if (MetaCleanContextMenu.licenseActivator.isTrial()) {
                        if (MetaCleanContextMenu.licenseActivator.shouldRecordUsage()) {
                            SystemUtils.checkTempUsageCounter(totalFiles, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the labels each time the frame is shown: the back caption is blanked and the delete
     * caption hidden so both appear only on hover, and the processing label is hidden.
     */
    private void componentShown(ComponentEvent evt) {
        backLabel.setText("");
        deleteLabel.setVisible(false);
        progressBar.setVisible(true);
        processingLabel.setVisible(false);
    }

    /**
     * Closing this frame ends the whole program: any run is cancelled and the controls reset,
     * MetaCleanContextMenu.cleanup runs, then System.exit(0) stops the JVM, so nothing after it
     * executes.
     */
    private void windowClosed(WindowEvent evt) {
        cancelProcessing();
        MetaCleanContextMenu.cleanup();
        System.exit(0);
    }

    /**
     * Removes the selected rows when Delete is pressed: the last contiguous run first,
     * then the earlier runs from the bottom up so the indices stay valid.
     */
    private void fileListKeyPressed(KeyEvent evt) {
        // Acts only on the Delete key with at least one row selected; any other key or an empty
        // selection leaves the list untouched.
        if (fileList.getSelectedIndices().length > 0 && evt.getKeyCode() == KeyEvent.VK_DELETE) {
            int[] selectedIndices = fileList.getSelectedIndices();
            Map<Integer, Integer> map = null;
            if (selectedIndices.length > 0) {
                DefaultListModel model = (DefaultListModel) fileList.getModel();
                int first = selectedIndices[0];
                int last = selectedIndices[selectedIndices.length - 1];
                // Reverse-ordered map from run start to run end for every run except the last, so
                // the loop below removes higher runs before lower ones and earlier indices are
                // never shifted.
                map = new TreeMap<>(Collections.reverseOrder());
                // Example: selection [1,2,5,6,7,10] stores 1->2 at the gap after 2 and 5->7 at the
                // gap after 7, leaving first=10 and last=10 for the final run.
                for (int i = 0; i < selectedIndices.length - 1; i++) {
                    if (selectedIndices[i] + 1 != selectedIndices[i + 1]) {
                        map.put(first, selectedIndices[i]);
                        first = selectedIndices[i + 1];
                    }
                }
                // removeRange is inclusive at both ends; in the example this removes row 10 alone.
                model.removeRange(first, last);
                // Descending keys give 5->7 and then 1->2, so in the example rows 5 to 7 go before
                // rows 1 to 2 and the lower indices are still correct when reached.
                for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
                    Map.Entry<Integer, Integer> item = (Map.Entry)i.next();
                    model.removeRange(Integer.parseInt(item.getKey().toString()), Integer.parseInt(item.getValue().toString()));
                }
            }

            // Same parenthesis-prefix rule as updateFileTab, but this renames tab 0 in place, so
            // the file tab must still be at index 0.
            String titulo = MetaCleanContextMenu.messages.getString("jTabbedPaneFicherosCargados").substring(0, MetaCleanContextMenu.messages.getString("jTabbedPaneFicherosCargados").indexOf("("));
            tabbedPane.setTitleAt(0, titulo + "(" + fileList.getModel().getSize() + ")");

            if (fileList.getModel().getSize() == 0) {
                deleteButton.setEnabled(false);
            } else {
                deleteButton.setEnabled(true);
            }
        }
    }

    /**
     * true restores the idle state: list and back enabled, delete button disabled with the start
     * icon and caption; within this class only updateFileTab and fileListKeyPressed re-enable it.
     * false sets the busy state: clears fileListModel, selects the first tab, disables list and
     * back, and switches to the stop icon and cancel caption that the delete hover handlers read
     * back as the mode.
     */
    private void setProcessingState(boolean processing) {
        if (processing) {
            fileList.setEnabled(true);
            backButton.setEnabled(true);
            deleteButton.setEnabled(false);
            deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/batchProcess.png")));
            deleteLabel.setText(MetaCleanContextMenu.messages.getString("botonBorrarMetadatos"));
        } else {
            fileListModel.clear();
            tabbedPane.setSelectedIndex(0);
            // Removes the second tab only when exactly two exist, so a frame already down to one
            // tab, as after setFiles, is left alone.
            if (tabbedPane.getTabCount() == 2) {
                tabbedPane.remove(1);
            }
            fileList.setEnabled(false);
            backButton.setEnabled(false);
            deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/24x24/parar.png")));
            deleteLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"));
        }
    }

    /**
     * Sizes the bar to totalFiles, which deleteAction sets first. The property listener is
     * attached before execute so it is registered from the moment the task starts, and assigning
     * processTask here is what turns the next delete click into a cancel.
     */
    private void startProcessing() {
        progressBar.setMaximum(totalFiles);
        progressBar.setStringPainted(true);
        processTask = new FileCleanWorker(this, MetaCleanContextMenu.settings);
        processTask.addPropertyChangeListener(new WorkerPropertyListener(this));
        processTask.execute();
    }

    /**
     * Resets the controls first, then calls cancel(true) if a worker exists; processTask is not
     * cleared here, so deleteAction keeps seeing it as non-null unless setProcessTask resets it.
     */
    private void cancelProcessing() {
        setProcessingState(true);
        if (processTask != null) {
            processTask.cancel(true);
        }
    }

    /**
     * Static entry points that let other package classes, such as WindowCloseAdapter, invoke the
     * private handlers; each one calls the matching instance method on the given frame.
     */
    static final void dispatchWindowClosed(MetadataBatchFrame frame, WindowEvent evt) {
        frame.windowClosed(evt);
    }

    static final void dispatchComponentShown(MetadataBatchFrame frame, ComponentEvent evt) {
        frame.componentShown(evt);
    }

    static final void dispatchBackMouseEntered(MetadataBatchFrame frame, MouseEvent evt) {
        frame.backMouseEntered(evt);
    }

    static final void dispatchBackMouseExited(MetadataBatchFrame frame, MouseEvent evt) {
        frame.backMouseExited(evt);
    }

    static final void dispatchBackAction(MetadataBatchFrame frame, ActionEvent evt) {
        frame.backAction(evt);
    }

    static final void dispatchDeleteMouseEntered(MetadataBatchFrame frame, MouseEvent evt) {
        frame.deleteMouseEntered(evt);
    }

    static final void dispatchDeleteMouseExited(MetadataBatchFrame frame, MouseEvent evt) {
        frame.deleteMouseExited(evt);
    }

    static final void dispatchPlaceholderMouse(MetadataBatchFrame frame, MouseEvent evt) {
        frame.placeholderMouse(evt);
    }

    static final void dispatchDeleteAction(MetadataBatchFrame frame, ActionEvent evt) {
        frame.deleteAction(evt);
    }

    static final void dispatchFileListKeyPressed(MetadataBatchFrame frame, KeyEvent evt) {
        frame.fileListKeyPressed(evt);
    }

    /**
     * Accessors hand out the frame's live widget, worker and Random objects to other package
     * classes rather than copies.
     */
    static final JList getFileList(MetadataBatchFrame frame) {
        return frame.fileList;
    }

    static final FileCleanWorker getProcessTask(MetadataBatchFrame frame) {
        return frame.processTask;
    }

    static final Random getRandom(MetadataBatchFrame frame) {
        return frame.random;
    }

    static final JProgressBar getProgressBar(MetadataBatchFrame frame) {
        return frame.progressBar;
    }

    /**
     * Same meaning as setProcessingState: true is the idle state, false the busy one.
     */
    static final void applyProcessingState(MetadataBatchFrame frame, boolean processing) {
        frame.setProcessingState(processing);
    }

    static final JScrollPane getBatchScrollPane(MetadataBatchFrame frame) {
        return frame.batchScrollPane;
    }

    static final JList getBatchList(MetadataBatchFrame frame) {
        return frame.batchList;
    }

    /**
     * Stores the reference and returns it, so a caller can assign and use the task in one
     * expression; storing null makes deleteAction start a new run on the next click instead of
     * cancelling.
     */
    static final FileCleanWorker setProcessTask(MetadataBatchFrame frame, FileCleanWorker task) {
        frame.processTask = task;
        return task;
    }
}
