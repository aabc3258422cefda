package view;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Batch window that collects files and per-field metadata choices, then hands one DocumentMetadata
 * to a background worker for the whole list.
 */
public class BatchProcessFrame extends javax.swing.JFrame {
    private ResourceBundle messages;
    /**
     * Set from the file count when processing starts and used as the progress bar maximum, so it
     * must be captured before the list is disabled or changed.
     */
    private int progressMax = 0;
    private FileProcessWorker worker;
    private model.DocumentMetadata metadata;
    /**
     * Compared against "PDF", "MO" and "OO" to choose file filters, so any other value gives a
     * chooser with no filters, since the accept-all filter is turned off.
     */
    private String fileType;
    DefaultListModel entries = new DefaultListModel();
    DefaultListModel historyModel = new DefaultListModel();
    private JButton addFilesButton;
    private JButton cancelButton;
    private JButton actionButton;
    private JComboBox applicationMode;
    private JComboBox officeAuthorMode;
    private JComboBox authorMode;
    private JComboBox authorLoadMode;
    private JComboBox metadataReaderMode;
    private JComboBox categoryMode;
    private JComboBox notesMode;
    private JComboBox companyMode;
    private JComboBox officeCreationDateMode;
    private JComboBox creationDateMode;
    private JComboBox appTextMode;
    private JComboBox officeKeywordsMode;
    private JComboBox keywordsMode;
    private JComboBox creatorField3Mode;
    private JComboBox officeModificationDateMode;
    private JComboBox modificationDateMode;
    private JComboBox managerMode;
    private JComboBox countMode;
    private JComboBox commentMode;
    private JComboBox producerMode;
    private JComboBox customLoadMode;
    private JComboBox customSaveMode;
    private JComboBox creatorDateMode;
    private JComboBox dateSpinnerMode;
    private JComboBox contentTypeMode;
    private JComboBox customFieldMode;
    private JComboBox subjectMode;
    private JComboBox printDateMode;
    private com.toedter.calendar.JDateChooser officeCreationDateChooser;
    private com.toedter.calendar.JDateChooser creationDateChooser;
    private com.toedter.calendar.JDateChooser printDateChooser;
    private com.toedter.calendar.JDateChooser officeModificationDateChooser;
    private com.toedter.calendar.JDateChooser modificationDateChooser;
    private JLabel titleLabel;
    private JLabel nameLabel;
    private JLabel keywordsLabel;
    private JLabel subjectLabel;
    private JLabel processLabel;
    private JLabel creatorLabel;
    private JLabel progressLabel;
    private JLabel batchLabel;
    private JList previewList;
    private JList recentList;
    private JMenuItem contextMenuItem;
    private JPanel optionsPanel;
    private JProgressBar progressBar;
    private JRadioButton selectAllRadio;
    private JRadioButton filterRadio;
    private JSpinner countSpinner;
    private JSpinner dateSpinnerLong;
    private JTabbedPane tabbedPane;
    private JTable customSaveTable;
    private JTable customLoadTable;
    private JTextField applicationField;
    private JTextArea notesArea;
    private JTextField authorField;
    private JTextField officeAuthorField;
    private JTextField metadataReaderHolder;
    private JTextField authorLoadField;
    private JTextField categoryField;
    private JTextField companyField;
    private JTextField appText;
    private JTextField creatorDateField;
    private JTextField creatorField3;
    private JTextField managerField;
    private JTextField keywordsField;
    private JTextField officeKeywordsField;
    private JTextField commentFieldExtra;
    private JTextField producerField;
    private JTextField contentTypeField;
    private JTextField subjectField;
    private JTextField customField;
    /**
     * Static and shared with the export dialog and the drop handler, so replacing its model here
     * is seen by those users as well.
     */
    static JList fileList;
    private static Locale locale;

    private void refreshBorder(ActionEvent evt) {
        updateBorder();
    }

    /**
     * Disables this frame before showing the shared export dialog, which is created once and
     * reloaded on later calls so its state is reused.
     */
    private void openExportOptions(ActionEvent evt) {
        setEnabled(false);
        if (MetaCleanMain.allFilesDialog == null) {
            MetaCleanMain.allFilesDialog = new ExportOptions(getName(), fileList, fileType);
        } else {
            MetaCleanMain.allFilesDialog.reload(getName(), fileList, fileType);
        }
        MetaCleanMain.allFilesDialog.setLocationRelativeTo(this);
        MetaCleanMain.allFilesDialog.pack();
        MetaCleanMain.allFilesDialog.setVisible(true);
        // Runs after setVisible returns, so its timing depends on whether the dialog is modal.
        ActivationUtils.FileDrop.refresh(fileList);
    }

