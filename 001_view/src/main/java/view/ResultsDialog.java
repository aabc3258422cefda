/*
 * Shows the file list of a batch window in a modal dialog and lets the user merge in files from a
 * chosen folder. setup binds the dialog to the caller's JList and picks an extension pattern from
 * the type; addFromDirectory walks the folder with FileFinder, merges old and new paths and
 * installs one new model on both the caller's list and the shown list. Disposing the dialog
 * re-enables the window whose name was given.
 */
package view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import activation.FileFinder;

/**
 * File-list dialog of the batch windows (MetaCleanMain.allFilesDialog): shows the files of the
 * window's list and adds the files of the window's type found in a folder. Closing it gives
 * the window that opened it back.
 */
public class ResultsDialog extends JDialog {

    /**
     * Pipe-separated alternatives placed inside the regex group built in addFromDirectory, so each
     * entry must match the whole extension, case-insensitively.
     */
    static final String OFFICE_TYPES = "doc|dot|docx|docm|dotx|dotm|xls|xlt|xlsx|xlsm|xltx|xltm|xlsb|ppt|pot|pptx|pptm|potx|potm|ppsx|ppsm|vsd|rtf";
    static final String ODF_TYPES = "odt|ods|odp";
    static final String MEDIA_TYPES = "3g2|3gp2|3gp|3gpp|dvb|f4a|f4b|f4p|f4v|m4a|m4b|m4p|m4v|mov|qt|mp4|mqv|qtif|qti|qif|mp3|avi|divx|djvu|djv|fla|flv|la|ofr|pac|swf|wav|wv|wma|wmv|dcp|exv|gif|hdp|wdp|jxr|jp2|icc|icm|jpf|j2k|jpm|jpx|jpeg|jpg|jpe|mie|mos|mpo|png|jng|mng|psd|psb|thm|tiff|tif|vrd|arw|cr2|crw|dng|fff|ciff|cs1|erf|iiq|mef|mrw|nef|nrw|orf|pef|raf|raw|rw2|rwl|sr2|srw|x3f|3fr|asf|btf|dcr|eip|fpx|inx|j2c|jpc|k25|kdc|miff|mif|pict|pct|psp|pspimage|riff|rif|rwz|srf|webp|xcf|ai|ait|eps|epsf|ps|exif|ind|indd|indt|xmp";

    private final ResourceBundle bundle;
    /**
     * Compared with Window.getName() when the dialog closes; null means no window is restored.
     */
    private String parentName;
    /**
     * The caller's own list; addFromDirectory replaces its model, so the caller sees the merged
     * files.
     */
    private JList fileList;
    private String extensions;

    /**
     * Public and hidden at first; setup hides it again each time it runs.
     */
    public JLabel statusLabel;
    private JList shownList;
    private JTextField directoryField;
    private JCheckBox recursiveCheckBox;

    /**
     * initComponents must run first, because setup writes to shownList and statusLabel, which only
     * exist after it.
     */
    public ResultsDialog(String parentName, JList fileList, String type) {
        bundle = MetaCleanMain.bundle;
        initComponents();
        setup(parentName, fileList, type);
    }

