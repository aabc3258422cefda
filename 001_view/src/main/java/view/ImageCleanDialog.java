package view;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.apache.commons.lang3.StringUtils;

/**
 * Batch-processing window. setup() fills fileList with the paths whose extension is among the
 * allowed types. It also records known but unsupported extensions it came across.
 */
public class ImageCleanDialog extends javax.swing.JFrame {

	private ResourceBundle bundle;
	private javax.swing.ButtonGroup modeGroup;
	private int relatedCount = 0;

	private BatchCleanWorker batchCleanWorker;
	private String imageFilterType;
	private String selectedMode;
	DefaultListModel fileListModel = new DefaultListModel();
	DefaultListModel resultModel = new DefaultListModel();
	private String pathPrefix = null;
	private LinkedHashMap attributeMap;
	private String allowedExtensions = null;
	private boolean resultsVisible = true;

	
	private ButtonGroup formatGroup;
	private ButtonGroup sizeGroup;
	private javax.swing.JButton containerGapButton;
	private javax.swing.JButton elementButton;
	private javax.swing.JButton gapButton;
	private javax.swing.JButton groupButton;
	private javax.swing.JButton itemListenerButton;
	private javax.swing.JButton keyListenerButton;
	private javax.swing.JButton mouseListenerButton;
	private javax.swing.JCheckBox preferredGapBox;
	private javax.swing.JCheckBox propertyChangeBox;
	private javax.swing.JCheckBox tabBox;
	private javax.swing.JCheckBox appendBox;
	private javax.swing.JCheckBox asListBox;
	private javax.swing.JCheckBox booleanBox;
	private javax.swing.JCheckBox canWriteBox;
	private javax.swing.JCheckBox clearBox;
	private javax.swing.JComboBox containsCombo;
	private javax.swing.JComboBox contentEqualsCombo;
	private javax.swing.JComboBox parallelGroupCombo;
	private javax.swing.JComboBox sequentialGroupCombo;
	private javax.swing.JComboBox titledBorderCombo;
	private javax.swing.JComboBox doClickCombo;
	private javax.swing.JComboBox doubleCombo;
	private javax.swing.JComboBox entrySetCombo;
	private javax.swing.JComboBox equalsCombo;
	private javax.swing.JComboBox floorCombo;
	private javax.swing.JComboBox forNameCombo;
	private javax.swing.JComboBox absolutePathCombo;
	private javax.swing.JComboBox accessibleContextCombo;
	private javax.swing.JComboBox classCombo;

