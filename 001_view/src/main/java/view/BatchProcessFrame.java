package view;
import model.DocumentMetadata;
import activation.SystemUtils;
import util.DateConverter;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.CellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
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
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatter;
import org.apache.commons.lang3.StringUtils;
/**
 * Ventana para el procesado por lotes de los metadatos.
 */
public class BatchProcessFrame extends JFrame {


    private ResourceBundle bundle;
    private ButtonGroup buttonGroup;
    private int fileCount = 0;
    private FileProcessWorker worker;
    private DocumentMetadata metadata;
    private String fileType;
    private String format;
    DefaultListModel entries = new DefaultListModel<>();
    DefaultListModel historyModel = new DefaultListModel<>();
    private JButton pdfAddPropButton;
    private JButton officeAddPropButton;
    private JButton odtAddPropButton;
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
    private JRadioButton newFilesRadio;
    private JRadioButton overwriteRadio;
    private JScrollPane officeCommentsScroll;
    private JScrollPane officePropsScroll;
    private JScrollPane odtCommentsScroll;
    private JScrollPane odtPropsScroll;
    private JScrollPane pdfPropsScroll;
    private JScrollPane loadedFilesScroll;
    private JScrollPane officeScroll;
    private JScrollPane odtScroll;
    private JScrollPane pdfScroll;
    private JScrollPane firstTabListScroll;
    private JScrollPane secondTabListScroll;
    private JScrollPane loadedFilesPanelScroll;
    private JScrollPane firstTabScroll;
    private JScrollPane secondTabScroll;
    private JSpinner officeRevisionSpinner;
    private JSpinner odtRevisionSpinner;
    private JSpinner officeEditTimeSpinner;
    private JSpinner odtEditTimeSpinner;
    private JTabbedPane tabbedPane;
    private JTabbedPane loadedFilesTabbedPane;
    private JTable pdfPropsTable;
    private JTable officePropsTable;
    private JTable odtPropsTable;
    private JTextField officeApplicationField;
    private JTextField odtApplicationField;
    private JTextArea officeCommentsArea;
    private JTextArea odtCommentsArea;
    private JTextField pdfSubjectField;
    private JTextField officeSubjectField;
    private JTextField odtSubjectField;
    private JTextField pdfAuthorField;
    private JTextField officeAuthorField;
    private JTextField odtAuthorField;
    private JTextField officeCategoryField;
    private JTextField officeCompanyField;
    private JTextField pdfCreatorToolField;
    private JTextField officeStatusField;
    private JTextField odtPrintedByField;
    private JTextField officeManagerField;
    private JTextField officeModifiedByField;
    private JTextField odtModifiedByField;
    private JTextField outputPathField;
    private JTextField pdfKeywordsField;
    private JTextField officeKeywordsField;
    private JTextField odtKeywordsField;
    private JTextField officeTemplateField;
    private JTextField pdfProducerToolField;
    private JTextField officeContentTypeField;
    private JTextField pdfTitleField;
    private JTextField officeTitleField;
    private JTextField odtTitleField;
    static JList fileList;
    private Random random = new Random();
    private static Locale locale;

    /**
     * Constructor.
     */
    public BatchProcessFrame() {
        // Obtiene los textos de la aplicación.
        bundle = MetaCleanMain.bundle;

        // The components must exist before they are grouped below, or ButtonGroup would get null
        // buttons.
        initComponents();
        
        // Añade los radiobuttons al grupo para que la selección sea exclusiva.
        buttonGroup = new ButtonGroup();
        // Both radio buttons go into one group, so selecting one clears the other.
        buttonGroup.add(newFilesRadio);
        buttonGroup.add(overwriteRadio);
        
        // fileList is static, so this listener is attached to the list shared by every instance of
        // this frame.
        MetaCleanMain.attachSelectionListener(fileList, true);
    }
    

    /**
     * Resets the window for one format ("PDF", "OpenDocument" or "Microsoft Office"). It keeps
     * from list the entries whose extension appears in tipo. extension must not be null.
     */
    public final void setupFormat(String extension, JList list, String tipo) {
        setTitle(bundle.getString("batchProcessVentana") + " -" + extension +"-");
        this.format = extension;
        // Clears the tabs from any earlier call so the metadata tab for the new format lands at
        // index 0.
        tabbedPane.removeAll();
        // The comparison is exact and case-sensitive. With an unknown extension, fileType keeps
        // its earlier value and no metadata tab is added.
        if (extension.equals("PDF")) {
            tabbedPane.addTab(bundle.getString("pestanaMetadatosPDF"), pdfScroll);
            fileType = "PDF";
            // A null file and index 0 are passed here, before any file is chosen from the list.
            fillPdfFields(null, 0);
        } else if (extension.equals("OpenDocument")) {
            tabbedPane.addTab(bundle.getString("pestanaMetadatosOpenDocument"), odtScroll);
            fileType = "OO";
            fillOdfFields(null, 0);
        } else if (extension.equals("Microsoft Office")) {
            tabbedPane.addTab(bundle.getString("pestanaMetadatosMicrosoft"), officeScroll);
            fileType = "MO";
            fillOfficeFields(null, 0);
        }
        tabbedPane.addTab(bundle.getString("batchProcessTab1"), firstTabScroll);
        tabbedPane.addTab(bundle.getString("batchProcessTab2"), secondTabScroll);
        // Tabs 1 and 2 are the two batch tabs only if exactly one metadata tab was added first. If
        // extension matches none of the three branches, the batch tabs sit at 0 and 1, and
        // setEnabledAt(2) throws IndexOutOfBoundsException.
        tabbedPane.setEnabledAt(1, false);
        tabbedPane.setEnabledAt(2, false);
        outputPathField.setText("");

        // Rellena la lista con los ficheros del tipo seleccionado
        addMatchingEntries(list, tipo);
        // Runs after the list is filled, so the controls are enabled even when no file matched and
        // the list is empty.
        setControlsEnabled(true);
    }

    /**
     * Copies into fileList the elements of list1 whose extension text is contained in kind, then
     * appends the count tab. kind must not be null. StringUtils.contains returns false for a null
     * kind, so no element would be kept.
     */
    private void addMatchingEntries(JList list1, String kind) {
        DefaultListModel model = new DefaultListModel<>();
        //Filtra los elementos que se ajustan a la extensión del formato
        for (int i = 0; i < list1.getModel().getSize(); i++) {
            // Calls toString on each element, so a null element in list1 throws
            // NullPointerException.
            String element = list1.getModel().getElementAt(i).toString();
            // With no "." in the name, lastIndexOf gives -1, so the whole name is taken as the
            // extension; "informe.PDF" gives "PDF".
            String extension = StringUtils.substring(element, element.lastIndexOf(".") + 1);
            // This is a substring test on kind, not an exact match: with kind "docx,odt", an
            // extension "doc" or "od" also passes. Only the extension is lowercased, so kind must
            // hold lowercase extensions.
            if (StringUtils.contains(kind, extension.toLowerCase())) {
                model.addElement(list1.getModel().getElementAt(i).toString());
            }
        }
        // Replaces the model of the shared static fileList with a new one, so entries from any
        // earlier format are dropped, not merged.
        fileList.setModel(model);
        addCountTab();
    }

    /**
     * Añade una pestaña con el recuento de elementos en la lista.
     */
    public final void addCountTab() {
        // Tab 0 of loadedFilesTabbedPane is assumed to exist and to have a title with "(" in it.
        String tabName = loadedFilesTabbedPane.getTitleAt(0);
        // Throws StringIndexOutOfBoundsException if the first tab title has no "(": indexOf
        // returns -1 and substring(0, -1) fails. For a title "Ficheros (12)" the kept prefix is
        // "Ficheros " and the new tab reads "Ficheros (n)".
        String stripped = tabName.substring(0, tabName.indexOf("("));
        // Adds a tab rather than retitling tab 0, so every call appends one more tab built from
        // the title of tab 0.
        loadedFilesTabbedPane.addTab(stripped + "(" + fileList.getModel().getSize() + ")", loadedFilesScroll);
    }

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

        // Closing the window releases this frame only and leaves the rest of the application
        // running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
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

        this.tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
        this.tabbedPane.setMinimumSize(new Dimension(490, 270));
        this.tabbedPane.setPreferredSize(new Dimension(480, 330));
        // Switching tabs does not run the InputVerifier of the component that is losing focus.
        this.tabbedPane.setVerifyInputWhenFocusTarget(false);
        this.tabbedPane.addMouseListener(new TabbedPaneMouseListener(this));

        this.tabbedPane.addChangeListener(new TabbedPaneChangeListener(this));
        // With no horizontal bar, the panel can only scroll vertically.
        this.officeScroll.setBorder(null);
        this.officeScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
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

        this.customPropsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.customPropsLabel.setText(this.bundle.getString("jLabelPropPersonalizadas"));

        // Delete, add and edit start disabled and get fixed 59x18 or 63x18 sizes, so the button
        // row keeps its width whatever the label text.
        officeDeletePropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        officeDeletePropButton.setText(this.bundle.getString("jButtonBorraProp"));
        officeDeletePropButton.setEnabled(false);
        officeDeletePropButton.setMaximumSize(new Dimension(59, 18));
        officeDeletePropButton.setMinimumSize(new Dimension(59, 18));
        officeDeletePropButton.setPreferredSize(new Dimension(59, 18));
        officeDeletePropButton.addActionListener(new OfficeDeletePropListener(this));
        this.officeAddPropButton.setFont(new Font("Arial", Font.PLAIN, 11));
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

        this.minutesLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.minutesLabel.setText(this.bundle.getString("jLabelMinutos"));
        this.minutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.minutesLabel.setMaximumSize(new Dimension(57, 14));
        officeEditPropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        officeEditPropButton.setText(this.bundle.getString("jButtonEditarProp"));
        officeEditPropButton.setEnabled(false);
        officeEditPropButton.setPreferredSize(new Dimension(75, 18));
        officeEditPropButton.addActionListener(new OfficeEditPropListener(this));
        this.officeSubjectLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeSubjectLabel.setText(this.bundle.getString("checkAsunto"));
        this.officeAuthorCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        // Combo entries come from splitting the bundle string on single spaces, one entry per
        // word, in bundle order. Two adjacent spaces give an empty entry. An empty string gives a
        // single empty entry. Text fields use option set 1, dates and custom properties use set 2,
        // and numeric fields use set 3. Listeners that compare against an entry's position depend
        // on this order.
        this.officeAuthorCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeAuthorCombo.addActionListener(new OfficeAuthorComboListener(this));
        this.officeAuthorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeAuthorLabel.setText(this.bundle.getString("checkAutor"));

        this.officeKeywordsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeKeywordsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeKeywordsCombo.addActionListener(new OfficeKeywordsComboListener(this));
        this.officeKeywordsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeKeywordsLabel.setText(this.bundle.getString("checkPalabrasClave"));

        this.officeSubjectCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeSubjectCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeSubjectCombo.addActionListener(new OfficeSubjectComboListener(this));
        this.officeCreatedCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCreatedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officeCreatedCombo.addActionListener(new OfficeCreatedComboListener(this));
        this.officeCreatedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCreatedLabel.setText(this.bundle.getString("checkboxCreado"));

        this.officeModifiedCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeModifiedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officeModifiedCombo.addActionListener(new OfficeModifiedComboListener(this));
        this.officeModifiedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeModifiedLabel.setText(this.bundle.getString("checkboxModificado"));

        this.officeManagerCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeManagerCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeManagerCombo.addActionListener(new OfficeManagerComboListener(this));
        this.officeManagerLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeManagerLabel.setText(this.bundle.getString("checkManager"));

        this.officeStatusCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeStatusCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeStatusCombo.addActionListener(new OfficeStatusComboListener(this));
        this.officeCompanyLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCompanyLabel.setText(this.bundle.getString("checkCompany"));

        this.officeCustomPropsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCustomPropsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officeCustomPropsCombo.addActionListener(new OfficeCustomPropsComboListener(this));
        this.officeCategoryCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCategoryCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeCategoryCombo.addActionListener(new OfficeCategoryComboListener(this));
        this.officeCategoryLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCategoryLabel.setText(this.bundle.getString("jCheckCategoria"));

        this.officeCompanyCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCompanyCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeCompanyCombo.addActionListener(new OfficeCompanyComboListener(this));
        this.officeStatusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeStatusLabel.setText(this.bundle.getString("jCheckEstatus"));

        this.officeModifiedByCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeModifiedByCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeModifiedByCombo.addActionListener(new OfficeModifiedByComboListener(this));
        this.officeModifiedByLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeModifiedByLabel.setText(this.bundle.getString("jCheckModifiedBy"));

        this.officeRevisionCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeRevisionCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess3").split(" ")))));
        this.officeRevisionCombo.addActionListener(new OfficeRevisionComboListener(this));
        this.officeRevisionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeRevisionLabel.setText(this.bundle.getString("jCheckNRevision"));

        this.officeTemplateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeTemplateCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.officeTemplateCombo.addActionListener(new OfficeTemplateComboListener(this));
        this.officeTemplateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeTemplateLabel.setText(this.bundle.getString("jCheckPlantilla"));

        this.officeApplicationCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeApplicationCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeApplicationCombo.addActionListener(new OfficeApplicationComboListener(this));
        this.officeApplicationLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeApplicationLabel.setText(this.bundle.getString("jCheckAplicacion"));

        this.officeContentTypeCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeContentTypeCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        // Unlike its neighbours, this combo uses a ForwardingActionListener instead of a
        // field-specific one.
        this.officeContentTypeCombo.addActionListener(new ForwardingActionListener(this));
        this.officeContentTypeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeContentTypeLabel.setText(this.bundle
                .getString("jCheckTipoContenido"));

