/*
 * Builds and runs the main window: a toolbar of actions, the list of loaded files, and beside it
 * one metadata panel for the selected file (PDF, Office, OpenDocument, RTF or a media tag table).
 * Selecting one loadable file, or pressing a save or delete-all button, starts a MetadataTask on
 * the selected path behind the modal progress dialog. The public static show*Metadata and
 * save*Metadata methods take the window as an argument and move values between a DocumentMetadata
 * and the shared static field maps and table models. Much state is static and shared with the
 * other windows: the file list, fileType, the progress dialog, the bundle, the licence manager and
 * the child windows, and each child window opened here disables this one. main picks the locale
 * and bundle, builds the window on the event thread, then checks activation, which may close the
 * window or open the trial window.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import activation.ActivationManager;
import activation.FileDrop;
import activation.SystemUtils;
import app.metadata.DocumentMetadataWriter;
import app.metadata.OdfMetadataWriter;
import app.metadata.OfficeMetadataWriter;
import app.metadata.PdfMetadataWriter;
import app.metadata.RtfMetadataCleaner;
import com.lowagie.text.pdf.PdfDate;
import exiftool.ExifToolRunner;
import exiftool.TagTable;
import model.DocumentMetadata;

/**
 * Main window of program 1: the list of loaded files and the metadata of the one selected.
 */
public class MetaCleanMain extends JFrame {

    /**
     * The window built at start-up. The static load listener and main reach the window's methods
     * through it, so it must be set before a file is selected.
     */
    public static MetaCleanMain instance;
    /**
     * es_ES when the system language is Spanish, otherwise en_US; chosen in main.
     */
    public static Locale locale;
    /**
     * Set in main before the window is built. Every label and message in this class is read from
     * it, so the constructor needs it already loaded.
     */
    public static ResourceBundle bundle;
    /**
     * Created in main only after the window is up. chooseFiles and createContextMenu read its
     * working and install folders, so they need it set.
     */
    public static ActivationManager licenseManager;
    /**
     * Shared with other classes, such as MapLoaderThread, which logs map failures here.
     */
    public static final Logger logger = Logger.getLogger("MetaClean");

    // The loaded files, and the kind of document the batch windows work on ("MO", "OO", "PDF").
    public static JList fileList;
    /**
     * The media delete-all and GPS buttons act on the first entry only, so it must hold at least
     * one entry when they are pressed.
     */
    public static Object[] selectedFileNames;
    /**
     * Empty until a batch button, or the PDF, Office or OpenDocument panel, sets it to "PDF", "MO"
     * or "OO".
     */
    public static String fileType = "";
    /**
     * Holds output copies: with java.io.tmpdir "/tmp", loading "report.docx" gives the task
     * "/tmp/MetaCleanTmp/report.docx" as its second path.
     */
    public static String tempZipPath = System.getProperty("java.io.tmpdir") + File.separator + "MetaCleanTmp";
    public static boolean checkTemplate = true;
    /**
     * Created in the constructor, so it is null until the window exists. MetadataTask runs and map
     * loads show it, and MapLoaderThread hides it.
     */
    public static ProgressDialog progressDialog;

    // Windows opened from the main window, kept while the program runs.
    public static BatchProcessFrame stateHolder;
    /**
     * Created on first use and then reused; the batch image button calls setup on it again at
     * every press.
     */
    public static ImageCleanDialog batchImageFrame;
    public static MetadataEditorFrame metadataEditorFrame;
    public static ProxyConfigFrame proxyConfigFrame;
    /**
     * Created on first use and reused. Each press of the map button points it at the first
     * selected file and reloads its GPS data.
     */
    public static GpsEditFrame mainFrame;

    public JTabbedPane tabbedPane;
    public JScrollPane loadedScrollPane;
    public JButton openButton;
    public JButton cleanButton;
    public JButton clearButton;
    public JButton cartButton;
    public ExifToolRunner exifTool;

    // Media: the tags exiftool read from the selected image or media file (entryTable), the
    // table listing them (dataSource) with its filter buttons All (actionButton), File, Exif, Gps, Iptc,
    // Xmp, the tag editor a double click opens, and the button removing all metadata of the file.
    public static TagTable entryTable;
    /**
     * Shown in documentPane in place of a document panel. Its "clean" client property is
     * deleteImagesButton, which the toolbar's clean action clicks.
     */
    public JPanel mediaPanel;
    public JTable dataSource;
    /**
     * The last group shown. A newly read file is listed in the same group, so filtering on Gps
     * keeps showing Gps tags from one image to the next.
     */
    public String currentFilter = "All";
    public JButton actionButton;
    public JButton iptcButton;
    public JButton deleteImagesButton;
    public JButton browseButton;