	private javax.swing.JComboBox desktopCombo;
	private javax.swing.JComboBox elementAtCombo;
	private javax.swing.JComboBox elementsCombo;
	private javax.swing.JComboBox imageCombo;
	private javax.swing.JComboBox itemCountCombo;
	private javax.swing.JComboBox keyCombo;
	private javax.swing.JComboBox keyCodeCombo;
	private javax.swing.JComboBox messageCombo;
	private javax.swing.JComboBox modelCombo;
	private javax.swing.JComboBox optionTagsCombo;
	private javax.swing.JComboBox optionValuesCombo;
	private javax.swing.JComboBox propertyCombo;
	private javax.swing.JComboBox resourceCombo;
	private javax.swing.JComboBox selectedFileCombo;
	private javax.swing.JComboBox selectedFilesCombo;
	private javax.swing.JComboBox selectedIndexCombo;
	private javax.swing.JComboBox selectedIndicesCombo;
	private javax.swing.JComboBox sizeCombo;
	private javax.swing.JComboBox stringCombo;
	private javax.swing.JComboBox textCombo;
	private javax.swing.JComboBox titleAtCombo;
	private javax.swing.JComboBox valueCombo;
	private javax.swing.JComboBox xCombo;
	private javax.swing.JComboBox yCombo;
	private javax.swing.JComboBox hasMoreElementsCombo;
	private javax.swing.JComboBox hasNextCombo;
	private javax.swing.JComboBox indexOfCombo;
	private javax.swing.JComboBox intCombo;
	private javax.swing.JComboBox desktopSupportedCombo;
	private javax.swing.JComboBox emptyCombo;
	private javax.swing.JComboBox enabledCombo;
	private javax.swing.JComboBox rightMouseCombo;
	private javax.swing.JComboBox selectedCombo;
	private javax.swing.JComboBox iteratorCombo;
	private javax.swing.JComboBox lastIndexOfCombo;
	private com.toedter.calendar.JDateChooser lengthChooser;
	private com.toedter.calendar.JDateChooser nextChooser;
	private com.toedter.calendar.JDateChooser nextElementChooser;
	private com.toedter.calendar.JDateChooser openChooser;
	private com.toedter.calendar.JDateChooser parseDoubleChooser;
	private javax.swing.JLabel parseIntLabel;
	private javax.swing.JLabel putLabel;
	private javax.swing.JLabel removeAllLabel;
	private javax.swing.JLabel removeRangeLabel;
	private javax.swing.JLabel replaceLabel;
	private javax.swing.JLabel replaceAllLabel;
	private javax.swing.JLabel replaceFirstLabel;
	private javax.swing.JLabel requestFocusLabel;
	private javax.swing.JLabel reverseOrderLabel;
	private javax.swing.JLabel separatorLabel;
	private javax.swing.JLabel acceptAllLabel;
	private javax.swing.JLabel accessibleNameLabel;
	private javax.swing.JLabel autoscrollsLabel;
	private javax.swing.JLabel borderLabel;
	private javax.swing.JLabel borderPaintedLabel;
	private javax.swing.JLabel contentAreaLabel;
	private javax.swing.JLabel cursorLabel;
	private javax.swing.JLabel dialogTitleLabel;

	private javax.swing.JLabel dragEnabledLabel;
	private javax.swing.JLabel editableLabel;
	private javax.swing.JLabel enabledLabel;
	private javax.swing.JLabel enabledAtLabel;
	private javax.swing.JLabel fileFilterLabel;
	private javax.swing.JLabel fileSelectionModeLabel;
	private javax.swing.JLabel focusPaintedLabel;
	private javax.swing.JLabel fontLabel;
	private javax.swing.JLabel horizontalAlignmentLabel;
	private javax.swing.JLabel horizontalGroupLabel;
	private javax.swing.JLabel horizontalScrollBarLabel;
	private javax.swing.JLabel horizontalScrollBarPolicyLabel;
	private javax.swing.JLabel horizontalTextPositionLabel;
	private javax.swing.JLabel iconLabel;
	private javax.swing.JLabel inheritsPopupMenuLabel;
	private javax.swing.JLabel layoutLabel;
	private javax.swing.JLabel localeLabel;
	private javax.swing.JLabel marginLabel;
	private javax.swing.JLabel maximumLabel;
	private javax.swing.JLabel maximumSizeLabel;
	private javax.swing.JLabel minimumSizeLabel;
	private javax.swing.JLabel modelLabel;
	private javax.swing.JLabel multiSelectionLabel;
	private javax.swing.JLabel opaqueLabel;
	private javax.swing.JLabel preferredSizeLabel;
	private javax.swing.JLabel requestFocusEnabledLabel;
	private javax.swing.JLabel selectedLabel;
	private javax.swing.JLabel selectedIndexLabel;
	private javax.swing.JLabel stringPaintedLabel;
	private javax.swing.JLabel textLabel;
	private javax.swing.JLabel toolTipLabel;
	private javax.swing.JLabel verifyInputLabel;