    private void initComponents() {
        setModal(true);
        setTitle(bundle.getString("ventanaBusquedaFicheros"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // With DISPOSE_ON_CLOSE both the close box and the close button's dispose() fire
        // windowClosed, so every way out restores the parent window.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                restoreParent();
            }
        });
        directoryField = new JTextField(35);
        // Read-only: it only shows the folder picked in the chooser.
        directoryField.setEditable(false);
        JButton browseButton = new JButton(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
        browseButton.setToolTipText(bundle.getString("batchProcessBotonElegirDirectorio"));
        browseButton.addActionListener(this::addFromDirectory);
        // Recursive search starts switched on.
        recursiveCheckBox = new JCheckBox(bundle.getString("jCheckBoxRecursivo"), true);
        JPanel folderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        folderPanel.add(directoryField);
        folderPanel.add(browseButton);
        folderPanel.add(recursiveCheckBox);

        shownList = new JList();
        statusLabel = new JLabel(" ");
        statusLabel.setVisible(false);
        JButton closeButton = new JButton(bundle.getString("batchProcessBotonSalir"), new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
        closeButton.addActionListener(evt -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(statusLabel);
        buttonPanel.add(closeButton);

        getContentPane().add(folderPanel, BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(shownList);
        // The windows that open the dialog pack it: the list keeps a useful size.
        scrollPane.setPreferredSize(new java.awt.Dimension(600, 300));
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Takes the window that opens the dialog, its list and its type ("MO", "OO", "PDF"; anything
     * else: images and media).
     */
    public final void setup(String parentName, JList fileList, String type) {
        this.parentName = parentName;
        this.fileList = fileList;
        // Literal-first equals keeps a null type from throwing; null or any unknown type gets
        // MEDIA_TYPES.
        if ("MO".equals(type)) {
            extensions = OFFICE_TYPES;
        } else if ("OO".equals(type)) {
            extensions = ODF_TYPES;
        } else if ("PDF".equals(type)) {
            extensions = "pdf";
        } else {
            extensions = MEDIA_TYPES;
        }
        // The shown list uses the caller's model itself, so both lists show the same entries.
        shownList.setModel(fileList.getModel());
        statusLabel.setVisible(false);
    }

    private void addFromDirectory(ActionEvent evt) {
        JFileChooser fc = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        fc.setDialogTitle(bundle.getString("batchProcessBotonElegirDirectorio"));
        fc.setLocale(MetaCleanMain.locale);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling or closing the chooser leaves the field and both lists untouched.
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        directoryField.setText(fc.getSelectedFile().getAbsolutePath());
        try {
            // With extensions "pdf" the pattern is ^.*\.(?i)(pdf)$: "a.PDF" matches, "a.pdf.bak"
            // does not, because the match must end at the extension.
            FileFinder finder = new FileFinder("^.*\\.(?i)(" + extensions + ")$", bundle.getString("FindFicherosEscaneados"), "find");
            if (recursiveCheckBox.isSelected()) {
                // No options and unlimited depth: all subfolders are searched and symbolic links
                // are not followed.
                Files.walkFileTree(fc.getSelectedFile().toPath(), finder);
            } else {
                // Depth 1 visits only the folder's direct entries; FOLLOW_LINKS makes links among
                // them resolve to their targets.
                Files.walkFileTree(fc.getSelectedFile().toPath(), EnumSet.of(FileVisitOption.FOLLOW_LINKS), 1, finder);
            }
            // Files already listed keep their place; the new ones follow, without repeats.
            LinkedHashSet paths = new LinkedHashSet();
            for (int i = 0; i < fileList.getModel().getSize(); i++) {
                paths.add(fileList.getModel().getElementAt(i).toString());
            }
            // Example: listed a, b and found b, c give a, b, c; equality is by toString text, so
            // one file reached by two different path strings appears twice.
            for (int i = 0; i < finder.getResults().getSize(); i++) {
                paths.add(finder.getResults().getElementAt(i).toString());
            }
            // A fresh DefaultListModel is built because the caller's model is only known as a
            // ListModel, which has no add method.
            DefaultListModel model = new DefaultListModel();
            for (Object path : paths) {
                model.addElement(path);
            }
            fileList.setModel(model);
            shownList.setModel(model);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
        }
    }

    private void restoreParent() {
        for (Window window : Window.getWindows()) {
            // isDisplayable skips windows that were disposed but still come back from
            // Window.getWindows; every matching window is enabled and raised.
            if (parentName != null && parentName.equals(window.getName()) && window.isDisplayable()) {
                window.setEnabled(true);
                window.toFront();
            }
        }
    }
}