    /**
     * Lets the user add files to the batch. Paths already listed keep their order and new paths
     * are appended after them, with duplicates dropped.
     */
    private void chooseFiles() {
        // Starts in the last directory the main class remembers, so repeated additions open where
        // the user left off.
        JFileChooser chooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        ActivationUtils.SystemUtils.configureFileChooser(chooser);
        chooser.setMultiSelectionEnabled(true);
        chooser.setDialogTitle(messages.getString("ventanaSeleccionaFicheros"));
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
        if (MetaCleanMain.licenseManager.hasPersonalLicense() || MetaCleanMain.licenseManager.hasProfessionalLicense()
                || MetaCleanMain.licenseManager.hasCorporateLicense() || MetaCleanMain.licenseManager.hasEducationalLicense()
                || MetaCleanMain.licenseManager.isEnabled()) {
            result = chooser.showOpenDialog(BatchProcessFrame.this);
        } else {
            showMessage(messages.getString("LicenciaNoValidaMsg"), messages.getString("LicenciaNoValidaTitulo"), JOptionPane.WARNING_MESSAGE);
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
            optionsPanel.setEnabled(true);
            selectAllRadio.setEnabled(true);
            filterRadio.setEnabled(true);
            cancelButton.setEnabled(true);
            selectAllRadio.setSelected(true);
            // In the idle state the action button starts disabled, so something else must enable
            // it before a new run.
            actionButton.setEnabled(false);
            addFilesButton.setEnabled(true);
            actionButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
            processLabel.setText(messages.getString("batchProcessBotonProcesar"));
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
            progressMax = fileList.getModel().getSize();
            fileList.setEnabled(false);
            optionsPanel.setEnabled(false);
            selectAllRadio.setEnabled(false);
            filterRadio.setEnabled(false);
            cancelButton.setEnabled(false);
            actionButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
            processLabel.setText(messages.getString("batchProcessBotonCancelar"));
        }
    }

