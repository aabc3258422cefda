package view;
import java.util.LinkedHashMap;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Despite the name, this extends JFrame, so it opens as its own top-level window and does not
 * block other windows the way a modal dialog can.
 */
public class ImageCleanDialog extends JFrame {


    /**
     * Both list models are package-private, unlike the other fields, so other classes in package
     * view can reach them directly. They are raw types, so elements come back as Object and need a
     * cast when read.
     */
    DefaultListModel fileListModel = new DefaultListModel();
    DefaultListModel resultModel = new DefaultListModel();

    /**
     * This stays null until something assigns it, so any code that reads it before then must
     * handle null.
     */
    private String absolutePath = null;
    /**
     * A LinkedHashMap keeps its keys in insertion order when iterated. This field is never
     * initialized here, so it is null until assigned.
     */
    private LinkedHashMap attributes;
    /**
     * This starts as null, the same as absolutePath, and readers must handle null until a value is
     * set.
     */
    private String selectedValue = null;
    /**
     * This starts true, so anything it gates begins enabled.
     */
    private boolean enabledFlag = true;
    /**
     * Of the buttons added to this group, at most one can be selected at a time. Selecting one
     * clears the others.
     */
    private ButtonGroup buttonGroup;
    private JButton addButton;
    private JButton okButton;
    private JButton browseButton;
    private JButton saveButton;
    private JCheckBox firstCheckBox;
    private JCheckBox secondCheckBox;
    private JCheckBox appendCheckBox;
    private JCheckBox listCheckBox;
    private JCheckBox booleanCheckBox;
    private JCheckBox writeCheckBox;
    private JCheckBox clearCheckBox;
    /**
     * The combo boxes are raw types, so getSelectedItem returns Object and the caller must cast
     * it.
     */
    private JComboBox containsCombo;
    private JComboBox contentEqualsCombo;
    private JComboBox parallelGroupCombo;
    private JComboBox sequentialGroupCombo;
    private JComboBox titledBorderCombo;
    private JComboBox doClickCombo;
    private JComboBox doubleValueCombo;
    private JComboBox entrySetCombo;
    private JComboBox equalsCombo;
    private JComboBox floorCombo;
    private JComboBox forNameCombo;
    private JComboBox selectedFileCombo;
    private JComboBox selectedFilesCombo;
    private JComboBox selectedIndexCombo;
    private JComboBox selectedIndicesCombo;
    private JComboBox sizeCombo;
    private JComboBox stringCombo;
    private JComboBox xCombo;
    private JComboBox yCombo;
    private JComboBox hasMoreCombo;
    private JComboBox hasNextCombo;
    private JComboBox indexOfCombo;
    private JComboBox intValueCombo;
    private JComboBox desktopCombo;
    private JComboBox emptyCombo;
    private JComboBox enabledCombo;
    private JComboBox rightButtonCombo;
    private JComboBox selectedCombo;
    private JComboBox iteratorCombo;
    private JComboBox lastIndexCombo;
    private com.toedter.calendar.JDateChooser lengthChooser;
    private com.toedter.calendar.JDateChooser nextChooser;
    private com.toedter.calendar.JDateChooser nextElementChooser;
    private com.toedter.calendar.JDateChooser openChooser;
    private com.toedter.calendar.JDateChooser parseDoubleChooser;
    private JLabel parseIntLabel;
    private JLabel putLabel;
    private JLabel removeAllLabel;
    private JLabel removeRangeLabel;
    private JLabel replaceLabel;
    private JLabel replaceAllLabel;
    private JLabel replaceFirstLabel;
    private JLabel requestFocusLabel;
    private JLabel reverseOrderLabel;
    private JLabel separatorLabel;
    private JLabel acceptAllLabel;
    private JLabel accessibleNameLabel;
    private JLabel autoscrollsLabel;
    private JLabel borderLabel;
    private JLabel borderPaintedLabel;
    private JLabel contentAreaLabel;
    private JLabel cursorLabel;
    private JLabel dialogTitleLabel;
    private JLabel dragLabel;
    private JLabel editableLabel;
    private JLabel enabledLabel;
    private JLabel enabledAtLabel;
    private JLabel fileFilterLabel;
    private JLabel selectionModeLabel;
    private JLabel focusLabel;
    private JLabel fontLabel;
    private JLabel horizontalAlignLabel;
    private JLabel horizontalGroupLabel;
    private JLabel horizontalScrollLabel;
    private JLabel scrollPolicyLabel;
    private JLabel textPositionLabel;
    private JLabel iconLabel;
    private JLabel popupMenuLabel;
    private JLabel layoutLabel;
    private JLabel localeLabel;
    private JLabel marginLabel;
    private JLabel maximumLabel;
    private JLabel maximumSizeLabel;
    private JLabel openDialogLabel;
    private JLabel optionDialogLabel;
    private JLabel sizeLabel;
    private JLabel splitLabel;
    private JLabel startsWithLabel;
    private JLabel substringLabel;
    private JLabel lowerCaseLabel;
    private JLabel toStringLabel;
    private JMenuItem removeMenuItem;
    private JMenuItem addMenuItem;
    private JMenuItem clearMenuItem;
    private JMenuItem folderMenuItem;
    private JMenuItem exitMenuItem;
    private JPanel buttonPanel2;
    private JPanel formPanel;
    private JPanel filterPanel;
    private JPanel outputPanel;
    private JPanel previewPanel;
    private JPanel resizePanel;
    private JPanel rotatePanel;
    private JPanel formatPanel;
    private JPanel qualityPanel;
    private JPanel metadataPanel;
    private JPanel tabPanel;
    private JPanel bottomPanel;
    private JPanel leftPanel;
    private JPanel rightPanel;
    private JPanel listPanel;
    private JPanel logPanel;
    private JPanel progressPanel;
    private JPopupMenu contextMenu;
    private JProgressBar progressBar;
    private JRadioButton jpegRadio;
    private JRadioButton pngRadio;
    private JRadioButton bmpRadio;
    private JRadioButton gifRadio;
    private JRadioButton northRadio;
    private JRadioButton southRadio;
    private JRadioButton eastRadio;
    private JRadioButton rawRadio;
    private JRadioButton keepRadio;
    private JRadioButton batchRadio;
    private JScrollPane sourceScroll;
    private JScrollPane outputScroll;
    private JScrollPane listScroll;
    private JScrollPane previewScroll;
    private JScrollPane logScroll;
    private JScrollPane tableScroll;
    private JScrollPane resultScroll;
    private JScrollPane optionScroll;
    private JScrollPane filesScroll;
    private JScrollPane logScrollPane;
    private JSeparator topSeparator;
    private JSeparator middleSeparator;
    private JSeparator bottomSeparator;
    private JTabbedPane tabbedPane;
    private JTabbedPane resultTabs;
    private JTextField artistText;
    private JTextField authorText;
    private JTextField bylineText;
    private JTextField bylineTitleText;
    private JTextField captionText;
    private JTextField captionAbstractText;

}