	private javax.swing.JLabel verticalAlignmentLabel;
	private javax.swing.JLabel verticalGroupLabel;
	private javax.swing.JLabel verticalTextPositionLabel;
	private javax.swing.JLabel viewportViewLabel;
	private javax.swing.JLabel visibleLabel;
	private javax.swing.JLabel showLabel;
	private javax.swing.JLabel showMessageDialogLabel;
	private javax.swing.JLabel showOpenDialogLabel;
	private javax.swing.JLabel showOptionDialogLabel;
	private javax.swing.JLabel sizeLabel;
	private javax.swing.JLabel splitLabel;
	private javax.swing.JLabel startLabel;
	private javax.swing.JLabel startsWithLabel;
	private javax.swing.JLabel substringLabel;
	private javax.swing.JLabel toLowerCaseLabel;
	private javax.swing.JLabel toStringLabel;
	private javax.swing.JList trimList;
	private javax.swing.JList valueOfList;
	private javax.swing.JMenuItem removeMenuItem;
	private javax.swing.JMenuItem addMenuItem;
	private javax.swing.JMenuItem clearMenuItem;
	private javax.swing.JMenuItem folderMenuItem;
	private javax.swing.JMenuItem exitMenuItem;
	private javax.swing.JPanel buttonPanel2;
	private javax.swing.JPanel formPanel;
	private javax.swing.JPanel filterPanel;
	private javax.swing.JPanel outputPanel;
	private javax.swing.JPanel previewPanel;
	private javax.swing.JPanel resizePanel;
	private javax.swing.JPanel rotatePanel;
	private javax.swing.JPanel formatPanel;
	private javax.swing.JPanel qualityPanel;
	private javax.swing.JPanel metadataPanel;
	private javax.swing.JPanel filterPanel2;
	private javax.swing.JPanel datePanel;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JPanel tabPanel;
	private javax.swing.JPanel sizePanel;
	private javax.swing.JPanel bottomPanel;
	private javax.swing.JPanel topPanel;
	private javax.swing.JPanel leftPanel;
	private javax.swing.JPanel rightPanel;
	private javax.swing.JPanel listPanel;
	private javax.swing.JPanel logPanel;
	private javax.swing.JPanel progressPanel;
	private javax.swing.JPopupMenu contextMenu;
	private javax.swing.JProgressBar progressBar;
	private javax.swing.JRadioButton jpegRadio;
	private javax.swing.JRadioButton pngRadio;
	private javax.swing.JRadioButton bmpRadio;
	private javax.swing.JRadioButton gifRadio;
	private javax.swing.JRadioButton northRadio;
	private javax.swing.JRadioButton southRadio;
	private javax.swing.JRadioButton eastRadio;
	private javax.swing.JRadioButton rawRadio;
	private javax.swing.JRadioButton keepRadio;
	private javax.swing.JRadioButton batchRadio;
	private javax.swing.JScrollPane sourceScroll;
	private javax.swing.JScrollPane outputScroll;
	private javax.swing.JScrollPane listScroll;
	private javax.swing.JScrollPane previewScroll;
	private javax.swing.JScrollPane logScroll;
	private javax.swing.JScrollPane tableScroll;
	private javax.swing.JScrollPane resultScroll;
	private javax.swing.JScrollPane optionScroll;
	private javax.swing.JScrollPane filesScroll;
	private javax.swing.JScrollPane logScrollPane;
	private javax.swing.JSeparator topSeparator;
	private javax.swing.JSeparator middleSeparator;
	private javax.swing.JSeparator bottomSeparator;
	private javax.swing.JTabbedPane tabbedPane;
	private javax.swing.JTabbedPane resultTabs;
	private javax.swing.JTextField artistText;
	private javax.swing.JTextField authorText;
	private javax.swing.JTextField bylineText;
	private javax.swing.JTextField bylineTitleText;
	private javax.swing.JTextField captionText;
	private javax.swing.JTextField captionAbstractText;
	private javax.swing.JTextField cityText;
	private javax.swing.JTextField contactText;
	private javax.swing.JTextField alignmentField;
	private javax.swing.JTextField contributorText;
	private javax.swing.JTextField appendField;
	private javax.swing.JTextField copyrightNoticeText;
	private javax.swing.JTextField coverageText;
	private javax.swing.JTextField creatorText;
	private javax.swing.JTextField containsField;
	private javax.swing.JTextField descriptionText;
	private javax.swing.JTextField destinationText;
	private javax.swing.JTextField contentEqualsField;
	private javax.swing.JTextField documentNotesText;
	private javax.swing.JTextField exifCameraInfoText;
	private javax.swing.JTextField commentField;
	private javax.swing.JTextField authorField;
	private javax.swing.JTextField altitudeField;
	private javax.swing.JTextField nameField;
	private javax.swing.JTextField pathField;
	private javax.swing.JTextField dmsLatDegreesField;
	private javax.swing.JTextField dmsLatMinutesField;
	private javax.swing.JTextField dateField;
	private javax.swing.JTextField keywordField;
	private javax.swing.JTextField colorField;
	private javax.swing.JTextField dmsLonMinutesField;
	private javax.swing.JTextField dmsLonSecondsField;
	private javax.swing.JTextField filterField;
	private javax.swing.JTextField optionField;
	private javax.swing.JTextField intField;
	private javax.swing.JTextField enabledAtField;
	private javax.swing.JTextField valueField;
	private javax.swing.JTextField suffixField;
	private javax.swing.JTextField desktopField;
	private javax.swing.JTextField countField;

