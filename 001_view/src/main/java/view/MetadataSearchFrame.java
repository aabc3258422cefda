/*
 * A Swing window that searches a chosen folder for files and hands them to a search thread, which
 * fills the main window's file list. Pressing the search button starts one of two threads: with no
 * condition typed, FileSearchThread gets every supported extension, and matchesFilter checks its
 * files against the type, metadata and property boxes. With a condition typed, SearchThread gets
 * it as an exiftool -if argument plus the recursive flag. The frame keeps the running thread and
 * the folder walker in fields so the same button, the close button and window closing can all stop
 * them.
 */
package view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import activation.FileFinder;
import exiftool.ExifToolMode;
import exiftool.ExifToolRunner;
import exiftool.TagTable;
import options.ReadScope;

/**
 * Metadata search window (MetaCleanMain.archiveHandlerHolder): looks in a folder for files of the
 * checked types whose metadata passes the checked filters (FileSearchThread), or whose metadata
 * meets the exiftool condition typed (SearchThread); the files found replace the main window's list.
 */
public class MetadataSearchFrame extends JFrame {

    /**
     * Each group is a "|"-separated list of lower-case extensions without dots, tested by isOfType
     * and joined with "|" into one list of every supported type when a type search starts.
     */
    static final String IMAGE_TYPES = "gif|jpeg|jpg|jpe|png|tiff|tif|bmp|psd|psb|jp2|j2k|jpf|jpx|jpm|webp|dng|cr2|crw|nef|nrw|arw|orf|pef|raf|rw2|srw|x3f|heic|mpo|thm|xcf|eps|ai|ps";
    static final String AUDIO_TYPES = "mp3|wav|wma|m4a|m4b|m4p|f4a|f4b|la|ofr|pac|wv";
    static final String VIDEO_TYPES = "avi|divx|mp4|m4v|f4v|f4p|mov|qt|mqv|wmv|flv|swf|3gp|3gp2|3g2|3gpp|asf|dvb";
    static final String DOCUMENT_TYPES = "doc|dot|docx|docm|dotx|dotm|odt|rtf";
    static final String PDF_TYPES = "pdf";
    static final String OFFICE_TYPES = "xls|xlt|xlsx|xlsm|xltx|xltm|xlsb|ppt|pot|pptx|pptm|potx|potm|ppsx|ppsm|ods|odp|vsd";
    static final String ARCHIVE_TYPES = "zip";
    static final String OTHER_TYPES = "xmp|icc|icm|mie|exv|dcp|djvu|djv|indd|ind|indt|inx";

    /**
     * Shared with the main window, so every label and message follows the application's chosen
     * locale.
     */
    private final ResourceBundle bundle;
    /** Walks the folder during a type search; FileSearchThread sets it. */
    FileFinder visitor;
    /**
     * The running search, either FileSearchThread or SearchThread; kept after it ends so isAlive
     * tells whether the search button should start or stop.
     */
    private Thread searchThread;

    /**
     * Starts holding one space and hidden; the search threads reach it through this public field.
     */
    public JLabel statusLabel;
    JButton accionButton;
    JButton clearButton;
    private JButton browseButton;
    private JButton closeButton;
    private JLabel searchLabel;
    private JProgressBar progressBar;
    private JTextField directoryField;
    private JTextField criterionField;
    private JCheckBox recursiveCheckBox;
    private JCheckBox imageCheckBox, audioCheckBox, videoCheckBox, documentCheckBox, pdfCheckBox, officeCheckBox, archiveCheckBox, otherCheckBox, appendCheckBox;
    private JCheckBox exifCheckBox, xmpCheckBox, iptcCheckBox, gpsCheckBox, thumbCheckBox, keepCheckBox;
    private JCheckBox titleCheckBox, authorCheckBox, commentCheckBox, keywordCheckBox, softwareCheckBox;

    public MetadataSearchFrame() {
        bundle = MetaCleanMain.bundle;
        initComponents();
    }