    /**
     * bundle must be loaded first. Order matters: openButton must exist before initDocumentPanels
     * attaches chooseFiles to it, and documentPane is built there before the clear and clean
     * actions below use it.
     */
    public MetaCleanMain() {
        setName("MetaCleanMain");
        setTitle("MetaClean");
        // Closing the main window ends the whole program through System.exit.
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        // The list holds absolute path strings. chooseFiles adds them and the load listener reads
        // them with getSelectedValue.
        fileList = new JList(new DefaultListModel());
        fileList.setToolTipText(bundle.getString("jListFicherosSeleccionadosToolTip"));
        loadedScrollPane = new JScrollPane(fileList);
        tabbedPane = new JTabbedPane();
        tabbedPane.addTab(bundle.getString("jTabbedPaneFicherosCargados"), loadedScrollPane);

        openButton = new JButton(bundle.getString("jMenuItemAbreFichero"));
        cleanButton = new JButton(bundle.getString("botonBorrarMetadatos"));
        clearButton = new JButton(bundle.getString("jMenuItemBorraFicheros"));
        cartButton = new JButton(bundle.getString("jButtonActivarProducto"));
        cartButton.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                openActivationFrame();
            }
        });
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        // the actions in rows, so that all show at the window's width
        toolBar.setLayout(new java.awt.GridLayout(0, 6));
        toolBar.add(openButton);
        toolBar.add(cleanButton);
        toolBar.add(clearButton);
        toolBar.add(cartButton);
        // The helpers append in this order. With 13 buttons in six columns the bar has three rows:
        // six, six, and then the batch image button alone.
        addSearchActions(toolBar);
        addBatchProcessActions(toolBar);
        addProgramActions(toolBar);
        addBatchImageAction(toolBar);
        // Only the main list gets the load listener; the later call from chooseFiles adds no
        // second copy.
        attachSelectionListener(fileList, false);

        initDocumentPanels();
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        // Created after the document panels and before initMediaPanel; every task started from
        // this window shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(bundle.getString("tituloVentanaCargando"));
        initMediaPanel();
        // The toolbar's clear action empties the loaded list; its clean action is the shown panel's delete-all.
        clearButton.addActionListener(evt -> {
            ((DefaultListModel) fileList.getModel()).clear();
            SystemUtils.updateTabTitle();
            // With the list emptied, the panel of the last file shown is hidden too.
            documentPane.setVisible(false);
        });
        cleanButton.addActionListener(evt -> {
            // Acts only while a panel is shown. showPanel keeps exactly one tab, so tab 0 is that
            // panel. Its "clean" property is its delete-all button for a document panel, or
            // deleteImagesButton for the media panel.
            if (documentPane.isVisible()) {
                ((JButton) ((JPanel) documentPane.getComponentAt(0)).getClientProperty("clean")).doClick();
            }
        });
        // 900 by 600 pixels, centred on the screen because the reference component is null.
        setSize(900, 600);
        setLocationRelativeTo(null);
    }

    // The update of the program and the entry of program 2 in the file manager's menu, run by MetadataTask.
    private void addProgramActions(JToolBar toolBar) {
        // Each pair holds the task's command, which is also the button's name, and the bundle key
        // of the button's label.
        for (final String[] command : new String[][]{{"actualizaMetaClean", "jMenuItemActualizar"}, {"creaMenuContextual", "jMenuItemMenuContextual"}}) {
            final JButton button = new JButton(bundle.getString(command[1]));
            button.setName(command[0]);
            button.addActionListener(evt -> {
                // The button stays disabled for the run and is handed to the task as its last
                // argument.
                button.setEnabled(false);
                progressDialog.setMessage(button.getText());
                progressDialog.setLocationRelativeTo(this);
                // The command serves as both the task's type and its action. There is no file, so
                // both paths are empty.
                final MetadataTask task = new MetadataTask(this, command[0], command[0], "", "", button);
                // started once the modal progress dialog is up, so that the task's end always hides it
                EventQueue.invokeLater(task::start);
                progressDialog.setVisible(true);
            });
            toolBar.add(button);
        }
    }

    // The batch window of documents (stateHolder), one toolbar action per format.
    private void addBatchProcessActions(JToolBar toolBar) {
        // Each row holds the label shown, the fileType code the batch window works on, and the
        // extensions it accepts.
        String[][] formats = {
            {"PDF", "PDF", ".pdf"},
            {"Microsoft Office", "MO", ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .rtf"},
            {"OpenDocument", "OO", ".odt, .ods, .odp"}};
        for (final String[] format : formats) {
            JButton button = new JButton(bundle.getString("batchProcessVentana") + " " + format[0]);
            button.setName("batch" + format[1]);
            button.addActionListener(evt -> {
                // Set first, so that the shared fileType names this format when the batch window
                // is built next.
                fileType = format[1];
                // A new frame at each press, unlike the image batch window, which is kept and
                // reused.
                stateHolder = new BatchProcessFrame();
                stateHolder.setupFormat(format[0], fileList, format[2]);
                // The main window stays disabled while the batch window is open.
                setEnabled(false);
                stateHolder.setVisible(true);
            });
            toolBar.add(button);
        }
    }

    // Images: the batch window for images (batchImageFrame), on the image files of the loaded list.
    private void addBatchImageAction(JToolBar toolBar) {
        JButton button = new JButton(bundle.getString("batchProcessVentana") + " " + bundle.getString("FileTypeAllImageType"));
        button.setName("batchIMAGES");
        button.addActionListener(evt -> {
            if (batchImageFrame == null) {
                batchImageFrame = new ImageCleanDialog();
            }
            // setup runs at every press, so the frame is pointed at the current list each time.
            batchImageFrame.setup("IMAGES", fileList, ".dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f");
            // The window gives the main window back when it closes.
            setEnabled(false);
            batchImageFrame.setVisible(true);
        });
        toolBar.add(button);
    }

    // Area "search": the metadata-search window, the file-list dialog of the batch windows, the
    // copy/move and export windows, and files dropped onto a list.
    public static MetadataSearchFrame archiveHandlerHolder;
    public static ResultsDialog allFilesDialog;

    private void addSearchActions(JToolBar toolBar) {
        JButton searchButton = new JButton(bundle.getString("ventanaBuscarMetadatos"));
        searchButton.addActionListener(evt -> {
            // The search window is built once and reused on later presses.
            if (archiveHandlerHolder == null) {
                archiveHandlerHolder = new MetadataSearchFrame();
            }
            setEnabled(false);
            archiveHandlerHolder.setVisible(true);
        });
        JButton copyMoveButton = new JButton(bundle.getString("CopyMoveFilesTitle"));
        copyMoveButton.addActionListener(evt -> {
            setEnabled(false);
            // The copy/move and export windows are built anew at each press.
            new CopyMoveFilesWindow().setVisible(true);
        });
        JButton exportButton = new JButton(bundle.getString("BotonExportarMetas"));
        exportButton.addActionListener(evt -> {
            setEnabled(false);
            new ExportFrame().setVisible(true);
        });
        toolBar.add(searchButton);
        toolBar.add(copyMoveButton);
        toolBar.add(exportButton);
    }

    public final void openURL(String url) {
        // Any failure, such as no desktop support or a malformed address, falls back to showing
        // the address in a dialog, where it can be copied by hand.
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            showMessage(url, "URL", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Modal dialog centred on this window; type is one of the JOptionPane message types.
     */
    public final void showMessage(String message, String title, int type) {
        JOptionPane.showMessageDialog(this, message, title, type);
    }

    // ---- Document panels (PDF, Office, OpenDocument, RTF) ----

    // Their fields by bundle label key, custom property tables and the buttons the custom
    // property dialog enables.
    public JButton clearAllButton;
    /**
     * The custom-table edit and delete buttons are static and are matched to formats by what
     * documentPanel is given. PDF uses editRowButton and cancelButton, Office uses
     * editRowAltButton and msDeletePropButton, and OpenDocument uses addRowButton and
     * removeRowButton. RTF has none.
     */
    public static JButton editRowButton;
    public static JButton cancelButton;
    public static JButton editRowAltButton;
    public static JButton msDeletePropButton;
    public static JButton addRowButton;
    public static JButton removeRowButton;
    /**
     * Linked maps keep the key order given to documentPanel, which is also the order of the rows
     * on screen. The keys are bundle label keys such as "checkTitulo".
     */
    static final Map<String, JTextField> pdfFields = new LinkedHashMap<String, JTextField>();
    static final Map<String, JTextField> officeFields = new LinkedHashMap<String, JTextField>();
    static final Map<String, JTextField> odfFields = new LinkedHashMap<String, JTextField>();
    static final Map<String, JTextField> rtfFields = new LinkedHashMap<String, JTextField>();
    /**
     * One custom property model per format; showCustom fills it and readCustom reads it back.
     */
    static DefaultTableModel pdfCustomModel;
    static DefaultTableModel officeCustomModel;
    static DefaultTableModel odfCustomModel;
    static DefaultTableModel rtfCustomModel;
    JPanel pdfPanel;
    JPanel officePanel;
    JPanel odfPanel;
    JPanel rtfPanel;
    /**
     * Holds at most one tab at a time: the panel of the file shown last.
     */
    JTabbedPane documentPane;
    // The file types MetadataTask reads: documents, then the media files exiftool reads.
    private static final String LOADABLE = ".docx, .docm, .dotx, .dotm, .pptx, .pptm, .potx, .potm, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppsm, .ppsx, "
            + ".doc, .dot, .ppt, .pot, .xls, .xlt, .vsd, .odt, .ods, .odp, .pdf, .rtf, "
            + ".3g2, .3gp2, .3gp, .3gpp, .dvb, .f4a, .f4b, .f4p, .f4v, .m4a, .m4b, .m4p, .m4v, .mov, .qt, .mp4, .mqv, .qtif, .qti, .qif, .mp3, .avi, .avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, .wma, .wmv, .dcp, .exv, .gif, .hdp, .wdp, .jxr, .jp2, .icc, .icm, .jpf, .j2k, .jpm, .jpx, .jpeg, .jpg, .jpe, .mie, .mos, .mpo, .png, .jng, .mng, .psd, .psb, .thm, .tiff, .tif, .vrd, .arw, .cr2, .crw, .dng, .fff, .ciff, .cs1, .erf, .iiq, .mef, .mrw, .nef, .nrw, .orf, .pef, .raf, .raw, .rw2, .rwl, .sr2, .srw, .x3f, .3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf, .ai, .ait, .eps, .epsf, .ps, .exif, .ind, .indd, .indt, .xmp" + ",";
    /**
     * A single shared instance, so attachSelectionListener can find it among a list's listeners
     * and avoid adding it twice.
     */
    private static final ListSelectionListener loadListener = new ListSelectionListener() {
        @Override
        public void valueChanged(ListSelectionEvent evt) {
            // Lower-cased, so ".JPG" matches ".jpg". With nothing selected the value is "null",
            // which has no dot and loads nothing.
            String name = String.valueOf(fileList.getSelectedValue()).toLowerCase();
            // Loads only on the final event of a selection change, with exactly one entry selected
            // and a dot after the first character. The extension plus a comma must appear in
            // LOADABLE, where every entry ends in a comma. "c:\docs\report.docx" gives ".docx,"
            // and loads, "notes.txt" gives ".txt," and does not, and ".do" cannot match as a
            // prefix of ".docx".
            if (!evt.getValueIsAdjusting() && fileList.getSelectedIndices().length == 1 && name.lastIndexOf('.') > 0
                    && LOADABLE.contains(name.substring(name.lastIndexOf('.')) + ",")) {
                // The listener is static, so it goes through instance; the load itself runs in a
                // MetadataTask.
                instance.runOnSelectedFile("load");
            }
        }
    };

    /** Builds the four document panels and the open-file chooser. */
    private void initDocumentPanels() {
        pdfCustomModel = customModel();
        officeCustomModel = customModel();
        odfCustomModel = customModel();
        rtfCustomModel = customModel();
        editRowButton = new JButton(bundle.getString("jButtonEditarProp"));
        cancelButton = new JButton(bundle.getString("jButtonBorraProp"));
        editRowAltButton = new JButton(bundle.getString("jButtonEditarProp"));
        msDeletePropButton = new JButton(bundle.getString("jButtonBorraProp"));
        addRowButton = new JButton(bundle.getString("jButtonEditarProp"));
        removeRowButton = new JButton(bundle.getString("jButtonBorraProp"));
        // clearAllButton is the RTF panel's delete-all only; each of the other three panels gets
        // its own new button.
        clearAllButton = new JButton(bundle.getString("botonBorrarMetadatos"));
        // Each panel's fields go into its static map in this key order, and each key is also the
        // bundle key of the field's label.
        pdfPanel = documentPanel(pdfFields, new String[]{"checkTitulo", "checkAsunto", "checkAutor", "checkPalabrasClave",
            "checkCreatorTool", "checkProducerTool", "checkboxCreado", "checkboxModificado"},
            pdfCustomModel, "PDF", editRowButton, cancelButton, new JButton(bundle.getString("BotonGuardarCambios")), new JButton(bundle.getString("botonBorrarMetadatos")));
        officePanel = documentPanel(officeFields, new String[]{"checkTitulo", "checkAsunto", "checkAutor", "checkPalabrasClave",
            "jCheckModifiedBy", "jCheckCategoria", "jCheckEstatus", "jCheckTipoContenido", "jCheckComentarios", "checkCompany",
            "checkManager", "jCheckPlantilla", "jCheckAplicacion", "jCheckNRevision", "jCheckTiempoEdicion", "checkboxCreado",
            "checkboxModificado", "jCheckFechaImpresion"},
            officeCustomModel, "MO", editRowAltButton, msDeletePropButton, new JButton(bundle.getString("BotonGuardarCambios")), new JButton(bundle.getString("botonBorrarMetadatos")));
        odfPanel = documentPanel(odfFields, new String[]{"checkTitulo", "checkAsunto", "checkAutor", "checkPalabrasClave",
            "jCheckModifiedBy", "jCheckComentarios", "jCheckAplicacion", "jCheckNRevision", "jCheckTiempoEdicion", "jCheckImpresoPor",
            "jCheckFechaImpresion", "checkboxCreado", "checkboxModificado"},
            odfCustomModel, "OO", addRowButton, removeRowButton, new JButton(bundle.getString("BotonGuardarCambios")), new JButton(bundle.getString("botonBorrarMetadatos")));
        // RTF metadata can only be removed, so its fields are read-only and it has no save button.
        rtfPanel = documentPanel(rtfFields, new String[]{"checkTitulo", "checkAsunto", "checkAutor", "checkPalabrasClave",
            "jCheckComentarios", "jCheckModifiedBy", "checkManager", "checkCompany", "jCheckCategoria", "checkboxCreado", "checkboxModificado"},
            rtfCustomModel, "RTF", null, null, null, clearAllButton);
        for (JTextField field : rtfFields.values()) {
            field.setEditable(false);
        }
        // The panel of the selected file's format is shown beside the file list.
        documentPane = new JTabbedPane();
        documentPane.setPreferredSize(new java.awt.Dimension(520, 400));
        // Hidden until showPanel puts a file's panel in it.
        documentPane.setVisible(false);
        getContentPane().add(documentPane, BorderLayout.EAST);
        openButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chooseFiles();
            }
        });
    }

    /**
     * Two columns (name and value) and no rows. Cells cannot be edited in place, so changes go
     * through CustomPropertyDialog or the delete button.
     */
    private static DefaultTableModel customModel() {
        return new DefaultTableModel(new Object[]{bundle.getString("jTableColumn1"), bundle.getString("jTableColumn2")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    /** One panel: a labelled field per key, the custom property table with its buttons, save and delete-all. */
    private JPanel documentPanel(Map<String, JTextField> fields, String[] keys, final DefaultTableModel model, final String type,
            final JButton editButton, final JButton deleteButton, JButton saveButton, JButton cleanAllButton) {
        // Two columns, label and field, with one row per key; the row count grows as keys are
        // added.
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 2));
        for (String key : keys) {
            JTextField field = new JTextField(20);
            // Named "<type>:<key>", e.g. "PDF:checkTitulo".
            field.setName(type + ":" + key);
            // Registers the field under its key in the format's static map, which set and get
            // read.
            fields.put(key, field);
            form.add(new JLabel(bundle.getString(key)));
            form.add(field);
        }
        final JTable table = new JTable(model);
        JPanel custom = new JPanel(new BorderLayout());
        custom.add(new JLabel(bundle.getString("jLabelPropPersonalizadas")), BorderLayout.NORTH);
        JScrollPane tableScroll = new JScrollPane(table);
        tableScroll.setPreferredSize(new java.awt.Dimension(400, 110));
        custom.add(tableScroll, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new GridLayout(0, 3, 2, 2));
        // Only formats given an edit button get the add, edit and delete row, and their
        // deleteButton must then be non-null too. RTF passes null and gets none of the three.
        if (editButton != null) {
            JButton addButton = new JButton(bundle.getString("jButtonAddProp"));
            addButton.setName(type + ":add");
            addButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    // The dialog gives the main window back when it closes.
                    setEnabled(false);
                    // Passes null rows where the edit action passes the selected ones.
                    new CustomPropertyDialog(model, null, type, "MetaCleanMain").setVisible(true);
                }
            });
            editButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    // Editing needs exactly one selected row; none, or more than one, gives a
                    // warning instead.
                    if (table.getSelectedRowCount() != 1) {
                        showMessage(bundle.getString("seleccionaUnaPropiedadEditarMsg"), bundle.getString("CustomPropertyVentana"), JOptionPane.WARNING_MESSAGE);
                    } else {
                        setEnabled(false);
                        new CustomPropertyDialog(model, table.getSelectedRows(), type, "MetaCleanMain").setVisible(true);
                    }
                }
            });
            deleteButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    // Deleting needs one or more selected rows.
                    if (table.getSelectedRowCount() < 1) {
                        showMessage(bundle.getString("seleccionaUnaPropiedadBorrarMsg"), bundle.getString("CustomPropertyVentana"), JOptionPane.WARNING_MESSAGE);
                    } else {
                        int[] rows = table.getSelectedRows();
                        // Removes from the last index down, so the earlier indices stay valid.
                        // With rows {1, 3} selected, row 3 goes first and then row 1. Going
                        // upwards, removing row 1 would shift the old row 3 to index 2, and the
                        // wrong row would be removed.
                        for (int i = rows.length - 1; i >= 0; i--) {
                            model.removeRow(rows[i]);
                        }
                    }
                }
            });
            buttons.add(addButton);
            buttons.add(editButton);
            buttons.add(deleteButton);
        }
        if (saveButton != null) {
            // Saving writes the whole panel through a "save" MetadataTask on the selected file.
            saveButton.setName(type + ":save");
            saveButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    runOnSelectedFile("save");
                }
            });
            buttons.add(saveButton);
        }
        final Map<String, JTextField> panelFields = fields;
        cleanAllButton.setName(type + ":clean");
        cleanAllButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Delete-all: every field and custom property is emptied, then saved ("" removes a value).
                for (JTextField field : panelFields.values()) {
                    field.setText("");
                }
                model.setRowCount(0);
                runOnSelectedFile("save");
            }
        });
        buttons.add(cleanAllButton);
        custom.add(buttons, BorderLayout.SOUTH);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(form), BorderLayout.CENTER);
        panel.add(custom, BorderLayout.SOUTH);
        // Lets the toolbar's clean action find this panel's delete-all button without a field for
        // each panel.
        panel.putClientProperty("clean", cleanAllButton);
        return panel;
    }

    /** The open-file chooser: the chosen files are added to the file list. */
    final void chooseFiles() {
        // Starts in the licence manager's working folder, so licenseManager must already be set;
        // main sets it once the window is up.
        JFileChooser chooser = new JFileChooser(licenseManager.getWorkingDir());
        chooser.setDialogTitle(bundle.getString("ventanaSeleccionaFicheros"));
        chooser.setMultiSelectionEnabled(true);
        chooser.addChoosableFileFilter(new PostScriptFileFilter(this));
        // Both filters are offered, but the accept-all filter is made current, so every file shows
        // at first.
        chooser.addChoosableFileFilter(new ImageFileFilter2(this));
        chooser.setFileFilter(chooser.getAcceptAllFileFilter());
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            DefaultListModel model = (DefaultListModel) fileList.getModel();
            for (File file : chooser.getSelectedFiles()) {
                // Only regular files not yet listed are added. Folders are skipped, and a path
                // already present is not added twice.
                if (file.isFile() && !model.contains(file.getAbsolutePath())) {
                    model.addElement(file.getAbsolutePath());
                }
            }
            SystemUtils.updateTabTitle();
            // Runs again after each choice; the listener check keeps a single load listener on the
            // list.
            attachSelectionListener(fileList, false);
        }
    }

    /**
     * Installs on the main file list the selection listener that loads the selected file's metadata,
     * and on any list the drop of files (FileDropHandler: with batch set, the types of fileType).
     */
    public static void attachSelectionListener(JList list, boolean batch) {
        // Only the main list loads on selection, and only once. The listener is one shared
        // instance, so contains finds it on a second call.
        if (list == fileList && !java.util.Arrays.asList(list.getListSelectionListeners()).contains(loadListener)) {
            list.addListSelectionListener(loadListener);
        }
        // Every call wraps the list in a new FileDrop whose handler gets batch and the list.
        new FileDrop(list, new FileDropHandler(batch, list));
    }

    /** Runs MetadataTask on the file selected in the list ("load" shows it, "save" writes the panel). */
    final void runOnSelectedFile(String action) {
        Object selected = fileList.getSelectedValue();
        // With nothing selected, the user is warned and no task starts.
        if (selected == null) {
            showMessage(bundle.getString("listaFicherosMsg"), bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        String path = selected.toString();
        // The extension after the last dot, lower-cased, without the dot: "C:\docs\Report.PDF"
        // gives "pdf", and a path with no dot gives "".
        String extension = path.lastIndexOf('.') < 0 ? "" : path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        // The second path is the temporary copy named after the file, inside tempZipPath.
        final MetadataTask task = new MetadataTask(this, extension, action, path, tempZipPath + File.separator + new File(path).getName(), fileList);
        // Disabled during the run, so the selection cannot change under the task; the list is
        // passed to the task as its last argument.
        fileList.setEnabled(false);
        // Any action other than "load" shows the saving message.
        progressDialog.setMessage(bundle.getString(action.equals("load") ? "cargandoMetadatos" : "guardandoPlantillaMetadatos"));
        // The task starts once the modal dialog is up, so its closing of the dialog comes after.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                task.start();
            }
        });
        progressDialog.setVisible(true);
    }

    private static void showCustom(DefaultTableModel model, Map<String, String> properties) {
        // Cleared first; null properties leave the table empty.
        model.setRowCount(0);
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                model.addRow(new Object[]{entry.getKey(), entry.getValue()});
            }
        }
    }

    private static Map<String, String> readCustom(DefaultTableModel model) {
        Map<String, String> properties = new LinkedHashMap<String, String>();
        for (int i = 0; i < model.getRowCount(); i++) {
            // Rows go into a linked map in table order. A duplicate name keeps its first position
            // but takes the later value, and a null cell becomes the text "null".
            properties.put(String.valueOf(model.getValueAt(i, 0)), String.valueOf(model.getValueAt(i, 1)));
        }
        return properties;
    }

    private static void set(Map<String, JTextField> fields, String key, String value) {
        // null shows as an empty field. key must be one given to documentPanel for this map, or
        // fields.get returns null and this line throws.
        fields.get(key).setText(value == null ? "" : value);
    }

    private static String get(Map<String, JTextField> fields, String key) {
        // Trimmed and never null: a field holding only spaces reads as "", and the writers get it
        // as an empty value.
        return fields.get(key).getText().trim();
    }

    /** Shows the panel of a format, beside the file list, with the values read; false when it could not be shown. */
    private static boolean showPanel(final MetaCleanMain m, final JPanel panel, final String title) {
        // Must be called from a thread other than the event thread, where invokeAndWait refuses to
        // run. It returns only once the swap is done on the event thread.
        try {
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // removeAll comes first, so the pane always holds just this panel and tab 0 is
                    // this panel.
                    m.documentPane.removeAll();
                    m.documentPane.addTab(title, panel);
                    m.documentPane.setVisible(true);
                    // Lays out the content pane again now that the pane's contents and visibility
                    // have changed.
                    m.getContentPane().validate();
                }
            });
            return true;
        } catch (Exception e) {
            // An interruption, or an exception thrown by the swap, is logged and reported as
            // false.
            logger.warning(e.toString());
            return false;
        }
    }

    /**
     * Fills the PDF fields and custom table from metadata, sets fileType to "PDF", and returns
     * showPanel's result.
     */
    public static boolean showPdfMetadata(MetaCleanMain m, DocumentMetadata metadata) {
        set(pdfFields, "checkTitulo", metadata.getTitle());
        set(pdfFields, "checkAsunto", metadata.getSubject());
        set(pdfFields, "checkAutor", metadata.getAuthor());
        set(pdfFields, "checkPalabrasClave", metadata.getKeywords());
        set(pdfFields, "checkCreatorTool", metadata.getApplication());
        set(pdfFields, "checkProducerTool", metadata.getProducer());
        // PDF dates are read in PDF form (D:...); the panel shows them as the writers read them.
        set(pdfFields, "checkboxCreado", metadata.getCreationDate() == null ? null : SystemUtils.formatCtimeDate(PdfDate.decode(metadata.getCreationDate())));
        set(pdfFields, "checkboxModificado", metadata.getModificationDate() == null ? null : SystemUtils.formatCtimeDate(PdfDate.decode(metadata.getModificationDate())));
        showCustom(pdfCustomModel, metadata.getCustomProperties());
        fileType = "PDF";
        return showPanel(m, m.pdfPanel, bundle.getString("pestanaMetadatosPDF"));
    }

    /**
     * A negative editing time shows as an empty field. Office dates are shown as read, with no
     * PDF-style decoding.
     */
    public static boolean showOfficeMetadata(MetaCleanMain m, DocumentMetadata metadata) {
        set(officeFields, "checkTitulo", metadata.getTitle());
        set(officeFields, "checkAsunto", metadata.getSubject());
        set(officeFields, "checkAutor", metadata.getAuthor());
        set(officeFields, "checkPalabrasClave", metadata.getKeywords());
        set(officeFields, "jCheckModifiedBy", metadata.getLastModifiedBy());
        set(officeFields, "jCheckCategoria", metadata.getCategory());
        set(officeFields, "jCheckEstatus", metadata.getContentStatus());
        set(officeFields, "jCheckTipoContenido", metadata.getContentType());
        set(officeFields, "jCheckComentarios", metadata.getComments());
        set(officeFields, "checkCompany", metadata.getCompany());
        set(officeFields, "checkManager", metadata.getManager());
        set(officeFields, "jCheckPlantilla", metadata.getTemplate());
        set(officeFields, "jCheckAplicacion", metadata.getApplication());
        set(officeFields, "jCheckNRevision", metadata.getRevision());
        set(officeFields, "jCheckTiempoEdicion", metadata.getEditingTime() < 0 ? null : String.valueOf(metadata.getEditingTime()));
        set(officeFields, "checkboxCreado", metadata.getCreationDate());
        set(officeFields, "checkboxModificado", metadata.getModificationDate());
        set(officeFields, "jCheckFechaImpresion", metadata.getLastPrinted());
        showCustom(officeCustomModel, metadata.getCustomProperties());
        fileType = "MO";
        return showPanel(m, m.officePanel, bundle.getString("pestanaMetadatosMicrosoft"));
    }

    /**
     * Same pattern for OpenDocument: a negative editing time shows empty, and fileType becomes
     * "OO".
     */
    public static boolean showOdfMetadata(MetaCleanMain m, DocumentMetadata metadata) {
        set(odfFields, "checkTitulo", metadata.getTitle());
        set(odfFields, "checkAsunto", metadata.getSubject());
        set(odfFields, "checkAutor", metadata.getAuthor());
        set(odfFields, "checkPalabrasClave", metadata.getKeywords());
        set(odfFields, "jCheckModifiedBy", metadata.getLastModifiedBy());
        set(odfFields, "jCheckComentarios", metadata.getComments());
        set(odfFields, "jCheckAplicacion", metadata.getApplication());
        set(odfFields, "jCheckNRevision", metadata.getRevision());
        set(odfFields, "jCheckTiempoEdicion", metadata.getEditingTime() < 0 ? null : String.valueOf(metadata.getEditingTime()));
        set(odfFields, "jCheckImpresoPor", metadata.getPrintedBy());
        set(odfFields, "jCheckFechaImpresion", metadata.getLastPrinted());
        set(odfFields, "checkboxCreado", metadata.getCreationDate());
        set(odfFields, "checkboxModificado", metadata.getModificationDate());
        showCustom(odfCustomModel, metadata.getCustomProperties());
        fileType = "OO";
        return showPanel(m, m.odfPanel, bundle.getString("pestanaMetadatosOpenDocument"));
    }

    /**
     * The RTF fields are filled for display only, since they are read-only.
     */
    public static boolean showRtfMetadata(MetaCleanMain m, DocumentMetadata metadata) {
        set(rtfFields, "checkTitulo", metadata.getTitle());
        set(rtfFields, "checkAsunto", metadata.getSubject());
        set(rtfFields, "checkAutor", metadata.getAuthor());
        set(rtfFields, "checkPalabrasClave", metadata.getKeywords());
        set(rtfFields, "jCheckComentarios", metadata.getComments());
        set(rtfFields, "jCheckModifiedBy", metadata.getLastModifiedBy());
        set(rtfFields, "checkManager", metadata.getManager());
        set(rtfFields, "checkCompany", metadata.getCompany());
        set(rtfFields, "jCheckCategoria", metadata.getCategory());
        set(rtfFields, "checkboxCreado", metadata.getCreationDate());
        set(rtfFields, "checkboxModificado", metadata.getModificationDate());
        showCustom(rtfCustomModel, metadata.getCustomProperties());
        return showPanel(m, m.rtfPanel, "RTF");
    }

    /** Writes the PDF panel into the file; "correcto" or the key of the failure. */
    public static String savePdfMetadata(MetaCleanMain m, String filePath, String outputPath) {
        // Every field is read trimmed and set even when empty; custom properties go in table
        // order.
        DocumentMetadata metadata = new DocumentMetadata();
        metadata.setTitle(get(pdfFields, "checkTitulo"));
        metadata.setSubject(get(pdfFields, "checkAsunto"));
        metadata.setAuthor(get(pdfFields, "checkAutor"));
        metadata.setKeywords(get(pdfFields, "checkPalabrasClave"));
        metadata.setApplication(get(pdfFields, "checkCreatorTool"));
        metadata.setProducer(get(pdfFields, "checkProducerTool"));
        // Dates go back as the text in the field, in the form showPdfMetadata wrote them.
        metadata.setCreationDate(get(pdfFields, "checkboxCreado"));
        metadata.setModificationDate(get(pdfFields, "checkboxModificado"));
        metadata.setCustomProperties(readCustom(pdfCustomModel));
        return PdfMetadataWriter.writeMetadata(filePath, outputPath, metadata, true);
    }

    /** Writes the Office panel: format "Office2007" (OOXML) or "Office97" (OLE2). */
    public static String saveOfficeMetadata(MetaCleanMain m, String filePath, String outputPath, String format) {
        // Every field is set even when empty; only the editing time is skipped when blank.
        DocumentMetadata metadata = new DocumentMetadata();
        metadata.setTitle(get(officeFields, "checkTitulo"));
        metadata.setSubject(get(officeFields, "checkAsunto"));
        metadata.setAuthor(get(officeFields, "checkAutor"));
        metadata.setKeywords(get(officeFields, "checkPalabrasClave"));
        metadata.setLastModifiedBy(get(officeFields, "jCheckModifiedBy"));
        metadata.setCategory(get(officeFields, "jCheckCategoria"));
        metadata.setContentStatus(get(officeFields, "jCheckEstatus"));
        metadata.setContentType(get(officeFields, "jCheckTipoContenido"));
        metadata.setComments(get(officeFields, "jCheckComentarios"));
        metadata.setCompany(get(officeFields, "checkCompany"));
        metadata.setManager(get(officeFields, "checkManager"));
        metadata.setTemplate(get(officeFields, "jCheckPlantilla"));
        metadata.setApplication(get(officeFields, "jCheckAplicacion"));
        metadata.setRevision(get(officeFields, "jCheckNRevision"));
        // The editing time must be empty or a whole number. Empty leaves it unset, while text such
        // as "12 min" makes parseLong throw NumberFormatException out of this method.
        if (!get(officeFields, "jCheckTiempoEdicion").isEmpty()) {
            metadata.setEditingTime(Long.parseLong(get(officeFields, "jCheckTiempoEdicion")));
        }
        metadata.setCreationDate(get(officeFields, "checkboxCreado"));
        metadata.setModificationDate(get(officeFields, "checkboxModificado"));
        metadata.setLastPrinted(get(officeFields, "jCheckFechaImpresion"));
        metadata.setCustomProperties(readCustom(officeCustomModel));
        // Only the exact text "Office97" goes to the OLE2 writer; any other format, "Office2007"
        // included, goes to the OOXML writer.
        if (format.equals("Office97")) {
            return DocumentMetadataWriter.writeMetadata(filePath, outputPath, metadata, true);
        }
        return OfficeMetadataWriter.applyMetadata(filePath, outputPath, metadata, true);
    }

    public static String saveOdfMetadata(MetaCleanMain m, String filePath, String outputPath, String format) {
        DocumentMetadata metadata = new DocumentMetadata();
        metadata.setTitle(get(odfFields, "checkTitulo"));
        metadata.setSubject(get(odfFields, "checkAsunto"));
        metadata.setAuthor(get(odfFields, "checkAutor"));
        metadata.setKeywords(get(odfFields, "checkPalabrasClave"));
        metadata.setLastModifiedBy(get(odfFields, "jCheckModifiedBy"));
        metadata.setComments(get(odfFields, "jCheckComentarios"));
        metadata.setApplication(get(odfFields, "jCheckAplicacion"));
        // The editing cycles are a number: an empty field leaves them as they are.
        if (!get(odfFields, "jCheckNRevision").isEmpty()) {
            metadata.setRevision(get(odfFields, "jCheckNRevision"));
        }
        // Same rule as for Office: empty or a whole number, or parseLong throws.
        if (!get(odfFields, "jCheckTiempoEdicion").isEmpty()) {
            metadata.setEditingTime(Long.parseLong(get(odfFields, "jCheckTiempoEdicion")));
        }
        metadata.setPrintedBy(get(odfFields, "jCheckImpresoPor"));
        metadata.setLastPrinted(get(odfFields, "jCheckFechaImpresion"));
        metadata.setCreationDate(get(odfFields, "checkboxCreado"));
        metadata.setModificationDate(get(odfFields, "checkboxModificado"));
        metadata.setCustomProperties(readCustom(odfCustomModel));
        return OdfMetadataWriter.writeMetadata(filePath, outputPath, metadata, true);
    }

    /** RTF metadata is removed as a whole. */
    public static String saveRtfMetadata(MetaCleanMain m, String filePath, String outputPath) {
        // The panel's fields are not read; an empty DocumentMetadata is passed.
        return RtfMetadataCleaner.cleanRtfMetadata(filePath, outputPath, new DocumentMetadata(), true);
    }

    // Licence area: the activation window (cart button) and the context-menu entry of program 2.

    private void openActivationFrame() {
        // ActivationFrame gives the main window back when it closes.
        setEnabled(false);
        new ActivationFrame().setVisible(true);
    }

    // Registers program 2's start command for files and folders with the file manager: the user's
    // registry on Windows, elsewhere a desktop entry. Returns "correcto" or the error.
    public static String createContextMenu(MetaCleanMain m) {
        try {
            // On Windows, javaw.exe starts without a console window; elsewhere the plain java
            // launcher is used.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + (activation.SystemUtils.isWindows() ? "javaw.exe" : "java");
            String classPath = System.getProperty("java.class.path");
            // When the class loader is a URLClassLoader, its URLs replace java.class.path.
            if (MetaCleanMain.class.getClassLoader() instanceof URLClassLoader) {
                // started inside another program (mvn exec:java): its class path is the loader's
                StringBuilder urls = new StringBuilder();
                for (URL url : ((URLClassLoader) MetaCleanMain.class.getClassLoader()).getURLs()) {
                    urls.append(File.pathSeparator).append(new File(url.toURI()).getPath());
                }
                // Each URL adds a separator and a file path, and substring(1) drops the leading
                // separator. On Linux, file:/a/x.jar and file:/b/y.jar give "/a/x.jar:/b/y.jar".
                // With no URLs the builder is empty, substring(1) throws, and the catch returns
                // that message.
                classPath = urls.substring(1);
            }
            // program 2 may also sit in the install folder as a jar; the entry runs from any folder
            StringBuilder entries = new StringBuilder(licenseManager.installDir + File.separator + "*");
            // Relative entries such as "lib/x.jar" resolve against the working folder, so each one
            // is made absolute.
            for (String entry : classPath.split(File.pathSeparator)) {
                entries.append(File.pathSeparator).append(new File(entry).getAbsolutePath());
            }
            // The quotes keep paths with spaces whole for both the launcher path and the class
            // path.
            String command = "\"" + java + "\" -cp \"" + entries + "\" view.MetaCleanContextMenu";
            if (activation.SystemUtils.isWindows()) {
                // One key for every file type (*) and one for folders, both under the current
                // user's classes.
                for (String key : new String[]{"HKCU\\Software\\Classes\\*\\shell\\MetaClean\\command", "HKCU\\Software\\Classes\\Directory\\shell\\MetaClean\\command"}) {
                    // With reg add, /ve writes the key's default value and /f overwrites without
                    // asking. "%1" is the clicked item's path, and each quote is escaped as \" for
                    // reg's own argument parsing.
                    Process reg = new ProcessBuilder("reg", "add", key, "/ve", "/d", (command + " \"%1\"").replace("\"", "\\\""), "/f").redirectErrorStream(true).start();
                    // Errors are merged into the output, which is read to the end before waitFor,
                    // so reg cannot block on a full pipe.
                    String output = new String(reg.getInputStream().readAllBytes());
                    // A non-zero exit returns reg's output as the error, and the second key is not
                    // written.
                    if (reg.waitFor() != 0) {
                        return output.trim();
                    }
                }
            } else {
                // The per-user applications folder; mkdirs creates it and any missing parents, and
                // leaves an existing folder as it is.
                File applications = new File(System.getProperty("user.home"), ".local" + File.separator + "share" + File.separator + "applications");
                applications.mkdirs();
                // Overwritten at each call. %F passes all chosen files, the MIME types cover any
                // file and folders, and NoDisplay keeps the entry out of the application menus.
                Files.writeString(new File(applications, "metaclean-contextmenu.desktop").toPath(), "[Desktop Entry]\nType=Application\nName=MetaClean\nExec="
                        + command + " %F\nMimeType=application/octet-stream;inode/directory;\nNoDisplay=true\n");
            }
            return "correcto";
        } catch (Exception e) {
            // Any exception's message is returned instead, which can be null when the exception
            // carries none.
            return e.getMessage();
        }
    }

    // Media: the panel of the media table, shown beside the file list once a file's tags are read.
    private void initMediaPanel() {
        // The same two columns as the custom tables, and not editable in place.
        dataSource = new JTable(new DefaultTableModel(new Object[]{bundle.getString("jTableColumn1"), bundle.getString("jTableColumn2")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        dataSource.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        dataSource.addMouseListener(new MetaTableMouseListener(this));
        JToolBar filterBar = new JToolBar();
        filterBar.setFloatable(false);
        actionButton = new JButton("All");
        iptcButton = new JButton("Iptc");
        // Each button passes its own text as the filter, and showMediaTags tests these exact group
        // names. "All" matches none of them and lists every tag, as would any renamed button.
        JButton[] filterButtons = {actionButton, new JButton("File"), new JButton("Exif"), new JButton("Gps"), iptcButton, new JButton("Xmp")};
        for (final JButton button : filterButtons) {
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    showMediaTags(button.getText());
                }
            });
            filterBar.add(button);
        }
        deleteImagesButton = new JButton(new ImageIcon(getClass().getResource("/img/iconos/24x24/DelMetas.png")));
        deleteImagesButton.setToolTipText(bundle.getString("borraMetaImagenes"));
        deleteImagesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Acts on the first of selectedFileNames, not on the list selection. The extension
                // is the part of the name after its last dot: "IMG_01.JPG" gives "jpg", and a name
                // without a dot is passed whole.
                String path = selectedFileNames[0].toString();
                String name = new File(path).getName();
                final MetadataTask task = new MetadataTask(MetaCleanMain.this, name.substring(name.lastIndexOf(".") + 1).toLowerCase(),
                        "borraTodosLosMetadatosMM", path, tempZipPath + File.separator + name, deleteImagesButton);
                // started once the modal progress dialog is up, so that the task's end always hides it
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        task.start();
                    }
                });
                // The message is set before the dialog shows; the task runs only once the dialog
                // is up.
                progressDialog.setMessage(bundle.getString("BorrandoMetadatos"));
                progressDialog.setVisible(true);
            }
        });
        filterBar.add(deleteImagesButton);
        // The GPS window for the selected image.
        browseButton = new JButton(new ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png")));
        browseButton.setToolTipText(bundle.getString("GPSFormFrame"));
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (mainFrame == null) {
                    mainFrame = new GpsEditFrame();
                }
                // Pointed at the first selected file and reloaded before it is shown, centred on
                // this window.
                mainFrame.setFilePath(selectedFileNames[0].toString());
                mainFrame.loadGpsData();
                mainFrame.setLocationRelativeTo(MetaCleanMain.this);
                // The GPS window gives this window back when it closes.
                setEnabled(false);
                mainFrame.setVisible(true);
            }
        });
        filterBar.add(browseButton);
        mediaPanel = new JPanel(new BorderLayout());
        mediaPanel.add(filterBar, BorderLayout.NORTH);
        mediaPanel.add(new JScrollPane(dataSource), BorderLayout.CENTER);
        // The toolbar's clean action clicks this button while the media panel is shown.
        mediaPanel.putClientProperty("clean", deleteImagesButton);
    }

    /** Lists the tags of the group chosen (All, File, Exif, Gps, Iptc, Xmp) in the table, in the order read. */
    final void showMediaTags(String filter) {
        // Remembered so that the next file read is listed in the same group.
        currentFilter = filter;
        // "All", and any text not matched below, lists every tag; entryTable must be set first.
        Map<String, String> tags = entryTable.getTags();
        if (filter.contentEquals("File")) {
            tags = entryTable.getFileMetadata();
        } else if (filter.contentEquals("Exif")) {
            tags = entryTable.getExifMetadata();
        } else if (filter.contentEquals("Gps")) {
            tags = entryTable.getGpsMetadata();
        } else if (filter.contentEquals("Iptc")) {
            tags = entryTable.getIptcMetadata();
        } else if (filter.contentEquals("Xmp")) {
            tags = entryTable.getXmpMetadata();
        }
        DefaultTableModel model = (DefaultTableModel) dataSource.getModel();
        // Cleared, then refilled in the map's order.
        model.setRowCount(0);
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            model.addRow(new Object[]{tag.getKey(), tag.getValue()});
        }
    }

    /** Shows the tags exiftool read into metadata in the media table; false when there are none. */
    public static boolean showMediaMetadata(MetaCleanMain m, DocumentMetadata metadata) {
        // With no exiftool result it returns false, and the shown panel and entryTable stay as
        // they were.
        if (metadata.getReadResult() == null) {
            return false;
        }
        entryTable = metadata.getReadResult();
        m.showMediaTags(m.currentFilter);
        return showPanel(m, m.mediaPanel, bundle.getString("pestanaMetadatosMultimedia"));
    }

    public static void main(String[] args) throws Exception {
        // A Spanish system language gives es_ES; any other language gives en_US.
        locale = Locale.getDefault().getLanguage().equals("es") ? new Locale("es", "ES") : new Locale("en", "US");
        // Loaded before the window, whose constructor reads every label from it.
        bundle = ResourceBundle.getBundle("properties.MyResources", locale);
        // Builds the window on the event thread and waits for it. The code below calls instance,
        // so instance must be set when this returns.
        EventQueue.invokeAndWait(new MainLauncher());
        // The licence manager reaches the window (its cart button), so it comes once the window is up.
        licenseManager = new ActivationManager();
        String error = licenseManager.getErrorMessage();
        if (licenseManager.isActivationFailed() && !error.isEmpty()) {
            // Counts as corporate when a client is set and the activation code is missing or at
            // most five characters long, e.g. a non-empty client with a three-character code.
            boolean corporate = licenseManager.getCorporateClient() != null && !licenseManager.getCorporateClient().isEmpty()
                    && (licenseManager.getActivationCode() == null || licenseManager.getActivationCode().length() <= 5);
            // A known message key outside the corporate case is only a warning, and start-up goes
            // on. Otherwise the error, translated when it is a key, is shown, the window is closed
            // and main returns.
            if (bundle.containsKey(error) && !corporate) {
                instance.showMessage(bundle.getString(error), "MetaClean", JOptionPane.WARNING_MESSAGE);
            } else {
                // The settings in activation/activation.key could not be read, or the corporate activation
                // failed (refused or no connection) before the trial's uses were checked: nothing to run on.
                instance.showMessage(bundle.containsKey(error) ? bundle.getString(error) : error, "MetaClean", JOptionPane.ERROR_MESSAGE);
                instance.dispose();
                return;
            }
        }
        // Both flags must be set. The trial window opens on the event thread with the main window
        // disabled, and it is given the main window's name, "MetaCleanMain".
        if (licenseManager.isEnabled() && licenseManager.isChecked()) {
            // The trial's uses are spent: the trial window, which gives the main window back when it closes.
            EventQueue.invokeAndWait(() -> {
                instance.setEnabled(false);
                new TrialWindow(instance.getName()).setVisible(true);
            });
        }
    }
}
