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
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.DefaultFormatter;

public class BatchProcessFrame extends JFrame {
    private ResourceBundle bundle;
    private ButtonGroup buttonGroup;
    private JButton pdfAddPropButton;
    private JButton officeAddPropButton;
    private JButton odtAddPropButton;
    /**
     * These three buttons, and the edit buttons below, are static, so all instances share them.
     * Each new frame reassigns them, leaving them pointing at the last frame's buttons.
     */
    static JButton pdfDeletePropButton;
    static JButton officeDeletePropButton;
    static JButton odtDeletePropButton;
    private JButton folderButton;
    private JButton pdfLoadTemplateButton;
    private JButton officeLoadTemplateButton;
    private JButton odtLoadTemplateButton;
    private JButton pdfDeleteMetasButton;
    private JButton officeDeleteMetasButton;
    private JButton odtDeleteMetasButton;
    private JButton backButton;
    static JButton pdfEditPropButton;
    static JButton officeEditPropButton;
    static JButton odtEditPropButton;
    private JButton pdfSaveTemplateButton;
    private JButton officeSaveTemplateButton;
    private JButton odtSaveTemplateButton;
    private JButton copyMoveButton;
    private JComboBox officeApplicationCombo;
    private JComboBox odtApplicationCombo;
    private JComboBox officeSubjectCombo;
    private JComboBox pdfSubjectCombo;
    private JComboBox odtSubjectCombo;
    private JComboBox officeAuthorCombo;
    private JComboBox pdfAuthorCombo;
    private JComboBox odtAuthorCombo;
    private JComboBox officeCategoryCombo;
    private JComboBox officeCommentsCombo;
    private JComboBox odtCommentsCombo;
    private JComboBox officeCompanyCombo;
    private JComboBox officeCreatedCombo;
    private JComboBox pdfCreatedCombo;
    private JComboBox odtCreatedCombo;
    private JComboBox pdfCreatorToolCombo;
    private JComboBox odtPrintedByCombo;
    private JComboBox officeKeywordsCombo;
    private JComboBox pdfKeywordsCombo;
    private JComboBox odtKeywordsCombo;
    private JComboBox officeManagerCombo;
    private JComboBox officeModifiedCombo;
    private JComboBox pdfModifiedCombo;
    private JComboBox odtModifiedCombo;
    private JComboBox officeModifiedByCombo;
    private JComboBox odtModifiedByCombo;
    private JComboBox officeRevisionCombo;
    private JComboBox odtRevisionCombo;
    private JComboBox officeTemplateCombo;
    private JComboBox pdfProducerToolCombo;
    private JComboBox officeCustomPropsCombo;
    private JComboBox pdfCustomPropsCombo;
    private JComboBox odtCustomPropsCombo;
    private JComboBox officeStatusCombo;
    private JComboBox officeEditTimeCombo;
    private JComboBox odtEditTimeCombo;
    private JComboBox officeContentTypeCombo;
    private JComboBox officeTitleCombo;
    private JComboBox pdfTitleCombo;
    private JComboBox odtTitleCombo;
    private JComboBox officePrintDateCombo;
    private JComboBox odtPrintDateCombo;
    private com.toedter.calendar.JDateChooser officeCreatedDateField;
    private com.toedter.calendar.JDateChooser odtCreatedDateField;
    private com.toedter.calendar.JDateChooser pdfCreatedDateField;
    private com.toedter.calendar.JDateChooser officePrintDateField;
    private com.toedter.calendar.JDateChooser odtPrintDateField;
    private com.toedter.calendar.JDateChooser officeModifiedDateField;
    private com.toedter.calendar.JDateChooser odtModifiedDateField;
    private com.toedter.calendar.JDateChooser pdfModifiedDateField;
    private JLabel officeStatusLabel;
    private JLabel officeModifiedByLabel;
    private JLabel officeRevisionLabel;
    private JLabel officeTemplateLabel;
    private JLabel officeApplicationLabel;
    private JLabel officeContentTypeLabel;
    private JLabel officeEditTimeLabel;
    private JLabel officePrintDateLabel;
    private JLabel officeCommentsLabel;
    private JLabel pdfTitleLabel;
    private JLabel officeSubjectLabel;
    private JLabel pdfSubjectLabel;
    private JLabel pdfAuthorLabel;
    private JLabel pdfKeywordsLabel;
    private JLabel pdfCreatedLabel;
    private JLabel pdfModifiedLabel;
    private JLabel pdfCreatorToolLabel;
    private JLabel pdfProducerToolLabel;
    private JLabel pdfCustomPropsLabel;
    private JLabel odtTitleLabel;
    private JLabel odtSubjectLabel;
    private JLabel officeAuthorLabel;
    private JLabel odtAuthorLabel;
    private JLabel odtKeywordsLabel;
    private JLabel odtCreatedLabel;
    private JLabel odtModifiedLabel;
    private JLabel odtModifiedByLabel;
    private JLabel odtRevisionLabel;
    private JLabel odtPrintedByLabel;
    private JLabel odtPrintDateLabel;
    private JLabel odtApplicationLabel;
    private JLabel odtEditTimeLabel;
    private JLabel officeKeywordsLabel;
    private JLabel odtCommentsLabel;
    private JLabel officeTitleLabel;
    private JLabel officeCreatedLabel;
    private JLabel officeModifiedLabel;
    private JLabel officeManagerLabel;
    private JLabel officeCompanyLabel;
    private JLabel officeCategoryLabel;
    private JLabel minutesLabel;
    private JLabel odtMinutesLabel;
    private JLabel firstTabLabel;
    private JLabel secondTabLabel;
    private JLabel processLabel;
    private JLabel customPropsLabel;
    private JLabel odtCustomPropsLabel;
    private JLabel exitLabel;
    private JList firstTabList;
    private JList secondTabList;
    private JMenuItem openDirItem;
    private JMenuItem openFileItem;
    private JMenuItem deleteFilesItem;
    private JMenuItem loadFilesItem;
    private JMenuItem showMetadataItem;
    private JMenuItem findFilesItem;
    private JPanel firstTabPanel;
    private JPanel loadedFilesPanel;
    private JPanel secondTabPanel;
    private JPanel selectedPanel;
    private JPanel buttonBarPanel;
    private JPanel fileListPanel;
    private JPanel officePanel;
    private JPanel odtPanel;
    private JPanel outputPanel;
    private JPanel pdfPanel;
    private JPopupMenu popupMenu;
    private JProgressBar firstTabProgress;
    private JSpinner officeRevisionSpinner;