    private void initComponents() {
        // CustomPropertyDialog and the parent checks compare this name.
        setName("VentanaBusquedaMetaDatos");
        setTitle(bundle.getString("ventanaBuscarMetadatos"));
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Both closing the window and the close button come here, so any running search is stopped
        // and the main window is enabled and shown again before DISPOSE_ON_CLOSE disposes this
        // frame.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                stopSearch();
                MetaCleanMain.instance.setEnabled(true);
                MetaCleanMain.instance.setVisible(true);
            }
        });

        directoryField = new JTextField(40);
        // Not editable, so the folder can only come from chooseDirectory, which keeps it an
        // absolute path.
        directoryField.setEditable(false);
        browseButton = new JButton(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
        browseButton.setToolTipText(bundle.getString("batchProcessBotonElegirDirectorio"));
        browseButton.addActionListener(this::chooseDirectory);
        recursiveCheckBox = new JCheckBox(bundle.getString("jCheckBoxRecursivo"), true);
        JPanel folderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        folderPanel.add(directoryField);
        folderPanel.add(browseButton);
        folderPanel.add(recursiveCheckBox);

        imageCheckBox = new JCheckBox(bundle.getString("BuscarTipoImagen"));
        audioCheckBox = new JCheckBox(bundle.getString("BuscarTipoAudio"));
        videoCheckBox = new JCheckBox(bundle.getString("BuscarTipoVideo"));
        documentCheckBox = new JCheckBox(bundle.getString("BuscarTipoDocumento"));
        pdfCheckBox = new JCheckBox("PDF");
        officeCheckBox = new JCheckBox(bundle.getString("BuscarTipoOffice"));
        archiveCheckBox = new JCheckBox(bundle.getString("BuscarTipoComprimido"));
        otherCheckBox = new JCheckBox(bundle.getString("BuscarTipoOtros"));
        appendCheckBox = new JCheckBox(bundle.getString("BuscarTodosLosTipos"));
        JPanel typePanel = titledPanel("BuscarPorTipo", imageCheckBox, audioCheckBox, videoCheckBox, documentCheckBox, pdfCheckBox, officeCheckBox, archiveCheckBox, otherCheckBox, appendCheckBox);

        exifCheckBox = new JCheckBox("EXIF");
        xmpCheckBox = new JCheckBox("XMP");
        iptcCheckBox = new JCheckBox("IPTC");
        gpsCheckBox = new JCheckBox("GPS");
        thumbCheckBox = new JCheckBox(bundle.getString("BuscarMiniatura"));
        keepCheckBox = new JCheckBox(bundle.getString("BuscarCualquierMetadato"));
        JPanel metadataPanel = titledPanel("BuscarConMetadatos", exifCheckBox, xmpCheckBox, iptcCheckBox, gpsCheckBox, thumbCheckBox, keepCheckBox);

        titleCheckBox = new JCheckBox(bundle.getString("checkTitulo"));
        authorCheckBox = new JCheckBox(bundle.getString("checkAutor"));
        commentCheckBox = new JCheckBox(bundle.getString("jCheckComentarios"));
        keywordCheckBox = new JCheckBox(bundle.getString("checkPalabrasClave"));
        softwareCheckBox = new JCheckBox(bundle.getString("jCheckAplicacion"));
        JPanel propertyPanel = titledPanel("BuscarConPropiedades", titleCheckBox, authorCheckBox, commentCheckBox, keywordCheckBox, softwareCheckBox);

        criterionField = new JTextField(30);
        JPanel criterionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        criterionPanel.add(new JLabel(bundle.getString("BuscarTextoMetadatos")));
        criterionPanel.add(criterionField);

        // Zero rows and one column stacks the four panels one per row, each given the same height.
        JPanel filterPanel = new JPanel(new GridLayout(0, 1));
        filterPanel.add(typePanel);
        filterPanel.add(metadataPanel);
        filterPanel.add(propertyPanel);
        filterPanel.add(criterionPanel);

        closeButton = new JButton(bundle.getString("batchProcessBotonSalir"), new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
        // Sends a closing event instead of calling dispose, so the window listener above runs just
        // as it does for the title-bar close.
        closeButton.addActionListener(evt -> dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)));
        clearButton = new JButton(bundle.getString("BuscarLimpiarFiltros"));
        clearButton.addActionListener(this::clearFilters);
        progressBar = new JProgressBar();
        progressBar.setVisible(false);
        // Both stay hidden until a search shows them.
        statusLabel = new JLabel(" ");
        statusLabel.setVisible(false);
        searchLabel = new JLabel(bundle.getString("jButtonBuscaFicherosExt"));
        accionButton = new JButton(new ImageIcon(getClass().getResource("/img/iconos/24x24/find.png")));
        accionButton.addActionListener(this::startOrStopSearch);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(closeButton);
        buttonPanel.add(clearButton);
        buttonPanel.add(statusLabel);
        buttonPanel.add(progressBar);
        buttonPanel.add(searchLabel);
        buttonPanel.add(accionButton);

        getContentPane().add(folderPanel, BorderLayout.NORTH);
        getContentPane().add(filterPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Packing first gives the frame its real size, which setLocationRelativeTo(null) needs to
        // centre it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Builds one left-aligned row of boxes under a titled border whose title is looked up in the
     * bundle by titleKey.
     */
    private JPanel titledPanel(String titleKey, JCheckBox... boxes) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBorder(BorderFactory.createTitledBorder(bundle.getString(titleKey)));
        for (JCheckBox box : boxes) {
            panel.add(box);
        }
        return panel;
    }

    private void chooseDirectory(ActionEvent evt) {
        // Opens in the licence manager's working folder and accepts only directories; cancelling
        // leaves the folder field unchanged.
        JFileChooser fc = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        fc.setDialogTitle(bundle.getString("batchProcessBotonElegirDirectorio"));
        fc.setLocale(MetaCleanMain.locale);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            directoryField.setText(fc.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * The search button starts a search, or stops the one running. With a condition typed,
     * exiftool picks the files whose metadata meets it (SearchThread); otherwise the files of the
     * supported types are filtered by the checked boxes (FileSearchThread).
     */
    private void startOrStopSearch(ActionEvent evt) {
        // A second press while the thread is alive acts as cancel.
        if (searchThread != null && searchThread.isAlive()) {
            stopSearch();
            return;
        }
        // Without a folder the search does not start and the button keeps its search label and
        // icon.
        if (directoryField.getText().trim().isEmpty()) {
            javax.swing.JOptionPane.showMessageDialog(this, bundle.getString("seleccionaUnDirectorioMsg"),
                    bundle.getString("ventanaBuscarMetadatos"), javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The button turns into a cancel button before the thread starts; putting it back is left
        // to the search threads, which get the frame.
        searchLabel.setText(bundle.getString("batchProcessBotonCancelar"));
        accionButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/parar.png")));
        if (criterionField.getText().trim().isEmpty()) {
            // FileSearchThread always receives the full list of extensions; the checked type boxes
            // act later, in matchesFilter.
            searchThread = new FileSearchThread(this, directoryField.getText().trim(),
                    String.join("|", IMAGE_TYPES, AUDIO_TYPES, VIDEO_TYPES, DOCUMENT_TYPES, PDF_TYPES, OFFICE_TYPES, ARCHIVE_TYPES, OTHER_TYPES));
        } else {
            // The text is an exiftool condition, such as $Author =~ /Ann/.
            searchThread = new SearchThread(this, directoryField.getText().trim(), "-if\n" + criterionField.getText().trim(),
                    recursiveCheckBox.isSelected());
        }
        // The thread runs off the event thread, so the window stays responsive and the button can
        // stop it.
        searchThread.start();
    }

    /**
     * Stops the folder walk first, then interrupts the thread; the visitor can be null because
     * only FileSearchThread sets it.
     */
    private void stopSearch() {
        if (visitor != null) {
            visitor.stop();
        }
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
        }
    }

    /**
     * Unchecks all twenty filter boxes and empties the condition; the folder and the recursive box
     * are kept.
     */
    private void clearFilters(ActionEvent evt) {
        for (JCheckBox box : new JCheckBox[] {imageCheckBox, audioCheckBox, videoCheckBox, documentCheckBox, pdfCheckBox,
                officeCheckBox, archiveCheckBox, otherCheckBox, appendCheckBox, exifCheckBox, xmpCheckBox, iptcCheckBox,
                gpsCheckBox, thumbCheckBox, keepCheckBox, titleCheckBox, authorCheckBox, commentCheckBox, keywordCheckBox,
                softwareCheckBox}) {
            box.setSelected(false);
        }
        criterionField.setText("");
    }

    /**
     * Whether a file found passes the filters switched on: its type group, the kinds of metadata
     * it holds, and the properties it has a value for. Each filter asks for all its checked
     * boxes; the "all types" and "any metadata" boxes stand for every box of their group.
     */
    final boolean matchesFilter(Object file, boolean typeFilter, boolean metadataFilter, boolean propertyFilter) throws IOException {
        // The file's string form is used as its path, for the extension and for the File given to
        // exiftool.
        final String name = file.toString();
        // Text after the last dot, lower-cased: "Photo.JPG" gives "jpg"; with no dot lastIndexOf
        // is -1, so the whole name becomes the extension.
        final String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        // With "all types" checked, or typeFilter off, no extension test is made; otherwise the
        // file needs one checked group holding its extension, so with no group checked every file
        // is rejected here.
        if (typeFilter && !appendCheckBox.isSelected()) {
            if (!(imageCheckBox.isSelected() && isOfType(extension, IMAGE_TYPES)
                    || audioCheckBox.isSelected() && isOfType(extension, AUDIO_TYPES)
                    || videoCheckBox.isSelected() && isOfType(extension, VIDEO_TYPES)
                    || documentCheckBox.isSelected() && isOfType(extension, DOCUMENT_TYPES)
                    || pdfCheckBox.isSelected() && isOfType(extension, PDF_TYPES)
                    || officeCheckBox.isSelected() && isOfType(extension, OFFICE_TYPES)
                    || archiveCheckBox.isSelected() && isOfType(extension, ARCHIVE_TYPES)
                    || otherCheckBox.isSelected() && isOfType(extension, OTHER_TYPES))) {
                return false;
            }
        }
        // Without metadata or property filters the file passes on its type alone and exiftool is
        // never started.
        if (!metadataFilter && !propertyFilter) {
            return true;
        }
        // The exiftool runner lives on the main window and is created once, in stay-open mode,
        // then reused for every later file and search.
        if (MetaCleanMain.instance.exifTool == null) {
            MetaCleanMain.instance.exifTool = new ExifToolRunner(ExifToolMode.STAY_OPEN);
        }
        final TagTable table = MetaCleanMain.instance.exifTool.readMetadata(new File(name), ReadScope.ALL);
        final Map tags = table.getTags();
        if (metadataFilter) {
            final boolean exif = !table.getExifMetadata().isEmpty();
            final boolean xmp = !table.getXmpMetadata().isEmpty();
            final boolean iptc = !table.getIptcMetadata().isEmpty();
            final boolean gps = !table.getGpsMetadata().isEmpty();
            // A thumbnail counts as present when any tag key contains "[IFD1]", "] ThumbnailImage"
            // or "] PreviewImage".
            final boolean thumb = hasTag(tags, "[IFD1]", "] ThumbnailImage", "] PreviewImage");
            // Every checked box must hold; "any metadata" asks only that at least one of the five
            // kinds be present, so with only XMP checked, a file holding EXIF alone is rejected.
            if (exifCheckBox.isSelected() && !exif || xmpCheckBox.isSelected() && !xmp || iptcCheckBox.isSelected() && !iptc
                    || gpsCheckBox.isSelected() && !gps || thumbCheckBox.isSelected() && !thumb
                    || keepCheckBox.isSelected() && !(exif || xmp || iptc || gps || thumb)) {
                return false;
            }
        }
        if (propertyFilter) {
            // Each property lists the tag names that stand for it; one non-blank tag of those
            // names in any group satisfies it, and every checked property must be satisfied.
            if (titleCheckBox.isSelected() && !hasValue(tags, "Title", "ObjectName")
                    || authorCheckBox.isSelected() && !hasValue(tags, "Author", "Creator", "Artist", "Initial-creator", "By-line")
                    || commentCheckBox.isSelected() && !hasValue(tags, "Comment", "Comments", "Description", "UserComment", "ImageDescription", "Caption-Abstract")
                    || keywordCheckBox.isSelected() && !hasValue(tags, "Keywords", "Keyword", "Subject")
                    || softwareCheckBox.isSelected() && !hasValue(tags, "Software", "Producer", "CreatorTool", "Application", "Generator")) {
                return false;
            }
        }
        return true;
    }

    private static boolean isOfType(String extension, String types) {
        // Padding both sides with "|" makes only whole entries match: "jpg" is found in the image
        // list, while "pd" is not found in "pdf".
        return ("|" + types + "|").contains("|" + extension + "|");
    }

    /** Whether a tag key ("[Group] Tag") holds one of the parts given. */
    private static boolean hasTag(Map tags, String... parts) {
        // Compares the key text only, not values, and returns at the first key holding any of the
        // parts.
        for (Object key : tags.keySet()) {
            for (String part : parts) {
                if (key.toString().contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a tag of one of the names given (any group) has a value. */
    private static boolean hasValue(Map tags, String... names) {
        for (Object entry : tags.entrySet()) {
            final Map.Entry tag = (Map.Entry) entry;
            final String key = tag.getKey().toString();
            // Everything after the first "]" is the tag name, so "[EXIF] Artist" gives "Artist"; a
            // key with no "]" is used whole, trimmed.
            String tagName = key.substring(key.indexOf(']') + 1).trim();
            // So "[PDF] Creator" = "Writer" is counted for the software box, which lists
            // CreatorTool, and not for the author box, which lists Creator.
            if (key.startsWith("[PDF]") && tagName.equals("Creator")) {
                // A PDF's Creator is the application that made it, not its author.
                tagName = "CreatorTool";
            }
            for (String name : names) {
                // Names match without regard to case, and a null or blank value does not count as
                // a value.
                if (tagName.equalsIgnoreCase(name) && tag.getValue() != null && !tag.getValue().toString().trim().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Forgets the files of a search that found nothing. */
    final void resetResults() {
        // Only the walker reference is cleared; the search thread field is left as it is.
        visitor = null;
    }

    final ResourceBundle getMessages() { return bundle; }

    /** The list the files found go into: the main window's list. */
    final JList getResultList() { return MetaCleanMain.fileList; }

    /**
     * Both getStartButton and getSearchButton return the same search button.
     */
    final JButton getStartButton() { return accionButton; }

    final JButton getSearchButton() { return accionButton; }

    final JLabel getSearchTextButton() { return searchLabel; }

    final JButton getBrowseButton() { return browseButton; }

    final JProgressBar getProgressBar() { return progressBar; }

    final JCheckBox getRecursiveCheckBox() { return recursiveCheckBox; }

    final JCheckBox getImageCheckBox() { return imageCheckBox; }

    final JCheckBox getAudioCheckBox() { return audioCheckBox; }

    final JCheckBox getVideoCheckBox() { return videoCheckBox; }

    final JCheckBox getDocumentCheckBox() { return documentCheckBox; }

    final JCheckBox getPdfCheckBox() { return pdfCheckBox; }

    final JCheckBox getOfficeCheckBox() { return officeCheckBox; }

    final JCheckBox getArchiveCheckBox() { return archiveCheckBox; }

    final JCheckBox getOtherCheckBox() { return otherCheckBox; }

    final JCheckBox getAppendCheckBox() { return appendCheckBox; }

    final JCheckBox getExifCheckBox() { return exifCheckBox; }

    final JCheckBox getXmpCheckBox() { return xmpCheckBox; }

    final JCheckBox getIptcCheckBox() { return iptcCheckBox; }

    final JCheckBox getGpsCheckBox() { return gpsCheckBox; }

    final JCheckBox getThumbCheckBox() { return thumbCheckBox; }

    final JCheckBox getKeepCheckBox() { return keepCheckBox; }

    final JCheckBox getTitleCheckBox() { return titleCheckBox; }

    final JCheckBox getAuthorCheckBox() { return authorCheckBox; }

    final JCheckBox getCommentCheckBox() { return commentCheckBox; }

    final JCheckBox getKeywordCheckBox() { return keywordCheckBox; }

    final JCheckBox getSoftwareCheckBox() { return softwareCheckBox; }

    // Accessors SearchThread calls
    static final ResourceBundle getBundle(MetadataSearchFrame frame) { return frame.bundle; }

    static final JList getResultList(MetadataSearchFrame frame) { return frame.getResultList(); }

    static final JButton getSearchButton(MetadataSearchFrame frame) { return frame.accionButton; }

    static final JLabel getSearchLabel(MetadataSearchFrame frame) { return frame.searchLabel; }

    static final JButton getBrowseButton(MetadataSearchFrame frame) { return frame.browseButton; }

    static final JButton getCloseButton(MetadataSearchFrame frame) { return frame.closeButton; }

    /**
     * Returns the clear-filters button.
     */
    static final JButton getAddButton(MetadataSearchFrame frame) { return frame.clearButton; }

    static final JProgressBar getProgressBar(MetadataSearchFrame frame) { return frame.progressBar; }
}