	private javax.swing.JTextField floorField;
	private javax.swing.JTextField booleanField;
	private javax.swing.JTextField codeField;
	private javax.swing.JTextField logField;
	private javax.swing.JTextField delayField;
	private javax.swing.JTextField prefixField;
	private javax.swing.JTextField tagField;
	private javax.swing.JTextField aliasField;
	private javax.swing.JTextField keyField;
	private javax.swing.JTextField noteField;
	private javax.swing.JTextField commandField;

	/**
	 * Static, so every ImageCleanDialog shares this one list. Loading files in one dialog replaces
	 * the model seen by all of them.
	 */
	static JList fileList;
	private javax.swing.ButtonGroup radioGroup;

	private static java.util.Locale currentLocale;
	private Random random = new Random();
	private int pointLimit = 15;
	private String lastSource = null;
	private String lastDestination = null;
	private String lastFormat = null;
	private String lastFilter = null;
	private String lastPattern = null;
	private String lastOutput = null;
	private Boolean cancelled = false;
	/**
	 * Starts empty rather than null so contains and concatenation in loadFiles work on the first
	 * file.
	 */
	private String matchedExtensions = "";

	public ImageCleanDialog() {

		// The bundle must be in place before the constructor's getString calls below.
		bundle = MetaCleanMain.bundle;
		
		initComponents();

		// Initialize combo boxes
		String fileTypeOption = bundle.getString("jTextDefaultValueBatchProcess");
		// The option tags are split on the literal " #separator# " delimiter. Arrays.asList is
		// copied into a Vector so the list can grow.
		Vector flashTags = new Vector(Arrays.asList(TagCatalog.ReadScope.forName("Flash").getOptionTags().split(" #separator# ")));
		// The default entry goes first. DefaultComboBoxModel selects the first element of a
		// non-empty vector, so this entry starts out selected.
		flashTags.add(0, fileTypeOption);
		// An empty entry is always the last choice in the combo.
		flashTags.addElement("");
		indexOfCombo.setModel(new javax.swing.DefaultComboBoxModel(flashTags));

		// Putting both radios in one group makes selecting one deselect the other.
		modeGroup = new javax.swing.ButtonGroup();
		modeGroup.add(keepRadio);
		modeGroup.add(batchRadio);

		MetaCleanMain.attachSelectionListener(fileList, false);

		mouseListenerButton.setVisible(false);

		nameField.addKeyListener(new NameFieldKeyListener(this));

	}