        this.officeEditTimeCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeEditTimeCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess3").split(
                        " ")))));
        this.officeEditTimeCombo.addActionListener(new OfficeEditTimeComboListener(this));
        this.officeEditTimeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeEditTimeLabel.setText(this.bundle
                .getString("jCheckTiempoEdicion"));

        this.officePrintDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officePrintDateCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.officePrintDateCombo.addActionListener(new OfficePrintDateComboListener(this));
        this.officePrintDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officePrintDateLabel.setText(this.bundle
                .getString("jCheckFechaImpresion"));

        this.officeCommentsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCommentsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeCommentsCombo.addActionListener(new OfficeCommentsComboListener(this));
        this.officeCommentsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeCommentsLabel.setText(this.bundle
                .getString("jCheckComentarios"));

        // Every date field gets the same call with an empty string right after construction,
        // before sizing.
        this.officeCreatedDateField.setDateFormatString("");
        this.officeCreatedDateField.setOpaque(false);
        this.officeCreatedDateField.setPreferredSize(new Dimension(103, 20));
        this.officeModifiedDateField.setDateFormatString("");
        this.officeModifiedDateField.setOpaque(false);
        this.officeModifiedDateField.setPreferredSize(new Dimension(95, 20));
        this.officePrintDateField.setDateFormatString("");
        this.officePrintDateField.setOpaque(false);
        this.officePrintDateField.setPreferredSize(new Dimension(95, 20));
        this.officeTitleCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeTitleCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.officeTitleCombo.addActionListener(new OfficeTitleComboListener(this));
        this.officeTitleLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.officeTitleLabel.setText(this.bundle.getString("checkTitulo"));

        this.officeTitleField.setEnabled(false);
        this.officeLoadTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/loadTemplate.png")));
        this.officeLoadTemplateButton.setToolTipText(this.bundle
                .getString("BotonCargarPlantilla"));
        this.officeLoadTemplateButton.setBorder(null);
        this.officeLoadTemplateButton.setBorderPainted(false);
        this.officeLoadTemplateButton.setContentAreaFilled(false);
        // Every borderless icon button in this method uses the hand cursor to look clickable.
        this.officeLoadTemplateButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        this.officeSaveTemplateButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        this.officeDeleteMetasButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.officeDeleteMetasButton.setFocusPainted(false);
        this.officeDeleteMetasButton.setFocusable(false);
        this.officeDeleteMetasButton.setMargin(new Insets(2, 2, 2, 2));
        this.officeDeleteMetasButton.setRequestFocusEnabled(false);
        this.officeDeleteMetasButton.setRolloverEnabled(false);
        this.officeDeleteMetasButton.addMouseListener(new OfficeDeleteMetasMouseListener(this));

        this.officeDeleteMetasButton.addActionListener(new OfficeDeleteMetasListener(this));
        // In every GroupLayout in this method, each (PREFERRED_SIZE, n, PREFERRED_SIZE) pins a
        // component to exactly n pixels.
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
                officeLayout.createSequentialGroup().addComponent(officeCommentsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeCommentsLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeCategoryCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeCategoryLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeStatusCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeStatusLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeModifiedByCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeModifiedByLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeRevisionCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeRevisionLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeTemplateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeTemplateLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeApplicationCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeApplicationLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeContentTypeCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeContentTypeLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officeEditTimeCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeEditTimeLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                officeLayout.createSequentialGroup().addComponent(officePrintDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officePrintDateLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addComponent(officeCustomPropsCombo, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(officeContentTypeField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeApplicationField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeTemplateField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeRevisionSpinner, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeModifiedByField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeStatusField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addGroup(officeLayout.createSequentialGroup().addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeCommentsScroll, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officePrintDateField, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                officeLayout.createSequentialGroup().addGap(0, 3, Short.MAX_VALUE).addComponent(officeCategoryField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officePropsScroll, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeEditTimeSpinner, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(minutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeAddPropButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addGap(20, 20, 20)
                .addComponent(officeEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup().addGap(195, 195, 195).addComponent(officeDeletePropButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, Short.MAX_VALUE))))))))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeKeywordsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeKeywordsLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(officeKeywordsField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeManagerCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeManagerLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(officeManagerField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeCompanyCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeCompanyLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(customPropsLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(officeCompanyField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)))
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeModifiedCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeModifiedLabel, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeCreatedCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeCreatedLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))).addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(officeModifiedDateField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE).addComponent(officeCreatedDateField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)))
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeLoadTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
                .addComponent(officeSaveTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(officeDeleteMetasButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGroup(officeLayout.createSequentialGroup()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeSubjectCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeSubjectLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeTitleLabel))).addComponent(officeTitleCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addGroup(officeLayout.createSequentialGroup().addComponent(officeAuthorCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(officeAuthorLabel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))).addGap(10, 10, 10)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeTitleField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeSubjectField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE).addComponent(officeAuthorField, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))))).addGap(15, 15, 15)));

        // In the vertical layout, each row is a baseline group with 8 pixels between rows. Combos
        // are fixed at 20 pixels high and date fields at 21.
        officeLayout.setVerticalGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createSequentialGroup().addContainerGap()
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(officeDeleteMetasButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(officeLoadTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeSaveTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)).addGap(16, 16, 16)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeTitleCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeTitleLabel).addComponent(officeTitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeSubjectField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeSubjectLabel).addComponent(officeSubjectCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeAuthorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeAuthorCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeAuthorLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeKeywordsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeKeywordsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeKeywordsLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(officeCreatedCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeCreatedLabel))
                .addComponent(officeCreatedDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(officeModifiedCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeModifiedLabel)).addComponent(officeModifiedDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeManagerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeManagerCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeManagerLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeCompanyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeCompanyLabel).addComponent(officeCompanyCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addComponent(customPropsLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officePropsScroll, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeCustomPropsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(officeAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeDeletePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeCategoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeCategoryCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeCategoryLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeStatusCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeStatusLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeModifiedByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeModifiedByCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeModifiedByLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeRevisionSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeRevisionCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeRevisionLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeTemplateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeTemplateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeTemplateLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeApplicationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeApplicationCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeApplicationLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeContentTypeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeContentTypeCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(officeContentTypeLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeEditTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(minutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeEditTimeCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeEditTimeLabel)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officePrintDateLabel)
                .addComponent(officePrintDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addComponent(officePrintDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(officeCommentsScroll, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGroup(officeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(officeCommentsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(officeCommentsLabel))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.officeScroll.setViewportView(this.officePanel);

        // Tab indices follow the order of the addTab calls: 0 office, 1 PDF, 2 OpenDocument, then
        // the two list tabs. Office, PDF and OpenDocument titles are literals and are not looked
        // up in the bundle.
        this.tabbedPane.addTab("Microsoft Office", this.officeScroll);

        this.pdfScroll.setBorder(null);
        this.pdfScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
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
        pdfDeletePropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        pdfDeletePropButton.setText(this.bundle.getString("jButtonBorraProp"));
        pdfDeletePropButton.setEnabled(false);
        pdfDeletePropButton.setMaximumSize(new Dimension(59, 18));
        pdfDeletePropButton.setMinimumSize(new Dimension(59, 18));
        pdfDeletePropButton.setPreferredSize(new Dimension(59, 18));
        pdfDeletePropButton.addActionListener(new PdfDeletePropListener(this));
        this.pdfAddPropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        this.pdfAddPropButton.setText(this.bundle.getString("jButtonAddProp"));
        this.pdfAddPropButton.setEnabled(false);
        this.pdfAddPropButton.setInheritsPopupMenu(true);
        this.pdfAddPropButton.setMaximumSize(new Dimension(63, 18));
        this.pdfAddPropButton.setMinimumSize(new Dimension(63, 18));
        this.pdfAddPropButton.setPreferredSize(new Dimension(63, 18));
        this.pdfAddPropButton.addActionListener(new PdfAddPropListener(this));
        this.pdfKeywordsField.setEnabled(false);
        pdfEditPropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        pdfEditPropButton.setText(this.bundle.getString("jButtonEditarProp"));
        pdfEditPropButton.setEnabled(false);
        pdfEditPropButton.setPreferredSize(new Dimension(75, 18));
        pdfEditPropButton.addActionListener(new PdfEditPropListener(this));
        this.pdfTitleCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfTitleCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfTitleCombo.addActionListener(new PdfTitleComboListener(this));
        this.pdfTitleLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfTitleLabel.setText(this.bundle.getString("checkTitulo"));

        this.pdfSubjectCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfSubjectCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfSubjectCombo.addActionListener(new PdfSubjectComboListener(this));
        this.pdfSubjectLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfSubjectLabel.setText(this.bundle.getString("checkAsunto"));
        this.pdfAuthorCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfAuthorCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfAuthorCombo.addActionListener(new PdfAuthorComboListener(this));
        this.pdfAuthorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfAuthorLabel.setText(this.bundle.getString("checkAutor"));
        this.pdfKeywordsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfKeywordsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfKeywordsCombo.addActionListener(new PdfKeywordsComboListener(this));
        this.pdfKeywordsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfKeywordsLabel.setText(this.bundle.getString("checkPalabrasClave"));
        this.pdfCreatedCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfCreatedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.pdfCreatedCombo.addActionListener(new PdfCreatedComboListener(this));
        this.pdfCreatedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfCreatedLabel.setText(this.bundle.getString("checkboxCreado"));

        this.pdfModifiedCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfModifiedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess2").split(" ")))));
        this.pdfModifiedCombo.addActionListener(new PdfModifiedComboListener(this));
        this.pdfModifiedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfModifiedLabel.setText(this.bundle
                .getString("checkboxModificado"));

        this.pdfCreatorToolCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfCreatorToolCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays.asList(this.bundle
                .getString("jComboBoxBatchProcess1").split(" ")))));
        this.pdfCreatorToolCombo.addActionListener(new PdfCreatorToolComboListener(this));
        this.pdfCreatorToolLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfCreatorToolLabel.setText(this.bundle
                .getString("checkCreatorTool"));

        this.pdfProducerToolCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfProducerToolCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.pdfProducerToolCombo.addActionListener(new PdfProducerToolComboListener(this));
        this.pdfProducerToolLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfProducerToolLabel.setText(this.bundle
                .getString("checkProducerTool"));

        this.pdfCustomPropsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfCustomPropsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.pdfCustomPropsCombo.addActionListener(new PdfCustomPropsComboListener(this));
        this.pdfCustomPropsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.pdfCustomPropsLabel.setText(this.bundle
                .getString("jLabelPropPersonalizadas"));

        this.pdfCreatedDateField.setDateFormatString("");
        this.pdfCreatedDateField.setOpaque(false);
        this.pdfCreatedDateField.setPreferredSize(new Dimension(103, 20));
        this.pdfModifiedDateField.setDateFormatString("");
        this.pdfModifiedDateField.setOpaque(false);
        this.pdfModifiedDateField.setPreferredSize(new Dimension(95, 20));

        this.pdfLoadTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/loadTemplate.png")));
        this.pdfLoadTemplateButton.setToolTipText(this.bundle
                .getString("BotonCargarPlantilla"));
        this.pdfLoadTemplateButton.setBorder(null);
        this.pdfLoadTemplateButton.setBorderPainted(false);
        this.pdfLoadTemplateButton.setContentAreaFilled(false);
        this.pdfLoadTemplateButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        this.pdfSaveTemplateButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        this.pdfDeleteMetasButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
                .addGroup(pdfLayout.createSequentialGroup().addComponent(pdfLoadTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
                .addComponent(pdfSaveTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(pdfDeleteMetasButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pdfSubjectCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(pdfAuthorCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfKeywordsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(pdfCreatedCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfModifiedCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(pdfCreatorToolCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfProducerToolCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(pdfCustomPropsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)).addGap(12, 12, 12)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pdfKeywordsLabel)
                .addComponent(pdfCreatedLabel).addComponent(pdfSubjectLabel).addComponent(pdfAuthorLabel).addComponent(pdfModifiedLabel)
                .addComponent(pdfCreatorToolLabel).addComponent(pdfProducerToolLabel)))
                .addGroup(pdfLayout.createSequentialGroup().addComponent(pdfTitleCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(12, 12, 12)
                .addComponent(pdfTitleLabel))).addGap(13, 13, 13)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(pdfPropsScroll, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.LEADING,
                pdfLayout.createSequentialGroup().addComponent(pdfAddPropButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(pdfEditPropButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(pdfDeletePropButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addComponent(pdfTitleField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfSubjectField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfAuthorField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfKeywordsField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfCreatorToolField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfCustomPropsLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfProducerToolField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfCreatedDateField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfModifiedDateField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)))).addGap(24, 24, 24)));
        // The value fields form their own vertical sequence parallel to the labels. Heights must
        // be kept in step by hand or the rows drift apart.
        pdfLayout.setVerticalGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup().addGap(12, 12, 12)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(pdfLoadTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(pdfSaveTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)).addGap(16, 16, 16))
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup().addComponent(pdfDeleteMetasButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)))
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pdfLayout.createSequentialGroup()
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfTitleCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(pdfTitleLabel)).addGap(36, 36, 36))
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup().addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfSubjectCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(pdfSubjectLabel)).addGap(8, 8, 8)))
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfAuthorCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(pdfAuthorLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfKeywordsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(pdfKeywordsLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfCreatedCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(pdfCreatedLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(pdfModifiedCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfModifiedLabel)).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(pdfCreatorToolCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(pdfCreatorToolLabel)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                pdfLayout.createSequentialGroup().addComponent(pdfTitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8).addComponent(pdfSubjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(8, 8, 8).addComponent(pdfAuthorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8).addComponent(pdfKeywordsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)
                .addComponent(pdfCreatedDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8).addComponent(pdfModifiedDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)
                .addComponent(pdfCreatorToolField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(1, 1, 1))).addGap(8, 8, 8)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfProducerToolCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(pdfProducerToolLabel).addComponent(pdfProducerToolField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8).addComponent(pdfCustomPropsLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(pdfPropsScroll, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE).addComponent(pdfCustomPropsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pdfDeletePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(pdfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pdfAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pdfEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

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

        this.odtCustomPropsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtCustomPropsLabel.setText(this.bundle.getString("jLabelPropPersonalizadas"));
        odtDeletePropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        odtDeletePropButton.setText(this.bundle.getString("jButtonBorraProp"));
        odtDeletePropButton.setEnabled(false);
        odtDeletePropButton.setMaximumSize(new Dimension(59, 18));
        odtDeletePropButton.setMinimumSize(new Dimension(59, 18));
        odtDeletePropButton.setPreferredSize(new Dimension(59, 18));
        odtDeletePropButton.addActionListener(new OdtDeletePropListener(this));
        this.odtAddPropButton.setFont(new Font("Arial", Font.PLAIN, 11));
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
        this.odtMinutesLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtMinutesLabel.setText(this.bundle.getString("jLabelMinutos"));
        this.odtMinutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.odtMinutesLabel.setMaximumSize(new Dimension(57, 14));
        odtEditPropButton.setFont(new Font("Arial", Font.PLAIN, 11));
        odtEditPropButton.setText(this.bundle.getString("jButtonEditarProp"));
        odtEditPropButton.setEnabled(false);
        odtEditPropButton.setPreferredSize(new Dimension(75, 18));
        odtEditPropButton.addActionListener(new OdtEditPropListener(this));
        this.odtTitleCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtTitleCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtTitleCombo.addActionListener(new OdtTitleComboListener(this));
        this.odtTitleLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtTitleLabel.setText(this.bundle.getString("checkTitulo"));

        this.odtSubjectCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtSubjectCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtSubjectCombo.addActionListener(new OdtSubjectComboListener(this));
        this.odtSubjectLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtSubjectLabel.setText(this.bundle.getString("checkAsunto"));

        this.odtAuthorCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtAuthorCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtAuthorCombo.addActionListener(new OdtAuthorComboListener(this));
        this.odtAuthorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtAuthorLabel.setText(this.bundle.getString("checkAutor"));

        this.odtKeywordsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtKeywordsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtKeywordsCombo.addActionListener(new OdtKeywordsComboListener(this));
        this.odtKeywordsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtKeywordsLabel.setText(this.bundle.getString("checkPalabrasClave"));

        this.odtCreatedCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtCreatedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtCreatedCombo.addActionListener(new OdtCreatedComboListener(this));
        this.odtCreatedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtCreatedLabel.setText(this.bundle.getString("checkboxCreado"));

        this.odtModifiedCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtModifiedCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtModifiedCombo.addActionListener(new OdtModifiedComboListener(this));
        this.odtModifiedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtModifiedLabel.setText(this.bundle
                .getString("checkboxModificado"));

        this.odtModifiedByCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtModifiedByCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtModifiedByCombo.addActionListener(new OdtModifiedByComboListener(this));
        this.odtModifiedByLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtModifiedByLabel.setText(this.bundle
                .getString("jCheckModifiedBy"));
        this.odtRevisionCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtRevisionCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess3").split(
                        " ")))));
        this.odtRevisionCombo.addActionListener(new OdtRevisionComboListener(this));
        this.odtRevisionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtRevisionLabel.setText(this.bundle
                .getString("jCheckNRevision"));

        this.odtCustomPropsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtCustomPropsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtCustomPropsCombo.addActionListener(new OdtCustomPropsComboListener(this));
        this.odtPrintedByCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtPrintedByCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtPrintedByCombo.addActionListener(new OdtPrintedByComboListener(this));
        this.odtPrintedByLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtPrintedByLabel.setText(this.bundle
                .getString("jCheckImpresoPor"));

        this.odtPrintDateCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtPrintDateCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess2").split(
                        " ")))));
        this.odtPrintDateCombo.addActionListener(new OdtPrintDateComboListener(this));
        this.odtPrintDateLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtPrintDateLabel.setText(this.bundle
                .getString("jCheckFechaImpresion"));

        this.odtApplicationCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtApplicationCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtApplicationCombo.addActionListener(new OdtApplicationComboListener(this));
        this.odtApplicationLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtApplicationLabel.setText(this.bundle
                .getString("jCheckAplicacion"));

        this.odtEditTimeCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtEditTimeCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess3").split(
                        " ")))));
        this.odtEditTimeCombo.addActionListener(new OdtEditTimeComboListener(this));
        this.odtEditTimeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtEditTimeLabel.setText(this.bundle
                .getString("jCheckTiempoEdicion"));

        this.odtCommentsCombo.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtCommentsCombo.setModel(new DefaultComboBoxModel(new Vector(Arrays
                .asList(this.bundle.getString("jComboBoxBatchProcess1").split(
                        " ")))));
        this.odtCommentsCombo.addActionListener(new OdtCommentsComboListener(this));
        this.odtCommentsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        this.odtCommentsLabel.setText(this.bundle
                .getString("jCheckComentarios"));

        this.odtCreatedDateField.setDateFormatString("");
        this.odtCreatedDateField.setOpaque(false);
        this.odtCreatedDateField.setPreferredSize(new Dimension(103, 20));
        this.odtModifiedDateField.setDateFormatString("");
        this.odtModifiedDateField.setOpaque(false);
        // OpenDocument date fields are all 103 pixels wide. On the office and PDF tabs the
        // modified field is 95.
        this.odtModifiedDateField.setPreferredSize(new Dimension(103, 20));
        this.odtPrintDateField.setDateFormatString("");
        this.odtPrintDateField.setOpaque(false);
        this.odtPrintDateField.setPreferredSize(new Dimension(103, 20));
        this.odtLoadTemplateButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/loadTemplate.png")));
        this.odtLoadTemplateButton.setToolTipText(this.bundle
                .getString("BotonCargarPlantilla"));
        this.odtLoadTemplateButton.setBorder(null);
        this.odtLoadTemplateButton.setBorderPainted(false);
        this.odtLoadTemplateButton.setContentAreaFilled(false);
        this.odtLoadTemplateButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        this.odtSaveTemplateButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        this.odtDeleteMetasButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
                odtLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(odtCustomPropsLabel, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                .addGap(97, 97, 97))
                .addGroup(GroupLayout.Alignment.TRAILING,
                odtLayout.createSequentialGroup().addGap(13, 13, 13)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtLoadTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)
                .addComponent(odtSaveTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(odtDeleteMetasButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtRevisionCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtRevisionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(odtRevisionSpinner, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                odtLayout.createSequentialGroup().addComponent(odtModifiedByCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtModifiedByLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(odtModifiedByField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING,
                odtLayout.createSequentialGroup().addComponent(odtAuthorCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtAuthorLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(odtAuthorField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE))
                .addGroup(odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtSubjectCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtSubjectLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtTitleCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtTitleLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(odtTitleField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtSubjectField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)))
                .addGroup(GroupLayout.Alignment.LEADING,
                odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(odtCustomPropsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtPrintedByCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtPrintedByLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtPrintDateCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtPrintDateLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtApplicationCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtApplicationLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtEditTimeCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtEditTimeLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtCommentsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtCommentsLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtAddPropButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(odtEditPropButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18).addComponent(odtDeletePropButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addComponent(odtApplicationField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(odtCommentsScroll, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtEditTimeSpinner, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
                .addComponent(odtMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(1, 1, 1))
                .addComponent(odtPrintedByField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)).addComponent(odtPropsScroll, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtPrintDateField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)))
                .addGroup(odtLayout.createSequentialGroup()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtKeywordsCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtKeywordsLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtCreatedCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtCreatedLabel))
                .addGroup(odtLayout.createSequentialGroup().addComponent(odtModifiedCombo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13)
                .addComponent(odtModifiedLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(odtModifiedDateField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(odtKeywordsField)
                .addComponent(odtCreatedDateField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE))))).addGap(30, 30, 30)));

        // The gap before the print-date row is 9 pixels for the label and 8 for the field, so
        // their baselines line up despite the field being 21 pixels tall.
        odtLayout.setVerticalGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addContainerGap()
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(odtDeleteMetasButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(odtLoadTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtSaveTemplateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)).addGap(16, 16, 16)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtTitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtTitleCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtTitleLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtSubjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtSubjectCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtSubjectLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtAuthorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtAuthorCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtAuthorLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtKeywordsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtKeywordsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtKeywordsLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(odtCreatedCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtCreatedLabel))
                .addComponent(odtCreatedDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(odtModifiedCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtModifiedLabel))
                .addComponent(odtModifiedDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtModifiedByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtModifiedByCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtModifiedByLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtRevisionSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtRevisionCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtRevisionLabel)).addGap(11, 11, 11)
                .addComponent(odtCustomPropsLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(odtPropsScroll, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtCustomPropsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(odtAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtDeletePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(11, 11, 11)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtPrintedByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtPrintedByCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtPrintedByLabel))
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(odtLayout.createSequentialGroup().addGap(9, 9, 9)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(odtPrintDateCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtPrintDateLabel)))
                .addGroup(odtLayout.createSequentialGroup().addGap(8, 8, 8).addComponent(odtPrintDateField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)))
                .addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtApplicationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtApplicationCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(odtApplicationLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtEditTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odtEditTimeCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtEditTimeLabel)).addGap(8, 8, 8)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(odtCommentsScroll, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addGroup(odtLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(odtCommentsCombo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(odtCommentsLabel))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.odtScroll.setViewportView(this.odtPanel);

        this.tabbedPane.addTab("OpenDocument", this.odtScroll);

        this.firstTabScroll.setBorder(null);
        this.firstTabScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.firstTabScroll.setMinimumSize(new Dimension(0, 0));
        this.firstTabScroll.setPreferredSize(new Dimension(566, 395));

        this.firstTabPanel.setInheritsPopupMenu(true);
        this.firstTabPanel.setPreferredSize(new Dimension(566, 395));
        this.firstTabPanel.setRequestFocusEnabled(false);
        this.firstTabLabel.setFont(new Font("Arial", Font.PLAIN, 12));

        this.firstTabListScroll.setViewportView(this.firstTabList);

        // The progress bar paints its text, which by default is the percentage complete.
        this.firstTabProgress.setStringPainted(true);
        GroupLayout firstTabLayout = new GroupLayout(this.firstTabPanel);
        this.firstTabPanel.setLayout(firstTabLayout);
        // The list and progress bar stretch with the tab. The label stays at 432 pixels.
        firstTabLayout.setHorizontalGroup(firstTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(firstTabLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(firstTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(firstTabLabel, GroupLayout.PREFERRED_SIZE, 432, GroupLayout.PREFERRED_SIZE).addComponent(firstTabProgress, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(firstTabListScroll, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)).addGap(20, 20, 20)));

        // The 261-pixel minimum bottom gap keeps the content in the upper part of the 395-pixel
        // panel.
        firstTabLayout.setVerticalGroup(firstTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(firstTabLayout.createSequentialGroup().addGap(13, 13, 13)
                .addComponent(firstTabLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
                .addComponent(firstTabListScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(firstTabProgress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(261, Short.MAX_VALUE)));

        this.firstTabScroll.setViewportView(this.firstTabPanel);

        this.tabbedPane.addTab(this.bundle.getString("batchProcessTab1"), this.firstTabScroll);
        this.secondTabScroll.setBorder(null);
        this.secondTabScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.secondTabScroll.setMinimumSize(new Dimension(0, 0));
        this.secondTabScroll.setPreferredSize(new Dimension(566, 395));
        this.secondTabPanel.setPreferredSize(new Dimension(566, 395));
        this.secondTabLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        // Only the second tab's label gets its text here. The first tab's label starts empty.
        this.secondTabLabel.setText(this.bundle.getString("batchProcessLabelError"));

        this.secondTabListScroll.setViewportView(this.secondTabList);

        GroupLayout secondTabLayout = new GroupLayout(this.secondTabPanel);
        this.secondTabPanel.setLayout(secondTabLayout);
        secondTabLayout.setHorizontalGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(secondTabLayout.createSequentialGroup().addGap(15, 15, 15)
                .addGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(secondTabLabel, GroupLayout.PREFERRED_SIZE, 428, GroupLayout.PREFERRED_SIZE).addComponent(secondTabListScroll, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(65, Short.MAX_VALUE)));

        secondTabLayout.setVerticalGroup(secondTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(secondTabLayout.createSequentialGroup().addContainerGap()
                .addComponent(secondTabLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(secondTabListScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap(285, Short.MAX_VALUE)));

        this.secondTabScroll.setViewportView(this.secondTabPanel);

        this.tabbedPane.addTab(this.bundle.getString("batchProcessTab2"), this.secondTabScroll);
        this.loadedFilesPanel.setAutoscrolls(true);
        this.loadedFilesPanel.setMinimumSize(new Dimension(0, 0));
        this.loadedFilesPanel.setPreferredSize(new Dimension(450, 578));
        this.loadedFilesPanelScroll.setBorder(null);
        this.loadedFilesPanelScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        this.selectedPanel.setAutoscrolls(true);
        this.selectedPanel.setPreferredSize(new Dimension(450, 490));

        this.fileListPanel.setAutoscrolls(true);
        this.fileListPanel.setPreferredSize(new Dimension(456, 300));
        this.loadedFilesTabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));

        this.loadedFilesScroll.setBorder(null);
        this.loadedFilesScroll.setFont(new Font("Arial", Font.PLAIN, 12));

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
                        Short.MAX_VALUE)
                .addGroup(
                        fileListPanelLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.loadedFilesTabbedPane, GroupLayout.DEFAULT_SIZE, 468,
                                        Short.MAX_VALUE)));

        fileListPanelLayout.setVerticalGroup(fileListPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 469,
                        Short.MAX_VALUE)
                .addGroup(
                        fileListPanelLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.loadedFilesTabbedPane, GroupLayout.DEFAULT_SIZE, 469,
                                        Short.MAX_VALUE)));

        this.outputPanel.setBorder(BorderFactory.createTitledBorder(null,
                this.bundle.getString("batchProcessOutputFiles"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
                                "Arial", Font.PLAIN, 13)));

        this.newFilesRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        this.newFilesRadio.setText(this.bundle
                .getString("batchProcessOpcionNuevos"));
        this.newFilesRadio.setFocusPainted(false);
        this.newFilesRadio.addActionListener(new NewFilesRadioListener(this));
        // The output path cannot be typed. It can only change through code, such as the folder
        // button's listener.
        this.outputPathField.setEditable(false);
        this.outputPathField.setMaximumSize(new Dimension(32767, 20));
        this.outputPathField.setPreferredSize(new Dimension(520, 23));

        this.overwriteRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        this.overwriteRadio.setText(this.bundle
                .getString("batchProcessOpcionSobreescribir"));
        this.overwriteRadio.setFocusPainted(false);
        this.overwriteRadio.addActionListener(new OverwriteRadioListener(this));
        this.folderButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/24x24/folder.png")));
        this.folderButton.setBorderPainted(false);
        this.folderButton.setContentAreaFilled(false);
        this.folderButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
                                                                GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                                                        .addComponent(
                                                                this.newFilesRadio,
                                                                GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                                                        .addGroup(
                                                                outputPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(21, 21, 21)
                                                                        .addComponent(
                                                                                this.outputPathField,
                                                                                GroupLayout.DEFAULT_SIZE, 359,
                                                                                Short.MAX_VALUE)
                                                                        .addGap(18, 18, 18)
                                                                        .addComponent(
                                                                                this.folderButton,
                                                                                GroupLayout.PREFERRED_SIZE, 42,
                                                                                GroupLayout.PREFERRED_SIZE)))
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
                                                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.folderButton,
                                                                GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED,
                                                10, Short.MAX_VALUE)
                                        .addComponent(this.overwriteRadio).addContainerGap()));

        this.copyMoveButton.setFont(new Font("Arial", Font.PLAIN, 12));
        this.copyMoveButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/32x32/copyMove.png")));
        this.copyMoveButton.setBorderPainted(false);
        this.copyMoveButton.setContentAreaFilled(false);
        this.copyMoveButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Copy/move starts disabled until something enables it. Its component listener can react
        // to it becoming shown or resized.
        this.copyMoveButton.setEnabled(false);
        this.copyMoveButton.setFocusPainted(false);
        // With 36-pixel layout widths the icon fills the button.
        this.copyMoveButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.copyMoveButton.setMaximumSize(new Dimension(100, 25));
        this.copyMoveButton.setPreferredSize(new Dimension(103, 23));
        this.copyMoveButton.addMouseListener(new CopyMoveButtonMouseListener(this));

        this.copyMoveButton.addComponentListener(new CopyMoveButtonComponentListener(this));

        this.copyMoveButton.addActionListener(new CopyMoveButtonListener(this));
        this.backButton.setFont(new Font("Arial", Font.PLAIN, 12));
        this.backButton.setIcon(new ImageIcon(getClass().getResource(
                "/img/iconos/32x32/atras.png")));
        this.backButton.setBorderPainted(false);
        this.backButton.setContentAreaFilled(false);
        this.backButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.backButton.setFocusPainted(false);
        this.backButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.backButton.setMaximumSize(new Dimension(100, 25));
        this.backButton.setMinimumSize(new Dimension(95, 25));
        this.backButton.setPreferredSize(new Dimension(95, 23));
        this.backButton.addMouseListener(new BackButtonMouseListener(this));

        this.backButton.addActionListener(new BackButtonListener(this));
        // The two labels read outward toward the buttons at either end of the bar.
        this.exitLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.exitLabel.setText(this.bundle
                .getString("batchProcessBotonSalir"));
        this.exitLabel.addMouseListener(new ExitLabelMouseListener(this));

        this.processLabel.setHorizontalAlignment(SwingConstants.RIGHT);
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
                                        .addComponent(this.backButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addGap(4, 4, 4)
                                        .addComponent(this.exitLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED,
                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(this.processLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                        .addGap(4, 4, 4)
                                        .addComponent(this.copyMoveButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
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
                                        .addComponent(this.copyMoveButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.backButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                        .addGroup(
                                buttonBarLayout
                                        .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.exitLabel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.processLabel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)));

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
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(this.outputPanel,
                                                                GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(this.fileListPanel,
                                                                GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE))
                                        .addGap(0, 0, 0)));

        selectedPanelLayout
                .setVerticalGroup(selectedPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                selectedPanelLayout
                                        .createSequentialGroup()
                                        .addComponent(this.fileListPanel, GroupLayout.DEFAULT_SIZE, 469,
                                                Short.MAX_VALUE)
                                        .addGap(15, 15, 15)
                                        .addComponent(this.outputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(this.buttonBarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        this.loadedFilesPanelScroll.setViewportView(this.selectedPanel);

        GroupLayout loadedPanelLayout = new GroupLayout(this.loadedFilesPanel);
        this.loadedFilesPanel.setLayout(loadedPanelLayout);
        loadedPanelLayout.setHorizontalGroup(loadedPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.loadedFilesPanelScroll, GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE));

        loadedPanelLayout.setVerticalGroup(loadedPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                        loadedPanelLayout
                                .createSequentialGroup()
                                .addComponent(this.loadedFilesPanelScroll, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE)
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
                                        .addComponent(this.loadedFilesPanel, GroupLayout.DEFAULT_SIZE, 468,
                                                Short.MAX_VALUE)
                                        .addGap(13, 13, 13).addComponent(this.tabbedPane,
                                                GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10)));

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
                                                                        .addComponent(this.loadedFilesPanel, GroupLayout.DEFAULT_SIZE, 663, Short.MAX_VALUE)
                                                                        .addGap(2, 2, 2))
                                                        .addGroup(
                                                                contentLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addContainerGap()))));

        // An empty accessible name clears the name screen readers would otherwise take from the
        // tab pane.
        this.tabbedPane.getAccessibleContext().setAccessibleName("");
        // pack must run first so setLocationRelativeTo centres the final size. Passing null
        // centres the frame on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    private void chooseFreeSpaceFolder(ActionEvent evt) {
        // Always-on-top is dropped while the chooser is open so the dialog is not hidden behind
        // this frame, and it is restored on every exit path.
        setAlwaysOnTop(false);
        JFileChooser chooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        chooser.setDialogTitle(bundle.getString("batchProcessBotonElegirDirectorio"));
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(true);
        chooser.setLocale(MetaCleanMain.locale);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            outputPathField.setText(chooser.getSelectedFile().toString());
            // Free-space work starts only for a writable folder. Otherwise the button is disabled,
            // and clearFreeSpaceSelection has to re-enable it.
            if (chooser.getSelectedFile().canWrite()) {
                startLoadThread(this, bundle.getString("batchProcessFreeSpaceMsg"),
                        bundle.getString("batchProcessFreeSpaceMsgVentana"), 600, chooser.getSelectedFile().toString(), "freeSpace");
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("batchProcesspermisoEscritura"),
                        bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                copyMoveButton.setEnabled(false);
            }
        }
        setAlwaysOnTop(true);
    }

    /**
     * The worker thread starts once the modal progress dialog is up (its start is queued behind the
     * showing), so the thread's hiding of the dialog always comes after it; setVisible blocks here
     * until then, so any work after this call runs only after loading finishes.
     */
    public final void startLoadThread(Component parent, String msg, String title, long delay, String stringFileBrowser, String action) {
        MetaCleanMain.progressDialog.setMessage(msg);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(parent);
        // The action string ("freeSpace" or "load" from this class) selects what FileLoadThread
        // does with the path. The delay argument is not passed on.
        java.awt.EventQueue.invokeLater(new FileLoadThread(this, action, stringFileBrowser, parent)::start);
        setEnabled(false);
        MetaCleanMain.progressDialog.setVisible(true);
    }

    private void clearFreeSpaceSelection(ActionEvent evt) {
        copyMoveButton.setEnabled(true);
        folderButton.setEnabled(false);
        outputPathField.setText("");
    }

    private void restoreFreeSpaceSelection(ActionEvent evt) {
        folderButton.setEnabled(true);
        copyMoveButton.setEnabled(false);
    }

    /**
     * Closing this frame hands control back to the main window and reattaches its list selection
     * listener. The false flag's meaning lives in MetaCleanMain.
     */
    private void restoreMainWindow(WindowEvent evt) {
        cancelWorker();
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);

    }

    /**
     * Custom PDF properties are removed from the save table. When the table becomes empty, the
     * combo moves to index 2, whose handler clears the table and disables its controls.
     */
    private void removeSelectedPdfProperties(ActionEvent evt) {
        int[] index = pdfPropsTable.getSelectedRows();

        if (index.length > 0) {
            DefaultTableModel model = (DefaultTableModel) pdfPropsTable.getModel();
            //Remove from the end so the remaining indices stay valid
            for (int cont = index.length; cont > 0; cont--) {
                model.removeRow(index[cont - 1]);
            }
            if (model.getRowCount() == 0) {
                pdfDeletePropButton.setEnabled(false);
                pdfEditPropButton.setEnabled(false);
                // Index 2 in these property combos is the "remove all" option; see
                // onCustomLoadChanged.
                pdfCustomPropsCombo.setSelectedIndex(2);
            }
        } else {
            showMessage(bundle.getString("seleccionaUnaPropiedadBorrarMsg"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.QUESTION_MESSAGE);
        }

    }

    /**
     * Any in-progress cell edit is committed first so that the name check below sees the typed
     * value. The dialog still opens even if an empty name is found, and only a warning is shown.
     */
    private void openNewPdfProperty(ActionEvent evt) {
        //Check that every row has a non-empty name
        boolean emptyField = true;
        DefaultTableModel model = (DefaultTableModel) pdfPropsTable.getModel();
        if (pdfPropsTable.isEditing()) {
            int row = pdfPropsTable.getEditingRow();
            int column = pdfPropsTable.getEditingColumn();
            if (pdfPropsTable.getRowCount() > 0) {
                // getCellEditor is called only when rows exist, because a stale editing row would
                // otherwise be out of range.
                pdfPropsTable.getCellEditor(row, column).stopCellEditing();
            }
        }
        for (int cont = 0; cont < model.getRowCount(); cont++) {
            // Column 0 holds the property name; a blank or whitespace-only name counts as empty.
            if (model.getValueAt(cont, 0).toString().trim().length() < 1) {
                emptyField = false;
            }
        }
        if (!emptyField) {
            showMessage(bundle.getString("anadirPropPersonalizada"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.WARNING_MESSAGE);
        }
        // This frame stays disabled while the dialog is open; the dialog is given the shared model
        // and must re-enable this frame when it closes.
        this.setEnabled(false);
        // A null selection means "add a new row". The edit variants pass the selected rows
        // instead. The type tag "PDF", "MO" or "OO" tells the dialog which table it is working on.
        CustomPropertyDialog fg = new CustomPropertyDialog(model, null, "PDF", getName());
        fg.pack();
        fg.setLocationRelativeTo(this);
        fg.setVisible(true);
    }

    private void editSelectedPdfProperty(ActionEvent evt) {
        int[] index = pdfPropsTable.getSelectedRows();

        // Editing requires exactly one selected row, while removal accepts any number.
        if (index.length == 1) {
            DefaultTableModel model = (DefaultTableModel) pdfPropsTable.getModel();
            this.setEnabled(false);
            CustomPropertyDialog fg = new CustomPropertyDialog(model, pdfPropsTable.getSelectedRows(), "PDF", getName());
            fg.pack();
            fg.setLocationRelativeTo(this);
            fg.setVisible(true);
        } else {
            showMessage(bundle.getString("seleccionaUnaPropiedadEditarMsg"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.QUESTION_MESSAGE);
        }

    }

    private void removeSelectedOfficeProperties(ActionEvent evt) {
        int[] index = officePropsTable.getSelectedRows();

        if (index.length > 0) {
            DefaultTableModel model = (DefaultTableModel) officePropsTable.getModel();
            //Remove from the end so the remaining indices stay valid
            for (int cont = index.length; cont > 0; cont--) {
                model.removeRow(index[cont - 1]);
            }
            if (model.getRowCount() == 0) {
                officeDeletePropButton.setEnabled(false);
                officeEditPropButton.setEnabled(false);
                officeCustomPropsCombo.setSelectedIndex(2);
            }
        } else {
            showMessage(bundle.getString("seleccionaUnaPropiedadBorrarMsg"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.QUESTION_MESSAGE);
        }
    }

    private void openNewOfficeProperty(ActionEvent evt) {
        //Check that every row has a non-empty name
        boolean emptyField = true;
        DefaultTableModel model = (DefaultTableModel) officePropsTable.getModel();
        if (officePropsTable.isEditing()) {
            int row = officePropsTable.getEditingRow();
            int column = officePropsTable.getEditingColumn();
            if (officePropsTable.getRowCount() > 0) {
                officePropsTable.getCellEditor(row, column).stopCellEditing();
            }
        }
        for (int cont = 0; cont < model.getRowCount(); cont++) {
            if (model.getValueAt(cont, 0).toString().trim().length() < 1) {
                emptyField = false;
            }
        }
        if (!emptyField) {
            showMessage(bundle.getString("anadirPropPersonalizada"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.WARNING_MESSAGE);
        }
        this.setEnabled(false);
        CustomPropertyDialog fg = new CustomPropertyDialog(model, null, "MO", getName());
        fg.pack();
        fg.setLocationRelativeTo(this);
        fg.setVisible(true);
    }

    private void onAddElement(ActionEvent evt) {
    }

    private void onAddGap(ActionEvent evt) {
    }

    private void editSelectedOfficeProperty(ActionEvent evt) {
        int[] index = officePropsTable.getSelectedRows();

        if (index.length == 1) {
            DefaultTableModel model = (DefaultTableModel) officePropsTable.getModel();
            this.setEnabled(false);
            CustomPropertyDialog fg = new CustomPropertyDialog(model, officePropsTable.getSelectedRows(), "MO", getName());
            fg.pack();
            fg.setLocationRelativeTo(this);
            fg.setVisible(true);
        } else {
            showMessage(bundle.getString("seleccionaUnaPropiedadEditarMsg"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.QUESTION_MESSAGE);
        }
    }

    private void removeSelectedOtherProperties(ActionEvent evt) {
        int[] index = odtPropsTable.getSelectedRows();

        if (index.length > 0) {
            DefaultTableModel model = (DefaultTableModel) odtPropsTable.getModel();
            //Remove from the end so the remaining indices stay valid
            for (int cont = index.length; cont > 0; cont--) {
                model.removeRow(index[cont - 1]);
            }
            if (model.getRowCount() == 0) {
                odtDeletePropButton.setEnabled(false);
                odtEditPropButton.setEnabled(false);
            }
        } else {
            showMessage(bundle.getString("seleccionaUnaPropiedadBorrarMsg"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.QUESTION_MESSAGE);
        }
    }

    private void openNewOtherProperty(ActionEvent evt) {
        //Check that every row has a non-empty name
        boolean emptyField = true;
        DefaultTableModel model = (DefaultTableModel) odtPropsTable.getModel();
        if (odtPropsTable.isEditing()) {
            int row = odtPropsTable.getEditingRow();
            int column = odtPropsTable.getEditingColumn();
            if (odtPropsTable.getRowCount() > 0) {
                odtPropsTable.getCellEditor(row, column).stopCellEditing();
            }
        }
        for (int cont = 0; cont < model.getRowCount(); cont++) {
            if (model.getValueAt(cont, 0).toString().trim().length() < 1) {
                emptyField = false;
            }
        }
        if (!emptyField) {
            showMessage(bundle.getString("anadirPropPersonalizada"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.WARNING_MESSAGE);
        }

        this.setEnabled(false);
        CustomPropertyDialog fg = new CustomPropertyDialog(model, null, "OO", getName());
        fg.pack();
        fg.setLocationRelativeTo(this);
        fg.setVisible(true);

    }

    private void editSelectedOtherProperty(ActionEvent evt) {
        int[] index = odtPropsTable.getSelectedRows();

        if (index.length == 1) {
            DefaultTableModel model = (DefaultTableModel) odtPropsTable.getModel();
            this.setEnabled(false);
            CustomPropertyDialog fg = new CustomPropertyDialog(model, odtPropsTable.getSelectedRows(), "OO", getName());
            fg.pack();
            fg.setLocationRelativeTo(this);
            fg.setVisible(true);
        } else {
            showMessage(bundle.getString("seleccionaUnaPropiedadEditarMsg"),
                    bundle.getString("msgFicherosSeleccionados"),
                    JOptionPane.QUESTION_MESSAGE);
        }
    }

    private void onAddRow(MouseEvent evt) {
    }

    /**
     * Menu items are enabled by selection size: single-file actions need exactly one file, remove
     * needs at least one, and adding files is not offered for a multi-selection.
     */
    private void showTabPopup(MouseEvent evt) {
        //Check for right click
        if (SwingUtilities.isRightMouseButton(evt)) {

            //If 1 file selected, enable every menu item
            if (fileList.getSelectedIndices().length == 1) {
                loadFilesItem.setEnabled(true);
                showMetadataItem.setEnabled(true);
                deleteFilesItem.setEnabled(true);
                openFileItem.setEnabled(true);
                openDirItem.setEnabled(true);

                //If >1 files selected, enable only the multi-file menu item
            } else if (fileList.getSelectedIndices().length > 1) {
                loadFilesItem.setEnabled(false);
                showMetadataItem.setEnabled(false);
                deleteFilesItem.setEnabled(true);
                openFileItem.setEnabled(false);
                openDirItem.setEnabled(false);

                //If 0 files selected, enable only the general menu item
            } else {
                loadFilesItem.setEnabled(true);
                showMetadataItem.setEnabled(false);
                deleteFilesItem.setEnabled(false);
                openFileItem.setEnabled(false);
                openDirItem.setEnabled(false);
            }
            popupMenu.show(fileList, evt.getX(), evt.getY());
        }
    }

    private void onAppend(KeyEvent evt) {
    }

    /**
     * Delete reuses the popup's remove action, so both paths share one handler. It fires only when
     * something is selected, which keeps removeSelectedFiles away from an empty selection.
     */
    private void onDeleteKeyPressed(KeyEvent evt) {
        if (fileList.getSelectedIndices().length > 0) {
            if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                deleteFilesItem.doClick();
            }
        }
    }

    private void onCanRead(MouseEvent evt) {
    }

    private void onCanWrite(ChangeEvent evt) {
    }

    /**
     * Resets the start date combo, hides the busy indicators, updates the
     * file count text and empties both list models.
     */
    private void resetAfterLoad(ComponentEvent e) {
        setAlwaysOnTop(true);
        officeCreatedCombo.setEnabled(true);
        exitLabel.setVisible(false);
        processLabel.setVisible(false);
        firstTabLabel.setText(bundle.getString("batchProcessNFicheros").replace("XXX", format));
        historyModel.clear();
        entries.clear();
    }


    private void removeSelectedFiles(ActionEvent evt) {
        int[] indices = fileList.getSelectedIndices();
        DefaultListModel listModel = (DefaultListModel) fileList.getModel();
        // Indices from getSelectedIndices come in ascending order, so "upper" is the first
        // selected row and "lower" the last. An empty selection throws here, so callers must only
        // invoke this with at least one selected row.
        int upper = indices[0];
        int lower = indices[indices.length - 1];

        //Capture ranges from the list
        Map<Integer, Integer> ranges = new TreeMap<Integer, Integer>(Collections.reverseOrder());
        // Each gap between consecutive selected indices closes the run that started at upper and
        // starts a new one. Example: indices {1,2,5,7,8} store 1→2 and 5→5, leaving upper=7 for
        // the final run 7..8.
        for (int cont = 0; cont < (indices.length - 1); cont++) {
            if (indices[cont] + 1 != indices[cont + 1]) {
                ranges.put(upper, indices[cont]);
                upper = indices[cont + 1];
            }
        }

        //Remove the last range from the list
        listModel.removeRange(upper, lower);

        //Remove the other ranges from the list
        for (Map.Entry pair : ranges.entrySet()) {
            // Keys and values are read through toString because the entry is untyped; both are the
            // inclusive start and end of one contiguous run.
            listModel.removeRange(Integer.parseInt(pair.getKey().toString()), Integer.parseInt(pair.getValue().toString()));
        }

        //Reupdate the number of selected files
        addCountTab();

    }

    /**
     * The metadata panel for the current filter type is cleared before the load thread fills it
     * for the single selected file. Unknown filter types skip the reset but still load.
     */
    private void loadMetadata(ActionEvent evt) {
        //Only if exactly 1 file is selected
        if (fileList.getSelectedIndices().length == 1) {
            // The list element's string form is used as the file path.
            String stringFileBrowser = fileList.getSelectedValuesList().toArray()[0].toString();
            //Reset fields
            Object empty = null;
            if (fileType.contentEquals("PDF")) {
                // A null entry with 0 resets the panel's fields.
                fillPdfFields(null, 0);
            } else if (fileType.contentEquals("MO")) {
                fillOfficeFields(null, 0);
            } else if (fileType.contentEquals("OO")) {
                fillOdfFields(null, 0);
            }
            startLoadThread(this, bundle.getString("cargandoMetadatos"),
                    bundle.getString("tituloVentanaCargando"), 600, stringFileBrowser, "load");

        }    }

    private void openSelectedFile(ActionEvent evt) {
        int[] index = fileList.getSelectedIndices();
        // Desktop actions need exactly one selection and platform support; otherwise the call does
        // nothing without any message.
        if (index.length == 1 && Desktop.isDesktopSupported()) {
            try {
                DefaultListModel model = (DefaultListModel) fileList.getModel();
                Desktop.getDesktop().open(new File(model.getElementAt(index[0]).toString()));
            } catch (IOException ex) {
                showMessage(bundle.getString("AbreFicheroError"),
                        bundle.getString("errorLecturaMsg"),
                        JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    private void openContainingFolder(ActionEvent evt) {
        int[] index = fileList.getSelectedIndices();
        if (index.length == 1 && Desktop.isDesktopSupported()) {
            try {
                DefaultListModel model = (DefaultListModel) fileList.getModel();
                String path = model.getElementAt(index[0]).toString();
                // The parent folder is the text before the last separator. A path with no
                // separator makes lastIndexOf return -1, and substring then throws.
                String parentPath = path.substring(0, path.lastIndexOf(File.separator));
                Desktop.getDesktop().open(new File(parentPath));
            } catch (IOException ex) {
            }
        }    }

    /**
     * Combo index 0 means "keep the default", shown as a placeholder text in a disabled field. The
     * last index means "clear", giving an empty disabled field. Any index in between enables
     * editing.
     */
    private void updateFieldState(JComboBox cBox, JTextField textField) {
        if (cBox.getSelectedIndex() == 0) {
            textField.setText(bundle.getString("jTextDefaultValueBatchProcess"));
            textField.setEnabled(false);
        } else if (cBox.getSelectedIndex() == (cBox.getItemCount() - 1)) {
            textField.setText("");
            textField.setEnabled(false);
        } else if (cBox.getSelectedIndex() > 0) {
            textField.setEnabled(true);
            textField.requestFocus();
            // Index 1 keeps text the user already typed, unless it is still the placeholder.
            // Higher middle indices always start from an empty field.
            if ((textField.getText().contentEquals(bundle.getString("jTextDefaultValueBatchProcess"))) || (cBox.getSelectedIndex() > 1)) {
                textField.setText("");
            }
        }
    }

    private void onSubjectChanged(ActionEvent evt) {
        updateFieldState(officeKeywordsCombo, officeKeywordsField);
    }

    private void onAuthorLoadFieldChanged(ActionEvent evt) {
        updateFieldState(officeAuthorCombo, officeAuthorField);
    }

    /**
     * Indices 0 and 2 both clear and lock the date; only index 1 allows picking one. The same
     * pattern applies to the created and end date handlers.
     */
    private void onDateStartChanged(ActionEvent evt) {
        if (officeCreatedCombo.getSelectedIndex() == 0) {
            officeCreatedDateField.setCalendar((Calendar) null);
            officeCreatedDateField.setEnabled(false);
        } else if (officeCreatedCombo.getSelectedIndex() == 1) {
            officeCreatedDateField.setEnabled(true);
        } else if (officeCreatedCombo.getSelectedIndex() == 2) {
            officeCreatedDateField.setCalendar((Calendar) null);
            officeCreatedDateField.setEnabled(false);
        }
    }

    private void onDateCreatedChanged(ActionEvent evt) {
        if (officeModifiedCombo.getSelectedIndex() == 0) {
            officeModifiedDateField.setCalendar((Calendar) null);
            officeModifiedDateField.setEnabled(false);
        } else if (officeModifiedCombo.getSelectedIndex() == 1) {
            officeModifiedDateField.setEnabled(true);
        } else if (officeModifiedCombo.getSelectedIndex() == 2) {
            officeModifiedDateField.setCalendar((Calendar) null);
            officeModifiedDateField.setEnabled(false);
        }
    }

    private void onCreatorField3Changed(ActionEvent evt) {
        updateFieldState(officeManagerCombo, officeManagerField);
    }

    private void onCreatorDateFieldChanged(ActionEvent evt) {
        updateFieldState(officeStatusCombo, officeStatusField);
    }

    /**
     * Index 0 locks the table but keeps its rows. Index 2 deletes every row, removing from the
     * end, and then locks the table.
     */
    private void onCustomLoadChanged(ActionEvent evt) {
        if (officeCustomPropsCombo.getSelectedIndex() == 0) {
            officePropsTable.setEnabled(false);
            officeAddPropButton.setEnabled(false);
            officeEditPropButton.setEnabled(false);
            officeDeletePropButton.setEnabled(false);

        } else if (officeCustomPropsCombo.getSelectedIndex() == 1) {
            officePropsTable.setEnabled(true);
            // The add-row and browse buttons need at least one existing row, so for an empty table
            // they stay disabled even when the table is enabled.
            if (officePropsTable.getRowCount() > 0) {
                officeEditPropButton.setEnabled(true);
                officeDeletePropButton.setEnabled(true);
            }
            officeAddPropButton.setEnabled(true);
        } else if (officeCustomPropsCombo.getSelectedIndex() == 2) {
            DefaultTableModel model = (DefaultTableModel) officePropsTable.getModel();
            for (int cont = model.getRowCount(); cont > 0; cont--) {
                model.removeRow(cont - 1);
            }

            officePropsTable.setEnabled(false);
            officeAddPropButton.setEnabled(false);
            officeEditPropButton.setEnabled(false);
            officeDeletePropButton.setEnabled(false);
        }    }

    private void onTitleChanged(ActionEvent evt) {
        updateFieldState(officeCategoryCombo, officeCategoryField);
    }

    private void onKeywordsChanged(ActionEvent evt) {
        updateFieldState(officeCompanyCombo, officeCompanyField);
    }

    private void onProducerChanged(ActionEvent evt) {
        updateFieldState(officeModifiedByCombo, officeModifiedByField);
    }

    /**
     * Turning the spinner off resets it to 0, so a stale count is not left behind when the option
     * is off.
     */
    private void onCountChanged(ActionEvent evt) {
        if (officeRevisionCombo.getSelectedIndex() == 0) {
            officeRevisionSpinner.setValue(0);
            officeRevisionSpinner.setEnabled(false);
        } else if (officeRevisionCombo.getSelectedIndex() == 1) {
            officeRevisionSpinner.setEnabled(true);
        }
    }

    private void onCommentFieldExtraChanged(ActionEvent evt) {
        updateFieldState(officeTemplateCombo, officeTemplateField);
    }

    private void onApplicationFieldChanged(ActionEvent evt) {
        updateFieldState(officeApplicationCombo, officeApplicationField);
    }

    private void onContentTypeFieldChanged(ActionEvent evt) {
        updateFieldState(officeContentTypeCombo, officeContentTypeField);
    }

    private void onDateSpinnerLongChanged(ActionEvent evt) {
        if (officeEditTimeCombo.getSelectedIndex() == 0) {
            officeEditTimeSpinner.setValue(0);
            officeEditTimeSpinner.setEnabled(false);
        } else if (officeEditTimeCombo.getSelectedIndex() == 1) {
            officeEditTimeSpinner.setEnabled(true);
        }

    }

    private void onDateEndChanged(ActionEvent evt) {
        if (officePrintDateCombo.getSelectedIndex() == 0) {
            officePrintDateField.setCalendar((Calendar) null);
            officePrintDateField.setEnabled(false);
        } else if (officePrintDateCombo.getSelectedIndex() == 1) {
            officePrintDateField.setEnabled(true);
        } else if (officePrintDateCombo.getSelectedIndex() == 2) {
            officePrintDateField.setCalendar((Calendar) null);
            officePrintDateField.setEnabled(false);
        }

    }

    /**
     * This mirrors updateFieldState for the text area, except that it does not request focus.
     */
    private void onNotesAreaChanged(ActionEvent evt) {
        if (officeCommentsCombo.getSelectedIndex() == 0) {
            officeCommentsArea.setText(bundle.getString("jTextDefaultValueBatchProcess"));
            officeCommentsArea.setEnabled(false);
        } else if (officeCommentsCombo.getSelectedIndex() == (officeCommentsCombo.getItemCount() - 1)) {
            officeCommentsArea.setText("");
            officeCommentsArea.setEnabled(false);
        } else if (officeCommentsCombo.getSelectedIndex() > 0) {
            officeCommentsArea.setEnabled(true);
            if ((officeCommentsArea.getText().contentEquals(bundle.getString("jTextDefaultValueBatchProcess"))) || (officeCommentsCombo.getSelectedIndex() > 1)) {
                officeCommentsArea.setText("");
            }
        }
    }

    private void onManagerChanged(ActionEvent evt) {
        updateFieldState(officeSubjectCombo, officeSubjectField);
    }

    private void onCompanyChanged(ActionEvent evt) {
        updateFieldState(pdfTitleCombo, pdfTitleField);
    }

    private void onAuthorFieldChanged(ActionEvent evt) {
        updateFieldState(pdfSubjectCombo, pdfSubjectField);
    }

    private void onAuthorSaveFieldChanged(ActionEvent evt) {
        updateFieldState(pdfAuthorCombo, pdfAuthorField);
    }

    private void onCategoryChanged(ActionEvent evt) {
        updateFieldState(pdfKeywordsCombo, pdfKeywordsField);
    }

    private void onAppTextChanged(ActionEvent evt) {
        updateFieldState(pdfCreatorToolCombo, pdfCreatorToolField);
    }

    private void onDescriptionChanged(ActionEvent evt) {
        updateFieldState(pdfProducerToolCombo, pdfProducerToolField);
    }

    private void onFolderHover(final java.awt.event.MouseEvent evt) {
        folderButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/folderOver.png"))); // NOI18N
    }

    private void onFolderExit(final java.awt.event.MouseEvent evt) {
        folderButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/folder.png")));
    }

    private void onCloseClicked(final java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void onBackHover(final java.awt.event.MouseEvent evt) {
        backButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/32x32/atras.png"))); // NOI18N
        // The back-button state label is hidden while hovering and shown again on exit.
        exitLabel.setVisible(false);
    }

    private void onBackExit(final java.awt.event.MouseEvent evt) {
        backButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/32x32/atrasOver.png"))); // NOI18N
        exitLabel.setVisible(true);
    }

    private void onProcessClicked(final java.awt.event.ActionEvent evt) {
        // Si hay un proceso en ejecucion
        if (worker != null) {
            cancelWorker();
        } else {
            if (fileList.getModel().getSize() > 0) {
                final Object[] options = {
                        bundle.getString("batchProcessBotonProcesar"),
                        bundle.getString("batchProcessBotonCancelar") };
                int opcion = 0;
                // The first entry of options is the process text and is the default, so YES_OPTION
                // (index 0) means the user chose to process. Closing the dialog returns a
                // different value and nothing happens.
                opcion = JOptionPane.showOptionDialog(
                        this,
                        bundle.getString("batchProcessNumeroFicheros")
                                .replace("XXX",
                                        String.valueOf(fileList.getModel().getSize())),
                        bundle.getString("batchProcessTab1"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, options, options[0]);
                if (opcion == JOptionPane.YES_OPTION) {
                    // The trial checks run in this order, and only the first match applies. With a
                    // trial licence and more than 3 files, only the file-count warning is shown,
                    // even if the second-round or temp-file conditions also hold.
                    if (MetaCleanMain.licenseManager.isEnabled()
                            && fileList.getModel().getSize() > 3) {
                        this.showMessage(bundle.getString("LicenciaTrialBatchProcess"),
                                bundle.getString("LicenciaNoValidaTitulo"),
                                JOptionPane.WARNING_MESSAGE);
                    } else if (MetaCleanMain.licenseManager.isEnabled()
                            && MetaCleanMain.licenseManager.isChecked()) {// SegundaVuelta
                        // In the second round, an exhausted allowance only shows a warning.
                        // Otherwise the trial window opens and no processing starts from this
                        // click.
                        if (MetaCleanMain.licenseManager.isExpired()) {
                            this.showMessage(
                                    bundle.getString("msgTrialSegundaVuelta"),
                                    bundle.getString("msgFicherosSeleccionados"),
                                    JOptionPane.WARNING_MESSAGE);
                        } else {
                            // The frame stops being always on top so the trial window can show
                            // above it.
                            this.setAlwaysOnTop(false);
                            final TrialWindow ih = new TrialWindow(this.getName());
                            ih.pack();
                            ih.setLocationRelativeTo(this);
                            ih.setVisible(true);
                        }
                    } else if (MetaCleanMain.licenseManager.isEnabled()
                            && !MetaCleanMain.licenseManager.isValid()) {
                        // The temp directory path is put into the message in place of XXX so the
                        // user can see where the expected files are looked for.
                        final String name = System.getProperty("java.io.tmpdir");
                        this.showMessage(bundle.getString("msgFicherosTmp").replace(
                                "XXX", name),
                                bundle.getString("msgFicherosSeleccionados"),
                                JOptionPane.WARNING_MESSAGE);
                    } else if (MetaCleanMain.licenseManager.isEnabled()
                            && MetaCleanMain.licenseManager.isBlocked()) {
                        this.showMessage(bundle.getString("msgFicherosTmpManipulados"),
                                bundle.getString("msgFicherosSeleccionados"),
                                JOptionPane.WARNING_MESSAGE);
                    } else {
                        // Only "PDF", "MO" and "OO" build new metadata. Any other fileType value
                        // leaves metadata as it was before this click.
                        if (fileType.equals("PDF")) {
                            metadata = buildPdfMetadata();
                        } else if (fileType.equals("MO")) {
                            metadata = buildOfficeMetadata();
                        } else if (fileType.equals("OO")) {
                            metadata = buildOdfMetadata();
                        }

                        // Controls are disabled before the run starts so the options cannot change
                        // while files are processed.
                        this.setControlsEnabled(false);
                        startWorker();
                        // The trial usage counter is written only after processing has been
                        // started, and only when this run is counted.
                        if (MetaCleanMain.licenseManager.isEnabled()
                                && MetaCleanMain.licenseManager.isReady()) {
                            SystemUtils.checkTempUsageCounter(fileCount, false);
                        }
                    }
                }
            } else {
                // No se ha seleccionado ningun fichero
                this.showMessage(bundle.getString("listaFicherosMsg"),
                        bundle.getString("ventanaSeleccionaFicheros"),
                        JOptionPane.WARNING_MESSAGE);
                // After the empty-list warning the list is reloaded, so files added to the folder
                // since the last load appear.
                chooseFiles();
            }
        }
    }

    /**
     * Evento de marcado/desmarcado de fechaCreado.
     * 
     * @param evt
     */
    private void onCreatedOptionChanged(final java.awt.event.ActionEvent evt) {
        // Indexes 0 and 2 both clear the date and lock the chooser. Index 1 enables it and keeps
        // any date already set. Other indexes change nothing.
        if (pdfCreatedCombo.getSelectedIndex() == 0) {
            pdfCreatedDateField.setCalendar((Calendar) null);
            pdfCreatedDateField.setEnabled(false);
        } else if (pdfCreatedCombo.getSelectedIndex() == 1) {
            pdfCreatedDateField.setEnabled(true);
        } else if (pdfCreatedCombo.getSelectedIndex() == 2) {
            pdfCreatedDateField.setCalendar((Calendar) null);
            pdfCreatedDateField.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de  fechaModificado.
     * 
     * @param evt
     */
    private void onModifiedOptionChanged(final java.awt.event.ActionEvent evt) {
        if (pdfModifiedCombo.getSelectedIndex() == 0) {
            pdfModifiedDateField.setCalendar((Calendar) null);
            pdfModifiedDateField.setEnabled(false);
        } else if (pdfModifiedCombo.getSelectedIndex() == 1) {
            pdfModifiedDateField.setEnabled(true);
        } else if (pdfModifiedCombo.getSelectedIndex() == 2) {
            pdfModifiedDateField.setCalendar((Calendar) null);
            pdfModifiedDateField.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de propiedades personalizadas.
     * 
     * @param evt
     */
    private void onCustomOptionChanged(final java.awt.event.ActionEvent evt) {
        if (pdfCustomPropsCombo.getSelectedIndex() == 0) {
            pdfPropsTable.setEnabled(false);
            pdfAddPropButton.setEnabled(false);
            pdfEditPropButton.setEnabled(false);
            pdfDeletePropButton.setEnabled(false);
        } else if (pdfCustomPropsCombo.getSelectedIndex() == 1) {
            pdfPropsTable.setEnabled(true);
            // The edit and tool buttons are enabled only when the table already has rows. The add
            // button is enabled in any case.
            if (pdfPropsTable.getRowCount() > 0) {
                pdfEditPropButton.setEnabled(true);
                pdfDeletePropButton.setEnabled(true);
            }
            pdfAddPropButton.setEnabled(true);
        } else if (pdfCustomPropsCombo.getSelectedIndex() == 2) {
            // Index 2 empties the table as well as disabling it, so those rows are lost. Index 0
            // only disables and keeps them.
            final DefaultTableModel model = (DefaultTableModel) pdfPropsTable
                    .getModel();
            int rows = model.getRowCount();
            // Rows are removed from the last one down, so the index passed to removeRow always
            // exists. Example: with 3 rows it removes 2, 1, then 0.
            while (rows > 0) {
                model.removeRow(rows - 1);
                rows = rows - 1;
            }
            pdfPropsTable.setEnabled(false);
            pdfAddPropButton.setEnabled(false);
            pdfEditPropButton.setEnabled(false);
            pdfDeletePropButton.setEnabled(false);
        }
    }

    /**
     * Sin accion.
     * 
     * @param evt
     */
    private void onPlaceholderAction(final java.awt.event.ActionEvent evt) {
    }

    /**
     * Text Box autor.
     * 
     * @param evt
     */
    private void onAuthorTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtTitleCombo, odtTitleField);
    }

    /**
     * Text Box fecha.
     * 
     * @param evt
     */
    private void onDateTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtSubjectCombo, odtSubjectField);
    }

    /**
     * Text Box palabras clave.
     * 
     * @param evt
     */
    private void onKeywordsTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtAuthorCombo, odtAuthorField);
    }

    /**
     * Text Box aplicacion.
     * 
     * @param evt
     */
    private void onOdtKeywordsTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtKeywordsCombo, odtKeywordsField);
    }

    private void onOtherTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtModifiedByCombo, odtModifiedByField);
    }

    /**
     * Evento de marcado/desmarcado de fechaInicio.
     * 
     * @param evt
     */
    private void onStartDateOptionChanged(final java.awt.event.ActionEvent evt) {
        if (odtCreatedCombo.getSelectedIndex() == 0) {
            odtCreatedDateField.setCalendar((Calendar) null);
            odtCreatedDateField.setEnabled(false);
        } else if (odtCreatedCombo.getSelectedIndex() == 1) {
            odtCreatedDateField.setEnabled(true);
        } else if (odtCreatedCombo.getSelectedIndex() == 2) {
            odtCreatedDateField.setCalendar((Calendar) null);
            odtCreatedDateField.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de fechaData.
     * 
     * @param evt
     */
    private void onFileDateOptionChanged(final java.awt.event.ActionEvent evt) {
        if (odtModifiedCombo.getSelectedIndex() == 0) {
            odtModifiedDateField.setCalendar((Calendar) null);
            odtModifiedDateField.setEnabled(false);
        } else if (odtModifiedCombo.getSelectedIndex() == 1) {
            odtModifiedDateField.setEnabled(true);
        } else if (odtModifiedCombo.getSelectedIndex() == 2) {
            odtModifiedDateField.setCalendar((Calendar) null);
            odtModifiedDateField.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de odtMinutes.
     * 
     * @param evt
     */
    private void onOdtMinutesOptionChanged(final java.awt.event.ActionEvent evt) {
        // Turning the option off also resets the spinner to 0, so an old value is not kept while
        // it is disabled.
        if (odtRevisionCombo.getSelectedIndex() == 0) {
            odtRevisionSpinner.setValue(0);
            odtRevisionSpinner.setEnabled(false);
        } else if (odtRevisionCombo.getSelectedIndex() == 1) {
            odtRevisionSpinner.setEnabled(true);
        }
    }

    /**
     * Evento de marcado/desmarcado de entradas.
     * 
     * @param evt
     */
    private void onEntriesOptionChanged(final java.awt.event.ActionEvent evt) {
        if (odtCustomPropsCombo.getSelectedIndex() == 0) {
            odtPropsTable.setEnabled(false);
            odtAddPropButton.setEnabled(false);
            odtEditPropButton.setEnabled(false);
            odtDeletePropButton.setEnabled(false);
        } else if (odtCustomPropsCombo.getSelectedIndex() == 1) {
            odtPropsTable.setEnabled(true);
            // The export and clear buttons are enabled only when the table has rows.
            if (odtPropsTable.getRowCount() > 0) {
                odtEditPropButton.setEnabled(true);
                odtDeletePropButton.setEnabled(true);
            }
            odtAddPropButton.setEnabled(true);
        } else if (odtCustomPropsCombo.getSelectedIndex() == 2) {
            final DefaultTableModel model = (DefaultTableModel) odtPropsTable
                    .getModel();
            // Index 2 empties the entries table from the last row down before disabling it. Index
            // 0 disables it and keeps its rows.
            int rows = model.getRowCount();
            while (rows > 0) {
                model.removeRow(rows - 1);
                rows = rows - 1;
            }
            odtPropsTable.setEnabled(false);
            odtAddPropButton.setEnabled(false);
            odtEditPropButton.setEnabled(false);
            odtDeletePropButton.setEnabled(false);
        }
    }

    /**
     * Text Box codigo.
     * 
     * @param evt
     */
    private void onCodeTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtPrintedByCombo, odtPrintedByField);
    }

    /**
     * Evento de marcado/desmarcado de fechaFin.
     * 
     * @param evt
     */
    private void onEndDateOptionChanged(final java.awt.event.ActionEvent evt) {
        if (odtPrintDateCombo.getSelectedIndex() == 0) {
            odtPrintDateField.setCalendar((Calendar) null);
            odtPrintDateField.setEnabled(false);
        } else if (odtPrintDateCombo.getSelectedIndex() == 1) {
            odtPrintDateField.setEnabled(true);
        } else if (odtPrintDateCombo.getSelectedIndex() == 2) {
            odtPrintDateField.setCalendar((Calendar) null);
            odtPrintDateField.setEnabled(false);
        }
    }

    /**
     * Text Box extra.
     * 
     * @param evt
     */
    private void onExtraTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(odtApplicationCombo, odtApplicationField);
    }

    /**
     * Evento de marcado/desmarcado del contador.
     * 
     * @param evt
     */
    private void onCountOptionChanged(final java.awt.event.ActionEvent evt) {
        // Index 0 resets the counter to 0 and locks it. Index 1 unlocks it and keeps its current
        // value.
        if (odtEditTimeCombo.getSelectedIndex() == 0) {
            odtEditTimeSpinner.setValue(0);
            odtEditTimeSpinner.setEnabled(false);
        } else if (odtEditTimeCombo.getSelectedIndex() == 1) {
            odtEditTimeSpinner.setEnabled(true);
        }
    }

    /**
     * Evento de marcado/desmarcado de textOption.
     * 
     * @param evt
     */
    private void onBatchTextOptionChanged(final java.awt.event.ActionEvent evt) {
        // Index 0 shows the default bundle text in a locked area. The last index clears and locks
        // it. Any index in between unlocks it.
        if (odtCommentsCombo.getSelectedIndex() == 0) {
            odtCommentsArea.setText(bundle.getString("jTextDefaultValueBatchProcess"));
            odtCommentsArea.setEnabled(false);
        } else {
            if (odtCommentsCombo.getSelectedIndex() == (odtCommentsCombo.getItemCount() - 1)) {
                odtCommentsArea.setText("");
                odtCommentsArea.setEnabled(false);
            } else if (odtCommentsCombo.getSelectedIndex() > 0) {
                odtCommentsArea.setEnabled(true);
                // The text is cleared when it still holds the default text, or when the index is
                // above 1. Example: with 4 items, index 1 keeps the user's text, index 2 clears
                // it, and index 3 clears and locks.
                if (odtCommentsArea.getText().contentEquals(
                        bundle.getString("jTextDefaultValueBatchProcess"))
                        || odtCommentsCombo.getSelectedIndex() > 1) {
                    odtCommentsArea.setText("");
                }
            }
        }
    }

    /**
     * Sin accion.
     * 
     * @param evt
     */
    private void onPlaceholderComponent(final java.awt.event.ComponentEvent evt) {
    }

    private void onProcessExit(final java.awt.event.MouseEvent evt) {
        // The icon is chosen by comparing the state label with the bundle's process and cancel
        // texts. When the button is disabled, or neither text matches, the icon stays as it is.
        if (copyMoveButton.isEnabled()
                && processLabel.getText().contentEquals(
                        bundle.getString("batchProcessBotonProcesar"))) {
            copyMoveButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/copyMove.png"))); // NOI18N
        } else {
            if (copyMoveButton.isEnabled()
                    && processLabel.getText().contentEquals(
                            bundle.getString("batchProcessBotonCancelar"))) {
                copyMoveButton.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource("/img/iconos/32x32/parar.png"))); // NOI18N
            }
        }
        // The state label is always hidden on exit, even when the icon was not changed.
        processLabel.setVisible(false);
    }

    private void onProcessHover(final java.awt.event.MouseEvent evt) {
        if (copyMoveButton.isEnabled()
                && processLabel.getText().contentEquals(
                        bundle.getString("batchProcessBotonProcesar"))) {
            copyMoveButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/copyMoveOver.png"))); // NOI18N
        } else {
            if (copyMoveButton.isEnabled()
                    && processLabel.getText().contentEquals(
                            bundle.getString("batchProcessBotonCancelar"))) {
                copyMoveButton.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource("/img/iconos/32x32/pararOver.png"))); // NOI18N
            }
        }
        // The state label is shown only while the button is enabled, so a disabled button gives no
        // hover hint.
        if (copyMoveButton.isEnabled()) {
            processLabel.setVisible(true);
        }
    }

    /**
     * Sin accion.
     * 
     * @param evt
     */
    private void onPlaceholderMouse(final java.awt.event.MouseEvent evt) {
    }

    private void onRefreshClicked(final java.awt.event.ActionEvent evt) {
        chooseFiles();
    }

    /**
     * Text Box personalizados.
     * 
     * @param evt
     */
    private void onCustomTextChanged(final java.awt.event.ActionEvent evt) {
        updateFieldState(officeTitleCombo, officeTitleField);
    }

    private void onWindowActivated(final WindowEvent evt) {
        // While this frame is active the main window is minimised. It is restored when this frame
        // loses focus.
        MetaCleanMain.instance.setState(JFrame.ICONIFIED);
    }

    private void onWindowDeactivated(final WindowEvent evt) {
        MetaCleanMain.instance.setState(JFrame.NORMAL);
    }

    private void onPdfLoadTemplateHover(final java.awt.event.MouseEvent evt) {
        pdfLoadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplateOver.png"))); // NOI18N
    }

    private void onPdfLoadTemplateExit(final java.awt.event.MouseEvent evt) {
        pdfLoadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplate.png"))); // NOI18N
    }

    /**
     * Funcionalidad para cargar plantilla para la edicion de metadatos.
     * 
     * @param evt ActionEvent
     */
    private void onLoadTemplateClicked(final java.awt.event.ActionEvent evt) {
        Properties propertiesTemplate = new Properties();
        // The template is always read from the file pdfTemplate.properties in the activation
        // folder under the licence base directory.
        String pdfLocationTemplate = MetaCleanMain.licenseManager.installDir
                + File.separator + "activation" + File.separator
                + "pdfTemplate.properties";
        File file = null;
        file = new File(pdfLocationTemplate);
        // The file must be both readable and writable before it is loaded. If either check fails,
        // only a warning is shown and the form stays unchanged.
        if (!file.canRead()) {
            JOptionPane.showMessageDialog(this, bundle.getString("PermisosLectura"),
                    bundle.getString("errorLecturaMsg"), JOptionPane.WARNING_MESSAGE);
        } else {
            if (!file.canWrite()) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("PermisosEscritura"),
                        bundle.getString("errorGuardarFichero"),
                        JOptionPane.WARNING_MESSAGE);
            } else {
                try {
                    propertiesTemplate.load(new FileReader(file));
                    // An empty template gives a warning and leaves the form unchanged.
                    if (propertiesTemplate.isEmpty()) {
                        JOptionPane.showMessageDialog(this,
                                bundle.getString("MsgLoadPlantilla"),
                                bundle.getString("MsgGuardarPlantillaTitle"),
                                JOptionPane.WARNING_MESSAGE);
                    } else {
                        // This call runs before any template value is applied, so the template
                        // values are set on top of what it sets.
                        fillPdfFields(null, 0);
                        // Each option key that is missing defaults to index 1. Its value is used
                        // directly as the combo index.
                        pdfSubjectCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("AsuntoOpc", "1")));
                        // A text field is filled and enabled only when its value is non-empty.
                        // Otherwise the field keeps whatever state it already has.
                        if (!propertiesTemplate.getProperty("Asunto").isEmpty()) {
                        	pdfSubjectField.setText(propertiesTemplate.getProperty("Asunto"));
                        	pdfSubjectField.setEnabled(true);
                        }
                        pdfAuthorCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("AutorOpc", "1")));
                        if (!propertiesTemplate.getProperty("Autor").isEmpty()) {
                        	pdfAuthorField.setText(propertiesTemplate.getProperty("Autor"));
                        	pdfAuthorField.setEnabled(true);
                        }
                        pdfTitleCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("TituloOpc", "1")));
                        if (!propertiesTemplate.getProperty("Titulo").isEmpty()) {
                        	pdfTitleField.setText(propertiesTemplate.getProperty("Titulo"));
                        	pdfTitleField.setEnabled(true);
                        }
                    	pdfKeywordsCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("PalabrasClaveOpc", "1")));
                        if (!propertiesTemplate.getProperty("PalabrasClave").isEmpty()) {
                        	pdfKeywordsField.setText(propertiesTemplate.getProperty("PalabrasClave"));
                        	pdfKeywordsField.setEnabled(true);
                        }
                    	pdfCreatedCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("FechaCreacionOpc", "1")));
                        if (!propertiesTemplate.getProperty("FechaCreacion").isEmpty()) {
                        	// Dates are read with the AM/PM parser. A ParseException stops the
                        	// load at that field, so fields applied before it keep their new
                        	// values.
                        	pdfCreatedDateField.setCalendar(SystemUtils.parseDateTimeAmPm(propertiesTemplate.getProperty("FechaCreacion")));
                        	pdfCreatedDateField.setEnabled(true);
                        }
                    	pdfModifiedCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("UltModificacionOpc", "1")));
                        if (!propertiesTemplate.getProperty("UltModificacion").isEmpty()) {
                        	pdfModifiedDateField.setCalendar(SystemUtils.parseDateTimeAmPm(propertiesTemplate.getProperty("UltModificacion")));
                        	pdfModifiedDateField.setEnabled(true);
                        }
                        pdfCreatorToolCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("AplicacionOpc", "1")));
                        if (!propertiesTemplate.getProperty("Aplicacion").isEmpty()) {
                        	pdfCreatorToolField.setText(propertiesTemplate.getProperty("Aplicacion"));
                        	pdfCreatorToolField.setEnabled(true);
                        }
                        pdfProducerToolCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("FabricanteOpc", "1")));
                        if (!propertiesTemplate.getProperty("Fabricante").isEmpty()) {
                        	pdfProducerToolField.setText(propertiesTemplate.getProperty("Fabricante"));
                        	pdfProducerToolField.setEnabled(true);
                        }
                        pdfCustomPropsCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("PersonalizadosOpc", "1")));
                        if (!propertiesTemplate.getProperty("propPersonalizadas").isEmpty()) {
                        	// The custom table is emptied before the template rows are added, so
                        	// loading the same template twice does not add its rows twice.
                        	final DefaultTableModel model = (DefaultTableModel) pdfPropsTable.getModel();
                        	int rows = model.getRowCount();
                        	while (rows > 0) {
                        		model.removeRow(rows - 1);
                        		rows = rows - 1;
                        	}
                            // Rows are separated by "#sepLineas#" and the two columns by
                            // "#sepValores#". Example: "Dept#sepValores#Sales#sepLineas#Code"
                            // gives the rows (Dept, Sales) and (Code, "").
                            String[] lineas = propertiesTemplate.getProperty(
                                            "propPersonalizadas").split(
                                            "\\#sepLineas\\#");
                            
                            if (lineas != null && lineas.length > 0) {
                                for (int i = 0; i < lineas.length; i++) {
                                    String[] valores = lineas[i].split("\\#sepValores\\#");
                                    if (valores != null && valores.length > 0) {
                                    	String propiedad = valores[0];
                                    	String valor = "";
                                    	// A row with no value separator gets an empty value rather
                                    	// than being skipped.
                                    	if (valores.length > 1) {
                                    		valor = valores[1];
                                    	}
                                    	model.addRow(new Object[] { propiedad, valor });
                                    }
                                }
                                // After the rows are loaded, all custom-table controls are enabled
                                // regardless of the selected option index.
                                pdfAddPropButton.setEnabled(true);
                                pdfDeletePropButton.setEnabled(true);
                                pdfEditPropButton.setEnabled(true);
                                pdfPropsTable.setEnabled(true);
                            } else {
                                pdfDeletePropButton.setEnabled(false);
                                pdfAddPropButton.setEnabled(false);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Read errors are shown with the exception message. The form may already be
                    // partly filled from the template.
                    JOptionPane.showMessageDialog(this, e.getMessage(),
                            bundle.getString("seleccionaUnDirectorioMsg"),
                            JOptionPane.WARNING_MESSAGE);
                } catch (ParseException e) {
                	JOptionPane.showMessageDialog(this, e.getMessage(),
                            bundle.getString("seleccionaUnDirectorioMsg"),
                            JOptionPane.WARNING_MESSAGE);
				}
            }
        }
    }
    
    private void onPdfSaveTemplateHover(final java.awt.event.MouseEvent evt) {
        pdfSaveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplateOver.png"))); // NOI18N
    }

    private void onPdfSaveTemplateExit(final java.awt.event.MouseEvent evt) {
        pdfSaveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplate.png"))); // NOI18N
    }


    /**
     * Metodo para recoger los metadatos seleccionados y guardarlos
     * como plantilla.
     */
    private void saveTemplate(java.awt.event.ActionEvent evt) {
        // Mapa de datos estandar y otros personalizados
        Map<String,String> props = new HashMap<String,String>();
        Map<String,String> custom = new HashMap<String,String>();
       
        // Recuperamos los datos si se selecciona una opcion con valor (indices 1 a 3)
        if (pdfTitleCombo.getSelectedIndex() > 0 && pdfTitleCombo.getSelectedIndex() < 4) {
            props.put("Titulo", pdfTitleField.getText().trim());
        } else {
            props.put("Titulo", "");
        }
        props.put("TituloOpc",
                Integer.toString(pdfTitleCombo.getSelectedIndex()));
       
        if (pdfAuthorCombo.getSelectedIndex() > 0 && pdfAuthorCombo.getSelectedIndex() < 4) {
            props.put("Autor", pdfAuthorField.getText().trim());
        } else {
            props.put("Autor", "");
        }
        props.put("AutorOpc",
                Integer.toString(pdfAuthorCombo.getSelectedIndex()));
               

        if (pdfSubjectCombo.getSelectedIndex() > 0 && pdfSubjectCombo.getSelectedIndex() < 4) {
            props.put("Asunto",  pdfSubjectField.getText().trim());
        } else {
            props.put("Asunto", "");
        }
        props.put("AsuntoOpc",
                Integer.toString(pdfSubjectCombo.getSelectedIndex()));
               
        if (pdfKeywordsCombo.getSelectedIndex() > 0 && pdfKeywordsCombo.getSelectedIndex() < 4) {
            props.put("PalabrasClave", pdfKeywordsField.getText().trim());
        } else {
            props.put("PalabrasClave", "");
        }
        props.put("PalabrasClaveOpc",
                Integer.toString(pdfKeywordsCombo.getSelectedIndex()));
       
        // The dates take a value only for option 1, and only when a date is picked. Otherwise an
        // empty string is stored. The format must match the one parseDateTimeAmPm expects on load.
        if (pdfCreatedCombo.getSelectedIndex() == 1 && pdfCreatedDateField.getCalendar() != null) {
            props.put("FechaCreacion", SystemUtils.formatDateTimeAmPm(pdfCreatedDateField.getCalendar()));
        } else {
            props.put("FechaCreacion", "");
        }
        props.put("FechaCreacionOpc",
                Integer.toString(pdfCreatedCombo.getSelectedIndex()));
           
        if (pdfModifiedCombo.getSelectedIndex() == 1 && pdfModifiedDateField.getCalendar() != null) {
            props.put("UltModificacion", SystemUtils.formatDateTimeAmPm(pdfModifiedDateField.getCalendar()));
        } else {
            props.put("UltModificacion", "");
        }
        props.put("UltModificacionOpc",
                Integer.toString(pdfModifiedCombo.getSelectedIndex()));
       
        if (pdfCreatorToolCombo.getSelectedIndex() > 0 && pdfCreatorToolCombo.getSelectedIndex() < 4) {
            props.put("Aplicacion", pdfCreatorToolField.getText().trim());
        } else {
            props.put("Aplicacion", "");
        }
        props.put("AplicacionOpc",
                Integer.toString(pdfCreatorToolCombo.getSelectedIndex()));
       
        if (pdfProducerToolCombo.getSelectedIndex() > 0 && pdfProducerToolCombo.getSelectedIndex() < 4) {
            props.put("Fabricante", pdfProducerToolField.getText().trim());
        } else {
            props.put("Fabricante", "");
        }
        props.put("FabricanteOpc",
                Integer.toString(pdfProducerToolCombo.getSelectedIndex()));
       
        // Edicion de metadatos personalizados
        if (pdfCustomPropsCombo.getSelectedIndex() == 1) {
            // Si la tabla esta siendo editada, detener.
            if (pdfPropsTable.isEditing()) {
                 int editingRow = pdfPropsTable.getEditingRow();
                 int editingColumn = pdfPropsTable.getEditingColumn();
                 TableCellEditor cellEditor = pdfPropsTable.getCellEditor(editingRow, editingColumn);
                 // Commits the value still being typed in a cell. Without this, getValueAt would
                 // return the old content and the last edit would be lost from the template.
                 cellEditor.stopCellEditing();
            }
            // Generamos el mapa de datos personalizados
            for (int x = 0; x < pdfPropsTable.getRowCount(); x++) {
                String key = pdfPropsTable.getValueAt(x, 0).toString();
                if (key.trim().length() > 0) {
                    String value = pdfPropsTable.getValueAt(x, 1).toString();
                    custom.put(key, value);
                }
            }
        }
        props.put("PersonalizadosOpc",
                Integer.toString(pdfCustomPropsCombo.getSelectedIndex()));
       
        // Si los datos no estan vacios...
        if (!props.isEmpty() || !custom.isEmpty()) {
            // Inicio proceso de guardado de plantilla
            saveTemplate("pdfTemplate.properties", props, custom, "MetaClean PDF -Metadata Template File-");
        } else
            JOptionPane.showMessageDialog(this,
                bundle.getString("MsgGuardarPlantilla"),
                bundle.getString("MsgGuardarPlantillaTitle"), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Metodo para lanzar el proceso de forma asincrona para guardar la plantilla
     * con los datos seleccionados.
     */
    private void saveTemplate(String fich, Map<String,String> plantilla, Map<String,String> otrasPropiedades, String comentariosPlantilla) {
        // comprobamos si estamos en linux
        if (!SystemUtils.isLinux()) {
            // si no lo estamos, mostrar mensaje progress dialog
            MetaCleanMain.progressDialog.setMessage(bundle.getString("guardandoPlantillaMetadatos"));
            MetaCleanMain.progressDialog.pack();
            MetaCleanMain.progressDialog.setLocationRelativeTo(this);
        }
        // Inicio proceso de guardado de plantilla en segundo plano
        new ActivationSaveThread(this, fich, plantilla, otrasPropiedades, comentariosPlantilla).start();
        this.setEnabled(false);
        // comprobamos si estamos en linux
        if (!SystemUtils.isLinux()) {
            // mostramos progress dialog
             MetaCleanMain.progressDialog.setVisible(true);
        }
    }

    /**
     * Metodo para iniciar el efecto sobre el icono de borrado de metadatos.
     * @param evt
     */
    private void onDeleteMetadataHover(java.awt.event.MouseEvent evt) {
       // The path is absolute from the classpath root. A missing image makes getResource return
       // null, and ImageIcon then throws.
       pdfDeleteMetasButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/DelMetasOver.png"))); // NOI18N
    }

    /**
     * Metodo para quitar el efecto sobre el icono de borrado de metadatos.
     * @param evt
     */
    private void onDeleteMetadataExit(java.awt.event.MouseEvent evt) {
         // Cambiar imagen simplemente.
        pdfDeleteMetasButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/DelMetas.png"))); // NOI18N
    }

    /**
     * Metodo para aplicar la fileType externa seleccionada.
     */
    private void resetAllFieldsToDelete() {
        // Only "PDF", "OO" and "MO" are recognised. Any other value leaves the options as they
        // are. A null fileType throws on equals.
        if (fileType.equals("PDF")) {
            // The same null event and argument 4 are passed to each utility selector. loadTemplate
            // passes 0 instead.
            fillPdfFields(null, 4);
        }
        else  {
            if (fileType.equals("OO"))
                fillOdfFields(null, 4);
            else {
                if (fileType.equals("MO"))
                    fillOfficeFields(null, 4);
            }
        }
    }

     /**
     * Metodo para capturar el evento de seleccion de fileType.
     */
    private void onUtilityChanged(java.awt.event.ActionEvent evt) {
        // Re-applies the current utility's options on every selection event.
        resetAllFieldsToDelete();
    }

    /**
     * Metodo para iniciar el efecto sobre el icono de cargar plantilla.
     * @param evt
     */
    private void onOfficeLoadTemplateHover(java.awt.event.MouseEvent evt) {
       // Same classpath lookup as the other hover icons. The exit handler below must restore the
       // matching non-hover image.
       officeLoadTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/loadTemplateOver.png"))); // NOI18N
    }

    /**
     * Metodo para quitar el efecto sobre el icono de cargar plantilla.
     * @param evt
     */
    private void onOfficeLoadTemplateExit(java.awt.event.MouseEvent evt) {
         // Cambiar imagen simplemente.
        officeLoadTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/loadTemplate.png"))); // NOI18N
    }

    /**
     * Metodo para cargar la plantilla de Microsoft Office previamente guardada.
     * @param evt
     */
    private void loadTemplate(java.awt.event.ActionEvent evt) {
        Properties p = new Properties();

        File file = new File(MetaCleanMain.licenseManager.installDir + File.separator +
            "activation" + File.separator + "microsoftOfficeTemplate.properties");

        // comprobamos si puede leer
        if (!file.canRead()) {
            JOptionPane.showMessageDialog(this,
                       bundle.getString("PermisosLectura"),
                       bundle.getString("errorLecturaMsg"),
                           JOptionPane.WARNING_MESSAGE);
        } else {
            // comprobamos si puede escribir
            if (!file.canWrite()) {
                  JOptionPane.showMessageDialog(this,
                                     bundle.getString("PermisosEscritura"),
                                     bundle.getString("errorGuardarFichero"),
                                     JOptionPane.WARNING_MESSAGE);
            } else {
                // si puede leer y escribir
               try {
                    // Properties.load with a FileReader decodes the file in the platform default
                    // charset, not ISO-8859-1.
                    p.load(new FileReader(file));
                    if (p.isEmpty()) {
                        // comprobamos si tiene vacio
                            JOptionPane.showMessageDialog(this, bundle.getString("MsgLoadPlantilla"), bundle.getString("MsgGuardarPlantillaTitle"), JOptionPane.WARNING_MESSAGE);
                        } // if
                    else {
                        // seleccionamos la fileType de Microsoft Office
                        fillOfficeFields(null, 0);
                        // rellenamos los checkboxes y campos con las opciones de la plantilla Asunto
                               officeSubjectCombo.setSelectedIndex(Integer.parseInt(p.getProperty("AsuntoOpc", "1")));
                               // Each value key is read without a default, so the file is expected
                               // to contain every value key, even as an empty string. An empty
                               // value leaves the field's current text and enabled state
                               // unchanged.
                               if (!p.getProperty("Asunto").isEmpty()) {
                                   officeSubjectField.setText(p.getProperty("Asunto"));
                                   officeSubjectField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Autor
                               officeAuthorCombo.setSelectedIndex(Integer.parseInt(p.getProperty("AutorOpc", "1")));
                               if (!p.getProperty("Autor").isEmpty()) {
                                   officeAuthorField.setText(p.getProperty("Autor"));
                                   officeAuthorField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Titulo
                               officeTitleCombo.setSelectedIndex(Integer.parseInt(p.getProperty("TituloOpc", "1")));
                               if (!p.getProperty("Titulo").isEmpty()) {
                                   officeTitleField.setText(p.getProperty("Titulo"));
                                   officeTitleField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Palabras clave
                               officeKeywordsCombo.setSelectedIndex(Integer.parseInt(p.getProperty("PalabrasClaveOpc", "1")));
                               if (!p.getProperty("PalabrasClave").isEmpty()) {
                                   officeKeywordsField.setText(p.getProperty("PalabrasClave"));
                                   officeKeywordsField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Fecha creacion
                               officeCreatedCombo.setSelectedIndex(Integer.parseInt(p.getProperty("FechaCreacionOpc", "1")));
                               if (!p.getProperty("FechaCreacion").isEmpty()) {
                                   // A date the parser rejects raises ParseException. It jumps to
                                   // the catch below and stops filling the remaining fields;
                                   // fields already filled keep their new values.
                                   officeCreatedDateField.setCalendar(SystemUtils.parseDateTimeAmPm(p.getProperty("FechaCreacion")));
                                   officeCreatedDateField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Fecha modificacion
                               officeModifiedCombo.setSelectedIndex(Integer.parseInt(p.getProperty("UltModificacionOpc", "1")));
                               if (!p.getProperty("UltModificacion").isEmpty()) {
                                   officeModifiedDateField.setCalendar(SystemUtils.parseDateTimeAmPm(p.getProperty("UltModificacion")));
                                   officeModifiedDateField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Manager
                               officeManagerCombo.setSelectedIndex(Integer.parseInt(p.getProperty("ManagerOpc", "1")));
                               if (!p.getProperty("Manager").isEmpty()) {
                                   officeManagerField.setText(p.getProperty("Manager"));
                                   officeManagerField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Compania
                               officeCompanyCombo.setSelectedIndex(Integer.parseInt(p.getProperty("CompanyOpc", "1")));
                               if (!p.getProperty("Company").isEmpty()) {
                                   officeCompanyField.setText(p.getProperty("Company"));
                                   officeCompanyField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Propiedades personalizadas
                               officeCustomPropsCombo.setSelectedIndex(Integer.parseInt(p.getProperty("PersonalizadosOpc", "1")));
                               if (!p.getProperty("propPersonalizadas").isEmpty()) {
                                    // preparamos la tabla limpiando
                                    DefaultTableModel model = (DefaultTableModel) officePropsTable.getModel();
                                    int rowCount = model.getRowCount();
                                    // Rows are removed from the end so the remaining indices stay
                                    // valid while the model shrinks.
                                    for (int x = rowCount; x > 0; x--) {
                                       model.removeRow(x - 1);
                                    }

                                    String propiedades = p.getProperty("propPersonalizadas");
                                    /** Generamos el texto a pintar en la tabla con las lineas separadas por '#sepLineas#' y los valores por '#sepValores#' **/
                                    String[] datos = propiedades.split("\\#sepLineas\\#");
                                    String propiedad = null;
                                    String valor = null;
                                    if (datos != null && datos.length > 0) {
                                        for (int x = 0; x < datos.length; x++) {
                                            String[] props = datos[x].split("\\#sepValores\\#");
                                             if (props != null && props.length > 0) {
                                                 propiedad = props[0];
                                                 valor = "";
                                                 // Anything after a second "#sepValores#" on the same
                                                 // line is ignored.
                                                 if (props.length > 1) {
                                                     valor = props[1];
                                                 }
                                            model.addRow(new Object[]{propiedad, valor});
                                             }
                                        }

                                        // The custom-property buttons and the table are enabled
                                        // only after rows were added from the template.
                                        officeAddPropButton.setEnabled(true);
                                        officeDeletePropButton.setEnabled(true);
                                        officeEditPropButton.setEnabled(true);
                                        officePropsTable.setEnabled(true);
                                    }
                                     else {
                                        officeDeletePropButton.setEnabled(false);
                                        officeAddPropButton.setEnabled(false);
                                    }
                                }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Categoria
                                    officeCategoryCombo.setSelectedIndex(Integer.parseInt(p.getProperty("CategoriaOpc", "1")));
                                    if (!p.getProperty("Categoria").isEmpty()) {
                                        officeCategoryField.setText(p.getProperty("Categoria"));
                                        officeCategoryField.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Estatus
                                    officeStatusCombo.setSelectedIndex(Integer.parseInt(p.getProperty("EstatusOpc", "1")));
                                    if (!p.getProperty("Estatus").isEmpty()) {
                                        officeStatusField.setText(p.getProperty("Estatus"));
                                        officeStatusField.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Modificado por
                                    officeModifiedByCombo.setSelectedIndex(Integer.parseInt(p.getProperty("ModifiedByOpc", "1")));
                                    if (!p.getProperty("ModifiedBy").isEmpty()) {
                                        officeModifiedByField.setText(p.getProperty("ModifiedBy"));
                                        officeModifiedByField.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Numero de revisiones
                                    officeRevisionCombo.setSelectedIndex(Integer.parseInt(p.getProperty("NRevisionOpc", "1")));
                                    if (!p.getProperty("NRevision").isEmpty()) {
                                        // The revision and edit-time values must be plain
                                        // integers. Integer.parseInt throws on anything else,
                                        // including surrounding spaces.
                                        officeRevisionSpinner.setValue(Integer.parseInt(p.getProperty("NRevision")));
                                        officeRevisionSpinner.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Plantilla
                                    officeTemplateCombo.setSelectedIndex(Integer.parseInt(p.getProperty("PlantillaOpc", "1")));
                                    if (!p.getProperty("Plantilla").isEmpty()) {
                                        officeTemplateField.setText(p.getProperty("Plantilla"));
                                        officeTemplateField.setEnabled(true);
                                    }
                                         // rellenamos los checkboxes y campos con las opciones de la plantilla Aplicacion
                                        officeApplicationCombo.setSelectedIndex(Integer.parseInt(p.getProperty("AplicacionOpc", "1")));
                                        if (!p.getProperty("Aplicacion").isEmpty()) {
                                            officeApplicationField.setText(p.getProperty("Aplicacion"));
                                            officeApplicationField.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Tipo contenido
                                        officeContentTypeCombo.setSelectedIndex(Integer.parseInt(p.getProperty("TipoContenidoOpc", "1")));
                                        if (!p.getProperty("TipoContenido").isEmpty()) {
                                            officeContentTypeField.setText(p.getProperty("TipoContenido"));
                                            officeContentTypeField.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Tiempo edicion
                                        officeEditTimeCombo.setSelectedIndex(Integer.parseInt(p.getProperty("TiempoEdicionOpc", "1")));
                                        if (!p.getProperty("TiempoEdicion").isEmpty()) {
                                            officeEditTimeSpinner.setValue(Integer.parseInt(p.getProperty("TiempoEdicion")));
                                            officeEditTimeSpinner.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Fecha impresion
                                        officePrintDateCombo.setSelectedIndex(Integer.parseInt(p.getProperty("FechaImpresionOpc", "1")));
                                        if (!p.getProperty("FechaImpresion").isEmpty()) {
                                            officePrintDateField.setCalendar(SystemUtils.parseDateTimeAmPm(p.getProperty("FechaImpresion")));
                                            officePrintDateField.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Comentarios
                                         officeCommentsCombo.setSelectedIndex(Integer.parseInt(p.getProperty("ComentariosOpc", "1")));
                                         if (!p.getProperty("Comentarios").isEmpty()) {
                                            officeCommentsArea.setText(p.getProperty("Comentarios"));
                                            officeCommentsArea.setEnabled(true);
                                         }
                    }
               } catch (IOException ex2) {
                    // A read failure shows the exception message in a warning. The fields filled
                    // before the failure are not rolled back.
                    JOptionPane.showMessageDialog(this,
                       ex2.getMessage(),
                       bundle.getString("seleccionaUnDirectorioMsg"),
                       JOptionPane.WARNING_MESSAGE);
               } catch (ParseException ex3) {
                    JOptionPane.showMessageDialog(this,
                       ex3.getMessage(),
                       bundle.getString("seleccionaUnDirectorioMsg"),
                       JOptionPane.WARNING_MESSAGE);
               }
            }
        }
    }

    /**
     * Metodo para iniciar el efecto sobre el icono de guardar plantilla.
     * @param evt
     */
    private void onOfficeSaveTemplateHover(java.awt.event.MouseEvent evt) {
       // Hover and normal images are paired by name, with an "Over" suffix for the hover one.
       officeSaveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saveTemplateOver.png"))); // NOI18N
    }

    /**
     * Metodo para quitar el efecto sobre el icono de guardar plantilla.
     * @param evt
     */
    private void onOfficeSaveTemplateExit(java.awt.event.MouseEvent evt) {
         // Cambiar imagen simplemente.
        officeSaveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saveTemplate.png"))); // NOI18N
    }
    
    /**
     * Builds the Microsoft Office template from the first tab's combos and fields. Each property
     * gets a value key and an "Opc" key that keeps the combo index.
     */
    private void saveMsOfficeTemplate(ActionEvent evt){
        Map<String, String> metadataTable = new HashMap<>(), metadataTable2;
        metadataTable2 = new HashMap<>();
        
        // Asunto
        if((officeSubjectCombo.getSelectedIndex() > 0) && (officeSubjectCombo.getSelectedIndex() < 4)){
            metadataTable.put("Asunto", officeSubjectField.getText().trim());
        }
        else
            metadataTable.put("Asunto", "");
        // asunto de documento
        metadataTable.put("AsuntoOpc", Integer.toString(officeSubjectCombo.getSelectedIndex()));
        
        // Autor
        if((officeAuthorCombo.getSelectedIndex() > 0) && (officeAuthorCombo.getSelectedIndex() < 4)){
            metadataTable.put("Autor", this.officeAuthorField.getText().trim());
        }
        else
            metadataTable.put("Autor", "");
        // Autor de documento (opción)
        metadataTable.put("AutorOpc", Integer.toString(officeAuthorCombo.getSelectedIndex()));
        
        // Título
        if((officeTitleCombo.getSelectedIndex() > 0) && (officeTitleCombo.getSelectedIndex() < 4)){
            metadataTable.put("Titulo", officeTitleField.getText().trim());
        }
        else
            metadataTable.put("Titulo", "");
        // Título de documento
        metadataTable.put("TituloOpc", Integer.toString(officeTitleCombo.getSelectedIndex()));
        
        // Palabras Clave
        if((officeKeywordsCombo.getSelectedIndex() > 0) && (officeKeywordsCombo.getSelectedIndex() < 4)){
            metadataTable.put("PalabrasClave", officeKeywordsField.getText().trim());
        }
        else
            metadataTable.put("PalabrasClave", "");
        // palabras clave de documento
        metadataTable.put("PalabrasClaveOpc", Integer.toString(officeKeywordsCombo.getSelectedIndex()));
        
        // Fecha de Creación
        if((officeCreatedCombo.getSelectedIndex() == 1) && (officeCreatedDateField.getCalendar() != null)){
            metadataTable.put("FechaCreacion", SystemUtils.formatDateTimeAmPm(officeCreatedDateField.getCalendar()));
        }
        else
            metadataTable.put("FechaCreacion", "");
        // Fecha de creación de documento (opción)
        metadataTable.put("FechaCreacionOpc", Integer.toString(officeCreatedCombo.getSelectedIndex()));
        
        // Fecha de Última Modificación
        if((officeModifiedCombo.getSelectedIndex() == 1) && (officeModifiedDateField.getCalendar() != null)){
            metadataTable.put("UltModificacion", SystemUtils.formatDateTimeAmPm(officeModifiedDateField.getCalendar()));
        }
        else
            metadataTable.put("UltModificacion", "");
        // Última fecha de Modificación de documento (opción)
        metadataTable.put("UltModificacionOpc", Integer.toString(officeModifiedCombo.getSelectedIndex()));

        // Manager
        if((officeManagerCombo.getSelectedIndex() > 0) && (officeManagerCombo.getSelectedIndex() < 4)){
            metadataTable.put("Manager", officeManagerField.getText().trim());
        }
        else
            metadataTable.put("Manager", "");
        // manager de documento
        metadataTable.put("ManagerOpc", Integer.toString(officeManagerCombo.getSelectedIndex()));
        
        // Compañía
        if((officeCompanyCombo.getSelectedIndex() > 0) && (officeCompanyCombo.getSelectedIndex() < 4)){
            metadataTable.put("Company", officeCompanyField.getText().trim());
        }
        else
            metadataTable.put("Company", "");
        // Compañía de documento
        metadataTable.put("CompanyOpc", Integer.toString(officeCompanyCombo.getSelectedIndex()));
        
        // Metadatos Personalizados
        if(officeCustomPropsCombo.getSelectedIndex() == 1){
            // Metadatos personalizados (tabla)
            if(officePropsTable.isEditing()){
                // An open cell edit is committed first. Otherwise the value being typed is not yet
                // in the model and would be lost from the saved template.
                int row = officePropsTable.getEditingRow();
                int column = officePropsTable.getEditingColumn();
                CellEditor cellEditor = officePropsTable.getCellEditor(row, column);
                // If stopCellEditing() returns false, the edit stays open and the loop below reads
                // the cell's previous model value.
                cellEditor.stopCellEditing();
            }
            // se obtienen los valores (clave, valor) de la tabla en un mapa para almacenarlos
            for (int i = 0; i < officePropsTable.getRowCount(); i++) {
                // Rows whose key is blank or whitespace are dropped. Keys are stored untrimmed,
                // and a repeated key keeps only the last row's value because the map overwrites
                // it.
                if(officePropsTable.getValueAt(i, 0).toString().trim().length() > 0 ){
                    metadataTable2.put(officePropsTable.getValueAt(i, 0).toString(),
                                                officePropsTable.getValueAt(i, 1).toString());
                }
            }
        }
        // The option index is stored even when the custom table is skipped, so a later load can
        // restore the combo's selection.
        metadataTable.put("PersonalizadosOpc", Integer.toString(officeCustomPropsCombo.getSelectedIndex()));

        // Categoría
        if((officeCategoryCombo.getSelectedIndex() > 0) && (officeCategoryCombo.getSelectedIndex() < 4)){
            metadataTable.put("Categoria", officeCategoryField.getText().trim());
        }
        else
            metadataTable.put("Categoria", "");
        // categoría de documento
        metadataTable.put("CategoriaOpc", Integer.toString(officeCategoryCombo.getSelectedIndex()));
        
        // estatus
        if((officeStatusCombo.getSelectedIndex() > 0) && (officeStatusCombo.getSelectedIndex() < 4)){
            metadataTable.put("Estatus", officeStatusField.getText().trim());
        }
        else
            metadataTable.put("Estatus", "");
        // estatus de documento
        metadataTable.put("EstatusOpc", Integer.toString(officeStatusCombo.getSelectedIndex()));
        
        // modified by
        if((officeModifiedByCombo.getSelectedIndex() > 0) && (officeModifiedByCombo.getSelectedIndex() < 4)){
            metadataTable.put("ModifiedBy", officeModifiedByField.getText().trim());
        }
        else
            metadataTable.put("ModifiedBy", "");
        // modified of documento
        metadataTable.put("ModifiedByOpc", Integer.toString(officeModifiedByCombo.getSelectedIndex()));
        
        // N° de Revisiones
        if(officeRevisionCombo.getSelectedIndex() == 1){
            metadataTable.put("NRevision", officeRevisionSpinner.getValue().toString());
        }
        else
            metadataTable.put("NRevision", "0");
        // N° de Revisiones de documento (opción)
        metadataTable.put("NRevisionOpc", Integer.toString(officeRevisionCombo.getSelectedIndex()));
        
        // plantilla de documento
        if((officeTemplateCombo.getSelectedIndex() > 0) && (officeTemplateCombo.getSelectedIndex() < 4)){
            metadataTable.put("Plantilla", officeTemplateField.getText().trim());
        }
        else
            metadataTable.put("Plantilla", "");
        // plantilla de documento (opción)
        metadataTable.put("PlantillaOpc", Integer.toString(officeTemplateCombo.getSelectedIndex()));
        
        // Aplicación
        if((officeApplicationCombo.getSelectedIndex() > 0) && (officeApplicationCombo.getSelectedIndex() < 4)){
            metadataTable.put("Aplicacion", officeApplicationField.getText().trim());
        }
        else
            metadataTable.put("Aplicacion", "");
        // Aplicación de documento (opción)
        metadataTable.put("AplicacionOpc", Integer.toString(officeApplicationCombo.getSelectedIndex()));
        
        // Tipo de Contenido
        if((officeContentTypeCombo.getSelectedIndex() > 0) && (officeContentTypeCombo.getSelectedIndex() < 4)){
            metadataTable.put("TipoContenido", this.officeContentTypeField.getText().trim());
        }
        else
            metadataTable.put("TipoContenido", "");
        // Tipo de Contenido de documento (opción)
        metadataTable.put("TipoContenidoOpc", Integer.toString(officeContentTypeCombo.getSelectedIndex()));
        
        // Tiempo de Edición
        if(officeEditTimeCombo.getSelectedIndex() == 1){
            metadataTable.put("TiempoEdicion", officeEditTimeSpinner.getValue().toString());
        }
        else
            metadataTable.put("TiempoEdicion", "0");
        // Tiempo de Edición de documento (opción)
        metadataTable.put("TiempoEdicionOpc", Integer.toString(officeEditTimeCombo.getSelectedIndex()));
        
        // Fecha de Impresión de documento
        if((officePrintDateCombo.getSelectedIndex() == 1) && (officePrintDateField.getCalendar() != null)){
            metadataTable.put("FechaImpresion", SystemUtils.formatDateTimeAmPm(officePrintDateField.getCalendar()));
        }
        else
            metadataTable.put("FechaImpresion", "");
        // Fecha de Impresión de documento (opción)
        metadataTable.put("FechaImpresionOpc", Integer.toString(officePrintDateCombo.getSelectedIndex()));
        
        // Comentarios
        if((officeCommentsCombo.getSelectedIndex() > 0) && (officeCommentsCombo.getSelectedIndex() < 4)){
            metadataTable.put("Comentarios", officeCommentsArea.getText().trim());
        }
        else
            metadataTable.put("Comentarios", "");
        // Comentarios de documento (opción)
        metadataTable.put("ComentariosOpc", Integer.toString(officeCommentsCombo.getSelectedIndex()));
        
        // Both maps are filled with every "...Opc" key before this check, so neither save method
        // ever reaches the warning; the template file is always written.
        if(metadataTable.isEmpty() && metadataTable2.isEmpty()){
            JOptionPane.showMessageDialog(this, bundle.getString("MsgGuardarPlantilla"), 
                bundle.getString("MsgGuardarPlantillaTitle"),
                JOptionPane.WARNING_MESSAGE);
        }
        else{
            // The save goes to a fixed file name. The comment string passed here identifies the
            // template type.
            this.saveTemplate("microsoftOfficeTemplate.properties", metadataTable, metadataTable2,
                "MetaClean Microsoft Office -Metadata Template File-");
        }
    }
    
    /**
     * The hover icon is swapped on mouse enter and restored on exit. getResource returns null if
     * the image is not on the classpath.
     */
    private void onDeleteMetasEnter(java.awt.event.MouseEvent evt){
        officeDeleteMetasButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetasOver.png"))); 
    }
    
    private void onDeleteMetasExit(java.awt.event.MouseEvent evt){
        officeDeleteMetasButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetas.png")));    
    }
    
    /**
     * Border changes only trigger a redraw of the view.
     */
    private void deleteOfficeMetas(ActionEvent evt){
        this.resetAllFieldsToDelete();
    }

    
    private void onLoadTemplateEnter(java.awt.event.MouseEvent evt){
        odtLoadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplateOver.png"))); 
    }
    
    private void onOdtLoadTemplateExit(java.awt.event.MouseEvent evt){
        odtLoadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplate.png")));   
    }
    // Se carga una plantilla de Open Office
    private void loadOpenOfficeTemplate(java.awt.event.ActionEvent evt) {
        Properties propLoad = new Properties();
        File ff = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" +File.separator +"openOfficeTemplate.properties");
        // The file is checked for both read and write access, so a read-only template is rejected
        // even though loading only reads it. When the file does not exist, canRead is false and
        // the read-permission warning is shown.
        if(!ff.canRead()){
            JOptionPane.showMessageDialog(this, bundle.getString("PermisosLectura"),
                bundle.getString("errorLecturaMsg"),
                JOptionPane.WARNING_MESSAGE);
        }
        else if(!ff.canWrite()){
            JOptionPane.showMessageDialog(this, bundle.getString("PermisosEscritura"),
                bundle.getString("errorGuardarFichero"),
                JOptionPane.WARNING_MESSAGE);
        }
        else{
            try{
                // The FileReader is never closed, and it uses the platform charset rather than the
                // ISO-8859-1 that Properties.load(InputStream) would apply.
                propLoad.load(new FileReader(ff));
                if(propLoad.isEmpty()){
                        JOptionPane.showMessageDialog(this, bundle.getString("MsgLoadPlantilla"), 
                        bundle.getString("MsgGuardarPlantillaTitle"),
                        JOptionPane.WARNING_MESSAGE);
                }
                else{
                    // The fields are reset first so that values not present in the template do not
                    // keep what the user typed earlier.
                    fillOdfFields(null, 0);
                     // subject
                        odtSubjectCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("AsuntoOpc", "1")));
                        if(!propLoad.getProperty("Asunto").isEmpty()){
                            odtSubjectField.setText(propLoad.getProperty("Asunto"));
                        }
                        // author
                        odtAuthorCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("AutorOpc", "1")));
                        if(!propLoad.getProperty("Autor").isEmpty()){
                            odtAuthorField.setText(propLoad.getProperty("Autor"));
                        }
                        // title
                        odtTitleCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("TituloOpc", "1")));
                        if(!propLoad.getProperty("Titulo").isEmpty()){
                            odtTitleField.setText(propLoad.getProperty("Titulo"));
                        }
                        // keywords
                        odtKeywordsCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("PalabrasClaveOpc", "1")));
                        if(!propLoad.getProperty("PalabrasClave").isEmpty()){
                            odtKeywordsField.setText(propLoad.getProperty("PalabrasClave"));
                        }
                        // created date
                        odtCreatedCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("FechaCreacionOpc", "1")));
                        if(!propLoad.getProperty("FechaCreacion").isEmpty()){
                            // The date is parsed with the same am/pm format that the save methods
                            // use. A mismatch raises ParseException, which stops loading the
                            // remaining fields.
                            odtCreatedDateField.setCalendar(SystemUtils.parseDateTimeAmPm(propLoad.getProperty("FechaCreacion")));
                        }
                        // modified date
                        odtModifiedCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("UltModificacionOpc", "1")));
                        if(!propLoad.getProperty("UltModificacion").isEmpty()){
                            odtModifiedDateField.setCalendar(SystemUtils.parseDateTimeAmPm(propLoad.getProperty("UltModificacion")));
                        }
                        // modified by
                        odtModifiedByCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("ModifiedByOpc", "1")));
                        if(!propLoad.getProperty("ModifiedBy").isEmpty()){
                            this.odtModifiedByField.setText(propLoad.getProperty("ModifiedBy"));
                        }
                        // revision
                        odtRevisionCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("NRevisionOpc", "1")));
                        if(!propLoad.getProperty("NRevision").isEmpty()){
                            // A non-numeric "NRevision" throws NumberFormatException, which is not
                            // caught here. The Open Office save writes an empty string for this
                            // key when its option is not 1, and the isEmpty() test above skips
                            // that value.
                            odtRevisionSpinner.setValue(Integer.parseInt(propLoad.getProperty("NRevision")));
                        }
                        // custom
                        odtCustomPropsCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("PersonalizadosOpc", "1")));
                        // Saving collects custom rows into a separate map, and this load expects
                        // them joined under "propPersonalizadas" with the "#sepLineas#" and
                        // "#sepValores#" markers. A file without this key fails here with a
                        // NullPointerException.
                        if(!propLoad.getProperty("propPersonalizadas").isEmpty()){
                            // hay metadatos personalizados
                            DefaultTableModel modelo = (DefaultTableModel) odtPropsTable.getModel();
                            // Rows are removed from the last index down so that each removal
                            // leaves the remaining indices valid. This clears every row before the
                            // template rows are added.
                            int rowCount = modelo.getRowCount();
                            for (int i = rowCount; i > 0; i--) {
                                modelo.removeRow(i - 1);
                            }
                            String arrayEntries = null;
                            String arrayValues[] = null;
                            // The '#' characters are escaped to keep the regex literal. For
                            // example, "a#sepValores#1#sepLineas#b" gives the rows ("a","1") and
                            // ("b","").
                            String arrayRows[] = propLoad.getProperty("propPersonalizadas").split("\\#sepLineas\\#");
                            // split never returns null and, for any input, returns at least one
                            // element, so the else branch below is never reached.
                            if((arrayRows != null) && (arrayRows.length > 0)){
                                for (int con = 0; con < arrayRows.length; con++) {
                                    arrayEntries = arrayRows[con];
                                    arrayValues = arrayEntries.split("\\#sepValores\\#");
                                    if((arrayValues != null) && (arrayValues.length > 0)){
                                        String v1 = arrayValues[0];
                                        String v2 = "";
                                        // A row with no value part becomes a row with an empty
                                        // value instead of failing on arrayValues[1].
                                        if(arrayValues.length > 1)
                                            v2 = arrayValues[1];
                                        modelo.addRow(new Object[]{v1, v2});
                                    }
                                }//for
                                // The table controls are enabled only after rows have been loaded
                                // into the model.
                                odtAddPropButton.setEnabled(true);
                                odtDeletePropButton.setEnabled(true);
                                odtEditPropButton.setEnabled(true);
                                odtPropsTable.setEnabled(true);
                            }//if
                            else{
                                // no hay filas en la tabla
                                odtDeletePropButton.setEnabled(false);
                                odtAddPropButton.setEnabled(false);
                            }//else
                        }//if - load properties
                        // printed by
                        odtPrintedByCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("ImpresoPorOpc", "1")));
                        if(!propLoad.getProperty("ImpresoPor").isEmpty()){
                            // load printed by
                            odtPrintedByField.setText(propLoad.getProperty("ImpresoPor"));
                        }
                        // application
                        odtApplicationCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("AplicacionOpc", "1")));
                        if(!propLoad.getProperty("Aplicacion").isEmpty()){
                            // load application
                            odtApplicationField.setText(propLoad.getProperty("Aplicacion"));
                        }
                        // tiempo de edición
                        odtEditTimeCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("TiempoEdicionOpc", "1")));
                        if(!propLoad.getProperty("TiempoEdicion").isEmpty()){
                            // load edit time
                            odtEditTimeSpinner.setValue(Integer.parseInt(propLoad.getProperty("TiempoEdicion")));
                        }
                        // printed date
                        odtPrintDateCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("FechaImpresionOpc", "1")));
                        if(!propLoad.getProperty("FechaImpresion").isEmpty()){
                            // load printed date
                            odtPrintDateField.setCalendar(SystemUtils.parseDateTimeAmPm(propLoad.getProperty("FechaImpresion")));
                        }
                        // comentarios
                        odtCommentsCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("ComentariosOpc", "1")));
                        if(!propLoad.getProperty("Comentarios").isEmpty()){
                            // load comments
                            odtCommentsArea.setText(propLoad.getProperty("Comentarios"));
                        }
                }
            }
            catch(IOException ex){
                JOptionPane.showMessageDialog(this, ex.getMessage(),
                    bundle.getString("seleccionaUnDirectorioMsg"),
                    JOptionPane.WARNING_MESSAGE);                
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage(),
                    bundle.getString("seleccionaUnDirectorioMsg"),
                    JOptionPane.WARNING_MESSAGE);
            }
        }
    }
    
    
    private void onSaveTemplateEnter(java.awt.event.MouseEvent evt){
        odtSaveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplateOver.png"))); 
    }
    
    private void onSaveTemplateExit(java.awt.event.MouseEvent evt){
        odtSaveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplate.png"))); 
    }

    /**
     * Builds the Open Office template from the second tab's controls. Its key names must match the
     * ones loadOpenOfficeTemplate reads back.
     */
    private void saveOpenOfficeTemplate(ActionEvent evt){
        Map<String, String> metaOpenOffice = new HashMap<>(), metaPersonalizados;
        metaPersonalizados = new HashMap<>();
        // Asunto
        if((odtSubjectCombo.getSelectedIndex() > 0) && (odtSubjectCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("Asunto", odtSubjectField.getText().trim());
        }
        else
            metaOpenOffice.put("Asunto", "");
        // asunto de documento (opción)
        metaOpenOffice.put("AsuntoOpc", Integer.toString(odtSubjectCombo.getSelectedIndex()));
        // Autor
        if((odtAuthorCombo.getSelectedIndex() > 0) && (odtAuthorCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("Autor", odtAuthorField.getText().trim());
        }
        else
            metaOpenOffice.put("Autor", "");
        // Autor de documento (opción)
        metaOpenOffice.put("AutorOpc", Integer.toString(odtAuthorCombo.getSelectedIndex()));
        // Título
        if((odtTitleCombo.getSelectedIndex() > 0) && (odtTitleCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("Titulo", odtTitleField.getText().trim());
        }
        else
            metaOpenOffice.put("Titulo", "");
        // Título de documento (opción)
        metaOpenOffice.put("TituloOpc", Integer.toString(odtTitleCombo.getSelectedIndex()));
        // Palabras clave
        if((odtKeywordsCombo.getSelectedIndex() > 0) && (odtKeywordsCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("PalabrasClave", odtKeywordsField.getText().trim());
        }
        else
            metaOpenOffice.put("PalabrasClave", "");
        // palabras clave de documento (opción)
        metaOpenOffice.put("PalabrasClaveOpc", Integer.toString(odtKeywordsCombo.getSelectedIndex()));
        // Fecha de creación
        if((odtCreatedCombo.getSelectedIndex() == 1) && (odtCreatedDateField.getCalendar() != null)){
            metaOpenOffice.put("FechaCreacion", SystemUtils.formatDateTimeAmPm(odtCreatedDateField.getCalendar()));
        }
        else
            metaOpenOffice.put("FechaCreacion", "");
        // Fecha de creación de documento (opción)
        metaOpenOffice.put("FechaCreacionOpc", Integer.toString(odtCreatedCombo.getSelectedIndex()));
        // Última fecha de modificación
        if((odtModifiedCombo.getSelectedIndex() == 1) && (odtModifiedDateField.getCalendar() != null)){
            metaOpenOffice.put("UltModificacion", SystemUtils.formatDateTimeAmPm(odtModifiedDateField.getCalendar()));
        }
        else
            metaOpenOffice.put("UltModificacion", "");
        // Última fecha de Modificación de documento (opción)
        metaOpenOffice.put("UltModificacionOpc", Integer.toString(odtModifiedCombo.getSelectedIndex()));
        // Modificado por
        if((odtModifiedByCombo.getSelectedIndex() > 0) && (odtModifiedByCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("ModifiedBy", odtModifiedByField.getText().trim());
        }
        else
            metaOpenOffice.put("ModifiedBy", "");
        // Modificado por de documento (opción)
        metaOpenOffice.put("ModifiedByOpc", Integer.toString(odtModifiedByCombo.getSelectedIndex()));
        // N° de revisiones del documento
        if(odtRevisionCombo.getSelectedIndex() == 1){
            metaOpenOffice.put("NRevision", odtRevisionSpinner.getValue().toString());
        }
        else
            metaOpenOffice.put("NRevision", "");
        // N° de Revisiones de documento (opción)
        metaOpenOffice.put("NRevisionOpc", Integer.toString(odtRevisionCombo.getSelectedIndex()));
        // Metadatos Personalizados
        if(odtCustomPropsCombo.getSelectedIndex() == 1){
            // Metadatos personalizados (tabla)
            if(odtPropsTable.isEditing()){
                int row = odtPropsTable.getEditingRow();
                int column = odtPropsTable.getEditingColumn();
                CellEditor cellEditor = odtPropsTable.getCellEditor(row, column);
                cellEditor.stopCellEditing();
            }
            // se obtienen los valores (clave, valor) de la tabla en un mapa para almacenarlos
            for (int i = 0; i < odtPropsTable.getRowCount(); i++) {
                if(odtPropsTable.getValueAt(i, 0).toString().trim().length() > 0 ){
                    metaPersonalizados.put(odtPropsTable.getValueAt(i, 0).toString(),
                                                odtPropsTable.getValueAt(i, 1).toString());
                }
            }
        }
        metaOpenOffice.put("PersonalizadosOpc", Integer.toString(odtCustomPropsCombo.getSelectedIndex()));
        // Impresión realizada por
        if((odtPrintedByCombo.getSelectedIndex() > 0) && (odtPrintedByCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("ImpresoPor", odtPrintedByField.getText().trim());
        }
        else
            metaOpenOffice.put("ImpresoPor", "");
        // Impresión realizada por de documento (opción)
        metaOpenOffice.put("ImpresoPorOpc", Integer.toString(odtPrintedByCombo.getSelectedIndex()));
        // Última fecha de Impresión de documento
        if((odtPrintDateCombo.getSelectedIndex() == 1) && (odtPrintDateField.getCalendar() != null)){
            metaOpenOffice.put("FechaImpresion", SystemUtils.formatDateTimeAmPm(odtPrintDateField.getCalendar()));
        }
        else
            metaOpenOffice.put("FechaImpresion", "");
        // Fecha de Impresión de documento (opción)
        metaOpenOffice.put("FechaImpresionOpc", Integer.toString(odtPrintDateCombo.getSelectedIndex()));
        // Aplicación
        if((odtApplicationCombo.getSelectedIndex() > 0) && (odtApplicationCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("Aplicacion", odtApplicationField.getText().trim());
        }
        else
            metaOpenOffice.put("Aplicacion", "");
        // Aplicación de documento (opción)
        metaOpenOffice.put("AplicacionOpc", Integer.toString(odtApplicationCombo.getSelectedIndex()));
        // Tiempo de edición
        if(odtEditTimeCombo.getSelectedIndex() == 1){
            metaOpenOffice.put("TiempoEdicion", odtEditTimeSpinner.getValue().toString());
        }
        else
            metaOpenOffice.put("TiempoEdicion", "");
        // Tiempo de Edición de documento (opción)
        metaOpenOffice.put("TiempoEdicionOpc", Integer.toString(odtEditTimeCombo.getSelectedIndex()));
        // Comentarios
        if((odtCommentsCombo.getSelectedIndex() > 0) && (odtCommentsCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("Comentarios", odtCommentsArea.getText().trim());
        }
        else
            metaOpenOffice.put("Comentarios", "");
        // Comentarios de documento (opción)
        metaOpenOffice.put("ComentariosOpc", Integer.toString(odtCommentsCombo.getSelectedIndex()));
        
        if(metaOpenOffice.isEmpty() && metaPersonalizados.isEmpty()){
            JOptionPane.showMessageDialog(this, bundle.getString("MsgGuardarPlantilla"), 
                bundle.getString("MsgGuardarPlantillaTitle"),
                JOptionPane.WARNING_MESSAGE);
        }
        else{
            this.saveTemplate("openOfficeTemplate.properties", metaOpenOffice, metaPersonalizados, 
                    "MetaClean Open Office -Metadata Template File-");
        }
    }
    
    private void onDeleteMetasEnter2(java.awt.event.MouseEvent evt){
        odtDeleteMetasButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetasOver.png"))); 
    }
    
    private void onDeleteMetasExit2(java.awt.event.MouseEvent evt){
        odtDeleteMetasButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetas.png")));    
    }

    private void deleteOdtMetas(ActionEvent evt) {
        resetAllFieldsToDelete();
    }

    /**
     * Disables this frame before showing the shared export dialog, which is created once and
     * reloaded on later calls so its state is reused.
     */
    private void openExportOptions(ActionEvent evt) {
        setEnabled(false);
        if (MetaCleanMain.allFilesDialog == null) {
            MetaCleanMain.allFilesDialog = new ResultsDialog(getName(), fileList, fileType);
        } else {
            MetaCleanMain.allFilesDialog.setup(getName(), fileList, fileType);
        }
        MetaCleanMain.allFilesDialog.setLocationRelativeTo(this);
        MetaCleanMain.allFilesDialog.pack();
        MetaCleanMain.allFilesDialog.setVisible(true);
        // Runs after setVisible returns, so its timing depends on whether the dialog is modal.
        activation.FileDrop.refresh(fileList);
    }

    /**
     * Lets the user add files to the batch. Paths already listed keep their order and new paths
     * are appended after them, with duplicates dropped.
     */
    private void chooseFiles() {
        // Starts in the last directory the main class remembers, so repeated additions open where
        // the user left off.
        JFileChooser chooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        SystemUtils.disableNewFolderButtons(chooser);
        chooser.setMultiSelectionEnabled(true);
        chooser.setDialogTitle(bundle.getString("ventanaSeleccionaFicheros"));
        if (fileType.equals("PDF")) {
            chooser.setFileFilter(new PdfFileFilter(BatchProcessFrame.this));
        } else if (fileType.equals("MO")) {
            chooser.setFileFilter(new MoFileFilterA(BatchProcessFrame.this));
            chooser.setFileFilter(new MoFileFilterB(BatchProcessFrame.this));
            chooser.setFileFilter(new MoFileFilterC(BatchProcessFrame.this));
            chooser.setFileFilter(new MoFileFilterD(BatchProcessFrame.this));
            chooser.setFileFilter(new MoFileFilterE(BatchProcessFrame.this));
        } else if (fileType.equals("OO")) {
            chooser.setFileFilter(new OoFileFilterA(BatchProcessFrame.this));
            chooser.setFileFilter(new OoFileFilterB(BatchProcessFrame.this));
            chooser.setFileFilter(new OoFileFilterC(BatchProcessFrame.this));
            chooser.setFileFilter(new OoFileFilterD(BatchProcessFrame.this));
        }
        chooser.setLocale(locale);
        // With the accept-all filter off, only files matching the filters added above can be
        // picked.
        chooser.setAcceptAllFileFilterUsed(false);
        // Stays 0 when no license check passes. 0 equals JFileChooser.APPROVE_OPTION, so the block
        // below still runs, but the chooser returns no selected files and the list is only rebuilt
        // from its current entries.
        int result = 0;
        if (MetaCleanMain.licenseManager.isExportEnabled() || MetaCleanMain.licenseManager.isPrintEnabled()
                || MetaCleanMain.licenseManager.getSuppressed() || MetaCleanMain.licenseManager.isReadOnly()
                || MetaCleanMain.licenseManager.isEnabled()) {
            result = chooser.showOpenDialog(BatchProcessFrame.this);
        } else {
            showMessage(bundle.getString("LicenciaNoValidaMsg"), bundle.getString("LicenciaNoValidaTitulo"), JOptionPane.WARNING_MESSAGE);
        }
        if (result == JFileChooser.APPROVE_OPTION) {
            File[] selectedFiles = chooser.getSelectedFiles();
            // A LinkedHashSet keeps first-insertion order and ignores repeats. For example, a list
            // of [a, b] plus a selection of [b, c] gives [a, b, c].
            LinkedHashSet set = new LinkedHashSet();
            for (int i1 = 0; i1 < fileList.getModel().getSize(); i1++) {
                // Entries are compared as strings, so the same file under two different path
                // spellings counts as two entries.
                set.add(fileList.getModel().getElementAt(i1).toString());
            }
            for (int i1 = 0; i1 < selectedFiles.length; i1++) {
                String path = selectedFiles[i1].getAbsolutePath();
                set.add(path);
            }
            // The model is only replaced when something new was added. Re-selecting files that are
            // already listed leaves the list and its selection untouched.
            if (fileList.getModel().getSize() < set.size()) {
                DefaultListModel model = new DefaultListModel();
                for (Object o : set) {
                    model.addElement(o);
                }
                fileList.removeAll();
                fileList.setModel(model);
            }
            // Called whenever the chooser was approved, even if no new file was added.
            addCountTab();
        }
    }

    /**
     * Switches the window between idle and running states. The action button doubles as the stop
     * button while running, which is why its icon and label flip.
     */
    private void setControlsEnabled(boolean enabled) {
        if (enabled) {
            fileList.setEnabled(true);
            outputPanel.setEnabled(true);
            newFilesRadio.setEnabled(true);
            overwriteRadio.setEnabled(true);
            backButton.setEnabled(true);
            newFilesRadio.setSelected(true);
            // In the idle state the action button starts disabled, so something else must enable
            // it before a new run.
            copyMoveButton.setEnabled(false);
            folderButton.setEnabled(true);
            copyMoveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
            processLabel.setText(bundle.getString("batchProcessBotonProcesar"));
        } else {
            // Clears the result lists before a run so results from an earlier batch are not mixed
            // in.
            entries.clear();
            historyModel.clear();
            // Tab indices 1 and 2 are fixed positions. Reordering the tabs would change which tab
            // these calls enable, select or disable.
            tabbedPane.setEnabledAt(1, true);
            tabbedPane.setSelectedIndex(1);
            tabbedPane.setEnabledAt(2, false);
            // Must be read here, while the list still holds the full batch, because startWorker
            // uses this count as the progress maximum.
            fileCount = fileList.getModel().getSize();
            fileList.setEnabled(false);
            outputPanel.setEnabled(false);
            newFilesRadio.setEnabled(false);
            overwriteRadio.setEnabled(false);
            backButton.setEnabled(false);
            copyMoveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
            processLabel.setText(bundle.getString("batchProcessBotonCancelar"));
        }
    }

    /**
     * Call setControlsEnabled(false) first so fileCount holds the current file count. Otherwise
     * the bar keeps the previous batch's maximum, or 0.
     */
    private void startWorker() {
        firstTabProgress.setMaximum(fileCount);
        firstTabProgress.setStringPainted(true);
        // Passes the metadata field as it stands, so it must already be built. A null here means
        // building failed.
        worker = new FileProcessWorker(BatchProcessFrame.this, metadata);
        // Progress and completion reach the UI through property-change events rather than by
        // polling the worker.
        worker.addPropertyChangeListener(new WorkerProgressListener(BatchProcessFrame.this));
        worker.execute();
    }

    /**
     * Re-enables the cancel and add buttons before cancelling, so the user regains control even if
     * the worker has not started.
     */
    private void cancelWorker() {
        backButton.setEnabled(true);
        folderButton.setEnabled(true);
        if (worker != null) {
            // cancel(true) may interrupt the worker thread. Files already processed are not rolled
            // back.
            worker.cancel(true);
        }
    }

    /**
     * Hides the shared progress dialog first so the message is not left behind it.
     */
    private void showMessage(String message, String title, int messageType) {
        if (MetaCleanMain.progressDialog.isVisible()) {
            MetaCleanMain.progressDialog.setVisible(false);
        }
        JOptionPane.showMessageDialog(BatchProcessFrame.this, message, title, messageType);
    }

    /**
     * Builds metadata from the first set of field controls. Each mode combo uses the same index
     * meaning: 0 leaves the field as null, 1 sets the trimmed text, 2 and 3 put a marker prefix on
     * the text, and 4 sets an empty string. An index outside 0 to 4 leaves the field at its
     * default.
     */
    private DocumentMetadata buildPdfMetadata() {
        DocumentMetadata metadata = new DocumentMetadata();
        try {
            if (pdfSubjectCombo.getSelectedIndex() == 0) {
                metadata.setSubject((String) null);
            } else if (pdfSubjectCombo.getSelectedIndex() == 1) {
                metadata.setSubject(pdfSubjectField.getText().trim());
            } else if (pdfSubjectCombo.getSelectedIndex() == 2) {
                // The append or prepend choice travels as a literal prefix on the value itself.
                // For example, the text " Ann " in mode 2 becomes "xvfAppendAnn". Text that
                // already starts with such a prefix cannot be told apart from a chosen mode.
                metadata.setSubject("xvfAppend" + pdfSubjectField.getText().trim());
            } else if (pdfSubjectCombo.getSelectedIndex() == 3) {
                metadata.setSubject("xvfPrepend" + pdfSubjectField.getText().trim());
            } else if (pdfSubjectCombo.getSelectedIndex() == 4) {
                // An empty string is distinct from null here: null means leave the field alone,
                // while "" is sent as a value.
                metadata.setSubject("");
            }
            if (pdfAuthorCombo.getSelectedIndex() == 0) {
                metadata.setAuthor(null);
            } else if (pdfAuthorCombo.getSelectedIndex() == 1) {
                metadata.setAuthor(pdfAuthorField.getText().trim());
            } else if (pdfAuthorCombo.getSelectedIndex() == 2) {
                metadata.setAuthor("xvfAppend" + pdfAuthorField.getText().trim());
            } else if (pdfAuthorCombo.getSelectedIndex() == 3) {
                metadata.setAuthor("xvfPrepend" + pdfAuthorField.getText().trim());
            } else if (pdfAuthorCombo.getSelectedIndex() == 4) {
                metadata.setAuthor("");
            }
            if (pdfTitleCombo.getSelectedIndex() == 0) {
                metadata.setTitle((String) null);
            } else if (pdfTitleCombo.getSelectedIndex() == 1) {
                metadata.setTitle(pdfTitleField.getText().trim());
            } else if (pdfTitleCombo.getSelectedIndex() == 2) {
                metadata.setTitle("xvfAppend" + pdfTitleField.getText().trim());
            } else if (pdfTitleCombo.getSelectedIndex() == 3) {
                metadata.setTitle("xvfPrepend" + pdfTitleField.getText().trim());
            } else if (pdfTitleCombo.getSelectedIndex() == 4) {
                metadata.setTitle("");
            }
            if (pdfKeywordsCombo.getSelectedIndex() == 0) {
                metadata.setKeywords(null);
            } else if (pdfKeywordsCombo.getSelectedIndex() == 1) {
                metadata.setKeywords(pdfKeywordsField.getText().trim());
            } else if (pdfKeywordsCombo.getSelectedIndex() == 2) {
                metadata.setKeywords("xvfAppend" + pdfKeywordsField.getText().trim());
            } else if (pdfKeywordsCombo.getSelectedIndex() == 3) {
                metadata.setKeywords("xvfPrepend" + pdfKeywordsField.getText().trim());
            } else if (pdfKeywordsCombo.getSelectedIndex() == 4) {
                metadata.setKeywords("");
            }
            // Date combos only have three states: 0 gives null, 1 gives the chosen date, and 2
            // gives an empty string.
            if (pdfCreatedCombo.getSelectedIndex() == 0) {
                metadata.setCreationDate(null);
            } else if (pdfCreatedCombo.getSelectedIndex() == 1) {
                // When mode 1 is chosen but no date is picked, the result falls back to "", which
                // is the same as mode 2, not to null.
                if (pdfCreatedDateField.getCalendar() != null) {
                    metadata.setCreationDate(SystemUtils.formatCtimeDate(pdfCreatedDateField.getCalendar()));
                } else {
                    metadata.setCreationDate("");
                }
            } else if (pdfCreatedCombo.getSelectedIndex() == 2) {
                metadata.setCreationDate("");
            }
            if (pdfModifiedCombo.getSelectedIndex() == 0) {
                metadata.setModificationDate(null);
            } else if (pdfModifiedCombo.getSelectedIndex() == 1) {
                if (pdfModifiedDateField.getCalendar() != null) {
                    metadata.setModificationDate(SystemUtils.formatCtimeDate(pdfModifiedDateField.getCalendar()));
                } else {
                    metadata.setModificationDate("");
                }
            } else if (pdfModifiedCombo.getSelectedIndex() == 2) {
                metadata.setModificationDate("");
            }
            if (pdfCreatorToolCombo.getSelectedIndex() == 0) {
                metadata.setApplication(null);
            } else if (pdfCreatorToolCombo.getSelectedIndex() == 1) {
                metadata.setApplication(pdfCreatorToolField.getText().trim());
            } else if (pdfCreatorToolCombo.getSelectedIndex() == 2) {
                metadata.setApplication("xvfAppend" + pdfCreatorToolField.getText().trim());
            } else if (pdfCreatorToolCombo.getSelectedIndex() == 3) {
                metadata.setApplication("xvfPrepend" + pdfCreatorToolField.getText().trim());
            } else if (pdfCreatorToolCombo.getSelectedIndex() == 4) {
                metadata.setApplication("");
            }
            if (pdfProducerToolCombo.getSelectedIndex() == 0) {
                metadata.setProducer(null);
            } else if (pdfProducerToolCombo.getSelectedIndex() == 1) {
                metadata.setProducer(pdfProducerToolField.getText().trim());
            } else if (pdfProducerToolCombo.getSelectedIndex() == 2) {
                metadata.setProducer("xvfAppend" + pdfProducerToolField.getText().trim());
            } else if (pdfProducerToolCombo.getSelectedIndex() == 3) {
                metadata.setProducer("xvfPrepend" + pdfProducerToolField.getText().trim());
            } else if (pdfProducerToolCombo.getSelectedIndex() == 4) {
                metadata.setProducer("");
            }
            // Unlike the text fields, there is no mode 4 for custom properties. Any index other
            // than 0 or 1 leaves the default map in place.
            if (pdfCustomPropsCombo.getSelectedIndex() == 0) {
                metadata.setCustomProperties((Map) null);
            } else if (pdfCustomPropsCombo.getSelectedIndex() == 1) {
                // Commits any cell still being edited. Without this the value being typed is not
                // yet in the table model and would be lost.
                if (pdfPropsTable.isEditing()) {
                    int editingRow = pdfPropsTable.getEditingRow();
                    int editingColumn = pdfPropsTable.getEditingColumn();
                    pdfPropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
                }
                // Fills the map the metadata object already holds rather than a new one.
                Map map = metadata.getCustomProperties();
                for (int row = 0; row < pdfPropsTable.getRowCount(); row++) {
                    // Rows with a blank name are skipped. Here names and values are stored
                    // untrimmed, unlike the other table below. A repeated name keeps the last
                    // row's value.
                    if (pdfPropsTable.getValueAt(row, 0).toString().trim().length() > 0) {
                        map.put(pdfPropsTable.getValueAt(row, 0).toString(),
                                 pdfPropsTable.getValueAt(row, 1).toString());
                    }
                }
                // If no rows qualify, setCustomProperties is not called and the default map stays
                // in place.
                if (!map.isEmpty()) {
                    metadata.setCustomProperties(map);
                }
            }
            return metadata;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds metadata from the second set of controls, using the same index scheme as
     * buildPdfMetadata. Unlike that method, choosing append or prepend on any field also sets the
     * append flag.
     */
    private DocumentMetadata buildOfficeMetadata() {
        DocumentMetadata metadata = new DocumentMetadata();
        try {
            if (officeSubjectCombo.getSelectedIndex() == 0) {
                metadata.setSubject((String) null);
            } else if (officeSubjectCombo.getSelectedIndex() == 1) {
                metadata.setSubject(officeSubjectField.getText().trim());
            } else if (officeSubjectCombo.getSelectedIndex() == 2) {
                metadata.setSubject("xvfAppend" + officeSubjectField.getText().trim());
                // The flag is set for the whole object. Once any field uses mode 2 or 3, it stays
                // true for every field that follows.
                metadata.setAppendMode(true);
            } else if (officeSubjectCombo.getSelectedIndex() == 3) {
                metadata.setSubject("xvfPrepend" + officeSubjectField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeSubjectCombo.getSelectedIndex() == 4) {
                metadata.setSubject("");
            }
            if (officeAuthorCombo.getSelectedIndex() == 0) {
                metadata.setAuthor(null);
            } else if (officeAuthorCombo.getSelectedIndex() == 1) {
                metadata.setAuthor(this.officeAuthorField.getText().trim());
            } else if (officeAuthorCombo.getSelectedIndex() == 2) {
                metadata.setAuthor("xvfAppend" + this.officeAuthorField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeAuthorCombo.getSelectedIndex() == 3) {
                metadata.setAuthor("xvfPrepend" + this.officeAuthorField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeAuthorCombo.getSelectedIndex() == 4) {
                metadata.setAuthor("");
            }
            if (officeTitleCombo.getSelectedIndex() == 0) {
                metadata.setTitle((String) null);
            } else if (officeTitleCombo.getSelectedIndex() == 1) {
                metadata.setTitle(officeTitleField.getText().trim());
            } else if (officeTitleCombo.getSelectedIndex() == 2) {
                metadata.setTitle("xvfAppend" + officeTitleField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeTitleCombo.getSelectedIndex() == 3) {
                metadata.setTitle("xvfPrepend" + officeTitleField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeTitleCombo.getSelectedIndex() == 4) {
                metadata.setTitle("");
            }
            if (officeKeywordsCombo.getSelectedIndex() == 0) {
                metadata.setKeywords(null);
            } else if (officeKeywordsCombo.getSelectedIndex() == 1) {
                metadata.setKeywords(officeKeywordsField.getText().trim());
            } else if (officeKeywordsCombo.getSelectedIndex() == 2) {
                metadata.setKeywords("xvfAppend" + officeKeywordsField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeKeywordsCombo.getSelectedIndex() == 3) {
                metadata.setKeywords("xvfPrepend" + officeKeywordsField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeKeywordsCombo.getSelectedIndex() == 4) {
                metadata.setKeywords("");
            }
            if (officeCreatedCombo.getSelectedIndex() == 0) {
                metadata.setCreationDate(null);
            } else if (officeCreatedCombo.getSelectedIndex() == 1) {
                if (officeCreatedDateField.getCalendar() != null) {
                    metadata.setCreationDate(SystemUtils.formatCtimeDate(officeCreatedDateField.getCalendar()));
                } else {
                    metadata.setCreationDate("");
                }
            } else if (officeCreatedCombo.getSelectedIndex() == 2) {
                metadata.setCreationDate("");
            }
            if (officeModifiedCombo.getSelectedIndex() == 0) {
                metadata.setModificationDate(null);
            } else if (officeModifiedCombo.getSelectedIndex() == 1) {
                if (officeModifiedDateField.getCalendar() != null) {
                    metadata.setModificationDate(SystemUtils.formatCtimeDate(officeModifiedDateField.getCalendar()));
                } else {
                    metadata.setModificationDate("");
                }
            } else if (officeModifiedCombo.getSelectedIndex() == 2) {
                metadata.setModificationDate("");
            }
            if (officeCompanyCombo.getSelectedIndex() == 0) {
                metadata.setCompany(null);
            } else if (officeCompanyCombo.getSelectedIndex() == 1) {
                metadata.setCompany(officeCompanyField.getText().trim());
            } else if (officeCompanyCombo.getSelectedIndex() == 2) {
                metadata.setCompany("xvfAppend" + officeCompanyField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeCompanyCombo.getSelectedIndex() == 3) {
                metadata.setCompany("xvfPrepend" + officeCompanyField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeCompanyCombo.getSelectedIndex() == 4) {
                metadata.setCompany("");
            }
            if (officeManagerCombo.getSelectedIndex() == 0) {
                metadata.setManager(null);
            } else if (officeManagerCombo.getSelectedIndex() == 1) {
                metadata.setManager(officeManagerField.getText().trim());
            } else if (officeManagerCombo.getSelectedIndex() == 2) {
                metadata.setManager("xvfAppend" + officeManagerField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeManagerCombo.getSelectedIndex() == 3) {
                metadata.setManager("xvfPrepend" + officeManagerField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeManagerCombo.getSelectedIndex() == 4) {
                metadata.setManager("");
            }
            if (officeCustomPropsCombo.getSelectedIndex() == 0) {
                metadata.setCustomProperties((Map) null);
            } else if (officeCustomPropsCombo.getSelectedIndex() == 1) {
                if (officePropsTable.isEditing()) {
                    int editingRow = officePropsTable.getEditingRow();
                    int editingColumn = officePropsTable.getEditingColumn();
                    officePropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
                }
                Map map = metadata.getCustomProperties();
                for (int row = 0; row < officePropsTable.getRowCount(); row++) {
                    if (officePropsTable.getValueAt(row, 0).toString().trim().length() > 0) {
                        // Here both names and values are trimmed, so " a " and "a" collapse to a
                        // single key.
                        map.put(officePropsTable.getValueAt(row, 0).toString().trim(),
                                 officePropsTable.getValueAt(row, 1).toString().trim());
                    }
                }
                if (!map.isEmpty()) {
                    metadata.setCustomProperties(map);
                }
            }
            if (officeCategoryCombo.getSelectedIndex() == 0) {
                metadata.setCategory(null);
            } else if (officeCategoryCombo.getSelectedIndex() == 1) {
                metadata.setCategory(officeCategoryField.getText().trim());
            } else if (officeCategoryCombo.getSelectedIndex() == 2) {
                metadata.setCategory("xvfAppend" + officeCategoryField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeCategoryCombo.getSelectedIndex() == 3) {
                metadata.setCategory("xvfPrepend" + officeCategoryField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeCategoryCombo.getSelectedIndex() == 4) {
                metadata.setCategory("");
            }
            if (officeStatusCombo.getSelectedIndex() == 0) {
                metadata.setContentStatus(null);
            } else if (officeStatusCombo.getSelectedIndex() == 1) {
                metadata.setContentStatus(officeStatusField.getText().trim());
            } else if (officeStatusCombo.getSelectedIndex() == 2) {
                metadata.setContentStatus("xvfAppend" + officeStatusField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeStatusCombo.getSelectedIndex() == 3) {
                metadata.setContentStatus("xvfPrepend" + officeStatusField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeStatusCombo.getSelectedIndex() == 4) {
                metadata.setContentStatus("");
            }
            if (officeModifiedByCombo.getSelectedIndex() == 0) {
                metadata.setLastModifiedBy(null);
            } else if (officeModifiedByCombo.getSelectedIndex() == 1) {
                metadata.setLastModifiedBy(officeModifiedByField.getText().trim());
            } else if (officeModifiedByCombo.getSelectedIndex() == 2) {
                metadata.setLastModifiedBy("xvfAppend" + officeModifiedByField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeModifiedByCombo.getSelectedIndex() == 3) {
                metadata.setLastModifiedBy("xvfPrepend" + officeModifiedByField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeModifiedByCombo.getSelectedIndex() == 4) {
                metadata.setLastModifiedBy("");
            }
            // The revision combo has only two states. Indices 2 and above leave the revision
            // unchanged.
            if (officeRevisionCombo.getSelectedIndex() == 0) {
                metadata.setRevision(null);
            } else if (officeRevisionCombo.getSelectedIndex() == 1) {
                // commitEdit throws if the typed text cannot be parsed. That is caught below and
                // turns the whole result into null, instead of silently using the old spinner
                // value.
                officeRevisionSpinner.commitEdit();
                metadata.setRevision(officeRevisionSpinner.getValue().toString().trim());
            }
            if (officeTemplateCombo.getSelectedIndex() == 0) {
                metadata.setTemplate(null);
            } else if (officeTemplateCombo.getSelectedIndex() == 1) {
                metadata.setTemplate(officeTemplateField.getText().trim());
            } else if (officeTemplateCombo.getSelectedIndex() == 2) {
                metadata.setTemplate("xvfAppend" + officeTemplateField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeTemplateCombo.getSelectedIndex() == 3) {
                metadata.setTemplate("xvfPrepend" + officeTemplateField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeTemplateCombo.getSelectedIndex() == 4) {
                metadata.setTemplate("");
            }
            if (officeApplicationCombo.getSelectedIndex() == 0) {
                metadata.setApplication(null);
            } else if (officeApplicationCombo.getSelectedIndex() == 1) {
                metadata.setApplication(officeApplicationField.getText().trim());
            } else if (officeApplicationCombo.getSelectedIndex() == 2) {
                metadata.setApplication("xvfAppend" + officeApplicationField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeApplicationCombo.getSelectedIndex() == 3) {
                metadata.setApplication("xvfPrepend" + officeApplicationField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeApplicationCombo.getSelectedIndex() == 4) {
                metadata.setApplication("");
            }
            if (officeContentTypeCombo.getSelectedIndex() == 0) {
                metadata.setContentType(null);
            } else if (officeContentTypeCombo.getSelectedIndex() == 1) {
                metadata.setContentType(this.officeContentTypeField.getText().trim());
            } else if (officeContentTypeCombo.getSelectedIndex() == 2) {
                metadata.setContentType("xvfAppend" + this.officeContentTypeField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeContentTypeCombo.getSelectedIndex() == 3) {
                metadata.setContentType("xvfPrepend" + this.officeContentTypeField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeContentTypeCombo.getSelectedIndex() == 4) {
                metadata.setContentType("");
            }
            // Editing time uses -1 to mean leave it alone. Indices above 1 leave the default
            // value.
            if (officeEditTimeCombo.getSelectedIndex() == 1) {
                officeEditTimeSpinner.commitEdit();
                // The cast assumes the spinner model holds a Long. Any other number type throws a
                // ClassCastException, which the catch turns into null.
                metadata.setEditingTime(((Long) officeEditTimeSpinner.getValue()).longValue());
            } else if (officeEditTimeCombo.getSelectedIndex() == 0) {
                metadata.setEditingTime(-1L);
            }
            if (officePrintDateCombo.getSelectedIndex() == 0) {
                metadata.setLastPrinted(null);
            } else if (officePrintDateCombo.getSelectedIndex() == 1) {
                if (officePrintDateField.getCalendar() != null) {
                    metadata.setLastPrinted(SystemUtils.formatCtimeDate(officePrintDateField.getCalendar()));
                } else {
                    metadata.setLastPrinted("");
                }
            } else if (officePrintDateCombo.getSelectedIndex() == 2) {
                metadata.setLastPrinted("");
            }
            if (officeCommentsCombo.getSelectedIndex() == 0) {
                metadata.setComments(null);
            } else if (officeCommentsCombo.getSelectedIndex() == 1) {
                metadata.setComments(officeCommentsArea.getText().trim());
            } else if (officeCommentsCombo.getSelectedIndex() == 2) {
                metadata.setComments("xvfAppend" + officeCommentsArea.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeCommentsCombo.getSelectedIndex() == 3) {
                metadata.setComments("xvfPrepend" + officeCommentsArea.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeCommentsCombo.getSelectedIndex() == 4) {
                metadata.setComments("");
            }
            return metadata;
        } catch (Exception e) {
            return null;
        }
    }

    // Combo index 0 leaves a value untouched (null), 1 replaces it, 2 and 3 mark the
    // text to be appended or prepended, and 4 clears it.
    private DocumentMetadata buildOdfMetadata() {

        // Every branch below fills one field of this object from one combo and its text. An index
        // outside 0 to 4, or a combo left unselected at -1, sets nothing for that field, so the
        // field keeps whatever the new DocumentMetadata starts with.
        DocumentMetadata dataObj = new DocumentMetadata();

        // Any exception in the steps below makes the whole method return null, and the values
        // collected so far are dropped. Callers must therefore treat null as a failed collection,
        // not as "no changes".
        try {

            if (odtSubjectCombo.getSelectedIndex() == 0) {

                dataObj.setSubject(null);

            } else if (odtSubjectCombo.getSelectedIndex() == 1) {

                dataObj.setSubject(odtSubjectField.getText().trim());

            } else if (odtSubjectCombo.getSelectedIndex() == 2) {

                // The marker prefix travels inside the value itself, so whatever reads it must
                // strip "xvfAppend" or "xvfPrepend" before writing the text. Changing either
                // prefix here means changing every reader of this object the same way.
                dataObj.setSubject("xvfAppend" + odtSubjectField.getText().trim());

            } else if (odtSubjectCombo.getSelectedIndex() == 3) {

                dataObj.setSubject("xvfPrepend" + odtSubjectField.getText().trim());

            } else if (odtSubjectCombo.getSelectedIndex() == 4) {

                // An empty string, unlike the null set at index 0, asks for the value to be
                // cleared.
                dataObj.setSubject("");

            }

            if (odtAuthorCombo.getSelectedIndex() == 0) {

                dataObj.setAuthor(null);

            } else if (odtAuthorCombo.getSelectedIndex() == 1) {

                dataObj.setAuthor(odtAuthorField.getText().trim());

            } else if (odtAuthorCombo.getSelectedIndex() == 2) {

                dataObj.setAuthor("xvfAppend" + odtAuthorField.getText().trim());

            } else if (odtAuthorCombo.getSelectedIndex() == 3) {

                dataObj.setAuthor("xvfPrepend" + odtAuthorField.getText().trim());

            } else if (odtAuthorCombo.getSelectedIndex() == 4) {

                dataObj.setAuthor("");

            }

            if (odtTitleCombo.getSelectedIndex() == 0) {

                dataObj.setTitle(null);

            } else if (odtTitleCombo.getSelectedIndex() == 1) {

                dataObj.setTitle(odtTitleField.getText().trim());

            } else if (odtTitleCombo.getSelectedIndex() == 2) {

                dataObj.setTitle("xvfAppend" + odtTitleField.getText().trim());

            } else if (odtTitleCombo.getSelectedIndex() == 3) {

                dataObj.setTitle("xvfPrepend" + odtTitleField.getText().trim());

            } else if (odtTitleCombo.getSelectedIndex() == 4) {

                dataObj.setTitle("");

            }

            if (odtKeywordsCombo.getSelectedIndex() == 0) {

                dataObj.setKeywords(null);

            } else if (odtKeywordsCombo.getSelectedIndex() == 1) {

                dataObj.setKeywords(odtKeywordsField.getText().trim());

            } else if (odtKeywordsCombo.getSelectedIndex() == 2) {

                dataObj.setKeywords("xvfAppend" + odtKeywordsField.getText().trim());

            } else if (odtKeywordsCombo.getSelectedIndex() == 3) {

                dataObj.setKeywords("xvfPrepend" + odtKeywordsField.getText().trim());

            } else if (odtKeywordsCombo.getSelectedIndex() == 4) {

                dataObj.setKeywords("");

            }

            // Date combos have only three meanings: 0 leaves the value alone, 1 sets it from the
            // chooser, and 2 clears it. Append and prepend do not apply to dates.
            if (odtCreatedCombo.getSelectedIndex() == 0) {

                dataObj.setCreationDate(null);

            } else if (odtCreatedCombo.getSelectedIndex() == 1) {

                // With the combo on "set" but no date picked, the value is cleared instead of left
                // alone.
                if (odtCreatedDateField.getCalendar() != null) {

                    dataObj.setCreationDate(SystemUtils.formatCtimeDate(odtCreatedDateField.getCalendar()));

                } else {

                    dataObj.setCreationDate("");

                }

            } else if (odtCreatedCombo.getSelectedIndex() == 2) {

                dataObj.setCreationDate("");

            }

            if (odtModifiedCombo.getSelectedIndex() == 0) {

                dataObj.setModificationDate(null);

            } else if (odtModifiedCombo.getSelectedIndex() == 1) {

                if (odtModifiedDateField.getCalendar() != null) {

                    dataObj.setModificationDate(SystemUtils.formatCtimeDate(odtModifiedDateField.getCalendar()));

                } else {

                    dataObj.setModificationDate("");

                }

            } else if (odtModifiedCombo.getSelectedIndex() == 2) {

                dataObj.setModificationDate("");

            }

            if (odtModifiedByCombo.getSelectedIndex() == 0) {

                dataObj.setLastModifiedBy(null);

            } else if (odtModifiedByCombo.getSelectedIndex() == 1) {

                dataObj.setLastModifiedBy(odtModifiedByField.getText().trim());

            } else if (odtModifiedByCombo.getSelectedIndex() == 2) {

                dataObj.setLastModifiedBy("xvfAppend" + odtModifiedByField.getText().trim());

            } else if (odtModifiedByCombo.getSelectedIndex() == 3) {

                dataObj.setLastModifiedBy("xvfPrepend" + odtModifiedByField.getText().trim());

            } else if (odtModifiedByCombo.getSelectedIndex() == 4) {

                dataObj.setLastModifiedBy("");

            }

            // Editing time has no clear option, so an index other than 0 or 1 sets nothing.
            if (odtRevisionCombo.getSelectedIndex() == 0) {

                dataObj.setRevision(null);

            } else if (odtRevisionCombo.getSelectedIndex() == 1) {

                // commitEdit pushes any text still being typed into the spinner's value. If that
                // text does not parse, it throws, and the whole method returns null.
                odtRevisionSpinner.commitEdit();

                dataObj.setRevision(odtRevisionSpinner.getValue().toString().trim());

            }

            if (odtCustomPropsCombo.getSelectedIndex() == 0) {

                dataObj.setCustomProperties(null);

            } else if (odtCustomPropsCombo.getSelectedIndex() == 1) {

                // An open cell editor keeps its typed text out of the table model. Stopping it
                // first makes sure the last edited cell is included in the read below.
                if (odtPropsTable.isEditing()) {

                    int row = odtPropsTable.getEditingRow();
                    int column = odtPropsTable.getEditingColumn();
                    odtPropsTable.getCellEditor(row, column).stopCellEditing();

                }

                // The rows are added straight into the map the object already holds. That is why
                // the setter below is reached only when at least one row was added.
                Map entries = dataObj.getCustomProperties();

                for (int row = 0; row < odtPropsTable.getRowCount(); row++) {

                    // Rows with a blank key are skipped. A null cell makes toString throw, which
                    // ends the method with null. A repeated key keeps the value of the last row
                    // that uses it.
                    if (odtPropsTable.getValueAt(row, 0).toString().trim().length() > 0) {

                        entries.put(odtPropsTable.getValueAt(row, 0).toString(),
                                odtPropsTable.getValueAt(row, 1).toString());

                    }

                }

                if (!entries.isEmpty()) {

                    dataObj.setCustomProperties(entries);

                }

            }

            if (odtPrintedByCombo.getSelectedIndex() == 0) {

                dataObj.setPrintedBy(null);

            } else if (odtPrintedByCombo.getSelectedIndex() == 1) {

                dataObj.setPrintedBy(odtPrintedByField.getText().trim());

            } else if (odtPrintedByCombo.getSelectedIndex() == 2) {

                dataObj.setPrintedBy("xvfAppend" + odtPrintedByField.getText().trim());

            } else if (odtPrintedByCombo.getSelectedIndex() == 3) {

                dataObj.setPrintedBy("xvfPrepend" + odtPrintedByField.getText().trim());

            } else if (odtPrintedByCombo.getSelectedIndex() == 4) {

                dataObj.setPrintedBy("");

            }

            if (odtApplicationCombo.getSelectedIndex() == 0) {

                dataObj.setApplication(null);

            } else if (odtApplicationCombo.getSelectedIndex() == 1) {

                dataObj.setApplication(odtApplicationField.getText().trim());

            } else if (odtApplicationCombo.getSelectedIndex() == 2) {

                dataObj.setApplication("xvfAppend" + odtApplicationField.getText().trim());

            } else if (odtApplicationCombo.getSelectedIndex() == 3) {

                dataObj.setApplication("xvfPrepend" + odtApplicationField.getText().trim());

            } else if (odtApplicationCombo.getSelectedIndex() == 4) {

                dataObj.setApplication("");

            }

            // The revision number uses -1 instead of null to mean "leave unchanged". Other indexes
            // set nothing.
            if (odtEditTimeCombo.getSelectedIndex() == 1) {

                odtEditTimeSpinner.commitEdit();

                // The cast assumes the spinner's model holds Long values. Any other number type
                // throws ClassCastException, which makes the method return null.
                dataObj.setEditingTime(((Long) odtEditTimeSpinner.getValue()).longValue());

            } else if (odtEditTimeCombo.getSelectedIndex() == 0) {

                dataObj.setEditingTime(-1L);

            }

            if (odtPrintDateCombo.getSelectedIndex() == 0) {

                dataObj.setLastPrinted(null);

            } else if (odtPrintDateCombo.getSelectedIndex() == 1) {

                if (odtPrintDateField.getCalendar() != null) {

                    dataObj.setLastPrinted(SystemUtils.formatCtimeDate(odtPrintDateField.getCalendar()));

                } else {

                    dataObj.setLastPrinted("");

                }

            } else if (odtPrintDateCombo.getSelectedIndex() == 2) {

                dataObj.setLastPrinted("");

            }

            if (odtCommentsCombo.getSelectedIndex() == 0) {

                dataObj.setComments(null);

            } else if (odtCommentsCombo.getSelectedIndex() == 1) {

                dataObj.setComments(odtCommentsArea.getText().trim());

            } else if (odtCommentsCombo.getSelectedIndex() == 2) {

                dataObj.setComments("xvfAppend" + odtCommentsArea.getText().trim());

            } else if (odtCommentsCombo.getSelectedIndex() == 3) {

                dataObj.setComments("xvfPrepend" + odtCommentsArea.getText().trim());

            } else if (odtCommentsCombo.getSelectedIndex() == 4) {

                dataObj.setComments("");

            }

            return dataObj;

        } catch (Exception ex) {

            return null;

        }

    }

    // With no metadata, mode 4 resets the fields; any other mode is applied to every combo.
    private boolean fillPdfFields(DocumentMetadata dataObj, int mode) {

        // Returns false if anything fails. The table and the controls may then be left partly
        // updated, because the work below is not undone.
        try {

            DefaultTableModel model = (javax.swing.table.DefaultTableModel) pdfPropsTable.getModel();

            model.setColumnIdentifiers(new String[]{bundle.getString("jTableColumn1"),
                bundle.getString("jTableColumn2")});

            // Rows are removed from the last one down, so removing a row never shifts the index of
            // a row still waiting to be removed.
            for (int count = model.getRowCount(); count > 0; count--) {

                model.removeRow(count - 1);

            }

            // This is the full reset: text fields are emptied, date choosers are nulled, and their
            // combos go to 2. The date and table combos use index 2 because their lists end at 2,
            // so index 4 would be out of range for them.
            if (dataObj == null && mode == 4) {

                pdfTitleCombo.setSelectedIndex(mode);
                pdfTitleField.setText("");
                pdfSubjectCombo.setSelectedIndex(mode);
                pdfSubjectField.setText("");
                pdfAuthorCombo.setSelectedIndex(mode);
                pdfAuthorField.setText("");
                pdfKeywordsCombo.setSelectedIndex(mode);
                pdfKeywordsField.setText("");
                pdfCreatedCombo.setSelectedIndex(2);
                pdfCreatedDateField.setCalendar((Calendar) null);
                pdfModifiedCombo.setSelectedIndex(2);
                pdfModifiedDateField.setCalendar((Calendar) null);
                pdfProducerToolCombo.setSelectedIndex(mode);
                pdfProducerToolField.setText("");
                pdfCreatorToolCombo.setSelectedIndex(mode);
                pdfCreatorToolField.setText("");
                pdfCustomPropsCombo.setSelectedIndex(2);
                pdfAddPropButton.setEnabled(false);
                pdfDeletePropButton.setEnabled(false);
                pdfEditPropButton.setEnabled(false);

            } else {

                // With no metadata and any other mode, the same index goes to every combo,
                // including the date and table combos. So the mode has to be a valid index in
                // every one of those lists, or setSelectedIndex throws and false is returned.
                if (dataObj == null) {

                    pdfTitleCombo.setSelectedIndex(mode);
                    pdfSubjectCombo.setSelectedIndex(mode);
                    pdfAuthorCombo.setSelectedIndex(mode);
                    pdfKeywordsCombo.setSelectedIndex(mode);
                    pdfCreatedCombo.setSelectedIndex(mode);
                    pdfModifiedCombo.setSelectedIndex(mode);
                    pdfProducerToolCombo.setSelectedIndex(mode);
                    pdfCreatorToolCombo.setSelectedIndex(mode);
                    pdfCustomPropsCombo.setSelectedIndex(mode);
                    pdfAddPropButton.setEnabled(false);
                    pdfDeletePropButton.setEnabled(false);
                    pdfEditPropButton.setEnabled(false);

                } else {

                    // A null or blank value leaves its combo and field as they were. Fields are
                    // only ever switched on here, never cleared, so any reset has to happen before
                    // this call.
                    if (dataObj.getSubject() != null && !dataObj.getSubject().trim().isEmpty()) {

                        pdfSubjectCombo.setSelectedIndex(1);
                        pdfSubjectField.setText(dataObj.getSubject());

                    }

                    if (dataObj.getAuthor() != null && !dataObj.getAuthor().trim().isEmpty()) {

                        pdfAuthorCombo.setSelectedIndex(1);
                        pdfAuthorField.setText(dataObj.getAuthor());

                    }

                    if (dataObj.getTitle() != null && !dataObj.getTitle().trim().isEmpty()) {

                        pdfTitleCombo.setSelectedIndex(1);
                        pdfTitleField.setText(dataObj.getTitle());

                    }

                    if (dataObj.getKeywords() != null && !dataObj.getKeywords().trim().isEmpty()) {

                        pdfKeywordsCombo.setSelectedIndex(1);
                        pdfKeywordsField.setText(dataObj.getKeywords());

                    }

                    // A date is shown only if DateConverter can parse it. A value that fails to
                    // parse leaves the chooser untouched.
                    if (DateConverter.toDate(dataObj.getCreationDate()) != null) {

                        pdfCreatedCombo.setSelectedIndex(1);
                        pdfCreatedDateField.setCalendar(DateConverter.toDate(dataObj.getCreationDate()));

                    }

                    if (DateConverter.toDate(dataObj.getModificationDate()) != null) {

                        pdfModifiedCombo.setSelectedIndex(1);
                        pdfModifiedDateField.setCalendar(DateConverter.toDate(dataObj.getModificationDate()));

                    }

                    if (dataObj.getProducer() != null && !dataObj.getProducer().trim().isEmpty()) {

                        pdfProducerToolCombo.setSelectedIndex(1);
                        pdfProducerToolField.setText(dataObj.getProducer());

                    }

                    if (dataObj.getApplication() != null && !dataObj.getApplication().trim().isEmpty()) {

                        pdfCreatorToolCombo.setSelectedIndex(1);
                        pdfCreatorToolField.setText(dataObj.getApplication());

                    }

                    // The table was emptied above, so it ends up holding exactly the current
                    // custom properties. Their order follows the map's iteration order.
                    if (!dataObj.getCustomProperties().isEmpty()) {

                        for (Map.Entry entries : dataObj.getCustomProperties().entrySet()) {
                            
                            model.addRow(new Object[]{entries.getKey(), entries.getValue()});

                        }

                        pdfDeletePropButton.setEnabled(true);
                        pdfCustomPropsCombo.setSelectedIndex(1);
                        pdfAddPropButton.setEnabled(true);
                        pdfEditPropButton.setEnabled(true);
                        pdfDeletePropButton.setEnabled(true);
                        pdfPropsTable.setEnabled(true);

                    } else {

                        // With no custom properties, the combo goes to 0 and the table actions are
                        // turned off.
                        pdfCustomPropsCombo.setSelectedIndex(0);
                        pdfDeletePropButton.setEnabled(false);
                        pdfAddPropButton.setEnabled(false);
                        pdfEditPropButton.setEnabled(false);

                    }

                }

            }

            return true;

        } catch (Throwable e) {

            return false;

        }

    }

    /**
     * Mirrors fillPdfFields for the load-side controls and returns false on any failure. Its null,
     * non-reset branch always selects 0 and ignores the mode.
     */
    private boolean fillOfficeFields(DocumentMetadata dataObj, int mode) {

        try {

            DefaultTableModel model = (javax.swing.table.DefaultTableModel) officePropsTable.getModel();

            model.setColumnIdentifiers(new String[]{bundle.getString("jTableColumn1"),
                bundle.getString("jTableColumn2")});

            for (int count = model.getRowCount(); count > 0; count--) {

                model.removeRow(count - 1);

            }

            // In the reset case the spinner combos are set to 1 and their values to 0, while the
            // date and table combos go to 2.
            if (dataObj == null && mode == 4) {

                officeTitleCombo.setSelectedIndex(mode);
                officeSubjectCombo.setSelectedIndex(mode);
                officeAuthorCombo.setSelectedIndex(mode);
                officeKeywordsCombo.setSelectedIndex(mode);
                officeCreatedCombo.setSelectedIndex(2);
                officeModifiedCombo.setSelectedIndex(2);
                officeManagerCombo.setSelectedIndex(mode);
                officeCompanyCombo.setSelectedIndex(mode);
                officeCustomPropsCombo.setSelectedIndex(2);
                officeCategoryCombo.setSelectedIndex(mode);
                officeStatusCombo.setSelectedIndex(mode);
                officeModifiedByCombo.setSelectedIndex(mode);
                officeRevisionCombo.setSelectedIndex(1);
                // commitEdit runs before setValue. Bad leftover text in the spinner therefore
                // throws here and ends the reset with false.
                officeRevisionSpinner.commitEdit();
                officeRevisionSpinner.setValue(0);
                officeTemplateCombo.setSelectedIndex(mode);
                officeApplicationCombo.setSelectedIndex(mode);
                officeContentTypeCombo.setSelectedIndex(mode);
                officeEditTimeCombo.setSelectedIndex(1);
                officeEditTimeSpinner.commitEdit();
                officeEditTimeSpinner.setValue(0);
                officePrintDateCombo.setSelectedIndex(2);
                officeCommentsCombo.setSelectedIndex(mode);

            } else {

                if (dataObj == null) {

                    officeTitleCombo.setSelectedIndex(0);
                    officeSubjectCombo.setSelectedIndex(0);
                    officeAuthorCombo.setSelectedIndex(0);
                    officeKeywordsCombo.setSelectedIndex(0);
                    officeCreatedCombo.setSelectedIndex(0);
                    officeModifiedCombo.setSelectedIndex(0);
                    officeManagerCombo.setSelectedIndex(0);
                    officeCompanyCombo.setSelectedIndex(0);
                    officeCustomPropsCombo.setSelectedIndex(0);
                    officeCategoryCombo.setSelectedIndex(0);
                    officeStatusCombo.setSelectedIndex(0);
                    officeModifiedByCombo.setSelectedIndex(0);
                    officeRevisionCombo.setSelectedIndex(0);
                    officeTemplateCombo.setSelectedIndex(0);
                    officeApplicationCombo.setSelectedIndex(0);
                    officeContentTypeCombo.setSelectedIndex(0);
                    officeEditTimeCombo.setSelectedIndex(0);
                    officePrintDateCombo.setSelectedIndex(0);
                    officeCommentsCombo.setSelectedIndex(0);

                } else {

                    if (dataObj.getSubject() != null && !dataObj.getSubject().trim().isEmpty()) {

                        officeSubjectCombo.setSelectedIndex(1);
                        officeSubjectField.setText(dataObj.getSubject());

                    }

                    if (dataObj.getAuthor() != null && !dataObj.getAuthor().trim().isEmpty()) {

                        officeAuthorCombo.setSelectedIndex(1);
                        officeAuthorField.setText(dataObj.getAuthor());

                    }

                    if (dataObj.getTitle() != null && !dataObj.getTitle().trim().isEmpty()) {

                        officeTitleCombo.setSelectedIndex(1);
                        officeTitleField.setText(dataObj.getTitle());

                    }

                    if (dataObj.getKeywords() != null && !dataObj.getKeywords().trim().isEmpty()) {

                        officeKeywordsCombo.setSelectedIndex(1);
                        officeKeywordsField.setText(dataObj.getKeywords());

                    }

                    // Unlike the save side, any non-null date switches the combo on, even if
                    // parsing it gives nothing.
                    if (dataObj.getCreationDate() != null) {

                        officeCreatedCombo.setSelectedIndex(1);
                        officeCreatedDateField.setCalendar(SystemUtils.parseDefaultDate(dataObj.getCreationDate()));

                    }

                    if (dataObj.getModificationDate() != null) {

                        officeModifiedCombo.setSelectedIndex(1);
                        officeModifiedDateField.setCalendar(SystemUtils.parseDefaultDate(dataObj.getModificationDate()));

                    }

                    if (dataObj.getCompany() != null && !dataObj.getCompany().trim().isEmpty()) {

                        officeCompanyCombo.setSelectedIndex(1);
                        officeCompanyField.setText(dataObj.getCompany());

                    }

                    if (dataObj.getManager() != null && !dataObj.getManager().trim().isEmpty()) {

                        officeManagerCombo.setSelectedIndex(1);
                        officeManagerField.setText(dataObj.getManager());

                    }

                    if (!dataObj.getCustomProperties().isEmpty()) {

                        for (Map.Entry entries : dataObj.getCustomProperties().entrySet()) {

                            // Values that parse as dates are shown in the readable date format.
                            if (SystemUtils.parseDefaultDate((String) entries.getValue()) != null) {

                                model.addRow(new Object[]{entries.getKey(),
                                    SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate((String) entries.getValue()))});

                            } else {

                                model.addRow(new Object[]{entries.getKey(), entries.getValue()});

                            }

                        }

                        officeCustomPropsCombo.setSelectedIndex(1);
                        officeAddPropButton.setEnabled(true);
                        officeDeletePropButton.setEnabled(true);
                        officeEditPropButton.setEnabled(true);
                        officePropsTable.setEnabled(true);

                    } else {

                        officeCustomPropsCombo.setSelectedIndex(0);
                        officeDeletePropButton.setEnabled(false);
                        officeAddPropButton.setEnabled(false);

                    }

                    if (dataObj.getCategory() != null && !dataObj.getCategory().trim().isEmpty()) {

                        officeCategoryCombo.setSelectedIndex(1);
                        officeCategoryField.setText(dataObj.getCategory());

                    }

                    // When there is no content status, the combo is forced to 0 only if the format
                    // contains "office97". For any other format the previous selection stays.
                    // getFormat is called here without a null check.
                    if (dataObj.getContentStatus() != null && !dataObj.getContentStatus().trim().isEmpty()) {

                        officeStatusCombo.setSelectedIndex(1);
                        officeStatusField.setText(dataObj.getContentStatus());

                    } else if (dataObj.getFileType().contains("office97")) {

                        officeStatusCombo.setSelectedIndex(0);

                    }

                    if (dataObj.getLastModifiedBy() != null && !dataObj.getLastModifiedBy().trim().isEmpty()) {

                        officeModifiedByCombo.setSelectedIndex(1);
                        officeModifiedByField.setText(dataObj.getLastModifiedBy());

                    }

                    if (dataObj.getRevision() != null && !dataObj.getRevision().trim().isEmpty()) {

                        officeRevisionCombo.setSelectedIndex(1);
                        // Editing time must be an integer string. Anything else throws
                        // NumberFormatException, and the method returns false.
                        officeRevisionSpinner.setValue(Integer.parseInt(dataObj.getRevision()));

                    }

                    if (dataObj.getTemplate() != null && !dataObj.getTemplate().trim().isEmpty()) {

                        officeTemplateCombo.setSelectedIndex(1);
                        officeTemplateField.setText(dataObj.getTemplate());

                    }

                    if (dataObj.getApplication() != null && !dataObj.getApplication().trim().isEmpty()) {

                        officeApplicationCombo.setSelectedIndex(1);
                        officeApplicationField.setText(dataObj.getApplication());

                    }

                    if (dataObj.getContentType() != null && !dataObj.getContentType().trim().isEmpty()) {

                        officeContentTypeCombo.setSelectedIndex(1);
                        officeContentTypeField.setText(dataObj.getContentType());

                    }

                    // Only revision numbers above zero are shown. The -1 that means "unchanged",
                    // as well as zero, leaves the spinner alone.
                    if (dataObj.getEditingTime() > 0L) {

                        officeEditTimeCombo.setSelectedIndex(1);
                        officeEditTimeSpinner.setValue(dataObj.getEditingTime());

                    }

                    if (dataObj.getLastPrinted() != null) {

                        officePrintDateCombo.setSelectedIndex(1);
                        officePrintDateField.setCalendar(SystemUtils.parseDefaultDate(dataObj.getLastPrinted()));

                    }

                    if (dataObj.getComments() != null && !dataObj.getComments().trim().isEmpty()) {

                        officeCommentsCombo.setSelectedIndex(1);
                        officeCommentsArea.setText(dataObj.getComments());

                    }

                }

            }

            return true;

        } catch (Throwable e) {

            return false;

        }

    }

    /*
        Fill the form controls from the given metadata, or reset them when the metadata is null.
        Returns false if filling the controls fails.
    */
    private boolean fillOdfFields(DocumentMetadata metadata, int mode) {
        try {
            // The cast assumes the table was given a DefaultTableModel. Any other model throws
            // here, and the method then returns false.
            DefaultTableModel model = (DefaultTableModel) odtPropsTable.getModel();
            // The column headers are set again on every call, so they always match the current
            // bundle. A missing key throws MissingResourceException, which the catch below turns
            // into a false result.
            model.setColumnIdentifiers(new String[] { bundle.getString("jTableColumn1"), bundle.getString("jTableColumn2") });
            // Clear existing custom properties from previous selections
            for (int rowCount = ((DefaultTableModel) odtPropsTable.getModel()).getRowCount(); rowCount > 0; rowCount--) {
                ((DefaultTableModel) odtPropsTable.getModel()).removeRow(rowCount - 1);
            }
            // Handle null metadata
            if ((metadata == null) && (mode == 4)) {
                // Reset all combo boxes
                odtTitleCombo.setSelectedIndex(mode);
                // In this branch mode is known to be 4, so every combo reset with mode must have
                // at least five items. Otherwise setSelectedIndex throws and the whole call
                // returns false.
                odtSubjectCombo.setSelectedIndex(mode);
                odtAuthorCombo.setSelectedIndex(mode);
                odtKeywordsCombo.setSelectedIndex(mode);
                // The date and size combos use fixed indices here, not mode. This branch gives
                // them their own reset choices.
                odtCreatedCombo.setSelectedIndex(2);
                odtModifiedCombo.setSelectedIndex(2);

                odtModifiedByCombo.setSelectedIndex(mode);
                odtRevisionCombo.setSelectedIndex(1);
                odtCustomPropsCombo.setSelectedIndex(2);
                // The custom-property table starts empty in every null branch, so the buttons that
                // act on its rows are turned off.
                odtAddPropButton.setEnabled(false);
                odtEditPropButton.setEnabled(false);
                odtDeletePropButton.setEnabled(false);

                odtApplicationCombo.setSelectedIndex(mode);
                odtEditTimeCombo.setSelectedIndex(1);
                odtPrintDateCombo.setSelectedIndex(2);
                odtCommentsCombo.setSelectedIndex(mode);
                odtPrintedByCombo.setSelectedIndex(mode);

                // Reset spinners
                odtRevisionSpinner.commitEdit();
                // This resets the spinner to 0. The spinner model must allow 0, or setValue throws
                // IllegalArgumentException.
                odtRevisionSpinner.setValue(0);

                odtEditTimeSpinner.commitEdit();
                odtEditTimeSpinner.setValue(0);
            } else if (metadata == null) {
                // Reset all combo boxes
                odtTitleCombo.setSelectedIndex(0);
                odtSubjectCombo.setSelectedIndex(0);
                odtAuthorCombo.setSelectedIndex(0);
                odtKeywordsCombo.setSelectedIndex(0);
                odtCreatedCombo.setSelectedIndex(0);
                odtModifiedCombo.setSelectedIndex(0);
                odtModifiedByCombo.setSelectedIndex(0);
                odtRevisionCombo.setSelectedIndex(0);
                odtCustomPropsCombo.setSelectedIndex(0);
                odtAddPropButton.setEnabled(false);
                odtEditPropButton.setEnabled(false);
                odtDeletePropButton.setEnabled(false);


                odtApplicationCombo.setSelectedIndex(0);
                odtEditTimeCombo.setSelectedIndex(0);
                odtPrintDateCombo.setSelectedIndex(0);
                odtCommentsCombo.setSelectedIndex(0);
                odtPrintedByCombo.setSelectedIndex(0);
            } // Fill fields based on metadata
            else {
                // Each text property is applied only when it is non-null and not blank. A missing
                // value leaves both its combo and its field as they were, so text from an earlier
                // selection can remain visible. Only the table is cleared at the top.
                if (metadata.getSubject() != null && !metadata.getSubject().trim().isEmpty()) {
                    // Index 1 marks the property as present. The same convention holds for every
                    // combo in this branch.
                    odtSubjectCombo.setSelectedIndex(1);
                    odtSubjectField.setText(metadata.getSubject());
                }

                if (metadata.getAuthor() != null && !metadata.getAuthor().trim().isEmpty()) {
                    odtAuthorCombo.setSelectedIndex(1);
                    odtAuthorField.setText(metadata.getAuthor());
                }

                if (metadata.getTitle() != null && !metadata.getTitle().trim().isEmpty()) {
                    odtTitleCombo.setSelectedIndex(1);
                    odtTitleField.setText(metadata.getTitle());
                }

                if (metadata.getKeywords() != null && !metadata.getKeywords().trim().isEmpty()) {
                    odtKeywordsCombo.setSelectedIndex(1);
                    odtKeywordsField.setText(metadata.getKeywords());
                }

                if (metadata.getCreationDate() != null) {
                    odtCreatedCombo.setSelectedIndex(1);
                    odtCreatedDateField.setCalendar(SystemUtils.parseDefaultDate(metadata.getCreationDate()));
                }

                if (metadata.getModificationDate() != null) {
                    odtModifiedCombo.setSelectedIndex(1);
                    odtModifiedDateField.setCalendar(SystemUtils.parseDefaultDate(metadata.getModificationDate()));
                }

                if (metadata.getLastModifiedBy() != null && !metadata.getLastModifiedBy().trim().isEmpty()) {
                    odtModifiedByCombo.setSelectedIndex(1);
                    odtModifiedByField.setText(metadata.getLastModifiedBy());
                }

                // Integer.parseInt throws NumberFormatException for text such as "12a" or "3.5".
                // The catch then returns false, and the properties after this one are left
                // unfilled.
                if (metadata.getRevision() != null && !metadata.getRevision().trim().isEmpty()) {
                    odtRevisionCombo.setSelectedIndex(1);
                    odtRevisionSpinner.setValue(Integer.parseInt(metadata.getRevision()));
                }

                // Set custom properties; date values are shown formatted
                if (!metadata.getCustomProperties().isEmpty()) {
                    for (Map.Entry<String, String> entry : metadata.getCustomProperties().entrySet()) {
                        // A value that parses as a date is shown in the AM/PM format. Any other
                        // value is shown as the raw string. The value is parsed twice, once to
                        // test it and once to format it.
                        if (SystemUtils.parseDefaultDate(entry.getValue()) != null) {
                            // The rows are added to the model that was cleared above, so the table
                            // shows only this metadata's properties. They appear in the map's
                            // iteration order.
                            model.addRow(new Object[] { entry.getKey(), SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate(entry.getValue())) });
                        } else {
                            model.addRow(new Object[] { entry.getKey(), entry.getValue() });
                        }
                    } // Enable editing for populated properties
                    odtCustomPropsCombo.setSelectedIndex(1);
                    odtAddPropButton.setEnabled(true);
                    odtDeletePropButton.setEnabled(true);
                    // The export button is enabled here. The empty branch below does not disable
                    // it, so it can stay enabled from an earlier selection.
                    odtEditPropButton.setEnabled(true);
                    odtPropsTable.setEnabled(true);
                } else {
                    odtCustomPropsCombo.setSelectedIndex(0);
                    odtDeletePropButton.setEnabled(false);
                    odtAddPropButton.setEnabled(false);
                }

                if (metadata.getApplication() != null && !metadata.getApplication().trim().isEmpty()) {
                    odtApplicationCombo.setSelectedIndex(1);
                    odtApplicationField.setText(metadata.getApplication());
                }

                // A size of 0 or below counts as absent, and the spinner is left unchanged.
                if (metadata.getEditingTime() > 0) {
                    odtEditTimeCombo.setSelectedIndex(1);
                    // The spinner model must accept the type that getFileSize returns, or setValue
                    // throws IllegalArgumentException.
                    odtEditTimeSpinner.setValue(metadata.getEditingTime());
                }

                if (metadata.getPrintedBy() != null && !metadata.getPrintedBy().trim().isEmpty()) {
                    odtPrintedByCombo.setSelectedIndex(1);
                    odtPrintedByField.setText(metadata.getPrintedBy());
                }

                if (metadata.getLastPrinted() != null) {
                    odtPrintDateCombo.setSelectedIndex(1);
                    odtPrintDateField.setCalendar(SystemUtils.parseDefaultDate(metadata.getLastPrinted()));
                }

                if (metadata.getComments() != null && !metadata.getComments().trim().isEmpty()) {
                    odtCommentsCombo.setSelectedIndex(1);
                    odtCommentsArea.setText(metadata.getComments());
                }
            }
        } catch (Throwable t) {
            return false;
        }

        return true;
    }

    /**
     * This is a static forwarder so that listeners outside the class can call the private handler
     * on a given frame. The forwarders that follow work the same way.
     */
    static final void onParseIntAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onRefreshClicked(event);
    }

    static final void onHorizontalTextPositionAction(BatchProcessFrame frame, ActionEvent event) {
        frame.openExportOptions(event);
    }

    static final void onContainsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.loadMetadata(event);
    }

    static final void onParallelGroupAction(BatchProcessFrame frame, ActionEvent event) {
        frame.openContainingFolder(event);
    }

    static final void onContentEqualsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.openSelectedFile(event);
    }

    static final void onCommitEditAction(BatchProcessFrame frame, ActionEvent event) {
        frame.removeSelectedFiles(event);
    }

    static final void onAddWindow(BatchProcessFrame frame, WindowEvent event) {
        frame.onWindowActivated(event);
    }

    static final void onRemoveRangeWindow(BatchProcessFrame frame, WindowEvent event) {
        frame.restoreMainWindow(event);
    }

    static final void onRemoveAllWindow(BatchProcessFrame frame, WindowEvent event) {
        frame.onWindowDeactivated(event);
    }

    static final void onClearComponent(BatchProcessFrame frame, ComponentEvent event) {
        frame.resetAfterLoad(event);
    }

    static final void onCanReadMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onCanRead(event);
    }

    static final void onCanWriteChange(BatchProcessFrame frame, ChangeEvent event) {
        frame.onCanWrite(event);
    }

    static final void onAddComponentListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.removeSelectedOfficeProperties(event);
    }

    static final void onAddContainerGapAction(BatchProcessFrame frame, ActionEvent event) {
        frame.openNewOfficeProperty(event);
    }

    static final void onAddElementAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddElement(event);
    }

    static final void onAddGapAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddGap(event);
    }

    static final void onAddGroupAction(BatchProcessFrame frame, ActionEvent event) {
        frame.editSelectedOfficeProperty(event);
    }

    static final void onDoClickAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAuthorLoadFieldChanged(event);
    }

    static final void onTitledBorderAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSubjectChanged(event);
    }

    static final void onKeyCodeAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onManagerChanged(event);
    }

    static final void onEntrySetAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDateStartChanged(event);
    }

    static final void onEqualsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDateCreatedChanged(event);
    }

    static final void onAbsolutePathAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCreatorField3Changed(event);
    }

    static final void onAccessibleContextAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCreatorDateFieldChanged(event);
    }

    static final void onCellEditorAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCustomLoadChanged(event);
    }

    static final void onClassAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onTitleChanged(event);
    }

    static final void onDesktopAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onKeywordsChanged(event);
    }

    static final void onEditingColumnAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onProducerChanged(event);
    }

    static final void onEditingRowAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCountChanged(event);
    }

    static final void onEditorAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCommentFieldExtraChanged(event);
    }

    static final void onElementAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onApplicationFieldChanged(event);
    }

    static final void onFormatterAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onContentTypeFieldChanged(event);
    }

    static final void onImageAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDateSpinnerLongChanged(event);
    }

    static final void onItemCountAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDateEndChanged(event);
    }

    static final void onKeyAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onNotesAreaChanged(event);
    }

    static final void onPutAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCustomTextChanged(event);
    }

    static final void onColumnIdentifiersMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onOfficeLoadTemplateHover(event);
    }

    static final void onColumnsMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onOfficeLoadTemplateExit(event);
    }

    static final void onContentAreaFilledAction(BatchProcessFrame frame, ActionEvent event) {
        frame.loadTemplate(event);
    }

    static final void onCursorMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onOfficeSaveTemplateHover(event);
    }

    static final void onDialogTitleMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onOfficeSaveTemplateExit(event);
    }

    static final void onDragEnabledAction(BatchProcessFrame frame, ActionEvent event) {
        frame.saveMsOfficeTemplate(event);
    }

    static final void onEditableMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDeleteMetasEnter(event);
    }

    static final void onEnabledMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDeleteMetasExit(event);
    }

    static final void onEnabledAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.deleteOfficeMetas(event);
    }

    static final void onAddActionListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.removeSelectedPdfProperties(event);
    }

    static final void onAddChangeListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.openNewPdfProperty(event);
    }

    static final void onAddComponentAction(BatchProcessFrame frame, ActionEvent event) {
        frame.editSelectedPdfProperty(event);
    }

    static final void onMessageAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCompanyChanged(event);
    }

    static final void onModelAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAuthorFieldChanged(event);
    }

    static final void onPropertyAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAuthorSaveFieldChanged(event);
    }

    static final void onResourceAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCategoryChanged(event);
    }

    static final void onSelectedFilesAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCreatedOptionChanged(event);
    }

    static final void onSelectedIndexAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onModifiedOptionChanged(event);
    }

    static final void onRowCountAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAppTextChanged(event);
    }

    static final void onSelectedFileAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDescriptionChanged(event);
    }

    static final void onSelectedIndicesAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCustomOptionChanged(event);
    }

    static final void onRemoveRowMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onPdfLoadTemplateHover(event);
    }

    static final void onReplaceMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onPdfLoadTemplateExit(event);
    }

    static final void onRequestFocusAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onLoadTemplateClicked(event);
    }

    static final void onReverseOrderMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onPdfSaveTemplateHover(event);
    }

    static final void onSeparatorMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onPdfSaveTemplateExit(event);
    }

    static final void onAcceptAllFileFilterAction(BatchProcessFrame frame, ActionEvent event) {
        frame.saveTemplate(event);
    }

    static final void onAllowsInvalidMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDeleteMetadataHover(event);
    }

    static final void onAutoscrollsMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDeleteMetadataExit(event);
    }

    static final void onBorderPaintedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onUtilityChanged(event);
    }

    static final void onSelectedRowsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onPlaceholderAction(event);
    }

    static final void onAddKeyListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.removeSelectedOtherProperties(event);
    }

    static final void onAddMouseListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.openNewOtherProperty(event);
    }

    static final void onAddPreferredGapAction(BatchProcessFrame frame, ActionEvent event) {
        frame.editSelectedOtherProperty(event);
    }

    static final void onSelectedValuesAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAuthorTextChanged(event);
    }

    static final void onSizeAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDateTextChanged(event);
    }

    static final void onStringAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onKeywordsTextChanged(event);
    }

    static final void onTextAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onOdtKeywordsTextChanged(event);
    }

    static final void onTitleAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onStartDateOptionChanged(event);
    }

    static final void onValueAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onFileDateOptionChanged(event);
    }

    static final void onTextFieldAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onOtherTextChanged(event);
    }

    static final void onValueAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onOdtMinutesOptionChanged(event);
    }

    static final void onXAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEntriesOptionChanged(event);
    }

    static final void onYAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCodeTextChanged(event);
    }

    static final void onHasNextAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEndDateOptionChanged(event);
    }

    static final void onIndexOfAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onExtraTextChanged(event);
    }

    static final void onDesktopSupportedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCountOptionChanged(event);
    }

    static final void onEditingAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onBatchTextOptionChanged(event);
    }

    static final void onFileFilterMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onLoadTemplateEnter(event);
    }

    static final void onFileSelectionModeMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onOdtLoadTemplateExit(event);
    }

    static final void onFocusPaintedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.loadOpenOfficeTemplate(event);
    }

    static final void onFocusableMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onSaveTemplateEnter(event);
    }

    static final void onFontMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onSaveTemplateExit(event);
    }

    static final void onHorizontalAlignmentAction(BatchProcessFrame frame, ActionEvent event) {
        frame.saveOpenOfficeTemplate(event);
    }

    static final void onHorizontalGroupMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDeleteMetasEnter2(event);
    }

    static final void onHorizontalScrollBarMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDeleteMetasExit2(event);
    }

    static final void onHorizontalScrollBarPolicyAction(BatchProcessFrame frame, ActionEvent event) {
        frame.deleteOdtMetas(event);
    }

    static final void onAddRowMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onAddRow(event);
    }

    static final void onAddTabMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.showTabPopup(event);
    }

    static final void onAppendKey(BatchProcessFrame frame, KeyEvent event) {
        frame.onAppend(event);
    }

    static final void onAsListKey(BatchProcessFrame frame, KeyEvent event) {
        frame.onDeleteKeyPressed(event);
    }

    static final void onUtilityAction(BatchProcessFrame frame, ActionEvent event) {
        frame.restoreFreeSpaceSelection(event);
    }

    static final void onUnrelatedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.clearFreeSpaceSelection(event);
    }

    static final void onEmptyMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onFolderHover(event);
    }

    static final void onIsEnabledMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onFolderExit(event);
    }

    static final void onRelatedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.chooseFreeSpaceFolder(event);
    }

    static final void onNextMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onProcessHover(event);
    }

    static final void onLongValueMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onProcessExit(event);
    }

    static final void onLoadComponent(BatchProcessFrame frame, ComponentEvent event) {
        frame.onPlaceholderComponent(event);
    }

    static final void onLengthAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onProcessClicked(event);
    }

    static final void onLastIndexOfMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onBackExit(event);
    }

    static final void onIteratorMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onBackHover(event);
    }

    static final void onRightMouseButtonAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCloseClicked(event);
    }

    static final void onOpenMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onPlaceholderMouse(event);
    }

    static final ResourceBundle getResourceBundle(BatchProcessFrame frame) {
        // This gives package code the frame's bundle so it can look up localized text.
        return frame.bundle;
    }

    static final void showMessage(BatchProcessFrame frame, String first, String second, int count) {
        frame.showMessage(first, second, count);
    }

    static final JButton getRemoveButton(BatchProcessFrame frame) {
        return frame.copyMoveButton;
    }

    /**
     * This stores the metadata on the frame and returns the same reference, so a caller can assign
     * and use it in one expression.
     */
    static final DocumentMetadata setDocumentMetadata(BatchProcessFrame frame, DocumentMetadata metadata) {
        frame.metadata = metadata;
        return metadata;
    }

    static final DocumentMetadata getDocumentMetadata(BatchProcessFrame frame) {
        return frame.metadata;
    }

    /**
     * This forwards to the instance method. The boolean result is passed back unchanged.
     */
    static final boolean fillPdfFields(BatchProcessFrame frame, DocumentMetadata metadata, int mode) {
        return frame.fillPdfFields(metadata, mode);
    }

    static final JTabbedPane getTabbedPane(BatchProcessFrame frame) {
        return frame.tabbedPane;
    }

    /**
     * This forwards to fillOdfFields. The result is false if filling the controls threw.
     */
    static final boolean fillOdfFields(BatchProcessFrame frame, DocumentMetadata metadata, int mode) {
        return frame.fillOdfFields(metadata, mode);
    }

    static final boolean fillOfficeFields(BatchProcessFrame frame, DocumentMetadata metadata, int mode) {
        return frame.fillOfficeFields(metadata, mode);
    }

    static final JTextField getFreeSpaceField(BatchProcessFrame frame) {
        return frame.outputPathField;
    }

    static final JLabel getHorizontalScrollPolicyLabel(BatchProcessFrame frame) {
        return frame.firstTabLabel;
    }

    /**
     * This returns the frame's one Random instance, so callers share its sequence.
     */
    static final Random getRandom(BatchProcessFrame frame) {
        return frame.random;
    }

    static final JProgressBar getProgressBar(BatchProcessFrame frame) {
        return frame.firstTabProgress;
    }

    static final JList getMarginList(BatchProcessFrame frame) {
        return frame.firstTabList;
    }

    static final void setControlsEnabled(BatchProcessFrame frame, boolean inherits) {
        frame.setControlsEnabled(inherits);
    }

    static final FileProcessWorker getBatchTask(BatchProcessFrame frame) {
        return frame.worker;
    }

    static final JList getMaximumList(BatchProcessFrame frame) {
        return frame.secondTabList;
    }

    /**
     * This replaces the frame's batch task and returns the new value, so a caller can assign and
     * use it in one expression.
     */
    static final FileProcessWorker setBatchTask(BatchProcessFrame frame, FileProcessWorker batch) {
        frame.worker = batch;
        return batch;
    }
}
