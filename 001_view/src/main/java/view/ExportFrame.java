/*
 * A Swing window that exports the files selected in the main window's list to a CSV or spreadsheet
 * file. Each time it is shown, dialogShown takes a snapshot of the main list's selection, resets
 * every control and makes Excel the default format. chooseDirectory then writes a target path with
 * the matching extension into pathField and enables the export button. exportClicked uses the
 * status label's text as a mode flag: with the cancel text it interrupts the running worker
 * thread, otherwise it starts a new ExportWorker. Separate listener and worker classes get at the
 * private handlers and components only through the static handle* and get* methods at the end.
 */
package view;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class ExportFrame extends JFrame{
	
	//Variables
	private final ResourceBundle bundle;
	/**
	 * Snapshot of the main list's selection, refreshed by dialogShown on every show; it stays null
	 * until the first show, and its length drives the message label.
	 */
	private Object[] selectedValues;
	/**
	 * Thread started by exportClicked; it is null before the first export, so the cancel path
	 * checks for null and isAlive before interrupting.
	 */
	private Thread exportWorker = null;
	/**
	 * Model emptied on every show and again before each export starts; other classes reach it
	 * through getFileListModel.
	 */
	private DefaultListModel fileListModel = new DefaultListModel();
	/**
	 * Written only through setBusy and read only through the static isBusy accessor.
	 */
	private boolean isBusy = false;
	
        //Component declaration
	private ButtonGroup formatGroup;
	private JButton backButton;
	private JButton exportListButton;
	private JButton folderButton;
	private JLabel messageLabel;
	private JLabel statusLabel;
	private JLabel exitLabel;
	private JList fileList;
	private JProgressBar progressBar;
	private JRadioButton csvRadio;
	private JRadioButton excelRadio;
	private JScrollPane scrollPane;
	private JTextField pathField;
        
        //Constructor
	public ExportFrame() {
		// Must be assigned before initComponents, because every title, label and message set there
		// is looked up in this bundle; calling initComponents first would dereference a null
		// bundle.
		bundle = MetaCleanMain.bundle;
		initComponents();
	}

        //Initializes components
	private void initComponents() {//GEN-BEGIN:initComponents
            formatGroup = new ButtonGroup();
            pathField = new JTextField();
            folderButton = new JButton();
            scrollPane = new JScrollPane();
            fileList = new JList();
            csvRadio = new JRadioButton();
            excelRadio = new JRadioButton();
            exportListButton = new JButton();
            statusLabel = new JLabel();
            messageLabel = new JLabel();
            progressBar = new JProgressBar();
            // Starts hidden, and indeterminate mode lets it animate without a known total; the
            // cancel branch of exportClicked hides it again.
            progressBar.setVisible(false);
            progressBar.setIndeterminate(true);
            backButton = new JButton();
            exitLabel = new JLabel();

            // Closing disposes only this frame, not the application; the window listener
            // registered below receives the close event.
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            setTitle(bundle.getString("BotonExportarMetas"));
            setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
            setPreferredSize(new Dimension(675, 371));
            setResizable(false);
            setType(Window.Type.UTILITY);
            // Both listeners get this frame so they can call back through the static handle*
            // methods, for example the component listener reaching dialogShown on each show.
            addWindowListener(new ExportWindowListener(this));
            addComponentListener(new ExportComponentListener(this));

            pathField.setEditable(false);
            pathField.setFont(new Font("Arial", Font.PLAIN, 12)); 
            // This placeholder text is also a state marker: csvSelected and excelSelected compare
            // the field against exactly this string to decide that no directory has been chosen
            // yet.
            pathField.setText(bundle.getString("ExportFileSelectDirectorio"));
            // The maximum width of Integer.MAX_VALUE lets the layout stretch the field
            // horizontally while its height stays near 23 pixels.
            pathField.setMaximumSize(new Dimension(2147483647, 23));
            pathField.setMinimumSize(new Dimension(6, 23));
            pathField.setPreferredSize(new Dimension(500, 24));

            folderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
            folderButton.setBorderPainted(false);
            folderButton.setContentAreaFilled(false);
            folderButton.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
            folderButton.setDefaultCapable(false);
            folderButton.setFocusPainted(false);
            folderButton.setHorizontalTextPosition(SwingConstants.CENTER);
            folderButton.setMaximumSize(new Dimension(100, 23));
            folderButton.setMinimumSize(new Dimension(100, 23));
            folderButton.setPreferredSize(new Dimension(25, 25));
            // The mouse listener swaps the hover icon, and the action listener opens the directory
            // chooser.
            folderButton.addMouseListener(new FolderMouseListener(this));
            folderButton.addActionListener(new FolderActionListener(this));

            scrollPane.setViewportView(fileList);

            // Adding both radios to one group makes the two formats exclusive, and clearSelection
            // on the group can leave neither selected.
            formatGroup.add(csvRadio);
            csvRadio.setFont(new Font("Arial", Font.PLAIN, 12)); 
            csvRadio.setText(bundle.getString("ExportOpcionCSV"));
            csvRadio.setToolTipText(bundle.getString("ExportCSVMsg"));
            csvRadio.setFocusPainted(false);
            csvRadio.addActionListener(new CsvSelectAction(this));

            formatGroup.add(excelRadio);
            excelRadio.setFont(new Font("Arial", Font.PLAIN, 12)); 
            excelRadio.setText(bundle.getString("ExportOpcionExcel"));
            excelRadio.setFocusPainted(false);
            excelRadio.addActionListener(new ExcelSelectAction(this));

            exportListButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
            exportListButton.setBorderPainted(false);
            exportListButton.setContentAreaFilled(false);
            exportListButton.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
            // Export stays disabled until a writable directory and a format have both been chosen.
            exportListButton.setEnabled(false);
            exportListButton.setFocusPainted(false);
            exportListButton.addMouseListener(new ActionMouseListener(this));
            exportListButton.addActionListener(new ActionButtonListener(this));

            statusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            statusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            // Besides captioning the export button on hover, this text is compared against the
            // cancel string in the mouse and click handlers to tell start mode from cancel mode.
            statusLabel.setText(bundle.getString("BotonExportarMetas"));
            statusLabel.setToolTipText("");
            // Watches the status label's component events, such as its visibility toggling in the
            // export hover handlers.
            statusLabel.addComponentListener(new StatusVisibilityListener(this));

            messageLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            messageLabel.setText(bundle.getString("msgFicherosSeleccionados")); 

            progressBar.setMaximum(0);

            backButton.setFont(new Font("Arial", Font.PLAIN, 12));
            backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
            backButton.setBorderPainted(false);
            backButton.setContentAreaFilled(false);
            backButton.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
            backButton.setHorizontalTextPosition(SwingConstants.CENTER);
            backButton.setMaximumSize(new Dimension(100, 25));
            backButton.setMinimumSize(new Dimension(95, 25));
            backButton.setPreferredSize(new Dimension(95, 23));
            backButton.addMouseListener(new ExportBackMouseListener(this));
            backButton.addActionListener(new BackActionListener(this));

            exitLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            exitLabel.setHorizontalAlignment(SwingConstants.LEFT);
            exitLabel.setText(bundle.getString("batchProcessBotonSalir"));

            // Horizontal layout: the path field with the folder button, then the message label
            // with both radios, then the full-width list, and along the bottom the back button,
            // exit caption, progress bar, a stretchable gap, the status caption and the export
            // button.
            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(15, 15, 15)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(backButton, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(exitLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                                    .addGap(77, 77, 77)
                                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 287, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(exportListButton, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(csvRadio)
                                            .addGap(7, 7, 7)
                                            .addComponent(excelRadio))
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(pathField, GroupLayout.PREFERRED_SIZE, 590, GroupLayout.PREFERRED_SIZE)
                                            .addGap(18, 18, 18)
                                            .addComponent(folderButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                                    .addGap(0, 0, Short.MAX_VALUE)))
                            .addContainerGap())
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 641, GroupLayout.PREFERRED_SIZE)
                            .addGap(13, 13, 13)))));
            // Vertical layout: path row, format row, then the scroll pane, which is the only part
            // that grows, and last the bottom button row with its controls at heights of 28 to 32.
            layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(17, 17, 17)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(folderButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGap(10, 10, 10)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                        .addComponent(csvRadio)
                        .addComponent(excelRadio))
                    .addGap(4, 4, 4)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addGap(10, 10, 10)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(exportListButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(backButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                            .addComponent(exitLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()));

            // pack applies the preferred sizes, and null centers the frame on the screen.
            pack();
            setLocationRelativeTo(null);
	}//GEN-END:initComponents

        //When folder button is entered by the mouse
	private void folderMouseEntered(MouseEvent evt) {//GEN-FIRST:event_folderMouseEntered
		// Hover feedback: the highlighted icon while the pointer is over the folder button, and
		// the plain icon is restored on exit.
		folderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folderOver.png")));
	}//GEN-LAST:event_folderMouseEntered

        //When folder button is exited by the mouse
	private void folderMouseExited(MouseEvent evt) {//GEN-FIRST:event_folderMouseExited
		folderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
	}//GEN-LAST:event_folderMouseExited

        //Opens the folders chooser dialog
	private void chooseDirectory(ActionEvent evt) {//GEN-FIRST:event_chooseDirectory
		
		// dialogShown makes this frame always-on-top, so that is switched off here to keep the
		// chooser from opening behind it; it is switched back on afterwards whether or not a
		// directory was approved.
		setAlwaysOnTop(false);  
		// The chooser opens in the working directory reported by the license manager and lets the
		// user pick only directories.
		final JFileChooser fc=new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
		fc.setDialogTitle(bundle.getString("batchProcessBotonElegirDirectorio"));
		fc.setLocale(MetaCleanMain.locale); 
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);		
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			File selFile = fc.getSelectedFile();
                
			// A directory without write permission gets a warning, and export stays disabled, so
			// no path is ever built for it.
			if (!(selFile.canWrite())|| selFile==null) {
				JOptionPane.showMessageDialog(this,bundle.getString("batchProcesspermisoEscritura"),
												   bundle.getString("seleccionaUnDirectorioMsg"),
												   JOptionPane.WARNING_MESSAGE);
				exportListButton.setEnabled(false);
				
			}else if(csvRadio.isSelected()||excelRadio.isSelected()){
				
				// With directory D and bundle file name N, the field becomes D + separator + N +
				// ".csv"; the Excel branch uses ".xls" instead. Later radio changes only swap that
				// extension.
				if (csvRadio.isSelected()){
					pathField.setText(selFile.getAbsolutePath() +File.separator + bundle.getString("ExportFileName")+".csv");
				}else{
					pathField.setText(selFile.getAbsolutePath() +File.separator + bundle.getString("ExportFileName")+".xls");
				}
				exportListButton.setEnabled(true);
				statusLabel.setEnabled(true);
			}else{
				// This branch is reached when no format is selected, for instance after a cancel
				// has cleared the group; export stays off until a radio is picked.
				exportListButton.setEnabled(false);
				statusLabel.setEnabled(false);
			}
		}
		
		// The chooser has closed by this point, whatever its result, so the frame goes back on
		// top.
		setAlwaysOnTop(true);
		
		
	}//GEN-LAST:event_chooseDirectory

        //Re-enables and shows the main window
	private void restoreMainWindow(java.awt.event.WindowEvent exitEvent) {//GEN-FIRST:event_restoreMainWindow  	
		// Makes the main window usable and visible again, then calls attachSelectionListener on
		// the main file list with false.
		MetaCleanMain.instance.setEnabled(true);
		MetaCleanMain.instance.setVisible(true);
		MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList,false);
		
	}//GEN-LAST:event_restoreMainWindow

	/**
	 * Hover only reacts while export is enabled; the icon depends on the mode, with the stop icon
	 * when the status label holds the cancel text and the export icon otherwise, and the status
	 * caption is shown.
	 */
	private void exportMouseEntered(final java.awt.event.MouseEvent evt) {//GEN-FIRST:event_exportMouseEntered
		if(exportListButton.isEnabled()){
			if (statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonCancelar"))){
				exportListButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/pararOver.png")));
			}else{
				exportListButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMoveOver.png")));
			}
			statusLabel.setVisible(true);
		}
	}//GEN-LAST:event_exportMouseEntered

	/**
	 * Unlike the enter handler, this one does not check whether the button is enabled, so the icon
	 * is reset and the caption hidden in every case.
	 */
	private void exportMouseExited(final java.awt.event.MouseEvent evt) {//GEN-FIRST:event_exportMouseExited
		if (statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonCancelar"))){
			exportListButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
		}else{
			exportListButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
		}
		statusLabel.setVisible(false);
	}//GEN-LAST:event_exportMouseExited

	/**
	 * Registered through handleComponentMoved but does nothing.
	 */
	private void componentMoved(final java.awt.event.ComponentEvent componentEvent) {//GEN-FIRST:event_componentMoved
		//No action on move
	}//GEN-LAST:event_componentMoved

	/**
	 * Runs each time the frame is shown and returns it to its initial state; clearing the group
	 * and then selecting Excel leaves Excel as the default.
	 */
	private void dialogShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_dialogShown
		setAlwaysOnTop(true);
		// Copying the selection into an array means later changes in the main list do not affect
		// this export's file count.
		selectedValues = MetaCleanMain.fileList.getSelectedValuesList().toArray(); //Save the selected values
		fileListModel.removeAllElements();
		exitLabel.setEnabled(true);
		// The exit caption starts empty and appears only while the pointer is over the back
		// button.
		exitLabel.setText("");
		statusLabel.setVisible(false);
		statusLabel.setEnabled(false);
		exportListButton.setEnabled(false);
		formatGroup.clearSelection();
		backButton.setEnabled(true);		
		// Because the placeholder is restored, the radio handlers keep export disabled until a
		// directory is chosen again.
		pathField.setText(bundle.getString("ExportFileSelectDirectorio"));
		// setSelected does not fire an ActionEvent, so excelSelected does not run here and the
		// export button stays disabled.
		excelRadio.setSelected(true);
        	// With three selected files, for example, the label reads the bundle message followed
        	// by ": 3".
        	messageLabel.setText(bundle.getString("msgFicherosSeleccionados")+": "+ selectedValues.length);
	}//GEN-LAST:event_dialogShown

	/**
	 * The status label text picks the branch: the cancel text means stop the worker, anything else
	 * means start one.
	 */
	private void exportClicked(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportClicked
		if (statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonCancelar"))){
			backButton.setEnabled(true);
			// Interrupting only sets the thread's interrupt flag; the worker has to notice it in
			// order to stop.
			if (exportWorker != null && exportWorker.isAlive()){
				exportWorker.interrupt();				
			}
			folderButton.setEnabled(true);
			progressBar.setVisible(false);
			// Clearing the format leaves no radio selected, so a later directory choice lands in
			// chooseDirectory's last branch until the user selects a format.
			formatGroup.clearSelection();
			backButton.setEnabled(true);
			exitLabel.setEnabled(true);
			exportListButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
			
		}else{
			// Clears the previous results, then creates a new thread every time, because a Java
			// Thread cannot be started a second time.
			fileListModel.removeAllElements();
			exportWorker = new ExportWorker(this);
			exportWorker.start();
		}		
	}//GEN-LAST:event_exportClicked

	/**
	 * Without a chosen directory export stays off; otherwise it is enabled and the extension is
	 * swapped, so D/N.xls becomes D/N.csv. String.replace changes every ".xls" in the path, not
	 * only the suffix.
	 */
	private void csvSelected(ActionEvent evt) {//GEN-FIRST:event_csvSelected
		if (pathField.getText().contentEquals(bundle.getString("ExportFileSelectDirectorio"))){
			exportListButton.setEnabled(false);
			statusLabel.setEnabled(false);
		}else{
			exportListButton.setEnabled(true);
			statusLabel.setEnabled(true);
			pathField.setText(pathField.getText().replace(".xls", ".csv"));
		}		
	}//GEN-LAST:event_csvSelected

	/**
	 * Mirror of csvSelected: D/N.csv becomes D/N.xls once a directory has been chosen.
	 */
	private void excelSelected(ActionEvent evt) {//GEN-FIRST:event_excelSelected
		if (pathField.getText().contentEquals(bundle.getString("ExportFileSelectDirectorio"))){
			exportListButton.setEnabled(false);
			statusLabel.setEnabled(false);
		}else{
			exportListButton.setEnabled(true);
			statusLabel.setEnabled(true);
			pathField.setText(pathField.getText().replace(".csv", ".xls"));
		}
	}//GEN-LAST:event_excelSelected

	/**
	 * Hover effects apply only while the back button is enabled, so a disabled back button keeps
	 * its plain icon and no caption.
	 */
	private void backMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_backMouseEntered
		if (backButton.isEnabled()){
			backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atrasOver.png")));
			exitLabel.setText(bundle.getString("batchProcessBotonSalir"));
		}		
	}//GEN-LAST:event_backMouseEntered

	/**
	 * Restores the plain icon and clears the caption only when the button is enabled, matching
	 * backMouseEntered.
	 */
	private void backMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_backMouseExited
		if (backButton.isEnabled()){
			backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
			exitLabel.setText("");
		}
	}//GEN-LAST:event_backMouseExited

	/**
	 * Disposes this frame; with DISPOSE_ON_CLOSE it ends the same way as closing the window.
	 */
	private void closeClicked(ActionEvent evt) {//GEN-FIRST:event_closeClicked
		this.dispose();
	}//GEN-LAST:event_closeClicked

	private void windowIconified(final java.awt.event.WindowEvent windowEvent) {//GEN-FIRST:event_windowIconified
		// Minimizing this window also minimizes the main window.
		MetaCleanMain.instance.setState(JFrame.ICONIFIED);
	}//GEN-LAST:event_windowIconified

	/**
	 * Restoring this window also returns the main window from minimized to normal.
	 */
	private void windowDeiconified(final java.awt.event.WindowEvent windowEvent) {//GEN-FIRST:event_windowDeiconified
		MetaCleanMain.instance.setState(JFrame.NORMAL);
	}//GEN-LAST:event_windowDeiconified
        
        /**
         * Records the flag that the static isBusy accessor reports.
         */
        public final void setBusy(final boolean flag) {
            isBusy = flag;
        }

        //Accessors used by the listener and worker classes
        static final void handleRestoreMainWindow(ExportFrame frame, WindowEvent event) {
            // Each handle* method passes an event from an outside listener class on to the
            // matching private handler of the given frame.
            frame.restoreMainWindow(event);
        }

        static final void handleWindowDeiconified(ExportFrame frame, WindowEvent event) {
            frame.windowDeiconified(event);
        }

        static final void handleWindowIconified(ExportFrame frame, WindowEvent event) {
            frame.windowIconified(event);
        }

        static final void handleDialogShown(ExportFrame frame, ComponentEvent event) {
            frame.dialogShown(event);
        }

        static final void handleFolderMouseEntered(ExportFrame frame, MouseEvent event) {
            frame.folderMouseEntered(event);
        }

        static final void handleFolderMouseExited(ExportFrame frame, MouseEvent event) {
            frame.folderMouseExited(event);
        }

        static final void handleChooseDirectory(ExportFrame frame, ActionEvent event) {
            frame.chooseDirectory(event);
        }

        static final void handleCsvSelected(ExportFrame frame, ActionEvent event) {
            frame.csvSelected(event);
        }

        static final void handleExcelSelected(ExportFrame frame, ActionEvent event) {
            frame.excelSelected(event);
        }

        static final void handleExportMouseEntered(ExportFrame frame, MouseEvent event) {
            frame.exportMouseEntered(event);
        }

        static final void handleExportMouseExited(ExportFrame frame, MouseEvent event) {
            frame.exportMouseExited(event);
        }

        static final void handleExportClicked(ExportFrame frame, ActionEvent event) {
            frame.exportClicked(event);
        }

        static final void handleComponentMoved(ExportFrame frame, ComponentEvent event) {
            frame.componentMoved(event);
        }

        static final void handleBackMouseEntered(ExportFrame frame, MouseEvent event) {
            frame.backMouseEntered(event);
        }

        static final void handleBackMouseExited(ExportFrame frame, MouseEvent event) {
            frame.backMouseExited(event);
        }

        static final void handleCloseClicked(ExportFrame frame, ActionEvent event) {
            frame.closeClicked(event);
        }

        static final ResourceBundle getBundle(ExportFrame frame) {
            return frame.bundle;
        }

        /**
         * Returns null if the frame has never been shown, because selectedValues is filled only by
         * dialogShown.
         */
        static final Object[] getSelectedValues(ExportFrame frame) {
            return frame.selectedValues;
        }

        static final JLabel getMessageLabel(ExportFrame frame) {
            return frame.messageLabel;
        }

        static final JButton getFolderButton(ExportFrame frame) {
            return frame.folderButton;
        }

        static final JProgressBar getProgressBar(ExportFrame frame) {
            return frame.progressBar;
        }

        static final JButton getBackButton(ExportFrame frame) {
            return frame.backButton;
        }

        static final JLabel getStatusLabel(ExportFrame frame) {
            return frame.statusLabel;
        }

        static final JButton getExportListButton(ExportFrame frame) {
            return frame.exportListButton;
        }

        static final JLabel getExitLabel(ExportFrame frame) {
            return frame.exitLabel;
        }

        static final JRadioButton getExcelRadio(ExportFrame frame) {
            return frame.excelRadio;
        }

        static final JTextField getPathField(ExportFrame frame) {
            return frame.pathField;
        }

        static final JRadioButton getCsvRadio(ExportFrame frame) {
            return frame.csvRadio;
        }

        /**
         * Returns the same model instance that dialogShown and exportClicked empty, not a copy.
         */
        static final DefaultListModel getFileListModel(ExportFrame frame) {
            return frame.fileListModel;
        }

        static final JList getFileList(ExportFrame frame) {
            return frame.fileList;
        }

        static final ButtonGroup getFormatGroup(ExportFrame frame) {
            return frame.formatGroup;
        }

        /**
         * Reports the last value passed to setBusy, which is false until setBusy is first called.
         */
        static final boolean isBusy(ExportFrame frame) {
            return frame.isBusy;
        }
}
