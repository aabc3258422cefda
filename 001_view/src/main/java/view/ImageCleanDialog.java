/*
 * A Swing frame that edits image metadata in batches. setup loads the files a caller passes in
 * whose extensions are allowed into selectedFilesList. For each tag, a combo in the EXIF, GPS,
 * IPTC or XMP tab then chooses one of three things: leave the tag alone, write it from the paired
 * field, or write it empty. When processButton is pressed, buildTagMap, helped by addGpsTags and
 * validateGpsForm, turns those choices into an ordered map of tag arguments. runBatchProcess hands
 * that map to a BatchCleanWorker, whose progress is shown in tabs 4 and 5. The static accessors
 * and invoke methods at the end give listener classes that hold the frame access to its private
 * members.
 */
package view;

import activation.FileDrop;
import activation.SystemUtils;
import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;
import com.toedter.calendar.JDateChooser;
import iptc.datatype.ValueType;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import model.DocumentMetadata;
import metadata.ValueValidator;
import org.apache.commons.lang3.StringUtils;
import tags.ReadScope;

/**
 * Gestiona el proceso por lotes de imágenes
 */
public class ImageCleanDialog extends JFrame {

	// variables del idioma:
	private ResourceBundle messages;
	/**
	 * Pairs overwriteRadio with newFilesRadio, so selecting one deselects the other. The
	 * constructor creates it after initComponents has built both radios.
	 * updateProcessingControls(true) later selects newFilesRadio through it. setSelected does not
	 * fire a radio's action listener, so only the enabled states set in that call apply.
	 */
	private ButtonGroup buttonGroup;
	/**
	 * Holds northRadio and southRadio. convertDmsToDecimal reads southRadio to choose the latitude
	 * sign. convertDecimalToDms selects one of the pair from the sign of latitudeField. After
	 * either conversion, the group therefore matches the hemisphere of the decimal latitude.
	 */
	private ButtonGroup latitudeRefGroup;
	/**
	 * Holds eastRadio and westRadio, the longitude counterpart of latitudeRefGroup. initComponents
	 * selects westRadio at the start. A degree/minute/second longitude typed without touching the
	 * radios therefore becomes a negative decimal value in convertDmsToDecimal.
	 */
	private ButtonGroup longitudeRefGroup;
	private JButton zoomOutButton;
	private JButton zoomInButton;
	private JButton outputFolderButton;
	private JButton backButton;
	private JButton viewMapButton;
	private JButton processButton;
	private JButton gpsProcessButton;
	/**
	 * The four removal boxes work at group level. removeAllMetadataCheck makes buildTagMap return
	 * a single entry. The EXIF, IPTC and XMP boxes each replace their tab's per-tag entries with
	 * one group-wide entry. Their handlers enable or disable the matching combos and inputs.
	 */
	private JCheckBox removeAllMetadataCheck;
	private JCheckBox removeAllExifCheck;
	private JCheckBox decimalCoordinatesCheck;
	private JCheckBox addressCheck;
	private JCheckBox dmsCoordinatesCheck;
	private JCheckBox removeAllIptcCheck;
	private JCheckBox removeAllGpsCheck;
	private JCheckBox removeAllXmpCheck;
	/**
	 * Each tag combo is paired with an input of the same stem, for example artistCombo with
	 * artistField. buildTagMap reads the selected index as follows: 0 leaves the tag out of the
	 * map, 1 writes the input's trimmed text, and 2 writes an empty value. updateTagField and the
	 * date handlers keep each input's enabled state in line with that choice.
	 */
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
	/**
	 * The constructor replaces its model with the Flash option tags from ReadScope. The default
	 * text is inserted at index 0 and an empty entry is added at the end.
	 * flashComboItemStateChanged moves its selection to follow flashCombo. buildTagMap maps the
	 * selected index back to the option value in the same position.
	 */
	private JComboBox flashValueCombo;
	private JComboBox isoCombo;
	private JComboBox lensMakeCombo;
	private JComboBox lensModelCombo;
	private JComboBox ownerNameCombo;
	/**
	 * The three rest-of-group combos are filled from the jComboBoxBatchProcess4 entries instead of
	 * jComboBoxBatchProcess2. In buildTagMap, index 1 of each adds the group-wide entry -EXIF:all,
	 * -IPTC:all or -XMP:all. That entry comes before any per-tag entry of the same group. These
	 * combos have no paired input.
	 */
	private JComboBox restExifCombo;
	private JComboBox restIptcCombo;
	private JComboBox restXmpCombo;
	private JComboBox serialNumberCombo;
	/**
	 * The five date choosers show and parse dates with the pattern yyyy:MM:dd HH:mm:ss.
	 * buildTagMap never reads their text. It takes getCalendar() and formats it with
	 * SystemUtils.formatExifDateTime. A chooser that holds no date yields an empty value for its
	 * tag.
	 */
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
	/**
	 * Shows the map picture. It holds the GetMap.png placeholder until a map is loaded, and again
	 * after removeAllGpsCheck is clicked. While cancelled is false, its mouse handlers forward
	 * clicks to viewMapButton and switch the cursor. getIconLabel hands it to code outside the
	 * class.
	 */
	private JLabel mapImageLabel;
	private JLabel progressStatusLabel;
	private JLabel errorsLabel;
	private JLabel processLabel;
	private JLabel exitLabel;
	/**
	 * getProcessedList and getErrorList expose these two lists, and getProgressBar exposes the
	 * bar, to code outside the class. updateProcessingControls(false) only fills the status label
	 * and switches tabs; it does not touch the lists' own models.
	 */
	private JList processedList;
	private JList errorList;
	private JMenuItem openDirectoryMenuItem;
	/**
	 * The number of files in the current run. updateProcessingControls(false) sets it from
	 * selectedFilesList just before runBatchProcess uses it as the progress bar maximum.
	 * processFiles also passes it to SystemUtils.checkTempUsageCounter. It keeps the last run's
	 * value until the next run starts.
	 */
	private int fileCount = 0;

	/**
	 * The worker of the current run. processFiles treats any non-null value as a run in progress,
	 * so the next click of processButton calls cancelBatchProcess instead of starting a run.
	 * setBatchWorker lets code outside the class replace or clear it, which decides what the next
	 * click does.
	 */
	private BatchCleanWorker batchWorker;
	/**
	 * Set to "IMAGES" only by setup with that mode, and never reset. chooseFiles uses it to decide
	 * whether to install ImageFileFilter. showFileListActionPerformed passes it on to
	 * ResultsDialog together with the shared list.
	 */
	private String imageFilterType;
	/**
	 * The mode string given to setup. updateProcessingControls(false) puts it in place of XXX in
	 * the batchProcessNFicheros text and then appends a space and fileCount. For mode IMAGES and
	 * 12 files, the label ends with the substituted text followed by " 12".
	 */
	private String selectedMode;
	/**
	 * fileListModel and resultModel are emptied at the start of each run by
	 * updateProcessingControls(false). selectedFilesList uses its own model, which loadFiles and
	 * chooseFiles replace, not this one.
	 */
	DefaultListModel fileListModel = new DefaultListModel();
	DefaultListModel resultModel = new DefaultListModel();
	/**
	 * The tag map for the current processButton click. Keys are tag arguments such as
	 * -EXIF:Artist; values are the text to write, and an empty value clears the tag. It is null
	 * when buildTagMap rejected a field or when RAW files blocked a removal. runBatchProcess hands
	 * it to the new BatchCleanWorker. Being a LinkedHashMap, it keeps entries in the order
	 * buildTagMap added them.
	 */
	private LinkedHashMap tagChanges;
	/**
	 * The allowed extensions as given to setup. loadFiles tests each extension against it with
	 * StringUtils.contains, which returns false for a null string. If loadFiles ran before setup
	 * stored a value, every file would therefore be dropped. getSelectedFilter returns it
	 * unchanged.
	 */
	private String allowedExtensions = null;
	private javax.swing.JPanel outputPanel;
	private javax.swing.JPanel progressPanel;
	private javax.swing.JProgressBar progressBar;
	private javax.swing.JRadioButton northRadio;
	private javax.swing.JRadioButton southRadio;
	private javax.swing.JRadioButton eastRadio;
	private javax.swing.JRadioButton overwriteRadio;
	private javax.swing.JRadioButton newFilesRadio;
	private javax.swing.JScrollPane selectedFilesScroll;
	private javax.swing.JScrollPane progressScroll;
	private javax.swing.JScrollPane errorsScroll;
	private javax.swing.JTabbedPane tabbedPane;
	private javax.swing.JTabbedPane filesTabs;
	private javax.swing.JTextField artistField;
	private javax.swing.JTextField xmpAuthorField;
	private javax.swing.JTextField iptcBylineField;
	private javax.swing.JTextField iptcBylineTitleField;
	private javax.swing.JTextField xmpCaptionField;
	private javax.swing.JTextField iptcCaptionAbstractField;
	private javax.swing.JTextField iptcCityField;
	private javax.swing.JTextField iptcContactField;
	private javax.swing.JTextField iptcContentLocationField;
	private javax.swing.JTextField xmpContributorField;
	private javax.swing.JTextField copyrightField;
	private javax.swing.JTextField iptcCopyrightNoticeField;
	private javax.swing.JTextField xmpCoverageField;
	private javax.swing.JTextField xmpCreatorField;
	private javax.swing.JTextField descriptionField;
	private javax.swing.JTextField xmpDescriptionField;
	private javax.swing.JTextField iptcDestinationField;
	private javax.swing.JTextField focalLengthField;
	private javax.swing.JTextField iptcDocumentNotesField;
	private javax.swing.JTextField iptcExifCameraInfoField;
	private javax.swing.JTextField exposureTimeField;
	private javax.swing.JTextField fNumberField;
	private javax.swing.JTextField altitudeField;
	private javax.swing.JTextField addressField;
	private javax.swing.JTextField dmsAltitudeField;
	private javax.swing.JTextField latitudeDegreesField;
	private javax.swing.JTextField latitudeMinutesField;
	private javax.swing.JTextField latitudeSecondsField;
	private javax.swing.JTextField latitudeField;
	private javax.swing.JTextField longitudeDegreesField;
	private javax.swing.JTextField longitudeMinutesField;
	private javax.swing.JTextField longitudeSecondsField;
	private javax.swing.JTextField longitudeField;
	private javax.swing.JTextField iptcHeadlineField;
	private javax.swing.JTextField isoField;
	private javax.swing.JTextField iptcKeywordsField;
	private javax.swing.JTextField xmpKeywordsField;
	private javax.swing.JTextField xmpLabelField;
	private javax.swing.JTextField lensMakeField;
	private javax.swing.JTextField lensModelField;

	private javax.swing.JTextField makerField;
	private javax.swing.JTextField modelField;
	private javax.swing.JTextField xmpNicknameField;
	private javax.swing.JTextField outputFolderField;
	private javax.swing.JTextField ownerNameField;
	private javax.swing.JTextField xmpPublisherField;
	private javax.swing.JTextField xmpRightsField;
	private javax.swing.JTextField serialNumberField;
	private javax.swing.JTextField softwareField;
	private javax.swing.JTextField xmpTitleField;
	private javax.swing.JTextField xmpWebStatementField;

	/**
	 * Static, so every ImageCleanDialog shares this one list component. setup and chooseFiles
	 * replace its model, removeSelectedFiles removes ranges from it, and updateFileCountTab reads
	 * its size for the tab title. formWindowClosed moves MetaCleanMain's selection listener back
	 * to MetaCleanMain.fileList.
	 */
	static JList selectedFilesList;

	private static java.util.Locale currentLocale;
	/**
	 * The zoom value passed to showMap. It starts at 15. zoomOutButtonActionPerformed stops once
	 * it reaches 0, and zoomInButtonActionPerformed refuses once it is above 21, so it always
	 * stays between 0 and 22 inclusive.
	 */
	private int pointLimit = 15;
	/**
	 * loadMapButtonActionPerformed sets it to true once a map load has been requested. While it is
	 * false, the map label acts as a second map button: a click forwards to viewMapButton and
	 * hovering shows a hand cursor. Once it is true, the label's three mouse handlers do nothing.
	 */
	private Boolean cancelled = false;
	/**
	 * The known but unsupported extensions found by the last loadFiles call, each written as
	 * ".ext, ". formComponentShown cuts off the trailing separator and shows the list in a warning
	 * whenever the string is not empty. loadFiles resets it at its start.
	 */
	private String unsupportedExtensions = "";
    /**
     * The popup items and filesPopupMenu belong to selectedFilesList. fileListMouseReleased
     * enables or disables the items from the selection size before showing the menu at the click
     * point.
     */
    private JMenuItem openFileMenuItem, deleteFilesMenuItem, loadFilesMenuItem;
    private JPopupMenu filesPopupMenu;
    private boolean listenDateChanges = true;
    private JRadioButton westRadio;
	private JMenuItem searchFilesMenuItem;
	private ButtonGroup mapTypeGroup;
	private JScrollPane exifScroll;
	private JPanel exifPanel;
	private JPanel exifGroupPanel;
	private JPanel exifCustomPanel;
	private JPanel exifFieldsPanel;
	private JSeparator exifSeparator;
	private JScrollPane gpsScroll;
	private JPanel gpsPanel;
	private JPanel gpsCoordinatesPanel;
	private JPanel mapPanel;
	private JRadioButton hybridRadio;
	private JRadioButton roadmapRadio;
	private JRadioButton satelliteRadio;
	private JRadioButton terrainRadio;
	private JScrollPane iptcScroll;
	private JPanel iptcPanel;
	private JPanel iptcGroupPanel;
	private JPanel iptcCustomPanel;
	private JPanel iptcFieldsPanel;
	private JSeparator iptcSeparator;
	private JScrollPane xmpScroll;
	private JPanel xmpPanel;
	private JPanel xmpGroupPanel;
	private JPanel xmpCustomPanel;
	private JPanel xmpFieldsPanel;
	private JSeparator xmpSeparator;
	private JScrollPane processedListScroll;
	private JPanel errorsPanel;
	private JScrollPane errorListScroll;
	private JPanel filesPanel;
	private JScrollPane filesScroll;
	private JPanel filesContentPanel;
	private JPanel loadedFilesPanel;
	private JPanel buttonsPanel;


	/**
	 * Order matters here. messages is assigned before initComponents because initComponents reads
	 * nearly every label and combo entry from the bundle. The later steps configure widgets that
	 * initComponents has just created. Loading files and setting the mode are left to setup, which
	 * runs each time the frame is reused.
	 */
	public ImageCleanDialog() {

		messages = MetaCleanMain.bundle;
		
		initComponents();

		// Initialize combo boxes
		String fileTypeOption = messages.getString("jTextDefaultValueBatchProcess");
		// getOptionTags() returns one string, split on " #separator# " into display names.
		// buildTagMap splits getOptionValues() the same way, so position i in one list matches
		// position i in the other. Both lists must split into the same number of parts for the
		// index arithmetic in buildTagMap to line up.
		Vector flashTags = new Vector(Arrays.asList(ReadScope.forName("Flash").getOptionTags().split(" #separator# ")));
		// Inserting the default text at index 0 shifts every option up by one, which is why
		// buildTagMap subtracts one from the selected index. The empty string appended last is the
		// entry flashComboItemStateChanged selects when flashCombo is on index 2. For options A, B
		// and C the model becomes [default, A, B, C, ""].
		flashTags.add(0, fileTypeOption);
		flashTags.addElement("");
		flashValueCombo.setModel(new javax.swing.DefaultComboBoxModel(flashTags));

		buttonGroup = new javax.swing.ButtonGroup();
		buttonGroup.add(overwriteRadio);
		buttonGroup.add(newFilesRadio);

		// MetaCleanMain.attachSelectionListener is given this frame's list here. formWindowClosed
		// makes the same call with MetaCleanMain.fileList when the frame closes, so the two calls
		// switch the listener between the two lists.
		MetaCleanMain.attachSelectionListener(selectedFilesList, false);

		// gpsProcessButton keeps its place in layout4 and its listeners, but is not shown.
		// proxyButtonMouseEntered and proxyButtonActionPerformed are the handlers written for it.
		gpsProcessButton.setVisible(false);

		// NameFieldKeyListener receives this frame. invokeAddressFieldKeyReleased is the static
		// entry to addressFieldKeyReleased, which empties the three decimal coordinate fields so
		// they always belong to the current address text.
		addressField.addKeyListener(new NameFieldKeyListener(this));

	}

	/**
	 * Sets up the image processing dialog with the specified parameters.
	 * 
	 * @param mode          Operation mode
	 * @param allFiles      List of image files
	 * @param allowedTypes  Supported file types
	 */
	public final void setup(String mode, JList allFiles, String allowedTypes) {
		// Each call prepares the frame for a new batch in a fixed order: title, extension filter,
		// mode, combo selections, progress tabs, output folder, file list and idle controls.
		setTitle(
				messages.getString("batchProcessVentana") + " -" + messages.getString("FileTypeAllImageType") + "-");

		// Must be stored before loadFiles runs below, because loadFiles filters every entry
		// against this value.
		allowedExtensions = allowedTypes;

		selectedMode = mode;
		// equals is called on mode, so a null mode throws here. Any mode other than "IMAGES"
		// leaves imageFilterType as an earlier call set it.
		if (mode.equals("IMAGES")) {
			imageFilterType = "IMAGES";
		}

		// The reset methods put every EXIF, XMP and IPTC tag combo back on index 0;
		// resetPrivateCombos does nothing and returns true. setSelectedIndex fires each combo's
		// action listeners, so the paired handlers disable their fields and clear their date
		// choosers as well. The boolean results are ignored here.
		resetGeneralCombos((DocumentMetadata) null);
		resetPrivateCombos((DocumentMetadata) null);
		resetSensitiveCombos((DocumentMetadata) null);
		resetPersonalCombos((DocumentMetadata) null);

		// Both panes were already added by initComponents. JTabbedPane removes a component that is
		// already present before adding it again. After the first call the order is EXIF, GPS,
		// IPTC, XMP, errors, progress; after the second it is EXIF, GPS, IPTC, XMP, progress,
		// errors. Progress and errors therefore stay at indices 4 and 5, which the calls below and
		// updateProcessingControls rely on.
		tabbedPane.addTab(messages.getString("batchProcessTab1"), progressScroll);
		tabbedPane.addTab(messages.getString("batchProcessTab2"), errorsScroll);
		// Both run tabs stay disabled until updateProcessingControls(false) enables and selects
		// tab 4 when a run starts. Tab 5 stays disabled even then.
		tabbedPane.setEnabledAt(4, false);
		tabbedPane.setEnabledAt(5, false);

		// getOutputFolder returns this empty text until chooseDirectory writes a path, and
		// useSourceDirectory empties it again.
		outputFolderField.setText("");

		// Files are loaded before updateProcessingControls, so the controls see the filled list.
		loadFiles(allFiles);

		// true selects the idle state. The list, the output radios, backButton and
		// outputFolderButton are enabled, newFilesRadio is selected and processButton is disabled.
		// processButton shows the run icon and processLabel the run text.
		updateProcessingControls(true);

	}

	/**
	 * Copies into selectedFilesList only the entries of allFiles whose extension appears in
	 * allowedExtensions. Extensions from the fixed unsupported list are recorded once each in
	 * unsupportedExtensions, and entries that match neither list are dropped without any message.
	 * Each element is read through toString, so the caller's list may hold File objects or path
	 * strings.
	 */
	private void loadFiles(JList allFiles) {
		// The rows are collected in a separate model and swapped in at the end, so selectedFilesList never
		// shows a half-built list.
		DefaultListModel list = new DefaultListModel();
		// Cleared on each load, so the warning in formComponentShown only covers the files passed
		// to the latest setup.
		unsupportedExtensions = "";
		for (int i = 0; i < allFiles.getModel().getSize(); i++) {
			String absoluteFilePath = allFiles.getModel().getElementAt(i).toString();
			// The extension is the text after the last dot, in lower case: "IMG_01.JPG" gives
			// "jpg". For a name without a dot, lastIndexOf returns -1, the substring starts at 0,
			// and the whole path, lower-cased, is used as the extension.
			String extension = StringUtils.substring(absoluteFilePath, absoluteFilePath.lastIndexOf(".") + 1).toLowerCase();

			// StringUtils.contains is a substring search over the whole allowedExtensions text. So
			// "jpg" matches whether that text is written as "jpg, png" or ".jpg .png"; the
			// separators do not matter to the test.
			if (org.apache.commons.lang3.StringUtils.contains(allowedExtensions, extension)) {
				list.addElement(allFiles.getModel().getElementAt(i).toString());

			} else if (org.apache.commons.lang3.StringUtils.contains(
					".3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf",
					extension)) {
				// collect each known but unsupported extension once
				if (!unsupportedExtensions.contains("." + extension + ", "))
					unsupportedExtensions = unsupportedExtensions + "." + extension + ", ";
			}
		}
		// Setting a new model replaces the previous batch entirely instead of appending to it. The
		// rows from any earlier setup or chooseFiles call are gone after this line.
		selectedFilesList.setModel(list);
		// The tab title has to be rebuilt after the model swap, because it shows the list's size.
		updateFileCountTab();
	}

	public final void updateFileCountTab() {
		// temp is everything before the first "(", the space included: "Files (3)" gives "Files ".
		// A title with no "(" makes indexOf return -1, and substring(0, -1) then throws
		// StringIndexOutOfBoundsException.
		String temp = filesTabs.getTitleAt(0).substring(0, filesTabs.getTitleAt(0).indexOf("("));
		// selectedFilesScroll already has a tab, so JTabbedPane removes that tab before appending this
		// one. The result is a single tab for it, now placed last, with the current count, e.g.
		// "Files (12)".
		filesTabs.addTab(temp + "(" + selectedFilesList.getModel().getSize() + ")", selectedFilesScroll);
	}

