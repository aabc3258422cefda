package view;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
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
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

/**
 * Ventana para el procesado por lotes de los metadatos.
 */
public class BatchProcessFrame extends JFrame {

    private ResourceBundle bundle;
    private ButtonGroup buttonGroup;
    private int relatedCount = 0;
    private FileProcessWorker worker;
    private model.DocumentMetadata documentMetadata;
    private String fileType;
    private String format;
    DefaultListModel entries = new DefaultListModel<>();
    DefaultListModel historyModel = new DefaultListModel<>();
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    static JButton jButton4;
    static JButton jButton5;
    static JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    static JButton jButton15;
    static JButton jButton16;
    static JButton jButton17;
    private JButton addRowButton;
    private JButton addTabButton;
    private JButton jButton18;
    private JButton jButton19;
    private JComboBox readCombo;
    private JComboBox writeCombo;
    private JComboBox clearCombo;
    private JComboBox commitCombo;
    private JComboBox containsCombo;
    private JComboBox contentCombo;
    private JComboBox parallelCombo;
    private JComboBox sequentialCombo;
    private JComboBox titledBorderCombo;
    private JComboBox clickCombo;
    private JComboBox entryCombo;
    private JComboBox equalsCombo;
    private JComboBox absolutePathCombo;
    private JComboBox jComboBox1;
    private JComboBox cellEditorCombo;
    private JComboBox classCombo;
    private JComboBox desktopCombo;
    private JComboBox editingColumnCombo;
    private JComboBox editingRowCombo;
    private JComboBox editorCombo;
    private JComboBox elementCombo;
    private JComboBox formatterCombo;
    private JComboBox imageCombo;
    private JComboBox itemCountCombo;
    private JComboBox keyCombo;
    private JComboBox keyCodeCombo;
    private JComboBox messageCombo;
    private JComboBox modelCombo;
    private JComboBox jComboBox2;
    private JComboBox resourceCombo;
    private JComboBox rowCountCombo;
    private JComboBox selectedFileCombo;
    private JComboBox selectedFilesCombo;
    private JComboBox selectedIndexCombo;
    private JComboBox selectedIndicesCombo;
    private JComboBox jComboBox3;
    private JComboBox selectedValuesCombo;
    private JComboBox sizeCombo;
    private JComboBox stringCombo;
    private JComboBox textCombo;
    private JComboBox textFieldCombo;
    private JComboBox titleCombo;
    private com.toedter.calendar.JDateChooser valueChooser;
    private com.toedter.calendar.JDateChooser valueAtChooser;
    private com.toedter.calendar.JDateChooser xChooser;
    private com.toedter.calendar.JDateChooser yChooser;
    private com.toedter.calendar.JDateChooser hasNextChooser;
    private com.toedter.calendar.JDateChooser indexChooser;
    private com.toedter.calendar.JDateChooser desktopChooser;
    private com.toedter.calendar.JDateChooser editingChooser;
    private JLabel emptyLabel;
    private JLabel enabledLabel;
    private JLabel rightButtonLabel;
    private JLabel iteratorLabel;
    private JLabel lastIndexLabel;
    private JLabel lengthLabel;
    private JLabel loadLabel;
    private JLabel longLabel;
    private JLabel nextLabel;
    private JLabel openLabel;
    private JLabel jLabel1;
    private JLabel putLabel;
    private JLabel removeAllLabel;
    private JLabel removeRangeLabel;
    private JLabel removeRowLabel;
    private JLabel replaceLabel;
    private JLabel jLabel2;
    private JLabel reverseLabel;
    private JLabel separatorLabel;
    private JLabel acceptAllFileFilterUsedLabel;
    private JLabel accessibleNameLabel;
    private JLabel allowsInvalidLabel;
    private JLabel autoscrollLabel;
    private JLabel borderLabel;
    private JLabel borderPaintedLabel;
    private JLabel columnIdentifiersLabel;
    private JLabel columnsLabel;
    private JLabel contentAreaLabel;
    private JLabel cursorLabel;
    private JLabel dialogTitleLabel;
    private JLabel dragEnabledLabel;
    private JLabel editableLabel;
    private JLabel enabledFlagLabel;
    private JLabel enabledAtLabel;
    private JLabel filterLabel;
    private JLabel fileSelectionLabel;
    private JLabel focusPaintedLabel;
    private JLabel focusableLabel;
    private JLabel jLabel3;
    private JLabel horizontalAlignLabel;
    private JLabel horizontalGroupLabel;
    private JLabel horizontalScrollLabel;
    private JLabel horizontalPolicyLabel;
    private JLabel horizontalTextLabel;
    private JLabel iconLabel;
    private JLabel inheritsPopupLabel;
    private JLabel layoutLabel;
    private JLabel localeLabel;
    private JList marginList;
    private JList maximumList;
    private JMenuItem maximumSizeItem;
    private JMenuItem jMenuItem1;
    private JMenuItem modelItem;
    private JMenuItem jMenuItem2;
    private JMenuItem opaqueItem;
    private JMenuItem preferredSizeItem;
    private JPanel requestFocusPanel;
    private JPanel rolloverPanel;
    private JPanel rowsPanel;
    private JPanel selectedPanel;
    private JPanel selectedIndexPanel;
    private JPanel stringPaintedPanel;
    private JPanel textPanel;
    private JPanel toolTipPanel;
    private JPanel valuePanel;
    private JPanel verifyPanel;
    private JPopupMenu verticalGroupMenu;
    private JProgressBar viewportBar;
    private JRadioButton visibleRadio;
    private JRadioButton showRadio;
    private JScrollPane messageScroll;
    private JScrollPane openScroll;
    private JScrollPane optionScroll;
    private JScrollPane sizeScroll;
    private JScrollPane splitScroll;
    private JScrollPane startScroll;
    private JScrollPane stopScroll;
    private JScrollPane substringScroll;
    private JScrollPane arrayScroll;
    private JScrollPane lowerCaseScroll;
    private JScrollPane stringScroll;
    private JScrollPane trimScroll;
    private JScrollPane valueOfScroll;
    private JScrollPane batchTab2Scroll;
    private JSpinner jSpinner1;
    private JSpinner jSpinner2;
    private JSpinner jSpinner3;
    private JSpinner jSpinner4;
    private JTabbedPane tabbedPane;
    private JTabbedPane loadedFilesTabbedPane;
    private JTable jTable1;
    private JTable jTable2;
    private JTable jTable3;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private JTextField jTextField10;
    private JTextField jTextField11;
    private JTextField jTextField12;
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField15;
    private JTextField jTextField16;
    private JTextField freeSpaceField;
    private JTextField jTextField17;
    private JTextField jTextField18;
    private JTextField jTextField19;
    private JTextField jTextField20;
    private JTextField jTextField21;
    private JTextField jTextField22;
    private JTextField jTextField23;
    private JTextField jTextField24;
    private JTextField jTextField25;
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
        buttonGroup.add(visibleRadio);
        buttonGroup.add(showRadio);
        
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
            tabbedPane.addTab(bundle.getString("pestanaMetadatosPDF"), arrayScroll);
            fileType = "PDF";
            // A null file and index 0 are passed here, before any file is chosen from the list.
            loadPdfMetadata(null, 0);
        } else if (extension.equals("OpenDocument")) {
            tabbedPane.addTab(bundle.getString("pestanaMetadatosOpenDocument"), substringScroll);
            fileType = "OO";
            loadOpenDocumentMetadata(null, 0);
        } else if (extension.equals("Microsoft Office")) {
            tabbedPane.addTab(bundle.getString("pestanaMetadatosMicrosoft"), stopScroll);
            fileType = "MO";
            loadMicrosoftOfficeMetadata(null, 0);
        }
        tabbedPane.addTab(bundle.getString("batchProcessTab1"), valueOfScroll);
        tabbedPane.addTab(bundle.getString("batchProcessTab2"), batchTab2Scroll);
        // Tabs 1 and 2 are the two batch tabs only if exactly one metadata tab was added first. If
        // extension matches none of the three branches, the batch tabs sit at 0 and 1, and
        // setEnabledAt(2) throws IndexOutOfBoundsException.
        tabbedPane.setEnabledAt(1, false);
        tabbedPane.setEnabledAt(2, false);
        freeSpaceField.setText("");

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
        loadedFilesTabbedPane.addTab(stripped + "(" + fileList.getModel().getSize() + ")", startScroll);
    }
}
