/*
 * Shows an always-on-top utility window that lists chosen directories, lets the user tick file
 * families and a recursive option, and starts or cancels a FileSearchThread over the listed
 * directories. The text in statusLabel doubles as the window's mode: the find-files text means
 * idle, the cancel text means a search is running, and the continue text is set on showing while
 * not ready. The find action and the hover handlers branch on that text. The ready flag, which
 * setReady can change, gates the reset on showing and dispatchSetControlsEnabled. setDirectories
 * must run before the window is shown, since it creates directoryList.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

import org.apache.commons.lang3.ArrayUtils;

import app.file.FileCollector;
import tools.table.CustomTable;

public class DirectorySearchFrame extends JFrame{

	private CustomTable table=null;
	private JList directoryList=null;

	private String[] directories=null;
	private String[] extraDirectories=null;

	/**
	 * Starts true; while false, showing the window only switches the status text to the continue
	 * message, and dispatchSetControlsEnabled does nothing.
	 */
	private Boolean ready=true;

	private JButton findButton;
	private JButton exitButton;	
	private JCheckBox imageCheckBox;
	private JCheckBox officeCheckBox;
	private JCheckBox openOfficeCheckBox;
	private JCheckBox pdfCheckBox;
	private JCheckBox recursiveCheckBox;
	private JLabel optionsLabel;
	private JLabel statusLabel;
	private JLabel searchingLabel;
	/**
	 * Public and static, so each construction of a frame reassigns it and the field holds the
	 * label of the most recently constructed frame.
	 */
	public static JLabel foundCountLabel;
	private JLabel exitLabel;
	private JPanel buttonPanel;
	private JPanel optionsPanel;
	private JProgressBar progressBar;

	private JScrollPane directoryScrollPane;

	/**
	 * Holds the last started search; it is null until the first search and is kept after the
	 * search ends, which is why callers check isAlive before interrupting.
	 */
	private Thread searchThread=null;

	FileCollector controller;

	/**
	 * Only builds the widgets; the directory list does not exist until setDirectories is called.
	 */
	public DirectorySearchFrame(){
		initComponents();
	}

	/**
	 * Carga en la lista los directorios seleccionados
	 */
	public final void setDirectories(String[] directorios,String[] directoriosExtra){
		// Main directories come first, then the extra ones, e.g. {"A"} and {"B","C"} give A, B, C
		// in the list; ArrayUtils.addAll returns a copy of the other array when one argument is
		// null.
		String[] directorios2=(String[]) ArrayUtils.addAll(directorios, directoriosExtra);
		// Only the two source arrays are kept; dispatchFindAction tests directories.length to
		// decide whether a search may start, while the search itself reads the combined list
		// model.
		directories=directorios;
		extraDirectories=directoriosExtra;
		// A fresh JList and model are built on every call and placed in the scroll pane, so a
		// second call replaces the old list and its listeners instead of appending to it.
		directoryList = new JList();
		directoryList.setModel(new DefaultListModel());
		for (String directory:directorios2){
			((DefaultListModel) directoryList.getModel()).addElement(directory);
		}
		directoryList.setCellRenderer(new FileListCellRenderer(this));	
		directoryScrollPane.setViewportView(directoryList);
		directoryList.addKeyListener(new FileFrameKeyListener(this));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void initComponents() {

		directoryScrollPane = new javax.swing.JScrollPane();
		buttonPanel = new javax.swing.JPanel();
		exitButton = new javax.swing.JButton();
		exitLabel = new javax.swing.JLabel();
		statusLabel = new javax.swing.JLabel();
		findButton = new javax.swing.JButton();
		optionsPanel = new javax.swing.JPanel();
		recursiveCheckBox = new javax.swing.JCheckBox();
		officeCheckBox = new javax.swing.JCheckBox();
		pdfCheckBox = new javax.swing.JCheckBox();
		openOfficeCheckBox = new javax.swing.JCheckBox();
		imageCheckBox = new javax.swing.JCheckBox();
		progressBar = new javax.swing.JProgressBar();
		foundCountLabel = new javax.swing.JLabel();
		searchingLabel =new javax.swing.JLabel();
		optionsLabel = new javax.swing.JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(MetaCleanContextMenu.messages.getString("DirectoriosSeleccionados"));
		setAlwaysOnTop(true);
		setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
		// Height is pinned at 320 by equal minimum and maximum, while width may range from 630 to
		// 1000.
		setMaximumSize(new java.awt.Dimension(1000, 320));
		setMinimumSize(new java.awt.Dimension(630, 320));
		setName("BuscaDirectorios"); // NOI18N
		setType(java.awt.Window.Type.UTILITY);
		// Window, component, mouse and action events go to small listener objects that receive
		// this frame; the private handlers and components are only reachable from other classes
		// through the static access methods at the end of this class.
		addWindowListener(new FileFrameCloseListener(this));
		addComponentListener(new FileFrameShownListener(this));

		exitButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
		exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/salir.png"))); // NOI18N
		// With no border, no content fill and no focus ring, only the icon is drawn, so the hover
		// handlers signal state by swapping icon images.
		exitButton.setBorder(null);
		exitButton.setBorderPainted(false);
		exitButton.setContentAreaFilled(false);
		exitButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		exitButton.setFocusPainted(false);
		exitButton.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		exitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		exitButton.addMouseListener(new FileFrameExitListener(this));
		exitButton.addActionListener(new DeleteActionListener(this));

		// This caption is cleared on showing while ready and on mouse exit, so it is normally
		// visible only while the pointer is over the exit button.
		exitLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessBotonSalir"));
		exitLabel.setPreferredSize(new java.awt.Dimension(50, 24));

		statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// This initial find-files text is the idle-mode marker that the hover and find handlers
		// compare against.
		statusLabel.setText(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros"));
		statusLabel.setPreferredSize(new java.awt.Dimension(85, 24));

		findButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
		findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/find.png"))); // NOI18N
		findButton.setBorder(null);
		findButton.setBorderPainted(false);
		findButton.setContentAreaFilled(false);
		findButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		findButton.setFocusPainted(false);
		findButton.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		findButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		// Equal minimum and maximum of 75x23 stop the button from stretching inside the
		// GroupLayout.
		findButton.setMaximumSize(new java.awt.Dimension(75, 23));
		findButton.setMinimumSize(new java.awt.Dimension(75, 23));
		findButton.addMouseListener(new FileFrameHoverListener(this));
		findButton.addMouseMotionListener(new FileFrameMouseMotionListener(this));
		findButton.addActionListener(new FileFrameContinueListener(this));

		// Exit icon and its caption sit on the left, then a flexible gap (preferred 405, growable)
		// pushes the status label (fixed at 95 wide) and the find button to the right edge.
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(buttonPanel);
		buttonPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
						.addGap(8, 8, 8)
						.addComponent(exitButton)
						.addGap(4, 4, 4)
						.addComponent(exitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 405, Short.MAX_VALUE)
						.addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(6, 6, 6)
						.addComponent(findButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
						.addGap(5, 5, 5)
						.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(findButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(exitButton)
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(exitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
								)
						.addGap(5, 5, 5))
				);

		// The empty titled border only draws a frame line around the options; the visible heading
		// is the separate bold optionsLabel above the panel.
		optionsPanel.setBorder(BorderFactory.createTitledBorder(""));
		recursiveCheckBox.setText(MetaCleanContextMenu.messages.getString("jCheckBoxRecursivo")); // NOI18N

		officeCheckBox.setText("Microsoft Office"); // NOI18N
		officeCheckBox.addActionListener(new FileFrameEnableListener(this));

		pdfCheckBox.setText("PDF"); // NOI18N
		pdfCheckBox.addActionListener(new CommandForwarder(this));

		openOfficeCheckBox.setText("OpenOffice");
		openOfficeCheckBox.addActionListener(new FileFrameButtonListener(this));

		imageCheckBox.setText("Image, Audio and Video");
		imageCheckBox.addActionListener(new FileFrameActionListener(this));

		// A maximum of 0 leaves the bar with no determinate range; during a search
		// dispatchSetControlsEnabled(false) switches it to indeterminate animation.
		progressBar.setMaximum(0);

		foundCountLabel.setText(MetaCleanContextMenu.messages.getString("jLabelFicherosEncontrados"));
		foundCountLabel.setToolTipText("");

		searchingLabel.setText(MetaCleanContextMenu.messages.getString("BuscandoFicheroEnElDirectorio"));


		// Horizontally: the office box, then a column holding the PDF, OpenOffice and image boxes
		// above the progress bar, then the recursive box, with both labels spanning the full
		// width. Vertically all five boxes share one baseline row, followed by the 24-pixel bar,
		// searchingLabel and foundCountLabel.
		GroupLayout optionsPanelLayout = new javax.swing.GroupLayout(optionsPanel);
		optionsPanel.setLayout(optionsPanelLayout);
		optionsPanelLayout.setHorizontalGroup(
				optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(optionsPanelLayout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(searchingLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(foundCountLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(optionsPanelLayout.createSequentialGroup()
										.addComponent(officeCheckBox)
										.addGap(18, 18, 18)
										.addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(optionsPanelLayout.createSequentialGroup()
														.addComponent(pdfCheckBox)
														.addGap(18, 18, 18)
														.addComponent(openOfficeCheckBox)
														.addGap(18, 18, 18)
														.addComponent(imageCheckBox)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 79, Short.MAX_VALUE))
												.addGroup(optionsPanelLayout.createSequentialGroup()
														.addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addGap(12, 12, 12))
												)
										.addComponent(recursiveCheckBox)))
						.addGap(14, 14, 14))

				);
		optionsPanelLayout.setVerticalGroup(
				optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(optionsPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(recursiveCheckBox)
								.addComponent(officeCheckBox)
								.addComponent(pdfCheckBox)
								.addComponent(openOfficeCheckBox)
								.addComponent(imageCheckBox))
						.addGap(15, 15, 15)
						.addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(10, 10, 10)
						.addComponent(searchingLabel)
						.addGap(8, 8, 8)
						.addComponent(foundCountLabel)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))

				);

		optionsLabel.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
		optionsLabel.setText(MetaCleanContextMenu.messages.getString("OpcionesBusquedaDirectorios")); // NOI18N

		// The content pane stacks the directory list (preferred 361, growable), the bold heading
		// (19 high), the options panel and the button panel with 12-pixel side margins; only the
		// list grows vertically, because both panels are capped at their preferred height.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(optionsLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(optionsPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(directoryScrollPane, javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(12, 12, 12))
				);
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(15, 15, 15)
						.addComponent(directoryScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
						.addGap(8, 8, 8)
						.addComponent(optionsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(optionsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(7, 7, 7)
						.addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(5, 5, 5))
				);

		// pack sizes the frame from preferred sizes within the bounds set above, and a null
		// argument centres it on the screen.
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Cierra la ventana y termina la aplicacion
	 */

	private void dispatchExitAction(java.awt.event.ActionEvent evt) {
		// Cleanup runs before System.exit because exit never returns; status 0 ends the whole
		// process, not only this window.
		this.dispose();
		MetaCleanContextMenu.cleanup();
		System.exit(0);
	}

	private void dispatchFindButtonMouseEntered(java.awt.event.MouseEvent evt) {
		// Hovering shows statusLabel as a caption and swaps in the highlighted icon for the
		// current mode: find-over for idle or continue, stop-over while a search runs; a disabled
		// button or any other text changes nothing.
		if (findButton.isEnabled() && statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("botonContinuar"))){
			findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/findOver.png")));
			statusLabel.setVisible(true);
		}else if (findButton.isEnabled() && statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros"))){
			findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/findOver.png")));
			statusLabel.setText(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros"));
			statusLabel.setVisible(true);
		}else if (findButton.isEnabled() && statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"))){
			findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/pararOver.png")));
			statusLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"));
			statusLabel.setVisible(true);
		}
	}

	private void dispatchFindButtonMouseExited(java.awt.event.MouseEvent evt) {
		// Restores the plain find or stop icon for the current mode, then hides the caption
		// unconditionally, even on a disabled button, so the status text is only seen during
		// hover.
		if (findButton.isEnabled() && (statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros")) ||statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("botonContinuar")))) {
			findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/find.png")));
		} else if (findButton.isEnabled() &&  statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"))){
			findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/parar.png")));
		}
		statusLabel.setVisible(false);
	}

	private void dispatchExitButtonMouseEntered(java.awt.event.MouseEvent evt) {
		// Icon and caption change only while the button is enabled; a running search disables it
		// through dispatchSetControlsEnabled(false), so hovering then shows nothing.
		if (exitButton.isEnabled()){
			exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/salirOver.png")));
			exitLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessBotonSalir"));
		}
	}

	private void dispatchExitButtonMouseExited(java.awt.event.MouseEvent evt) {
		if (exitButton.isEnabled()){
			exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/salir.png")));
			exitLabel.setText("");
		}
	}

	private void dispatchExitButtonMouseMoved(java.awt.event.MouseEvent evt) {
	}

	/**
	 * Ajusta los tipos de fichero disponibles segun la licencia al mostrar la ventana
	 */

	private void dispatchComponentShown(ComponentEvent evt){
		// Runs on every showing; with an unrestricted license the boxes are left as they are. A
		// later dispatchSetControlsEnabled(true) enables all four family boxes whatever the
		// license allows.
		if (!MetaCleanContextMenu.licenseActivator.isUnrestricted()){
			officeCheckBox.setEnabled(MetaCleanContextMenu.licenseActivator.allowsOffice());
			imageCheckBox.setEnabled(MetaCleanContextMenu.licenseActivator.allowsImages());
			pdfCheckBox.setEnabled(MetaCleanContextMenu.licenseActivator.allowsPdf());
			openOfficeCheckBox.setEnabled(MetaCleanContextMenu.licenseActivator.allowsOpenOffice());
		}
		// When ready, the window returns to its idle look. statusLabel is emptied first, so if no
		// family is ticked it stays empty with find disabled. When not ready, the continue text
		// makes dispatchFindAction start a new search on the next click, as in idle mode.
		if (ready){
			exitLabel.setText("");
			statusLabel.setText("");
			progressBar.setVisible(true);
			foundCountLabel.setVisible(false);
			searchingLabel.setVisible(false);
			directoryList.setEnabled(true);
			updateFindState();
		}else{
			statusLabel.setText(MetaCleanContextMenu.messages.getString("botonContinuar"));
		}
	}

	private void dispatchSetControlsEnabled(Boolean enabled){
		// With false it locks every option, the exit button and the list and animates the bar;
		// with true it unlocks them. Both leave the result labels visible, so the last counts stay
		// on screen after a search.
		if (ready){
			officeCheckBox.setEnabled(enabled);
			openOfficeCheckBox.setEnabled(enabled);
			imageCheckBox.setEnabled(enabled);
			pdfCheckBox.setEnabled(enabled);
			exitButton.setEnabled(enabled);
			recursiveCheckBox.setEnabled(enabled);
			foundCountLabel.setVisible(true);
			searchingLabel.setVisible(true);
			progressBar.setIndeterminate(!enabled);
			directoryList.setEnabled(enabled);
		}
	}

	/**
	 * Inicia la busqueda de ficheros o la cancela si esta en curso
	 */

	private void dispatchFindAction(java.awt.event.ActionEvent evt) {
		// Collects a pipe-separated suffix list from the ticked families.
		String extensions="";
		// The cancel text means a search is running: the controller is stopped, the controls
		// unlocked, the text reset to idle, the thread interrupted if still alive and the plain
		// find icon restored.
		if (statusLabel.getText().contentEquals(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"))){
			controller.stop();
			dispatchSetControlsEnabled(true);
			statusLabel.setText(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros"));
			if (searchThread!=null && searchThread.isAlive()){
				searchThread.interrupt();
			}
			findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/find.png")));

		}else{
			// replaceAll takes a regex, so ", ." means comma, space and any one character, here
			// each following dot: ".doc, .dot, .docx" becomes ".doc|dot|docx"; the leading dot is
			// handled by the replace below.
			if (officeCheckBox.isSelected()){extensions+=".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf".replaceAll(", .", "|");}
			if (openOfficeCheckBox.isSelected()){extensions+=".odt, .ods, .odp".replaceAll(", .", "|");}
			if (imageCheckBox.isSelected()){extensions+=".dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .dng, .ai, .ait, .arw, .cr2, .cr3, .crm, .crw, .ciff, .dng, .fff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .arq, .3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .avi, .mp3, .mp4, .mqv, .qtif, .qti, .qif, .aax, .avif, .dr4, .eps, .epsf, .ps, .exif, .flif, .gpr, .heic, .heif, .hif, .lrv, .xmp".replaceAll(", .", "|");}
			if (pdfCheckBox.isSelected()){extensions+="|pdf";}
			// A literal replace of every remaining dot. With OpenOffice and PDF ticked,
			// ".odt|ods|odp" plus "|pdf" gives ".odt|ods|odp|pdf", then "|odt|ods|odp|pdf". When
			// two families are ticked their strings meet at a dot, e.g. "rtf.odt", which becomes
			// "rtf|odt".
			if (extensions.length()>0){extensions=extensions.replace(".", "|");}
			// Only the main directories array is tested; when it is empty nothing changes, even if
			// extra directories are listed.
			if (directories.length>0){
				// Controls are locked before the thread starts, and the cancel text set below
				// makes the next click on this button take the cancel branch.
				dispatchSetControlsEnabled(false);
				findButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/parar.png")));
				statusLabel.setText(MetaCleanContextMenu.messages.getString("batchProcessBotonCancelar"));
				// The thread receives this frame, the list model holding main and extra
				// directories, the extension string and the localized found-files caption.
				searchThread=new FileSearchThread(this, directoryList.getModel(),extensions,MetaCleanContextMenu.messages.getString("jLabelFicherosEncontrados"));
				searchThread.start();
			}
		}
	}

	/**
	 * Each of the four toggle handlers only re-evaluates the find button; ticking recursive alone
	 * cannot enable it, because updateFindState ignores that box.
	 */
	private void dispatchPdfToggled(java.awt.event.ActionEvent evt) {
		updateFindState();	    	
	}

	private void dispatchRecursiveToggled(java.awt.event.ActionEvent evt) {
		updateFindState();	
	}

	private void dispatchOpenOfficeToggled(java.awt.event.ActionEvent evt) {
		updateFindState();	
	}

	private void dispatchImageToggled(java.awt.event.ActionEvent evt) {
		updateFindState();	
	}

	/**
	 * Detiene la busqueda en curso y termina la aplicacion
	 */

	private void dispatchWindowClosing(WindowEvent e) {
		// Interrupting only signals the running search; System.exit then ends the process without
		// waiting for that thread.
		if (searchThread!=null && searchThread.isAlive()){
			searchThread.interrupt();
		}
		MetaCleanContextMenu.cleanup();
		System.exit(0);
	}

	/**
	 * Habilita el boton de busqueda si hay algun tipo de fichero marcado
	 */
	private void updateFindState(){
		// The recursive box is not consulted. Example: with only recursive ticked, find is
		// disabled; ticking PDF enables it and puts the idle text back. The label is hidden in
		// both cases and reappears on hover.
		if (!officeCheckBox.isSelected() && !imageCheckBox.isSelected() && !pdfCheckBox.isSelected() && !openOfficeCheckBox.isSelected()){
			findButton.setEnabled(false);
		}else{
			findButton.setEnabled(true);
			statusLabel.setText(MetaCleanContextMenu.messages.getString("ventanaBusquedaFicheros"));
		}
		statusLabel.setVisible(false);
	}

	/**
	 * The static helpers from here on give other classes in the package access to the frame's
	 * private components and handlers; each takes the frame as its first argument.
	 */
	static final JList getDirectoryList(DirectorySearchFrame frame){
		return frame.directoryList;
	}

	/**
	 * Returns the same value it stores.
	 */
	static final Boolean setReady(DirectorySearchFrame frame, Boolean ready){
		frame.ready=ready;
		return ready;
	}

	static final Boolean getReady(DirectorySearchFrame frame){
		return frame.ready;
	}

	static final JButton getFindButton(DirectorySearchFrame frame){
		return frame.findButton;
	}

	static final JLabel getStatusLabel(DirectorySearchFrame frame){
		return frame.statusLabel;
	}

	static final JCheckBox getOfficeCheckBox(DirectorySearchFrame frame){
		return frame.officeCheckBox;
	}

	static final JCheckBox getOpenOfficeCheckBox(DirectorySearchFrame frame){
		return frame.openOfficeCheckBox;
	}

	static final JCheckBox getImageCheckBox(DirectorySearchFrame frame){
		return frame.imageCheckBox;
	}

	static final JCheckBox getPdfCheckBox(DirectorySearchFrame frame){
		return frame.pdfCheckBox;
	}

	static final JCheckBox getRecursiveCheckBox(DirectorySearchFrame frame){
		return frame.recursiveCheckBox;
	}

	static final void accessWindowClosing(DirectorySearchFrame frame, WindowEvent e){
		frame.dispatchWindowClosing(e);
	}

	static final void accessComponentShown(DirectorySearchFrame frame, ComponentEvent evt){
		frame.dispatchComponentShown(evt);
	}

	static final void accessExitButtonMouseExited(DirectorySearchFrame frame, MouseEvent evt){
		frame.dispatchExitButtonMouseExited(evt);
	}

	static final void accessExitButtonMouseEntered(DirectorySearchFrame frame, MouseEvent evt){
		frame.dispatchExitButtonMouseEntered(evt);
	}

	static final void accessExitAction(DirectorySearchFrame frame, ActionEvent evt){
		frame.dispatchExitAction(evt);
	}

	static final void accessFindButtonMouseEntered(DirectorySearchFrame frame, MouseEvent evt){
		frame.dispatchFindButtonMouseEntered(evt);
	}

	static final void accessFindButtonMouseExited(DirectorySearchFrame frame, MouseEvent evt){
		frame.dispatchFindButtonMouseExited(evt);
	}

	static final void accessExitButtonMouseMoved(DirectorySearchFrame frame, MouseEvent evt){
		frame.dispatchExitButtonMouseMoved(evt);
	}

	static final void accessFindAction(DirectorySearchFrame frame, ActionEvent evt){
		frame.dispatchFindAction(evt);
	}

	static final void accessPdfToggled(DirectorySearchFrame frame, ActionEvent evt){
		frame.dispatchPdfToggled(evt);
	}

	static final void accessRecursiveToggled(DirectorySearchFrame frame, ActionEvent evt){
		frame.dispatchRecursiveToggled(evt);
	}

	static final void accessOpenOfficeToggled(DirectorySearchFrame frame, ActionEvent evt){
		frame.dispatchOpenOfficeToggled(evt);
	}

	static final void accessImageToggled(DirectorySearchFrame frame, ActionEvent evt){
		frame.dispatchImageToggled(evt);
	}

	static final JLabel getSearchingLabel(DirectorySearchFrame frame){
		return frame.searchingLabel;
	}

	static final void accessSetControlsEnabled(DirectorySearchFrame frame, Boolean enabled){
		frame.dispatchSetControlsEnabled(enabled);
	}

}
