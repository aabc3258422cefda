package view;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Gestiona el proceso por lotes de imágenes
 */
public class ImageCleanDialog extends JFrame {

	// variables del idioma:
	private ResourceBundle messages;
	private ButtonGroup buttonGroup;
	private ButtonGroup latitudeRefGroup;
	private ButtonGroup longitudeRefGroup;
	private JButton zoomOutButton;
	private JButton zoomInButton;
	private JButton outputFolderButton;
	private JButton backButton;
	private JButton viewMapButton;
	private JButton processButton;
	private JButton gpsProcessButton;
	private JCheckBox removeAllMetadataCheck;
	private JCheckBox removeAllExifCheck;
	private JCheckBox decimalCoordinatesCheck;
	private JCheckBox addressCheck;
	private JCheckBox dmsCoordinatesCheck;
	private JCheckBox removeAllIptcCheck;
	private JCheckBox removeAllGpsCheck;
	private JCheckBox removeAllXmpCheck;
	private JComboBox artistCombo;
	private JComboBox xmpAuthorCombo;
	private JComboBox iptcBylineCombo;
	private JComboBox iptcBylineTitleCombo;
	private JComboBox xmpCaptionCombo;
	private JComboBox iptcCaptionAbstractCombo;
	private JComboBox iptcCityCombo;
	private JComboBox iptcContactCombo;
	private JComboBox iptcContentLocationCombo;
	private JComboBox xmpContributorCombo;
	private JComboBox copyrightCombo;
	private JComboBox iptcCopyrightNoticeCombo;
	private JComboBox xmpCoverageCombo;
	private JComboBox createdDateCombo;
	private JComboBox xmpCreatedDateCombo;
	private JComboBox xmpCreatorCombo;
	private JComboBox descriptionCombo;
	private JComboBox xmpDescriptionCombo;
	private JComboBox iptcDestinationCombo;
	private JComboBox iptcDocumentNotesCombo;
	private JComboBox iptcExifCameraInfoCombo;
	private JComboBox flashCombo;
	private JComboBox iptcHeadlineCombo;
	private JComboBox iptcKeywordsCombo;
	private JComboBox xmpKeywordsCombo;
	private JComboBox xmpLabelCombo;
	private JComboBox makerCombo;
	private JComboBox modelCombo;
	private JComboBox modifiedDateCombo;
	private JComboBox xmpModifiedDateCombo;
	private JComboBox xmpNicknameCombo;
	private JComboBox xmpPublisherCombo;
	private JComboBox xmpRightsCombo;
	private JComboBox softwareCombo;
	private JComboBox xmpTitleCombo;
	private JComboBox xmpWebStatementCombo;
	private JComboBox focalLengthCombo;
	private JComboBox exposureTimeCombo;
	private JComboBox fNumberCombo;
	private JComboBox captureDateCombo;
	private JComboBox flashValueCombo;
	private JComboBox isoCombo;
	private JComboBox lensMakeCombo;
	private JComboBox lensModelCombo;
	private JComboBox ownerNameCombo;
	private JComboBox restExifCombo;
	private JComboBox restIptcCombo;
	private JComboBox restXmpCombo;
	private JComboBox serialNumberCombo;
	private com.toedter.calendar.JDateChooser captureDateChooser;
	private com.toedter.calendar.JDateChooser createdDateChooser;
	private com.toedter.calendar.JDateChooser xmpCreatedDateChooser;
	private com.toedter.calendar.JDateChooser modifiedDateChooser;
	private com.toedter.calendar.JDateChooser xmpModifiedDateChooser;
	private JLabel modelLabel;
	private JLabel focalLengthLabel;
	private JLabel ownerNameLabel;
	private JLabel longitudeLabel;
	private JLabel serialNumberLabel;
	private JLabel lensMakeLabel;
	private JLabel lensModelLabel;
	private JLabel altitudeLabel;
	private JLabel fNumberLabel;
	private JLabel exposureTimeLabel;
	private JLabel latitudeDegreesLabel;
	private JLabel makerLabel;
	private JLabel latitudeMinutesLabel;
	private JLabel latitudeSecondsLabel;
	private JLabel dmsLongitudeLabel;
	private JLabel longitudeDegreesLabel;
	private JLabel longitudeMinutesLabel;
	private JLabel longitudeSecondsLabel;
	private JLabel dmsAltitudeLabel;
	private JLabel dmsLatitudeLabel;
	private JLabel iptcDestinationLabel;
	private JLabel iptcKeywordsLabel;
	private JLabel artistLabel;
	private JLabel iptcContentLocationLabel;
	private JLabel iptcBylineLabel;
	private JLabel iptcBylineTitleLabel;
	private JLabel iptcCityLabel;
	private JLabel iptcHeadlineLabel;
	private JLabel xmpCaptionLabel;
	private JLabel iptcCopyrightNoticeLabel;
	private JLabel iptcContactLabel;
	private JLabel iptcCaptionAbstractLabel;
	private JLabel iptcDocumentNotesLabel;
	private JLabel copyrightLabel;
	private JLabel iptcExifCameraInfoLabel;
	private JLabel zoomLabel;
	private JLabel flashLabel;
	private JLabel xmpDescriptionLabel;
	private JLabel xmpPublisherLabel;
	private JLabel captureDateLabel;
	private JLabel xmpCreatorLabel;
	private JLabel xmpAuthorLabel;
	private JLabel xmpContributorLabel;
	private JLabel createdDateLabel;
	private JLabel xmpWebStatementLabel;
	private JLabel xmpRightsLabel;
	private JLabel xmpCoverageLabel;
	private JLabel xmpTitleLabel;
	private JLabel xmpCreatedDateLabel;
	private JLabel xmpKeywordsLabel;
	private JLabel xmpModifiedDateLabel;
	private JLabel xmpLabelLabel;
	private JLabel xmpNicknameLabel;
	private JLabel isoLabel;
	private JLabel modifiedDateLabel;
	private JLabel restExifLabel;
	private JLabel restIptcLabel;
	private JLabel restXmpLabel;
	private JLabel descriptionLabel;
	private JLabel softwareLabel;
	private JLabel latitudeLabel;
	private JLabel mapImageLabel;
	private JLabel progressStatusLabel;
	private JLabel errorsLabel;
	private JLabel processLabel;
	private JLabel exitLabel;
	private JList processedList;
	private JList errorList;
	private JMenuItem openDirectoryMenuItem;