    /**
     * Call setControlsEnabled(false) first so progressMax holds the current file count. Otherwise
     * the bar keeps the previous batch's maximum, or 0.
     */
    private void startWorker() {
        progressBar.setMaximum(progressMax);
        progressBar.setStringPainted(true);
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
        cancelButton.setEnabled(true);
        addFilesButton.setEnabled(true);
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
    private model.DocumentMetadata buildMetadata() {
        model.DocumentMetadata metadata = new model.DocumentMetadata();
        try {
            if (authorMode.getSelectedIndex() == 0) {
                metadata.setAuthor((String) null);
            } else if (authorMode.getSelectedIndex() == 1) {
                metadata.setAuthor(authorField.getText().trim());
            } else if (authorMode.getSelectedIndex() == 2) {
                // The append or prepend choice travels as a literal prefix on the value itself.
                // For example, the text " Ann " in mode 2 becomes "xvfAppendAnn". Text that
                // already starts with such a prefix cannot be told apart from a chosen mode.
                metadata.setAuthor("xvfAppend" + authorField.getText().trim());
            } else if (authorMode.getSelectedIndex() == 3) {
                metadata.setAuthor("xvfPrepend" + authorField.getText().trim());
            } else if (authorMode.getSelectedIndex() == 4) {
                // An empty string is distinct from null here: null means leave the field alone,
                // while "" is sent as a value.
                metadata.setAuthor("");
            }
            if (metadataReaderMode.getSelectedIndex() == 0) {
                metadata.setTitle(null);
            } else if (metadataReaderMode.getSelectedIndex() == 1) {
                metadata.setTitle(metadataReaderHolder.getText().trim());
            } else if (metadataReaderMode.getSelectedIndex() == 2) {
                metadata.setTitle("xvfAppend" + metadataReaderHolder.getText().trim());
            } else if (metadataReaderMode.getSelectedIndex() == 3) {
                metadata.setTitle("xvfPrepend" + metadataReaderHolder.getText().trim());
            } else if (metadataReaderMode.getSelectedIndex() == 4) {
                metadata.setTitle("");
            }
            if (subjectMode.getSelectedIndex() == 0) {
                metadata.setSubject((String) null);
            } else if (subjectMode.getSelectedIndex() == 1) {
                metadata.setSubject(subjectField.getText().trim());
            } else if (subjectMode.getSelectedIndex() == 2) {
                metadata.setSubject("xvfAppend" + subjectField.getText().trim());
            } else if (subjectMode.getSelectedIndex() == 3) {
                metadata.setSubject("xvfPrepend" + subjectField.getText().trim());
            } else if (subjectMode.getSelectedIndex() == 4) {
                metadata.setSubject("");
            }
            if (keywordsMode.getSelectedIndex() == 0) {
                metadata.setKeywords(null);
            } else if (keywordsMode.getSelectedIndex() == 1) {
                metadata.setKeywords(keywordsField.getText().trim());
            } else if (keywordsMode.getSelectedIndex() == 2) {
                metadata.setKeywords("xvfAppend" + keywordsField.getText().trim());
            } else if (keywordsMode.getSelectedIndex() == 3) {
                metadata.setKeywords("xvfPrepend" + keywordsField.getText().trim());
            } else if (keywordsMode.getSelectedIndex() == 4) {
                metadata.setKeywords("");
            }
            // Date combos only have three states: 0 gives null, 1 gives the chosen date, and 2
            // gives an empty string.
            if (creationDateMode.getSelectedIndex() == 0) {
                metadata.setCreationDate(null);
            } else if (creationDateMode.getSelectedIndex() == 1) {
                // When mode 1 is chosen but no date is picked, the result falls back to "", which
                // is the same as mode 2, not to null.
                if (creationDateChooser.I() != null) {
                    metadata.setCreationDate(ActivationUtils.SystemUtils.formatDate(creationDateChooser.I()));
                } else {
                    metadata.setCreationDate("");
                }
            } else if (creationDateMode.getSelectedIndex() == 2) {
                metadata.setCreationDate("");
            }
            if (modificationDateMode.getSelectedIndex() == 0) {
                metadata.setModificationDate(null);
            } else if (modificationDateMode.getSelectedIndex() == 1) {
                if (modificationDateChooser.I() != null) {
                    metadata.setModificationDate(ActivationUtils.SystemUtils.formatDate(modificationDateChooser.I()));
                } else {
                    metadata.setModificationDate("");
                }
            } else if (modificationDateMode.getSelectedIndex() == 2) {
                metadata.setModificationDate("");
            }
            if (appTextMode.getSelectedIndex() == 0) {
                metadata.setApplication(null);
            } else if (appTextMode.getSelectedIndex() == 1) {
                metadata.setApplication(appText.getText().trim());
            } else if (appTextMode.getSelectedIndex() == 2) {
                metadata.setApplication("xvfAppend" + appText.getText().trim());
            } else if (appTextMode.getSelectedIndex() == 3) {
                metadata.setApplication("xvfPrepend" + appText.getText().trim());
            } else if (appTextMode.getSelectedIndex() == 4) {
                metadata.setApplication("");
            }
            if (producerMode.getSelectedIndex() == 0) {
                metadata.setProducer(null);
            } else if (producerMode.getSelectedIndex() == 1) {
                metadata.setProducer(producerField.getText().trim());
            } else if (producerMode.getSelectedIndex() == 2) {
                metadata.setProducer("xvfAppend" + producerField.getText().trim());
            } else if (producerMode.getSelectedIndex() == 3) {
                metadata.setProducer("xvfPrepend" + producerField.getText().trim());
            } else if (producerMode.getSelectedIndex() == 4) {
                metadata.setProducer("");
            }
            // Unlike the text fields, there is no mode 4 for custom properties. Any index other
            // than 0 or 1 leaves the default map in place.
            if (customSaveMode.getSelectedIndex() == 0) {
                metadata.setCustomProperties((Map) null);
            } else if (customSaveMode.getSelectedIndex() == 1) {
                // Commits any cell still being edited. Without this the value being typed is not
                // yet in the table model and would be lost.
                if (customSaveTable.isEditing()) {
                    int editingRow = customSaveTable.getEditingRow();
                    int editingColumn = customSaveTable.getEditingColumn();
                    customSaveTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
                }
                // Fills the map the metadata object already holds rather than a new one.
                Map map = metadata.getCustomProperties();
                for (int row = 0; row < customSaveTable.getRowCount(); row++) {
                    // Rows with a blank name are skipped. Here names and values are stored
                    // untrimmed, unlike the other table below. A repeated name keeps the last
                    // row's value.
                    if (customSaveTable.getValueAt(row, 0).toString().trim().length() > 0) {
                        map.put(customSaveTable.getValueAt(row, 0).toString(),
                                 customSaveTable.getValueAt(row, 1).toString());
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
     * buildMetadata. Unlike that method, choosing append or prepend on any field also sets the
     * append flag.
     */
    private model.DocumentMetadata buildFullMetadata() {
        model.DocumentMetadata metadata = new model.DocumentMetadata();
        try {
            if (officeAuthorMode.getSelectedIndex() == 0) {
                metadata.setAuthor((String) null);
            } else if (officeAuthorMode.getSelectedIndex() == 1) {
                metadata.setAuthor(officeAuthorField.getText().trim());
            } else if (officeAuthorMode.getSelectedIndex() == 2) {
                metadata.setAuthor("xvfAppend" + officeAuthorField.getText().trim());
                // The flag is set for the whole object. Once any field uses mode 2 or 3, it stays
                // true for every field that follows.
                metadata.setAppendMode(true);
            } else if (officeAuthorMode.getSelectedIndex() == 3) {
                metadata.setAuthor("xvfPrepend" + officeAuthorField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeAuthorMode.getSelectedIndex() == 4) {
                metadata.setAuthor("");
            }
            if (authorLoadMode.getSelectedIndex() == 0) {
                metadata.setTitle(null);
            } else if (authorLoadMode.getSelectedIndex() == 1) {
                metadata.setTitle(this.authorLoadField.getText().trim());
            } else if (authorLoadMode.getSelectedIndex() == 2) {
                metadata.setTitle("xvfAppend" + this.authorLoadField.getText().trim());
                metadata.setAppendMode(true);
            } else if (authorLoadMode.getSelectedIndex() == 3) {
                metadata.setTitle("xvfPrepend" + this.authorLoadField.getText().trim());
                metadata.setAppendMode(true);
            } else if (authorLoadMode.getSelectedIndex() == 4) {
                metadata.setTitle("");
            }
            if (customFieldMode.getSelectedIndex() == 0) {
                metadata.setSubject((String) null);
            } else if (customFieldMode.getSelectedIndex() == 1) {
                metadata.setSubject(customField.getText().trim());
            } else if (customFieldMode.getSelectedIndex() == 2) {
                metadata.setSubject("xvfAppend" + customField.getText().trim());
                metadata.setAppendMode(true);
            } else if (customFieldMode.getSelectedIndex() == 3) {
                metadata.setSubject("xvfPrepend" + customField.getText().trim());
                metadata.setAppendMode(true);
            } else if (customFieldMode.getSelectedIndex() == 4) {
                metadata.setSubject("");
            }
            if (officeKeywordsMode.getSelectedIndex() == 0) {
                metadata.setKeywords(null);
            } else if (officeKeywordsMode.getSelectedIndex() == 1) {
                metadata.setKeywords(officeKeywordsField.getText().trim());
            } else if (officeKeywordsMode.getSelectedIndex() == 2) {
                metadata.setKeywords("xvfAppend" + officeKeywordsField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeKeywordsMode.getSelectedIndex() == 3) {
                metadata.setKeywords("xvfPrepend" + officeKeywordsField.getText().trim());
                metadata.setAppendMode(true);
            } else if (officeKeywordsMode.getSelectedIndex() == 4) {
                metadata.setKeywords("");
            }
            if (officeCreationDateMode.getSelectedIndex() == 0) {
                metadata.setCreationDate(null);
            } else if (officeCreationDateMode.getSelectedIndex() == 1) {
                if (officeCreationDateChooser.I() != null) {
                    metadata.setCreationDate(ActivationUtils.SystemUtils.formatDate(officeCreationDateChooser.I()));
                } else {
                    metadata.setCreationDate("");
                }
            } else if (officeCreationDateMode.getSelectedIndex() == 2) {
                metadata.setCreationDate("");
            }
            if (officeModificationDateMode.getSelectedIndex() == 0) {
                metadata.setModificationDate(null);
            } else if (officeModificationDateMode.getSelectedIndex() == 1) {
                if (officeModificationDateChooser.I() != null) {
                    metadata.setModificationDate(ActivationUtils.SystemUtils.formatDate(officeModificationDateChooser.I()));
                } else {
                    metadata.setModificationDate("");
                }
            } else if (officeModificationDateMode.getSelectedIndex() == 2) {
                metadata.setModificationDate("");
            }
            if (companyMode.getSelectedIndex() == 0) {
                metadata.setCompany(null);
            } else if (companyMode.getSelectedIndex() == 1) {
                metadata.setCompany(companyField.getText().trim());
            } else if (companyMode.getSelectedIndex() == 2) {
                metadata.setCompany("xvfAppend" + companyField.getText().trim());
                metadata.setAppendMode(true);
            } else if (companyMode.getSelectedIndex() == 3) {
                metadata.setCompany("xvfPrepend" + companyField.getText().trim());
                metadata.setAppendMode(true);
            } else if (companyMode.getSelectedIndex() == 4) {
                metadata.setCompany("");
            }
            if (creatorField3Mode.getSelectedIndex() == 0) {
                metadata.setCreator(null);
            } else if (creatorField3Mode.getSelectedIndex() == 1) {
                metadata.setCreator(creatorField3.getText().trim());
            } else if (creatorField3Mode.getSelectedIndex() == 2) {
                metadata.setCreator("xvfAppend" + creatorField3.getText().trim());
                metadata.setAppendMode(true);
            } else if (creatorField3Mode.getSelectedIndex() == 3) {
                metadata.setCreator("xvfPrepend" + creatorField3.getText().trim());
                metadata.setAppendMode(true);
            } else if (creatorField3Mode.getSelectedIndex() == 4) {
                metadata.setCreator("");
            }
            if (customLoadMode.getSelectedIndex() == 0) {
                metadata.setCustomProperties((Map) null);
            } else if (customLoadMode.getSelectedIndex() == 1) {
                if (customLoadTable.isEditing()) {
                    int editingRow = customLoadTable.getEditingRow();
                    int editingColumn = customLoadTable.getEditingColumn();
                    customLoadTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
                }
                Map map = metadata.getCustomProperties();
                for (int row = 0; row < customLoadTable.getRowCount(); row++) {
                    if (customLoadTable.getValueAt(row, 0).toString().trim().length() > 0) {
                        // Here both names and values are trimmed, so " a " and "a" collapse to a
                        // single key.
                        map.put(customLoadTable.getValueAt(row, 0).toString().trim(),
                                 customLoadTable.getValueAt(row, 1).toString().trim());
                    }
                }
                if (!map.isEmpty()) {
                    metadata.setCustomProperties(map);
                }
            }
            if (categoryMode.getSelectedIndex() == 0) {
                metadata.setCategory(null);
            } else if (categoryMode.getSelectedIndex() == 1) {
                metadata.setCategory(categoryField.getText().trim());
            } else if (categoryMode.getSelectedIndex() == 2) {
                metadata.setCategory("xvfAppend" + categoryField.getText().trim());
                metadata.setAppendMode(true);
            } else if (categoryMode.getSelectedIndex() == 3) {
                metadata.setCategory("xvfPrepend" + categoryField.getText().trim());
                metadata.setAppendMode(true);
            } else if (categoryMode.getSelectedIndex() == 4) {
                metadata.setCategory("");
            }
            if (creatorDateMode.getSelectedIndex() == 0) {
                metadata.setLastModifiedBy(null);
            } else if (creatorDateMode.getSelectedIndex() == 1) {
                metadata.setLastModifiedBy(creatorDateField.getText().trim());
            } else if (creatorDateMode.getSelectedIndex() == 2) {
                metadata.setLastModifiedBy("xvfAppend" + creatorDateField.getText().trim());
                metadata.setAppendMode(true);
            } else if (creatorDateMode.getSelectedIndex() == 3) {
                metadata.setLastModifiedBy("xvfPrepend" + creatorDateField.getText().trim());
                metadata.setAppendMode(true);
            } else if (creatorDateMode.getSelectedIndex() == 4) {
                metadata.setLastModifiedBy("");
            }
            if (managerMode.getSelectedIndex() == 0) {
                metadata.setManager(null);
            } else if (managerMode.getSelectedIndex() == 1) {
                metadata.setManager(managerField.getText().trim());
            } else if (managerMode.getSelectedIndex() == 2) {
                metadata.setManager("xvfAppend" + managerField.getText().trim());
                metadata.setAppendMode(true);
            } else if (managerMode.getSelectedIndex() == 3) {
                metadata.setManager("xvfPrepend" + managerField.getText().trim());
                metadata.setAppendMode(true);
            } else if (managerMode.getSelectedIndex() == 4) {
                metadata.setManager("");
            }
            // The revision combo has only two states. Indices 2 and above leave the revision
            // unchanged.
            if (countMode.getSelectedIndex() == 0) {
                metadata.setRevision(null);
            } else if (countMode.getSelectedIndex() == 1) {
                // commitEdit throws if the typed text cannot be parsed. That is caught below and
                // turns the whole result into null, instead of silently using the old spinner
                // value.
                countSpinner.commitEdit();
                metadata.setRevision(countSpinner.getValue().toString().trim());
            }
            if (commentMode.getSelectedIndex() == 0) {
                metadata.setComments(null);
            } else if (commentMode.getSelectedIndex() == 1) {
                metadata.setComments(commentFieldExtra.getText().trim());
            } else if (commentMode.getSelectedIndex() == 2) {
                metadata.setComments("xvfAppend" + commentFieldExtra.getText().trim());
                metadata.setAppendMode(true);
            } else if (commentMode.getSelectedIndex() == 3) {
                metadata.setComments("xvfPrepend" + commentFieldExtra.getText().trim());
                metadata.setAppendMode(true);
            } else if (commentMode.getSelectedIndex() == 4) {
                metadata.setComments("");
            }
            if (applicationMode.getSelectedIndex() == 0) {
                metadata.setApplication(null);
            } else if (applicationMode.getSelectedIndex() == 1) {
                metadata.setApplication(applicationField.getText().trim());
            } else if (applicationMode.getSelectedIndex() == 2) {
                metadata.setApplication("xvfAppend" + applicationField.getText().trim());
                metadata.setAppendMode(true);
            } else if (applicationMode.getSelectedIndex() == 3) {
                metadata.setApplication("xvfPrepend" + applicationField.getText().trim());
                metadata.setAppendMode(true);
            } else if (applicationMode.getSelectedIndex() == 4) {
                metadata.setApplication("");
            }
            if (contentTypeMode.getSelectedIndex() == 0) {
                metadata.setContentType(null);
            } else if (contentTypeMode.getSelectedIndex() == 1) {
                metadata.setContentType(this.contentTypeField.getText().trim());
            } else if (contentTypeMode.getSelectedIndex() == 2) {
                metadata.setContentType("xvfAppend" + this.contentTypeField.getText().trim());
                metadata.setAppendMode(true);
            } else if (contentTypeMode.getSelectedIndex() == 3) {
                metadata.setContentType("xvfPrepend" + this.contentTypeField.getText().trim());
                metadata.setAppendMode(true);
            } else if (contentTypeMode.getSelectedIndex() == 4) {
                metadata.setContentType("");
            }
            // Editing time uses -1 to mean leave it alone. Indices above 1 leave the default
            // value.
            if (dateSpinnerMode.getSelectedIndex() == 1) {
                dateSpinnerLong.commitEdit();
                // The cast assumes the spinner model holds a Long. Any other number type throws a
                // ClassCastException, which the catch turns into null.
                metadata.setEditingTime(((Long) dateSpinnerLong.getValue()).longValue());
            } else if (dateSpinnerMode.getSelectedIndex() == 0) {
                metadata.setEditingTime(-1L);
            }
            if (printDateMode.getSelectedIndex() == 0) {
                metadata.setPrintDate(null);
            } else if (printDateMode.getSelectedIndex() == 1) {
                if (printDateChooser.I() != null) {
                    metadata.setPrintDate(ActivationUtils.SystemUtils.formatDate(printDateChooser.I()));
                } else {
                    metadata.setPrintDate("");
                }
            } else if (printDateMode.getSelectedIndex() == 2) {
                metadata.setPrintDate("");
            }
            if (notesMode.getSelectedIndex() == 0) {
                metadata.setNotes(null);
            } else if (notesMode.getSelectedIndex() == 1) {
                metadata.setNotes(notesArea.getText().trim());
            } else if (notesMode.getSelectedIndex() == 2) {
                metadata.setNotes("xvfAppend" + notesArea.getText().trim());
                metadata.setAppendMode(true);
            } else if (notesMode.getSelectedIndex() == 3) {
                metadata.setNotes("xvfPrepend" + notesArea.getText().trim());
                metadata.setAppendMode(true);
            } else if (notesMode.getSelectedIndex() == 4) {
                metadata.setNotes("");
            }
            return metadata;
        } catch (Exception e) {
            return null;
        }
    }

}
