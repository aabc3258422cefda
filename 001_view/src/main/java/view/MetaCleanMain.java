package view;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import activation.ActivationManager;
import exiftool.ExifToolRunner;
import exiftool.TagTable;
import model.DocumentMetadata;

/**
 * Main window of program 1: the list of loaded files and the metadata of the one selected.
 */
public class MetaCleanMain extends JFrame {

    public static MetaCleanMain instance;
    public static Locale locale;
    public static ResourceBundle bundle;
    public static ActivationManager licenseManager;
    public static final Logger logger = Logger.getLogger("MetaClean");

    // The loaded files, and the kind of document the batch windows work on ("MO", "OO", "PDF").
    public static JList fileList;
    public static Object[] selectedFileNames;
    public static String fileType = "";
    public static String tempZipPath = System.getProperty("java.io.tmpdir") + File.separator + "MetaCleanTmp";
    public static boolean checkTemplate = true;
    public static ProgressDialog progressDialog;

    public JTabbedPane tabbedPane;
    public JScrollPane loadedScrollPane;
    public JButton openButton;
    public JButton cleanButton;
    public JButton clearButton;
    public JButton cartButton;
    public ExifToolRunner exifTool;

    // Media (issue 4): the tags exiftool read from the selected image or media file (entryTable), the
    // table listing them (dataSource) with its filter buttons All (actionButton), File, Exif, Gps, Iptc,
    // Xmp, the tag editor a double click opens, and the button removing all metadata of the file.
    public static TagTable entryTable;
    public JPanel mediaPanel;
    public JTable dataSource;
    public String currentFilter = "All";
    public JButton actionButton;
    public JButton iptcButton;
    public JButton deleteImagesButton;

    public MetaCleanMain() {
        setName("MetaCleanMain");
        setTitle("MetaClean");
        setDefaultCloseOperation(EXIT_ON_CLOSE);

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
        toolBar.add(openButton);
        toolBar.add(cleanButton);
        toolBar.add(clearButton);
        toolBar.add(cartButton);

        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(bundle.getString("tituloVentanaCargando"));
        initMediaPanel();
        setSize(900, 600);
        setLocationRelativeTo(null);
    }

    public final void openURL(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            showMessage(url, "URL", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public final void showMessage(String message, String title, int type) {
        JOptionPane.showMessageDialog(this, message, title, type);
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
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + (activation.SystemUtils.isWindows() ? "javaw.exe" : "java");
            String classPath = System.getProperty("java.class.path");
            if (MetaCleanMain.class.getClassLoader() instanceof URLClassLoader) {
                // started inside another program (mvn exec:java): its class path is the loader's
                StringBuilder urls = new StringBuilder();
                for (URL url : ((URLClassLoader) MetaCleanMain.class.getClassLoader()).getURLs()) {
                    urls.append(File.pathSeparator).append(new File(url.toURI()).getPath());
                }
                classPath = urls.substring(1);
            }
            // program 2 may also sit in the install folder as a jar; the entry runs from any folder
            StringBuilder entries = new StringBuilder(licenseManager.installDir + File.separator + "*");
            for (String entry : classPath.split(File.pathSeparator)) {
                entries.append(File.pathSeparator).append(new File(entry).getAbsolutePath());
            }
            String command = "\"" + java + "\" -cp \"" + entries + "\" view.MetaCleanContextMenu";
            if (activation.SystemUtils.isWindows()) {
                for (String key : new String[]{"HKCU\\Software\\Classes\\*\\shell\\MetaClean\\command", "HKCU\\Software\\Classes\\Directory\\shell\\MetaClean\\command"}) {
                    Process reg = new ProcessBuilder("reg", "add", key, "/ve", "/d", (command + " \"%1\"").replace("\"", "\\\""), "/f").redirectErrorStream(true).start();
                    String output = new String(reg.getInputStream().readAllBytes());
                    if (reg.waitFor() != 0) {
                        return output.trim();
                    }
                }
            } else {
                File applications = new File(System.getProperty("user.home"), ".local" + File.separator + "share" + File.separator + "applications");
                applications.mkdirs();
                Files.writeString(new File(applications, "metaclean-contextmenu.desktop").toPath(), "[Desktop Entry]\nType=Application\nName=MetaClean\nExec="
                        + command + " %F\nMimeType=application/octet-stream;inode/directory;\nNoDisplay=true\n");
            }
            return "correcto";
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    // Media (issue 4): the panel of the media table, shown as a tab once a file's tags are read.
    private void initMediaPanel() {
        dataSource = new JTable(new DefaultTableModel(new Object[]{bundle.getString("jTableColumn1"), bundle.getString("jTableColumn2")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        dataSource.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JToolBar filterBar = new JToolBar();
        filterBar.setFloatable(false);
        actionButton = new JButton("All");
        iptcButton = new JButton("Iptc");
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
        filterBar.add(deleteImagesButton);
        mediaPanel = new JPanel(new BorderLayout());
        mediaPanel.add(filterBar, BorderLayout.NORTH);
        mediaPanel.add(new JScrollPane(dataSource), BorderLayout.CENTER);
    }

    /** Lists the tags of the group chosen (All, File, Exif, Gps, Iptc, Xmp) in the table, in the order read. */
    final void showMediaTags(String filter) {
        currentFilter = filter;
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
        model.setRowCount(0);
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            model.addRow(new Object[]{tag.getKey(), tag.getValue()});
        }
    }

    /** Shows the tags exiftool read into metadata in the media table; false when there are none. */
    public static boolean showMediaMetadata(MetaCleanMain m, DocumentMetadata metadata) {
        if (metadata.getReadResult() == null) {
            return false;
        }
        entryTable = metadata.getReadResult();
        m.showMediaTags(m.currentFilter);
        if (m.tabbedPane.indexOfComponent(m.mediaPanel) < 0) {
            m.tabbedPane.addTab(bundle.getString("pestanaMetadatosMultimedia"), m.mediaPanel);
        }
        m.tabbedPane.setSelectedComponent(m.mediaPanel);
        return true;
    }

    public static void main(String[] args) throws Exception {
        locale = Locale.getDefault().getLanguage().equals("es") ? new Locale("es", "ES") : new Locale("en", "US");
        bundle = ResourceBundle.getBundle("properties.MyResources", locale);
        EventQueue.invokeAndWait(new MainLauncher());
        // The licence manager reaches the window (its cart button), so it comes once the window is up.
        licenseManager = new ActivationManager();
        String error = licenseManager.getErrorMessage();
        if (licenseManager.isActivationFailed() && !error.isEmpty()) {
            if (bundle.containsKey(error)) {
                instance.showMessage(bundle.getString(error), "MetaClean", JOptionPane.WARNING_MESSAGE);
            } else {
                // The settings in activation/activation.key could not be read: nothing to run on.
                instance.showMessage(error, "MetaClean", JOptionPane.ERROR_MESSAGE);
                instance.dispose();
            }
        }
    }
}