	/**
	 * Configura la ventana
	 */
	private void initComponents() {
		// -- menu popup de ficheros --
		filesPopupMenu = new JPopupMenu();
		// All components are created here before any of them is configured. The listeners, button
		// groups and layouts below can then refer to any component regardless of where it is set
		// up.
		loadFilesMenuItem = new JMenuItem();
		searchFilesMenuItem = new JMenuItem();
		openDirectoryMenuItem = new JMenuItem();
		openFileMenuItem = new JMenuItem();
		deleteFilesMenuItem = new JMenuItem();
		mapTypeGroup = new ButtonGroup();
		latitudeRefGroup = new ButtonGroup();
		longitudeRefGroup = new ButtonGroup();
		tabbedPane = new JTabbedPane();
		exifScroll = new JScrollPane();
		exifPanel = new JPanel();
		exifGroupPanel = new JPanel();
		removeAllMetadataCheck = new JCheckBox();
		removeAllExifCheck = new JCheckBox();
		exifCustomPanel = new JPanel();
		exifFieldsPanel = new JPanel();
		artistField = new JTextField();
		makerField = new JTextField();
		modelField = new JTextField();
		descriptionField = new JTextField();
		softwareField = new JTextField();
		copyrightField = new JTextField();
		focalLengthField = new JTextField();
		ownerNameField = new JTextField();
		serialNumberField = new JTextField();
		lensMakeField = new JTextField();
		lensModelField = new JTextField();
		fNumberField = new JTextField();
		modelCombo = new JComboBox<>();
		modelLabel = new JLabel();
		makerLabel = new JLabel();
		artistCombo = new JComboBox<>();
		artistLabel = new JLabel();
		copyrightCombo = new JComboBox<>();
		copyrightLabel = new JLabel();
		makerCombo = new JComboBox<>();
		createdDateCombo = new JComboBox<>();
		createdDateLabel = new JLabel();
		modifiedDateCombo = new JComboBox<>();
		modifiedDateLabel = new JLabel();
		descriptionCombo = new JComboBox<>();
		descriptionLabel = new JLabel();
		focalLengthCombo = new JComboBox<>();
		softwareLabel = new JLabel();
		softwareCombo = new JComboBox<>();
		focalLengthLabel = new JLabel();
		ownerNameCombo = new JComboBox<>();
		ownerNameLabel = new JLabel();
		serialNumberCombo = new JComboBox<>();
		serialNumberLabel = new JLabel();
		lensMakeCombo = new JComboBox<>();
		lensMakeLabel = new JLabel();
		lensModelCombo = new JComboBox<>();
		lensModelLabel = new JLabel();
		fNumberCombo = new JComboBox<>();
		fNumberLabel = new JLabel();
		exposureTimeCombo = new JComboBox<>();
		exposureTimeLabel = new JLabel();
		exposureTimeField = new JTextField();
		flashValueCombo = new JComboBox<>();
		isoCombo = new JComboBox<>();
		isoLabel = new JLabel();
		isoField = new JTextField();
		restExifCombo = new JComboBox<>();
		restExifLabel = new JLabel();
		exifSeparator = new JSeparator();
		captureDateCombo = new JComboBox<>();
		captureDateLabel = new JLabel();
		createdDateChooser = new com.toedter.calendar.JDateChooser();
		flashLabel = new JLabel();
		flashCombo = new JComboBox<>();
		modifiedDateChooser = new com.toedter.calendar.JDateChooser();
		captureDateChooser = new com.toedter.calendar.JDateChooser();
		gpsScroll = new JScrollPane();
		gpsPanel = new JPanel();
		gpsCoordinatesPanel = new JPanel();
		addressField = new JTextField();
		latitudeLabel = new JLabel();
		longitudeLabel = new JLabel();
		latitudeField = new JTextField();
		longitudeField = new JTextField();
		altitudeLabel = new JLabel();
		altitudeField = new JTextField();
		northRadio = new JRadioButton();
		southRadio = new JRadioButton();
		latitudeDegreesField = new JTextField();
		latitudeDegreesLabel = new JLabel();
		latitudeMinutesField = new JTextField();
		latitudeMinutesLabel = new JLabel();
		latitudeSecondsField = new JTextField();
		latitudeSecondsLabel = new JLabel();
		dmsLongitudeLabel = new JLabel();
		eastRadio = new JRadioButton();
		westRadio = new JRadioButton();
		longitudeDegreesField = new JTextField();
		longitudeDegreesLabel = new JLabel();
		longitudeMinutesField = new JTextField();
		longitudeMinutesLabel = new JLabel();
		longitudeSecondsField = new JTextField();
		longitudeSecondsLabel = new JLabel();
		viewMapButton = new JButton();
		dmsAltitudeLabel = new JLabel();
		dmsAltitudeField = new JTextField();
		dmsLatitudeLabel = new JLabel();
		decimalCoordinatesCheck = new JCheckBox();
		addressCheck = new JCheckBox();
		dmsCoordinatesCheck = new JCheckBox();
		gpsProcessButton = new JButton();
		removeAllGpsCheck = new JCheckBox();
		mapPanel = new JPanel();
		mapImageLabel = new JLabel();
		hybridRadio = new JRadioButton();
		roadmapRadio = new JRadioButton();
		satelliteRadio = new JRadioButton();
		terrainRadio = new JRadioButton();
		zoomLabel = new JLabel();
		zoomOutButton = new JButton();
		zoomInButton = new JButton();
		iptcScroll = new JScrollPane();
		iptcPanel = new JPanel();
		iptcGroupPanel = new JPanel();
		removeAllIptcCheck = new JCheckBox();
		iptcCustomPanel = new JPanel();
		iptcFieldsPanel = new JPanel();
		iptcKeywordsField = new JTextField();
		iptcContentLocationLabel = new JLabel();
		iptcCityCombo = new JComboBox<>();
		iptcCopyrightNoticeCombo = new JComboBox<>();
		iptcBylineTitleField = new JTextField();
		iptcHeadlineCombo = new JComboBox<>();
		iptcHeadlineLabel = new JLabel();
		iptcContentLocationCombo = new JComboBox<>();
		iptcContactLabel = new JLabel();
		iptcCaptionAbstractLabel = new JLabel();
		iptcContentLocationField = new JTextField();
		iptcContactField = new JTextField();
		iptcCityField = new JTextField();
		iptcContactCombo = new JComboBox<>();
		iptcCopyrightNoticeField = new JTextField();
		iptcHeadlineField = new JTextField();
		iptcCaptionAbstractCombo = new JComboBox<>();
		iptcDestinationLabel = new JLabel();
		iptcBylineLabel = new JLabel();
		iptcKeywordsCombo = new JComboBox<>();
		iptcDestinationField = new JTextField();
		iptcCaptionAbstractField = new JTextField();
		iptcKeywordsLabel = new JLabel();
		iptcDestinationCombo = new JComboBox<>();
		iptcCopyrightNoticeLabel = new JLabel();
		iptcBylineField = new JTextField();
		iptcBylineTitleCombo = new JComboBox<>();
		iptcCityLabel = new JLabel();
		iptcBylineCombo = new JComboBox<>();
		iptcBylineTitleLabel = new JLabel();
		iptcDocumentNotesCombo = new JComboBox<>();
		iptcDocumentNotesLabel = new JLabel();
		iptcDocumentNotesField = new JTextField();
		iptcExifCameraInfoCombo = new JComboBox<>();
		iptcExifCameraInfoLabel = new JLabel();
		iptcExifCameraInfoField = new JTextField();
		iptcSeparator = new JSeparator();
		restIptcLabel = new JLabel();
		restIptcCombo = new JComboBox<>();
		xmpScroll = new JScrollPane();
		xmpPanel = new JPanel();
		xmpGroupPanel = new JPanel();
		removeAllXmpCheck = new JCheckBox();
		xmpCustomPanel = new JPanel();
		xmpFieldsPanel = new JPanel();
		xmpAuthorField = new JTextField();
		xmpCaptionLabel = new JLabel();
		xmpWebStatementCombo = new JComboBox<>();
		xmpContributorCombo = new JComboBox<>();
		xmpRightsField = new JTextField();
		xmpDescriptionCombo = new JComboBox<>();
		xmpDescriptionLabel = new JLabel();
		xmpCaptionCombo = new JComboBox<>();
		xmpPublisherLabel = new JLabel();
		xmpCaptionField = new JTextField();
		xmpContributorField = new JTextField();
		xmpWebStatementField = new JTextField();
		xmpPublisherCombo = new JComboBox<>();
		xmpPublisherField = new JTextField();
		xmpDescriptionField = new JTextField();
		xmpCreatorLabel = new JLabel();
		xmpAuthorCombo = new JComboBox<>();
		xmpAuthorLabel = new JLabel();
		xmpContributorLabel = new JLabel();
		xmpCreatorField = new JTextField();
		xmpRightsCombo = new JComboBox<>();
		xmpWebStatementLabel = new JLabel();
		xmpCreatorCombo = new JComboBox<>();
		xmpRightsLabel = new JLabel();
		xmpCoverageCombo = new JComboBox<>();
		xmpCoverageLabel = new JLabel();
		xmpCoverageField = new JTextField();
		xmpTitleCombo = new JComboBox<>();
		xmpTitleLabel = new JLabel();
		xmpTitleField = new JTextField();
		xmpCreatedDateCombo = new JComboBox<>();
		xmpCreatedDateLabel = new JLabel();
		xmpKeywordsCombo = new JComboBox<>();
		xmpKeywordsLabel = new JLabel();
		xmpKeywordsField = new JTextField();
		xmpModifiedDateCombo = new JComboBox<>();
		xmpModifiedDateLabel = new JLabel();
		xmpLabelCombo = new JComboBox<>();
		xmpLabelLabel = new JLabel();
		xmpLabelField = new JTextField();
		xmpNicknameCombo = new JComboBox<>();
		xmpNicknameLabel = new JLabel();
		xmpNicknameField = new JTextField();
		xmpSeparator = new JSeparator();
		restXmpCombo = new JComboBox<>();
		restXmpLabel = new JLabel();
		xmpCreatedDateChooser = new com.toedter.calendar.JDateChooser();
		xmpModifiedDateChooser = new com.toedter.calendar.JDateChooser();
		progressScroll = new JScrollPane();
		progressPanel = new JPanel();
		progressStatusLabel = new JLabel();
		processedListScroll = new JScrollPane();
		processedList = new JList<>();
		progressBar = new JProgressBar();
		errorsScroll = new JScrollPane();
		errorsPanel = new JPanel();
		errorsLabel = new JLabel();
		errorListScroll = new JScrollPane();
		errorList = new JList<>();
		filesPanel = new JPanel();
		filesScroll = new JScrollPane();
		filesContentPanel = new JPanel();
		loadedFilesPanel = new JPanel();
		filesTabs = new JTabbedPane();
		selectedFilesScroll = new JScrollPane();
		selectedFilesList = new JList<>();
		outputPanel = new JPanel();
		newFilesRadio = new JRadioButton();
		outputFolderField = new JTextField();
		overwriteRadio = new JRadioButton();
		outputFolderButton = new JButton();
		buttonsPanel = new JPanel();
		processButton = new JButton();
		backButton = new JButton();
		exitLabel = new JLabel();
		processLabel = new JLabel();

		// The messages bundle has to be loaded before this method runs, because every label, title
		// and combo list below reads it. A null bundle fails here with a NullPointerException. A
		// key missing from the bundle throws MissingResourceException and leaves the frame half
		// built. The menu items appear in the popup in the order they are added here.
		loadFilesMenuItem.setText(messages.getString("batchProcessCargarFicheros"));
		// Every listener in this method is built with this frame as its only argument.
		loadFilesMenuItem.addActionListener(new LoadFilesAction(this));
		filesPopupMenu.add(loadFilesMenuItem);
		searchFilesMenuItem.setText(messages.getString("ventanaBusquedaFicheros"));
		searchFilesMenuItem.addActionListener(new SearchFilesAction(this));
		filesPopupMenu.add(searchFilesMenuItem);
		openDirectoryMenuItem.setText(messages.getString("jMenuItemAbreDirectorio"));
		openDirectoryMenuItem.addActionListener(new OpenDirectoryAction(this));
		filesPopupMenu.add(openDirectoryMenuItem);
		openFileMenuItem.setText(messages.getString("jMenuItemAbreFichero"));
		openFileMenuItem.addActionListener(new OpenFileAction(this));
		filesPopupMenu.add(openFileMenuItem);
		deleteFilesMenuItem.setText(messages.getString("jMenuItemBorraFicheros"));
		deleteFilesMenuItem.addActionListener(new DeleteFilesAction(this));
		filesPopupMenu.add(deleteFilesMenuItem);

		// 2 is WindowConstants.DISPOSE_ON_CLOSE. Closing releases the frame instead of hiding it
		// or ending the JVM. The window listener added below still gets windowClosing first and
		// windowClosed once disposal is done.
		setDefaultCloseOperation(2);
		setTitle(messages.getString("batchProcessVentana"));
		// getResource returns null when the path is not on the classpath, and new ImageIcon with a
		// null URL throws NullPointerException. Every icon path in this method must exist, or
		// building the frame stops at that line.
		setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
		setMinimumSize(new Dimension(1025, 695));
		setName("BatchProcessImageFrame");
		// Window.setType throws IllegalComponentStateException once the window is displayable. It
		// must therefore stay ahead of pack() at the end of this method, because pack() makes the
		// frame displayable.
		setType(Window.Type.UTILITY);
		// The component listener receives resize, move, show and hide events of the frame.
		addWindowListener(new FrameWindowListener(this));
		addComponentListener(new FrameComponentListener(this));

		// Cursor 0 is Cursor.DEFAULT_CURSOR. Cursor 12, used on the buttons and radios below, is
		// HAND_CURSOR, so only the clickable controls show a hand.
		tabbedPane.setCursor(new Cursor(0));
		// Font style 0 is Font.PLAIN. Each control sets Arial 12 itself rather than inheriting it
		// from its container.
		tabbedPane.setFont(new Font("Arial", 0, 12));
		// The preferred width 480 is below the minimum 490, but neither sets the width in the
		// frame. The content-pane layout gives the tabbed pane a fixed 520.
		tabbedPane.setMinimumSize(new Dimension(490, 270));
		tabbedPane.setPreferredSize(new Dimension(480, 330));
		// With this false, an InputVerifier on the component that is losing focus is not run when
		// the tab strip takes focus. A field that fails verification cannot block switching tabs.
		tabbedPane.setVerifyInputWhenFocusTarget(false);
		// This change listener is attached before any tab exists, so it already runs at the first
		// addTab (EXIF, index 0), which selects that tab. At that moment the other tabs have not
		// been added or configured yet.
		tabbedPane.addChangeListener(new TabsChangeListener(this));
		tabbedPane.addMouseListener(new TabsMouseListener(this));

		// -- pestaña EXIF --
		exifScroll.setBorder(null);
		// 31 is ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER. With the bar also set to null on
		// the next line, this tab only scrolls vertically, and content wider than the viewport is
		// clipped.
		exifScroll.setHorizontalScrollBarPolicy(31);
		exifScroll.setAutoscrolls(true);
		exifScroll.setHorizontalScrollBar(null);
		exifScroll.setPreferredSize(new Dimension(450, 680));
		exifScroll.setRequestFocusEnabled(false);
		exifPanel.setMaximumSize(new Dimension(34493, 64414));
		exifPanel.setPreferredSize(new Dimension(500, 710));
		exifPanel.setVerifyInputWhenFocusTarget(false);
		// The null border makes TitledBorder use the look-and-feel's default border. The two zeros
		// are TitledBorder.DEFAULT_JUSTIFICATION and DEFAULT_POSITION.
		exifGroupPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleGroupEXIF"), 0, 0,
				new Font("Arial", 0, 12)));
		exifGroupPanel.setPreferredSize(new Dimension(450, 90));
		removeAllMetadataCheck.setFont(new Font("Arial", 0, 12));
		removeAllMetadataCheck.setText(messages.getString("BatchImagesRemoveAll"));
		removeAllMetadataCheck.setFocusPainted(false);
		removeAllMetadataCheck.addActionListener(new RemoveAllMetadataAction(this));
		removeAllExifCheck.setFont(new Font("Arial", 0, 12));
		removeAllExifCheck.setText(messages.getString("BatchImagesRemoveAllEXIF"));
		removeAllExifCheck.setFocusPainted(false);
		removeAllExifCheck.addActionListener(new RemoveAllExifAction(this));
		GroupLayout layout = new GroupLayout(exifGroupPanel);
		exifGroupPanel.setLayout(layout);
		// removeAllMetadataCheck is fixed at 474 wide after a 6-pixel left gap. 6 + 474 = 480 fits
		// inside the 498 that the EXIF panel layout gives exifGroupPanel, with the trailing
		// container gap taking up the rest.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGap(6, 6, 6)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(removeAllExifCheck).addComponent(removeAllMetadataCheck, -2, 474, -2))
				.addContainerGap(-1, 32767)));
		// The two check boxes stack with 7, 6 and 7 pixel gaps. This group is what sets
		// exifGroupPanel's height, because the EXIF panel layout keeps that panel at its preferred
		// size.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addGap(7, 7, 7).addComponent(removeAllMetadataCheck).addGap(6, 6, 6)
				.addComponent(removeAllExifCheck).addGap(7, 7, 7)));
		// Like exifGroupPanel, this title border uses the default border with default
		// justification and position.
		exifCustomPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleCustomEXIF"), 0, 0,
				new Font("Arial", 0, 12)));
		// The preferred sizes of the custom and fields panels only feed the EXIF panel layout. The
		// fields panel layout fixes its height at 581, not the 570 set here.
		exifCustomPanel.setPreferredSize(new Dimension(498, 592));
		exifFieldsPanel.setPreferredSize(new Dimension(485, 570));
		// Every value field in the EXIF, IPTC and XMP tabs starts disabled. Nothing in this method
		// enables one, so each stays read-only until some handler does.
		artistField.setEnabled(false);
		makerField.setEnabled(false);
		modelField.setEnabled(false);
		// The 6 x 20 maximum does not size this field. The layout below passes an explicit 260
		// with minimum and maximum both tied to it, and GroupLayout uses those explicit sizes over
		// the component's own.
		modelField.setMaximumSize(new Dimension(6, 20));
		// An ActionListener on a JTextField fires when Enter is pressed in the field, not on each
		// keystroke. A disabled field never fires it.
		modelField.addActionListener(new ModelFieldAction(this));
		descriptionField.setEnabled(false);
		softwareField.setEnabled(false);
		softwareField.setMaximumSize(new Dimension(6, 20));
		softwareField.setVerifyInputWhenFocusTarget(false);
		copyrightField.setEnabled(false);
		focalLengthField.setEnabled(false);
		focalLengthField.addActionListener(new FocalLengthFieldAction(this));
		ownerNameField.setEnabled(false);
		serialNumberField.setEnabled(false);
		lensMakeField.setEnabled(false);
		lensMakeField.addActionListener(new LensMakeFieldAction(this));
		lensModelField.setEnabled(false);
		fNumberField.setEnabled(false);
		fNumberField.addMouseListener(new FNumberFieldMouseListener(this));
		fNumberField.addActionListener(new FNumberFieldAction(this));
		modelCombo.setFont(new Font("Arial", 0, 12));
		// split(" ") turns one bundle string into the combo entries, one entry per space-separated
		// word, so no entry can contain a space. Two spaces in a row give an empty entry. For
		// example, a value of three words separated by single spaces gives a three-item combo.
		// DefaultComboBoxModel selects the first item when built from a non-empty Vector. Every
		// per-field combo in the EXIF, IPTC and XMP tabs reads the same key, so their option lists
		// and indexes match. Editing that one bundle value changes all of them.
		modelCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		modelCombo.addActionListener(new ModelComboAction(this));
		modelLabel.setFont(new Font("Arial", 0, 12));
		modelLabel.setText(messages.getString("BatchImagesModelo"));
		makerLabel.setFont(new Font("Arial", 0, 12));
		makerLabel.setText(messages.getString("BatchImagesMaker"));
		artistCombo.setFont(new Font("Arial", 0, 12));
		artistCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		artistCombo.addActionListener(new ArtistComboAction(this));
		artistLabel.setFont(new Font("Arial", 0, 12));
		artistLabel.setText(messages.getString("BatchImagesArtista"));
		copyrightCombo.setFont(new Font("Arial", 0, 12));
		copyrightCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		copyrightCombo.addActionListener(new CopyrightComboAction(this));
		copyrightLabel.setFont(new Font("Arial", 0, 12));
		copyrightLabel.setText("Copyright:");
		makerCombo.setFont(new Font("Arial", 0, 12));
		makerCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		makerCombo.addActionListener(new MakerComboAction(this));
		createdDateCombo.setFont(new Font("Arial", 0, 12));
		createdDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		createdDateCombo.addActionListener(new CreatedDateComboAction(this));
		createdDateLabel.setFont(new Font("Arial", 0, 12));
		createdDateLabel.setText(messages.getString("BatchImageFechaCreado"));
		modifiedDateCombo.setFont(new Font("Arial", 0, 12));
		modifiedDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		modifiedDateCombo.addActionListener(new ModifiedDateComboAction(this));
		modifiedDateLabel.setFont(new Font("Arial", 0, 12));
		modifiedDateLabel.setText(messages.getString("BatchImageFechaModificado"));
		descriptionCombo.setFont(new Font("Arial", 0, 12));
		descriptionCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		descriptionCombo.addActionListener(new DescriptionComboAction(this));
		descriptionLabel.setFont(new Font("Arial", 0, 12));
		descriptionLabel.setText(messages.getString("BatchImagesDescript"));
		focalLengthCombo.setFont(new Font("Arial", 0, 12));
		focalLengthCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		focalLengthCombo.addActionListener(new FocalLengthComboAction(this));
		softwareLabel.setFont(new Font("Arial", 0, 12));
		softwareLabel.setText("Software");
		softwareCombo.setFont(new Font("Arial", 0, 12));
		softwareCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		softwareCombo.addActionListener(new SoftwareComboAction(this));
		focalLengthLabel.setFont(new Font("Arial", 0, 12));
		focalLengthLabel.setText(messages.getString("BatchDistanciaFocal"));
		ownerNameCombo.setFont(new Font("Arial", 0, 12));
		ownerNameCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		ownerNameCombo.addActionListener(new OwnerNameComboAction(this));
		ownerNameLabel.setFont(new Font("Arial", 0, 12));
		ownerNameLabel.setText(messages.getString("BatchImageOwnerName"));
		serialNumberCombo.setFont(new Font("Arial", 0, 12));
		serialNumberCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		serialNumberCombo.addActionListener(new SerialNumberComboAction(this));
		serialNumberLabel.setFont(new Font("Arial", 0, 12));
		serialNumberLabel.setText(messages.getString("BatchImageSerialNumber"));
		lensMakeCombo.setFont(new Font("Arial", 0, 12));
		lensMakeCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		lensMakeCombo.addActionListener(new LensMakeComboAction(this));
		lensMakeLabel.setFont(new Font("Arial", 0, 12));
		lensMakeLabel.setText(messages.getString("BatchImageLensMake"));
		lensModelCombo.setFont(new Font("Arial", 0, 12));
		lensModelCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		lensModelCombo.addActionListener(new LensModelComboAction(this));
		lensModelLabel.setFont(new Font("Arial", 0, 12));
		lensModelLabel.setText(messages.getString("BatchImageLensModel"));
		fNumberCombo.setFont(new Font("Arial", 0, 12));
		fNumberCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		fNumberCombo.addActionListener(new FNumberComboAction(this));
		fNumberLabel.setFont(new Font("Arial", 0, 12));
		fNumberLabel.setText("FNumber:");
		exposureTimeCombo.setFont(new Font("Arial", 0, 12));
		exposureTimeCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		exposureTimeCombo.addActionListener(new ExposureTimeComboAction(this));
		exposureTimeLabel.setFont(new Font("Arial", 0, 12));
		exposureTimeLabel.setText(messages.getString("BatchImageExposureTime"));
		exposureTimeField.setEnabled(false);
		exposureTimeField.addMouseListener(new ExposureTimeFieldMouseListener(this));
		exposureTimeField.addActionListener(new ExposureTimeFieldAction(this));
		flashValueCombo.setFont(new Font("Arial", 0, 12));
		// flashValueCombo gets no model here, so it starts empty as well as disabled. Its
		// 260-pixel slot lines up with the value fields of the other rows.
		flashValueCombo.setEnabled(false);
		isoCombo.setFont(new Font("Arial", 0, 12));
		isoCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		isoCombo.addActionListener(new IsoComboAction(this));
		isoLabel.setFont(new Font("Arial", 0, 12));
		isoLabel.setText("ISO:");
		isoField.setEnabled(false);
		restExifCombo.setFont(new Font("Arial", 0, 12));
		// The "rest" combos read jComboBoxBatchProcess4 rather than jComboBoxBatchProcess2, so
		// their list of choices is kept apart from the per-field combos. The same key serves the
		// IPTC and XMP rest combos.
		restExifCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess4")
				.split(" ")))));
		restExifCombo.addActionListener(new RestExifComboAction(this));
		restExifLabel.setFont(new Font("Arial", 0, 12));
		// The bundle text must contain the literal XXX. replace swaps it for the tab name. The
		// same key builds the rest labels of the EXIF, IPTC and XMP tabs, so text without XXX
		// would make all three labels read the same.
		restExifLabel.setText(messages.getString("BatchImageRestoEXIF").replace("XXX", "EXIF"));
		captureDateCombo.setFont(new Font("Arial", 0, 12));
		captureDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		captureDateCombo.addActionListener(new CaptureDateComboAction(this));
		captureDateLabel.setFont(new Font("Arial", 0, 12));
		captureDateLabel.setText(messages.getString("BatchImageFechaCaptura"));
		// All five date choosers use the pattern yyyy:MM:dd HH:mm:ss, with colons inside the date
		// part as in the EXIF date-time format. Keeping one pattern means a date picked in any tab
		// is shown and read back in the same form.
		createdDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		createdDateChooser.setOpaque(false);
		createdDateChooser.setPreferredSize(new Dimension(103, 20));
		flashLabel.setFont(new Font("Arial", 0, 12));
		flashLabel.setText("Flash:");
		flashCombo.setFont(new Font("Arial", 0, 12));
		flashCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		// A user selection in flashCombo reaches three listeners. The item listener runs twice
		// (DESELECTED for the old entry, then SELECTED for the new one) and the action listener
		// runs once, after the item events. The property listener runs on any bound property
		// change, such as enabled or model, not only on a selection. It is added after setModel,
		// so the "model" change from installing the list does not reach it.
		flashCombo.addItemListener(new FlashComboItemListener(this));
		flashCombo.addActionListener(new FlashComboAction(this));
		flashCombo.addPropertyChangeListener(new FlashComboPropertyListener(this));
		modifiedDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		modifiedDateChooser.setOpaque(false);
		modifiedDateChooser.setPreferredSize(new Dimension(103, 20));
		captureDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		captureDateChooser.setOpaque(false);
		captureDateChooser.setPreferredSize(new Dimension(103, 20));
		GroupLayout layout1 = new GroupLayout(exifFieldsPanel);
		exifFieldsPanel.setLayout(layout1);
		// Every row is built from the same columns: combo 77, gap 10, label 115, gap 3, value 260.
		// That adds up to 77 + 10 + 115 + 3 + 260 = 465, the width given to exifSeparator. The
		// rest label is 378 = 115 + 3 + 260 wide, so it ends where the value column ends. A size
		// written as (-2, n, -2) means minimum = preferred = maximum = n, so that component stays
		// fixed at n pixels. -1 is GroupLayout.DEFAULT_SIZE and 32767 is Short.MAX_VALUE, meaning
		// the gap or component may grow without limit.
		layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addGap(10, 10, 10).addComponent(captureDateCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(captureDateLabel, -2, 115, -2).addGap(3, 3, 3)
				.addComponent(captureDateChooser, -2, 260, -2))
				.addGroup(layout1.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout1.createSequentialGroup().addComponent(restExifCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(restExifLabel, -2, 378, -2))
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup().addGap(0, 0, 32767)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addComponent(exposureTimeCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(exposureTimeLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(ownerNameCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(ownerNameLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(serialNumberCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(serialNumberLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(lensMakeCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(lensMakeLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(lensModelCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(lensModelLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(fNumberCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(fNumberLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(focalLengthCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(focalLengthLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(fNumberField, -2, 260, -2)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(lensModelField, GroupLayout.Alignment.TRAILING, -2, 260, -2)
				.addComponent(lensMakeField, GroupLayout.Alignment.TRAILING, -2, 260, -2)
				.addComponent(serialNumberField, GroupLayout.Alignment.TRAILING, -2, 260, -2)
				.addComponent(ownerNameField, GroupLayout.Alignment.TRAILING, -2, 260, -2)
				.addComponent(focalLengthField, GroupLayout.Alignment.TRAILING, -2, 260, -2)).addComponent(exposureTimeField, -2, 260, -2)))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(modelCombo, -2, 77, -2).addComponent(makerCombo, -2, 77, -2)).addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(modelLabel, -2, 115, -2)
				.addComponent(makerLabel, -2, 115, -2)).addGap(3, 3, 3)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(makerField, GroupLayout.Alignment.TRAILING, -2, 260, -2)
				.addComponent(modelField, GroupLayout.Alignment.TRAILING, -2, 260, -2)))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout1.createSequentialGroup().addComponent(artistCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(artistLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(copyrightCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(copyrightLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(createdDateCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(createdDateLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(modifiedDateCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(modifiedDateLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(descriptionCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(descriptionLabel, -2, 115, -2))
				.addGroup(layout1.createSequentialGroup().addComponent(softwareCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(softwareLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(createdDateChooser, -2, 260, -2)
				.addComponent(softwareField, -2, 260, -2).addComponent(descriptionField, -2, 260, -2).addComponent(artistField, -2, 260, -2)
				.addComponent(copyrightField, -2, 260, -2).addComponent(modifiedDateChooser, GroupLayout.Alignment.TRAILING, -2, 260, -2)))
				.addGroup(layout1.createSequentialGroup().addComponent(flashCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(flashLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(flashValueCombo, -2, 260, -2)))
				.addGap(0, 0, 32767)))
				.addGroup(layout1.createSequentialGroup().addComponent(isoCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(isoLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(isoField, -2, 260, -2))))
				.addGroup(layout1.createSequentialGroup().addContainerGap().addComponent(exifSeparator, -2, 465, -2)))
				.addGap(10, 10, 10)));
		layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(modelField, -2, -1, -2)
				.addComponent(modelCombo, -2, 20, -2).addComponent(modelLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(makerField, -1, -1, -2)
				.addComponent(makerLabel).addComponent(makerCombo, -2, 20, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(isoField, -1, -1, -2)
				.addComponent(isoLabel).addComponent(isoCombo, -2, 20, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(flashValueCombo, -2, 20, -2)
				.addComponent(flashLabel).addComponent(flashCombo, -2, 20, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(artistField, -2, -1, -2)
				.addComponent(artistCombo, -2, 20, -2).addComponent(artistLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(copyrightField, -2, -1, -2)
				.addComponent(copyrightCombo, -2, 20, -2).addComponent(copyrightLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(createdDateCombo, -2, 20, -2)
				.addComponent(createdDateLabel)).addComponent(createdDateChooser, -2, -1, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(modifiedDateCombo, -2, 20, -2).addComponent(modifiedDateLabel)).addComponent(modifiedDateChooser, -2, -1, -2))
				.addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(captureDateCombo, -2, 20, -2)
				.addComponent(captureDateLabel)).addComponent(captureDateChooser, -2, -1, -2)).addGap(9, 9, 9)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(descriptionField, -2, -1, -2)
				.addComponent(descriptionCombo, -2, 20, -2).addComponent(descriptionLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(softwareField, -2, -1, -2)
				.addComponent(softwareLabel).addComponent(softwareCombo, -2, 20, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(focalLengthField, -2, -1, -2)
				.addComponent(focalLengthCombo, -2, 20, -2).addComponent(focalLengthLabel, -2, 21, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ownerNameField, -2, -1, -2)
				.addComponent(ownerNameCombo, -2, 20, -2).addComponent(ownerNameLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(serialNumberField, -2, -1, -2)
				.addComponent(serialNumberCombo, -2, 20, -2).addComponent(serialNumberLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lensMakeField, -2, -1, -2)
				.addComponent(lensMakeCombo, -2, 20, -2).addComponent(lensMakeLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lensModelField, -2, -1, -2)
				.addComponent(lensModelCombo, -2, 20, -2).addComponent(lensModelLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fNumberField, -1, -1, -2)
				.addComponent(fNumberLabel).addComponent(fNumberCombo, -2, 20, -2)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(exposureTimeCombo, -2, 20, -2)
				.addComponent(exposureTimeLabel)).addComponent(exposureTimeField, -1, -1, -2)).addGap(13, 13, 13).addComponent(exifSeparator, -2, 3, -2)
				.addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(restExifCombo, -2, 20, -2).addComponent(restExifLabel)).addGap(11, 11, 11)));
		// The fields panel is held at exactly 581 pixels high (minimum = preferred = maximum).
		// Rows added to it need this height raised, along with the preferred sizes set on the
		// custom and fields panels. The trailing gap only absorbs extra room in exifCustomPanel.
		GroupLayout layout2 = new GroupLayout(exifCustomPanel);
		exifCustomPanel.setLayout(layout2);
		layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout2.createSequentialGroup().addComponent(exifFieldsPanel, -2, -1, -2).addGap(0, 0, 0)));
		layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout2.createSequentialGroup().addComponent(exifFieldsPanel, -2, 581, -2).addGap(0, 0, 32767)));
		GroupLayout layout3 = new GroupLayout(exifPanel);
		exifPanel.setLayout(layout3);
		layout3.setHorizontalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout3.createSequentialGroup().addGap(7, 7, 7)
				.addGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(exifGroupPanel, -2, 498, -2).addComponent(exifCustomPanel, -2, -1, -2)).addGap(10, 10, 10)));
		// exifCustomPanel starts at 603 and may grow to 32767, while exifGroupPanel keeps its
		// preferred height. Any extra height in the tab goes to the custom block.
		layout3.setVerticalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout3.createSequentialGroup().addGap(11, 11, 11).addComponent(exifGroupPanel, -2, -1, -2)
				.addGap(6, 6, 6).addComponent(exifCustomPanel, -2, 603, 32767).addGap(11, 11, 11)));
		exifScroll.setViewportView(exifPanel);
		// The tab indexes follow the addTab calls: EXIF 0, GPS 1, IPTC 2, XMP 3, progress 4,
		// errors 5. Anything that selects or tests a tab by index depends on this order.
		tabbedPane.addTab("EXIF", exifScroll);

		// -- pestaña GPS --
		gpsScroll.setBorder(null);
		gpsScroll.setHorizontalScrollBarPolicy(31);
		gpsScroll.setAutoscrolls(true);
		gpsScroll.setHorizontalScrollBar(null);
		gpsScroll.setPreferredSize(new Dimension(460, 435));
		gpsPanel.setMaximumSize(new Dimension(34493, 64414));
		gpsPanel.setPreferredSize(new Dimension(460, 400));
		gpsPanel.setVerifyInputWhenFocusTarget(false);
		gpsCoordinatesPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("GPSFormJPanel1"), 0, 0,
				new Font("Arial", 0, 12)));
		gpsCoordinatesPanel.setPreferredSize(new Dimension(490, 289));
		addressField.setEnabled(false);
		addressField.addActionListener(new AddressFieldAction(this));
		latitudeLabel.setFont(new Font("Arial", 0, 12));
		// Alignment 4 is SwingConstants.RIGHT, so each label's text ends next to its field.
		// Elsewhere, 0 is CENTER and 2 is LEFT.
		latitudeLabel.setHorizontalAlignment(4);
		latitudeLabel.setText(messages.getString("GPSFormLatitud"));
		longitudeLabel.setFont(new Font("Arial", 0, 12));
		longitudeLabel.setHorizontalAlignment(4);
		longitudeLabel.setText(messages.getString("GPSFormLongitud"));
		latitudeField.setToolTipText("");
		latitudeField.setEnabled(false);
		longitudeField.setToolTipText("");
		longitudeField.setEnabled(false);
		altitudeLabel.setFont(new Font("Arial", 0, 12));
		altitudeLabel.setHorizontalAlignment(4);
		altitudeLabel.setText(messages.getString("GPSFormAltitud"));
		altitudeField.setToolTipText(messages.getString("GPSjTextToolTipAltitude"));
		altitudeField.setEnabled(false);
		// Adding N and S to one ButtonGroup makes them exclusive. With N selected at the start,
		// and ButtonGroup never letting a click clear the chosen button, a latitude reference is
		// always set.
		latitudeRefGroup.add(northRadio);
		northRadio.setFont(new Font("Arial", 0, 11));
		northRadio.setSelected(true);
		northRadio.setText("N");
		northRadio.setFocusPainted(false);
		latitudeRefGroup.add(southRadio);
		southRadio.setFont(new Font("Arial", 0, 11));
		southRadio.setText("S");
		southRadio.setFocusPainted(false);
		latitudeDegreesField.setEnabled(false);
		latitudeDegreesLabel.setFont(new Font("Arial", 0, 18));
		latitudeDegreesLabel.setHorizontalAlignment(0);
		latitudeDegreesLabel.setText("\u00ba");
		latitudeMinutesField.setEnabled(false);
		latitudeMinutesLabel.setFont(new Font("Arial", 0, 18));
		latitudeMinutesLabel.setHorizontalAlignment(0);
		latitudeMinutesLabel.setText("'");
		latitudeSecondsField.setEnabled(false);
		latitudeSecondsLabel.setFont(new Font("Arial", 0, 18));
		latitudeSecondsLabel.setText("''");
		dmsLongitudeLabel.setFont(new Font("Arial", 0, 12));
		dmsLongitudeLabel.setHorizontalAlignment(4);
		dmsLongitudeLabel.setText(messages.getString("GPSFormLongitud"));
		// E and O form their own group, with O selected at the start. Because the latitude and
		// longitude groups are separate, choosing one reference never clears the other. Only the E
		// button has an action listener here.
		longitudeRefGroup.add(eastRadio);
		eastRadio.setFont(new Font("Arial", 0, 11));
		eastRadio.setText("E");
		eastRadio.setFocusPainted(false);
		eastRadio.addActionListener(new EastRadioAction(this));
		longitudeRefGroup.add(westRadio);
		westRadio.setFont(new Font("Arial", 0, 11));
		westRadio.setSelected(true);
		westRadio.setText("O");
		westRadio.setFocusPainted(false);
		longitudeDegreesField.setEnabled(false);
		longitudeDegreesLabel.setFont(new Font("Arial", 0, 18));
		longitudeDegreesLabel.setHorizontalAlignment(0);
		longitudeDegreesLabel.setText("\u00ba");
		longitudeMinutesField.setEnabled(false);
		longitudeMinutesLabel.setFont(new Font("Arial", 0, 18));
		longitudeMinutesLabel.setHorizontalAlignment(0);
		longitudeMinutesLabel.setText("'");
		longitudeSecondsField.setEnabled(false);
		longitudeSecondsLabel.setFont(new Font("Arial", 0, 18));
		longitudeSecondsLabel.setText("''");
		viewMapButton.setFont(new Font("Arial", 0, 12));
		viewMapButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png")));
		viewMapButton.setText("ver mapa");
		viewMapButton.setBorderPainted(false);
		viewMapButton.setContentAreaFilled(false);
		viewMapButton.setCursor(new Cursor(12));
		viewMapButton.setFocusPainted(false);
		// Horizontal text position 0 (CENTER) and vertical text position 3 (BOTTOM) put the
		// caption under the icon. Vertical alignment 1 (TOP) holds both at the top of the
		// 57-pixel-high slot the GPS layout gives this button.
		viewMapButton.setHorizontalTextPosition(0);
		// The 1-pixel side margins keep the caption close to the 90-pixel width the GPS layout
		// gives this button.
		viewMapButton.setMargin(new Insets(0, 1, 0, 1));
		viewMapButton.setVerticalAlignment(1);
		viewMapButton.setVerticalTextPosition(3);
		viewMapButton.addMouseListener(new ViewMapButtonMouseListener(this));
		viewMapButton.addActionListener(new ViewMapButtonAction(this));
		dmsAltitudeLabel.setFont(new Font("Arial", 0, 12));
		dmsAltitudeLabel.setHorizontalAlignment(4);
		dmsAltitudeLabel.setText(messages.getString("GPSFormAltitud"));
		dmsAltitudeField.setEnabled(false);
		dmsLatitudeLabel.setFont(new Font("Arial", 0, 12));
		dmsLatitudeLabel.setHorizontalAlignment(4);
		dmsLatitudeLabel.setText(messages.getString("GPSFormLatitud"));
		decimalCoordinatesCheck.setFont(new Font("Arial", 0, 12));
		decimalCoordinatesCheck.setText(messages.getString("GPSFormCoord1"));
		decimalCoordinatesCheck.setFocusPainted(false);
		decimalCoordinatesCheck.addActionListener(new DecimalCoordinatesAction(this));
		addressCheck.setFont(new Font("Arial", 0, 12));
		addressCheck.setText(messages.getString("GPSFormDireccion"));
		addressCheck.setFocusPainted(false);
		addressCheck.setHorizontalAlignment(2);
		addressCheck.addActionListener(new AddressCheckAction(this));
		dmsCoordinatesCheck.setFont(new Font("Arial", 0, 12));
		dmsCoordinatesCheck.setText(messages.getString("GPSFormCoord2"));
		dmsCoordinatesCheck.setFocusPainted(false);
		dmsCoordinatesCheck.addActionListener(new DmsCoordinatesAction(this));
		gpsProcessButton.setFont(new Font("Arial", 0, 12));
		gpsProcessButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process1.png")));
		gpsProcessButton.setBorderPainted(false);
		gpsProcessButton.setContentAreaFilled(false);
		gpsProcessButton.setCursor(new Cursor(12));
		gpsProcessButton.setFocusPainted(false);
		gpsProcessButton.setHorizontalTextPosition(0);
		gpsProcessButton.setVerticalAlignment(1);
		gpsProcessButton.setVerticalTextPosition(3);
		gpsProcessButton.addMouseListener(new GpsProcessButtonMouseListener(this));
		gpsProcessButton.addComponentListener(new GpsProcessButtonComponentListener(this));
		gpsProcessButton.addActionListener(new GpsProcessButtonAction(this));
		removeAllGpsCheck.setFont(new Font("Arial", 0, 12));
		removeAllGpsCheck.setText(messages.getString("BatchImagesRemoveAllGPS"));
		removeAllGpsCheck.setFocusPainted(false);
		removeAllGpsCheck.addActionListener(new RemoveAllGpsAction(this));
		GroupLayout layout4 = new GroupLayout(gpsCoordinatesPanel);
		gpsCoordinatesPanel.setLayout(layout4);
		// The decimal row is 78 + 10 + 80 + 10 + 61 + 4 + 80 + 10 + 46 + 4 + 80 = 463 pixels. With
		// 8 on the left and 12 on the right that makes 483, inside the 495 the GPS panel layout
		// gives gpsCoordinatesPanel. The DMS rows use the same 78-pixel label column, so both
		// coordinate forms start at one edge. The UNRELATED gap between the two reference buttons
		// is the look-and-feel's wider spacing.
		layout4.setHorizontalGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addGap(8, 8, 8)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup()
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout4.createSequentialGroup().addComponent(dmsLatitudeLabel, -2, 78, -2).addGap(10, 10, 10)
				.addComponent(northRadio, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(southRadio, -2, 39, -2).addGap(2, 2, 2).addComponent(latitudeDegreesField, -2, 80, -2).addGap(3, 3, 3)
				.addComponent(latitudeDegreesLabel, -2, 7, -2).addGap(3, 3, 3).addComponent(latitudeMinutesField, -2, 80, -2)
				.addGap(3, 3, 3).addComponent(latitudeMinutesLabel, -2, 7, -2).addGap(3, 3, 3).addComponent(latitudeSecondsField, -2, 80, -2)
				.addGap(3, 3, 3).addComponent(latitudeSecondsLabel))
				.addGroup(layout4.createSequentialGroup().addComponent(latitudeLabel, -2, 78, -2).addGap(10, 10, 10)
				.addComponent(latitudeField, -2, 80, -2).addGap(10, 10, 10).addComponent(longitudeLabel, -2, 61, -2).addGap(4, 4, 4)
				.addComponent(longitudeField, -2, 80, -2).addGap(10, 10, 10).addComponent(altitudeLabel, -2, 46, -2).addGap(4, 4, 4)
				.addComponent(altitudeField, -2, 80, -2))
				.addGroup(layout4.createSequentialGroup().addComponent(dmsLongitudeLabel, -2, 78, -2).addGap(10, 10, 10)
				.addComponent(eastRadio, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(westRadio, -2, 39, -2).addGap(2, 2, 2).addComponent(longitudeDegreesField, -2, 80, -2).addGap(3, 3, 3)
				.addComponent(longitudeDegreesLabel, -2, 7, -2).addGap(3, 3, 3).addComponent(longitudeMinutesField, -2, 80, -2)
				.addGap(3, 3, 3).addComponent(longitudeMinutesLabel, -2, 7, -2).addGap(3, 3, 3).addComponent(longitudeSecondsField, -2, 80, -2)
				.addGap(3, 3, 3).addComponent(longitudeSecondsLabel)).addComponent(decimalCoordinatesCheck, -2, 415, -2)
				.addGroup(layout4.createSequentialGroup().addComponent(addressCheck).addGap(10, 10, 10)
				.addComponent(addressField, -2, 375, -2))).addGap(12, 12, 12))
				.addGroup(layout4.createSequentialGroup()
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addComponent(dmsAltitudeLabel, -2, 78, -2).addGap(10, 10, 10)
				.addComponent(dmsAltitudeField, -2, 80, -2)).addComponent(removeAllGpsCheck).addComponent(dmsCoordinatesCheck))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
				.addComponent(gpsProcessButton, -2, 65, -2).addGap(10, 10, 10).addComponent(viewMapButton, -2, 90, -2)))));
		// Rows from the top: address, decimal check box, decimal values, DMS check box, DMS
		// latitude, DMS longitude, then altitude and the remove-all box beside the two 57-pixel
		// buttons. The buttons start 17 pixels below the longitude row, while the altitude row
		// starts 8 below it.
		layout4.setVerticalGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addGap(9, 9, 9)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addressField, -2, -1, -2)
				.addComponent(addressCheck)).addGap(12, 12, 12).addComponent(decimalCoordinatesCheck).addGap(7, 7, 7)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(latitudeLabel)
				.addComponent(latitudeField, -2, -1, -2).addComponent(longitudeLabel).addComponent(longitudeField, -2, -1, -2)
				.addComponent(altitudeLabel).addComponent(altitudeField, -2, -1, -2)).addGap(12, 12, 12).addComponent(dmsCoordinatesCheck)
				.addGap(7, 7, 7)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(northRadio).addComponent(southRadio)
				.addComponent(latitudeDegreesField, -2, -1, -2).addComponent(latitudeDegreesLabel).addComponent(latitudeMinutesField, -2, -1, -2)
				.addComponent(latitudeMinutesLabel).addComponent(latitudeSecondsField, -2, -1, -2).addComponent(latitudeSecondsLabel)
				.addComponent(dmsLatitudeLabel)).addGap(5, 5, 5)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dmsLongitudeLabel)
				.addComponent(eastRadio).addComponent(westRadio).addComponent(longitudeDegreesField, -2, -1, -2).addComponent(longitudeDegreesLabel)
				.addComponent(longitudeMinutesField, -2, -1, -2).addComponent(longitudeMinutesLabel).addComponent(longitudeSecondsField, -2, -1, -2)
				.addComponent(longitudeSecondsLabel))
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addGap(8, 8, 8)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dmsAltitudeLabel)
				.addComponent(dmsAltitudeField, -2, -1, -2)).addGap(12, 12, 12).addComponent(removeAllGpsCheck))
				.addGroup(layout4.createSequentialGroup().addGap(17, 17, 17)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(gpsProcessButton, -2, 57, -2).addComponent(viewMapButton, -2, 57, -2))))
				.addGap(11, 11, 11)));
		mapPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("GPSFormJPanel2"), 0, 0,
				new Font("Arial", 0, 12)));
		mapPanel.setFont(new Font("Arial", 0, 12));
		mapPanel.setPreferredSize(new Dimension(490, 260));
		mapImageLabel.setHorizontalAlignment(0);
		mapImageLabel.setIcon(new ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png")));
		mapImageLabel.addMouseListener(new MapImageMouseListener(this));
		// The four map-type radios share mapTypeGroup, so exactly one type is chosen, with HYBRID
		// selected at the start. Their captions are the upper-case names as written here.
		mapTypeGroup.add(hybridRadio);
		hybridRadio.setFont(new Font("Arial", 0, 11));
		hybridRadio.setSelected(true);
		hybridRadio.setText("HYBRID");
		hybridRadio.setCursor(new Cursor(12));
		hybridRadio.setFocusPainted(false);
		hybridRadio.addMouseListener(new HybridRadioMouseListener(this));
		hybridRadio.addActionListener(new HybridRadioAction(this));
		mapTypeGroup.add(roadmapRadio);
		roadmapRadio.setFont(new Font("Arial", 0, 11));
		roadmapRadio.setText("ROADMAP");
		roadmapRadio.setCursor(new Cursor(12));
		roadmapRadio.setFocusPainted(false);
		roadmapRadio.addMouseListener(new RoadmapRadioMouseListener(this));
		roadmapRadio.addActionListener(new RoadmapRadioAction(this));
		mapTypeGroup.add(satelliteRadio);
		satelliteRadio.setFont(new Font("Arial", 0, 11));
		satelliteRadio.setText("SATELLITE");
		satelliteRadio.setToolTipText("");
		satelliteRadio.setCursor(new Cursor(12));
		satelliteRadio.setFocusPainted(false);
		satelliteRadio.addMouseListener(new SatelliteRadioMouseListener(this));
		satelliteRadio.addActionListener(new SatelliteRadioAction(this));
		mapTypeGroup.add(terrainRadio);
		terrainRadio.setFont(new Font("Arial", 0, 11));
		terrainRadio.setText("TERRAIN");
		terrainRadio.setCursor(new Cursor(12));
		terrainRadio.setFocusPainted(false);
		terrainRadio.addMouseListener(new TerrainRadioMouseListener(this));
		terrainRadio.addActionListener(new TerrainRadioAction(this));
		zoomLabel.setFont(new Font("Arial", 0, 12));
		zoomLabel.setText("Zoom");
		zoomOutButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/zoomOut.png")));
		zoomOutButton.setBorder(null);
		zoomOutButton.setBorderPainted(false);
		zoomOutButton.setContentAreaFilled(false);
		zoomOutButton.setCursor(new Cursor(12));
		zoomOutButton.setFocusPainted(false);
		zoomOutButton.addMouseListener(new ZoomOutMouseListener(this));
		zoomOutButton.addActionListener(new ZoomOutAction(this));
		zoomInButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/zoomIn.png")));
		zoomInButton.setBorder(null);
		zoomInButton.setBorderPainted(false);
		zoomInButton.setContentAreaFilled(false);
		zoomInButton.setCursor(new Cursor(12));
		zoomInButton.setFocusPainted(false);
		zoomInButton.addMouseListener(new ZoomInMouseListener(this));
		zoomInButton.addActionListener(new ZoomInAction(this));
		GroupLayout layout5 = new GroupLayout(mapPanel);
		mapPanel.setLayout(layout5);
		// The map image is fixed at 454 wide. 14 + 454 + 15 = 483 fits inside the 495 that the GPS
		// panel layout gives mapPanel. The 60-pixel gap sets the zoom controls apart from the type
		// radios.
		layout5.setHorizontalGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout5.createSequentialGroup().addGap(14, 14, 14)
				.addGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mapImageLabel, -2, 454, -2)
				.addGroup(layout5.createSequentialGroup().addComponent(hybridRadio)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(roadmapRadio)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(satelliteRadio)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(terrainRadio).addGap(60, 60, 60)
				.addComponent(zoomOutButton, -2, 27, -2).addGap(4, 4, 4).addComponent(zoomLabel).addGap(4, 4, 4)
				.addComponent(zoomInButton, -2, 22, -2))).addGap(15, 15, 15)));
		// The top row is a non-resizable parallel group (false), so it keeps its preferred height
		// even though some members may grow. The map image then sits 5 pixels below it at a fixed
		// 229 high.
		layout5.setVerticalGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout5.createSequentialGroup()
				.addGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout5.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(hybridRadio).addComponent(roadmapRadio))
				.addComponent(satelliteRadio, -1, -1, 32767).addComponent(terrainRadio, -1, -1, 32767)
				.addComponent(zoomOutButton, -1, -1, 32767).addComponent(zoomLabel, -1, -1, 32767)
				.addComponent(zoomInButton, -1, -1, 32767)).addGap(5, 5, 5).addComponent(mapImageLabel, -2, 229, -2)
				.addGap(11, 11, 11)));
		GroupLayout layout6 = new GroupLayout(gpsPanel);
		gpsPanel.setLayout(layout6);
		// Both GPS blocks are fixed at 495 wide, 10 pixels from the left with 24 on the right.
		layout6.setHorizontalGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout6.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mapPanel, -2, 495, -2)
				.addComponent(gpsCoordinatesPanel, -2, 495, -2)).addGap(24, 24, 24)));
		// gpsCoordinatesPanel keeps its preferred height. mapPanel starts at 291 and takes any
		// extra height.
		layout6.setVerticalGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout6.createSequentialGroup().addGap(11, 11, 11).addComponent(gpsCoordinatesPanel, -2, -1, -2).addGap(6, 6, 6)
				.addComponent(mapPanel, -1, 291, 32767).addGap(11, 11, 11)));
		gpsScroll.setViewportView(gpsPanel);
		tabbedPane.addTab("GPS", gpsScroll);

		// -- pestaña IPTC --
		iptcScroll.setBorder(null);
		// No policy is set here, but ScrollPaneLayout skips a null scroll bar. The IPTC tab
		// therefore never shows a horizontal bar, and wide content is clipped rather than
		// scrolled.
		iptcScroll.setHorizontalScrollBar(null);
		iptcScroll.setOpaque(false);
		iptcScroll.setPreferredSize(new Dimension(460, 605));
		iptcPanel.setAutoscrolls(true);
		iptcPanel.setMaximumSize(new Dimension(34493, 64414));
		iptcPanel.setPreferredSize(new Dimension(460, 400));
		iptcPanel.setVerifyInputWhenFocusTarget(false);
		iptcGroupPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleGroupEXIF"), 0, 0,
				new Font("Arial", 0, 12)));
		removeAllIptcCheck.setFont(new Font("Arial", 0, 12));
		removeAllIptcCheck.setText(messages.getString("BatchImagesRemoveAllIPTC"));
		removeAllIptcCheck.setFocusPainted(false);
		removeAllIptcCheck.addActionListener(new RemoveAllIptcAction(this));
		GroupLayout layout7 = new GroupLayout(iptcGroupPanel);
		iptcGroupPanel.setLayout(layout7);
		layout7.setHorizontalGroup(layout7.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout7.createSequentialGroup().addContainerGap().addComponent(removeAllIptcCheck, -2, 474, -2)
				.addContainerGap(-1, 32767)));
		layout7.setVerticalGroup(layout7.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout7.createSequentialGroup().addGap(7, 7, 7).addComponent(removeAllIptcCheck).addGap(8, 8, 8)));
		// The same two TitledBorder constants as the EXIF borders.
		iptcCustomPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(messages.getString("BatchImagesTitleCustomEXIF")),
				messages.getString("BatchImagesTitleCustomEXIF"), 0, 0, new Font("Arial", 0, 12)));
		iptcCustomPanel.setPreferredSize(new Dimension(498, 491));
		iptcFieldsPanel.setPreferredSize(new Dimension(485, 450));
		iptcKeywordsField.setEnabled(false);
		iptcContentLocationLabel.setFont(new Font("Arial", 0, 12));
		iptcContentLocationLabel.setText(messages.getString("BatchImageContentLocationName"));
		iptcCityCombo.setFont(new Font("Arial", 0, 12));
		// The IPTC combos read the same jComboBoxBatchProcess2 list as the EXIF ones, so an index
		// means the same choice in every tab.
		iptcCityCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcCityCombo.addActionListener(new IptcCityComboAction(this));
		iptcCopyrightNoticeCombo.setFont(new Font("Arial", 0, 12));
		iptcCopyrightNoticeCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcCopyrightNoticeCombo.addActionListener(new IptcCopyrightNoticeComboAction(this));
		iptcBylineTitleField.setEnabled(false);
		iptcBylineTitleField.addMouseListener(new IptcBylineTitleFieldMouseListener(this));
		iptcHeadlineCombo.setFont(new Font("Arial", 0, 12));
		iptcHeadlineCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcHeadlineCombo.addActionListener(new IptcHeadlineComboAction(this));
		iptcHeadlineLabel.setFont(new Font("Arial", 0, 12));
		iptcHeadlineLabel.setText("Headline:");
		iptcContentLocationCombo.setFont(new Font("Arial", 0, 12));
		iptcContentLocationCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcContentLocationCombo.addActionListener(new IptcContentLocationComboAction(this));
		iptcContactLabel.setFont(new Font("Arial", 0, 12));
		iptcContactLabel.setText(messages.getString("BatchImageContact"));
		iptcCaptionAbstractLabel.setFont(new Font("Arial", 0, 12));
		iptcCaptionAbstractLabel.setText(messages.getString("BatchImageCaptionAbstract"));
		iptcContentLocationField.setEnabled(false);
		iptcContactField.setToolTipText(messages.getString("jTextFechaMsg"));
		iptcContactField.setEnabled(false);
		iptcContactField.addMouseListener(new IptcContactFieldMouseListener(this));
		iptcContactField.addActionListener(new IptcContactFieldAction(this));
		iptcCityField.setEnabled(false);
		iptcCityField.addMouseListener(new IptcCityFieldMouseListener(this));
		iptcContactCombo.setFont(new Font("Arial", 0, 12));
		iptcContactCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcContactCombo.addActionListener(new IptcContactComboAction(this));
		iptcCopyrightNoticeField.setEnabled(false);
		iptcHeadlineField.setEnabled(false);
		iptcCaptionAbstractCombo.setFont(new Font("Arial", 0, 12));
		iptcCaptionAbstractCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcCaptionAbstractCombo.addActionListener(new IptcCaptionAbstractComboAction(this));
		iptcDestinationLabel.setFont(new Font("Arial", 0, 12));
		iptcDestinationLabel.setText(messages.getString("BatchImageDestino"));
		iptcBylineLabel.setFont(new Font("Arial", 0, 12));
		iptcBylineLabel.setText("By-line:");
		iptcKeywordsCombo.setFont(new Font("Arial", 0, 12));
		iptcKeywordsCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcKeywordsCombo.addActionListener(new IptcKeywordsComboAction(this));
		iptcDestinationField.setEnabled(false);
		iptcDestinationField.setMaximumSize(new Dimension(6, 20));
		iptcDestinationField.addActionListener(new IptcDestinationFieldAction(this));
		iptcCaptionAbstractField.setEnabled(false);
		iptcKeywordsLabel.setFont(new Font("Arial", 0, 12));
		iptcKeywordsLabel.setText(messages.getString("checkPalabrasClave"));
		iptcDestinationCombo.setFont(new Font("Arial", 0, 12));
		iptcDestinationCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcDestinationCombo.addActionListener(new IptcDestinationComboAction(this));
		iptcCopyrightNoticeLabel.setFont(new Font("Arial", 0, 12));
		iptcCopyrightNoticeLabel.setText(messages.getString("BatchImageCopyrightNotice"));
		iptcBylineField.setEnabled(false);
		iptcBylineTitleCombo.setFont(new Font("Arial", 0, 12));
		iptcBylineTitleCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcBylineTitleCombo.addActionListener(new IptcBylineTitleComboAction(this));
		iptcCityLabel.setFont(new Font("Arial", 0, 12));
		iptcCityLabel.setText(messages.getString("BatchImageCity"));
		iptcBylineCombo.setFont(new Font("Arial", 0, 12));
		iptcBylineCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcBylineCombo.addActionListener(new IptcBylineComboAction(this));
		iptcBylineTitleLabel.setFont(new Font("Arial", 0, 12));
		iptcBylineTitleLabel.setText("By-line Title:");
		iptcDocumentNotesCombo.setFont(new Font("Arial", 0, 12));
		iptcDocumentNotesCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcDocumentNotesCombo.addActionListener(new IptcDocumentNotesComboAction(this));
		iptcDocumentNotesLabel.setFont(new Font("Arial", 0, 12));
		iptcDocumentNotesLabel.setText(messages.getString("BatchImageDocumentNotes"));
		iptcDocumentNotesField.setToolTipText(messages.getString("jTextFechaMsg"));
		iptcDocumentNotesField.setEnabled(false);
		iptcDocumentNotesField.addMouseListener(new IptcDocumentNotesFieldMouseListener(this));
		iptcExifCameraInfoCombo.setFont(new Font("Arial", 0, 12));
		iptcExifCameraInfoCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcExifCameraInfoCombo.addActionListener(new IptcExifCameraInfoComboAction(this));
		iptcExifCameraInfoLabel.setFont(new Font("Arial", 0, 12));
		iptcExifCameraInfoLabel.setText("Exif Camera Info:");
		iptcExifCameraInfoField.setEnabled(false);
		restIptcLabel.setFont(new Font("Arial", 0, 12));
		// The same XXX substitution as the EXIF rest label, here with IPTC.
		restIptcLabel.setText(messages.getString("BatchImageRestoEXIF").replace("XXX", "IPTC"));
		restIptcCombo.setFont(new Font("Arial", 0, 12));
		restIptcCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess4")
				.split(" ")))));
		restIptcCombo.addActionListener(new RestIptcComboAction(this));
		GroupLayout layout8 = new GroupLayout(iptcFieldsPanel);
		iptcFieldsPanel.setLayout(layout8);
		// The IPTC rows use the EXIF column widths (77, 10, 115, 3, 260 and a 465-pixel
		// separator), so the two tabs line up when switching between them.
		layout8.setHorizontalGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCopyrightNoticeCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcCopyrightNoticeLabel, -2, 115, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcContactCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcContactLabel, -2, 115, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCaptionAbstractCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcCaptionAbstractLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(iptcContactField, -2, 260, -2)
				.addComponent(iptcCopyrightNoticeField, -2, 260, -2).addComponent(iptcCaptionAbstractField, -2, 260, -2)))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcBylineCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(iptcBylineLabel, -2, 115, -2).addGap(3, 3, 3)
				.addComponent(iptcBylineField, -2, 260, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcContentLocationCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcContentLocationLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(iptcContentLocationField, -2, 260, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcHeadlineCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcHeadlineLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(iptcHeadlineField, -2, 260, -2))
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addComponent(iptcKeywordsCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcKeywordsLabel, -2, 115, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcDestinationCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcDestinationLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(iptcDestinationField, -2, 260, -2).addComponent(iptcKeywordsField, -2, 260, -2)))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcBylineTitleCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(iptcBylineTitleLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(iptcBylineTitleField, -2, 260, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCityCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcCityLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(iptcCityField, -2, 260, -2))
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addComponent(iptcDocumentNotesCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcDocumentNotesLabel, -2, 115, -2))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcExifCameraInfoCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(iptcExifCameraInfoLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(iptcDocumentNotesField, -2, 260, -2)
				.addComponent(iptcExifCameraInfoField, -2, 260, -2)))
				.addGroup(layout8.createSequentialGroup().addComponent(restIptcCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(restIptcLabel, -2, 378, -2)).addComponent(iptcSeparator, -2, 465, -2)).addGap(26, 26, 26)));
		layout8.setVerticalGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addGap(12, 12, 12)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcDestinationField, -2, -1, -2)
				.addComponent(iptcDestinationCombo, -2, 20, -2).addComponent(iptcDestinationLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcKeywordsField, -2, -1, -2)
				.addComponent(iptcKeywordsCombo, -2, 20, -2).addComponent(iptcKeywordsLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcContentLocationField, -2, -1, -2)
				.addComponent(iptcContentLocationCombo, -2, 20, -2).addComponent(iptcContentLocationLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcBylineField, -2, -1, -2)
				.addComponent(iptcBylineCombo, -2, 20, -2).addComponent(iptcBylineLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcBylineTitleField, -2, -1, -2)
				.addComponent(iptcBylineTitleCombo, -2, 20, -2).addComponent(iptcBylineTitleLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcCityField, -2, -1, -2)
				.addComponent(iptcCityCombo, -2, 20, -2).addComponent(iptcCityLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcHeadlineField, -2, -1, -2)
				.addComponent(iptcHeadlineCombo, -2, 20, -2).addComponent(iptcHeadlineLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(iptcCopyrightNoticeCombo, -2, 20, -2).addComponent(iptcCopyrightNoticeLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcContactCombo, -2, 20, -2)
				.addComponent(iptcContactLabel)))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCopyrightNoticeField, -2, -1, -2).addGap(8, 8, 8)
				.addComponent(iptcContactField, -1, -1, -2))).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcCaptionAbstractField, -2, -1, -2)
				.addComponent(iptcCaptionAbstractCombo, -2, 20, -2).addComponent(iptcCaptionAbstractLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcDocumentNotesCombo, -2, 20, -2)
				.addComponent(iptcDocumentNotesLabel)).addComponent(iptcDocumentNotesField, -1, -1, -2)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcExifCameraInfoField, -2, -1, -2)
				.addComponent(iptcExifCameraInfoCombo, -2, 20, -2).addComponent(iptcExifCameraInfoLabel)).addGap(13, 13, 13)
				.addComponent(iptcSeparator, -2, 3, -2).addGap(10, 10, 10)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(restIptcCombo, -2, 20, -2).addComponent(restIptcLabel)).addContainerGap(82, 32767)));
		// The first gap in each axis only gives the parallel group a minimum and a growth range.
		// The fields panel itself starts at its preferred width, and in height at 472 with a
		// container gap below.
		GroupLayout layout9 = new GroupLayout(iptcCustomPanel);
		iptcCustomPanel.setLayout(layout9);
		layout9.setHorizontalGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767)
				.addGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout9.createSequentialGroup().addComponent(iptcFieldsPanel, -2, -1, -2).addGap(0, 0, 32767))));
		layout9.setVerticalGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 483, 32767)
				.addGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout9.createSequentialGroup().addComponent(iptcFieldsPanel, -1, 472, 32767).addContainerGap())));
		// The group panel and custom panel sit in a non-resizable parallel group at their
		// preferred widths, 7 pixels from the left and 10 from the right.
		GroupLayout layout10 = new GroupLayout(iptcPanel);
		iptcPanel.setLayout(layout10);
		layout10.setHorizontalGroup(layout10.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout10.createSequentialGroup().addGap(7, 7, 7)
				.addGroup(layout10.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(iptcGroupPanel, GroupLayout.Alignment.LEADING, -2, -1, -2)
				.addComponent(iptcCustomPanel, GroupLayout.Alignment.LEADING, -2, -1, -2)).addGap(10, 10, 10)));
		layout10.setVerticalGroup(layout10.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout10.createSequentialGroup().addGap(11, 11, 11).addComponent(iptcGroupPanel, -2, -1, -2)
				.addGap(10, 10, 10).addComponent(iptcCustomPanel, -1, 510, 32767).addGap(11, 11, 11)));
		iptcScroll.setViewportView(iptcPanel);
		tabbedPane.addTab("IPTC", iptcScroll);

		// -- pestaña XMP --
		xmpScroll.setBorder(null);
		xmpScroll.setHorizontalScrollBar(null);
		xmpScroll.setOpaque(false);
		xmpScroll.setPreferredSize(new Dimension(460, 605));
		xmpPanel.setAutoscrolls(true);
		xmpPanel.setMaximumSize(new Dimension(34493, 64414));
		xmpPanel.setPreferredSize(new Dimension(460, 400));
		xmpPanel.setVerifyInputWhenFocusTarget(false);
		xmpGroupPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleGroupEXIF"), 0, 0,
				new Font("Arial", 0, 12)));
		removeAllXmpCheck.setFont(new Font("Arial", 0, 12));
		removeAllXmpCheck.setText(messages.getString("BatchImagesRemoveAllXMP"));
		removeAllXmpCheck.setFocusPainted(false);
		removeAllXmpCheck.addActionListener(new RemoveAllXmpAction(this));
		GroupLayout layout11 = new GroupLayout(xmpGroupPanel);
		xmpGroupPanel.setLayout(layout11);
		// 6 + 474 + 6 = 486 is the width of the XMP remove-all row. It matches the 474-pixel IPTC
		// check box, so both tabs start their boxes at about the same place.
		layout11.setHorizontalGroup(layout11.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout11.createSequentialGroup().addGap(6, 6, 6).addComponent(removeAllXmpCheck, -2, 474, -2)
				.addGap(6, 6, 6)));
		layout11.setVerticalGroup(layout11.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout11.createSequentialGroup().addGap(7, 7, 7).addComponent(removeAllXmpCheck).addGap(8, 8, 8)));
		xmpCustomPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(messages.getString("BatchImagesTitleCustomEXIF")),
				messages.getString("BatchImagesTitleCustomEXIF"), 0, 0, new Font("Arial", 0, 12)));
		xmpCustomPanel.setPreferredSize(new Dimension(498, 491));
		xmpFieldsPanel.setPreferredSize(new Dimension(485, 450));
		xmpAuthorField.setEnabled(false);
		xmpCaptionLabel.setFont(new Font("Arial", 0, 12));
		xmpCaptionLabel.setText(messages.getString("BatchImageCaption"));
		xmpWebStatementCombo.setFont(new Font("Arial", 0, 12));
		xmpWebStatementCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpWebStatementCombo.addActionListener(new XmpWebStatementComboAction(this));
		xmpContributorCombo.setFont(new Font("Arial", 0, 12));
		xmpContributorCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpContributorCombo.addActionListener(new XmpContributorComboAction(this));
		xmpRightsField.setEnabled(false);
		xmpRightsField.addMouseListener(new XmpRightsFieldMouseListener(this));
		xmpDescriptionCombo.setFont(new Font("Arial", 0, 12));
		xmpDescriptionCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpDescriptionCombo.addActionListener(new XmpDescriptionComboAction(this));
		xmpDescriptionLabel.setFont(new Font("Arial", 0, 12));
		xmpDescriptionLabel.setText(messages.getString("BatchImagesDescript"));
		xmpCaptionCombo.setFont(new Font("Arial", 0, 12));
		xmpCaptionCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCaptionCombo.addActionListener(new XmpCaptionComboAction(this));
		xmpPublisherLabel.setFont(new Font("Arial", 0, 12));
		xmpPublisherLabel.setText(messages.getString("BatchImagePublisher"));
		xmpCaptionField.setEnabled(false);
		xmpContributorField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpContributorField.setEnabled(false);
		xmpContributorField.addMouseListener(new XmpContributorFieldMouseListener(this));
		xmpWebStatementField.setEnabled(false);
		xmpWebStatementField.addMouseListener(new XmpWebStatementFieldMouseListener(this));
		xmpPublisherCombo.setFont(new Font("Arial", 0, 12));
		xmpPublisherCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpPublisherCombo.addActionListener(new XmpPublisherComboAction(this));
		xmpPublisherField.setEnabled(false);
		xmpDescriptionField.setEnabled(false);
		xmpCreatorLabel.setFont(new Font("Arial", 0, 12));
		xmpCreatorLabel.setText(messages.getString("BatchImageCreator"));
		xmpAuthorCombo.setFont(new Font("Arial", 0, 12));
		xmpAuthorCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpAuthorCombo.addActionListener(new XmpAuthorComboAction(this));
		xmpAuthorLabel.setFont(new Font("Arial", 0, 12));
		xmpAuthorLabel.setText(messages.getString("checkAutor"));
		xmpContributorLabel.setFont(new Font("Arial", 0, 12));
		xmpContributorLabel.setText(messages.getString("BatchImageContributor"));
		xmpCreatorField.setEnabled(false);
		xmpRightsCombo.setFont(new Font("Arial", 0, 12));
		xmpRightsCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpRightsCombo.addActionListener(new XmpRightsComboAction(this));
		xmpWebStatementLabel.setFont(new Font("Arial", 0, 12));
		xmpWebStatementLabel.setText(messages.getString("BatchImageWebStatement"));
		xmpCreatorCombo.setFont(new Font("Arial", 0, 12));
		xmpCreatorCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCreatorCombo.addActionListener(new XmpCreatorComboAction(this));
		xmpRightsLabel.setFont(new Font("Arial", 0, 12));
		xmpRightsLabel.setText(messages.getString("BatchImageRights"));
		xmpCoverageCombo.setFont(new Font("Arial", 0, 12));
		xmpCoverageCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCoverageCombo.addActionListener(new XmpCoverageComboAction(this));
		xmpCoverageLabel.setFont(new Font("Arial", 0, 12));
		xmpCoverageLabel.setText(messages.getString("BatchImageCoverage"));
		xmpCoverageField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpCoverageField.setEnabled(false);
		xmpCoverageField.addMouseListener(new XmpCoverageFieldMouseListener(this));
		xmpTitleCombo.setFont(new Font("Arial", 0, 12));
		xmpTitleCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpTitleCombo.addActionListener(new XmpTitleComboAction(this));
		xmpTitleLabel.setFont(new Font("Arial", 0, 12));
		xmpTitleLabel.setText(messages.getString("checkTitulo"));
		xmpTitleField.setEnabled(false);
		xmpCreatedDateCombo.setFont(new Font("Arial", 0, 12));
		xmpCreatedDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCreatedDateCombo.addActionListener(new XmpCreatedDateComboAction(this));
		xmpCreatedDateLabel.setFont(new Font("Arial", 0, 12));
		xmpCreatedDateLabel.setText(messages.getString("BatchImageFechaCreado"));
		xmpKeywordsCombo.setFont(new Font("Arial", 0, 12));
		xmpKeywordsCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpKeywordsCombo.addActionListener(new XmpKeywordsComboAction(this));
		xmpKeywordsLabel.setFont(new Font("Arial", 0, 12));
		xmpKeywordsLabel.setText(messages.getString("checkPalabrasClave"));
		xmpKeywordsField.setEnabled(false);
		xmpModifiedDateCombo.setFont(new Font("Arial", 0, 12));
		xmpModifiedDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpModifiedDateCombo.addActionListener(new XmpModifiedDateComboAction(this));
		xmpModifiedDateLabel.setFont(new Font("Arial", 0, 12));
		xmpModifiedDateLabel.setText(messages.getString("BatchImageFechaModificado"));
		xmpLabelCombo.setFont(new Font("Arial", 0, 12));
		xmpLabelCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpLabelCombo.addActionListener(new XmpLabelComboAction(this));
		xmpLabelLabel.setFont(new Font("Arial", 0, 12));
		xmpLabelLabel.setText(messages.getString("BatchImageLabel"));
		xmpLabelField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpLabelField.setEnabled(false);
		xmpLabelField.addMouseListener(new XmpLabelFieldMouseListener(this));
		xmpNicknameCombo.setFont(new Font("Arial", 0, 12));
		xmpNicknameCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpNicknameCombo.addActionListener(new XmpNicknameComboAction(this));
		xmpNicknameLabel.setFont(new Font("Arial", 0, 12));
		xmpNicknameLabel.setText(messages.getString("BatchImageNickname"));
		xmpNicknameField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpNicknameField.setEnabled(false);
		xmpNicknameField.addMouseListener(new XmpNicknameFieldMouseListener(this));
		restXmpCombo.setFont(new Font("Arial", 0, 12));
		// The XMP rest combo reads jComboBoxBatchProcess4 like the EXIF and IPTC rest combos.
		restXmpCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess4")
				.split(" ")))));
		restXmpCombo.addActionListener(new RestXmpComboAction(this));
		restXmpLabel.setFont(new Font("Arial", 0, 12));
		// The same XXX substitution as the EXIF rest label, here with XMP.
		restXmpLabel.setText(messages.getString("BatchImageRestoEXIF").replace("XXX", "XMP"));
		xmpCreatedDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		xmpCreatedDateChooser.setOpaque(false);
		xmpCreatedDateChooser.setPreferredSize(new Dimension(103, 20));
		xmpModifiedDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		xmpModifiedDateChooser.setOpaque(false);
		xmpModifiedDateChooser.setPreferredSize(new Dimension(103, 20));
		GroupLayout layout12 = new GroupLayout(xmpFieldsPanel);
		xmpFieldsPanel.setLayout(layout12);
		// The XMP rows repeat the 77, 10, 115, 3, 260 columns and the 465-pixel separator. The two
		// date choosers take the 260-pixel value slot like the text fields.
		layout12.setHorizontalGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup()
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addComponent(xmpContributorCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpContributorLabel, -2, 115, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpPublisherCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpPublisherLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xmpContributorField, -2, 260, -2)
				.addComponent(xmpPublisherField, -2, 260, -2)))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCreatorCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpCreatorLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpCreatorField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCaptionCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(xmpCaptionLabel, -2, 115, -2).addGap(3, 3, 3)
				.addComponent(xmpCaptionField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpDescriptionCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpDescriptionLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpDescriptionField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpAuthorCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpAuthorLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpAuthorField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpRightsCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpRightsLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpRightsField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpWebStatementCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpWebStatementLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpWebStatementField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup()
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCoverageCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(xmpCoverageLabel, -2, 115, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpTitleCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpTitleLabel, -2, 115, -2))).addGap(3, 3, 3)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xmpCoverageField, -2, 260, -2)
				.addComponent(xmpTitleField, -2, 260, -2)))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpKeywordsCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpKeywordsLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpKeywordsField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpLabelCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpLabelLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpLabelField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpNicknameCombo, -2, 77, -2)
				.addGap(10, 10, 10).addComponent(xmpNicknameLabel, -2, 115, -2).addGap(3, 3, 3)
				.addComponent(xmpNicknameField, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(restXmpCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(restXmpLabel, -2, 378, -2)).addComponent(xmpSeparator, -2, 465, -2)
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCreatedDateCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpCreatedDateLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpCreatedDateChooser, -2, 260, -2))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpModifiedDateCombo, -2, 77, -2).addGap(10, 10, 10)
				.addComponent(xmpModifiedDateLabel, -2, 115, -2).addGap(3, 3, 3).addComponent(xmpModifiedDateChooser, -2, 260, -2)))
				.addGap(24, 24, 24)));
		// Rows from the top: author, title, caption, creator, keywords, rights, web statement,
		// description, contributor and publisher, coverage, created, modified, label, nickname,
		// separator, rest. Every component listed in the horizontal group has to appear here as
		// well, or GroupLayout throws IllegalStateException.
		layout12.setVerticalGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addGap(12, 12, 12)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpAuthorField, -2, -1, -2)
				.addComponent(xmpAuthorCombo, -2, 20, -2).addComponent(xmpAuthorLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpTitleField, -2, -1, -2)
				.addComponent(xmpTitleCombo, -2, 20, -2).addComponent(xmpTitleLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpCaptionField, -2, -1, -2)
				.addComponent(xmpCaptionCombo, -2, 20, -2).addComponent(xmpCaptionLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpCreatorField, -2, -1, -2)
				.addComponent(xmpCreatorCombo, -2, 20, -2).addComponent(xmpCreatorLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpKeywordsField, -2, -1, -2)
				.addComponent(xmpKeywordsCombo, -2, 20, -2).addComponent(xmpKeywordsLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpRightsField, -2, -1, -2)
				.addComponent(xmpRightsCombo, -2, 20, -2).addComponent(xmpRightsLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpWebStatementField, -2, -1, -2)
				.addComponent(xmpWebStatementCombo, -2, 20, -2).addComponent(xmpWebStatementLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpDescriptionField, -2, -1, -2)
				.addComponent(xmpDescriptionCombo, -2, 20, -2).addComponent(xmpDescriptionLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup()
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpContributorCombo, -2, 20, -2)
				.addComponent(xmpContributorLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpPublisherCombo, -2, 20, -2)
				.addComponent(xmpPublisherLabel)))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpPublisherField, -2, -1, -2).addGap(8, 8, 8)
				.addComponent(xmpContributorField, -1, -1, -2))).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpCoverageCombo, -2, 20, -2).addComponent(xmpCoverageLabel))
				.addComponent(xmpCoverageField, -1, -1, -2)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpCreatedDateCombo, -2, 20, -2).addComponent(xmpCreatedDateLabel))
				.addComponent(xmpCreatedDateChooser, -2, -1, -2)).addGap(9, 9, 9)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpModifiedDateCombo, -2, 20, -2).addComponent(xmpModifiedDateLabel))
				.addComponent(xmpModifiedDateChooser, -2, -1, -2)).addGap(9, 9, 9)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpLabelCombo, -2, 20, -2).addComponent(xmpLabelLabel)).addComponent(xmpLabelField, -1, -1, -2))
				.addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpNicknameCombo, -2, 20, -2).addComponent(xmpNicknameLabel))
				.addComponent(xmpNicknameField, -1, -1, -2)).addGap(13, 13, 13).addComponent(xmpSeparator, -2, 3, -2).addGap(10, 10, 10)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(restXmpCombo, -2, 20, -2).addComponent(restXmpLabel))));
		GroupLayout layout13 = new GroupLayout(xmpCustomPanel);
		xmpCustomPanel.setLayout(layout13);
		layout13.setHorizontalGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767)
				.addGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout13.createSequentialGroup().addComponent(xmpFieldsPanel, -2, -1, -2).addGap(0, 0, 32767))));
		// The fields panel starts at 483 high and grows to fill xmpCustomPanel. Unlike the IPTC
		// tab, there is no container gap below it.
		layout13.setVerticalGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767)
				.addGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xmpFieldsPanel, -1, 483, 32767)));
		GroupLayout layout14 = new GroupLayout(xmpPanel);
		xmpPanel.setLayout(layout14);
		layout14.setHorizontalGroup(layout14.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout14.createSequentialGroup().addGap(7, 7, 7)
				.addGroup(layout14.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(xmpGroupPanel, GroupLayout.Alignment.LEADING, -2, -1, -2)
				.addComponent(xmpCustomPanel, GroupLayout.Alignment.LEADING, -2, -1, -2)).addGap(10, 10, 10)));
		// xmpCustomPanel starts at 510 and takes any extra height, while xmpGroupPanel keeps its
		// preferred height.
		layout14.setVerticalGroup(layout14.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout14.createSequentialGroup().addGap(11, 11, 11).addComponent(xmpGroupPanel, -2, -1, -2)
				.addGap(10, 10, 10).addComponent(xmpCustomPanel, -1, 510, 32767).addContainerGap()));
		xmpScroll.setViewportView(xmpPanel);
		tabbedPane.addTab("XMP", xmpScroll);

		// -- pestaña de progreso --
		progressScroll.setBorder(null);
		progressScroll.setHorizontalScrollBarPolicy(31);
		progressScroll.setMinimumSize(new Dimension(0, 0));
		progressScroll.setPreferredSize(new Dimension(566, 395));
		// With this true, the panel uses its parent's component popup menu when it has none of its
		// own.
		progressPanel.setInheritsPopupMenu(true);
		progressPanel.setPreferredSize(new Dimension(566, 395));
		// With request-focus disabled, clicking the panel does not move focus to it. Keyboard
		// focus traversal is not affected by this flag.
		progressPanel.setRequestFocusEnabled(false);
		progressStatusLabel.setFont(new Font("Arial", 0, 12));
		processedListScroll.setViewportView(processedList);
		// With the string painted and no string set, the bar shows percent complete. For example,
		// value 3 in a range of 0 to 12 shows 25%.
		progressBar.setStringPainted(true);
		GroupLayout layout15 = new GroupLayout(progressPanel);
		progressPanel.setLayout(layout15);
		layout15.setHorizontalGroup(layout15.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout15.createSequentialGroup().addGap(15, 15, 15)
				.addGroup(layout15.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(progressStatusLabel, -2, 432, -2).addComponent(progressBar, -1, -1, 32767).addComponent(processedListScroll, -1, 483, 32767))
				.addGap(20, 20, 20)));
		// The status label is fixed at 23 high and sits directly on the list with no gap. The list
		// starts at 281 and takes extra height, and the container gap keeps at least 259 pixels
		// below the bar.
		layout15.setVerticalGroup(layout15.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout15.createSequentialGroup().addGap(13, 13, 13).addComponent(progressStatusLabel, -2, 23, -2)
				.addGap(0, 0, 0).addComponent(processedListScroll, -1, 281, 32767).addGap(11, 11, 11).addComponent(progressBar, -2, -1, -2)
				.addContainerGap(259, 32767)));
		progressScroll.setViewportView(progressPanel);
		tabbedPane.addTab(messages.getString("batchProcessTab1"), progressScroll);

		// -- pestaña de errores --
		errorsScroll.setBorder(null);
		errorsScroll.setHorizontalScrollBarPolicy(31);
		errorsScroll.setMinimumSize(new Dimension(0, 0));
		errorsScroll.setPreferredSize(new Dimension(566, 395));
		errorsPanel.setPreferredSize(new Dimension(566, 395));
		errorsLabel.setFont(new Font("Arial", 0, 12));
		errorsLabel.setText(messages.getString("batchProcessLabelError"));
		errorListScroll.setViewportView(errorList);
		GroupLayout layout16 = new GroupLayout(errorsPanel);
		errorsPanel.setLayout(layout16);
		layout16.setHorizontalGroup(layout16.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout16.createSequentialGroup().addGap(15, 15, 15)
				.addGroup(layout16.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(errorsLabel, -2, 428, -2).addComponent(errorListScroll, -2, 486, -2)).addGap(65, 65, 65)));
		// The error list starts at 288 and takes extra height. The container gap keeps at least
		// 276 pixels below it.
		layout16.setVerticalGroup(layout16.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout16.createSequentialGroup().addContainerGap().addComponent(errorsLabel, -2, 23, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(errorListScroll, -1, 288, 32767)
				.addContainerGap(276, 32767)));
		errorsScroll.setViewportView(errorsPanel);
		tabbedPane.addTab(messages.getString("batchProcessTab2"), errorsScroll);

		// -- panel de ficheros y salida --
		filesPanel.setAutoscrolls(true);
		filesPanel.setMinimumSize(new Dimension(0, 0));
		filesPanel.setPreferredSize(new Dimension(450, 578));
		filesScroll.setBorder(null);
		filesScroll.setHorizontalScrollBarPolicy(31);
		filesContentPanel.setAutoscrolls(true);
		filesContentPanel.setPreferredSize(new Dimension(450, 490));
		loadedFilesPanel.setAutoscrolls(true);
		loadedFilesPanel.setPreferredSize(new Dimension(456, 300));
		filesTabs.setFont(new Font("Arial", 0, 12));
		selectedFilesScroll.setBorder(null);
		selectedFilesScroll.setFont(new Font("Arial", 0, 12));
		selectedFilesList.setToolTipText(messages.getString("jListFicherosSeleccionadosToolTip"));
		// With drag enabled, dragging a selection starts a transfer through the list's
		// TransferHandler. The mouse and key listeners also receive the list's events.
		selectedFilesList.setDragEnabled(true);
		selectedFilesList.addMouseListener(new SelectedFilesMouseListener(this));
		selectedFilesList.addKeyListener(new SelectedFilesKeyListener(this));
		selectedFilesScroll.setViewportView(selectedFilesList);
		filesTabs.addTab(messages.getString("jTabbedPaneFicherosCargados"), selectedFilesScroll);
		GroupLayout layout17 = new GroupLayout(loadedFilesPanel);
		loadedFilesPanel.setLayout(layout17);
		// filesTabs fills loadedFilesPanel in both directions, starting at 447 high.
		layout17.setHorizontalGroup(layout17.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(filesTabs));
		layout17.setVerticalGroup(layout17.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(filesTabs, -1, 447, 32767));
		// The output panel's title uses Arial 13, while other titled borders in this method use
		// 12.
		outputPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("batchProcessOutputFiles"), 0, 0,
				new Font("Arial", 0, 13)));
		newFilesRadio.setFont(new Font("Arial", 0, 12));
		newFilesRadio.setText(messages.getString("batchProcessOpcionNuevos"));
		newFilesRadio.setFocusPainted(false);
		newFilesRadio.addActionListener(new NewFilesRadioAction(this));
		// Not editable, so the user cannot type a path here, and text only enters the field from
		// code.
		outputFolderField.setEditable(false);
		outputFolderField.setMaximumSize(new Dimension(32767, 20));
		outputFolderField.setPreferredSize(new Dimension(520, 23));
		overwriteRadio.setFont(new Font("Arial", 0, 12));
		overwriteRadio.setText(messages.getString("batchProcessOpcionSobreescribir"));
		overwriteRadio.setFocusPainted(false);
		overwriteRadio.addActionListener(new OverwriteRadioAction(this));
		outputFolderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
		outputFolderButton.setBorderPainted(false);
		outputFolderButton.setContentAreaFilled(false);
		outputFolderButton.setCursor(new Cursor(12));
		outputFolderButton.setFocusPainted(false);
		outputFolderButton.setMaximumSize(new Dimension(110, 23));
		outputFolderButton.setPreferredSize(new Dimension(110, 21));
		outputFolderButton.addMouseListener(new OutputFolderButtonMouseListener(this));
		outputFolderButton.addActionListener(new OutputFolderButtonAction(this));
		GroupLayout layout18 = new GroupLayout(outputPanel);
		outputPanel.setLayout(layout18);
		// The output folder row is indented 21 pixels under the new-files option. The field starts
		// at 364 and takes extra width, while the folder button stays at 42.
		layout18.setHorizontalGroup(layout18.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout18.createSequentialGroup().addContainerGap()
				.addGroup(layout18.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(overwriteRadio, -1, 445, 32767)
				.addComponent(newFilesRadio, GroupLayout.Alignment.LEADING, -1, 445, 32767)
				.addGroup(layout18.createSequentialGroup().addGap(21, 21, 21).addComponent(outputFolderField, -1, 364, 32767)
				.addGap(18, 18, 18).addComponent(outputFolderButton, -2, 42, -2))).addContainerGap()));
		// The flexible gap above the overwrite option, at least 10 pixels, takes any extra height
		// in the output panel.
		layout18.setVerticalGroup(layout18.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout18.createSequentialGroup().addComponent(newFilesRadio).addGap(10, 10, 10)
				.addGroup(layout18.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(outputFolderField, -2, -1, -2).addComponent(outputFolderButton, -2, 25, -2))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, 32767).addComponent(overwriteRadio).addContainerGap()));
		processButton.setFont(new Font("Arial", 0, 12));
		processButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
		processButton.setBorderPainted(false);
		processButton.setContentAreaFilled(false);
		processButton.setCursor(new Cursor(12));
		// The process button starts disabled, and nothing in this method enables it.
		processButton.setEnabled(false);
		processButton.setFocusPainted(false);
		processButton.setHorizontalTextPosition(0);
		// The buttons layout fixes this button at 36 x 36, so these maximum and preferred sizes do
		// not set its size there.
		processButton.setMaximumSize(new Dimension(100, 25));
		processButton.setPreferredSize(new Dimension(103, 23));
		processButton.addMouseListener(new ProcessButtonMouseListener(this));
		processButton.addComponentListener(new ProcessButtonComponentListener(this));
		processButton.addActionListener(new ProcessButtonAction(this));
		backButton.setFont(new Font("Arial", 0, 12));
		backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
		backButton.setBorderPainted(false);
		backButton.setContentAreaFilled(false);
		backButton.setCursor(new Cursor(12));
		backButton.setFocusPainted(false);
		backButton.setHorizontalTextPosition(0);
		backButton.setMaximumSize(new Dimension(100, 25));
		backButton.setMinimumSize(new Dimension(95, 25));
		backButton.setPreferredSize(new Dimension(95, 23));
		backButton.addMouseListener(new BackButtonMouseListener(this));
		backButton.addActionListener(new BackButtonAction(this));
		// The label beside the back button takes clicks through its mouse listener. Alignment 2
		// (LEFT) here and 4 (RIGHT) on processLabel push each label's text against its own button.
		exitLabel.setHorizontalAlignment(2);
		exitLabel.setText(messages.getString("batchProcessBotonSalir"));
		exitLabel.addMouseListener(new ExitLabelMouseListener(this));
		processLabel.setHorizontalAlignment(4);
		processLabel.setText(messages.getString("batchProcessBotonProcesar"));
		GroupLayout layout19 = new GroupLayout(buttonsPanel);
		buttonsPanel.setLayout(layout19);
		// The left group is 10 + 36 + 4 + 65 and the right group is 65 + 4 + 36 + 15. The flexible
		// gap between them pushes the process controls to the right edge at any width.
		layout19.setHorizontalGroup(layout19.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout19.createSequentialGroup().addGap(10, 10, 10).addComponent(backButton, -2, 36, -2).addGap(4, 4, 4)
				.addComponent(exitLabel, -2, 65, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
				.addComponent(processLabel, -2, 65, -2).addGap(4, 4, 4).addComponent(processButton, -2, 36, -2)
				.addGap(15, 15, 15)));
		// The button pair and the label pair sit in one outer parallel group, so labels and
		// buttons share the same 36-pixel band.
		layout19.setVerticalGroup(layout19.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout19.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(processButton, -2, 36, -2)
				.addComponent(backButton, -2, 36, -2))
				.addGroup(layout19.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(exitLabel, -2, 36, -2).addComponent(processLabel, -2, 36, -2)));
		GroupLayout layout20 = new GroupLayout(filesContentPanel);
		filesContentPanel.setLayout(layout20);
		// The three panels stretch to the full column width, with loadedFilesPanel starting at
		// 473.
		layout20.setHorizontalGroup(layout20.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout20.createSequentialGroup()
				.addGroup(layout20.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(buttonsPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
				.addComponent(outputPanel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
				.addComponent(loadedFilesPanel, GroupLayout.Alignment.LEADING, -1, 473, 32767)).addGap(0, 0, 0)));
		// Only loadedFilesPanel grows vertically, from 447. The output and buttons panels keep
		// their preferred heights, separated by 15 pixels and by the wider UNRELATED gap.
		layout20.setVerticalGroup(layout20.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout20.createSequentialGroup().addComponent(loadedFilesPanel, -1, 447, 32767).addGap(15, 15, 15)
				.addComponent(outputPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(buttonsPanel, -2, -1, -2)));
		filesScroll.setViewportView(filesContentPanel);
		GroupLayout layout21 = new GroupLayout(filesPanel);
		filesPanel.setLayout(layout21);
		// filesScroll fills filesPanel, starting at 473 wide and 631 high with 10 pixels below.
		// Content taller than that scrolls inside it.
		layout21.setHorizontalGroup(layout21.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(filesScroll, -1, 473, 32767));
		layout21.setVerticalGroup(layout21.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout21.createSequentialGroup().addComponent(filesScroll, -1, 631, 32767).addGap(10, 10, 10)));
		GroupLayout layout22 = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout22);
		// Across the frame: 14 + files panel + 13 + tabbed pane + 10. The tabbed pane is fixed at
		// 520 wide, while the files panel starts at 473 and takes all extra width. At preferred
		// sizes that is 14 + 473 + 13 + 520 + 10 = 1030 pixels plus the frame insets.
		layout22.setHorizontalGroup(layout22.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout22.createSequentialGroup().addGap(14, 14, 14).addComponent(filesPanel, -1, 473, 32767)
				.addGap(13, 13, 13).addComponent(tabbedPane, -2, 520, -2).addGap(10, 10, 10)));
		// Both columns grow with the window height. The files column starts at 641 with a 2-pixel
		// gap below, and the tabbed pane starts at its own preferred height with a 10-pixel gap
		// below.
		layout22.setVerticalGroup(layout22.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout22.createSequentialGroup().addGap(15, 15, 15)
				.addGroup(layout22.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout22.createSequentialGroup().addComponent(filesPanel, -1, 641, 32767).addGap(2, 2, 2))
				.addGroup(layout22.createSequentialGroup().addComponent(tabbedPane, -1, -1, 32767).addGap(10, 10, 10)))));
		tabbedPane.getAccessibleContext().setAccessibleName("");
		// pack() sets the frame size from the preferred sizes of the content-pane layout. Window
		// never shrinks below the 1025 x 695 minimum set above, so a smaller packed size is raised
		// to it. pack() also makes the window displayable, which is why setType has to come before
		// it.
		pack();
		// A null argument centres the frame on the screen using its current size. It has to follow
		// pack(), or the centre would be worked out from the size the frame had before packing.
		setLocationRelativeTo(null);
	}
}