	/**
	 * Configura la ventana
	 */
	private void initComponents() {
		// -- menu popup de ficheros --
		filesPopupMenu = new JPopupMenu();
		// All components are constructed first and configured afterwards. Any GroupLayout below
		// can therefore refer to any component, whichever section configures it.
		loadFilesMenuItem = new JMenuItem();
		searchFilesMenuItem = new JMenuItem();
		openDirectoryMenuItem = new JMenuItem();
		openFileMenuItem = new JMenuItem();
		deleteFilesMenuItem = new JMenuItem();
		// mapTypeGroup, latitudeRefGroup and longitudeRefGroup are the only ButtonGroups made in
		// initComponents. The output radios' group is added by the constructor afterwards.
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

		// Each popup item gets a listener object that holds this frame. The static invoke methods
		// at the end of the class give such objects access to the private handlers.
		// fileListMouseReleased sets the items' enabled state before the menu appears.
		loadFilesMenuItem.setText(messages.getString("batchProcessCargarFicheros"));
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

		// Closing releases the frame instead of hiding it or ending the JVM. The window listener added below still gets windowClosing first and
		// windowClosed once disposal is done.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(messages.getString("batchProcessVentana"));
		// The leading slash makes getResource search from the classpath root, so the icon paths
		// used throughout do not depend on this class's package.
		setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
		// The content pane's preferred width adds up to 14 + 473 + 13 + 520 + 10 = 1030, from the
		// gaps, files panel and tab pane in layout22. That is a little more than this minimum of
		// 1025.
		setMinimumSize(new Dimension(1025, 695));
		setName("BatchProcessImageFrame");
		// A UTILITY window type asks the platform for a tool window with lighter decorations. How
		// it looks depends on the window manager.
		setType(Window.Type.UTILITY);
		// FrameWindowListener and FrameComponentListener receive this frame. The closed,
		// iconified, deiconified and shown handlers are exposed to them through
		// invokeFormWindowClosed, invokeFormWindowIconified, invokeFormWindowDeiconified and
		// invokeFormComponentShown.
		addWindowListener(new FrameWindowListener(this));
		addComponentListener(new FrameComponentListener(this));

		// The hand cursor is used on the buttons and radios below, so only the clickable controls
		// show a hand.
		tabbedPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// Each control sets Arial 12 itself rather than inheriting it from its container.
		tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
		// layout22 fixes the tab pane at 520 pixels wide (PREFERRED_SIZE, 520, PREFERRED_SIZE), so
		// in practice these two sizes only affect its height.
		tabbedPane.setMinimumSize(new Dimension(490, 270));
		tabbedPane.setPreferredSize(new Dimension(480, 330));
		// With this turned off, the input verifier of the component that currently has focus is
		// not run when the user clicks on the tab pane.
		tabbedPane.setVerifyInputWhenFocusTarget(false);
		// TabsChangeListener and TabsMouseListener hold this frame. tabbedPaneStateChanged and
		// onFirstMouseEvent are exposed through their invoke methods.
		tabbedPane.addChangeListener(new TabsChangeListener(this));
		tabbedPane.addMouseListener(new TabsMouseListener(this));

		// -- pestaña EXIF --
		exifScroll.setBorder(null);
		// With the bar also set to null, this tab only scrolls vertically, and content wider than
		// the viewport is clipped.
		exifScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// Autoscrolling lets a drag that leaves the viewport scroll the tab vertically; horizontal
		// scrolling is switched off just above.
		exifScroll.setAutoscrolls(true);
		exifScroll.setHorizontalScrollBar(null);
		exifScroll.setPreferredSize(new Dimension(450, 680));
		// The scroll pane itself never takes focus on a click, so focus stays with the field or
		// combo that had it.
		exifScroll.setRequestFocusEnabled(false);
		// The very large maximum lets the panel grow with the viewport. Its preferred height of
		// 710 is the height the vertical scroll bar works over.
		exifPanel.setMaximumSize(new Dimension(34493, 64414));
		exifPanel.setPreferredSize(new Dimension(500, 710));
		exifPanel.setVerifyInputWhenFocusTarget(false);
		// The null border makes TitledBorder use the look-and-feel's default border.
		exifGroupPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleGroupEXIF"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 12)));
		// A preferred height of 90 leaves room for the two stacked checks and their 7, 6 and 7
		// pixel gaps inside the titled border.
		exifGroupPanel.setPreferredSize(new Dimension(450, 90));
		removeAllMetadataCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		removeAllMetadataCheck.setText(messages.getString("BatchImagesRemoveAll"));
		removeAllMetadataCheck.setFocusPainted(false);
		// cleanAllCheckBoxActionPerformed clears removeAllExifCheck, and
		// cleanTagsCheckBoxActionPerformed clears removeAllMetadataCheck. Each also calls
		// updateTagControls, so at most one of the two boxes is ticked at a time and the EXIF
		// controls follow it.
		removeAllMetadataCheck.addActionListener(new RemoveAllMetadataAction(this));
		removeAllExifCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		removeAllExifCheck.setText(messages.getString("BatchImagesRemoveAllEXIF"));
		removeAllExifCheck.setFocusPainted(false);
		removeAllExifCheck.addActionListener(new RemoveAllExifAction(this));
		GroupLayout layout = new GroupLayout(exifGroupPanel);
		exifGroupPanel.setLayout(layout);
		// removeAllMetadataCheck is fixed at 474 pixels, and the trailing container gap can
		// stretch to any width. The checks therefore stay at the left edge however wide the panel
		// becomes.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGap(6, 6, 6)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(removeAllExifCheck).addComponent(removeAllMetadataCheck, GroupLayout.PREFERRED_SIZE, 474, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Vertically the group is 7 + metadata check + 6 + EXIF check + 7, placed in a trailing
		// group so it sits at the bottom of the bordered area.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addGap(7, 7, 7).addComponent(removeAllMetadataCheck).addGap(6, 6, 6)
				.addComponent(removeAllExifCheck).addGap(7, 7, 7)));
		exifCustomPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleCustomEXIF"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 12)));
		// exifCustomPanel is 592 high by preference. layout3 gives it at least 603 and lets it
		// grow with the tab.
		exifCustomPanel.setPreferredSize(new Dimension(498, 592));
		// Preferred size of the inner grid. layout2 overrides the height with a fixed 581.
		exifFieldsPanel.setPreferredSize(new Dimension(485, 570));
		// Every EXIF value field starts disabled. The paired combo's handler enables it only when
		// the combo selects an entry that takes a value, and updateTagControls reapplies the same
		// rule after a removal box changes.
		artistField.setEnabled(false);
		makerField.setEnabled(false);
		modelField.setEnabled(false);
		// GroupLayout uses the sizes passed to addComponent whenever they are not DEFAULT_SIZE.
		// layout1 adds modelField as (PREFERRED_SIZE, 260, PREFERRED_SIZE), so this maximum of 6
		// does not limit its width in that layout.
		modelField.setMaximumSize(new Dimension(6, 20));
		// ModelFieldAction and the other field listeners receive this frame. The matching
		// handlers, such as modelFieldActionPerformed, are reached through
		// invokeModelFieldActionPerformed and its siblings.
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
		// fNumberField has a mouse listener as well as an action listener. The handlers reachable
		// for them are fNumberFieldMouseEntered, fNumberFieldMouseExited and
		// fNumberFieldActionPerformed, each through its invoke method.
		fNumberField.addMouseListener(new FNumberFieldMouseListener(this));
		fNumberField.addActionListener(new FNumberFieldAction(this));
		modelCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		// The combo entries come from one bundle string split on single spaces, so each word
		// becomes one entry and no entry can contain a space. buildTagMap reads index 1 as set and
		// index 2 as clear. updateTagField treats the last entry as the clearing one, which is
		// index 2 when the string has exactly three words.
		modelCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		modelCombo.addActionListener(new ModelComboAction(this));
		modelLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		modelLabel.setText(messages.getString("BatchImagesModelo"));
		makerLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		makerLabel.setText(messages.getString("BatchImagesMaker"));
		artistCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		artistCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		artistCombo.addActionListener(new ArtistComboAction(this));
		artistLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		artistLabel.setText(messages.getString("BatchImagesArtista"));
		copyrightCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		copyrightCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		copyrightCombo.addActionListener(new CopyrightComboAction(this));
		copyrightLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		copyrightLabel.setText("Copyright:");
		makerCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		makerCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		makerCombo.addActionListener(new MakerComboAction(this));
		createdDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		createdDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		createdDateCombo.addActionListener(new CreatedDateComboAction(this));
		createdDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		createdDateLabel.setText(messages.getString("BatchImageFechaCreado"));
		modifiedDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		modifiedDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		modifiedDateCombo.addActionListener(new ModifiedDateComboAction(this));
		modifiedDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		modifiedDateLabel.setText(messages.getString("BatchImageFechaModificado"));
		descriptionCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		descriptionCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		descriptionCombo.addActionListener(new DescriptionComboAction(this));
		descriptionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		descriptionLabel.setText(messages.getString("BatchImagesDescript"));
		focalLengthCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		focalLengthCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		focalLengthCombo.addActionListener(new FocalLengthComboAction(this));
		softwareLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		softwareLabel.setText("Software");
		softwareCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		softwareCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		softwareCombo.addActionListener(new SoftwareComboAction(this));
		focalLengthLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		focalLengthLabel.setText(messages.getString("BatchDistanciaFocal"));
		ownerNameCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		ownerNameCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		ownerNameCombo.addActionListener(new OwnerNameComboAction(this));
		ownerNameLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		ownerNameLabel.setText(messages.getString("BatchImageOwnerName"));
		serialNumberCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		serialNumberCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		serialNumberCombo.addActionListener(new SerialNumberComboAction(this));
		serialNumberLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		serialNumberLabel.setText(messages.getString("BatchImageSerialNumber"));
		lensMakeCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		lensMakeCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		lensMakeCombo.addActionListener(new LensMakeComboAction(this));
		lensMakeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		lensMakeLabel.setText(messages.getString("BatchImageLensMake"));
		lensModelCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		lensModelCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		lensModelCombo.addActionListener(new LensModelComboAction(this));
		lensModelLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		lensModelLabel.setText(messages.getString("BatchImageLensModel"));
		fNumberCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		fNumberCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		fNumberCombo.addActionListener(new FNumberComboAction(this));
		fNumberLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		fNumberLabel.setText("FNumber:");
		exposureTimeCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		exposureTimeCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		exposureTimeCombo.addActionListener(new ExposureTimeComboAction(this));
		exposureTimeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		exposureTimeLabel.setText(messages.getString("BatchImageExposureTime"));
		exposureTimeField.setEnabled(false);
		exposureTimeField.addMouseListener(new ExposureTimeFieldMouseListener(this));
		exposureTimeField.addActionListener(new ExposureTimeFieldAction(this));
		flashValueCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		// flashValueCombo starts disabled. flashComboItemStateChanged enables it only while
		// flashCombo is on index 1, and updateTagControls enables it for any flashCombo entry
		// except the first and the last.
		flashValueCombo.setEnabled(false);
		isoCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		isoCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		isoCombo.addActionListener(new IsoComboAction(this));
		isoLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		isoLabel.setText("ISO:");
		isoField.setEnabled(false);
		restExifCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		// jComboBoxBatchProcess4 gives the rest-of-group combos their own entries. buildTagMap
		// only tests index 1 for them, so any other entry adds nothing.
		restExifCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess4")
				.split(" ")))));
		restExifCombo.addActionListener(new RestExifComboAction(this));
		restExifLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		// The bundle text holds XXX, which is replaced with the group name. restIptcLabel and
		// restXmpLabel use the same key with IPTC and XMP.
		restExifLabel.setText(messages.getString("BatchImageRestoEXIF").replace("XXX", "EXIF"));
		captureDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		captureDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		captureDateCombo.addActionListener(new CaptureDateComboAction(this));
		captureDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		captureDateLabel.setText(messages.getString("BatchImageFechaCaptura"));
		// This pattern only controls how the chooser displays and parses dates. buildTagMap
		// formats the chooser's Calendar itself with SystemUtils.formatExifDateTime.
		createdDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		createdDateChooser.setOpaque(false);
		// The preferred width of 103 is overridden by layout1, which fixes the chooser at 260 like
		// the text fields.
		createdDateChooser.setPreferredSize(new Dimension(103, 20));
		flashLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		flashLabel.setText("Flash:");
		flashCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		flashCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		// flashCombo carries an item listener, an action listener and a property listener.
		// JComboBox fires one item event for the entry being deselected and another for the newly
		// selected one. flashComboItemStateChanged therefore runs twice per change, reading the
		// current selection both times, with the same result each time.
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
		// written as (PREFERRED_SIZE, n, PREFERRED_SIZE) keeps that component fixed at n pixels;
		// Short.MAX_VALUE lets the gap or component grow without limit.
		layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addGap(10, 10, 10).addComponent(captureDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(captureDateLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3)
				.addComponent(captureDateChooser, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout1.createSequentialGroup().addComponent(restExifCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(restExifLabel, GroupLayout.PREFERRED_SIZE, 378, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addComponent(exposureTimeCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(exposureTimeLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(ownerNameCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(ownerNameLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(serialNumberCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(serialNumberLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lensMakeCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(lensMakeLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lensModelCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(lensModelLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(fNumberCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(fNumberLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(focalLengthCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(focalLengthLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(fNumberField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(lensModelField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(lensMakeField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(serialNumberField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(ownerNameField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(focalLengthField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)).addComponent(exposureTimeField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(modelCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(makerCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
				.addComponent(makerLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)).addGap(3, 3, 3)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(makerField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(modelField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout1.createSequentialGroup().addComponent(artistCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(artistLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(copyrightCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(copyrightLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(createdDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(createdDateLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(modifiedDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(modifiedDateLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(descriptionCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(softwareCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(softwareLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(createdDateChooser, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(softwareField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).addComponent(artistField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(copyrightField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).addComponent(modifiedDateChooser, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout1.createSequentialGroup().addComponent(flashCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(flashLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(flashValueCombo, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGap(0, 0, Short.MAX_VALUE)))
				.addGroup(layout1.createSequentialGroup().addComponent(isoCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(isoLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(isoField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))))
				.addGroup(layout1.createSequentialGroup().addContainerGap().addComponent(exifSeparator, GroupLayout.PREFERRED_SIZE, 465, GroupLayout.PREFERRED_SIZE)))
				.addGap(10, 10, 10)));
		layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(modelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(modelCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(modelLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(makerField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(makerLabel).addComponent(makerCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(isoField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(isoLabel).addComponent(isoCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(flashValueCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(flashLabel).addComponent(flashCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(artistField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(artistCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(artistLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(copyrightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(copyrightCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(copyrightLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(createdDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(createdDateLabel)).addComponent(createdDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(modifiedDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(modifiedDateLabel)).addComponent(modifiedDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(captureDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(captureDateLabel)).addComponent(captureDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(9, 9, 9)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(descriptionCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(descriptionLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(softwareField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(softwareLabel).addComponent(softwareCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(focalLengthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(focalLengthCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(focalLengthLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ownerNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(ownerNameCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ownerNameLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(serialNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(serialNumberCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(serialNumberLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lensMakeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lensMakeCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(lensMakeLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lensModelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lensModelCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(lensModelLabel)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fNumberField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(fNumberLabel).addComponent(fNumberCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(exposureTimeCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(exposureTimeLabel)).addComponent(exposureTimeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(13, 13, 13).addComponent(exifSeparator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(restExifCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(restExifLabel)).addGap(11, 11, 11)));
		// exifCustomPanel only wraps exifFieldsPanel. It gives the panel a fixed 581 pixels of
		// height and lets a stretchable gap below absorb any extra space.
		GroupLayout layout2 = new GroupLayout(exifCustomPanel);
		exifCustomPanel.setLayout(layout2);
		layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout2.createSequentialGroup().addComponent(exifFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));
		// The trailing gap of (0, 0, Short.MAX_VALUE) takes up extra height below the field grid,
		// so the rows stay packed at the top.
		layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout2.createSequentialGroup().addComponent(exifFieldsPanel, GroupLayout.PREFERRED_SIZE, 581, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)));
		GroupLayout layout3 = new GroupLayout(exifPanel);
		exifPanel.setLayout(layout3);
		// exifGroupPanel is fixed at 498 wide, the same as exifCustomPanel's preferred width, so
		// the two bordered boxes line up one above the other.
		layout3.setHorizontalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout3.createSequentialGroup().addGap(7, 7, 7)
				.addGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(exifGroupPanel, GroupLayout.PREFERRED_SIZE, 498, GroupLayout.PREFERRED_SIZE).addComponent(exifCustomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10)));
		// exifCustomPanel starts at 603 high and may grow (Short.MAX_VALUE). Together with the
		// gaps of 11, 6 and 11, this sets the scrollable height of the EXIF tab.
		layout3.setVerticalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout3.createSequentialGroup().addGap(11, 11, 11).addComponent(exifGroupPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(6, 6, 6).addComponent(exifCustomPanel, GroupLayout.PREFERRED_SIZE, 603, Short.MAX_VALUE).addGap(11, 11, 11)));
		exifScroll.setViewportView(exifPanel);
		// The order of the addTab calls sets the indices used elsewhere: EXIF is 0, GPS 1, IPTC 2,
		// XMP 3, progress 4 and errors 5. cleanTagsCheckBoxActionPerformed,
		// cleanAllCheckBoxActionPerformed, setup and updateProcessingControls all refer to tabs by
		// these numbers.
		tabbedPane.addTab("EXIF", exifScroll);

		// -- pestaña GPS --
		gpsScroll.setBorder(null);
		gpsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		gpsScroll.setAutoscrolls(true);
		gpsScroll.setHorizontalScrollBar(null);
		// Preferred height of the GPS scroll pane. The panel inside scrolls once the coordinates
		// panel and map panel together are taller than the viewport.
		gpsScroll.setPreferredSize(new Dimension(460, 435));
		gpsPanel.setMaximumSize(new Dimension(34493, 64414));
		gpsPanel.setPreferredSize(new Dimension(460, 400));
		gpsPanel.setVerifyInputWhenFocusTarget(false);
		gpsCoordinatesPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("GPSFormJPanel1"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 12)));
		// 289 pixels of preferred height for the address, decimal and DMS rows plus the two
		// buttons at the bottom.
		gpsCoordinatesPanel.setPreferredSize(new Dimension(490, 289));
		// addressField, the decimal fields and the degree/minute/second fields all start disabled.
		// The address, decimal and DMS check handlers enable one set at a time.
		addressField.setEnabled(false);
		addressField.addActionListener(new AddressFieldAction(this));
		latitudeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		// Each label's text ends next to its field.
		latitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		latitudeLabel.setText(messages.getString("GPSFormLatitud"));
		longitudeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		longitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		longitudeLabel.setText(messages.getString("GPSFormLongitud"));
		latitudeField.setToolTipText("");
		latitudeField.setEnabled(false);
		longitudeField.setToolTipText("");
		longitudeField.setEnabled(false);
		altitudeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		altitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		altitudeLabel.setText(messages.getString("GPSFormAltitud"));
		// validateGpsForm and addGpsTags both turn commas into dots and remove "m" before checking
		// or writing the altitude. "12,5m" is therefore handled as 12.5.
		altitudeField.setToolTipText(messages.getString("GPSjTextToolTipAltitude"));
		altitudeField.setEnabled(false);
		latitudeRefGroup.add(northRadio);
		northRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		// northRadio starts selected, so convertDmsToDecimal gives a positive latitude until
		// southRadio is chosen.
		northRadio.setSelected(true);
		northRadio.setText("N");
		northRadio.setFocusPainted(false);
		latitudeRefGroup.add(southRadio);
		southRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		southRadio.setText("S");
		southRadio.setFocusPainted(false);
		latitudeDegreesField.setEnabled(false);
		// The degree, minute and second symbols use a larger 18-point font so they stand out next
		// to the 80-pixel fields.
		latitudeDegreesLabel.setFont(new Font("Arial", Font.PLAIN, 18));
		latitudeDegreesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// U+00BA is shown after the degrees field. The minutes and seconds labels use one and two
		// apostrophes.
		latitudeDegreesLabel.setText("\u00ba");
		latitudeMinutesField.setEnabled(false);
		latitudeMinutesLabel.setFont(new Font("Arial", Font.PLAIN, 18));
		latitudeMinutesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		latitudeMinutesLabel.setText("'");
		latitudeSecondsField.setEnabled(false);
		latitudeSecondsLabel.setFont(new Font("Arial", Font.PLAIN, 18));
		// The seconds symbol keeps the default alignment; layout4 gives it its preferred width at
		// the end of the row.
		latitudeSecondsLabel.setText("''");
		dmsLongitudeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		dmsLongitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dmsLongitudeLabel.setText(messages.getString("GPSFormLongitud"));
		longitudeRefGroup.add(eastRadio);
		eastRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		eastRadio.setText("E");
		eastRadio.setFocusPainted(false);
		// Only eastRadio gets an action listener. westRadio has none of its own, and
		// longitudeRefGroup keeps the pair exclusive.
		eastRadio.addActionListener(new EastRadioAction(this));
		longitudeRefGroup.add(westRadio);
		westRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		// westRadio starts selected, so without a change the DMS longitude comes out negative.
		westRadio.setSelected(true);
		// The west radio is labelled "O". addGpsTags sets the written reference from the sign of
		// the decimal value ("W" for a negative one), independently of this label.
		westRadio.setText("O");
		westRadio.setFocusPainted(false);
		longitudeDegreesField.setEnabled(false);
		longitudeDegreesLabel.setFont(new Font("Arial", Font.PLAIN, 18));
		longitudeDegreesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		longitudeDegreesLabel.setText("\u00ba");
		longitudeMinutesField.setEnabled(false);
		longitudeMinutesLabel.setFont(new Font("Arial", Font.PLAIN, 18));
		longitudeMinutesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		longitudeMinutesLabel.setText("'");
		longitudeSecondsField.setEnabled(false);
		longitudeSecondsLabel.setFont(new Font("Arial", Font.PLAIN, 18));
		longitudeSecondsLabel.setText("''");
		viewMapButton.setFont(new Font("Arial", Font.PLAIN, 12));
		viewMapButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png")));
		// formComponentShown replaces this text with an empty string. onMapButtonEntered sets the
		// GPSFormBoton1 text only while the mouse is over the button, so the button normally shows
		// its icon alone.
		viewMapButton.setText("ver mapa");
		viewMapButton.setBorderPainted(false);
		viewMapButton.setContentAreaFilled(false);
		// The hand cursor is set on the button itself, so it applies only while the mouse is over
		// the button.
		viewMapButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		viewMapButton.setFocusPainted(false);
		viewMapButton.setHorizontalTextPosition(SwingConstants.CENTER);
		// Small side margins with the text placed under the icon keep the button inside the
		// 90-pixel width layout4 gives it.
		viewMapButton.setMargin(new Insets(0, 1, 0, 1));
		viewMapButton.setVerticalAlignment(SwingConstants.TOP);
		viewMapButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		viewMapButton.addMouseListener(new ViewMapButtonMouseListener(this));
		// mapLabelMouseClicked forwards clicks on the map picture to this button with doClick, so
		// clicking the picture and pressing the button lead to the same action while cancelled is
		// false.
		viewMapButton.addActionListener(new ViewMapButtonAction(this));
		dmsAltitudeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		dmsAltitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dmsAltitudeLabel.setText(messages.getString("GPSFormAltitud"));
		dmsAltitudeField.setEnabled(false);
		dmsLatitudeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		dmsLatitudeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dmsLatitudeLabel.setText(messages.getString("GPSFormLatitud"));
		decimalCoordinatesCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		decimalCoordinatesCheck.setText(messages.getString("GPSFormCoord1"));
		decimalCoordinatesCheck.setFocusPainted(false);
		// The three GPS entry modes are exclusive by code rather than through a ButtonGroup. Each
		// mode's handler clears the other two boxes and removeAllGpsCheck, and
		// removeAllGpsCheckActionPerformed clears all three.
		decimalCoordinatesCheck.addActionListener(new DecimalCoordinatesAction(this));
		addressCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		addressCheck.setText(messages.getString("GPSFormDireccion"));
		addressCheck.setFocusPainted(false);
		addressCheck.setHorizontalAlignment(SwingConstants.LEFT);
		addressCheck.addActionListener(new AddressCheckAction(this));
		dmsCoordinatesCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		dmsCoordinatesCheck.setText(messages.getString("GPSFormCoord2"));
		dmsCoordinatesCheck.setFocusPainted(false);
		dmsCoordinatesCheck.addActionListener(new DmsCoordinatesAction(this));
		gpsProcessButton.setFont(new Font("Arial", Font.PLAIN, 12));
		// gpsProcessButton is set up fully here, icon and hover handlers included, even though the
		// constructor hides it.
		gpsProcessButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process1.png")));
		gpsProcessButton.setBorderPainted(false);
		gpsProcessButton.setContentAreaFilled(false);
		gpsProcessButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		gpsProcessButton.setFocusPainted(false);
		gpsProcessButton.setHorizontalTextPosition(SwingConstants.CENTER);
		gpsProcessButton.setVerticalAlignment(SwingConstants.TOP);
		gpsProcessButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		// The hover handlers reachable for this button are proxyButtonMouseEntered and
		// proxyButtonMouseExited, which swap the icon and set or clear the text "Proxy".
		gpsProcessButton.addMouseListener(new GpsProcessButtonMouseListener(this));
		gpsProcessButton.addComponentListener(new GpsProcessButtonComponentListener(this));
		gpsProcessButton.addActionListener(new GpsProcessButtonAction(this));
		removeAllGpsCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		removeAllGpsCheck.setText(messages.getString("BatchImagesRemoveAllGPS"));
		removeAllGpsCheck.setFocusPainted(false);
		// removeAllGpsCheck empties every GPS field through disableGpsFields(true). addGpsTags
		// then turns the empty fields into removal entries for every GPS tag.
		removeAllGpsCheck.addActionListener(new RemoveAllGpsAction(this));
		GroupLayout layout4 = new GroupLayout(gpsCoordinatesPanel);
		gpsCoordinatesPanel.setLayout(layout4);
		// The rows share a 78-pixel label column followed by a 10-pixel gap. In the DMS rows each
		// value field is 80 wide with a 7-pixel symbol after it. In the decimal row the latitude,
		// longitude and altitude fields are 80 wide each, separated by labels of 61 and 46.
		layout4.setHorizontalGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addGap(8, 8, 8)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup()
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout4.createSequentialGroup().addComponent(dmsLatitudeLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(northRadio, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(southRadio, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(latitudeDegreesField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3)
				.addComponent(latitudeDegreesLabel, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(latitudeMinutesField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3).addComponent(latitudeMinutesLabel, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(latitudeSecondsField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3).addComponent(latitudeSecondsLabel))
				.addGroup(layout4.createSequentialGroup().addComponent(latitudeLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(latitudeField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(longitudeLabel, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4)
				.addComponent(longitudeField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(altitudeLabel, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4)
				.addComponent(altitudeField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout4.createSequentialGroup().addComponent(dmsLongitudeLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(eastRadio, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(westRadio, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(longitudeDegreesField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3)
				.addComponent(longitudeDegreesLabel, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(longitudeMinutesField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3).addComponent(longitudeMinutesLabel, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(longitudeSecondsField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3).addComponent(longitudeSecondsLabel)).addComponent(decimalCoordinatesCheck, GroupLayout.PREFERRED_SIZE, 415, GroupLayout.PREFERRED_SIZE)
				.addGroup(layout4.createSequentialGroup().addComponent(addressCheck).addGap(10, 10, 10)
				.addComponent(addressField, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE))).addGap(12, 12, 12))
				.addGroup(layout4.createSequentialGroup()
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addComponent(dmsAltitudeLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(dmsAltitudeField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addComponent(removeAllGpsCheck).addComponent(dmsCoordinatesCheck))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(gpsProcessButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(viewMapButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))));
		// From top to bottom: address row, decimal check, decimal fields, DMS check, latitude row,
		// longitude row. Last come the altitude row and removeAllGpsCheck on the left, next to the
		// two 57-pixel-high buttons on the right.
		layout4.setVerticalGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addGap(9, 9, 9)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(addressCheck)).addGap(12, 12, 12).addComponent(decimalCoordinatesCheck).addGap(7, 7, 7)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(latitudeLabel)
				.addComponent(latitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(longitudeLabel).addComponent(longitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(altitudeLabel).addComponent(altitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(12, 12, 12).addComponent(dmsCoordinatesCheck)
				.addGap(7, 7, 7)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(northRadio).addComponent(southRadio)
				.addComponent(latitudeDegreesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(latitudeDegreesLabel).addComponent(latitudeMinutesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(latitudeMinutesLabel).addComponent(latitudeSecondsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(latitudeSecondsLabel)
				.addComponent(dmsLatitudeLabel)).addGap(5, 5, 5)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dmsLongitudeLabel)
				.addComponent(eastRadio).addComponent(westRadio).addComponent(longitudeDegreesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(longitudeDegreesLabel)
				.addComponent(longitudeMinutesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(longitudeMinutesLabel).addComponent(longitudeSecondsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(longitudeSecondsLabel))
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout4.createSequentialGroup().addGap(8, 8, 8)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dmsAltitudeLabel)
				.addComponent(dmsAltitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(12, 12, 12).addComponent(removeAllGpsCheck))
				.addGroup(layout4.createSequentialGroup().addGap(17, 17, 17)
				.addGroup(layout4.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(gpsProcessButton, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE).addComponent(viewMapButton, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE))))
				.addGap(11, 11, 11)));
		mapPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("GPSFormJPanel2"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 12)));
		mapPanel.setFont(new Font("Arial", Font.PLAIN, 12));
		// mapPanel is 260 high by preference. layout6 gives it at least 291 and lets it stretch.
		mapPanel.setPreferredSize(new Dimension(490, 260));
		mapImageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// GetMap.png is the placeholder picture. removeAllGpsCheckActionPerformed puts it back,
		// and getIconLabel exposes the label to code outside the class.
		mapImageLabel.setIcon(new ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png")));
		mapImageLabel.addMouseListener(new MapImageMouseListener(this));
		mapTypeGroup.add(hybridRadio);
		hybridRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		// hybridRadio starts selected. getSelectedLabel(mapTypeGroup) returns the text of
		// whichever radio is selected, so it is always one of HYBRID, ROADMAP, SATELLITE or
		// TERRAIN.
		hybridRadio.setSelected(true);
		hybridRadio.setText("HYBRID");
		hybridRadio.setCursor(new Cursor(Cursor.HAND_CURSOR));
		hybridRadio.setFocusPainted(false);
		hybridRadio.addMouseListener(new HybridRadioMouseListener(this));
		// Each map-type radio's action handler, hybridButtonActionPerformed and its siblings,
		// reloads the map with loadGeoMap(false), so the new type applies to the current
		// coordinates.
		hybridRadio.addActionListener(new HybridRadioAction(this));
		mapTypeGroup.add(roadmapRadio);
		roadmapRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		roadmapRadio.setText("ROADMAP");
		roadmapRadio.setCursor(new Cursor(Cursor.HAND_CURSOR));
		roadmapRadio.setFocusPainted(false);
		roadmapRadio.addMouseListener(new RoadmapRadioMouseListener(this));
		roadmapRadio.addActionListener(new RoadmapRadioAction(this));
		mapTypeGroup.add(satelliteRadio);
		satelliteRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		satelliteRadio.setText("SATELLITE");
		satelliteRadio.setToolTipText("");
		satelliteRadio.setCursor(new Cursor(Cursor.HAND_CURSOR));
		satelliteRadio.setFocusPainted(false);
		satelliteRadio.addMouseListener(new SatelliteRadioMouseListener(this));
		satelliteRadio.addActionListener(new SatelliteRadioAction(this));
		mapTypeGroup.add(terrainRadio);
		terrainRadio.setFont(new Font("Arial", Font.PLAIN, 11));
		terrainRadio.setText("TERRAIN");
		terrainRadio.setCursor(new Cursor(Cursor.HAND_CURSOR));
		terrainRadio.setFocusPainted(false);
		terrainRadio.addMouseListener(new TerrainRadioMouseListener(this));
		terrainRadio.addActionListener(new TerrainRadioAction(this));
		zoomLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		zoomLabel.setText("Zoom");
		zoomOutButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/zoomOut.png")));
		// A null border, no painted border and no content fill leave only the zoom icon visible;
		// the hover handlers for these buttons do nothing.
		zoomOutButton.setBorder(null);
		zoomOutButton.setBorderPainted(false);
		zoomOutButton.setContentAreaFilled(false);
		zoomOutButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		zoomOutButton.setFocusPainted(false);
		zoomOutButton.addMouseListener(new ZoomOutMouseListener(this));
		zoomOutButton.addActionListener(new ZoomOutAction(this));
		zoomInButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/zoomIn.png")));
		zoomInButton.setBorder(null);
		zoomInButton.setBorderPainted(false);
		zoomInButton.setContentAreaFilled(false);
		zoomInButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		zoomInButton.setFocusPainted(false);
		zoomInButton.addMouseListener(new ZoomInMouseListener(this));
		zoomInButton.addActionListener(new ZoomInAction(this));
		GroupLayout layout5 = new GroupLayout(mapPanel);
		mapPanel.setLayout(layout5);
		// mapImageLabel is 454 wide. The four radios and the zoom controls share one row above it,
		// with a 60-pixel gap before the zoom group.
		layout5.setHorizontalGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout5.createSequentialGroup().addGap(14, 14, 14)
				.addGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mapImageLabel, GroupLayout.PREFERRED_SIZE, 454, GroupLayout.PREFERRED_SIZE)
				.addGroup(layout5.createSequentialGroup().addComponent(hybridRadio)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(roadmapRadio)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(satelliteRadio)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(terrainRadio).addGap(60, 60, 60)
				.addComponent(zoomOutButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addComponent(zoomLabel).addGap(4, 4, 4)
				.addComponent(zoomInButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))).addGap(15, 15, 15)));
		// The map picture is fixed at 229 pixels high, 5 pixels below the control row.
		layout5.setVerticalGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout5.createSequentialGroup()
				.addGroup(layout5.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout5.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(hybridRadio).addComponent(roadmapRadio))
				.addComponent(satelliteRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(terrainRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(zoomOutButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(zoomLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(zoomInButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(5, 5, 5).addComponent(mapImageLabel, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
				.addGap(11, 11, 11)));
		GroupLayout layout6 = new GroupLayout(gpsPanel);
		gpsPanel.setLayout(layout6);
		// Both GPS sections are fixed at 495 wide, with 10 pixels on the left and 24 on the right.
		layout6.setHorizontalGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout6.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mapPanel, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)
				.addComponent(gpsCoordinatesPanel, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)).addGap(24, 24, 24)));
		// The coordinates panel keeps its preferred height; the map panel, starting at 291, takes
		// whatever height is left.
		layout6.setVerticalGroup(layout6.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout6.createSequentialGroup().addGap(11, 11, 11).addComponent(gpsCoordinatesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(mapPanel, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE).addGap(11, 11, 11)));
		// The tab is added as the second one, at index 1. The removal-box handlers disable it when
		// EXIF or all metadata is removed.
		gpsScroll.setViewportView(gpsPanel);
		tabbedPane.addTab("GPS", gpsScroll);

		// -- pestaña IPTC --
		iptcScroll.setBorder(null);
		// The IPTC scroll pane sets the horizontal bar to null but keeps the default horizontal
		// policy, unlike the EXIF and GPS panes.
		iptcScroll.setHorizontalScrollBar(null);
		// With the scroll pane not opaque, the tab's background shows through around the panel.
		iptcScroll.setOpaque(false);
		iptcScroll.setPreferredSize(new Dimension(460, 605));
		iptcPanel.setAutoscrolls(true);
		iptcPanel.setMaximumSize(new Dimension(34493, 64414));
		iptcPanel.setPreferredSize(new Dimension(460, 400));
		iptcPanel.setVerifyInputWhenFocusTarget(false);
		iptcGroupPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleGroupEXIF"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 12)));
		// removeAllIptcCheck is the only check in the IPTC group panel. Its handler runs
		// updateDisableFields.
		removeAllIptcCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		removeAllIptcCheck.setText(messages.getString("BatchImagesRemoveAllIPTC"));
		removeAllIptcCheck.setFocusPainted(false);
		removeAllIptcCheck.addActionListener(new RemoveAllIptcAction(this));
		GroupLayout layout7 = new GroupLayout(iptcGroupPanel);
		iptcGroupPanel.setLayout(layout7);
		layout7.setHorizontalGroup(layout7.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout7.createSequentialGroup().addContainerGap().addComponent(removeAllIptcCheck, GroupLayout.PREFERRED_SIZE, 474, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout7.setVerticalGroup(layout7.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout7.createSequentialGroup().addGap(7, 7, 7).addComponent(removeAllIptcCheck).addGap(8, 8, 8)));
		iptcCustomPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(messages.getString("BatchImagesTitleCustomEXIF")),
				messages.getString("BatchImagesTitleCustomEXIF"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
		// 491 pixels of preferred height for the IPTC grid inside the bordered panel. layout10
		// starts it at 510 and lets it grow.
		iptcCustomPanel.setPreferredSize(new Dimension(498, 491));
		// Preferred size of the IPTC grid. layout9 stretches it vertically from 472.
		iptcFieldsPanel.setPreferredSize(new Dimension(485, 450));
		iptcKeywordsField.setEnabled(false);
		iptcContentLocationLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcContentLocationLabel.setText(messages.getString("BatchImageContentLocationName"));
		iptcCityCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcCityCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcCityCombo.addActionListener(new IptcCityComboAction(this));
		iptcCopyrightNoticeCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcCopyrightNoticeCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcCopyrightNoticeCombo.addActionListener(new IptcCopyrightNoticeComboAction(this));
		iptcBylineTitleField.setEnabled(false);
		// Several IPTC and XMP fields get mouse listeners. The handlers exposed for them, such as
		// iptcBylineTitleFieldMouseEntered, are reached through their invoke methods.
		iptcBylineTitleField.addMouseListener(new IptcBylineTitleFieldMouseListener(this));
		iptcHeadlineCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcHeadlineCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcHeadlineCombo.addActionListener(new IptcHeadlineComboAction(this));
		iptcHeadlineLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcHeadlineLabel.setText("Headline:");
		iptcContentLocationCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcContentLocationCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcContentLocationCombo.addActionListener(new IptcContentLocationComboAction(this));
		iptcContactLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcContactLabel.setText(messages.getString("BatchImageContact"));
		iptcCaptionAbstractLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcCaptionAbstractLabel.setText(messages.getString("BatchImageCaptionAbstract"));
		iptcContentLocationField.setEnabled(false);
		iptcContactField.setToolTipText(messages.getString("jTextFechaMsg"));
		iptcContactField.setEnabled(false);
		iptcContactField.addMouseListener(new IptcContactFieldMouseListener(this));
		iptcContactField.addActionListener(new IptcContactFieldAction(this));
		iptcCityField.setEnabled(false);
		iptcCityField.addMouseListener(new IptcCityFieldMouseListener(this));
		iptcContactCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcContactCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcContactCombo.addActionListener(new IptcContactComboAction(this));
		iptcCopyrightNoticeField.setEnabled(false);
		iptcHeadlineField.setEnabled(false);
		iptcCaptionAbstractCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcCaptionAbstractCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcCaptionAbstractCombo.addActionListener(new IptcCaptionAbstractComboAction(this));
		iptcDestinationLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcDestinationLabel.setText(messages.getString("BatchImageDestino"));
		iptcBylineLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcBylineLabel.setText("By-line:");
		iptcKeywordsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcKeywordsCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcKeywordsCombo.addActionListener(new IptcKeywordsComboAction(this));
		iptcDestinationField.setEnabled(false);
		// As with modelField, the fixed 260 given in layout8 sets this field's width, so the
		// maximum of 6 does not apply there.
		iptcDestinationField.setMaximumSize(new Dimension(6, 20));
		iptcDestinationField.addActionListener(new IptcDestinationFieldAction(this));
		iptcCaptionAbstractField.setEnabled(false);
		iptcKeywordsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcKeywordsLabel.setText(messages.getString("checkPalabrasClave"));
		iptcDestinationCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcDestinationCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcDestinationCombo.addActionListener(new IptcDestinationComboAction(this));
		iptcCopyrightNoticeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcCopyrightNoticeLabel.setText(messages.getString("BatchImageCopyrightNotice"));
		iptcBylineField.setEnabled(false);
		iptcBylineTitleCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcBylineTitleCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcBylineTitleCombo.addActionListener(new IptcBylineTitleComboAction(this));
		iptcCityLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcCityLabel.setText(messages.getString("BatchImageCity"));
		iptcBylineCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcBylineCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcBylineCombo.addActionListener(new IptcBylineComboAction(this));
		iptcBylineTitleLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcBylineTitleLabel.setText("By-line Title:");
		iptcDocumentNotesCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcDocumentNotesCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcDocumentNotesCombo.addActionListener(new IptcDocumentNotesComboAction(this));
		iptcDocumentNotesLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcDocumentNotesLabel.setText(messages.getString("BatchImageDocumentNotes"));
		iptcDocumentNotesField.setToolTipText(messages.getString("jTextFechaMsg"));
		iptcDocumentNotesField.setEnabled(false);
		iptcDocumentNotesField.addMouseListener(new IptcDocumentNotesFieldMouseListener(this));
		iptcExifCameraInfoCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcExifCameraInfoCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		iptcExifCameraInfoCombo.addActionListener(new IptcExifCameraInfoComboAction(this));
		iptcExifCameraInfoLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		iptcExifCameraInfoLabel.setText("Exif Camera Info:");
		iptcExifCameraInfoField.setEnabled(false);
		restIptcLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		restIptcLabel.setText(messages.getString("BatchImageRestoEXIF").replace("XXX", "IPTC"));
		restIptcCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		restIptcCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess4")
				.split(" ")))));
		restIptcCombo.addActionListener(new RestIptcComboAction(this));
		GroupLayout layout8 = new GroupLayout(iptcFieldsPanel);
		iptcFieldsPanel.setLayout(layout8);
		// Same column plan as the EXIF tab: combo 77, gap 10, label 115, gap 3, field 260.
		// restIptcLabel is 378 wide and iptcSeparator 465.
		layout8.setHorizontalGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCopyrightNoticeCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcCopyrightNoticeLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcContactCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcContactLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCaptionAbstractCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcCaptionAbstractLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(iptcContactField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcCopyrightNoticeField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).addComponent(iptcCaptionAbstractField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcBylineCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(iptcBylineLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3)
				.addComponent(iptcBylineField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcContentLocationCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcContentLocationLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(iptcContentLocationField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcHeadlineCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcHeadlineLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(iptcHeadlineField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addComponent(iptcKeywordsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcKeywordsLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcDestinationCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcDestinationLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(iptcDestinationField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).addComponent(iptcKeywordsField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcBylineTitleCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(iptcBylineTitleLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(iptcBylineTitleField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCityCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcCityLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(iptcCityField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addComponent(iptcDocumentNotesCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcDocumentNotesLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcExifCameraInfoCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(iptcExifCameraInfoLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(iptcDocumentNotesField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcExifCameraInfoField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout8.createSequentialGroup().addComponent(restIptcCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(restIptcLabel, GroupLayout.PREFERRED_SIZE, 378, GroupLayout.PREFERRED_SIZE)).addComponent(iptcSeparator, GroupLayout.PREFERRED_SIZE, 465, GroupLayout.PREFERRED_SIZE)).addGap(26, 26, 26)));
		layout8.setVerticalGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup().addGap(12, 12, 12)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcDestinationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcDestinationCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcDestinationLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcKeywordsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcKeywordsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcKeywordsLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcContentLocationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcContentLocationCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcContentLocationLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcBylineField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcBylineCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcBylineLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcBylineTitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcBylineTitleCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcBylineTitleLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcCityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcCityCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcCityLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcHeadlineField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcHeadlineCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcHeadlineLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createSequentialGroup()
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(iptcCopyrightNoticeCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcCopyrightNoticeLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcContactCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcContactLabel)))
				.addGroup(layout8.createSequentialGroup().addComponent(iptcCopyrightNoticeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)
				.addComponent(iptcContactField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcCaptionAbstractField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcCaptionAbstractCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcCaptionAbstractLabel)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcDocumentNotesCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcDocumentNotesLabel)).addComponent(iptcDocumentNotesField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(iptcExifCameraInfoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcExifCameraInfoCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(iptcExifCameraInfoLabel)).addGap(13, 13, 13)
				.addComponent(iptcSeparator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addGroup(layout8.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(restIptcCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(restIptcLabel)).addContainerGap(82, Short.MAX_VALUE)));
		// iptcCustomPanel only wraps iptcFieldsPanel. The first gap in each group sets a minimum
		// size for the panel, and the nested group places the grid inside it.
		GroupLayout layout9 = new GroupLayout(iptcCustomPanel);
		iptcCustomPanel.setLayout(layout9);
		layout9.setHorizontalGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE)
				.addGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout9.createSequentialGroup().addComponent(iptcFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
		// The zero-width gap with a preferred height of 483 gives the panel a minimum preferred
		// height even if the grid is shorter.
		layout9.setVerticalGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 483, Short.MAX_VALUE)
				.addGroup(layout9.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout9.createSequentialGroup().addComponent(iptcFieldsPanel, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE).addContainerGap())));
		GroupLayout layout10 = new GroupLayout(iptcPanel);
		iptcPanel.setLayout(layout10);
		// The IPTC group and custom panels share a column, 7 pixels from the left edge and 10 from
		// the right.
		layout10.setHorizontalGroup(layout10.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout10.createSequentialGroup().addGap(7, 7, 7)
				.addGroup(layout10.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(iptcGroupPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(iptcCustomPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10)));
		// The custom panel starts at 510 high and may grow; the group panel keeps its preferred
		// height above it.
		layout10.setVerticalGroup(layout10.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout10.createSequentialGroup().addGap(11, 11, 11).addComponent(iptcGroupPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(iptcCustomPanel, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE).addGap(11, 11, 11)));
		iptcScroll.setViewportView(iptcPanel);
		tabbedPane.addTab("IPTC", iptcScroll);

		// -- pestaña XMP --
		xmpScroll.setBorder(null);
		xmpScroll.setHorizontalScrollBar(null);
		// Like iptcScroll, the XMP scroll pane is not opaque, so the tab background shows through.
		xmpScroll.setOpaque(false);
		xmpScroll.setPreferredSize(new Dimension(460, 605));
		xmpPanel.setAutoscrolls(true);
		xmpPanel.setMaximumSize(new Dimension(34493, 64414));
		xmpPanel.setPreferredSize(new Dimension(460, 400));
		xmpPanel.setVerifyInputWhenFocusTarget(false);
		xmpGroupPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("BatchImagesTitleGroupEXIF"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 12)));
		removeAllXmpCheck.setFont(new Font("Arial", Font.PLAIN, 12));
		removeAllXmpCheck.setText(messages.getString("BatchImagesRemoveAllXMP"));
		removeAllXmpCheck.setFocusPainted(false);
		removeAllXmpCheck.addActionListener(new RemoveAllXmpAction(this));
		GroupLayout layout11 = new GroupLayout(xmpGroupPanel);
		xmpGroupPanel.setLayout(layout11);
		layout11.setHorizontalGroup(layout11.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout11.createSequentialGroup().addGap(6, 6, 6).addComponent(removeAllXmpCheck, GroupLayout.PREFERRED_SIZE, 474, GroupLayout.PREFERRED_SIZE)
				.addGap(6, 6, 6)));
		layout11.setVerticalGroup(layout11.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout11.createSequentialGroup().addGap(7, 7, 7).addComponent(removeAllXmpCheck).addGap(8, 8, 8)));
		xmpCustomPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(messages.getString("BatchImagesTitleCustomEXIF")),
				messages.getString("BatchImagesTitleCustomEXIF"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
		xmpCustomPanel.setPreferredSize(new Dimension(498, 491));
		xmpFieldsPanel.setPreferredSize(new Dimension(485, 450));
		// XMP value fields start disabled like the others. updateTagField and updateClearFields
		// enable them from their combos.
		xmpAuthorField.setEnabled(false);
		xmpCaptionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCaptionLabel.setText(messages.getString("BatchImageCaption"));
		xmpWebStatementCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpWebStatementCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpWebStatementCombo.addActionListener(new XmpWebStatementComboAction(this));
		xmpContributorCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpContributorCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpContributorCombo.addActionListener(new XmpContributorComboAction(this));
		xmpRightsField.setEnabled(false);
		xmpRightsField.addMouseListener(new XmpRightsFieldMouseListener(this));
		xmpDescriptionCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpDescriptionCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpDescriptionCombo.addActionListener(new XmpDescriptionComboAction(this));
		xmpDescriptionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpDescriptionLabel.setText(messages.getString("BatchImagesDescript"));
		xmpCaptionCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCaptionCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCaptionCombo.addActionListener(new XmpCaptionComboAction(this));
		xmpPublisherLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpPublisherLabel.setText(messages.getString("BatchImagePublisher"));
		xmpCaptionField.setEnabled(false);
		xmpContributorField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpContributorField.setEnabled(false);
		xmpContributorField.addMouseListener(new XmpContributorFieldMouseListener(this));
		xmpWebStatementField.setEnabled(false);
		xmpWebStatementField.addMouseListener(new XmpWebStatementFieldMouseListener(this));
		xmpPublisherCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpPublisherCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpPublisherCombo.addActionListener(new XmpPublisherComboAction(this));
		xmpPublisherField.setEnabled(false);
		xmpDescriptionField.setEnabled(false);
		xmpCreatorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCreatorLabel.setText(messages.getString("BatchImageCreator"));
		xmpAuthorCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpAuthorCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpAuthorCombo.addActionListener(new XmpAuthorComboAction(this));
		xmpAuthorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpAuthorLabel.setText(messages.getString("checkAutor"));
		xmpContributorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpContributorLabel.setText(messages.getString("BatchImageContributor"));
		xmpCreatorField.setEnabled(false);
		xmpRightsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpRightsCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpRightsCombo.addActionListener(new XmpRightsComboAction(this));
		xmpWebStatementLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpWebStatementLabel.setText(messages.getString("BatchImageWebStatement"));
		xmpCreatorCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCreatorCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCreatorCombo.addActionListener(new XmpCreatorComboAction(this));
		xmpRightsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpRightsLabel.setText(messages.getString("BatchImageRights"));
		xmpCoverageCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCoverageCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCoverageCombo.addActionListener(new XmpCoverageComboAction(this));
		xmpCoverageLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCoverageLabel.setText(messages.getString("BatchImageCoverage"));
		xmpCoverageField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpCoverageField.setEnabled(false);
		xmpCoverageField.addMouseListener(new XmpCoverageFieldMouseListener(this));
		xmpTitleCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpTitleCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpTitleCombo.addActionListener(new XmpTitleComboAction(this));
		xmpTitleLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpTitleLabel.setText(messages.getString("checkTitulo"));
		xmpTitleField.setEnabled(false);
		xmpCreatedDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCreatedDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpCreatedDateCombo.addActionListener(new XmpCreatedDateComboAction(this));
		xmpCreatedDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpCreatedDateLabel.setText(messages.getString("BatchImageFechaCreado"));
		xmpKeywordsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpKeywordsCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpKeywordsCombo.addActionListener(new XmpKeywordsComboAction(this));
		xmpKeywordsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpKeywordsLabel.setText(messages.getString("checkPalabrasClave"));
		xmpKeywordsField.setEnabled(false);
		xmpModifiedDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpModifiedDateCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpModifiedDateCombo.addActionListener(new XmpModifiedDateComboAction(this));
		xmpModifiedDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpModifiedDateLabel.setText(messages.getString("BatchImageFechaModificado"));
		xmpLabelCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpLabelCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpLabelCombo.addActionListener(new XmpLabelComboAction(this));
		xmpLabelLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpLabelLabel.setText(messages.getString("BatchImageLabel"));
		xmpLabelField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpLabelField.setEnabled(false);
		xmpLabelField.addMouseListener(new XmpLabelFieldMouseListener(this));
		xmpNicknameCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpNicknameCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess2")
				.split(" ")))));
		xmpNicknameCombo.addActionListener(new XmpNicknameComboAction(this));
		xmpNicknameLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		xmpNicknameLabel.setText(messages.getString("BatchImageNickname"));
		xmpNicknameField.setToolTipText(messages.getString("jTextFechaMsg"));
		xmpNicknameField.setEnabled(false);
		xmpNicknameField.addMouseListener(new XmpNicknameFieldMouseListener(this));
		restXmpCombo.setFont(new Font("Arial", Font.PLAIN, 12));
		restXmpCombo.setModel(new DefaultComboBoxModel<>(new Vector(Arrays.asList(messages.getString("jComboBoxBatchProcess4")
				.split(" ")))));
		restXmpCombo.addActionListener(new RestXmpComboAction(this));
		restXmpLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		restXmpLabel.setText(messages.getString("BatchImageRestoEXIF").replace("XXX", "XMP"));
		// The XMP created and modified choosers use the same pattern and size as the EXIF date
		// choosers. buildTagMap formats them the same way.
		xmpCreatedDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		xmpCreatedDateChooser.setOpaque(false);
		xmpCreatedDateChooser.setPreferredSize(new Dimension(103, 20));
		xmpModifiedDateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		xmpModifiedDateChooser.setOpaque(false);
		xmpModifiedDateChooser.setPreferredSize(new Dimension(103, 20));
		GroupLayout layout12 = new GroupLayout(xmpFieldsPanel);
		xmpFieldsPanel.setLayout(layout12);
		// Same column plan again for XMP: combos 77, labels 115, and fields and date choosers 260.
		layout12.setHorizontalGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup()
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addComponent(xmpContributorCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpContributorLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpPublisherCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpPublisherLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xmpContributorField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpPublisherField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCreatorCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpCreatorLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpCreatorField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCaptionCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(xmpCaptionLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3)
				.addComponent(xmpCaptionField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpDescriptionCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpDescriptionLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpDescriptionField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpAuthorCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpAuthorLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpAuthorField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpRightsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpRightsLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpRightsField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpWebStatementCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpWebStatementLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpWebStatementField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup()
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCoverageCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(xmpCoverageLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpTitleCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpTitleLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))).addGap(3, 3, 3)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xmpCoverageField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpTitleField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpKeywordsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpKeywordsLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpKeywordsField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpLabelCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpLabelLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpLabelField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpNicknameCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(xmpNicknameLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3)
				.addComponent(xmpNicknameField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(restXmpCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(restXmpLabel, GroupLayout.PREFERRED_SIZE, 378, GroupLayout.PREFERRED_SIZE)).addComponent(xmpSeparator, GroupLayout.PREFERRED_SIZE, 465, GroupLayout.PREFERRED_SIZE)
				.addGroup(layout12.createSequentialGroup().addComponent(xmpCreatedDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpCreatedDateLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpCreatedDateChooser, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpModifiedDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addComponent(xmpModifiedDateLabel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(xmpModifiedDateChooser, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
				.addGap(24, 24, 24)));
		// Rows from top to bottom: author, title, caption, creator, keywords, rights, web
		// statement, description, contributor, publisher, coverage, created date, modified date,
		// label, nickname, separator, rest.
		layout12.setVerticalGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup().addGap(12, 12, 12)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpAuthorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpAuthorCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpAuthorLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpTitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpTitleCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpTitleLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpCaptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpCaptionCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpCaptionLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpCreatorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpCreatorCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpCreatorLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpKeywordsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpKeywordsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpKeywordsLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpRightsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpRightsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpRightsLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpWebStatementField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpWebStatementCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpWebStatementLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpDescriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpDescriptionCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpDescriptionLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createSequentialGroup()
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpContributorCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpContributorLabel)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(xmpPublisherCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpPublisherLabel)))
				.addGroup(layout12.createSequentialGroup().addComponent(xmpPublisherField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)
				.addComponent(xmpContributorField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpCoverageCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpCoverageLabel))
				.addComponent(xmpCoverageField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpCreatedDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpCreatedDateLabel))
				.addComponent(xmpCreatedDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(9, 9, 9)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpModifiedDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpModifiedDateLabel))
				.addComponent(xmpModifiedDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(9, 9, 9)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpLabelCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpLabelLabel)).addComponent(xmpLabelField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(8, 8, 8)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(xmpNicknameCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(xmpNicknameLabel))
				.addComponent(xmpNicknameField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(13, 13, 13).addComponent(xmpSeparator, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
				.addGroup(layout12.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(restXmpCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(restXmpLabel))));
		GroupLayout layout13 = new GroupLayout(xmpCustomPanel);
		xmpCustomPanel.setLayout(layout13);
		layout13.setHorizontalGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE)
				.addGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout13.createSequentialGroup().addComponent(xmpFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
		// The XMP grid fills the custom panel's height from 483 upward; unlike IPTC, there is no
		// trailing gap below it.
		layout13.setVerticalGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE)
				.addGroup(layout13.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(xmpFieldsPanel, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)));
		GroupLayout layout14 = new GroupLayout(xmpPanel);
		xmpPanel.setLayout(layout14);
		layout14.setHorizontalGroup(layout14.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout14.createSequentialGroup().addGap(7, 7, 7)
				.addGroup(layout14.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(xmpGroupPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(xmpCustomPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10)));
		// A default container gap below the XMP custom panel replaces the fixed 11-pixel gap used
		// by the EXIF tab.
		layout14.setVerticalGroup(layout14.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout14.createSequentialGroup().addGap(11, 11, 11).addComponent(xmpGroupPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(10, 10, 10).addComponent(xmpCustomPanel, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE).addContainerGap()));
		xmpScroll.setViewportView(xmpPanel);
		tabbedPane.addTab("XMP", xmpScroll);

		// -- pestaña de progreso --
		progressScroll.setBorder(null);
		// The progress tab is laid out as the status label, the processed list below it, and the
		// progress bar under the list.
		progressScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// A zero minimum size lets the tab pane shrink this tab without its content forcing a
		// larger frame.
		progressScroll.setMinimumSize(new Dimension(0, 0));
		progressScroll.setPreferredSize(new Dimension(566, 395));
		// The panel inherits its ancestors' popup menu, if they have one, instead of defining its
		// own.
		progressPanel.setInheritsPopupMenu(true);
		progressPanel.setPreferredSize(new Dimension(566, 395));
		progressPanel.setRequestFocusEnabled(false);
		progressStatusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		processedListScroll.setViewportView(processedList);
		// With string painting on, the bar draws its current percentage. runBatchProcess sets the
		// maximum to fileCount, so 5 files done out of 20 shows 25%.
		progressBar.setStringPainted(true);
		GroupLayout layout15 = new GroupLayout(progressPanel);
		progressPanel.setLayout(layout15);
		// The status label is 432 wide. The bar and list stretch together across the column
		// between gaps of 15 and 20.
		layout15.setHorizontalGroup(layout15.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout15.createSequentialGroup().addGap(15, 15, 15)
				.addGroup(layout15.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(progressStatusLabel, GroupLayout.PREFERRED_SIZE, 432, GroupLayout.PREFERRED_SIZE).addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(processedListScroll, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE))
				.addGap(20, 20, 20)));
		// The processed list starts at 281 high and takes extra height. The large container gap
		// below (259 and up) keeps the bar near the list rather than at the bottom of the tab.
		layout15.setVerticalGroup(layout15.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout15.createSequentialGroup().addGap(13, 13, 13).addComponent(progressStatusLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0).addComponent(processedListScroll, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE).addGap(11, 11, 11).addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(259, Short.MAX_VALUE)));
		// This first addTab places the progress tab at index 4. setup adds it again later without
		// changing its index.
		progressScroll.setViewportView(progressPanel);
		tabbedPane.addTab(messages.getString("batchProcessTab1"), progressScroll);

		// -- pestaña de errores --
		errorsScroll.setBorder(null);
		errorsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		errorsScroll.setMinimumSize(new Dimension(0, 0));
		errorsScroll.setPreferredSize(new Dimension(566, 395));
		// The errors tab uses the same preferred size as the progress tab, so switching between
		// them does not resize the frame.
		errorsPanel.setPreferredSize(new Dimension(566, 395));
		errorsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		errorsLabel.setText(messages.getString("batchProcessLabelError"));
		errorListScroll.setViewportView(errorList);
		GroupLayout layout16 = new GroupLayout(errorsPanel);
		errorsPanel.setLayout(layout16);
		layout16.setHorizontalGroup(layout16.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout16.createSequentialGroup().addGap(15, 15, 15)
				.addGroup(layout16.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(errorsLabel, GroupLayout.PREFERRED_SIZE, 428, GroupLayout.PREFERRED_SIZE).addComponent(errorListScroll, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE)).addGap(65, 65, 65)));
		// errorsLabel sits above a list 288 pixels high that can grow, followed by a large
		// stretchable container gap.
		layout16.setVerticalGroup(layout16.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout16.createSequentialGroup().addContainerGap().addComponent(errorsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(errorListScroll, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
				.addContainerGap(276, Short.MAX_VALUE)));
		errorsScroll.setViewportView(errorsPanel);
		tabbedPane.addTab(messages.getString("batchProcessTab2"), errorsScroll);

		// -- panel de ficheros y salida --
		filesPanel.setAutoscrolls(true);
		// A zero minimum size lets layout22 shrink the files column below its preferred width when
		// the frame is narrowed.
		filesPanel.setMinimumSize(new Dimension(0, 0));
		filesPanel.setPreferredSize(new Dimension(450, 578));
		filesScroll.setBorder(null);
		filesScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		filesContentPanel.setAutoscrolls(true);
		filesContentPanel.setPreferredSize(new Dimension(450, 490));
		loadedFilesPanel.setAutoscrolls(true);
		// The loaded-files panel is 300 high by preference. layout20 starts it at 447 and lets it
		// take the spare height.
		loadedFilesPanel.setPreferredSize(new Dimension(456, 300));
		filesTabs.setFont(new Font("Arial", Font.PLAIN, 12));
		selectedFilesScroll.setBorder(null);
		selectedFilesScroll.setFont(new Font("Arial", Font.PLAIN, 12));
		selectedFilesList.setToolTipText(messages.getString("jListFicherosSeleccionadosToolTip"));
		// Dragging is enabled on the list. showFileListActionPerformed calls FileDrop.refresh on
		// the same list after the file list dialog has been shown.
		selectedFilesList.setDragEnabled(true);
		// The mouse listener leads to fileListMouseReleased for the popup. The key listener leads
		// to fileListKeyReleased for the Delete key. Both go through their invoke methods.
		selectedFilesList.addMouseListener(new SelectedFilesMouseListener(this));
		selectedFilesList.addKeyListener(new SelectedFilesKeyListener(this));
		selectedFilesScroll.setViewportView(selectedFilesList);
		// The title carries the count in brackets, as updateFileCountTab expects.
		filesTabs.addTab(messages.getString("jTabbedPaneFicherosCargados"), selectedFilesScroll);
		GroupLayout layout17 = new GroupLayout(loadedFilesPanel);
		loadedFilesPanel.setLayout(layout17);
		// filesTabs fills loadedFilesPanel in both directions. It holds a single tab, whose title
		// updateFileCountTab rebuilds.
		layout17.setHorizontalGroup(layout17.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(filesTabs));
		layout17.setVerticalGroup(layout17.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(filesTabs, GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE));
		// The output panel's border title uses 13-point Arial, one point larger than the rest of
		// the frame.
		outputPanel.setBorder(BorderFactory.createTitledBorder(null, messages.getString("batchProcessOutputFiles"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.PLAIN, 13)));
		newFilesRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		newFilesRadio.setText(messages.getString("batchProcessOpcionNuevos"));
		newFilesRadio.setFocusPainted(false);
		newFilesRadio.addActionListener(new NewFilesRadioAction(this));
		// The folder field is read-only. chooseDirectory writes the chosen path into it, and
		// getOutputFolder hands the trimmed text to code outside the class.
		outputFolderField.setEditable(false);
		outputFolderField.setMaximumSize(new Dimension(32767, 20));
		// layout18 lets the field stretch from 364 pixels, so this preferred width of 520 only
		// matters before the layout runs.
		outputFolderField.setPreferredSize(new Dimension(520, 23));
		overwriteRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		overwriteRadio.setText(messages.getString("batchProcessOpcionSobreescribir"));
		overwriteRadio.setFocusPainted(false);
		overwriteRadio.addActionListener(new OverwriteRadioAction(this));
		outputFolderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
		outputFolderButton.setBorderPainted(false);
		outputFolderButton.setContentAreaFilled(false);
		outputFolderButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		outputFolderButton.setFocusPainted(false);
		// outputFolderButton's own sizes are overridden by layout18, which fixes it at 42 wide and
		// 25 high.
		outputFolderButton.setMaximumSize(new Dimension(110, 23));
		outputFolderButton.setPreferredSize(new Dimension(110, 21));
		outputFolderButton.addMouseListener(new OutputFolderButtonMouseListener(this));
		outputFolderButton.addActionListener(new OutputFolderButtonAction(this));
		GroupLayout layout18 = new GroupLayout(outputPanel);
		outputPanel.setLayout(layout18);
		// The two radios stack on the left. The folder field and its button sit between them,
		// indented by 21 pixels.
		layout18.setHorizontalGroup(layout18.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout18.createSequentialGroup().addContainerGap()
				.addGroup(layout18.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(overwriteRadio, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE)
				.addComponent(newFilesRadio, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE)
				.addGroup(layout18.createSequentialGroup().addGap(21, 21, 21).addComponent(outputFolderField, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
				.addGap(18, 18, 18).addComponent(outputFolderButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// newFilesRadio, then the folder row 10 pixels below, then a stretchable gap of at least
		// 10 before overwriteRadio.
		layout18.setVerticalGroup(layout18.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout18.createSequentialGroup().addComponent(newFilesRadio).addGap(10, 10, 10)
				.addGroup(layout18.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(outputFolderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(outputFolderButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE).addComponent(overwriteRadio).addContainerGap()));
		processButton.setFont(new Font("Arial", Font.PLAIN, 12));
		processButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
		processButton.setBorderPainted(false);
		processButton.setContentAreaFilled(false);
		processButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// processButton starts disabled. useSourceDirectory enables it, useOtherDirectory disables
		// it until a folder is chosen, and chooseDirectory disables it again when the chosen
		// folder cannot be written.
		processButton.setEnabled(false);
		processButton.setFocusPainted(false);
		processButton.setHorizontalTextPosition(SwingConstants.CENTER);
		processButton.setMaximumSize(new Dimension(100, 25));
		processButton.setPreferredSize(new Dimension(103, 23));
		// The mouse listener swaps the icon through onMouseEnter and onMouseExit. It picks the run
		// or stop icon from processLabel's text, which updateProcessingControls sets.
		processButton.addMouseListener(new ProcessButtonMouseListener(this));
		processButton.addComponentListener(new ProcessButtonComponentListener(this));
		processButton.addActionListener(new ProcessButtonAction(this));
		backButton.setFont(new Font("Arial", Font.PLAIN, 12));
		backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
		backButton.setBorderPainted(false);
		backButton.setContentAreaFilled(false);
		backButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		backButton.setFocusPainted(false);
		backButton.setHorizontalTextPosition(SwingConstants.CENTER);
		backButton.setMaximumSize(new Dimension(100, 25));
		// layout19 fixes backButton at 36 by 36, so these sizes do not apply inside that layout.
		backButton.setMinimumSize(new Dimension(95, 25));
		backButton.setPreferredSize(new Dimension(95, 23));
		backButton.addMouseListener(new BackButtonMouseListener(this));
		backButton.addActionListener(new BackButtonAction(this));
		// formComponentShown hides exitLabel and processLabel. They appear only while the mouse is
		// over backButton, or over processButton while it is enabled.
		exitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		exitLabel.setText(messages.getString("batchProcessBotonSalir"));
		exitLabel.addMouseListener(new ExitLabelMouseListener(this));
		processLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		processLabel.setText(messages.getString("batchProcessBotonProcesar"));
		GroupLayout layout19 = new GroupLayout(buttonsPanel);
		buttonsPanel.setLayout(layout19);
		// Back button and exit label on the left, process label and button on the right. The
		// stretchable gap between them pushes the two groups apart as the panel widens.
		layout19.setHorizontalGroup(layout19.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout19.createSequentialGroup().addGap(10, 10, 10).addComponent(backButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4)
				.addComponent(exitLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(processLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4).addComponent(processButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addGap(15, 15, 15)));
		// The buttons and labels are each fixed at 36 pixels high, in two baseline rows within one
		// parallel group.
		layout19.setVerticalGroup(layout19.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout19.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(processButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addComponent(backButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout19.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(exitLabel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addComponent(processLabel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)));
		GroupLayout layout20 = new GroupLayout(filesContentPanel);
		filesContentPanel.setLayout(layout20);
		// All three sections share the full width of the files column; only the loaded-files panel
		// has a preferred width of its own (473).
		layout20.setHorizontalGroup(layout20.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout20.createSequentialGroup()
				.addGroup(layout20.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(buttonsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(outputPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(loadedFilesPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)).addGap(0, 0, 0)));
		// The loaded-files panel takes the spare height. The output panel and the buttons keep
		// their preferred heights beneath it.
		layout20.setVerticalGroup(layout20.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout20.createSequentialGroup().addComponent(loadedFilesPanel, GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE).addGap(15, 15, 15)
				.addComponent(outputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(buttonsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		filesScroll.setViewportView(filesContentPanel);
		GroupLayout layout21 = new GroupLayout(filesPanel);
		filesPanel.setLayout(layout21);
		// The files scroll pane fills filesPanel's width from 473 up.
		layout21.setHorizontalGroup(layout21.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(filesScroll, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE));
		// The scroll pane starts at 631 high and may grow, with 10 pixels below it.
		layout21.setVerticalGroup(layout21.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout21.createSequentialGroup().addComponent(filesScroll, GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE).addGap(10, 10, 10)));
		GroupLayout layout22 = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout22);
		// The files column stretches from 473 pixels, while the tab pane stays at 520. Widening
		// the frame therefore widens only the left column.
		layout22.setHorizontalGroup(layout22.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout22.createSequentialGroup().addGap(14, 14, 14).addComponent(filesPanel, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
				.addGap(13, 13, 13).addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)));
		// Both columns start 15 pixels from the top. The files column ends 2 pixels and the tab
		// pane 10 pixels above the bottom edge.
		layout22.setVerticalGroup(layout22.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout22.createSequentialGroup().addGap(15, 15, 15)
				.addGroup(layout22.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout22.createSequentialGroup().addComponent(filesPanel, GroupLayout.DEFAULT_SIZE, 641, Short.MAX_VALUE).addGap(2, 2, 2))
				.addGroup(layout22.createSequentialGroup().addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(10, 10, 10)))));
		// The tab pane's accessible name is set to an empty string.
		tabbedPane.getAccessibleContext().setAccessibleName("");
		// pack sizes the frame from these preferred sizes, and setLocationRelativeTo(null) then
		// centres it on the screen.
		pack();
		setLocationRelativeTo(null);
	}

    // Elegir el directorio destino y comprobar si hay espacio libre.
    private void chooseDirectory(ActionEvent evt) {

        // Ocultar la ventana principal
        setAlwaysOnTop(false);
        // The chooser opens in MetaCleanMain.licenseManager.getWorkingDir(), accepts only folders,
        // and allows a single choice.
        JFileChooser fileChooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        fileChooser.setDialogTitle(messages.getString("batchProcessBotonElegirDirectorio"));
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setAcceptAllFileFilterUsed(true);
        fileChooser.setLocale(MetaCleanMain.locale);

        // showOpenDialog is modal; nothing below runs until the user approves or cancels.
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {

            // The path is written before the write check, so a folder that cannot be written stays
            // shown while processButton is turned off.
            outputFolderField.setText(fileChooser.getSelectedFile().toString());

            // File.canWrite decides between the free-space check and the warning. Only the
            // writable case starts FreeSpaceCheckThread, through freeSpaceButtonActionPerformed.
            if (fileChooser.getSelectedFile().canWrite()) {
                // Comprobar espacio libre.
                freeSpaceButtonActionPerformed(this, messages.getString("batchProcessFreeSpaceMsg"), messages.getString("batchProcessFreeSpaceMsgVentana"), 600L, fileChooser.getSelectedFile().toString(), "freeSpace");
            } else {
                // A folder that cannot be written shows the warning and disables processButton, so
                // no run can start with it.
                JOptionPane.showMessageDialog(this, messages.getString("batchProcesspermisoEscritura"), messages.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                processButton.setEnabled(false);
            }
        }
        // Always-on-top is dropped for the chooser and restored here on every path. That includes
        // a cancelled chooser and a started free-space check.
        setAlwaysOnTop(true);
    }

    /**
     * Shows progressDialog with msg, starts FreeSpaceCheckThread with this frame, the function
     * name, the path and the parent, and then disables this frame. The thread is started before
     * setVisible, so it is already running even if showing the dialog blocks the caller.
     */
    public final void freeSpaceButtonActionPerformed(Component parent, String msg, String msg2, long freeSpace, String filePath, String function) {
        // Mostrar ventana de espera
        MetaCleanMain.progressDialog.setMessage(msg);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(parent);

        // Comprobar espacio libre
        (new FreeSpaceCheckThread(this, function, filePath, parent)).start();

        // With the frame disabled, clicks cannot reach processButton or the tabs while the check
        // is running.
        this.setEnabled(false);

        MetaCleanMain.progressDialog.setVisible(true);
    }

    // Usar el mismo directorio de origen.
    private void useSourceDirectory(ActionEvent evt) {

        // Processing into the source folder needs no output folder, so processButton is enabled at
        // once and the folder field is emptied. getOutputFolder then returns an empty string.
        processButton.setEnabled(true);
        outputFolderButton.setEnabled(false);
        outputFolderField.setText("");
    }

    // Usar otro directorio: hay que elegirlo antes de procesar.
    private void useOtherDirectory(ActionEvent evt) {
        // With another folder as target, processButton waits until chooseDirectory has accepted a
        // folder.
        outputFolderButton.setEnabled(true);
        processButton.setEnabled(false);
    }

    // Al cerrar la ventana: detener el proceso, volver a la ventana principal y reiniciar las opciones.
    private void formWindowClosed(WindowEvent evt) {
        // Stops any running worker before control goes back to MetaCleanMain.instance.
        // cancelBatchProcess also re-enables backButton and outputFolderButton.
        cancelBatchProcess();
        // The main window is enabled and shown again.
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        // The selection listener returns to the main window's list, reversing the constructor's
        // call for this frame's list.
        MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);
        // Tab 0 is selected so the frame opens on EXIF the next time it is shown.
        tabbedPane.setSelectedIndex(0);
        // doClick fires each ticked box's action listeners as a user click would. Unticking
        // therefore also runs the handlers that re-enable combos, inputs and tabs. Only one of the
        // metadata and EXIF boxes is checked here, because the two are exclusive.
        if (removeAllMetadataCheck.isSelected()) {
            removeAllMetadataCheck.doClick();
        } else if (removeAllExifCheck.isSelected()) {
            removeAllExifCheck.doClick();
        }
        if (removeAllGpsCheck.isSelected()) {
            removeAllGpsCheck.doClick();
        }
        if (removeAllIptcCheck.isSelected()) {
            removeAllIptcCheck.doClick();
        }
        if (removeAllXmpCheck.isSelected()) {
            removeAllXmpCheck.doClick();
        }
    }

    private void exposureTimeFieldActionPerformed(ActionEvent evt) {}

    private void restExifComboActionPerformed(ActionEvent evt) {}

    private void flashComboActionPerformed(ActionEvent evt) {}

    private void fileListMouseClicked(MouseEvent evt) {}

    private void fileListMousePressed(MouseEvent evt) {}

    // Menu contextual de la lista de ficheros segun la seleccion.
    private void fileListMouseReleased(MouseEvent evt) {
        // Right-click only. With one row selected every item is enabled; with several rows only
        // delete is enabled; with none only load is enabled. Three selected rows, for example,
        // leave load, open file and open folder disabled.
        if (SwingUtilities.isRightMouseButton(evt)) {
            if (selectedFilesList.getSelectedIndices().length == 1) {
                loadFilesMenuItem.setEnabled(true);
                deleteFilesMenuItem.setEnabled(true);
                openFileMenuItem.setEnabled(true);
                openDirectoryMenuItem.setEnabled(true);
            } else if (selectedFilesList.getSelectedIndices().length > 1) {
                loadFilesMenuItem.setEnabled(false);
                deleteFilesMenuItem.setEnabled(true);
                openFileMenuItem.setEnabled(false);
                openDirectoryMenuItem.setEnabled(false);
            } else {
                loadFilesMenuItem.setEnabled(true);
                deleteFilesMenuItem.setEnabled(false);
                openFileMenuItem.setEnabled(false);
                openDirectoryMenuItem.setEnabled(false);
            }
            // The menu opens at the click position, in the list's coordinates.
            filesPopupMenu.show(selectedFilesList, evt.getX(), evt.getY());
        }
    }

    private void fileListKeyPressed(KeyEvent evt) {}

    // Tecla Supr: eliminar los ficheros seleccionados.
    private void fileListKeyReleased(KeyEvent evt) {
        // Delete goes through deleteFilesMenuItem.doClick, so the key reuses the popup item's
        // listener. The length check means it is only tried when something is selected.
        if (selectedFilesList.getSelectedIndices().length > 0 && evt.getKeyCode() == KeyEvent.VK_DELETE) {
            deleteFilesMenuItem.doClick();
        }
    }

    private void fileListMouseEntered(MouseEvent evt) {}

    private void tabbedPaneStateChanged(ChangeEvent evt) {}

    // Al mostrar la ventana: reiniciar controles y avisar de las extensiones no leidas.
    private void formComponentShown(ComponentEvent evt) {
        // Runs each time the frame becomes visible. It sets always-on-top, hides the two hover
        // labels, clears the map button's text, and unticks and empties every GPS mode.
        setAlwaysOnTop(true);
        createdDateCombo.setEnabled(true);
        // The exit and process labels are shown only on hover, by the back button and process
        // button mouse handlers.
        exitLabel.setVisible(false);
        processLabel.setVisible(false);
        viewMapButton.setText("");
        if (!unsupportedExtensions.isEmpty()) {
            // unsupportedExtensions ends with ", ". Cutting at its last comma turns ".webp, .xcf,
            // " into ".webp, .xcf" before it replaces XXX in the message.
            hideProgressAndShowMessage(messages.getString("ExtensionFicheroLectura")
                    .replace("XXX", unsupportedExtensions.substring(0, unsupportedExtensions.lastIndexOf(","))),
                    messages.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
        }
        // disableGpsFields(true) both disables and empties every GPS field, so the frame starts
        // with no coordinates each time it is shown.
        disableGpsFields(Boolean.valueOf(true));
        addressCheck.setSelected(false);
        decimalCoordinatesCheck.setSelected(false);
        dmsCoordinatesCheck.setSelected(false);
        removeAllGpsCheck.setSelected(false);
    }

    // Eliminar de la lista los ficheros seleccionados, por rangos contiguos.
    private void removeSelectedFiles(ActionEvent evt) {
        // Needs at least one selected index, because selectedIndexes[0] is read directly. The key
        // handler checks the count before calling, and the popup enables delete only for a
        // selection.
        int[] selectedIndexes = selectedFilesList.getSelectedIndices();
        DefaultListModel listModel = (DefaultListModel) selectedFilesList.getModel();
        // rangeStart opens the first run of consecutive indices. lastIndex closes the final run,
        // which the loop never stores.
        int rangeStart = selectedIndexes[0];
        int lastIndex = selectedIndexes[selectedIndexes.length - 1];
        // Rangos ordenados de mayor a menor para no desplazar los indices al borrar.
        Map ranges = new TreeMap<>(Collections.reverseOrder());
        // getSelectedIndices returns ascending indices. Each gap closes the current range and
        // starts a new one. For [1, 2, 5, 7, 8] the loop stores 1-2 and 5-5, and 7-8 stays open.
        for (int i = 0; i < selectedIndexes.length - 1; i++) {
            if (selectedIndexes[i] + 1 != selectedIndexes[i + 1]) {
                ranges.put(rangeStart, selectedIndexes[i]);
                rangeStart = selectedIndexes[i + 1];
            }
        }
        // The open range holds the highest indices, so it is removed first. The TreeMap in reverse
        // order then yields 5-5 before 1-2. Removing from the top down keeps the lower indices
        // valid.
        listModel.removeRange(rangeStart, lastIndex);
        for (Map.Entry entry : (Set<Map.Entry>) ranges.entrySet()) {
            listModel.removeRange(Integer.parseInt(entry.getKey().toString()),
                    Integer.parseInt(entry.getValue().toString()));
        }
        // The tab title is rebuilt with the reduced count.
        updateFileCountTab();
    }

    // Abrir el fichero seleccionado con el programa por defecto.
    private void openSelectedFile(ActionEvent evt) {

        int[] selectedIndexes = selectedFilesList.getSelectedIndices();

        // Opens only a single selection, and only where java.awt.Desktop is supported. A failure
        // to open shows AbreFicheroError.
        if (selectedIndexes.length == 1 && Desktop.isDesktopSupported()) {
            try {
                DefaultListModel dlm = (DefaultListModel) selectedFilesList.getModel();
                // The row text is used directly as the file path, as loadFiles and chooseFiles
                // stored it.
                Desktop.getDesktop().open(new File(dlm.getElementAt(selectedIndexes[0]).toString()));
            } catch (IOException ex) {
                hideProgressAndShowMessage(messages.getString("AbreFicheroError"), messages.getString("errorLecturaMsg"), JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    // Ubicar el fichero seleccionado en el explorador de archivos.
    private void openSelectedFolder(ActionEvent evt) {

        int[] selectedIndexes = selectedFilesList.getSelectedIndices();

        if (selectedIndexes.length == 1 && Desktop.isDesktopSupported()) {
            try {
                String location = ((DefaultListModel) selectedFilesList.getModel()).getElementAt(selectedIndexes[0]).toString();
                // The folder is the text up to the last File.separator. "/photos/trip/a.jpg" gives
                // "/photos/trip" on a system whose separator is "/".
                String folder = location.substring(0, location.lastIndexOf(File.separator));
                Desktop.getDesktop().open(new File(folder));
            } catch (IOException ex) {}
        }
    }

    // Activar o desactivar el campo de texto segun la opcion del combo.
    private void updateTagField(JComboBox box, JTextField field) {
        // Index 0 shows the default text in a disabled field. The last index empties and disables
        // the field. Any other index enables it and moves focus to it. With three entries, index 1
        // removes the default text but keeps text already typed. The index > 1 test only matters
        // for combos with more than three entries.
        if (box.getSelectedIndex() == 0) {
            field.setText(messages.getString("jTextDefaultValueBatchProcess"));
            field.setEnabled(false);
        } else if (box.getSelectedIndex() == box.getItemCount() - 1) {
            field.setText("");
            field.setEnabled(false);
        } else if (box.getSelectedIndex() > 0) {
            field.setEnabled(true);
            field.requestFocus();
            // The default text must be removed before typing, or buildTagMap would write it as the
            // tag's value.
            if (field.getText().contentEquals(messages.getString("jTextDefaultValueBatchProcess"))
                    || box.getSelectedIndex() > 1) {
                field.setText("");
            }
        }
    }

    private void copyrightComboActionPerformed(ActionEvent evt) {
        updateTagField(copyrightCombo, copyrightField);
    }

    private void artistComboActionPerformed(ActionEvent evt) {
        updateTagField(artistCombo, artistField);
    }

    private void modelComboActionPerformed(ActionEvent evt) {
        updateTagField(modelCombo, modelField);
    }

    private void createdDateComboActionPerformed(ActionEvent evt) {
        // Index 1 enables the chooser and keeps any date already in it; indices 0 and 2 clear the
        // date and disable it. buildTagMap treats index 1 with no date as an empty value, the same
        // as index 2.
        if (createdDateCombo.getSelectedIndex() == 0) {
            createdDateChooser.setCalendar((Calendar) null);
            createdDateChooser.setEnabled(false);
        } else if (createdDateCombo.getSelectedIndex() == 1) {
            createdDateChooser.setEnabled(true);
        } else if (createdDateCombo.getSelectedIndex() == 2) {
            createdDateChooser.setCalendar((Calendar) null);
            createdDateChooser.setEnabled(false);
        }
    }

    /**
     * Same three-way rule as createdDateComboActionPerformed, applied to modifiedDateChooser.
     */
    private void modifiedDateComboActionPerformed(ActionEvent evt) {
        if (modifiedDateCombo.getSelectedIndex() == 0) {
            modifiedDateChooser.setCalendar((Calendar) null);
            modifiedDateChooser.setEnabled(false);
        } else if (modifiedDateCombo.getSelectedIndex() == 1) {
            modifiedDateChooser.setEnabled(true);
        } else if (modifiedDateCombo.getSelectedIndex() == 2) {
            modifiedDateChooser.setCalendar((Calendar) null);
            modifiedDateChooser.setEnabled(false);
        }
    }

    private void descriptionComboActionPerformed(ActionEvent evt) {
        updateTagField(descriptionCombo, descriptionField);
    }

    private void focalLengthComboActionPerformed(ActionEvent evt) {
        updateTagField(focalLengthCombo, focalLengthField);
    }

    private void softwareComboActionPerformed(ActionEvent evt) {
        updateTagField(softwareCombo, softwareField);
    }

    private void ownerNameComboActionPerformed(ActionEvent evt) {
        updateTagField(ownerNameCombo, ownerNameField);
    }

    private void serialNumberComboActionPerformed(ActionEvent evt) {
        updateTagField(serialNumberCombo, serialNumberField);
    }

    private void lensMakeComboActionPerformed(ActionEvent evt) {
        updateTagField(lensMakeCombo, lensMakeField);
    }

    private void lensModelComboActionPerformed(ActionEvent evt) {
        updateTagField(lensModelCombo, lensModelField);
    }

    private void fNumberComboActionPerformed(ActionEvent evt) {
        updateTagField(fNumberCombo, fNumberField);
    }

    private void exposureTimeComboActionPerformed(ActionEvent evt) {
        updateTagField(exposureTimeCombo, exposureTimeField);
    }

    private void makerComboActionPerformed(ActionEvent evt) {
        updateTagField(makerCombo, makerField);
    }

    private void eastRadioActionPerformed(ActionEvent evt) {}

    // Cambiar el icono si se pasa el cursor por encima.
    private void chooseDirButtonMouseEntered(MouseEvent evt) {
        // Hovering swaps the folder icon for folderOver.png; chooseDirButtonMouseExited puts
        // folder.png back.
        outputFolderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folderOver.png")));
    }

    // Restaurar el icono al salir el cursor.
    private void chooseDirButtonMouseExited(MouseEvent evt) {
        outputFolderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
    }

    /** Ocultar la ventana. */
    private void closeActionPerformed(ActionEvent evt) {
        // dispose fires windowClosed, so formWindowClosed runs its cancel and reset steps after
        // this call.
        this.dispose();
    }

    private void backButtonMouseExited(MouseEvent evt) {
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
        exitLabel.setVisible(false);
    }

    private void backButtonMouseEntered(MouseEvent evt) {
        // Hovering shows exitLabel beside backButton together with atrasOver.png;
        // backButtonMouseExited reverses both.
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atrasOver.png")));
        exitLabel.setVisible(true);
    }

    // Extensiones RAW presentes en la lista, separadas por comas.
    private String getRawExtensions(JList list) {
        // Builds a display list of the RAW extensions present, each listed once. For a list with
        // a.CRW, b.crw and c.jpg, the loop collects ".crw, " and the method returns ".crw.". Two
        // kinds give ".crw, .ciff.". An empty result means the list has no such file.
        String exts = "";
        String unusedText = "";
        String unusedText2 = "";
        String rawExts = ".crw, .ciff";
        int size = list.getModel().getSize();

        // Each entry's extension is taken as in loadFiles: the text after the last dot,
        // lower-cased.
        for (int i = 0; i < size; i++) {
            String fileName = list.getModel().getElementAt(i).toString();
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();

            // The extension is matched by substring against ".crw, .ciff". The exts.contains test
            // keeps each extension to a single occurrence.
            if (!extension.contains("dng") && StringUtils.contains(rawExts, extension) && !exts.contains("." + extension + ", ")) {
                exts = exts + "." + extension + ", ";
            }
        }
        if (!exts.isEmpty()) {
            // Cuts off the trailing ", " and ends the list with a full stop for the message text.
            exts = exts.substring(0, exts.lastIndexOf(",")) + ".";
        }
        return exts;
    }

    // Iniciar el proceso por lotes, o detenerlo si ya esta en marcha.
    private void processFiles(ActionEvent evt) {
        // The RAW check runs only for options that delete EXIF: the metadata box, the EXIF box, or
        // restExifCombo at index 1.
        String rawExtensions = "";
        // With none of these options set, rawExtensions stays empty and tagChanges is built
        // regardless of the files' types.
        if (removeAllMetadataCheck.isSelected() || removeAllExifCheck.isSelected()
                || restExifCombo.getSelectedIndex() == 1) {
            rawExtensions = getRawExtensions(selectedFilesList);
            if (!rawExtensions.isEmpty()) {
                hideProgressAndShowMessage(messages.getString("BatchImagesRawDelEXIF").replace("XXX", rawExtensions),
                        messages.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
            }
        }
        // A null tagChanges blocks every branch below except stopping a running task. So when
        // RAW files are present and a removal option is on, only the warning is shown.
        if (rawExtensions.isEmpty()) {
            // buildTagMap shows its own warning and returns null when a field fails validation. A
            // null map blocks every branch below except stopping a running worker.
            tagChanges = buildTagMap();
        } else {
            tagChanges = null;
        }
        // A non-null batchWorker means a run is in progress, so this button acts as stop.
        if (batchWorker != null) {
            // A click while a worker exists only cancels it; the file list and the tags built
            // above are not used.
            cancelBatchProcess();
        } else if (selectedFilesList.getModel().getSize() > 0 && tagChanges != null && !tagChanges.isEmpty()) {
            // Two custom buttons. showOptionDialog returns 0 for the first, the process button, so
            // only that choice continues.
            Object[] options = {messages.getString("batchProcessBotonProcesar"),
                    messages.getString("batchProcessBotonCancelar")};
            // The confirmation text carries the file count in place of XXX.
            if (JOptionPane.showOptionDialog(this,
                    messages.getString("batchProcessNumeroFicheros")
                    .replace("XXX", String.valueOf(selectedFilesList.getModel().getSize())), messages.getString("batchProcessTab1"), JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, options, options[0]) == 0) {
                // The licenseManager checks run in order, and the first that matches shows a
                // message instead of running. In order: more than three files while isEnabled;
                // isChecked, which shows msgTrialSegundaVuelta when isExpired and a TrialWindow
                // otherwise; not isValid; isBlocked. The run starts only when none of them
                // matches.
                if (MetaCleanMain.licenseManager.isEnabled() && selectedFilesList.getModel().getSize() > 3) {
                    hideProgressAndShowMessage(messages.getString("LicenciaTrialBatchProcess"),
                            messages.getString("LicenciaNoValidaTitulo"), JOptionPane.WARNING_MESSAGE);
                } else if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isChecked()) {
                    if (MetaCleanMain.licenseManager.isExpired()) {
                        hideProgressAndShowMessage(messages.getString("msgTrialSegundaVuelta"),
                                messages.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                    } else {
                        // Always-on-top is dropped before TrialWindow is shown, so the new window
                        // can appear above this one.
                        setAlwaysOnTop(false);
                        TrialWindow licenseDialog = new TrialWindow(getName());
                        licenseDialog.pack();
                        licenseDialog.setLocationRelativeTo(this);
                        licenseDialog.setVisible(true);
                    }
                } else if (MetaCleanMain.licenseManager.isEnabled() && !MetaCleanMain.licenseManager.isValid()) {
                    // The system temporary directory replaces XXX in msgFicherosTmp.
                    String tmpDir = System.getProperty("java.io.tmpdir");
                    hideProgressAndShowMessage(messages.getString("msgFicherosTmp").replace("XXX", tmpDir),
                            messages.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                } else if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isBlocked()) {
                    hideProgressAndShowMessage(messages.getString("msgFicherosTmpManipulados"),
                            messages.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                } else {
                    // Switching to the processing state sets fileCount first, and runBatchProcess
                    // reads it for the progress bar.
                    updateProcessingControls(false);
                    // A single ExifToolRunner in STAY_OPEN mode is created on first use and kept
                    // on MetaCleanMain.instance for later runs.
                    if (MetaCleanMain.instance.exifTool == null) {
                        MetaCleanMain.instance.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
                    }
                    runBatchProcess();
                    // Usage is recorded right after runBatchProcess returns, using whatever
                    // fileCount holds at that moment.
                    if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isReady()) {
                        SystemUtils.checkTempUsageCounter(fileCount, false);
                    }
                }
            }
        } else if (tagChanges != null && selectedFilesList.getModel().getSize() == 0) {
            // With no files loaded, the warning is followed directly by a file chooser.
            hideProgressAndShowMessage(messages.getString("listaFicherosMsg"), messages.getString("ventanaSeleccionaFicheros"), JOptionPane.WARNING_MESSAGE);
            chooseFiles();
        } else if (tagChanges != null && tagChanges.isEmpty()) {
            // An empty map means every combo is on index 0 and no removal box or GPS option
            // produced an entry.
            hideProgressAndShowMessage(messages.getString("BatchImageNoChanges"), messages.getString("batchProcessTab1"), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Collects the tag changes in the order the tabs are read: EXIF together with GPS, then IPTC,
     * then XMP. null means a field failed validation after a warning was shown. An empty map means
     * nothing was chosen.
     */
    private LinkedHashMap buildTagMap() {
            // 60 is only the starting capacity; the map grows beyond it if needed.
            LinkedHashMap map = new LinkedHashMap(60);
            if (removeAllMetadataCheck.isSelected()) {
                // With removeAllMetadataCheck ticked, this is the only entry. The early return
                // skips every tab, GPS included.
                map.put("-All", "");
                return map;
            }
            // With removeAllExifCheck ticked, EXIF gets only the group-wide entry. None of the per-tag
            // EXIF combos or fields are read, and addGpsTags is never called, because it sits
            // inside the else branch.
            if (removeAllExifCheck.isSelected()) {
                map.put("-EXIF:all", "");
            } else {
                // With restExifCombo on index 1, the group entry goes in first, ahead of any
                // -EXIF: tag added below in the same call.
                if (restExifCombo.getSelectedIndex() == 1) {
                    // In the LinkedHashMap this group entry precedes the per-tag EXIF entries that
                    // follow it.
                    map.put("-EXIF:all", "");
                }
                if (modelCombo.getSelectedIndex() == 1) {
                    // Index 1 writes the trimmed field text. An empty field under index 1
                    // therefore writes an empty value, the same as index 2.
                    map.put("-EXIF:Model", modelField.getText().trim());
                } else if (modelCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:Model", "");
                }
                if (makerCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:Make", makerField.getText().trim());
                } else if (makerCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:Make", "");
                }
                if (isoCombo.getSelectedIndex() == 1) {
                    try {
                        // ValueValidator.validate returns a bundle key describing the problem, or
                        // null when the text fits ValueType.INT16U. Any exception it throws is
                        // shown as a message and also ends the build with null.
                        String error = ValueValidator.validate(ValueType.INT16U, isoField.getText().trim(), "ISO", true);
                        if (error != null) {
                            JOptionPane.showMessageDialog(this, messages.getString(error) + ", Metadata: ISO", "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                            return null;
                        }
                        map.put("-EXIF:ISO", isoField.getText().trim());
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(this, e.getMessage(), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                } else if (isoCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:ISO", "");
                }
                if (flashCombo.getSelectedIndex() == 1) {
                    String[] tagValuesList = ReadScope.forName("Flash").getOptionValues().split(" #separator# ");
                    // setValue stays empty unless flashValueCombo is on a real option.
                    String setValue = "";
                    // the first entry of the value combo stands for no value
                    if (flashValueCombo.getSelectedIndex() > 0 && flashValueCombo.getSelectedIndex() < flashValueCombo.getItemCount() - 1) {
                        // For [default, A, B, C, ""], index 2 picks tagValuesList[1], B's value.
                        // Index 0 or 4 leaves setValue empty.
                        setValue = tagValuesList[flashValueCombo.getSelectedIndex() - 1];
                    }
                    // Only values written as 0x... are stored. The hex digits go to
                    // SystemUtils.parseHex, and the resulting int is written in decimal. A value
                    // without that prefix, or no value at all, adds no Flash entry.
                    if (setValue.startsWith("0x")) {
                        map.put("-EXIF:Flash", Integer.toString(SystemUtils.parseHex(setValue.replaceFirst("0x", ""))));
                    }
                } else if (flashCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:Flash", "");
                }
                if (artistCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:Artist", artistField.getText().trim());
                } else if (artistCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:Artist", "");
                }
                if (copyrightCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:Copyright", copyrightField.getText().trim());
                } else if (copyrightCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:Copyright", "");
                }
                if (createdDateCombo.getSelectedIndex() == 1) {
                    if (createdDateChooser.getDate() != null) {
                        // The same formatted date is written to both -EXIF:CreateDate and
                        // -System:FileCreateDate.
                        map.put("-EXIF:CreateDate", SystemUtils.formatExifDateTime(createdDateChooser.getCalendar()));
                        map.put("-System:FileCreateDate", SystemUtils.formatExifDateTime(createdDateChooser.getCalendar())); // Also set the file system creation time
                    } else {
                        // Index 1 with no date picked writes an empty value, the same as index 2;
                        // the file-system date is not touched then.
                        map.put("-EXIF:CreateDate", "");
                    }
                } else if (createdDateCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:CreateDate", "");
                }
                if (modifiedDateCombo.getSelectedIndex() == 1) {
                    // listenDateChanges is cleared whenever the modify date is set or removed,
                    // here and again for the XMP modify date.
                    listenDateChanges = false;
                    if (modifiedDateChooser.getDate() != null) {
                        map.put("-EXIF:ModifyDate", SystemUtils.formatExifDateTime(modifiedDateChooser.getCalendar()));
                        map.put("-System:FileModifyDate", SystemUtils.formatExifDateTime(modifiedDateChooser.getCalendar())); // Add system file update time
                    } else {
                        map.put("-EXIF:ModifyDate", "");
                    }
                } else if (modifiedDateCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:ModifyDate", "");
                    listenDateChanges = false;
                }
                // The capture date is written to -EXIF:DateTimeOriginal only; no file-system date
                // goes with it.
                if (captureDateCombo.getSelectedIndex() == 1) {
                    if (captureDateChooser.getDate() != null) {
                        map.put("-EXIF:DateTimeOriginal", SystemUtils.formatExifDateTime(captureDateChooser.getCalendar()));
                    } else {
                        map.put("-EXIF:DateTimeOriginal", "");
                    }
                } else if (captureDateCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:DateTimeOriginal", "");
                }
                if (descriptionCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:ImageDescription", descriptionField.getText().trim());
                } else if (descriptionCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:ImageDescription", "");
                }
                if (softwareCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:Software", softwareField.getText().trim());
                } else if (softwareCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:Software", "");
                }
                if (focalLengthCombo.getSelectedIndex() == 1) {
                    // Focal length, FNumber and exposure time must each pass
                    // SystemUtils.isNumeric. On failure, the "XXX" placeholder in the
                    // FormatErrorNumber message is replaced by the field's name and the build
                    // returns null.
                    if (!SystemUtils.isNumeric(focalLengthField.getText().trim())) {
                        JOptionPane.showMessageDialog(this, messages.getString("FormatErrorNumber").replace("XXX", "Focal Length"), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                    map.put("-EXIF:FocalLength", focalLengthField.getText().trim());
                } else if (focalLengthCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:FocalLength", "");
                }
                if (ownerNameCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:OwnerName", ownerNameField.getText().trim());
                } else if (ownerNameCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:OwnerName", "");
                }
                if (serialNumberCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:SerialNumber", serialNumberField.getText().trim());
                } else if (serialNumberCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:SerialNumber", "");
                }
                if (lensMakeCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:LensMake", lensMakeField.getText().trim());
                } else if (lensMakeCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:LensMake", "");
                }
                if (lensModelCombo.getSelectedIndex() == 1) {
                    map.put("-EXIF:LensModel", lensModelField.getText().trim());
                } else if (lensModelCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:LensModel", "");
                }
                if (fNumberCombo.getSelectedIndex() == 1) {
                    if (!SystemUtils.isNumeric(fNumberField.getText().trim())) {
                        JOptionPane.showMessageDialog(this, messages.getString("FormatErrorNumber").replace("XXX", "FNumber"), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                    map.put("-EXIF:FNumber", fNumberField.getText().trim());
                } else if (fNumberCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:FNumber", "");
                }
                if (exposureTimeCombo.getSelectedIndex() == 1) {
                    if (!SystemUtils.isNumeric(exposureTimeField.getText().trim())) {
                        JOptionPane.showMessageDialog(this, messages.getString("FormatErrorNumber").replace("XXX", messages.getString("BatchImageExposureTime")), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                    map.put("-EXIF:ExposureTime", exposureTimeField.getText().trim());
                } else if (exposureTimeCombo.getSelectedIndex() == 2) {
                    map.put("-EXIF:ExposureTime", "");
                }
                // GPS entries follow the EXIF entries and are only added in this branch.
                // addGpsTags returns the same map it was given.
                map = addGpsTags(map);
            }
            // IPTC and XMP are read whether or not EXIF was cleared. Each group yields either one
            // group-wide entry or entries tag by tag.
            if (removeAllIptcCheck.isSelected()) {
                map.put("-IPTC:all", "");
            } else {
                // As with EXIF, restIptcCombo on index 1 adds -IPTC:all before the IPTC tags
                // below.
                if (restIptcCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:all", "");
                }
                if (iptcDestinationCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:Destination", iptcDestinationField.getText().trim());
                } else if (iptcDestinationCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:Destination", "");
                }
                if (iptcKeywordsCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:Keywords", iptcKeywordsField.getText().trim());
                } else if (iptcKeywordsCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:Keywords", "");
                }
                if (iptcContentLocationCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:ContentLocationName", iptcContentLocationField.getText().trim());
                } else if (iptcContentLocationCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:ContentLocationName", "");
                }
                if (iptcBylineCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:By-line", iptcBylineField.getText().trim());
                } else if (iptcBylineCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:By-line", "");
                }
                if (iptcBylineTitleCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:By-lineTitle", iptcBylineTitleField.getText().trim());
                } else if (iptcBylineTitleCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:By-lineTitle", "");
                }
                if (iptcCityCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:City", iptcCityField.getText().trim());
                } else if (iptcCityCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:City", "");
                }
                if (iptcHeadlineCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:Headline", iptcHeadlineField.getText().trim());
                } else if (iptcHeadlineCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:Headline", "");
                }
                if (iptcCopyrightNoticeCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:CopyrightNotice", iptcCopyrightNoticeField.getText().trim());
                } else if (iptcCopyrightNoticeCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:CopyrightNotice", "");
                }
                if (iptcContactCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:Contact", iptcContactField.getText().trim());
                } else if (iptcContactCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:Contact", "");
                }
                if (iptcCaptionAbstractCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:Caption-Abstract", iptcCaptionAbstractField.getText().trim());
                } else if (iptcCaptionAbstractCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:Caption-Abstract", "");
                }
                if (iptcDocumentNotesCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:DocumentNotes", iptcDocumentNotesField.getText().trim());
                } else if (iptcDocumentNotesCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:DocumentNotes", "");
                }
                if (iptcExifCameraInfoCombo.getSelectedIndex() == 1) {
                    map.put("-IPTC:ExifCameraInfo", iptcExifCameraInfoField.getText().trim());
                } else if (iptcExifCameraInfoCombo.getSelectedIndex() == 2) {
                    map.put("-IPTC:ExifCameraInfo", "");
                }
            }
            if (removeAllXmpCheck.isSelected()) {
                map.put("-XMP:all", "");
            } else {
                if (restXmpCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:all", "");
                }
                if (xmpAuthorCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Author", xmpAuthorField.getText().trim());
                } else if (xmpAuthorCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Author", "");
                }
                if (xmpTitleCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Title", xmpTitleField.getText().trim());
                } else if (xmpTitleCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Title", "");
                }
                if (xmpCaptionCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Caption", xmpCaptionField.getText().trim());
                } else if (xmpCaptionCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Caption", "");
                }
                if (xmpCreatorCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Creator", xmpCreatorField.getText().trim());
                } else if (xmpCreatorCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Creator", "");
                }
                if (xmpKeywordsCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Keywords", xmpKeywordsField.getText().trim());
                } else if (xmpKeywordsCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Keywords", "");
                }
                if (xmpRightsCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Rights", xmpRightsField.getText().trim());
                } else if (xmpRightsCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Rights", "");
                }
                if (xmpWebStatementCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:WebStatement", xmpWebStatementField.getText().trim());
                } else if (xmpWebStatementCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:WebStatement", "");
                }
                if (xmpDescriptionCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Description", xmpDescriptionField.getText().trim());
                } else if (xmpDescriptionCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Description", "");
                }
                if (xmpContributorCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Contributor", xmpContributorField.getText().trim());
                } else if (xmpContributorCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Contributor", "");
                }
                if (xmpPublisherCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Publisher", xmpPublisherField.getText().trim());
                } else if (xmpPublisherCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Publisher", "");
                }
                if (xmpCoverageCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Coverage", xmpCoverageField.getText().trim());
                } else if (xmpCoverageCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Coverage", "");
                }
                if (xmpCreatedDateCombo.getSelectedIndex() == 1) {
                    if (xmpCreatedDateChooser.getDate() != null) {
                        map.put("-XMP:CreateDate", SystemUtils.formatExifDateTime(xmpCreatedDateChooser.getCalendar()));
                    } else {
                        map.put("-XMP:CreateDate", "");
                    }
                } else if (xmpCreatedDateCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:CreateDate", "");
                }
                if (xmpModifiedDateCombo.getSelectedIndex() == 1) {
                    listenDateChanges = false;
                    if (xmpModifiedDateChooser.getDate() != null) {
                        map.put("-XMP:ModifyDate", SystemUtils.formatExifDateTime(xmpModifiedDateChooser.getCalendar()));
                    } else {
                        map.put("-XMP:ModifyDate", "");
                    }
                } else if (xmpModifiedDateCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:ModifyDate", "");
                    listenDateChanges = false;
                }
                if (xmpLabelCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Label", xmpLabelField.getText().trim());
                } else if (xmpLabelCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Label", "");
                }
                if (xmpNicknameCombo.getSelectedIndex() == 1) {
                    map.put("-XMP:Nickname", xmpNicknameField.getText().trim());
                } else if (xmpNicknameCombo.getSelectedIndex() == 2) {
                    map.put("-XMP:Nickname", "");
                }
            }
            // The map is returned even when empty; processFiles tells an empty map from null.
            return map;
        
    }

    /**
     * Adds GPS entries to the given map and returns the same instance. Nothing is added unless one
     * of the four GPS options is ticked and validateGpsForm() returns true.
     */
    private LinkedHashMap addGpsTags(LinkedHashMap map) {
        // Default references. Each is replaced below according to the sign of its value, or
        // whether the value is empty.
        String latRef = "N";
        String lonRef = "E";
        String altRef = "0";
        // Commas become dots in latitude and longitude; the altitude also loses every "m". For
        // "-12,5m" the altitude text becomes "-12.5".
        String newLatText = latitudeField.getText().trim().replace(",", ".");
        String newLngText = longitudeField.getText().trim().replace(",", ".");
        String newAltText = altitudeField.getText().replace(",", ".").replace("m", "").trim();
        // removeAllGpsCheck counts as one of the four options. Its handler empties the fields, so
        // with it ticked the removal branch below is taken.
        if (addressCheck.isSelected() || decimalCoordinatesCheck.isSelected()
                || dmsCoordinatesCheck.isSelected() || removeAllGpsCheck.isSelected()) {
            // validateGpsForm may also rewrite the decimal fields first in DMS mode. The values
            // read above were taken before that call, so they hold the text as it was before
            // conversion.
            if (validateGpsForm()) {
                // Either all three values empty, or address mode with an empty address, clears
                // every GPS tag: six single entries plus -GPS:All, all with empty values.
                if ((newLatText.isEmpty() && newLngText.isEmpty() && newAltText.isEmpty())
                        || (addressCheck.isSelected() && addressField.getText().trim().isEmpty())) {
                    map.put("-GPSAltitude", "");
                    map.put("-GPSLatitude", "");
                    map.put("-GPSLongitude", "");
                    map.put("-GPSLatitudeRef", "");
                    map.put("-GPSLongitudeRef", "");
                    map.put("-GPSAltitudeRef", "");
                    map.put("-GPS:All", "");
                } else {
                    // A leading minus selects the southern or western reference, and the
                    // coordinate text keeps its minus sign. An empty coordinate gets an empty
                    // reference. For latitude "-33.8" the entries are -GPSLatitude "-33.8" and
                    // -GPSLatitudeRef "S".
                    if (newLatText.startsWith("-")) {
                        latRef = "S";
                    } else if (newLatText.isEmpty()) {
                        latRef = "";
                    }
                    if (newLngText.startsWith("-")) {
                        lonRef = "W";
                    } else if (newLngText.isEmpty()) {
                        lonRef = "";
                    }
                    // For altitude, the minus is removed and the reference becomes "1". "-12.5" is
                    // written as 12.5 with -GPSAltitudeRef 1. A positive or empty altitude keeps
                    // reference "0".
                    if (newAltText.startsWith("-")) {
                        altRef = "1";
                        newAltText = newAltText.replaceAll("-", "");
                    }
                    // All six entries are written together, even when only one coordinate was
                    // given, so no reference is left from an earlier value.
                    map.put("-GPSAltitude", newAltText);
                    map.put("-GPSLatitude", newLatText);
                    map.put("-GPSLongitude", newLngText);
                    map.put("-GPSLatitudeRef", latRef);
                    map.put("-GPSLongitudeRef", lonRef);
                    map.put("-GPSAltitudeRef", altRef);
                }
            }
        }
        // Returns the map it was given, with or without GPS entries.
        return map;
    }

    /*
     This method check the GPS valid lat - long pair
     */
    private Boolean validateGpsForm() {

        // Checks only the section picked by the radio buttons. A section with every field left
        // blank passes, so an empty form returns true. In address mode, a non-empty address requires
        // the latitude and longitude the map found (the altitude is not asked for there).
        if (addressCheck.isSelected()) {
            // In address mode, an empty address passes here; addGpsTags then turns it into the
            // clearing entries.
            if (!addressField.getText().trim().isEmpty()) {
                // The two fields are checked only for being blank here. Their format is not
                // checked in this mode.
                if (latitudeField.getText().trim().isEmpty() || longitudeField.getText().trim().isEmpty()) {

                    // GPSGetLatLong is shown when an address has no coordinates yet, for example
                    // after addressFieldKeyReleased emptied them.
                    JOptionPane.showMessageDialog(this,
                            messages.getString("GPSGetLatLong"),
                            messages.getString("GPSFormFrame"),
                            JOptionPane.WARNING_MESSAGE);

                    return false;
                }
            }
        } else if (decimalCoordinatesCheck.isSelected()) {
            // Decimal input is validated only once at least one of the three fields has text. Any
            // single filled field makes the whole pair go through validateLatAndLong.
            if (!latitudeField.getText().trim().isEmpty() || !longitudeField.getText().trim().isEmpty() || !altitudeField.getText().trim().isEmpty()) {
                // When validateLatAndLong rejects the pair, this method returns false without showing
                // a message of its own.
                if (validateLatAndLong(latitudeField.getText().trim(), longitudeField.getText().trim())) {
                    if (!altitudeField.getText().trim().isEmpty()) {
                        // We check the numeric value
                        if (!SystemUtils.isNumeric(altitudeField.getText().trim().replace(",", ".").replace("m", ""))) {
                            JOptionPane.showMessageDialog(this,
                                    messages.getString("GPSAltitudeFormat"),
                                    messages.getString("GPSFormFrame"),
                                    JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        } else if (dmsCoordinatesCheck.isSelected()) {
            // Filling any one of the seven DMS fields starts the checks. They run in order from
            // latitude degrees to longitude seconds and then altitude. The first failure ends the
            // method with false, after validateCoordinate or the altitude check has shown its
            // message.
            if (!latitudeDegreesField.getText().trim().isEmpty() || !latitudeMinutesField.getText().trim().isEmpty() || !latitudeSecondsField.getText().trim().isEmpty()
                    || !longitudeDegreesField.getText().trim().isEmpty() || !longitudeMinutesField.getText().trim().isEmpty() || !longitudeSecondsField.getText().trim().isEmpty()
                    || !dmsAltitudeField.getText().trim().isEmpty()) {

                // Every part is checked here and again inside convertDmsToDecimal, so a valid
                // value passes both times and an invalid one is stopped here first.
                if (validateCoordinate(latitudeDegreesField.getText().trim(), "grados", true)) {
                    if (validateCoordinate(latitudeMinutesField.getText().trim(), "minutos", true)) {
                        if (validateCoordinate(latitudeSecondsField.getText().trim(), "segundos", true)) {
                            if (validateCoordinate(longitudeDegreesField.getText().trim(), "grados", false)) {
                                if (validateCoordinate(longitudeMinutesField.getText().trim(), "minutos", false)) {
                                    if (validateCoordinate(longitudeSecondsField.getText().trim(), "segundos", false)) {
                                        if (SystemUtils.isNumeric(dmsAltitudeField.getText().trim().replace(",", ".").replace("m", ""))) { //check if altitude is numeric
                                            // convertDmsToDecimal runs only after all six parts and the
                                            // altitude have passed. The altitude is then copied
                                            // into altitudeField, trimmed but not normalised, so
                                            // later code reads one altitude field whichever mode
                                            // was used.
                                            convertDmsToDecimal();

                                            //We save the altitude value into altitudeField
                                            altitudeField.setText(dmsAltitudeField.getText().trim());

                                        } else {
                                            JOptionPane.showMessageDialog(this,
                                                    messages.getString("GPSAltitudeFormat"),
                                                    messages.getString("GPSFormFrame"),
                                                    JOptionPane.WARNING_MESSAGE);
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

        }

        // Reached when the chosen section passes, when its fields are all blank, or when only
        // removeAllGpsCheck is ticked, since that box has no branch here.
        return true;
    }

    private void handleComponentEvent(ComponentEvent evt) {
    }

    private void onMouseExit(MouseEvent evt) {
        // processLabel's text tells which state the button is in: batchProcessBotonProcesar when
        // idle and batchProcessBotonCancelar while running, as set by updateProcessingControls. A
        // disabled button keeps its icon.
        if (processButton.isEnabled() == true
                && processLabel.getText().contentEquals(messages.getString("batchProcessBotonProcesar"))) {
            processButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
        } else if (processButton.isEnabled() == true
                && processLabel.getText().contentEquals(messages.getString("batchProcessBotonCancelar"))) {
            processButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
        }
        // The label is hidden on exit whether or not the button is enabled.
        processLabel.setVisible(false);

    }

    private void onMouseEnter(MouseEvent evt) {
        // The hover variant of the same rule, using the Over icons.
        if (processButton.isEnabled() == true
                && processLabel.getText().contentEquals(messages.getString("batchProcessBotonProcesar"))) {
            processButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/copyMoveOver.png")));
        } else if (processButton.isEnabled() == true
                && processLabel.getText().contentEquals(messages.getString("batchProcessBotonCancelar"))) {
            processButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/pararOver.png")));
        }

        // The label appears only for an enabled button, so hovering over a disabled process button
        // shows nothing.
        if (processButton.isEnabled() == true) {
            processLabel.setVisible(true);
        }
    }

    private void onMouseClicked(MouseEvent evt) {
    }

    private void onBrowseClicked(ActionEvent evt) {
        //We open a file browse
        this.chooseFiles();
    }

    private void chooseFiles() {
        // Opens a multi-selection chooser in the licenseManager's working folder and merges the
        // chosen paths into selectedFilesList.
        JFileChooser fileChooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));

        SystemUtils.disableNewFolderButtons(fileChooser);

        // Several files can be picked in one go; each becomes one row if it is not already listed.
        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setDialogTitle(messages.getString("ventanaSeleccionaFicheros"));

        // imageFilterType must not be null here. The image filter is applied only for "IMAGES".
        if (this.imageFilterType.equals("IMAGES")) {
            fileChooser.setFileFilter(new ImageFileFilter(this));
        }

        // Configure JFileChooser language
        fileChooser.setLocale(currentLocale);
        // With the accept-all filter turned off, ImageFileFilter is the only filter offered
        // whenever it was set above.
        fileChooser.setAcceptAllFileFilterUsed(false);

        // Select and show open file dialog
        int returnVal = 0;

        if (MetaCleanMain.licenseManager.isEnabled() || MetaCleanMain.licenseManager.isEnabled()) {
            // The chooser is modal; returnVal receives the user's choice.
            returnVal = fileChooser.showOpenDialog(this);
        } else {
            hideProgressAndShowMessage(messages.getString("LicenciaNoValidaMsg"), messages.getString("LicenciaNoValidaTitulo"), JOptionPane.WARNING_MESSAGE);

        }

        // Picture file selected
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // getSelectedFiles is read only after an approval.
            File[] fileArray = fileChooser.getSelectedFiles();

            // A LinkedHashSet keeps the existing order and drops repeats. A list [a, b] with b and
            // c chosen becomes [a, b, c].
            LinkedHashSet<String> dedupedSet = new LinkedHashSet<>();

            for (int i = 0; i < selectedFilesList.getModel().getSize(); i++) {
                dedupedSet.add(selectedFilesList.getModel().getElementAt(i).toString());
            }

            for (int i = 0; i < fileArray.length; i++) {
                dedupedSet.add(fileArray[i].getAbsolutePath());
            }

            // The model is replaced only when at least one new path was added. Choosing only files
            // that are already listed leaves the model as it is.
            if (selectedFilesList.getModel().getSize() < dedupedSet.size()) {
                DefaultListModel listModel = new DefaultListModel();

                for (Object fileName : dedupedSet) {
                    listModel.addElement(fileName);
                }

                // removeAll removes child components from the list; the rows themselves are
                // replaced by setModel.
                selectedFilesList.removeAll();
                selectedFilesList.setModel(listModel);
            }

            // The tab title is refreshed with the current count whether or not the model changed.
            updateFileCountTab();
        }
    }

    private void onMousePressed(MouseEvent evt) {
    }

    private void iptcContactFieldActionPerformed(ActionEvent evt) {
    }

    private void iptcDestinationFieldActionPerformed(ActionEvent evt) {
    }

    private void restIptcComboActionPerformed(ActionEvent evt) {
    }

    private void onMapButtonEntered(MouseEvent evt) {
        // The GPSFormBoton1 text appears only while the mouse is over the button.
        viewMapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-mapOver.png")));
        viewMapButton.setText(messages.getString("GPSFormBoton1"));

    }

    private void onMapButtonExited(MouseEvent evt) {
        // Restores the plain icon and removes the text, matching the state formComponentShown
        // sets.
        viewMapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png")));
        viewMapButton.setText("");
    }

    /**
     * Enables or disables the fields tied to removeAllXmpCheck. Each combo has a matching input, except
     * restXmpCombo, which has none.
     */
    private void updateClearFields() {
        // When the box is ticked, every XMP combo and input is switched off, restXmpCombo
        // included.
        if (removeAllXmpCheck.isSelected()) {
            xmpAuthorCombo.setEnabled(false);
            xmpTitleCombo.setEnabled(false);
            xmpCaptionCombo.setEnabled(false);
            xmpCreatorCombo.setEnabled(false);
            xmpKeywordsCombo.setEnabled(false);

            xmpRightsCombo.setEnabled(false);
            xmpWebStatementCombo.setEnabled(false);
            xmpDescriptionCombo.setEnabled(false);
            xmpContributorCombo.setEnabled(false);
            xmpPublisherCombo.setEnabled(false);
            xmpCoverageCombo.setEnabled(false);
            xmpCreatedDateCombo.setEnabled(false);
            xmpModifiedDateCombo.setEnabled(false);
            xmpLabelCombo.setEnabled(false);
            xmpNicknameCombo.setEnabled(false);
            // restXmpCombo has no input of its own, so only the combo is switched.
            restXmpCombo.setEnabled(false);

            xmpAuthorField.setEnabled(false);
            xmpTitleField.setEnabled(false);
            xmpCaptionField.setEnabled(false);
            xmpCreatorField.setEnabled(false);
            xmpKeywordsField.setEnabled(false);

            xmpRightsField.setEnabled(false);
            xmpWebStatementField.setEnabled(false);
            xmpDescriptionField.setEnabled(false);
            xmpContributorField.setEnabled(false);
            xmpPublisherField.setEnabled(false);
            xmpCoverageField.setEnabled(false);
            xmpCreatedDateChooser.setEnabled(false);
            xmpModifiedDateChooser.setEnabled(false);
            xmpLabelField.setEnabled(false);
            xmpNicknameField.setEnabled(false);

        } else {
            // Combos come back with the selection they had, so their inputs can be re-enabled from
            // it below.
            xmpAuthorCombo.setEnabled(true);
            xmpTitleCombo.setEnabled(true);
            xmpCaptionCombo.setEnabled(true);
            xmpCreatorCombo.setEnabled(true);
            xmpKeywordsCombo.setEnabled(true);

            xmpRightsCombo.setEnabled(true);
            xmpWebStatementCombo.setEnabled(true);
            xmpDescriptionCombo.setEnabled(true);
            xmpContributorCombo.setEnabled(true);
            xmpPublisherCombo.setEnabled(true);
            xmpCoverageCombo.setEnabled(true);
            xmpCreatedDateCombo.setEnabled(true);
            xmpModifiedDateCombo.setEnabled(true);
            xmpLabelCombo.setEnabled(true);
            xmpNicknameCombo.setEnabled(true);
            restXmpCombo.setEnabled(true);

            // Text inputs are enabled only when the combo is neither on its first nor on its last entry
            if (xmpAuthorCombo.getSelectedIndex() != 0 && xmpAuthorCombo.getSelectedIndex() != xmpAuthorCombo.getItemCount() - 1) {
                xmpAuthorField.setEnabled(true);
            }

            if (xmpTitleCombo.getSelectedIndex() != 0 && xmpTitleCombo.getSelectedIndex() != xmpTitleCombo.getItemCount() - 1) {
                xmpTitleField.setEnabled(true);
            }

            if (xmpCaptionCombo.getSelectedIndex() != 0 && xmpCaptionCombo.getSelectedIndex() != xmpCaptionCombo.getItemCount() - 1) {
                xmpCaptionField.setEnabled(true);
            }

            if (xmpCreatorCombo.getSelectedIndex() != 0 && xmpCreatorCombo.getSelectedIndex() != xmpCreatorCombo.getItemCount() - 1) {
                xmpCreatorField.setEnabled(true);
            }

            if (xmpKeywordsCombo.getSelectedIndex() != 0 && xmpKeywordsCombo.getSelectedIndex() != xmpKeywordsCombo.getItemCount() - 1) {
                xmpKeywordsField.setEnabled(true);
            }

            if (xmpRightsCombo.getSelectedIndex() != 0 && xmpRightsCombo.getSelectedIndex() != xmpRightsCombo.getItemCount() - 1) {
                xmpRightsField.setEnabled(true);
            }

            if (xmpWebStatementCombo.getSelectedIndex() != 0 && xmpWebStatementCombo.getSelectedIndex() != xmpWebStatementCombo.getItemCount() - 1) {
                xmpWebStatementField.setEnabled(true);
            }

            if (xmpDescriptionCombo.getSelectedIndex() != 0 && xmpDescriptionCombo.getSelectedIndex() != xmpDescriptionCombo.getItemCount() - 1) {
                xmpDescriptionField.setEnabled(true);
            }

            if (xmpContributorCombo.getSelectedIndex() != 0 && xmpContributorCombo.getSelectedIndex() != xmpContributorCombo.getItemCount() - 1) {
                xmpContributorField.setEnabled(true);
            }

            if (xmpPublisherCombo.getSelectedIndex() != 0 && xmpPublisherCombo.getSelectedIndex() != xmpPublisherCombo.getItemCount() - 1) {
                xmpPublisherField.setEnabled(true);
            }

            if (xmpCoverageCombo.getSelectedIndex() != 0 && xmpCoverageCombo.getSelectedIndex() != xmpCoverageCombo.getItemCount() - 1) {
                xmpCoverageField.setEnabled(true);
            }

            if (xmpCreatedDateCombo.getSelectedIndex() != 0 && xmpCreatedDateCombo.getSelectedIndex() != xmpCreatedDateCombo.getItemCount() - 1) {
                xmpCreatedDateChooser.setEnabled(true);
            }

            if (xmpModifiedDateCombo.getSelectedIndex() != 0 && xmpModifiedDateCombo.getSelectedIndex() != xmpModifiedDateCombo.getItemCount() - 1) {
                xmpModifiedDateChooser.setEnabled(true);
            }

            if (xmpLabelCombo.getSelectedIndex() != 0 && xmpLabelCombo.getSelectedIndex() != xmpLabelCombo.getItemCount() - 1) {
                xmpLabelField.setEnabled(true);
            }

            if (xmpNicknameCombo.getSelectedIndex() != 0 && xmpNicknameCombo.getSelectedIndex() != xmpNicknameCombo.getItemCount() - 1) {
                xmpNicknameField.setEnabled(true);
            }

        }
    }

    /**
     * Same pattern as updateClearFields, driven by removeAllIptcCheck, for the second group of fields.
     */
    private void updateDisableFields() {
        // Mirrors updateClearFields, for the twelve IPTC combos, their inputs and restIptcCombo.
        if (removeAllIptcCheck.isSelected()) {
            iptcDestinationCombo.setEnabled(false);
            iptcKeywordsCombo.setEnabled(false);
            iptcContentLocationCombo.setEnabled(false);
            iptcBylineCombo.setEnabled(false);
            iptcBylineTitleCombo.setEnabled(false);
            iptcCityCombo.setEnabled(false);
            iptcHeadlineCombo.setEnabled(false);
            iptcCopyrightNoticeCombo.setEnabled(false);

            iptcContactCombo.setEnabled(false);
            iptcCaptionAbstractCombo.setEnabled(false);
            iptcDocumentNotesCombo.setEnabled(false);
            iptcExifCameraInfoCombo.setEnabled(false);
            // restIptcCombo has no matching input, so only the combo is toggled.
            restIptcCombo.setEnabled(false);

            iptcDestinationField.setEnabled(false);
            iptcKeywordsField.setEnabled(false);
            iptcContentLocationField.setEnabled(false);
            iptcBylineField.setEnabled(false);
            iptcBylineTitleField.setEnabled(false);
            iptcCityField.setEnabled(false);
            iptcHeadlineField.setEnabled(false);
            iptcCopyrightNoticeField.setEnabled(false);

            iptcContactField.setEnabled(false);
            iptcCaptionAbstractField.setEnabled(false);
            iptcDocumentNotesField.setEnabled(false);
            iptcExifCameraInfoField.setEnabled(false);

        } else {
            iptcDestinationCombo.setEnabled(true);
            iptcKeywordsCombo.setEnabled(true);
            iptcContentLocationCombo.setEnabled(true);
            iptcBylineCombo.setEnabled(true);
            iptcBylineTitleCombo.setEnabled(true);
            iptcCityCombo.setEnabled(true);
            iptcHeadlineCombo.setEnabled(true);
            iptcCopyrightNoticeCombo.setEnabled(true);

            iptcContactCombo.setEnabled(true);
            iptcCaptionAbstractCombo.setEnabled(true);
            iptcDocumentNotesCombo.setEnabled(true);
            iptcExifCameraInfoCombo.setEnabled(true);
            restIptcCombo.setEnabled(true);

            // Text inputs are enabled only when the combo is neither on its first nor on its last entry
            if (iptcDestinationCombo.getSelectedIndex() != 0 && iptcDestinationCombo.getSelectedIndex() != iptcDestinationCombo.getItemCount() - 1) {
                iptcDestinationField.setEnabled(true);
            }

            if (iptcKeywordsCombo.getSelectedIndex() != 0 && iptcKeywordsCombo.getSelectedIndex() != iptcKeywordsCombo.getItemCount() - 1) {
                iptcKeywordsField.setEnabled(true);
            }

            if (iptcContentLocationCombo.getSelectedIndex() != 0 && iptcContentLocationCombo.getSelectedIndex() != iptcContentLocationCombo.getItemCount() - 1) {
                iptcContentLocationField.setEnabled(true);
            }

            if (iptcBylineCombo.getSelectedIndex() != 0 && iptcBylineCombo.getSelectedIndex() != iptcBylineCombo.getItemCount() - 1) {
                iptcBylineField.setEnabled(true);
            }

            if (iptcBylineTitleCombo.getSelectedIndex() != 0 && iptcBylineTitleCombo.getSelectedIndex() != iptcBylineTitleCombo.getItemCount() - 1) {
                iptcBylineTitleField.setEnabled(true);
            }

            if (iptcCityCombo.getSelectedIndex() != 0 && iptcCityCombo.getSelectedIndex() != iptcCityCombo.getItemCount() - 1) {
                iptcCityField.setEnabled(true);
            }

            if (iptcHeadlineCombo.getSelectedIndex() != 0 && iptcHeadlineCombo.getSelectedIndex() != iptcHeadlineCombo.getItemCount() - 1) {
                iptcHeadlineField.setEnabled(true);
            }

            if (iptcCopyrightNoticeCombo.getSelectedIndex() != 0 && iptcCopyrightNoticeCombo.getSelectedIndex() != iptcCopyrightNoticeCombo.getItemCount() - 1) {
                iptcCopyrightNoticeField.setEnabled(true);
            }

            if (iptcContactCombo.getSelectedIndex() != 0 && iptcContactCombo.getSelectedIndex() != iptcContactCombo.getItemCount() - 1) {
                iptcContactField.setEnabled(true);
            }

            if (iptcCaptionAbstractCombo.getSelectedIndex() != 0 && iptcCaptionAbstractCombo.getSelectedIndex() != iptcCaptionAbstractCombo.getItemCount() - 1) {
                iptcCaptionAbstractField.setEnabled(true);
            }

            if (iptcDocumentNotesCombo.getSelectedIndex() != 0 && iptcDocumentNotesCombo.getSelectedIndex() != iptcDocumentNotesCombo.getItemCount() - 1) {
                iptcDocumentNotesField.setEnabled(true);
            }

            if (iptcExifCameraInfoCombo.getSelectedIndex() != 0 && iptcExifCameraInfoCombo.getSelectedIndex() != iptcExifCameraInfoCombo.getItemCount() - 1) {
                iptcExifCameraInfoField.setEnabled(true);
            }

        }
    } //Si es true, el mapa deja de responder al ratón

    /**
     * Activa o desactiva los combos de etiquetas y sus campos según las
     * casillas de limpieza. Un campo sólo se activa si su combo no está en la
     * primera ni en la última opción.
     */
    private void updateTagControls() {
        // Either removal box switches off all nineteen EXIF combos and their inputs,
        // flashValueCombo and the three date choosers included.
        if (removeAllExifCheck.isSelected() || removeAllMetadataCheck.isSelected()) {
            modelCombo.setEnabled(false);
            makerCombo.setEnabled(false);
            isoCombo.setEnabled(false);
            flashCombo.setEnabled(false);
            artistCombo.setEnabled(false);
            copyrightCombo.setEnabled(false);
            createdDateCombo.setEnabled(false);
            modifiedDateCombo.setEnabled(false);
            captureDateCombo.setEnabled(false);
            descriptionCombo.setEnabled(false);
            softwareCombo.setEnabled(false);
            focalLengthCombo.setEnabled(false);
            ownerNameCombo.setEnabled(false);
            serialNumberCombo.setEnabled(false);
            lensMakeCombo.setEnabled(false);
            lensModelCombo.setEnabled(false);
            fNumberCombo.setEnabled(false);
            exposureTimeCombo.setEnabled(false);
            // restExifCombo is switched with the others but has no input to switch.
            restExifCombo.setEnabled(false);            
            modelField.setEnabled(false);
            makerField.setEnabled(false);
            isoField.setEnabled(false);
            flashValueCombo.setEnabled(false);
            artistField.setEnabled(false);
            copyrightField.setEnabled(false);
            createdDateChooser.setEnabled(false);
            modifiedDateChooser.setEnabled(false);
            captureDateChooser.setEnabled(false);
            descriptionField.setEnabled(false);
            softwareField.setEnabled(false);
            focalLengthField.setEnabled(false);
            ownerNameField.setEnabled(false);
            serialNumberField.setEnabled(false);
            lensMakeField.setEnabled(false);
            lensModelField.setEnabled(false);
            fNumberField.setEnabled(false);
            exposureTimeField.setEnabled(false);
        } else {
            // On re-enabling, the combos keep their selection. An input is switched on only when
            // its combo is on neither its first nor its last entry; otherwise it stays off, as the
            // disabling branch or its own handler left it.
            modelCombo.setEnabled(true);
            makerCombo.setEnabled(true);
            isoCombo.setEnabled(true);
            flashCombo.setEnabled(true);
            artistCombo.setEnabled(true);
            copyrightCombo.setEnabled(true);
            createdDateCombo.setEnabled(true);
            modifiedDateCombo.setEnabled(true);
            captureDateCombo.setEnabled(true);
            descriptionCombo.setEnabled(true);
            softwareCombo.setEnabled(true);
            focalLengthCombo.setEnabled(true);
            ownerNameCombo.setEnabled(true);
            serialNumberCombo.setEnabled(true);
            lensMakeCombo.setEnabled(true);
            lensModelCombo.setEnabled(true);
            fNumberCombo.setEnabled(true);
            exposureTimeCombo.setEnabled(true);
            restExifCombo.setEnabled(true);
            
            if (modelCombo.getSelectedIndex() != 0 && modelCombo.getSelectedIndex() != modelCombo.getItemCount() - 1) {
                modelField.setEnabled(true);
            }
            
            if (makerCombo.getSelectedIndex() != 0 && makerCombo.getSelectedIndex() != makerCombo.getItemCount() - 1) {
                makerField.setEnabled(true);
            }
            if (isoCombo.getSelectedIndex() != 0 && isoCombo.getSelectedIndex() != isoCombo.getItemCount() - 1) {
                isoField.setEnabled(true);
            }
            // This rule enables flashValueCombo for any middle entry of flashCombo, while
            // flashComboItemStateChanged enables it only for index 1.
            if (flashCombo.getSelectedIndex() != 0 && flashCombo.getSelectedIndex() != flashCombo.getItemCount() - 1) {
                // For flashCombo the dependent control is another combo, flashValueCombo, rather than
                // a text field.
                flashValueCombo.setEnabled(true);
            }
            if (artistCombo.getSelectedIndex() != 0 && artistCombo.getSelectedIndex() != artistCombo.getItemCount() - 1) {
                artistField.setEnabled(true);
            }
            if (copyrightCombo.getSelectedIndex() != 0 && copyrightCombo.getSelectedIndex() != copyrightCombo.getItemCount() - 1) {
                copyrightField.setEnabled(true);
            }
            
            // These three combos control date choosers instead of text fields: createdDateCombo
            // controls createdDateChooser, modifiedDateCombo controls modifiedDateChooser and captureDateCombo controls
            // captureDateChooser.
            if (createdDateCombo.getSelectedIndex() != 0 && createdDateCombo.getSelectedIndex() != createdDateCombo.getItemCount() - 1) {
                createdDateChooser.setEnabled(true);
            }
            if (modifiedDateCombo.getSelectedIndex() != 0 && modifiedDateCombo.getSelectedIndex() != modifiedDateCombo.getItemCount() - 1) {
                modifiedDateChooser.setEnabled(true);
            }
            if (captureDateCombo.getSelectedIndex() != 0 && captureDateCombo.getSelectedIndex() != captureDateCombo.getItemCount() - 1) {
                captureDateChooser.setEnabled(true);
            }
            if (descriptionCombo.getSelectedIndex() != 0 && descriptionCombo.getSelectedIndex() != descriptionCombo.getItemCount() - 1) {
                descriptionField.setEnabled(true);
            }
            if (softwareCombo.getSelectedIndex() != 0 && softwareCombo.getSelectedIndex() != softwareCombo.getItemCount() - 1) {
                softwareField.setEnabled(true);
            }
            if (focalLengthCombo.getSelectedIndex() != 0 && focalLengthCombo.getSelectedIndex() != focalLengthCombo.getItemCount() - 1) {
                focalLengthField.setEnabled(true);
            }
            
            if (ownerNameCombo.getSelectedIndex() != 0 && ownerNameCombo.getSelectedIndex() != ownerNameCombo.getItemCount() - 1) {
                ownerNameField.setEnabled(true);
            }
            if (serialNumberCombo.getSelectedIndex() != 0 && serialNumberCombo.getSelectedIndex() != serialNumberCombo.getItemCount() - 1) {
                serialNumberField.setEnabled(true);
            }
            if (lensMakeCombo.getSelectedIndex() != 0 && lensMakeCombo.getSelectedIndex() != lensMakeCombo.getItemCount() - 1) {
                lensMakeField.setEnabled(true);
            }
            if (lensModelCombo.getSelectedIndex() != 0 && lensModelCombo.getSelectedIndex() != lensModelCombo.getItemCount() - 1) {
                lensModelField.setEnabled(true);
            }
            if (fNumberCombo.getSelectedIndex() != 0 && fNumberCombo.getSelectedIndex() != fNumberCombo.getItemCount() - 1) {
                fNumberField.setEnabled(true);
            }
            
            if (exposureTimeCombo.getSelectedIndex() != 0 && exposureTimeCombo.getSelectedIndex() != exposureTimeCombo.getItemCount() - 1) {
                exposureTimeField.setEnabled(true);
            }
        }
    }

    /**
     * Carga el mapa y deja de atender los eventos de ratón sobre él
     *
     * @param evt evento del botón
     */
    private void loadMapButtonActionPerformed(ActionEvent evt) {
        // true asks loadGeoMap to show every mark; the zoom and map-type handlers pass false.
        loadGeoMap(true);
        // cancelled is set whether or not a mode was valid and a map load started. After the first
        // press, the map label no longer reacts.
        cancelled = true;
        // The frame cursor goes back to the default in case hovering over the map label had set
        // the hand.
        setCursor(Cursor.DEFAULT_CURSOR);
    }

    /**
     * Marca las coordenadas decimales y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void decimalCheckBoxActionPerformed(ActionEvent evt) {
        // disableGpsFields(false) switches every GPS input off but keeps its text, so typed values
        // survive a change of mode.
        disableGpsFields(false);
        addressCheck.setSelected(false);
        dmsCoordinatesCheck.setSelected(false);
        removeAllGpsCheck.setSelected(false);
        // The three decimal fields are switched back on only if this box ended up ticked.
        // Unticking leaves every GPS input disabled.
        latitudeField.setEnabled(decimalCoordinatesCheck.isSelected());
        longitudeField.setEnabled(decimalCoordinatesCheck.isSelected());
        altitudeField.setEnabled(decimalCoordinatesCheck.isSelected());
    }

    /**
     * Marca la opción de un solo campo y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void singleValueCheckBoxActionPerformed(ActionEvent evt) {
        // The address counterpart of decimalCheckBoxActionPerformed.
        disableGpsFields(false);
        decimalCoordinatesCheck.setSelected(false);
        dmsCoordinatesCheck.setSelected(false);
        removeAllGpsCheck.setSelected(false);
        // Only addressField is switched back on, and only while addressCheck is ticked.
        addressField.setEnabled(addressCheck.isSelected());
    }

    /**
     * Marca las coordenadas en grados, minutos y segundos y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void dmsCheckBoxActionPerformed(ActionEvent evt) {
        // The DMS counterpart. The six degree/minute/second fields and dmsAltitudeField follow
        // dmsCoordinatesCheck.
        disableGpsFields(false);
        addressCheck.setSelected(false);
        decimalCoordinatesCheck.setSelected(false);
        removeAllGpsCheck.setSelected(false);
        latitudeDegreesField.setEnabled(dmsCoordinatesCheck.isSelected());
        latitudeMinutesField.setEnabled(dmsCoordinatesCheck.isSelected());
        latitudeSecondsField.setEnabled(dmsCoordinatesCheck.isSelected());
        longitudeDegreesField.setEnabled(dmsCoordinatesCheck.isSelected());
        longitudeMinutesField.setEnabled(dmsCoordinatesCheck.isSelected());
        longitudeSecondsField.setEnabled(dmsCoordinatesCheck.isSelected());
        dmsAltitudeField.setEnabled(dmsCoordinatesCheck.isSelected());
    }

    /**
     * Sitúa el texto del proxy sobre el botón de proxy
     *
     * @param evt evento que sitúa el cursor sobre el botón
     */
    private void proxyButtonMouseEntered(MouseEvent evt) {
        // The text "Proxy" appears only while the mouse is over the button; proxyButtonMouseExited
        // removes it.
        gpsProcessButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process2.png")));
        gpsProcessButton.setText("Proxy");
    }

    /**
     * Quita el texto del botón de proxy
     *
     * @param evt evento que saca el cursor del botón
     */
    private void proxyButtonMouseExited(MouseEvent evt) {
        gpsProcessButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process1.png")));
        gpsProcessButton.setText("");
    }

    /**
     * Abre la ventana del proxy y bloquea esta ventana
     *
     * @param evt evento del botón
     */
    private void proxyButtonActionPerformed(ActionEvent evt) {
        // ProxyConfigFrame is created once and kept on MetaCleanMain.
        if (MetaCleanMain.proxyConfigFrame == null) { //Comprobamos si existe la instancia a la ventana
            MetaCleanMain.proxyConfigFrame = new ProxyConfigFrame();
        }
        // This frame loses always-on-top and is disabled while the proxy frame is open; code
        // outside this method has to enable it again.
        setAlwaysOnTop(false);
        setEnabled(false);
        MetaCleanMain.proxyConfigFrame.setVisible(true);
    }

    private void mapLabelMouseClicked(MouseEvent evt) {
        // While cancelled is false, a click on the map picture runs viewMapButton's action, the
        // same as pressing the button.
        if (!cancelled) {
            viewMapButton.doClick();
        }
    }

    private void mapLabelMouseEntered(MouseEvent evt) {
        // The hand cursor is set on the whole frame, which is why mapLabelMouseExited and
        // loadMapButtonActionPerformed reset it.
        if (!cancelled) {
            setCursor(Cursor.HAND_CURSOR); //cursor de mano
        }
    }

    private void mapLabelMouseExited(MouseEvent evt) {
        if (!cancelled) {
            setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    private void zoomInButtonMouseEntered(MouseEvent evt) {}

    private void zoomInButtonMouseExited(MouseEvent evt) {}

    private void roadmapButtonActionPerformed(ActionEvent evt) {
        // The map-type handlers reload with false, so only the full-marks load from
        // loadMapButtonActionPerformed passes true.
        loadGeoMap(false);
    }

    private void zoomOutButtonMouseEntered(MouseEvent evt) {}

    private void zoomOutButtonMouseExited(MouseEvent evt) {}

    private void satelliteButtonActionPerformed(ActionEvent evt) {
        loadGeoMap(false);
    }

    private void roadmapButtonMouseEntered(MouseEvent evt) {}

    private void roadmapButtonMouseExited(MouseEvent evt) {}

    private void hybridButtonActionPerformed(ActionEvent evt) {
        loadGeoMap(false);
    }

    private void satelliteButtonMouseEntered(MouseEvent evt) {}

    private void satelliteButtonMouseExited(MouseEvent evt) {}

    private void terrainButtonActionPerformed(ActionEvent evt) {
        loadGeoMap(false);
    }

    private void hybridButtonMouseEntered(MouseEvent evt) {}

    private void hybridButtonMouseExited(MouseEvent evt) {}

    /**
     * Aleja el mapa un nivel de zoom, avisando si ya está en el mínimo
     *
     * @param evt evento del botón
     */
    private void zoomOutButtonActionPerformed(ActionEvent evt) {
        // Starting from 15, fifteen presses reach 0; the sixteenth shows GPSFormZoomMin instead.
        if (pointLimit == 0) {
            // When the warning is shown, pointLimit is left unchanged and the map is not reloaded.
            JOptionPane.showMessageDialog(this, messages.getString("GPSFormZoomMin"), "Zoom level", JOptionPane.WARNING_MESSAGE);
        } else {
            // The map is reloaded at once with the new value, using the current GPS mode's
            // coordinates or address.
            pointLimit--;
            loadGeoMap(false);
        }
    }

    private void terrainButtonMouseEntered(MouseEvent evt) {}

    private void terrainButtonMouseExited(MouseEvent evt) {}

    /**
     * Acerca el mapa un nivel de zoom, avisando si ya está en el máximo
     *
     * @param evt evento del botón
     */
    private void zoomInButtonActionPerformed(ActionEvent evt) {
        // 21 is still accepted and becomes 22. At 22 the test 22 > 21 shows GPSFormZoomMax
        // instead. From 15 that takes seven presses.
        if (pointLimit > 21) {
            JOptionPane.showMessageDialog(this, messages.getString("GPSFormZoomMax"), "Zoom level", JOptionPane.WARNING_MESSAGE);
        } else {
            pointLimit++;
            loadGeoMap(false);
        }
    }

    /**
     * Marca la selección en el mapa y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void removeAllGpsCheckActionPerformed(ActionEvent evt) {
        // true empties the fields as well as disabling them, so addGpsTags sees three empty values
        // and writes the removal entries.
        disableGpsFields(true);
        addressCheck.setSelected(false);
        decimalCoordinatesCheck.setSelected(false);
        dmsCoordinatesCheck.setSelected(false);
        // Removing all GPS tags puts the default background image back on the label.
        mapImageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png")));
    }

    private void singleValueFieldActionPerformed(ActionEvent evt) {}

    private void flashComboPropertyChange(PropertyChangeEvent evt) {}

    private void flashComboItemStateChanged(ItemEvent evt) {
        // Index 2 here maps to the last item of flashValueCombo. Any other index is copied unchanged,
        // so flashValueCombo needs at least as many items as flashCombo. setSelectedIndex throws
        // IllegalArgumentException for an index out of range.
        if (flashCombo.getSelectedIndex() == 2) {
            // With flashValueCombo built as [default, ..., ""], this selects the empty entry.
            flashValueCombo.setSelectedIndex(flashValueCombo.getItemCount() - 1);
        } else {
            flashValueCombo.setSelectedIndex(flashCombo.getSelectedIndex());
        }
        // Only index 1 leaves flashValueCombo editable. updateTagControls uses a different rule for it
        // (any item except the first and last). Whichever handler runs last decides.
        if (flashCombo.getSelectedIndex() == 1) {
            // flashValueCombo can only be changed while flashCombo is on index 1, the index at
            // which buildTagMap reads its value.
            flashValueCombo.setEnabled(true);
        } else {
            flashValueCombo.setEnabled(false);
        }
    }

    private void cleanTagsCheckBoxActionPerformed(ActionEvent evt) {
        // updateTagControls runs before removeAllMetadataCheck is cleared. This is correct either way:
        // if this box is now selected, the controls are disabled anyway, and if it was just
        // unchecked, the other box was already clear.
        updateTagControls();
        removeAllMetadataCheck.setSelected(false);
        // Tab 1 is GPS. With removeAllExifCheck ticked it is disabled, in line with buildTagMap,
        // which skips addGpsTags in that case. Tabs 2 and 3, IPTC and XMP, are re-enabled because
        // removeAllMetadataCheck has just been cleared.
        tabbedPane.setEnabledAt(1, !removeAllExifCheck.isSelected());
        tabbedPane.setEnabledAt(2, true);
        tabbedPane.setEnabledAt(3, true);
    }

    private void cleanAllCheckBoxActionPerformed(ActionEvent evt) {
        // updateTagControls reads the boxes before removeAllExifCheck is cleared. Either way the
        // EXIF controls end up off when this box is ticked.
        updateTagControls();
        removeAllExifCheck.setSelected(false);
        // With everything removed, the GPS, IPTC and XMP tabs are disabled together. EXIF, tab 0,
        // stays usable because it holds the removal boxes.
        tabbedPane.setEnabledAt(1, !removeAllMetadataCheck.isSelected());
        tabbedPane.setEnabledAt(2, !removeAllMetadataCheck.isSelected());
        tabbedPane.setEnabledAt(3, !removeAllMetadataCheck.isSelected());
    }

    /**
     * Each handler passes its combo together with the text field it controls. The pairing is fixed
     * here: for example, iptcContactCombo goes with iptcContactField and xmpCaptionCombo with
     * xmpCaptionField.
     */
    private void iptcBylineComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcBylineCombo, iptcBylineField);
    }

    private void iptcBylineTitleComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcBylineTitleCombo, iptcBylineTitleField);
    }

    private void iptcDestinationComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcDestinationCombo, iptcDestinationField);
    }

    private void restXmpComboActionPerformed(ActionEvent evt) {}

    private void iptcKeywordsComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcKeywordsCombo, iptcKeywordsField);
    }

    private void iptcCaptionAbstractComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcCaptionAbstractCombo, iptcCaptionAbstractField);
    }

    private void iptcContactComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcContactCombo, iptcContactField);
    }

    private void fNumberFieldMouseEntered(MouseEvent evt) {}

    private void fNumberFieldMouseExited(MouseEvent evt) {}

    private void iptcContentLocationComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcContentLocationCombo, iptcContentLocationField);
    }

    private void iptcHeadlineComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcHeadlineCombo, iptcHeadlineField);
    }

    private void exposureTimeFieldMouseEntered(MouseEvent evt) {}

    private void iptcCopyrightNoticeComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcCopyrightNoticeCombo, iptcCopyrightNoticeField);
    }

    private void iptcCityComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcCityCombo, iptcCityField);
    }

    private void iptcDocumentNotesComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcDocumentNotesCombo, iptcDocumentNotesField);
    }

    private void exposureTimeFieldMouseExited(MouseEvent evt) {}

    private void iptcExifCameraInfoComboActionPerformed(ActionEvent evt) {
        updateTagField(iptcExifCameraInfoCombo, iptcExifCameraInfoField);
    }

    private void removeAllXmpCheckActionPerformed(ActionEvent evt) {
        // updateClearFields reads the box's new state, which the click has already set.
        updateClearFields();
    }

    private void removeAllIptcCheckActionPerformed(ActionEvent evt) {
        // updateDisableFields reads the IPTC box's new state in the same way.
        updateDisableFields();
    }

    private void xmpWebStatementComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpWebStatementCombo, xmpWebStatementField);
    }

    private void xmpContributorComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpContributorCombo, xmpContributorField);
    }

    private void iptcBylineTitleFieldMouseEntered(MouseEvent evt) {}

    private void xmpDescriptionComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpDescriptionCombo, xmpDescriptionField);
    }

    private void xmpCaptionComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpCaptionCombo, xmpCaptionField);
    }

    private void iptcBylineTitleFieldMouseExited(MouseEvent evt) {}

    private void iptcContactFieldMouseEntered(MouseEvent evt) {}

    private void xmpPublisherComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpPublisherCombo, xmpPublisherField);
    }

    private void xmpAuthorComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpAuthorCombo, xmpAuthorField);
    }

    private void xmpRightsComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpRightsCombo, xmpRightsField);
    }

    private void xmpCreatorComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpCreatorCombo, xmpCreatorField);
    }

    private void xmpCoverageComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpCoverageCombo, xmpCoverageField);
    }

    private void iptcContactFieldMouseExited(MouseEvent evt) {}

    private void xmpTitleComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpTitleCombo, xmpTitleField);
    }

    /**
     * Activa el selector de fecha sólo con la segunda opción del combo; con
     * la primera o la tercera borra la fecha y lo desactiva
     *
     * @param evt evento del combo
     */
    private void xmpCreatedDateComboActionPerformed(ActionEvent evt) {
        // Same three-way rule as the EXIF date combos, applied to xmpCreatedDateChooser.
        if (xmpCreatedDateCombo.getSelectedIndex() == 0) {
            xmpCreatedDateChooser.setCalendar((Calendar) null);
            xmpCreatedDateChooser.setEnabled(false);
        } else if (xmpCreatedDateCombo.getSelectedIndex() == 1) {
            xmpCreatedDateChooser.setEnabled(true);
        } else if (xmpCreatedDateCombo.getSelectedIndex() == 2) {
            xmpCreatedDateChooser.setCalendar((Calendar) null);
            xmpCreatedDateChooser.setEnabled(false);
        }
    }

    private void xmpKeywordsComboActionPerformed(ActionEvent evt) {
        updateTagField(xmpKeywordsCombo, xmpKeywordsField);
    }

    /**
     * Activa el selector de fecha sólo con la segunda opción del combo; con
     * la primera o la tercera borra la fecha y lo desactiva
     *
     * @param evt evento del combo
     */
    private void xmpModifiedDateComboActionPerformed(ActionEvent evt) {
        if (xmpModifiedDateCombo.getSelectedIndex() == 0) {
            xmpModifiedDateChooser.setCalendar((Calendar) null);
            xmpModifiedDateChooser.setEnabled(false);
        } else if (xmpModifiedDateCombo.getSelectedIndex() == 1) {
            xmpModifiedDateChooser.setEnabled(true);
        } else if (xmpModifiedDateCombo.getSelectedIndex() == 2) {
            xmpModifiedDateChooser.setCalendar((Calendar) null);
            xmpModifiedDateChooser.setEnabled(false);
        }
    }

    /**
     * Actualiza el campo asociado a xmpLabelCombo
     */
    private void xmpLabelComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_xmpLabelComboActionPerformed
        // Delegates to updateTagField, which updates xmpLabelField from xmpLabelCombo's selection.
        updateTagField(xmpLabelCombo, xmpLabelField);

    }//GEN-LAST:event_xmpLabelComboActionPerformed

    private void onFirstMouseEvent(MouseEvent evt) {//GEN-FIRST:event_onFirstMouseEvent
        return;

    }//GEN-LAST:event_onFirstMouseEvent

    /**
     * Actualiza el campo asociado a xmpNicknameCombo
     */
    private void xmpNicknameComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_xmpNicknameComboActionPerformed
        // Delegates to updateTagField, which updates xmpNicknameField from xmpNicknameCombo's selection.
        updateTagField(xmpNicknameCombo, xmpNicknameField);

    }//GEN-LAST:event_xmpNicknameComboActionPerformed

    private void onSecondMouseEvent(MouseEvent evt) {//GEN-FIRST:event_onSecondMouseEvent
    }//GEN-LAST:event_onSecondMouseEvent

    private void modelFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_modelFieldActionPerformed
    }//GEN-LAST:event_modelFieldActionPerformed

    /**
     * Actualiza el campo asociado a isoCombo
     */
    private void isoComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_isoComboActionPerformed
        // Delegates to updateTagField, which updates isoField from isoCombo's selection.
        updateTagField(isoCombo, isoField);

    }//GEN-LAST:event_isoComboActionPerformed

    private void focalLengthFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_focalLengthFieldActionPerformed

    }//GEN-LAST:event_focalLengthFieldActionPerformed

    private void lensMakeFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_lensMakeFieldActionPerformed
    }//GEN-LAST:event_lensMakeFieldActionPerformed

    private void fNumberFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_fNumberFieldActionPerformed
    }//GEN-LAST:event_fNumberFieldActionPerformed

    /**
     * Habilita o limpia el selector de fecha según la opción elegida en captureDateCombo
     */
    private void captureDateComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_captureDateComboActionPerformed
        // Index 1 keeps any date already in the chooser; 0 and 2 clear it.
        if (captureDateCombo.getSelectedIndex() == 0) {
            captureDateChooser.setCalendar((Calendar) null);
            captureDateChooser.setEnabled(false);
        } else if (captureDateCombo.getSelectedIndex() == 1) {
            captureDateChooser.setEnabled(true);
        } else if (captureDateCombo.getSelectedIndex() == 2) {
            captureDateChooser.setCalendar((Calendar) null);
            captureDateChooser.setEnabled(false);
        }
    }//GEN-LAST:event_captureDateComboActionPerformed

    private void formWindowIconified(WindowEvent evt) {//GEN-FIRST:event_formWindowIconified
        // Minimising this frame also minimises MetaCleanMain.instance; formWindowDeiconified
        // restores it.
        MetaCleanMain.instance.setState(Frame.ICONIFIED);
    }//GEN-LAST:event_formWindowIconified

    private void formWindowDeiconified(WindowEvent evt) {//GEN-FIRST:event_formWindowDeiconified
        // Restores the main window together with this one.
        MetaCleanMain.instance.setState(Frame.NORMAL);
    }//GEN-LAST:event_formWindowDeiconified

    /**
     * Muestra el diálogo con la lista de archivos
     */
    private void showFileListActionPerformed(ActionEvent evt) {//GEN-FIRST:event_showFileListActionPerformed
        // This frame is disabled while the file list dialog is open.
        setEnabled(false);
       
        // ResultsDialog is created once and kept on MetaCleanMain. Later calls reuse it through
        // setup, each time with the frame's name, the shared list and imageFilterType.
        if (MetaCleanMain.allFilesDialog == null) {
            
            MetaCleanMain.allFilesDialog = new ResultsDialog(getName(), selectedFilesList, imageFilterType);
        } else {
            
            MetaCleanMain.allFilesDialog.setup(getName(), selectedFilesList, imageFilterType);
        }
        MetaCleanMain.allFilesDialog.setLocationRelativeTo(this);
        MetaCleanMain.allFilesDialog.pack();
        MetaCleanMain.allFilesDialog.setVisible(true);

        // FileDrop.refresh is called on selectedFilesList after the dialog has been shown.
        FileDrop.refresh(selectedFilesList);

    }//GEN-LAST:event_showFileListActionPerformed

    /**
     * Convierte las coordenadas en grados, minutos y segundos a decimal y las valida
     */
    private boolean validateDmsCoordinates() {
        // Converting fills latitudeField and longitudeField. The same range check as in decimal
        // mode then runs on those values, and false from either step gives false.
        boolean correct = false;

        // convertDmsToDecimal shows its own message on failure, so nothing more is shown here.
        if (convertDmsToDecimal()) {

            // The converted values are always in range, given the per-part checks. This step still
            // reads them back from the fields.
            correct = validateLatAndLong(latitudeField.getText().trim(), longitudeField.getText().trim());
        }
        return correct;

    }

    /**
     * Método para cargar el mapa de geolocalización
     * 
     */
    private void loadGeoMap(Boolean showAllMarks) {
        // Only one mode is tried: the first ticked box decides. If that mode's validation fails,
        // the failure is shown and no map is loaded. Address mode passes the address with null
        // coordinates.
        if (addressCheck.isSelected() && validateAddress()) {
            //Load marks by address
            showMap(
                    ImageCleanDialog.this, messages.getString("GPSLoadingMap"),
                    "Cargando mapa", 4000,
                    pointLimit, null, null,
                    addressField.getText().trim(), showAllMarks);
        } else if (decimalCoordinatesCheck.isSelected() && validateLatAndLong(latitudeField.getText().trim(), longitudeField.getText().trim())) {
            // The coordinate modes pass the decimal fields and a null address. 4000 is handed to
            // MapLoaderThread as its delay.
            showMap(
                    ImageCleanDialog.this, messages.getString("GPSLoadingMap"),
                    "Cargando mapa", 4000,
                    pointLimit, latitudeField.getText().trim(),
                    longitudeField.getText().trim(), null, showAllMarks);
        } else if (dmsCoordinatesCheck.isSelected() && validateDmsCoordinates()) {
            // validateDmsCoordinates has just written the converted values into the decimal
            // fields, so the same fields are read as in decimal mode.
            showMap(
                    ImageCleanDialog.this, messages.getString("GPSLoadingMap"),
                    "Cargando mapa", 4000,
                    pointLimit, latitudeField.getText().trim(),
                    longitudeField.getText().trim(), null, showAllMarks);
        }//End of else-if
    }//End of loadGeoMap

    /**
     * Valida la latitud y la longitud en formato decimal
     * 
     */
    private Boolean validateLatAndLong(String latitud, String longitud) {
        //Validate latitude and longitude
        String messageKey = "GPSLatFormat";
        // messageKey follows the value being checked. It is the latitude key until latitude passes
        // and the longitude key after, so the catch shows the message for whichever input failed.
        // For "abc" the latitude message appears; for "40" and "x" the longitude one.
        try {
            if (!SystemUtils.isNumeric(latitud)) {
                throw new NumberFormatException();
            } else {
                // The comma is turned into a dot before parsing, so "40,5" is read as 40.5 once
                // SystemUtils.isNumeric has accepted it.
                Double validLatitude = Double.parseDouble(latitud.replace(",", "."));
                //Latitude should be between -90 and 90 degrees
                if (!(validLatitude >= -90) || !(validLatitude <= 90)) {
                    // The range is inclusive: -90 and 90 pass, 90.0001 fails. NaN would also fail,
                    // because both comparisons are false for it.
                    JOptionPane.showMessageDialog(this, messages.getString("GPSLatFormat"),
                            "Format error", JOptionPane.WARNING_MESSAGE);
                    return false;
                }
                // From here on, a parse failure reports the longitude message.
                messageKey = "GPSLngFormat";
                if (!SystemUtils.isNumeric(longitud)) {
                    throw new NumberFormatException();
                } else {
                    Double validLongitude = Double.parseDouble(longitud.replace(",", "."));
                    //Longitude should be between -180 and 180 degrees
                    if (!(validLongitude >= -180) || !(validLongitude <= 180)) {
                        // -180 and 180 pass; the same inclusive rule as for latitude.
                        JOptionPane.showMessageDialog(this, messages.getString("GPSLngFormat"),
                                "Format error", JOptionPane.WARNING_MESSAGE);
                        return false;
                    }
                } //End of valid Longitude
            } //End of valid latitude
        } catch (NumberFormatException ne) {
            // Also catches a NumberFormatException from parseDouble if isNumeric accepted text
            // that parseDouble does not.
            JOptionPane.showMessageDialog(this, messages.getString(messageKey),
                    "Format error", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }//End of validateLatAndLong

    /**
     * Comprueba que se haya introducido una dirección
     */
    private boolean validateAddress() {
        // Only the presence of text is checked. An address made only of spaces counts as empty.
        if (addressField.getText().trim().length() > 0) {
            return true;
        } else {
            JOptionPane.showMessageDialog(this, messages.getString("GPSDireccFormat"),
                    "Format error", JOptionPane.WARNING_MESSAGE);
            return false;
        }

    }

    /**
     * Valida los grados, minutos y segundos y los convierte a latitud y longitud decimales
     */
    private boolean convertDmsToDecimal() {
        // sign1 and sign2 come from the hemisphere radios: south makes latitude negative and west
        // makes longitude negative.
        int sign1 = 1;
        int sign2 = 1;
        // Only south and west are tested. North and east keep the sign at 1.
        if (southRadio.isSelected()) {
            sign1 = -1;
        }
        if (westRadio.isSelected()) {
            sign2 = -1;
        }

        //Latitud en GRADOS, MINUTOS y SEGUNDOS
        if (validateCoordinate(latitudeDegreesField.getText().trim(), "grados", true)) {
            // Each part is validated before it is parsed. The first failure returns false with
            // validateCoordinate's message already shown, and the decimal fields are left
            // unchanged.
            Double latDegrees = Double.parseDouble(latitudeDegreesField.getText().trim());
            if (validateCoordinate(latitudeMinutesField.getText().trim(), "minutos", true)) {
                Double latMinutes = Double.parseDouble(latitudeMinutesField.getText().trim());
                if (validateCoordinate(latitudeSecondsField.getText().trim(), "segundos", true)) {
                    Double latSeconds = Double.parseDouble(latitudeSecondsField.getText().trim());
                    //Longitud en GRADOS, MINUTOS y SEGUNDOS
                    if (validateCoordinate(longitudeDegreesField.getText().trim(), "grados", false)) {
                        Double longDegrees = Double.parseDouble(longitudeDegreesField.getText().trim());
                        if (validateCoordinate(longitudeMinutesField.getText().trim(), "minutos", false)) {
                            Double longMinutes = Double.parseDouble(longitudeMinutesField.getText().trim());
                            //Seconds
                            if (validateCoordinate(longitudeSecondsField.getText().trim(), "segundos", false)) {
                                // Worked example for S 40° 26' 46": 40 + 26/60 + 46/3600 = 40 +
                                // 0.4333 + 0.0128 = 40.4461, and the sign makes it -40.4461. The
                                // divisions are done in double, so fractional seconds carry
                                // through.
                                Double longSeconds = Double.parseDouble(longitudeSecondsField.getText().trim());
                                //Validation OK
                                //Calculate latitude
                                Double valorLatitud = sign1 * (latDegrees + latMinutes / 60 + latSeconds / 3600);
                                //Calculate longitude
                                Double valorLongitud = sign2 * (longDegrees + longMinutes / 60 + longSeconds / 3600);
                                // The decimal results overwrite latitudeField and longitudeField.
                                // validateDmsCoordinates then range-checks those fields, and
                                // loadGeoMap passes them to the map.
                                latitudeField.setText(String.valueOf(valorLatitud));
                                // String.valueOf writes the full double, so the field may show
                                // many decimal places.
                                longitudeField.setText(String.valueOf(valorLongitud));
                                return true;
                            } else {
                                return false;
                            } //End of else-if longSeconds
                        } else {
                            return false;
                        } //End of else-if longMinutes
                    } else {
                        return false;
                    }//End of else-if longDegrees
                } else {
                    return false;
                } //End of else-if latSeconds
            } else {
                return false;
            } //End of else-if latMinutes
        } else {
            return false;
        }//End of else-if latDegrees

    }

    /**
     * Convierte la latitud y longitud decimales a grados, minutos y segundos
     */
    private void convertDecimalToDms() {
        //Do the reverse operation
        Double latVal = Double.valueOf(latitudeField.getText());
        // Both fields must hold numbers Double.valueOf can read; otherwise it throws
        // NumberFormatException to the caller.
        Double longVal = Double.valueOf(longitudeField.getText());

        //Latitude
        if (latVal >= 0) {
            // Zero counts as north, and zero longitude as east.
            northRadio.setSelected(true);
        }
        if (latVal < 0) {
            southRadio.setSelected(true);
        }

        //Longitude
        if (longVal >= 0) {
            eastRadio.setSelected(true);
        }
        if (longVal < 0) {
            westRadio.setSelected(true);
        }

        //Get absolute values
        latVal = Math.abs(latVal);
        longVal = Math.abs(longVal);

        // Degrees and minutes are floored, and seconds are cut to three decimals. For 10.5:
        // degrees 10, minutes floor(0.5 × 60) = 30, seconds (0.5 − 30/60) × 3600 = 0.0. Because
        // seconds are cut rather than rounded, floating-point error can leave them a thousandth
        // below the exact value.
        Double dLatitud = Math.floor(latVal);
        Double mLatitud = Math.floor((latVal - dLatitud) * 60);
        // Multiplying by 1000 before flooring and dividing by 1000 after keeps three decimal
        // places of seconds.
        Double sLatitud = (Math.floor(((latVal - dLatitud - (mLatitud / 60)) * 1000) * 3600)) / 1000;

        Double dLongitud = Math.floor(longVal);
        Double mLongitud = Math.floor((longVal - dLongitud) * 60);
        Double sLongitud = (Math.floor(((longVal - dLongitud - (mLongitud / 60)) * 1000) * 3600)) / 1000;

        //Set values in GUI 
        latitudeDegreesField.setText(String.valueOf(dLatitud.intValue()));
        latitudeMinutesField.setText(String.valueOf(mLatitud.intValue()));
        latitudeSecondsField.setText(String.valueOf(sLatitud));
        longitudeDegreesField.setText(String.valueOf(dLongitud.intValue()));
        longitudeMinutesField.setText(String.valueOf(mLongitud.intValue()));
        longitudeSecondsField.setText(String.valueOf(sLongitud));

    }//End of convertDecimalToDms

    /**
     * Valida un valor de grados, minutos o segundos de latitud o longitud
     */
    private Boolean validateCoordinate(String data, String type, Boolean isLatitude) {
        // The ranges checked: degrees must be whole numbers within ±90 for latitude and ±180 for
        // longitude. Minutes must be whole numbers from 0 to 60. Seconds may have decimals but
        // must also lie from 0 to 60. All bounds are inclusive, and the result's sign comes from
        // the radios.
        Double value = null;
        // The latitude and longitude branches differ only in the degree bounds and the message
        // key.
        if (isLatitude) {//isLatitude
            try {
                if (!SystemUtils.isNumeric(data)) {
                    throw new NumberFormatException();
                } else {
                    value = Double.parseDouble(data);

                    //Latitud en grados, minutos, segundos
                    //Validations
                    if (type.contentEquals("grados") || type.contentEquals("minutos")) {//Value just can be integer
                        // SystemUtils.isInteger rejects "12.5" for degrees or minutes, while
                        // seconds skip this test.
                        if (!SystemUtils.isInteger(data)) {
                            JOptionPane.showMessageDialog(this, messages.getString("GPSLatGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    // A degree value of -90 passes, even though the sign of the converted result
                    // is taken from the radios.
                    if (type.contentEquals("grados")) {
                        if (!(value >= -90) || !(value <= 90)) {
                            JOptionPane.showMessageDialog(this, messages.getString("GPSLatGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    // Minutes and seconds share the 0-to-60 range, 60 included.
                    if (type.contentEquals("minutos") || type.contentEquals("segundos")) {
                        if (!(value >= 0) || !(value <= 60)) {
                            JOptionPane.showMessageDialog(this, messages.getString("GPSLatGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                }
            } catch (NumberFormatException ne) {
                JOptionPane.showMessageDialog(this, messages.getString("GPSLatGMSFormat"),
                        "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            return true;
        } else {//Is longitude
            // Same checks with the longitude bounds and the GPSLngGMSFormat message.
            try {
                if (!SystemUtils.isNumeric(data)) {
                    throw new NumberFormatException();
                } else {
                    value = Double.parseDouble(data);

                    //Longitud en grados, minutos, segundos
                    //Validations
                    if (type.contentEquals("grados") || type.contentEquals("minutos")) {//Value just can be integer
                        if (!SystemUtils.isInteger(data)) {
                            JOptionPane.showMessageDialog(this, messages.getString("GPSLngGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    if (type.contentEquals("grados")) {
                        if (!(value >= -180) || !(value <= 180)) {
                            JOptionPane.showMessageDialog(this, messages.getString("GPSLngGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    if (type.contentEquals("minutos") || type.contentEquals("segundos")) {
                        if (!(value >= 0) || !(value <= 60)) {
                            JOptionPane.showMessageDialog(this, messages.getString("GPSLngGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                }
            } catch (NumberFormatException ne) {
                JOptionPane.showMessageDialog(this, messages.getString("GPSLngGMSFormat"),
                        "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            return true;
        }
    }//End of validateCoordinate

    /**
     * Devuelve el texto del botón seleccionado del grupo, o null si no hay ninguno
     * 
     */
    public final String getSelectedLabel(ButtonGroup group){
		// Walks the group's buttons in the order they were added and returns the text of the first
		// selected one. A group with nothing selected gives null. For mapTypeGroup this yields
		// HYBRID until another radio is picked.
		Enumeration enu = group.getElements();
		while (enu.hasMoreElements()) {
			AbstractButton element = (AbstractButton) enu.nextElement();
			if (element.isSelected())
				return element.getText();
		}
		// Reached only when no button in the group is selected.
		return null;
	}

    /**
     * Muestra el diálogo de progreso y carga el mapa
     *
     */
    private void showMap(Component parent, String message,
            String title, int delay, int pointLim, String latVal,
            String longVal, String address, Boolean showAllMarks) {

        // Prepares progressDialog and starts MapLoaderThread with the address, coordinates, zoom,
        // delay and parent.
        MetaCleanMain.progressDialog.setMessage(message);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(parent);
        //Load the map in a separate thread
        new MapLoaderThread(ImageCleanDialog.this, address,
                latVal, longVal, pointLim, delay, parent,
                showAllMarks).start();
        // This frame is disabled before the dialog is shown; re-enabling it and hiding the dialog
        // are left to code outside this method.
        this.setEnabled(false);
        MetaCleanMain.progressDialog.setVisible(true);
    }//End of showMap

    /**
     * Configura los controles para el estado inactivo (true) o de procesamiento (false)
     *
     */
    private void updateProcessingControls(boolean propertyValue) {
        // true sets the idle state and false the processing state. In the processing state the
        // list, the log panel, the radios and backButton are disabled, and the run button becomes
        // the cancel action.
        if (propertyValue) {
            selectedFilesList.setEnabled(true);
            outputPanel.setEnabled(true);
            newFilesRadio.setEnabled(true);
            overwriteRadio.setEnabled(true);
            backButton.setEnabled(true);
            // Returning to idle always selects newFilesRadio.
            newFilesRadio.setSelected(true);
            // The idle state leaves processButton disabled. An output choice, such as
            // useSourceDirectory, enables it again.
            processButton.setEnabled(false);
            outputFolderButton.setEnabled(true);
            // The run icon and text go back together, which onMouseEnter and onMouseExit rely on
            // to pick the hover icon.
            processButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
            processLabel.setText(messages.getString("batchProcessBotonProcesar"));
        } else {
            //Clear fields
            resultModel.clear();
            // Both models are emptied before a new run.
            fileListModel.clear();

            //Enable and select tab 4
            tabbedPane.setEnabledAt(4, true);
            tabbedPane.setSelectedIndex(4);
            //Disable tab 5
            tabbedPane.setEnabledAt(5, false);

            // The count is read from selectedFilesList's own model after the two clears above.
            // runBatchProcess uses it as the progress bar maximum.
            fileCount = selectedFilesList.getModel().getSize();
            // The bundle text holds the placeholder "XXX", which is replaced by selectedMode
            // before the count is appended.
            progressStatusLabel.setText(messages.getString("batchProcessNFicheros").
                    replace("XXX", selectedMode) + " " + fileCount);
            // The list and the output options stay locked during the run, so the batch cannot
            // change underneath the worker.
            selectedFilesList.setEnabled(false);
            outputPanel.setEnabled(false);
            newFilesRadio.setEnabled(false);
            overwriteRadio.setEnabled(false);
            backButton.setEnabled(false);
            // The stop icon and cancel text tell onMouseEnter and onMouseExit to use the stop
            // icons while the run lasts.
            processButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
            processLabel.setText(messages.getString("batchProcessBotonCancelar"));
        }
    }

    /**
     * Configure the progress bar and run the batch process.
     */
    private void runBatchProcess() {
        //Progress bar configuration.
        progressBar.setMaximum(fileCount);
        // fileCount has just been set by updateProcessingControls(false), so the bar runs from 0
        // to the number of listed files.
        progressBar.setStringPainted(true);
        // The worker receives this frame and the map built by processFiles. ProgressListener, also
        // given this frame, is registered before execute so it sees every property change the
        // worker fires.
        batchWorker = new BatchCleanWorker(ImageCleanDialog.this, tagChanges);
        batchWorker.addPropertyChangeListener(new ProgressListener(ImageCleanDialog.this));
        // batchWorker stays set after execute, so the next processButton click goes to
        // cancelBatchProcess.
        batchWorker.execute();
    }

    /**
     * Cancel the running batch process.
     *
     */
    private void cancelBatchProcess() {
        // backButton and outputFolderButton are re-enabled whether or not a worker exists.
        backButton.setEnabled(true);
        outputFolderButton.setEnabled(true);

        // cancel(true) is called on the worker, and the batchWorker field keeps its value.
        if (batchWorker != null) {
            batchWorker.cancel(true);
        }
    }

    /**
     * Hide the progress dialog and show a message
     */
    private void hideProgressAndShowMessage(String message, String type, int code) {

        // progressDialog is hidden first if it is showing.
        if (MetaCleanMain.progressDialog.isVisible()) {
            MetaCleanMain.progressDialog.setVisible(false);
        }
        // showMessageDialog is modal and returns only once the user closes it.
        JOptionPane.showMessageDialog(this, message, type, code);
    }

    /**
     * Reinicia los selectores de este grupo cuando no hay propiedad
     *
     */
    private boolean resetGeneralCombos(DocumentMetadata property) {
        // Only a null argument resets anything. A non-null DocumentMetadata leaves the combos as
        // they are and still returns true.
        try {
            if (property == null) {
                // setSelectedIndex throws IllegalArgumentException on a combo with no entries. The
                // catch turns that into false, and the combos after the failing one keep their
                // selection.
                modelCombo.setSelectedIndex(0);
                makerCombo.setSelectedIndex(0);
                isoCombo.setSelectedIndex(0);
                flashCombo.setSelectedIndex(0);
                artistCombo.setSelectedIndex(0);
                copyrightCombo.setSelectedIndex(0);
                createdDateCombo.setSelectedIndex(0);
                modifiedDateCombo.setSelectedIndex(0);
               // Index 0 matches the state captureDateComboActionPerformed sets for it: no date
               // and chooser disabled.
               captureDateCombo.setSelectedIndex(0);
                descriptionCombo.setSelectedIndex(0);
                softwareCombo.setSelectedIndex(0);
                focalLengthCombo.setSelectedIndex(0);
                ownerNameCombo.setSelectedIndex(0);
                serialNumberCombo.setSelectedIndex(0);
                lensMakeCombo.setSelectedIndex(0);
                lensModelCombo.setSelectedIndex(0);
                fNumberCombo.setSelectedIndex(0);
                exposureTimeCombo.setSelectedIndex(0);
                restExifCombo.setSelectedIndex(0);
            }
            // Every combo was set to 0 without an exception.
            return true;
        } catch (Throwable t){
          return false;   
        }
    }

    private boolean resetPrivateCombos(DocumentMetadata property) {
        return true;
    }

    /**
     * Reinicia los selectores de este grupo cuando no hay propiedad
     *
     */
    private boolean resetSensitiveCombos(DocumentMetadata property) {
        // The same null-only reset as resetGeneralCombos, for the XMP combos and restXmpCombo.
        try {
            if (property == null) {
                xmpAuthorCombo.setSelectedIndex(0);
                xmpTitleCombo.setSelectedIndex(0);
                xmpCaptionCombo.setSelectedIndex(0);
                xmpCreatorCombo.setSelectedIndex(0);
                xmpKeywordsCombo.setSelectedIndex(0);
                xmpRightsCombo.setSelectedIndex(0);
                xmpWebStatementCombo.setSelectedIndex(0);
                xmpDescriptionCombo.setSelectedIndex(0);
                xmpContributorCombo.setSelectedIndex(0);
                xmpPublisherCombo.setSelectedIndex(0);
                xmpCoverageCombo.setSelectedIndex(0);
                xmpCreatedDateCombo.setSelectedIndex(0);
                xmpModifiedDateCombo.setSelectedIndex(0);
                xmpLabelCombo.setSelectedIndex(0);
                xmpNicknameCombo.setSelectedIndex(0);
                restXmpCombo.setSelectedIndex(0);
            }
          return true;  
        } catch (Exception e) {
            return false;   
        }
    }

    /**
     * Reinicia los selectores de este grupo cuando no hay propiedad
     *
     */
    private boolean resetPersonalCombos(DocumentMetadata property) {
        // The same null-only reset for the IPTC combos and restIptcCombo.
        try {
            if (property == null) {
                iptcDestinationCombo.setSelectedIndex(0);
                iptcKeywordsCombo.setSelectedIndex(0);
                iptcContentLocationCombo.setSelectedIndex(0);
                iptcBylineCombo.setSelectedIndex(0);
                iptcBylineTitleCombo.setSelectedIndex(0);
                iptcCityCombo.setSelectedIndex(0);
                iptcHeadlineCombo.setSelectedIndex(0);
                iptcCopyrightNoticeCombo.setSelectedIndex(0);
                iptcCaptionAbstractCombo.setSelectedIndex(0);
                iptcContactCombo.setSelectedIndex(0);
                iptcCopyrightNoticeCombo.setSelectedIndex(0);
                iptcDocumentNotesCombo.setSelectedIndex(0);
                iptcExifCameraInfoCombo.setSelectedIndex(0);
                restIptcCombo.setSelectedIndex(0);
            }
            return true;
        } catch (Throwable t){
          return false;   
        }
    }

    /**
     * Deshabilita los campos de GPS y, si se indica, los vacía
     *
     */
    private void disableGpsFields(Boolean state) {

        // Every field is always disabled; with state true its text is also emptied. Switching
        // between modes passes false and keeps what was typed; clearing GPS entirely passes true.
        latitudeDegreesField.setEnabled(false);
        if (state) {
            latitudeDegreesField.setText("");
        }
        latitudeMinutesField.setEnabled(false);
        if (state) {
            latitudeMinutesField.setText("");
        }
        latitudeSecondsField.setEnabled(false);
        if (state) {
            latitudeSecondsField.setText("");
        }
        longitudeDegreesField.setEnabled(false);
        if (state) {
            longitudeDegreesField.setText("");
        }
        longitudeMinutesField.setEnabled(false);
        if (state) {
            longitudeMinutesField.setText("");
        }
        longitudeSecondsField.setEnabled(false);
        if (state) {
            longitudeSecondsField.setText("");
        }
        dmsAltitudeField.setEnabled(false);
        if (state) {
            dmsAltitudeField.setText("");
        }
        latitudeField.setEnabled(false);
        if (state) {
            latitudeField.setText("");
        }
        longitudeField.setEnabled(false);
        if (state) {
            longitudeField.setText("");
        }
        altitudeField.setEnabled(false);
        if (state) {
            altitudeField.setText("");
        }
        // The address field is handled like the coordinate fields, so removeAllGpsCheck also
        // empties it.
        addressField.setEnabled(false);
        if (state) {
            addressField.setText("");
        }
    }

    /**
     * Typing an address drops the coordinates found for the previous one, so the map has to be
     * loaded again for the new address before it is processed (see validateGpsForm).
     */
    private void addressFieldKeyReleased(KeyEvent evt) {
        latitudeField.setText("");
        longitudeField.setText("");
        altitudeField.setText("");
    }

    static final void invokeAddressFieldKeyReleased(ImageCleanDialog targetClass, KeyEvent event) {
        // Static forwarders like this one take the frame as an argument and call its private
        // member, so listener classes that hold the frame can use it.
        targetClass.addressFieldKeyReleased(event);
    }

    // Accessors for the image filter, the free-space thread and the batch worker and its listener.
    static final String getSelectedFilter(ImageCleanDialog targetClass) {
        // Returns the extension string setup stored, the same text loadFiles matched against.
        return targetClass.allowedExtensions;
    }

    static final ResourceBundle getBundle(ImageCleanDialog targetClass) {
        return targetClass.messages;
    }

    static final void showMessage(ImageCleanDialog targetClass, String message, String type, int code) {
        // Goes through hideProgressAndShowMessage, so progressDialog is hidden before the message
        // appears.
        targetClass.hideProgressAndShowMessage(message, type, code);
    }

    static final JButton getProcessButton(ImageCleanDialog targetClass) {
        // Returns processButton itself, so code outside the class can change its icon or enabled
        // state directly.
        return targetClass.processButton;
    }

    static final String getOutputFolder(ImageCleanDialog targetClass) {
        // The trimmed text of the folder field. It is empty when the source folder is used or no
        // folder was chosen.
        return targetClass.outputFolderField.getText().trim();
    }

    static final JProgressBar getProgressBar(ImageCleanDialog targetClass) {
        // Returns the bar whose maximum runBatchProcess sets to fileCount.
        return targetClass.progressBar;
    }

    static final JTabbedPane getTabbedPane(ImageCleanDialog targetClass) {
        return targetClass.tabbedPane;
    }

    static final JList getProcessedList(ImageCleanDialog targetClass) {
        return targetClass.processedList;
    }

    static final JList getErrorList(ImageCleanDialog targetClass) {
        return targetClass.errorList;
    }

    static final BatchCleanWorker getBatchWorker(ImageCleanDialog targetClass) {
        // Non-null while a run is in progress, as processFiles reads it.
        return targetClass.batchWorker;
    }

    static final void setBatchWorker(ImageCleanDialog targetClass, BatchCleanWorker worker) {
        // Replacing the worker here changes what processFiles sees. A null value makes the next
        // click start a run instead of stopping one.
        targetClass.batchWorker = worker;
    }

    static final void setProcessingControls(ImageCleanDialog targetClass, boolean idle) {
        // true restores the idle controls and false switches to the processing ones; see
        // updateProcessingControls.
        targetClass.updateProcessingControls(idle);
    }

    /**
     * Devuelve el botón para añadir ficheros
     * 
     */
    static final JButton getAddButton(ImageCleanDialog targetClass) {
        // Returns viewMapButton, the map button in the GPS tab.
        return targetClass.viewMapButton;
    }

    // What the map loader reads and fills, under the names GpsEditFrame gives them.
    static final ButtonGroup getMapTypeGroup(ImageCleanDialog targetClass) {
        // The map-type radios. getSelectedLabel on this group gives the selected type's text.
        return targetClass.mapTypeGroup;
    }

    static final JButton getProxyButton(ImageCleanDialog targetClass) {
        // Returns gpsProcessButton, which the constructor hides.
        return targetClass.gpsProcessButton;
    }

    static final JLabel getIconLabel(ImageCleanDialog targetClass) {
        // Returns mapImageLabel, where the map picture is shown.
        return targetClass.mapImageLabel;
    }

    static final JCheckBox getAddressCheckBox(ImageCleanDialog targetClass) {
        // The address, decimal and DMS checks are exposed so code outside the class can tell which
        // GPS mode is active.
        return targetClass.addressCheck;
    }

    static final JTextField getLatitudeField(ImageCleanDialog targetClass) {
        // The decimal fields are the values every mode ends up in, since DMS conversion writes
        // into them.
        return targetClass.latitudeField;
    }

    static final JTextField getLongitudeField(ImageCleanDialog targetClass) {
        return targetClass.longitudeField;
    }

    static final JCheckBox getDecimalCheckBox(ImageCleanDialog targetClass) {
        return targetClass.decimalCoordinatesCheck;
    }

    static final void updateDmsFields(ImageCleanDialog targetClass) {
        // Fills the degree/minute/second fields and the hemisphere radios from the decimal fields.
        targetClass.convertDecimalToDms();
    }

    static final JCheckBox getDmsCheckBox(ImageCleanDialog targetClass) {
        return targetClass.dmsCoordinatesCheck;
    }

    static final boolean convertDms(ImageCleanDialog targetClass) {
        // Returns convertDmsToDecimal's result. On true, the decimal fields hold the converted
        // values.
        return targetClass.convertDmsToDecimal();
    }

    /**
     * Invoca el manejador showFileListActionPerformed
     * 
     */
    static final void invokeShowFileListActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Lets code outside this class run the private file-list handler.
        targetClass.showFileListActionPerformed(event);
    }

    static final void invokeOnBrowseClicked(ImageCleanDialog targetClass, ActionEvent event) {
        // onBrowseClicked opens chooseFiles, which merges the chosen files into the list.
        targetClass.onBrowseClicked(event);
    }

    static final void invokeOpenSelectedFolder(ImageCleanDialog targetClass, ActionEvent event) {
        // Opens the folder of the single selected row with the desktop's file browser.
        targetClass.openSelectedFolder(event);
    }

    static final void invokeOpenSelectedFile(ImageCleanDialog targetClass, ActionEvent event) {
        // Opens the single selected file with its default program.
        targetClass.openSelectedFile(event);
    }

    static final void invokeRemoveSelectedFiles(ImageCleanDialog targetClass, ActionEvent event) {
        // removeSelectedFiles needs a non-empty selection.
        targetClass.removeSelectedFiles(event);
    }

    static final void invokeFormWindowClosed(ImageCleanDialog targetClass, WindowEvent event) {
        // formWindowClosed stops the run, gives control back to the main window, and unticks the
        // removal boxes.
        targetClass.formWindowClosed(event);
    }

    static final void invokeFormWindowIconified(ImageCleanDialog targetClass, WindowEvent event) {
        // Minimising this frame also minimises the main window.
        targetClass.formWindowIconified(event);
    }

    static final void invokeFormWindowDeiconified(ImageCleanDialog targetClass, WindowEvent event) {
        targetClass.formWindowDeiconified(event);
    }

    static final void invokeFormComponentShown(ImageCleanDialog targetClass, ComponentEvent event) {
        // formComponentShown resets the GPS modes and warns about unsupported extensions each time
        // the frame is shown.
        targetClass.formComponentShown(event);
    }

    static final void invokeTabbedPaneStateChanged(ImageCleanDialog targetClass, ChangeEvent event) {
        targetClass.tabbedPaneStateChanged(event);
    }

    static final void invokeOnFirstMouseEvent(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onFirstMouseEvent(event);
    }

    static final void invokeCleanAllCheckBoxActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Runs updateTagControls, clears removeAllExifCheck, and switches tabs 1 to 3 together.
        targetClass.cleanAllCheckBoxActionPerformed(event);
    }

    static final void invokeCleanTagsCheckBoxActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Runs updateTagControls, clears removeAllMetadataCheck, and switches the GPS tab.
        targetClass.cleanTagsCheckBoxActionPerformed(event);
    }

    static final void invokeModelFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.modelFieldActionPerformed(event);
    }

    static final void invokeFocalLengthFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.focalLengthFieldActionPerformed(event);
    }

    static final void invokeLensMakeFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.lensMakeFieldActionPerformed(event);
    }

    static final void invokeFNumberFieldMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.fNumberFieldMouseEntered(event);
    }

    static final void invokeFNumberFieldMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.fNumberFieldMouseExited(event);
    }

    static final void invokeFNumberFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.fNumberFieldActionPerformed(event);
    }

    static final void invokeModelComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.modelComboActionPerformed(event);
    }

    static final void invokeArtistComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.artistComboActionPerformed(event);
    }

    static final void invokeCopyrightComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.copyrightComboActionPerformed(event);
    }

    static final void invokeMakerComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.makerComboActionPerformed(event);
    }

    static final void invokeCreatedDateComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.createdDateComboActionPerformed(event);
    }

    static final void invokeModifiedDateComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.modifiedDateComboActionPerformed(event);
    }

    static final void invokeDescriptionComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.descriptionComboActionPerformed(event);
    }

    static final void invokeFocalLengthComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.focalLengthComboActionPerformed(event);
    }

    static final void invokeSoftwareComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.softwareComboActionPerformed(event);
    }

    static final void invokeOwnerNameComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.ownerNameComboActionPerformed(event);
    }

    static final void invokeSerialNumberComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.serialNumberComboActionPerformed(event);
    }

    static final void invokeLensMakeComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.lensMakeComboActionPerformed(event);
    }

    static final void invokeLensModelComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.lensModelComboActionPerformed(event);
    }

    static final void invokeFNumberComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.fNumberComboActionPerformed(event);
    }

    static final void invokeExposureTimeComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.exposureTimeComboActionPerformed(event);
    }

    static final void invokeIsoComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.isoComboActionPerformed(event);
    }

    static final void invokeCaptureDateComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.captureDateComboActionPerformed(event);
    }

    static final void invokeIptcCityComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcCityComboActionPerformed(event);
    }

    static final void invokeIptcCopyrightNoticeComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcCopyrightNoticeComboActionPerformed(event);
    }

    static final void invokeIptcHeadlineComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcHeadlineComboActionPerformed(event);
    }

    static final void invokeIptcContentLocationComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcContentLocationComboActionPerformed(event);
    }

    static final void invokeIptcContactComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcContactComboActionPerformed(event);
    }

    static final void invokeIptcCaptionAbstractComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcCaptionAbstractComboActionPerformed(event);
    }

    static final void invokeIptcKeywordsComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcKeywordsComboActionPerformed(event);
    }

    static final void invokeIptcDestinationComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcDestinationComboActionPerformed(event);
    }

    static final void invokeIptcBylineTitleComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcBylineTitleComboActionPerformed(event);
    }

    static final void invokeIptcBylineComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcBylineComboActionPerformed(event);
    }

    static final void invokeIptcDocumentNotesComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcDocumentNotesComboActionPerformed(event);
    }

    static final void invokeIptcExifCameraInfoComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcExifCameraInfoComboActionPerformed(event);
    }

    static final void invokeXmpWebStatementComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpWebStatementComboActionPerformed(event);
    }

    static final void invokeXmpContributorComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpContributorComboActionPerformed(event);
    }

    static final void invokeXmpDescriptionComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpDescriptionComboActionPerformed(event);
    }

    static final void invokeXmpCaptionComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpCaptionComboActionPerformed(event);
    }

    static final void invokeXmpPublisherComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpPublisherComboActionPerformed(event);
    }

    static final void invokeXmpAuthorComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpAuthorComboActionPerformed(event);
    }

    static final void invokeXmpRightsComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpRightsComboActionPerformed(event);
    }

    static final void invokeXmpCreatorComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpCreatorComboActionPerformed(event);
    }

    static final void invokeXmpCoverageComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpCoverageComboActionPerformed(event);
    }

    static final void invokeXmpTitleComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpTitleComboActionPerformed(event);
    }

    static final void invokeXmpCreatedDateComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpCreatedDateComboActionPerformed(event);
    }

    static final void invokeXmpKeywordsComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpKeywordsComboActionPerformed(event);
    }

    static final void invokeXmpModifiedDateComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpModifiedDateComboActionPerformed(event);
    }

    static final void invokeXmpLabelComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpLabelComboActionPerformed(event);
    }

    static final void invokeXmpNicknameComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.xmpNicknameComboActionPerformed(event);
    }

    static final void invokeExposureTimeFieldMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.exposureTimeFieldMouseEntered(event);
    }

    static final void invokeExposureTimeFieldMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.exposureTimeFieldMouseExited(event);
    }

    static final void invokeExposureTimeFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.exposureTimeFieldActionPerformed(event);
    }

    static final void invokeRestExifComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.restExifComboActionPerformed(event);
    }

    static final void invokeFlashComboItemStateChanged(ImageCleanDialog targetClass, ItemEvent event) {
        // Runs twice per flashCombo change, once for each item event, with the same result both
        // times.
        targetClass.flashComboItemStateChanged(event);
    }

    static final void invokeFlashComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.flashComboActionPerformed(event);
    }

    static final void invokeFlashComboPropertyChange(ImageCleanDialog targetClass, PropertyChangeEvent event) {
        targetClass.flashComboPropertyChange(event);
    }

    static final void invokeSingleValueFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.singleValueFieldActionPerformed(event);
    }

    static final void invokeEastRadioActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.eastRadioActionPerformed(event);
    }

    static final void invokeOnMapButtonEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onMapButtonEntered(event);
    }

    static final void invokeOnMapButtonExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onMapButtonExited(event);
    }

    static final void invokeLoadMapButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Starts a full-marks map load and stops the map label from reacting afterwards.
        targetClass.loadMapButtonActionPerformed(event);
    }

    static final void invokeDecimalCheckBoxActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Switches GPS input to the decimal fields.
        targetClass.decimalCheckBoxActionPerformed(event);
    }

    static final void invokeSingleValueCheckBoxActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.singleValueCheckBoxActionPerformed(event);
    }

    static final void invokeDmsCheckBoxActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.dmsCheckBoxActionPerformed(event);
    }

    static final void invokeProxyButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.proxyButtonMouseEntered(event);
    }

    static final void invokeProxyButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.proxyButtonMouseExited(event);
    }

    static final void invokeHandleComponentEvent(ImageCleanDialog targetClass, ComponentEvent event) {
        targetClass.handleComponentEvent(event);
    }

    static final void invokeProxyButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.proxyButtonActionPerformed(event);
    }

    static final void invokeRemoveAllGpsCheckActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Empties every GPS field and restores the placeholder map picture.
        targetClass.removeAllGpsCheckActionPerformed(event);
    }

    static final void invokeMapLabelMouseClicked(ImageCleanDialog targetClass, MouseEvent event) {
        // Active only while cancelled is false.
        targetClass.mapLabelMouseClicked(event);
    }

    static final void invokeMapLabelMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.mapLabelMouseEntered(event);
    }

    static final void invokeMapLabelMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.mapLabelMouseExited(event);
    }

    static final void invokeHybridButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.hybridButtonMouseEntered(event);
    }

    static final void invokeHybridButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.hybridButtonMouseExited(event);
    }

    static final void invokeHybridButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.hybridButtonActionPerformed(event);
    }

    static final void invokeRoadmapButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.roadmapButtonMouseEntered(event);
    }

    static final void invokeRoadmapButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.roadmapButtonMouseExited(event);
    }

    static final void invokeRoadmapButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.roadmapButtonActionPerformed(event);
    }

    static final void invokeSatelliteButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.satelliteButtonMouseEntered(event);
    }

    static final void invokeSatelliteButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.satelliteButtonMouseExited(event);
    }

    static final void invokeSatelliteButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.satelliteButtonActionPerformed(event);
    }

    static final void invokeTerrainButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.terrainButtonMouseEntered(event);
    }

    static final void invokeTerrainButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.terrainButtonMouseExited(event);
    }

    static final void invokeTerrainButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.terrainButtonActionPerformed(event);
    }

    static final void invokeZoomInButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.zoomInButtonMouseEntered(event);
    }

    static final void invokeZoomInButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.zoomInButtonMouseExited(event);
    }

    static final void invokeZoomInButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Raises pointLimit and reloads the map, up to 22.
        targetClass.zoomInButtonActionPerformed(event);
    }

    static final void invokeZoomOutButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.zoomOutButtonMouseEntered(event);
    }

    static final void invokeZoomOutButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.zoomOutButtonMouseExited(event);
    }

    static final void invokeZoomOutButtonActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // Lowers pointLimit and reloads the map, down to 0.
        targetClass.zoomOutButtonActionPerformed(event);
    }

    static final void invokeRemoveAllIptcCheckActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.removeAllIptcCheckActionPerformed(event);
    }

    static final void invokeIptcBylineTitleFieldMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.iptcBylineTitleFieldMouseEntered(event);
    }

    static final void invokeIptcBylineTitleFieldMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.iptcBylineTitleFieldMouseExited(event);
    }

    static final void invokeIptcContactFieldMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.iptcContactFieldMouseEntered(event);
    }

    static final void invokeIptcContactFieldMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.iptcContactFieldMouseExited(event);
    }

    static final void invokeIptcContactFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcContactFieldActionPerformed(event);
    }

    static final void invokeOnSecondMouseEvent(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onSecondMouseEvent(event);
    }

    static final void invokeIptcDestinationFieldActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.iptcDestinationFieldActionPerformed(event);
    }

    static final void invokeRestIptcComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.restIptcComboActionPerformed(event);
    }

    static final void invokeRemoveAllXmpCheckActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.removeAllXmpCheckActionPerformed(event);
    }

    static final void invokeRestXmpComboActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        targetClass.restXmpComboActionPerformed(event);
    }

    static final void invokeFileListMouseClicked(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.fileListMouseClicked(event);
    }

    static final void invokeFileListMousePressed(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.fileListMousePressed(event);
    }

    static final void invokeFileListMouseReleased(ImageCleanDialog targetClass, MouseEvent event) {
        // Sets the popup items from the selection size and shows the menu on a right-click.
        targetClass.fileListMouseReleased(event);
    }

    static final void invokeFileListMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.fileListMouseEntered(event);
    }

    static final void invokeFileListKeyPressed(ImageCleanDialog targetClass, KeyEvent event) {
        targetClass.fileListKeyPressed(event);
    }

    static final void invokeFileListKeyReleased(ImageCleanDialog targetClass, KeyEvent event) {
        // Delete removes the selected rows through the popup's delete item.
        targetClass.fileListKeyReleased(event);
    }

    static final void invokeUseOtherDirectory(ImageCleanDialog targetClass, ActionEvent event) {
        // useOtherDirectory and useSourceDirectory set processButton according to the output
        // choice.
        targetClass.useOtherDirectory(event);
    }

    static final void invokeUseSourceDirectory(ImageCleanDialog targetClass, ActionEvent event) {
        // Enables processButton at once and empties the folder field.
        targetClass.useSourceDirectory(event);
    }

    static final void invokeChooseDirButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.chooseDirButtonMouseEntered(event);
    }

    static final void invokeChooseDirButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.chooseDirButtonMouseExited(event);
    }

    static final void invokeChooseDirectory(ImageCleanDialog targetClass, ActionEvent event) {
        // chooseDirectory may start FreeSpaceCheckThread and disable this frame until the check
        // ends.
        targetClass.chooseDirectory(event);
    }

    static final void invokeOnMouseClicked(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onMouseClicked(event);
    }

    static final void invokeOnMousePressed(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onMousePressed(event);
    }

    static final void invokeOnMouseEnter(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onMouseEnter(event);
    }

    static final void invokeOnMouseExit(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.onMouseExit(event);
    }

    static final void invokeProcessFiles(ImageCleanDialog targetClass, ActionEvent event) {
        // processFiles either starts a run, stops the running one, or only shows a message.
        targetClass.processFiles(event);
    }

    static final void invokeBackButtonMouseEntered(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.backButtonMouseEntered(event);
    }

    static final void invokeBackButtonMouseExited(ImageCleanDialog targetClass, MouseEvent event) {
        targetClass.backButtonMouseExited(event);
    }

    static final void invokeCloseActionPerformed(ImageCleanDialog targetClass, ActionEvent event) {
        // closeActionPerformed disposes the frame, which leads to formWindowClosed.
        targetClass.closeActionPerformed(event);
    }

}