    /**
     * Builds every component of the frame, wires its listeners and lays it out. The bundle field
     * must already be set, because every label text is looked up in it; a missing key makes
     * getString throw MissingResourceException and the frame is never built.
     */
    private void initComponents() {
        this.popupMenu = new JPopupMenu();
        this.loadFilesItem = new JMenuItem();
        this.findFilesItem = new JMenuItem();
        this.showMetadataItem = new JMenuItem();
        this.openDirItem = new JMenuItem();
        this.openFileItem = new JMenuItem();
        this.deleteFilesItem = new JMenuItem();

        this.tabbedPane = new JTabbedPane();
        this.officeScroll = new JScrollPane();
        this.officePanel = new JPanel();
        this.officeAuthorField = new JTextField();
        this.officeSubjectField = new JTextField();
        this.officeManagerField = new JTextField();
        this.officeCompanyField = new JTextField();
        this.officePropsScroll = new JScrollPane();
        this.officePropsTable = new JTable();
        this.customPropsLabel = new JLabel();
        officeDeletePropButton = new JButton();
        this.officeAddPropButton = new JButton();
        this.officeKeywordsField = new JTextField();
        this.officeCategoryField = new JTextField();
        this.officeStatusField = new JTextField();
        this.officeModifiedByField = new JTextField();
        this.officeTemplateField = new JTextField();
        this.officeApplicationField = new JTextField();
        this.officeEditTimeSpinner = new JSpinner();
        this.officeRevisionSpinner = new JSpinner();
        this.officeContentTypeField = new JTextField();
        this.officeCommentsScroll = new JScrollPane();
        this.officeCommentsArea = new JTextArea();
        this.minutesLabel = new JLabel();
        officeEditPropButton = new JButton();
        this.officeSubjectLabel = new JLabel();
        this.officeAuthorCombo = new JComboBox<>();
        this.officeAuthorLabel = new JLabel();
        this.officeKeywordsCombo = new JComboBox<>();
        this.officeKeywordsLabel = new JLabel();
        this.officeSubjectCombo = new JComboBox<>();
        this.officeCreatedCombo = new JComboBox<>();
        this.officeCreatedLabel = new JLabel();
        this.officeModifiedCombo = new JComboBox<>();
        this.officeModifiedLabel = new JLabel();
        this.officeManagerCombo = new JComboBox<>();
        this.officeManagerLabel = new JLabel();
        this.officeStatusCombo = new JComboBox<>();
        this.officeCompanyLabel = new JLabel();
        this.officeCustomPropsCombo = new JComboBox<>();
        this.officeCategoryCombo = new JComboBox<>();
        this.officeCategoryLabel = new JLabel();
        this.officeCompanyCombo = new JComboBox<>();
        this.officeStatusLabel = new JLabel();
        this.officeModifiedByCombo = new JComboBox<>();
        this.officeModifiedByLabel = new JLabel();
        this.officeRevisionCombo = new JComboBox<>();
        this.officeRevisionLabel = new JLabel();
        this.officeTemplateCombo = new JComboBox<>();
        this.officeTemplateLabel = new JLabel();
        this.officeApplicationCombo = new JComboBox<>();
        this.officeApplicationLabel = new JLabel();
        this.officeContentTypeCombo = new JComboBox<>();
        this.officeContentTypeLabel = new JLabel();
        this.officeEditTimeCombo = new JComboBox<>();
        this.officeEditTimeLabel = new JLabel();
        this.officePrintDateCombo = new JComboBox<>();
        this.officePrintDateLabel = new JLabel();
        this.officeCommentsCombo = new JComboBox<>();
        this.officeCommentsLabel = new JLabel();
        this.officeCreatedDateField = new com.toedter.calendar.JDateChooser();
        this.officeModifiedDateField = new com.toedter.calendar.JDateChooser();
        this.officePrintDateField = new com.toedter.calendar.JDateChooser();
        this.officeTitleCombo = new JComboBox<>();
        this.officeTitleLabel = new JLabel();
        this.officeTitleField = new JTextField();
        this.officeLoadTemplateButton = new JButton();
        this.officeSaveTemplateButton = new JButton();
        this.officeDeleteMetasButton = new JButton();
        this.pdfScroll = new JScrollPane();
        this.pdfPanel = new JPanel();
        this.pdfAuthorField = new JTextField();
        this.pdfSubjectField = new JTextField();
        this.pdfTitleField = new JTextField();
        this.pdfCreatorToolField = new JTextField();
        this.pdfProducerToolField = new JTextField();
        this.pdfPropsScroll = new JScrollPane();
        this.pdfPropsTable = new JTable();
        pdfDeletePropButton = new JButton();
        this.pdfAddPropButton = new JButton();
        this.pdfKeywordsField = new JTextField();
        pdfEditPropButton = new JButton();
        this.pdfTitleCombo = new JComboBox<>();
        this.pdfTitleLabel = new JLabel();
        this.pdfSubjectCombo = new JComboBox<>();
        this.pdfSubjectLabel = new JLabel();
        this.pdfAuthorCombo = new JComboBox<>();
        this.pdfAuthorLabel = new JLabel();
        this.pdfKeywordsCombo = new JComboBox<>();
        this.pdfKeywordsLabel = new JLabel();
        this.pdfCreatedCombo = new JComboBox<>();
        this.pdfCreatedLabel = new JLabel();
        this.pdfModifiedCombo = new JComboBox<>();
        this.pdfModifiedLabel = new JLabel();
        this.pdfCreatorToolCombo = new JComboBox<>();
        this.pdfCreatorToolLabel = new JLabel();
        this.pdfProducerToolCombo = new JComboBox<>();
        this.pdfProducerToolLabel = new JLabel();
        this.pdfCustomPropsCombo = new JComboBox<>();
        this.pdfCustomPropsLabel = new JLabel();
        this.pdfCreatedDateField = new com.toedter.calendar.JDateChooser();
        this.pdfModifiedDateField = new com.toedter.calendar.JDateChooser();
        this.pdfLoadTemplateButton = new JButton();
        this.pdfSaveTemplateButton = new JButton();
        this.pdfDeleteMetasButton = new JButton();
        this.odtScroll = new JScrollPane();
        this.odtPanel = new JPanel();
        this.odtAuthorField = new JTextField();
        this.odtSubjectField = new JTextField();
        this.odtTitleField = new JTextField();
        this.odtPropsScroll = new JScrollPane();
        this.odtPropsTable = new JTable();
        this.odtCustomPropsLabel = new JLabel();
        odtDeletePropButton = new JButton();
        this.odtAddPropButton = new JButton();
        this.odtKeywordsField = new JTextField();
        this.odtPrintedByField = new JTextField();
        this.odtModifiedByField = new JTextField();
        this.odtApplicationField = new JTextField();
        this.odtEditTimeSpinner = new JSpinner();
        this.odtRevisionSpinner = new JSpinner();
        this.odtCommentsScroll = new JScrollPane();
        this.odtCommentsArea = new JTextArea();
        this.odtMinutesLabel = new JLabel();
        odtEditPropButton = new JButton();
        this.odtTitleCombo = new JComboBox<>();
        this.odtTitleLabel = new JLabel();
        this.odtSubjectCombo = new JComboBox<>();
        this.odtSubjectLabel = new JLabel();
        this.odtAuthorCombo = new JComboBox<>();
        this.odtAuthorLabel = new JLabel();
        this.odtKeywordsCombo = new JComboBox<>();
        this.odtKeywordsLabel = new JLabel();
        this.odtCreatedCombo = new JComboBox<>();
        this.odtCreatedLabel = new JLabel();
        this.odtModifiedCombo = new JComboBox<>();
        this.odtModifiedLabel = new JLabel();
        this.odtModifiedByCombo = new JComboBox<>();
        this.odtModifiedByLabel = new JLabel();
        this.odtRevisionCombo = new JComboBox<>();
        this.odtRevisionLabel = new JLabel();
        this.odtCustomPropsCombo = new JComboBox<>();
        this.odtPrintedByCombo = new JComboBox<>();
        this.odtPrintedByLabel = new JLabel();
        this.odtPrintDateCombo = new JComboBox<>();
        this.odtPrintDateLabel = new JLabel();
        this.odtApplicationCombo = new JComboBox<>();
        this.odtApplicationLabel = new JLabel();
        this.odtEditTimeCombo = new JComboBox<>();
        this.odtEditTimeLabel = new JLabel();
        this.odtCommentsCombo = new JComboBox<>();
        this.odtCommentsLabel = new JLabel();
        this.odtCreatedDateField = new com.toedter.calendar.JDateChooser();
        this.odtModifiedDateField = new com.toedter.calendar.JDateChooser();
        this.odtPrintDateField = new com.toedter.calendar.JDateChooser();
        this.odtLoadTemplateButton = new JButton();
        this.odtSaveTemplateButton = new JButton();
        this.odtDeleteMetasButton = new JButton();
        this.firstTabScroll = new JScrollPane();
        this.firstTabPanel = new JPanel();
        this.firstTabLabel = new JLabel();
        this.firstTabListScroll = new JScrollPane();
        this.firstTabList = new JList<>();
        this.firstTabProgress = new JProgressBar();
        this.secondTabScroll = new JScrollPane();
        this.secondTabPanel = new JPanel();
        this.secondTabLabel = new JLabel();
        this.secondTabListScroll = new JScrollPane();
        this.secondTabList = new JList<>();
        this.loadedFilesPanel = new JPanel();
        this.loadedFilesPanelScroll = new JScrollPane();
        this.selectedPanel = new JPanel();
        this.fileListPanel = new JPanel();
        this.loadedFilesTabbedPane = new JTabbedPane();
        this.loadedFilesScroll = new JScrollPane();
        fileList = new JList<>();
        this.outputPanel = new JPanel();
        this.newFilesRadio = new JRadioButton();
        this.outputPathField = new JTextField();
        this.overwriteRadio = new JRadioButton();
        this.folderButton = new JButton();
        this.buttonBarPanel = new JPanel();
        this.copyMoveButton = new JButton();
        this.backButton = new JButton();
        this.exitLabel = new JLabel();
        this.processLabel = new JLabel();

        // Popup menu items are added in this order, and that is the order the user sees them.
        this.loadFilesItem.setText(this.bundle.getString("batchProcessCargarFicheros"));
        this.loadFilesItem.addActionListener(new LoadFilesItemListener(this));
        this.popupMenu.add(this.loadFilesItem);
        this.findFilesItem.setText(this.bundle.getString("ventanaBusquedaFicheros"));
        this.findFilesItem.addActionListener(new FindFilesItemListener(this));
        this.popupMenu.add(this.findFilesItem);
        this.showMetadataItem.setText(this.bundle.getString("jMenuItemMostrarMetadatos"));
        this.showMetadataItem.addActionListener(new ShowMetadataItemListener(this));
        this.popupMenu.add(this.showMetadataItem);

        this.openDirItem.setText(this.bundle.getString("jMenuItemAbreDirectorio"));
        this.openDirItem.addActionListener(new OpenDirItemListener(this));
        this.popupMenu.add(this.openDirItem);
        this.openFileItem.setText(this.bundle.getString("jMenuItemAbreFichero"));
        this.openFileItem.addActionListener(new OpenFileItemListener(this));
        this.popupMenu.add(this.openFileItem);

        this.deleteFilesItem.setText(this.bundle.getString("jMenuItemBorraFicheros"));
        this.deleteFilesItem.addActionListener(new DeleteFilesItemListener(this));
        this.popupMenu.add(this.deleteFilesItem);

        // 2 is WindowConstants.DISPOSE_ON_CLOSE. Closing the window releases this frame only and
        // leaves the rest of the application running.
        setDefaultCloseOperation(2);
        setTitle(this.bundle.getString("batchProcessVentana"));
        // getResource returns null if the icon is not on the classpath, and ImageIcon then fails.
        // The same applies to every icon path below.
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        // This is the smallest size that still fits the 468-pixel file panel next to the 520-pixel
        // tab pane, plus their gaps.
        setMinimumSize(new Dimension(1025, 560));
        setName("BatchProcessFrame");
        // A UTILITY window gets the platform's small-title-bar decoration.
        setType(Window.Type.UTILITY);
        addWindowListener(new FrameWindowListener(this));

        addComponentListener(new FrameComponentListener(this));

        // In Font, style 0 is Font.PLAIN. Every Font(..., 0, n) in this method is a plain font.
        this.tabbedPane.setFont(new Font("Arial", 0, 12));
        this.tabbedPane.setMinimumSize(new Dimension(490, 270));
        this.tabbedPane.setPreferredSize(new Dimension(480, 330));
        // Switching tabs does not run the InputVerifier of the component that is losing focus.
        this.tabbedPane.setVerifyInputWhenFocusTarget(false);
        this.tabbedPane.addMouseListener(new TabbedPaneMouseListener(this));

        this.tabbedPane.addChangeListener(new TabbedPaneChangeListener(this));
        // 31 is HORIZONTAL_SCROLLBAR_NEVER. Removing the bar as well means the panel can only
        // scroll vertically.
        this.officeScroll.setBorder(null);
        this.officeScroll.setHorizontalScrollBarPolicy(31);
        this.officeScroll.setAutoscrolls(true);
        this.officeScroll.setHorizontalScrollBar(null);
        // The preferred height of 760 is larger than the tab pane. This is what makes the vertical
        // scroll bar appear for the long property form.
        this.officeScroll.setPreferredSize(new Dimension(460, 760));
        this.officeScroll.setRequestFocusEnabled(false);

        // The large maximum size lets GroupLayout stretch the panel without limit.
        this.officePanel.setMaximumSize(new Dimension(34493, 64414));
        this.officePanel.setPreferredSize(new Dimension(460, 750));
        this.officePanel.setVerifyInputWhenFocusTarget(false);

        // All value fields start disabled. Presumably they are enabled from the matching combo's
        // listener when an action that needs a value is chosen.
        this.officeAuthorField.setEnabled(false);

        this.officeSubjectField.setEnabled(false);

        this.officeManagerField.setEnabled(false);

        this.officeCompanyField.setEnabled(false);
        this.officeCompanyField.setMaximumSize(new Dimension(6, 20));
        this.officeCompanyField.setVerifyInputWhenFocusTarget(false);

        // The table starts with zero rows. Its column headers are literal strings and are not
        // looked up in the bundle.
        this.officePropsTable.setModel(new OfficePropsTableModel(this, new Object[0][], new String[] { "Propiedad", "Valor" }));
        this.officePropsScroll.setViewportView(this.officePropsTable);

        this.customPropsLabel.setFont(new Font("Arial", 0, 12));
        this.customPropsLabel.setText(this.bundle.getString("jLabelPropPersonalizadas"));

        // Delete, add and edit start disabled and get fixed 59x18 or 63x18 sizes, so the button
        // row keeps its width whatever the label text.
        officeDeletePropButton.setFont(new Font("Arial", 0, 11));
        officeDeletePropButton.setText(this.bundle.getString("jButtonBorraProp"));
        officeDeletePropButton.setEnabled(false);
        officeDeletePropButton.setMaximumSize(new Dimension(59, 18));
        officeDeletePropButton.setMinimumSize(new Dimension(59, 18));
        officeDeletePropButton.setPreferredSize(new Dimension(59, 18));
        officeDeletePropButton.addActionListener(new OfficeDeletePropListener(this));
        this.officeAddPropButton.setFont(new Font("Arial", 0, 11));
        this.officeAddPropButton.setText(this.bundle.getString("jButtonAddProp"));
        this.officeAddPropButton.setEnabled(false);
        // The add button shows the container's popup menu instead of having none of its own.
        this.officeAddPropButton.setInheritsPopupMenu(true);
        this.officeAddPropButton.setMaximumSize(new Dimension(63, 18));
        this.officeAddPropButton.setMinimumSize(new Dimension(63, 18));
        this.officeAddPropButton.setPreferredSize(new Dimension(63, 18));
        this.officeAddPropButton.addActionListener(new OfficeAddPropListener(this));
        this.officeKeywordsField.setEnabled(false);
        this.officeCategoryField.setEnabled(false);
        this.officeStatusField.setEnabled(false);
        this.officeStatusField.addActionListener(new OfficeStatusFieldListener(this));
        this.officeModifiedByField.setEnabled(false);
        this.officeTemplateField.setEnabled(false);
        this.officeApplicationField.setEnabled(false);
        this.officeApplicationField.addActionListener(new OfficeApplicationFieldListener(this));
        // Edit time is held as a Long, with no minimum or maximum and a step of 1. Values are
        // therefore not clamped, and negatives can be entered or reached with the arrow.
        SpinnerNumberModel editTimeSpinnerModel = new SpinnerNumberModel(Long.valueOf(0L), null, null, Long.valueOf(1L));
        this.officeEditTimeSpinner.setModel(editTimeSpinnerModel);
        this.officeEditTimeSpinner.setToolTipText(this.bundle
                .getString("jSpinnerTiempoEdicionMsg"));
        this.officeEditTimeSpinner.setEnabled(false);
        // The cast assumes the spinner still uses the DefaultEditor installed by setModel. A
        // custom editor would throw ClassCastException here.
        JFormattedTextField editTimeSpinnerTextField = ((JSpinner.DefaultEditor) this.officeEditTimeSpinner
                .getEditor()).getTextField();
        DefaultFormatter editTimeFormatter = (DefaultFormatter) editTimeSpinnerTextField
                .getFormatter();
        // Keystrokes that would not parse as a number are rejected as they are typed, instead of
        // being reverted when focus leaves.
        editTimeFormatter.setAllowsInvalid(false);
        // The no-argument model holds an Integer starting at 0, unbounded, with step 1. This
        // differs from the Long used for edit time.
        SpinnerNumberModel revisionSpinnerModel = new SpinnerNumberModel();
        this.officeRevisionSpinner.setModel(revisionSpinnerModel);
        this.officeRevisionSpinner.setEnabled(false);
        JFormattedTextField revisionSpinnerTextField = ((JSpinner.DefaultEditor) this.officeRevisionSpinner
                .getEditor()).getTextField();
        DefaultFormatter revisionFormatter = (DefaultFormatter) revisionSpinnerTextField
                .getFormatter();
        revisionFormatter.setAllowsInvalid(false);
        this.officeContentTypeField.setEnabled(false);

        this.officeCommentsScroll.setPreferredSize(new Dimension(244, 95));

        // The 5x20 rows and columns are overridden by the fixed 240x90 preferred size set below.
        this.officeCommentsArea.setColumns(20);
        this.officeCommentsArea.setRows(5);
        this.officeCommentsArea.setEnabled(false);
        this.officeCommentsArea.setPreferredSize(new Dimension(240, 90));
        this.officeCommentsScroll.setViewportView(this.officeCommentsArea);

        this.minutesLabel.setFont(new Font("Arial", 0, 12));
        this.minutesLabel.setText(this.bundle.getString("jLabelMinutos"));
        // 4 is SwingConstants.RIGHT.
        this.minutesLabel.setHorizontalTextPosition(4);
        this.minutesLabel.setMaximumSize(new Dimension(57, 14));
        officeEditPropButton.setFont(new Font("Arial", 0, 11));
        officeEditPropButton.setText(this.bundle.getString("jButtonEditarProp"));
        officeEditPropButton.setEnabled(false);
        officeEditPropButton.setPreferredSize(new Dimension(75, 18));
        officeEditPropButton.addActionListener(new OfficeEditPropListener(this));
        this.officeSubjectLabel.setFont(new Font("Arial", 0, 12));
        this.officeSubjectLabel.setText(this.bundle.getString("checkAsunto"));
        this.officeAuthorCombo.setFont(new Font("Arial", 0, 12));
        // Combo entries come from splitting the bundle string on single spaces, one entry per
        // word, in bundle order. Two adjacent spaces give an empty entry. An empty string gives a
        // single empty entry. Text fields use option set 1, dates and custom properties use set 2,
        // and numeric fields use set 3. Listeners that compare against an entry's position depend
        // on this order.
        this.officeAuthorCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeAuthorCombo.addActionListener(new OfficeAuthorComboListener(this));
        this.officeAuthorLabel.setFont(new Font("Arial", 0, 12));
        this.officeAuthorLabel.setText(this.bundle.getString("checkAutor"));

        this.officeKeywordsCombo.setFont(new Font("Arial", 0, 12));
        this.officeKeywordsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeKeywordsCombo.addActionListener(new OfficeKeywordsComboListener(this));
        this.officeKeywordsLabel.setFont(new Font("Arial", 0, 12));
        this.officeKeywordsLabel.setText(this.bundle.getString("checkPalabrasClave"));

        this.officeSubjectCombo.setFont(new Font("Arial", 0, 12));
        this.officeSubjectCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeSubjectCombo.addActionListener(new OfficeSubjectComboListener(this));
        this.officeCreatedCombo.setFont(new Font("Arial", 0, 12));
        this.officeCreatedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officeCreatedCombo.addActionListener(new OfficeCreatedComboListener(this));
        this.officeCreatedLabel.setFont(new Font("Arial", 0, 12));
        this.officeCreatedLabel.setText(this.bundle.getString("checkboxCreado"));

        this.officeModifiedCombo.setFont(new Font("Arial", 0, 12));
        this.officeModifiedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officeModifiedCombo.addActionListener(new OfficeModifiedComboListener(this));
        this.officeModifiedLabel.setFont(new Font("Arial", 0, 12));
        this.officeModifiedLabel.setText(this.bundle.getString("checkboxModificado"));

        this.officeManagerCombo.setFont(new Font("Arial", 0, 12));
        this.officeManagerCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeManagerCombo.addActionListener(new OfficeManagerComboListener(this));
        this.officeManagerLabel.setFont(new Font("Arial", 0, 12));
        this.officeManagerLabel.setText(this.bundle.getString("checkManager"));

        this.officeStatusCombo.setFont(new Font("Arial", 0, 12));
        this.officeStatusCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeStatusCombo.addActionListener(new OfficeStatusComboListener(this));
        this.officeCompanyLabel.setFont(new Font("Arial", 0, 12));
        this.officeCompanyLabel.setText(this.bundle.getString("checkCompany"));

        this.officeCustomPropsCombo.setFont(new Font("Arial", 0, 12));
        this.officeCustomPropsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officeCustomPropsCombo.addActionListener(new OfficeCustomPropsComboListener(this));
        this.officeCategoryCombo.setFont(new Font("Arial", 0, 12));
        this.officeCategoryCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeCategoryCombo.addActionListener(new OfficeCategoryComboListener(this));
        this.officeCategoryLabel.setFont(new Font("Arial", 0, 12));
        this.officeCategoryLabel.setText(this.bundle.getString("jCheckCategoria"));

        this.officeCompanyCombo.setFont(new Font("Arial", 0, 12));
        this.officeCompanyCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeCompanyCombo.addActionListener(new OfficeCompanyComboListener(this));
        this.officeStatusLabel.setFont(new Font("Arial", 0, 12));
        this.officeStatusLabel.setText(this.bundle.getString("jCheckEstatus"));

        this.officeModifiedByCombo.setFont(new Font("Arial", 0, 12));
        this.officeModifiedByCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeModifiedByCombo.addActionListener(new OfficeModifiedByComboListener(this));
        this.officeModifiedByLabel.setFont(new Font("Arial", 0, 12));
        this.officeModifiedByLabel.setText(this.bundle.getString("jCheckModifiedBy"));

        this.officeRevisionCombo.setFont(new Font("Arial", 0, 12));
        this.officeRevisionCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess3").split(" ")))));
        this.officeRevisionCombo.addActionListener(new OfficeRevisionComboListener(this));
        this.officeRevisionLabel.setFont(new Font("Arial", 0, 12));
        this.officeRevisionLabel.setText(this.bundle.getString("jCheckNRevision"));

        this.officeTemplateCombo.setFont(new Font("Arial", 0, 12));
        this.officeTemplateCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeTemplateCombo.addActionListener(new OfficeTemplateComboListener(this));
        this.officeTemplateLabel.setFont(new Font("Arial", 0, 12));
        this.officeTemplateLabel.setText(this.bundle.getString("jCheckPlantilla"));

        this.officeApplicationCombo.setFont(new Font("Arial", 0, 12));
        this.officeApplicationCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeApplicationCombo.addActionListener(new OfficeApplicationComboListener(this));
        this.officeApplicationLabel.setFont(new Font("Arial", 0, 12));
        this.officeApplicationLabel.setText(this.bundle.getString("jCheckAplicacion"));

        this.officeContentTypeCombo.setFont(new Font("Arial", 0, 12));
        this.officeContentTypeCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        // Unlike its neighbours, this combo uses a ForwardingActionListener instead of a
        // field-specific one.
        this.officeContentTypeCombo.addActionListener(new ForwardingActionListener(this));
        this.officeContentTypeLabel.setFont(new Font("Arial", 0, 12));
        this.officeContentTypeLabel.setText(this.bundle
                .getString("jCheckTipoContenido"));

        this.officeEditTimeCombo.setFont(new Font("Arial", 0, 12));
        this.officeEditTimeCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess3").split(
                        " ")))));
        this.officeEditTimeCombo.addActionListener(new OfficeEditTimeComboListener(this));
        this.officeEditTimeLabel.setFont(new Font("Arial", 0, 12));
        this.officeEditTimeLabel.setText(this.bundle
                .getString("jCheckTiempoEdicion"));

        this.officePrintDateCombo.setFont(new Font("Arial", 0, 12));
        this.officePrintDateCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officePrintDateCombo.addActionListener(new OfficePrintDateComboListener(this));
        this.officePrintDateLabel.setFont(new Font("Arial", 0, 12));
        this.officePrintDateLabel.setText(this.bundle
                .getString("jCheckFechaImpresion"));

        this.officeCommentsCombo.setFont(new Font("Arial", 0, 12));
        this.officeCommentsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeCommentsCombo.addActionListener(new OfficeCommentsComboListener(this));
        this.officeCommentsLabel.setFont(new Font("Arial", 0, 12));
        this.officeCommentsLabel.setText(this.bundle
                .getString("jCheckComentarios"));

        // Every date field gets the same call with an empty string right after construction,
        // before sizing.
        this.officeCreatedDateField.I("");
        this.officeCreatedDateField.setOpaque(false);
        this.officeCreatedDateField.setPreferredSize(new Dimension(103, 20));
        this.officeModifiedDateField.I("");
        this.officeModifiedDateField.setOpaque(false);
        this.officeModifiedDateField.setPreferredSize(new Dimension(95, 20));
        this.officePrintDateField.I("");
        this.officePrintDateField.setOpaque(false);
        this.officePrintDateField.setPreferredSize(new Dimension(95, 20));
        this.officeTitleCombo.setFont(new Font("Arial", 0, 12));
        this.officeTitleCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeTitleCombo.addActionListener(new OfficeTitleComboListener(this));
        this.officeTitleLabel.setFont(new Font("Arial", 0, 12));
        this.officeTitleLabel.setText(this.bundle.getString("checkTitulo"));

        this.officeTitleField.setEnabled(false);
        this.officeLoadTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/loadTemplate.png")));
        this.officeLoadTemplateButton.setToolTipText(this.bundle
                .getString("BotonCargarPlantilla"));
        this.officeLoadTemplateButton.setBorder(null);
        this.officeLoadTemplateButton.setBorderPainted(false);
        this.officeLoadTemplateButton.setContentAreaFilled(false);
        // 12 is Cursor.HAND_CURSOR. Every borderless icon button in this method uses it to look
        // clickable.
        this.officeLoadTemplateButton.setCursor(new Cursor(12));
        this.officeLoadTemplateButton.setFocusPainted(false);
        // Icon buttons are not focusable, so keyboard focus stays on the form fields.
        this.officeLoadTemplateButton.setFocusable(false);
        this.officeLoadTemplateButton.setMargin(new Insets(2, 2, 2, 2));
        this.officeLoadTemplateButton.setRequestFocusEnabled(false);
        this.officeLoadTemplateButton.setRolloverEnabled(false);
        this.officeLoadTemplateButton.addMouseListener(new OfficeLoadTemplateMouseListener(this));

        this.officeLoadTemplateButton.addActionListener(new OfficeLoadTemplateListener(this));
        this.officeSaveTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/saveTemplate.png")));
        this.officeSaveTemplateButton.setToolTipText(this.bundle
                .getString("BotonGuardarPlantilla"));
        this.officeSaveTemplateButton.setBorder(null);
        this.officeSaveTemplateButton.setBorderPainted(false);
        this.officeSaveTemplateButton.setContentAreaFilled(false);
        this.officeSaveTemplateButton.setCursor(new Cursor(12));
        this.officeSaveTemplateButton.setFocusPainted(false);
        this.officeSaveTemplateButton.setFocusable(false);
        this.officeSaveTemplateButton.setMargin(new Insets(2, 2, 2, 2));
        this.officeSaveTemplateButton.setRequestFocusEnabled(false);
        this.officeSaveTemplateButton.setRolloverEnabled(false);
        this.officeSaveTemplateButton.addMouseListener(new OfficeSaveTemplateMouseListener(this));

        this.officeSaveTemplateButton.addActionListener(new OfficeSaveTemplateListener(this));
        this.officeDeleteMetasButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/DelMetas.png")));
        this.officeDeleteMetasButton.setToolTipText(this.bundle
                .getString("jLabelAvisoCheckBox"));
        this.officeDeleteMetasButton.setBorder(null);
        this.officeDeleteMetasButton.setBorderPainted(false);
        this.officeDeleteMetasButton.setContentAreaFilled(false);
        this.officeDeleteMetasButton.setCursor(new Cursor(12));
        this.officeDeleteMetasButton.setFocusPainted(false);
        this.officeDeleteMetasButton.setFocusable(false);
        this.officeDeleteMetasButton.setMargin(new Insets(2, 2, 2, 2));
        this.officeDeleteMetasButton.setRequestFocusEnabled(false);
        this.officeDeleteMetasButton.setRolloverEnabled(false);
        this.officeDeleteMetasButton.addMouseListener(new OfficeDeleteMetasMouseListener(this));

        this.officeDeleteMetasButton.addActionListener(new OfficeDeleteMetasListener(this));
        // In every GroupLayout in this method, -2 means PREFERRED_SIZE, -1 means DEFAULT_SIZE and
        // 32767 means Short.MAX_VALUE. Each (-2, n, -2) pins a component to exactly n pixels.
        GroupLayout officeLayout = new GroupLayout(this.officePanel);
        this.officePanel.setLayout(officeLayout);
        // In every row, a 77-pixel combo, a 13-pixel gap and a 98-pixel label come before a
        // 270-pixel value field. Changing one width misaligns the columns.
        officeLayout.setHorizontalGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeCommentsCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeCommentsLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeCategoryCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeCategoryLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeStatusCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeStatusLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeModifiedByCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeModifiedByLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeRevisionCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeRevisionLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeTemplateCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeTemplateLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeApplicationCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeApplicationLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeContentTypeCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeContentTypeLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeEditTimeCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeEditTimeLabel, -2, 98, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officePrintDateCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officePrintDateLabel, -2, 98, -2))
                .addComponent(officeCustomPropsCombo, GroupLayout.Alignment.LEADING, -2, 77, -2)).addGap(0, 0, 0)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(officeContentTypeField, GroupLayout.Alignment.TRAILING, -2, 270, -2)
                .addComponent(officeApplicationField, GroupLayout.Alignment.TRAILING, -2, 270, -2)
                .addComponent(officeTemplateField, GroupLayout.Alignment.TRAILING, -2, 270, -2)
                .addComponent(officeRevisionSpinner, GroupLayout.Alignment.TRAILING, -2, 270, -2)
                .addComponent(officeModifiedByField, GroupLayout.Alignment.TRAILING, -2, 270, -2)
                .addComponent(officeStatusField, GroupLayout.Alignment.TRAILING, -2, 270, -2)
                .addGroup(officeLayout.createSequentialGroup().addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeCommentsScroll, -2, 270, -2)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officePrintDateField, -2, 266, -2)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                officeLayout.createSequentialGroup().addGap(0, 3, 32767).addComponent(officeCategoryField, -2, 270, -2))
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officePropsScroll, -2, 270, -2)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeEditTimeSpinner, -2, 197, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(minutesLabel, -2, -1, -2))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeAddPropButton, -2, 75, -2).addGap(20, 20, 20)
                .addComponent(officeEditPropButton, -2, -1, -2))
                .addGroup(officeLayout.createSequentialGroup().addGap(195, 195, 195).addComponent(officeDeletePropButton, -2, 75, -2)))
                .addGap(0, 0, 32767))))))))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeKeywordsCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeKeywordsLabel, -2, 98, -2).addGap(10, 10, 10).addComponent(officeKeywordsField, -2, 270, -2))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeManagerCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeManagerLabel, -2, 98, -2).addGap(10, 10, 10).addComponent(officeManagerField, -2, 270, -2))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeCompanyCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeCompanyLabel, -2, 98, -2).addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(customPropsLabel, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(officeCompanyField, GroupLayout.Alignment.TRAILING, -2, 270, -2)))
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeModifiedCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeModifiedLabel, -2, 97, -2))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeCreatedCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeCreatedLabel, -2, 98, -2))).addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(officeModifiedDateField, -2, 270, -2).addComponent(officeCreatedDateField, -2, 270, -2)))
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeLoadTemplateButton, -2, 24, -2).addGap(10, 10, 10)
                .addComponent(officeSaveTemplateButton, -2, 24, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(officeDeleteMetasButton, -2, 24, -2))
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeSubjectCombo, -2, 77, -2).addGap(13, 13, 13)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeSubjectLabel, -2, 98, -2)
                .addComponent(officeTitleLabel))).addComponent(officeTitleCombo, -2, 77, -2)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeAuthorCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(officeAuthorLabel, -2, 98, -2))).addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeTitleField, -2, 270, -2)
                .addComponent(officeSubjectField, -2, 270, -2).addComponent(officeAuthorField, -2, 270, -2))))).addGap(15, 15, 15)));

        // In the vertical layout, each row is a baseline group with 8 pixels between rows. Combos
        // are fixed at 20 pixels high and date fields at 21.
        officeLayout.setVerticalGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addContainerGap()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(officeDeleteMetasButton, -2, 24, -2).addComponent(officeLoadTemplateButton, -2, 24, -2)
                .addComponent(officeSaveTemplateButton, -2, 24, -2)).addGap(16, 16, 16)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeTitleCombo, -2, 20, -2)
                .addComponent(officeTitleLabel).addComponent(officeTitleField, -2, -1, -2)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeSubjectField, -1, -1, -2)
                .addComponent(officeSubjectLabel).addComponent(officeSubjectCombo, -2, 20, -2)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeAuthorField, -2, -1, -2)
                .addComponent(officeAuthorCombo, -2, 20, -2).addComponent(officeAuthorLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeKeywordsField, -2, -1, -2)
                .addComponent(officeKeywordsCombo, -2, 20, -2).addComponent(officeKeywordsLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(officeCreatedCombo, -2, 20, -2).addComponent(officeCreatedLabel))
                .addComponent(officeCreatedDateField, -2, 21, -2)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(officeModifiedCombo, -2, 20, -2).addComponent(officeModifiedLabel)).addComponent(officeModifiedDateField, -2, 21, -2))
                .addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeManagerField, -2, -1, -2)
                .addComponent(officeManagerCombo, -2, 20, -2).addComponent(officeManagerLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeCompanyField, -2, -1, -2)
                .addComponent(officeCompanyLabel).addComponent(officeCompanyCombo, -2, 20, -2)).addGap(8, 8, 8)
                .addComponent(customPropsLabel, -2, 19, -2).addGap(6, 6, 6)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officePropsScroll, -2, 99, -2)
                .addComponent(officeCustomPropsCombo, -2, 20, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(officeAddPropButton, -2, -1, -2).addComponent(officeEditPropButton, -2, -1, -2).addComponent(officeDeletePropButton, -2, -1, -2))
                .addGap(11, 11, 11)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeCategoryField, -2, -1, -2)
                .addComponent(officeCategoryCombo, -2, 20, -2).addComponent(officeCategoryLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeStatusField, -2, -1, -2)
                .addComponent(officeStatusCombo, -2, 20, -2).addComponent(officeStatusLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeModifiedByField, -2, -1, -2)
                .addComponent(officeModifiedByCombo, -2, 20, -2).addComponent(officeModifiedByLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeRevisionSpinner, -2, -1, -2)
                .addComponent(officeRevisionCombo, -2, 20, -2).addComponent(officeRevisionLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeTemplateField, -2, -1, -2)
                .addComponent(officeTemplateCombo, -2, 20, -2).addComponent(officeTemplateLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeApplicationField, -2, -1, -2)
                .addComponent(officeApplicationCombo, -2, 20, -2).addComponent(officeApplicationLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeContentTypeField, -2, -1, -2)
                .addComponent(officeContentTypeCombo, -2, 20, -2).addComponent(officeContentTypeLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeEditTimeSpinner, -2, -1, -2)
                .addComponent(minutesLabel, -2, -1, -2).addComponent(officeEditTimeCombo, -2, 20, -2)
                .addComponent(officeEditTimeLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officePrintDateLabel)
                .addComponent(officePrintDateCombo, -2, 20, -2)).addComponent(officePrintDateField, -2, 21, -2)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeCommentsScroll, -2, 50, -2)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeCommentsCombo, -2, 20, -2)
                .addComponent(officeCommentsLabel))).addContainerGap(-1, 32767)));

        this.officeScroll.setViewportView(this.officePanel);

        // Tab indices follow the order of the addTab calls: 0 office, 1 PDF, 2 OpenDocument, then
        // the two list tabs. Office, PDF and OpenDocument titles are literals and are not looked
        // up in the bundle.
        this.tabbedPane.addTab("Microsoft Office", this.officeScroll);

        this.pdfScroll.setBorder(null);
        this.pdfScroll.setHorizontalScrollBarPolicy(31);
        this.pdfScroll.setAutoscrolls(true);
        this.pdfScroll.setHorizontalScrollBar(null);
        // A preferred height of 435 is close to the tab pane's height, so the PDF form scrolls
        // only slightly.
        this.pdfScroll.setPreferredSize(new Dimension(460, 435));

        this.pdfPanel.setMaximumSize(new Dimension(34493, 64414));
        this.pdfPanel.setPreferredSize(new Dimension(460, 430));
        this.pdfPanel.setVerifyInputWhenFocusTarget(false);
        this.pdfAuthorField.setEnabled(false);
        this.pdfSubjectField.setEnabled(false);
        this.pdfTitleField.setEnabled(false);
        // Maximum width 6 is overridden by the fixed 275 width the layout gives this field.
        this.pdfTitleField.setMaximumSize(new Dimension(6, 20));
        this.pdfCreatorToolField.setEnabled(false);
        this.pdfProducerToolField.setEnabled(false);
        this.pdfProducerToolField.setMaximumSize(new Dimension(6, 20));

        // Same zero-row table as the office tab, with its own model class.
        this.pdfPropsTable.setModel(new PdfPropsTableModel(this, new Object[0][], new String[] { "Propiedad", "Valor" }));
        this.pdfPropsScroll.setViewportView(this.pdfPropsTable);
        pdfDeletePropButton.setFont(new Font("Arial", 0, 11));
        pdfDeletePropButton.setText(this.bundle.getString("jButtonBorraProp"));
        pdfDeletePropButton.setEnabled(false);
        pdfDeletePropButton.setMaximumSize(new Dimension(59, 18));
        pdfDeletePropButton.setMinimumSize(new Dimension(59, 18));
        pdfDeletePropButton.setPreferredSize(new Dimension(59, 18));
        pdfDeletePropButton.addActionListener(new PdfDeletePropListener(this));
        this.pdfAddPropButton.setFont(new Font("Arial", 0, 11));
        this.pdfAddPropButton.setText(this.bundle.getString("jButtonAddProp"));
        this.pdfAddPropButton.setEnabled(false);
        this.pdfAddPropButton.setInheritsPopupMenu(true);
        this.pdfAddPropButton.setMaximumSize(new Dimension(63, 18));
        this.pdfAddPropButton.setMinimumSize(new Dimension(63, 18));
        this.pdfAddPropButton.setPreferredSize(new Dimension(63, 18));
        this.pdfAddPropButton.addActionListener(new PdfAddPropListener(this));
        this.pdfKeywordsField.setEnabled(false);
        pdfEditPropButton.setFont(new Font("Arial", 0, 11));
        pdfEditPropButton.setText(this.bundle.getString("jButtonEditarProp"));
        pdfEditPropButton.setEnabled(false);
        pdfEditPropButton.setPreferredSize(new Dimension(75, 18));
        pdfEditPropButton.addActionListener(new PdfEditPropListener(this));
        this.pdfTitleCombo.setFont(new Font("Arial", 0, 12));
        this.pdfTitleCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfTitleCombo.addActionListener(new PdfTitleComboListener(this));
        this.pdfTitleLabel.setFont(new Font("Arial", 0, 12));
        this.pdfTitleLabel.setText(this.bundle.getString("checkTitulo"));

        this.pdfSubjectCombo.setFont(new Font("Arial", 0, 12));
        this.pdfSubjectCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfSubjectCombo.addActionListener(new PdfSubjectComboListener(this));
        this.pdfSubjectLabel.setFont(new Font("Arial", 0, 12));
        this.pdfSubjectLabel.setText(this.bundle.getString("checkAsunto"));
        this.pdfAuthorCombo.setFont(new Font("Arial", 0, 12));
        this.pdfAuthorCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfAuthorCombo.addActionListener(new PdfAuthorComboListener(this));
        this.pdfAuthorLabel.setFont(new Font("Arial", 0, 12));
        this.pdfAuthorLabel.setText(this.bundle.getString("checkAutor"));
        this.pdfKeywordsCombo.setFont(new Font("Arial", 0, 12));
        this.pdfKeywordsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfKeywordsCombo.addActionListener(new PdfKeywordsComboListener(this));
        this.pdfKeywordsLabel.setFont(new Font("Arial", 0, 12));
        this.pdfKeywordsLabel.setText(this.bundle.getString("checkPalabrasClave"));
        this.pdfCreatedCombo.setFont(new Font("Arial", 0, 12));
        this.pdfCreatedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.pdfCreatedCombo.addActionListener(new PdfCreatedComboListener(this));
        this.pdfCreatedLabel.setFont(new Font("Arial", 0, 12));
        this.pdfCreatedLabel.setText(this.bundle.getString("checkboxCreado"));

        this.pdfModifiedCombo.setFont(new Font("Arial", 0, 12));
        this.pdfModifiedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess2").split(" ")))));
        this.pdfModifiedCombo.addActionListener(new PdfModifiedComboListener(this));
        this.pdfModifiedLabel.setFont(new Font("Arial", 0, 12));
        this.pdfModifiedLabel.setText(this.bundle
                .getString("checkboxModificado"));

        this.pdfCreatorToolCombo.setFont(new Font("Arial", 0, 12));
        this.pdfCreatorToolCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.pdfCreatorToolCombo.addActionListener(new PdfCreatorToolComboListener(this));
        this.pdfCreatorToolLabel.setFont(new Font("Arial", 0, 12));
        this.pdfCreatorToolLabel.setText(this.bundle
                .getString("checkCreatorTool"));

        this.pdfProducerToolCombo.setFont(new Font("Arial", 0, 12));
        this.pdfProducerToolCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfProducerToolCombo.addActionListener(new PdfProducerToolComboListener(this));
        this.pdfProducerToolLabel.setFont(new Font("Arial", 0, 12));
        this.pdfProducerToolLabel.setText(this.bundle
                .getString("checkProducerTool"));

        this.pdfCustomPropsCombo.setFont(new Font("Arial", 0, 12));
        this.pdfCustomPropsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.pdfCustomPropsCombo.addActionListener(new PdfCustomPropsComboListener(this));
        this.pdfCustomPropsLabel.setFont(new Font("Arial", 0, 12));
        this.pdfCustomPropsLabel.setText(this.bundle
                .getString("jLabelPropPersonalizadas"));

        this.pdfCreatedDateField.I("");
        this.pdfCreatedDateField.setOpaque(false);
        this.pdfCreatedDateField.setPreferredSize(new Dimension(103, 20));
        this.pdfModifiedDateField.I("");
        this.pdfModifiedDateField.setOpaque(false);
        this.pdfModifiedDateField.setPreferredSize(new Dimension(95, 20));

        this.pdfLoadTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/loadTemplate.png")));
        this.pdfLoadTemplateButton.setToolTipText(this.bundle
                .getString("BotonCargarPlantilla"));
        this.pdfLoadTemplateButton.setBorder(null);
        this.pdfLoadTemplateButton.setBorderPainted(false);
        this.pdfLoadTemplateButton.setContentAreaFilled(false);
        this.pdfLoadTemplateButton.setCursor(new Cursor(12));
        this.pdfLoadTemplateButton.setFocusPainted(false);
        this.pdfLoadTemplateButton.setFocusable(false);
        this.pdfLoadTemplateButton.setMargin(new Insets(2, 2, 2, 2));
        this.pdfLoadTemplateButton.setRequestFocusEnabled(false);
        this.pdfLoadTemplateButton.setRolloverEnabled(false);
        this.pdfLoadTemplateButton.addMouseListener(new PdfLoadTemplateMouseListener(this));

        this.pdfLoadTemplateButton.addActionListener(new PdfLoadTemplateListener(this));
        this.pdfSaveTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/saveTemplate.png")));
        this.pdfSaveTemplateButton.setToolTipText(this.bundle
                .getString("BotonGuardarPlantilla"));
        this.pdfSaveTemplateButton.setBorder(null);
        this.pdfSaveTemplateButton.setBorderPainted(false);
        this.pdfSaveTemplateButton.setContentAreaFilled(false);
        this.pdfSaveTemplateButton.setCursor(new Cursor(12));
        this.pdfSaveTemplateButton.setFocusPainted(false);
        this.pdfSaveTemplateButton.setFocusable(false);
        this.pdfSaveTemplateButton.setMargin(new Insets(2, 2, 2, 2));
        this.pdfSaveTemplateButton.setRequestFocusEnabled(false);
        this.pdfSaveTemplateButton.setRolloverEnabled(false);
        this.pdfSaveTemplateButton.addMouseListener(new PdfSaveTemplateMouseListener(this));

        this.pdfSaveTemplateButton.addActionListener(new PdfSaveTemplateListener(this));
        this.pdfDeleteMetasButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/DelMetas.png")));
        this.pdfDeleteMetasButton.setToolTipText(this.bundle
                .getString("jLabelAvisoCheckBox"));
        this.pdfDeleteMetasButton.setBorder(null);
        this.pdfDeleteMetasButton.setBorderPainted(false);
        this.pdfDeleteMetasButton.setContentAreaFilled(false);
        this.pdfDeleteMetasButton.setCursor(new Cursor(12));
        this.pdfDeleteMetasButton.setFocusPainted(false);
        this.pdfDeleteMetasButton.setFocusable(false);
        this.pdfDeleteMetasButton.setMargin(new Insets(2, 2, 2, 2));
        this.pdfDeleteMetasButton.setRequestFocusEnabled(false);
        this.pdfDeleteMetasButton.setRolloverEnabled(false);
        this.pdfDeleteMetasButton.addMouseListener(new PdfDeleteMetasMouseListener(this));

        this.pdfDeleteMetasButton.addActionListener(new PdfDeleteMetasListener(this));
        GroupLayout pdfLayout = new GroupLayout(this.pdfPanel);
        this.pdfPanel.setLayout(pdfLayout);
        // PDF rows use 12-pixel gaps between label and value and 275-pixel value fields. These
        // differ from the office tab's 13 and 270.
        pdfLayout.setHorizontalGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup().addGap(13, 13, 13)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(pdfLayout.createSequentialGroup().addComponent(pdfLoadTemplateButton, -2, 24, -2).addGap(10, 10, 10)
                .addComponent(pdfSaveTemplateButton, -2, 24, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(pdfDeleteMetasButton, -2, 24, -2))
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pdfSubjectCombo, -2, 77, -2).addComponent(pdfAuthorCombo, -2, 77, -2)
                .addComponent(pdfKeywordsCombo, -2, 77, -2).addComponent(pdfCreatedCombo, -2, 77, -2)
                .addComponent(pdfModifiedCombo, -2, 77, -2).addComponent(pdfCreatorToolCombo, -2, 77, -2)
                .addComponent(pdfProducerToolCombo, -2, 77, -2).addComponent(pdfCustomPropsCombo, -2, 77, -2)).addGap(12, 12, 12)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pdfKeywordsLabel)
                .addComponent(pdfCreatedLabel).addComponent(pdfSubjectLabel).addComponent(pdfAuthorLabel).addComponent(pdfModifiedLabel)
                .addComponent(pdfCreatorToolLabel).addComponent(pdfProducerToolLabel)))
                .addGroup(pdfLayout.createSequentialGroup().addComponent(pdfTitleCombo, -2, 77, -2).addGap(12, 12, 12)
                .addComponent(pdfTitleLabel))).addGap(13, 13, 13)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(pdfPropsScroll, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addGroup(GroupLayout.Alignment.LEADING,
                pdfLayout.createSequentialGroup().addComponent(pdfAddPropButton, -2, 80, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(pdfEditPropButton, -2, 80, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(pdfDeletePropButton, -2, 80, -2))
                .addComponent(pdfTitleField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfSubjectField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfAuthorField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfKeywordsField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfCreatorToolField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfCustomPropsLabel, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfProducerToolField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfCreatedDateField, GroupLayout.Alignment.LEADING, -2, 275, -2)
                .addComponent(pdfModifiedDateField, GroupLayout.Alignment.LEADING, -2, 275, -2)))).addGap(24, 24, 24)));
        // The value fields form their own vertical sequence parallel to the labels. Heights must
        // be kept in step by hand or the rows drift apart.
        pdfLayout.setVerticalGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup().addGap(12, 12, 12)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(pdfLoadTemplateButton, -2, 24, -2).addComponent(pdfSaveTemplateButton, -2, 24, -2)).addGap(16, 16, 16))
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup().addComponent(pdfDeleteMetasButton, -2, 24, -2).addGap(18, 18, 18)))
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfTitleCombo, -2, 20, -2).addComponent(pdfTitleLabel)).addGap(36, 36, 36))
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup().addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfSubjectCombo, -2, 20, -2).addComponent(pdfSubjectLabel)).addGap(8, 8, 8)))
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfAuthorCombo, -2, 20, -2).addComponent(pdfAuthorLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfKeywordsCombo, -2, 20, -2).addComponent(pdfKeywordsLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfCreatedCombo, -2, 20, -2).addComponent(pdfCreatedLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(pdfModifiedCombo, -2, 20, -2)
                .addComponent(pdfModifiedLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(pdfCreatorToolCombo, -2, 20, -2)
                .addComponent(pdfCreatorToolLabel)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup().addComponent(pdfTitleField, -2, -1, -2).addGap(8, 8, 8).addComponent(pdfSubjectField, -2, -1, -2)
                .addGap(8, 8, 8).addComponent(pdfAuthorField, -2, -1, -2).addGap(8, 8, 8).addComponent(pdfKeywordsField, -2, -1, -2).addGap(8, 8, 8)
                .addComponent(pdfCreatedDateField, -2, 21, -2).addGap(8, 8, 8).addComponent(pdfModifiedDateField, -2, 21, -2).addGap(8, 8, 8)
                .addComponent(pdfCreatorToolField, -2, -1, -2).addGap(1, 1, 1))).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfProducerToolCombo, -2, 20, -2).addComponent(pdfProducerToolLabel).addComponent(pdfProducerToolField, -2, -1, -2))
                .addGap(8, 8, 8).addComponent(pdfCustomPropsLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pdfPropsScroll, -2, 99, -2).addComponent(pdfCustomPropsCombo, -2, 20, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pdfDeletePropButton, -2, -1, -2)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfAddPropButton, -2, -1, -2).addComponent(pdfEditPropButton, -2, -1, -2))).addContainerGap(-1, 32767)));

        this.pdfScroll.setViewportView(this.pdfPanel);

        this.tabbedPane.addTab("PDF", this.pdfScroll);
        // The horizontal scroll bar is removed but the scroll policy is left at its default.
        this.odtScroll.setBorder(null);
        this.odtScroll.setHorizontalScrollBar(null);
        // The scroll pane is not opaque, so the tab background shows through around the panel.
        this.odtScroll.setOpaque(false);
        this.odtScroll.setPreferredSize(new Dimension(460, 605));

        this.odtPanel.setAutoscrolls(true);
        this.odtPanel.setMaximumSize(new Dimension(34493, 64414));
        this.odtPanel.setPreferredSize(new Dimension(460, 630));
        this.odtPanel.setVerifyInputWhenFocusTarget(false);
        this.odtAuthorField.setEnabled(false);
        this.odtSubjectField.setEnabled(false);
        this.odtTitleField.setEnabled(false);
        this.odtTitleField.setMaximumSize(new Dimension(6, 20));
        // This is the only text field on the tab with its own action listener; it fires when Enter
        // is pressed in the field.
        this.odtTitleField.addActionListener(new OdtTitleFieldListener(this));

        this.odtPropsTable.setModel(new OdtPropsTableModel(this, new Object[0][], new String[] { "Propiedad", "Valor" }));
        this.odtPropsScroll.setViewportView(this.odtPropsTable);

        this.odtCustomPropsLabel.setFont(new Font("Arial", 0, 12));
        this.odtCustomPropsLabel.setText(this.bundle.getString("jLabelPropPersonalizadas"));
        odtDeletePropButton.setFont(new Font("Arial", 0, 11));
        odtDeletePropButton.setText(this.bundle.getString("jButtonBorraProp"));
        odtDeletePropButton.setEnabled(false);
        odtDeletePropButton.setMaximumSize(new Dimension(59, 18));
        odtDeletePropButton.setMinimumSize(new Dimension(59, 18));
        odtDeletePropButton.setPreferredSize(new Dimension(59, 18));
        odtDeletePropButton.addActionListener(new OdtDeletePropListener(this));
        this.odtAddPropButton.setFont(new Font("Arial", 0, 11));
        this.odtAddPropButton.setText(this.bundle.getString("jButtonAddProp"));
        this.odtAddPropButton.setEnabled(false);
        this.odtAddPropButton.setInheritsPopupMenu(true);
        this.odtAddPropButton.setMaximumSize(new Dimension(63, 18));
        this.odtAddPropButton.setMinimumSize(new Dimension(63, 18));
        this.odtAddPropButton.setPreferredSize(new Dimension(63, 18));
        this.odtAddPropButton.addActionListener(new OdtAddPropListener(this));
        this.odtKeywordsField.setEnabled(false);
        this.odtPrintedByField.setEnabled(false);
        this.odtModifiedByField.setEnabled(false);
        this.odtApplicationField.setEnabled(false);
        // Same unbounded Long model as the office edit-time spinner.
        SpinnerNumberModel odtEditTimeSpinnerModel = new SpinnerNumberModel(Long.valueOf(0L), null, null, Long.valueOf(1L));
        this.odtEditTimeSpinner.setModel(odtEditTimeSpinnerModel);
        this.odtEditTimeSpinner.setToolTipText(this.bundle
                .getString("jSpinnerTiempoEdicionMsg"));
        this.odtEditTimeSpinner.setEnabled(false);
        JFormattedTextField odtEditTimeSpinnerTextField = ((JSpinner.DefaultEditor) this.odtEditTimeSpinner
                .getEditor()).getTextField();
        DefaultFormatter odtEditTimeFormatter = (DefaultFormatter) odtEditTimeSpinnerTextField
                .getFormatter();
        odtEditTimeFormatter.setAllowsInvalid(false);
        // Same unbounded Integer model as the office revision spinner.
        SpinnerNumberModel odtRevisionSpinnerModel = new SpinnerNumberModel();
        this.odtRevisionSpinner.setModel(odtRevisionSpinnerModel);
        this.odtRevisionSpinner.setEnabled(false);
        JFormattedTextField odtRevisionSpinnerTextField = ((JSpinner.DefaultEditor) this.odtRevisionSpinner
                .getEditor()).getTextField();
        DefaultFormatter odtRevisionFormatter = (DefaultFormatter) odtRevisionSpinnerTextField
                .getFormatter();
        odtRevisionFormatter.setAllowsInvalid(false);
        // This area has no fixed preferred size, unlike the office one, so the layout's 276x65
        // decides its size.
        this.odtCommentsArea.setColumns(20);
        this.odtCommentsArea.setRows(5);
        this.odtCommentsArea.setEnabled(false);
        this.odtCommentsScroll.setViewportView(this.odtCommentsArea);
        this.odtMinutesLabel.setFont(new Font("Arial", 0, 12));
        this.odtMinutesLabel.setText(this.bundle.getString("jLabelMinutos"));
        this.odtMinutesLabel.setHorizontalTextPosition(4);
        this.odtMinutesLabel.setMaximumSize(new Dimension(57, 14));
        odtEditPropButton.setFont(new Font("Arial", 0, 11));
        odtEditPropButton.setText(this.bundle.getString("jButtonEditarProp"));
        odtEditPropButton.setEnabled(false);
        odtEditPropButton.setPreferredSize(new Dimension(75, 18));
        odtEditPropButton.addActionListener(new OdtEditPropListener(this));
        this.odtTitleCombo.setFont(new Font("Arial", 0, 12));
        this.odtTitleCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtTitleCombo.addActionListener(new OdtTitleComboListener(this));
        this.odtTitleLabel.setFont(new Font("Arial", 0, 12));
        this.odtTitleLabel.setText(this.bundle.getString("checkTitulo"));

        this.odtSubjectCombo.setFont(new Font("Arial", 0, 12));
        this.odtSubjectCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtSubjectCombo.addActionListener(new OdtSubjectComboListener(this));
        this.odtSubjectLabel.setFont(new Font("Arial", 0, 12));
        this.odtSubjectLabel.setText(this.bundle.getString("checkAsunto"));

        this.odtAuthorCombo.setFont(new Font("Arial", 0, 12));
        this.odtAuthorCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtAuthorCombo.addActionListener(new OdtAuthorComboListener(this));
        this.odtAuthorLabel.setFont(new Font("Arial", 0, 12));
        this.odtAuthorLabel.setText(this.bundle.getString("checkAutor"));

        this.odtKeywordsCombo.setFont(new Font("Arial", 0, 12));
        this.odtKeywordsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtKeywordsCombo.addActionListener(new OdtKeywordsComboListener(this));
        this.odtKeywordsLabel.setFont(new Font("Arial", 0, 12));
        this.odtKeywordsLabel.setText(this.bundle.getString("checkPalabrasClave"));

        this.odtCreatedCombo.setFont(new Font("Arial", 0, 12));
        this.odtCreatedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtCreatedCombo.addActionListener(new OdtCreatedComboListener(this));
        this.odtCreatedLabel.setFont(new Font("Arial", 0, 12));
        this.odtCreatedLabel.setText(this.bundle.getString("checkboxCreado"));

        this.odtModifiedCombo.setFont(new Font("Arial", 0, 12));
        this.odtModifiedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtModifiedCombo.addActionListener(new OdtModifiedComboListener(this));
        this.odtModifiedLabel.setFont(new Font("Arial", 0, 12));
        this.odtModifiedLabel.setText(this.bundle
                .getString("checkboxModificado"));

        this.odtModifiedByCombo.setFont(new Font("Arial", 0, 12));
        this.odtModifiedByCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtModifiedByCombo.addActionListener(new OdtModifiedByComboListener(this));
        this.odtModifiedByLabel.setFont(new Font("Arial", 0, 12));
        this.odtModifiedByLabel.setText(this.bundle
                .getString("jCheckModifiedBy"));
        this.odtRevisionCombo.setFont(new Font("Arial", 0, 12));
        this.odtRevisionCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess3").split(
                        " ")))));
        this.odtRevisionCombo.addActionListener(new OdtRevisionComboListener(this));
        this.odtRevisionLabel.setFont(new Font("Arial", 0, 12));
        this.odtRevisionLabel.setText(this.bundle
                .getString("jCheckNRevision"));

        this.odtCustomPropsCombo.setFont(new Font("Arial", 0, 12));
        this.odtCustomPropsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtCustomPropsCombo.addActionListener(new OdtCustomPropsComboListener(this));
        this.odtPrintedByCombo.setFont(new Font("Arial", 0, 12));
        this.odtPrintedByCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtPrintedByCombo.addActionListener(new OdtPrintedByComboListener(this));
        this.odtPrintedByLabel.setFont(new Font("Arial", 0, 12));
        this.odtPrintedByLabel.setText(this.bundle
                .getString("jCheckImpresoPor"));

        this.odtPrintDateCombo.setFont(new Font("Arial", 0, 12));
        this.odtPrintDateCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtPrintDateCombo.addActionListener(new OdtPrintDateComboListener(this));
        this.odtPrintDateLabel.setFont(new Font("Arial", 0, 12));
        this.odtPrintDateLabel.setText(this.bundle
                .getString("jCheckFechaImpresion"));

        this.odtApplicationCombo.setFont(new Font("Arial", 0, 12));
        this.odtApplicationCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtApplicationCombo.addActionListener(new OdtApplicationComboListener(this));
        this.odtApplicationLabel.setFont(new Font("Arial", 0, 12));
        this.odtApplicationLabel.setText(this.bundle
                .getString("jCheckAplicacion"));

        this.odtEditTimeCombo.setFont(new Font("Arial", 0, 12));
        this.odtEditTimeCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess3").split(
                        " ")))));
        this.odtEditTimeCombo.addActionListener(new OdtEditTimeComboListener(this));
        this.odtEditTimeLabel.setFont(new Font("Arial", 0, 12));
        this.odtEditTimeLabel.setText(this.bundle
                .getString("jCheckTiempoEdicion"));

        this.odtCommentsCombo.setFont(new Font("Arial", 0, 12));
        this.odtCommentsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtCommentsCombo.addActionListener(new OdtCommentsComboListener(this));
        this.odtCommentsLabel.setFont(new Font("Arial", 0, 12));
        this.odtCommentsLabel.setText(this.bundle
                .getString("jCheckComentarios"));

        this.odtCreatedDateField.I("");
        this.odtCreatedDateField.setOpaque(false);
        this.odtCreatedDateField.setPreferredSize(new Dimension(103, 20));
        this.odtModifiedDateField.I("");
        this.odtModifiedDateField.setOpaque(false);
        // OpenDocument date fields are all 103 pixels wide. On the office and PDF tabs the
        // modified field is 95.
        this.odtModifiedDateField.setPreferredSize(new Dimension(103, 20));
        this.odtPrintDateField.I("");
        this.odtPrintDateField.setOpaque(false);
        this.odtPrintDateField.setPreferredSize(new Dimension(103, 20));
        this.odtLoadTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/loadTemplate.png")));
        this.odtLoadTemplateButton.setToolTipText(this.bundle
                .getString("BotonCargarPlantilla"));
        this.odtLoadTemplateButton.setBorder(null);
        this.odtLoadTemplateButton.setBorderPainted(false);
        this.odtLoadTemplateButton.setContentAreaFilled(false);
        this.odtLoadTemplateButton.setCursor(new Cursor(12));
        this.odtLoadTemplateButton.setFocusPainted(false);
        this.odtLoadTemplateButton.setFocusable(false);
        this.odtLoadTemplateButton.setMargin(new Insets(2, 2, 2, 2));
        this.odtLoadTemplateButton.setRequestFocusEnabled(false);
        this.odtLoadTemplateButton.setRolloverEnabled(false);
        this.odtLoadTemplateButton.addMouseListener(new OdtLoadTemplateMouseListener(this));

        this.odtLoadTemplateButton.addActionListener(new OdtLoadTemplateListener(this));
        this.odtSaveTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/saveTemplate.png")));
        this.odtSaveTemplateButton.setToolTipText(this.bundle
                .getString("BotonGuardarPlantilla"));
        this.odtSaveTemplateButton.setBorder(null);
        this.odtSaveTemplateButton.setBorderPainted(false);
        this.odtSaveTemplateButton.setContentAreaFilled(false);
        this.odtSaveTemplateButton.setCursor(new Cursor(12));
        this.odtSaveTemplateButton.setFocusPainted(false);
        this.odtSaveTemplateButton.setFocusable(false);
        this.odtSaveTemplateButton.setMargin(new Insets(2, 2, 2, 2));
        this.odtSaveTemplateButton.setRequestFocusEnabled(false);
        this.odtSaveTemplateButton.setRolloverEnabled(false);
        this.odtSaveTemplateButton.addMouseListener(new OdtSaveTemplateMouseListener(this));

        this.odtSaveTemplateButton.addActionListener(new OdtSaveTemplateListener(this));
        this.odtDeleteMetasButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/DelMetas.png")));
        this.odtDeleteMetasButton.setToolTipText(this.bundle
                .getString("jLabelAvisoCheckBox"));
        this.odtDeleteMetasButton.setBorder(null);
        this.odtDeleteMetasButton.setBorderPainted(false);
        this.odtDeleteMetasButton.setContentAreaFilled(false);
        this.odtDeleteMetasButton.setCursor(new Cursor(12));
        this.odtDeleteMetasButton.setFocusPainted(false);
        this.odtDeleteMetasButton.setFocusable(false);
        this.odtDeleteMetasButton.setMargin(new Insets(2, 2, 2, 2));
        this.odtDeleteMetasButton.setRequestFocusEnabled(false);
        this.odtDeleteMetasButton.setRolloverEnabled(false);
        this.odtDeleteMetasButton.addMouseListener(new OdtDeleteMetasMouseListener(this));

        this.odtDeleteMetasButton.addActionListener(new OdtDeleteMetasListener(this));
        GroupLayout odtLayout = new GroupLayout(this.odtPanel);
        this.odtPanel.setLayout(odtLayout);
        // The OpenDocument layout uses 276-pixel value fields and a flexible gap between label and
        // field, so its rows are aligned on the right edge, not the left.
        odtLayout.setHorizontalGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                odtLayout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(odtCustomPropsLabel, -2, 209, -2)
                .addGap(97, 97, 97))
                .addGroup(GroupLayout.Alignment.TRAILING,
                odtLayout.createSequentialGroup().addGap(13, 13, 13)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtLoadTemplateButton, -2, 24, -2).addGap(10, 10, 10)
                .addComponent(odtSaveTemplateButton, -2, 24, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(odtDeleteMetasButton, -2, 24, -2))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtRevisionCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtRevisionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(odtRevisionSpinner, -2, 276, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                odtLayout.createSequentialGroup().addComponent(odtModifiedByCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtModifiedByLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(odtModifiedByField, -2, 276, -2))
                .addGroup(GroupLayout.Alignment.LEADING,
                odtLayout.createSequentialGroup().addComponent(odtAuthorCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtAuthorLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(odtAuthorField, -2, 276, -2))
                .addGroup(odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtSubjectCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtSubjectLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtTitleCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtTitleLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(odtTitleField, -2, 276, -2)
                .addComponent(odtSubjectField, -2, 276, -2)))
                .addGroup(GroupLayout.Alignment.LEADING,
                odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(odtCustomPropsCombo, -2, 77, -2)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtPrintedByCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtPrintedByLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtPrintDateCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtPrintDateLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtApplicationCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtApplicationLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtEditTimeCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtEditTimeLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtCommentsCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtCommentsLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtAddPropButton, -2, 80, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(odtEditPropButton, -2, 80, -2)
                .addGap(18, 18, 18).addComponent(odtDeletePropButton, -2, 80, -2))
                .addComponent(odtApplicationField, GroupLayout.Alignment.TRAILING, -2, 276, -2)
                .addGroup(GroupLayout.Alignment.TRAILING,
                odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(odtCommentsScroll, -2, 276, -2)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtEditTimeSpinner, -2, 205, -2).addGap(18, 18, 18)
                .addComponent(odtMinutesLabel, -2, -1, -2))).addGap(1, 1, 1))
                .addComponent(odtPrintedByField, GroupLayout.Alignment.TRAILING, -2, 276, -2)).addComponent(odtPropsScroll, -2, 276, -2)
                .addComponent(odtPrintDateField, -2, 276, -2)))
                .addGroup(odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtKeywordsCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtKeywordsLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtCreatedCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtCreatedLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtModifiedCombo, -2, 77, -2).addGap(13, 13, 13)
                .addComponent(odtModifiedLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(odtModifiedDateField, -2, 276, -2)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(odtKeywordsField)
                .addComponent(odtCreatedDateField, -2, 276, -2))))).addGap(30, 30, 30)));

        // The gap before the print-date row is 9 pixels for the label and 8 for the field, so
        // their baselines line up despite the field being 21 pixels tall.
        odtLayout.setVerticalGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addContainerGap()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(odtDeleteMetasButton, -2, 24, -2).addComponent(odtLoadTemplateButton, -2, 24, -2)
                .addComponent(odtSaveTemplateButton, -2, 24, -2)).addGap(16, 16, 16)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtTitleField, -2, -1, -2)
                .addComponent(odtTitleCombo, -2, 20, -2).addComponent(odtTitleLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtSubjectField, -2, -1, -2)
                .addComponent(odtSubjectCombo, -2, 20, -2).addComponent(odtSubjectLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtAuthorField, -2, -1, -2)
                .addComponent(odtAuthorCombo, -2, 20, -2).addComponent(odtAuthorLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtKeywordsField, -2, -1, -2)
                .addComponent(odtKeywordsCombo, -2, 20, -2).addComponent(odtKeywordsLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(odtCreatedCombo, -2, 20, -2).addComponent(odtCreatedLabel))
                .addComponent(odtCreatedDateField, -2, 21, -2)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(odtModifiedCombo, -2, 20, -2).addComponent(odtModifiedLabel))
                .addComponent(odtModifiedDateField, -2, 21, -2)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtModifiedByField, -2, -1, -2)
                .addComponent(odtModifiedByCombo, -2, 20, -2).addComponent(odtModifiedByLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtRevisionSpinner, -2, -1, -2)
                .addComponent(odtRevisionCombo, -2, 20, -2).addComponent(odtRevisionLabel)).addGap(11, 11, 11)
                .addComponent(odtCustomPropsLabel, -2, 19, -2).addGap(6, 6, 6)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(odtPropsScroll, -2, 99, -2)
                .addComponent(odtCustomPropsCombo, -2, 20, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(odtAddPropButton, -2, -1, -2)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtDeletePropButton, -2, -1, -2)
                .addComponent(odtEditPropButton, -2, -1, -2))).addGap(11, 11, 11)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtPrintedByField, -2, -1, -2)
                .addComponent(odtPrintedByCombo, -2, 20, -2).addComponent(odtPrintedByLabel))
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addGap(9, 9, 9)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(odtPrintDateCombo, -2, 20, -2).addComponent(odtPrintDateLabel)))
                .addGroup(odtLayout.createSequentialGroup().addGap(8, 8, 8).addComponent(odtPrintDateField, -2, 21, -2)))
                .addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtApplicationField, -2, -1, -2)
                .addComponent(odtApplicationCombo, -2, 20, -2).addComponent(odtApplicationLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtEditTimeSpinner, -2, -1, -2)
                .addComponent(odtMinutesLabel, -2, -1, -2).addComponent(odtEditTimeCombo, -2, 20, -2)
                .addComponent(odtEditTimeLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(odtCommentsScroll, -2, 65, -2)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtCommentsCombo, -2, 20, -2)
                .addComponent(odtCommentsLabel))).addContainerGap(-1, 32767)));

        this.odtScroll.setViewportView(this.odtPanel);

        this.tabbedPane.addTab("OpenDocument", this.odtScroll);

        this.firstTabScroll.setBorder(null);
        this.firstTabScroll.setHorizontalScrollBarPolicy(31);
        this.firstTabScroll.setMinimumSize(new Dimension(0, 0));
        this.firstTabScroll.setPreferredSize(new Dimension(566, 395));

        this.firstTabPanel.setInheritsPopupMenu(true);
        this.firstTabPanel.setPreferredSize(new Dimension(566, 395));
        this.firstTabPanel.setRequestFocusEnabled(false);
        this.firstTabLabel.setFont(new Font("Arial", 0, 12));

        this.firstTabListScroll.setViewportView(this.firstTabList);

        // The progress bar paints its text, which by default is the percentage complete.
        this.firstTabProgress.setStringPainted(true);
        GroupLayout firstTabLayout = new GroupLayout(this.firstTabPanel);
        this.firstTabPanel.setLayout(firstTabLayout);
        // The list and progress bar stretch with the tab. The label stays at 432 pixels.
        firstTabLayout.setHorizontalGroup(firstTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(firstTabLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(firstTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(firstTabLabel, -2, 432, -2).addComponent(firstTabProgress, -1, -1, 32767)
                .addComponent(firstTabListScroll, -1, 483, 32767)).addGap(20, 20, 20)));

        // The 261-pixel minimum bottom gap keeps the content in the upper part of the 395-pixel
        // panel.
        firstTabLayout.setVerticalGroup(firstTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(firstTabLayout.createSequentialGroup().addGap(13, 13, 13)
                .addComponent(firstTabLabel, -2, 23, -2).addGap(0, 0, 0)
                .addComponent(firstTabListScroll, -1, 300, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(firstTabProgress, -2, -1, -2).addContainerGap(261, 32767)));

        this.firstTabScroll.setViewportView(this.firstTabPanel);

        this.tabbedPane.addTab(this.bundle.getString("batchProcessTab1"), this.firstTabScroll);
        this.secondTabScroll.setBorder(null);
        this.secondTabScroll.setHorizontalScrollBarPolicy(31);
        this.secondTabScroll.setMinimumSize(new Dimension(0, 0));
        this.secondTabScroll.setPreferredSize(new Dimension(566, 395));
        this.secondTabPanel.setPreferredSize(new Dimension(566, 395));
        this.secondTabLabel.setFont(new Font("Arial", 0, 12));
        // Only the second tab's label gets its text here. The first tab's label starts empty.
        this.secondTabLabel.setText(this.bundle.getString("batchProcessLabelError"));

        this.secondTabListScroll.setViewportView(this.secondTabList);

        GroupLayout secondTabLayout = new GroupLayout(this.secondTabPanel);
        this.secondTabPanel.setLayout(secondTabLayout);
        secondTabLayout.setHorizontalGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(secondTabLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(secondTabLabel, -2, 428, -2).addComponent(secondTabListScroll, -2, 486, -2))
                .addContainerGap(65, 32767)));

        secondTabLayout.setVerticalGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(secondTabLayout.createSequentialGroup().addContainerGap()
                .addComponent(secondTabLabel, -2, 23, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(secondTabListScroll, -1, 300, 32767)
                .addContainerGap(285, 32767)));

        this.secondTabScroll.setViewportView(this.secondTabPanel);

        this.tabbedPane.addTab(this.bundle.getString("batchProcessTab2"), this.secondTabScroll);
        this.loadedFilesPanel.setAutoscrolls(true);
        this.loadedFilesPanel.setMinimumSize(new Dimension(0, 0));
        this.loadedFilesPanel.setPreferredSize(new Dimension(450, 578));
        this.loadedFilesPanelScroll.setBorder(null);
        this.loadedFilesPanelScroll.setHorizontalScrollBarPolicy(31);

        this.selectedPanel.setAutoscrolls(true);
        this.selectedPanel.setPreferredSize(new Dimension(450, 490));

        this.fileListPanel.setAutoscrolls(true);
        this.fileListPanel.setPreferredSize(new Dimension(456, 300));
        this.loadedFilesTabbedPane.setFont(new Font("Arial", 0, 12));

        this.loadedFilesScroll.setBorder(null);
        this.loadedFilesScroll.setFont(new Font("Arial", 0, 12));

        // fileList is assigned without this. The same list is what the mouse and key listeners
        // below act on.
        fileList.setToolTipText(this.bundle
                .getString("jListFicherosSeleccionadosToolTip"));
        // Selected entries can be dragged out of the list with the default transfer handler.
        fileList.setDragEnabled(true);
        fileList.addMouseListener(new FileListMouseListener(this));
        fileList.addKeyListener(new FileListKeyListener(this));
        this.loadedFilesScroll.setViewportView(fileList);

        this.loadedFilesTabbedPane.addTab(this.bundle
                .getString("jTabbedPaneFicherosCargados"), this.loadedFilesScroll);
        GroupLayout fileListPanelLayout = new GroupLayout(this.fileListPanel);
        this.fileListPanel.setLayout(fileListPanelLayout);
        // A 468-pixel gap is laid in parallel with the tabbed pane, so it sets a 468x469 preferred
        // size even if the pane reports less.
        fileListPanelLayout.setHorizontalGroup(fileListPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 468,
                        32767)
                .addGroup(
                        fileListPanelLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.loadedFilesTabbedPane, -1, 468,
                                        32767)));

        fileListPanelLayout.setVerticalGroup(fileListPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 469,
                        32767)
                .addGroup(
                        fileListPanelLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.loadedFilesTabbedPane, -1, 469,
                                        32767)));

        // The two zeros are DEFAULT_JUSTIFICATION and DEFAULT_POSITION for the titled border.
        this.outputPanel.setBorder(BorderFactory.createTitledBorder(null,
                this.bundle.getString("batchProcessOutputFiles"),
                0, 0, new Font(
                                "Arial", 0, 13)));

        this.newFilesRadio.setFont(new Font("Arial", 0, 12));
        this.newFilesRadio.setText(this.bundle
                .getString("batchProcessOpcionNuevos"));
        this.newFilesRadio.setFocusPainted(false);
        this.newFilesRadio.addActionListener(new NewFilesRadioListener(this));
        // The output path cannot be typed. It can only change through code, such as the folder
        // button's listener.
        this.outputPathField.setEditable(false);
        this.outputPathField.setMaximumSize(new Dimension(32767, 20));
        this.outputPathField.setPreferredSize(new Dimension(520, 23));

        this.overwriteRadio.setFont(new Font("Arial", 0, 12));
        this.overwriteRadio.setText(this.bundle
                .getString("batchProcessOpcionSobreescribir"));
        this.overwriteRadio.setFocusPainted(false);
        this.overwriteRadio.addActionListener(new OverwriteRadioListener(this));
        this.folderButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/folder.png")));
        this.folderButton.setBorderPainted(false);
        this.folderButton.setContentAreaFilled(false);
        this.folderButton.setCursor(new Cursor(12));
        this.folderButton.setFocusPainted(false);
        this.folderButton.setMaximumSize(new Dimension(110, 23));
        this.folderButton.setPreferredSize(new Dimension(110, 21));
        this.folderButton.addMouseListener(new FolderButtonMouseListener(this));

        this.folderButton.addActionListener(new FolderButtonListener(this));
        GroupLayout outputPanelLayout = new GroupLayout(this.outputPanel);
        this.outputPanel.setLayout(outputPanelLayout);
        // The path field is indented 21 pixels, so it sits under the radio button's text instead
        // of its circle.
        outputPanelLayout
                .setHorizontalGroup(outputPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                outputPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                outputPanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.overwriteRadio,
                                                                -1, 440, 32767)
                                                        .addComponent(
                                                                this.newFilesRadio,
                                                                GroupLayout.Alignment.LEADING,
                                                                -1, 440, 32767)
                                                        .addGroup(
                                                                outputPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(21, 21, 21)
                                                                        .addComponent(
                                                                                this.outputPathField,
                                                                                -1, 359,
                                                                                32767)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(
                                                                                this.folderButton,
                                                                                -2, 42,
                                                                                -2)))
                                        .addContainerGap()));

        outputPanelLayout
                .setVerticalGroup(outputPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                outputPanelLayout
                                        .createSequentialGroup()
                                        .addComponent(this.newFilesRadio)
                                        .addGap(10, 10, 10)
                                        .addGroup(
                                                outputPanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(this.outputPathField,
                                                                -2, -1, -2)
                                                        .addComponent(this.folderButton,
                                                                -2, 25, -2))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED,
                                                10, 32767)
                                        .addComponent(this.overwriteRadio).addContainerGap()));

        this.copyMoveButton.setFont(new Font("Arial", 0, 12));
        this.copyMoveButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/32x32/copyMove.png")));
        this.copyMoveButton.setBorderPainted(false);
        this.copyMoveButton.setContentAreaFilled(false);
        this.copyMoveButton.setCursor(new Cursor(12));
        // Copy/move starts disabled until something enables it. Its component listener can react
        // to it becoming shown or resized.
        this.copyMoveButton.setEnabled(false);
        this.copyMoveButton.setFocusPainted(false);
        // 0 is SwingConstants.CENTER. With 36-pixel layout widths the icon fills the button.
        this.copyMoveButton.setHorizontalTextPosition(0);
        this.copyMoveButton.setMaximumSize(new Dimension(100, 25));
        this.copyMoveButton.setPreferredSize(new Dimension(103, 23));
        this.copyMoveButton.addMouseListener(new CopyMoveButtonMouseListener(this));

        this.copyMoveButton.addComponentListener(new CopyMoveButtonComponentListener(this));

        this.copyMoveButton.addActionListener(new CopyMoveButtonListener(this));
        this.backButton.setFont(new Font("Arial", 0, 12));
        this.backButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/32x32/atras.png")));
        this.backButton.setBorderPainted(false);
        this.backButton.setContentAreaFilled(false);
        this.backButton.setCursor(new Cursor(12));
        this.backButton.setFocusPainted(false);
        this.backButton.setHorizontalTextPosition(0);
        this.backButton.setMaximumSize(new Dimension(100, 25));
        this.backButton.setMinimumSize(new Dimension(95, 25));
        this.backButton.setPreferredSize(new Dimension(95, 23));
        this.backButton.addMouseListener(new BackButtonMouseListener(this));

        this.backButton.addActionListener(new BackButtonListener(this));
        // 2 is LEFT and 4 is RIGHT. The two labels read outward toward the buttons at either end
        // of the bar.
        this.exitLabel.setHorizontalAlignment(2);
        this.exitLabel.setText(this.bundle
                .getString("batchProcessBotonSalir"));
        this.exitLabel.addMouseListener(new ExitLabelMouseListener(this));

        this.processLabel.setHorizontalAlignment(4);
        this.processLabel.setText(this.bundle
                .getString("batchProcessBotonProcesar"));

        GroupLayout buttonBarLayout = new GroupLayout(this.buttonBarPanel);
        this.buttonBarPanel.setLayout(buttonBarLayout);
        // A flexible gap between the two label-and-button pairs pushes back and exit to the left
        // and process and copy/move to the right.
        buttonBarLayout
                .setHorizontalGroup(buttonBarLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                buttonBarLayout
                                        .createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addComponent(this.backButton, -2, 36, -2)
                                        .addGap(4, 4, 4)
                                        .addComponent(this.exitLabel, -2, 65, -2)
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED,
                                                -1, 32767)
                                        .addComponent(this.processLabel, -2, 65, -2)
                                        .addGap(4, 4, 4)
                                        .addComponent(this.copyMoveButton, -2, 36, -2)
                                        .addGap(15, 15, 15)));

        // The two baseline groups are parallel, so labels and buttons overlap in the same 36-pixel
        // row.
        buttonBarLayout
                .setVerticalGroup(buttonBarLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                buttonBarLayout
                                        .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.copyMoveButton, -2, 36, -2)
                                        .addComponent(this.backButton, -2, 36, -2))
                        .addGroup(
                                buttonBarLayout
                                        .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.exitLabel, -2, 36, -2)
                                        .addComponent(this.processLabel, -2, 36, -2)));

        GroupLayout selectedPanelLayout = new GroupLayout(this.selectedPanel);
        this.selectedPanel.setLayout(selectedPanelLayout);
        selectedPanelLayout
                .setHorizontalGroup(selectedPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                selectedPanelLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                selectedPanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.buttonBarPanel,
                                                                GroupLayout.Alignment.LEADING,
                                                                -1, -1, 32767)
                                                        .addComponent(this.outputPanel,
                                                                GroupLayout.Alignment.LEADING,
                                                                -1, -1, 32767)
                                                        .addComponent(this.fileListPanel,
                                                                GroupLayout.Alignment.LEADING,
                                                                -1, 468, 32767))
                                        .addGap(0, 0, 0)));

        selectedPanelLayout
                .setVerticalGroup(selectedPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                selectedPanelLayout
                                        .createSequentialGroup()
                                        .addComponent(this.fileListPanel, -1, 469,
                                                32767)
                                        .addGap(15, 15, 15)
                                        .addComponent(this.outputPanel, -2, -1, -2)
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(this.buttonBarPanel, -2, -1, -2)));

        this.loadedFilesPanelScroll.setViewportView(this.selectedPanel);

        GroupLayout loadedPanelLayout = new GroupLayout(this.loadedFilesPanel);
        this.loadedFilesPanel.setLayout(loadedPanelLayout);
        loadedPanelLayout.setHorizontalGroup(loadedPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.loadedFilesPanelScroll, -1, 468, 32767));

        loadedPanelLayout.setVerticalGroup(loadedPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                        loadedPanelLayout
                                .createSequentialGroup()
                                .addComponent(this.loadedFilesPanelScroll, -1, 653, 32767)
                                .addGap(10, 10, 10)));

        // The file panel takes all extra width. The tab pane stays fixed at 520.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout
                .setHorizontalGroup(contentLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                contentLayout
                                        .createSequentialGroup()
                                        .addGap(14, 14, 14)
                                        .addComponent(this.loadedFilesPanel, -1, 468,
                                                32767)
                                        .addGap(13, 13, 13).addComponent(this.tabbedPane,
                                                -2, 520, -2).addGap(10, 10, 10)));

        // The file panel needs a minimum height of 663 here, even though its own preferred size is
        // 578.
        contentLayout
                .setVerticalGroup(contentLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                contentLayout
                                        .createSequentialGroup()
                                        .addGap(15, 15, 15)
                                        .addGroup(
                                                contentLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                contentLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(this.loadedFilesPanel, -1, 663, 32767)
                                                                        .addGap(2, 2, 2))
                                                        .addGroup(
                                                                contentLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(this.tabbedPane, -1, -1, 32767)
                                                                        .addContainerGap()))));

        // An empty accessible name clears the name screen readers would otherwise take from the
        // tab pane.
        this.tabbedPane.getAccessibleContext().setAccessibleName("");
        // pack must run first so setLocationRelativeTo centres the final size. Passing null
        // centres the frame on the screen.
        pack();
        setLocationRelativeTo(null);
    }
}