	/**
	 * Sets up the image processing dialog with the specified parameters.
	 * 
	 * @param mode          Operation mode
	 * @param allFiles      List of image files
	 * @param allowedTypes  Supported file types
	 */
	public final void setup(String mode, JList allFiles, String allowedTypes) {
		setTitle(
				bundle.getString("batchProcessVentana") + " -" + bundle.getString("FileTypeAllImageType") + "-");

		// Must be assigned before loadFiles runs, because loadFiles filters every path against it.
		allowedExtensions = allowedTypes;

		selectedMode = mode;
		// A null mode throws NullPointerException here. Any mode other than "IMAGES" leaves
		// imageFilterType at its previous value, which is null on a fresh dialog.
		if (mode.equals("IMAGES")) {
			imageFilterType = "IMAGES";
		}

		// Each check runs with no triggering control, in this fixed first-to-fourth order, before
		// the tabs are added and files are loaded.
		checkFirstOptions((Checks.Trigger) null);
		checkSecondOptions((Checks.Trigger) null);
		checkThirdOptions((Checks.Trigger) null);
		checkFourthOptions((Checks.Trigger) null);

		tabbedPane.addTab(bundle.getString("batchProcessTab1"), filesScroll);
		tabbedPane.addTab(bundle.getString("batchProcessTab2"), logScrollPane);
		// Indices 4 and 5 refer to the two tabs just added only if tabbedPane held exactly four
		// tabs before. An index at or past the tab count makes JTabbedPane throw.
		tabbedPane.setEnabledAt(4, false);
		tabbedPane.setEnabledAt(5, false);

		logField.setText("");

		// Files are loaded before updateControls, so the controls see the filled list.
		loadFiles(allFiles);

		updateControls(true);

	}

	private void loadFiles(JList allFiles) {
		// The rows are collected in a separate model and swapped in at the end, so fileList never
		// shows a half-built list.
		DefaultListModel list = new DefaultListModel();
		// Reset on every load so extensions from an earlier list are not carried over. After files
		// ending in .webp, .webp and .xcf the value is ".webp, .xcf, ", each entry keeping its
		// trailing ", ".
		matchedExtensions = "";
		for (int i = 0; i < allFiles.getModel().getSize(); i++) {
			String absoluteFilePath = allFiles.getModel().getElementAt(i).toString();
			// The extension is the text after the last dot, lowercased, so "/pics/Photo.JPG" gives
			// "jpg". A path with no dot yields the whole lowercased path, because lastIndexOf
			// returns -1 and the substring starts at 0.
			String extension = StringUtils.substring(absoluteFilePath, absoluteFilePath.lastIndexOf(".") + 1).toLowerCase();

			// StringUtils.contains matches substrings. An extension found inside a longer listed
			// one passes too. An empty extension, from a path ending in a dot, passes whenever
			// allowedExtensions is non-null. A null allowedExtensions rejects every file.
			if (org.apache.commons.lang3.StringUtils.contains(allowedExtensions, extension)) {
				list.addElement(allFiles.getModel().getElementAt(i).toString());

			} else if (org.apache.commons.lang3.StringUtils.contains(
					".3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf",
					extension)) {
				// collect each known but unsupported extension once
				if (!matchedExtensions.contains("." + extension + ", "))
					matchedExtensions = matchedExtensions + "." + extension + ", ";
			}
		}
		// The whole model is replaced, and the count tab is refreshed only after this point, so it
		// reflects the new size.
		fileList.setModel(list);
		updateFileCountTab();
	}

	public final void updateFileCountTab() {
		// Takes the title of tab 0 up to its "(", so "Files (3)" becomes "Files ". The title must
		// contain "(": otherwise indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		String temp = resultTabs.getTitleAt(0).substring(0, resultTabs.getTitleAt(0).indexOf("("));
		// resultScroll already has a tab, so JTabbedPane removes that tab before appending this
		// one. The result is a single tab for it, now placed last, with the current count, e.g.
		// "Files (12)".
		resultTabs.addTab(temp + "(" + fileList.getModel().getSize() + ")", resultScroll);
	}

}
