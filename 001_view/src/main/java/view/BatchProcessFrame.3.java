package view;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class BatchProcessFrame extends JFrame {

    private ResourceBundle messages;
    private int pendingCount = 0;
    private FileProcessWorker worker;
    private model.DocumentMetadata currentMetadata;

    private String filterType;

    /**
     * Text that replaces XXX in the file count message.
     */
    private String countSuffix;

    DefaultListModel entries = new DefaultListModel();

    DefaultListModel historyModel = new DefaultListModel();

    private JButton processButton;
    private JButton addButtonTable2;
    private JButton cancelButton;
    static JButton addPdfToolButton;
    static JButton browseButton;
    static JButton removeOtherButton;
    private JButton removeButtonTable2;
    private JButton closeButton;
    private JButton addFilesButton;
    private JButton addFolderButton;
    private JButton clearListButton;
    private JButton selectAllButton;
    private JButton helpButton;
    private JButton pdfAddButton;
    static JButton editAttributeButton;
    static JButton addRowButton;
    static JButton addOtherButton;
    private JButton otherAddButton;
    private JButton saveSettingsButton;
    private JButton loadSettingsButton;
    private JButton freeSpaceButton;
    private JComboBox applicationFieldCombo;
    private JComboBox languageCombo;
    private JComboBox managerCombo;
    private JComboBox authorFieldCombo;
    private JComboBox templateCombo;
    private JComboBox authorLoadFieldCombo;
    private JComboBox authorSaveFieldCombo;
    private JComboBox revisionCombo;
    private JComboBox titleCombo;
    private JComboBox notesAreaCombo;
    private JComboBox securityCombo;
    private JComboBox keywordsCombo;
    private JComboBox dateChooserStartCombo;
    private JComboBox pageCountCombo;
    private JComboBox editTimeCombo;
    private JComboBox appTextCombo;
    private JComboBox printDateCombo;
    private JComboBox subjectCombo;
    private JComboBox categoryCombo;
    private JComboBox trappedCombo;
    private JComboBox creatorField3Combo;
    private JComboBox dateChooserCreatedCombo;
    private JComboBox versionCombo;
    private JComboBox hyperlinkBaseCombo;
    private JComboBox producerCombo;
    private JComboBox statusCombo;
    private JComboBox countSpinnerCombo;
    private JComboBox otherTableCombo;
    private JComboBox commentFieldExtraCombo;
    private JComboBox descriptionCombo;
    private JComboBox customLoadTableCombo;
    private JComboBox customSaveTableCombo;
    private JComboBox creatorDateFieldCombo;
    private JComboBox dateSpinnerLongCombo;
    private JComboBox contentTypeFieldCombo;
    private JComboBox companyCombo;
    private JComboBox dateChooserEndCombo;
    private com.toedter.calendar.JDateChooser dateChooserStart;
    private com.toedter.calendar.JDateChooser dateChooserEnd;
    private com.toedter.calendar.JDateChooser dateChooserCreated;
    private JLabel titleLabel;
    private JLabel statusLabel;
    private JLabel countLabel;
    private JLabel busyIcon;
    private JLabel busyLabel;
    private JList formatList;
    private JMenuItem openFolderMenuItem;
    private JMenuItem openFileMenuItem;
    private JMenuItem removeMenuItem;
    private JMenuItem addFilesMenuItem;
    private JMenuItem loadMetadataMenuItem;
    private JPopupMenu tabPopupMenu;
    private JSpinner countSpinner;
    private JSpinner dateSpinnerLong;
    private JTable customSaveTable;
    private JTable customLoadTable;
    private JTable entriesTable;
    private JTextField applicationField;
    private JTextArea notesArea;
    private JTextField authorField;
    private JTextField managerField;
    private JTextField authorSaveField;
    private JTextField authorLoadField;
    private JTextField titleField;
    private JTextField keywordsField;
    private JTextField appText;
    private JTextField creatorDateField;
    private JTextField creatorField3;
    private JTextField producerField;
    private JTextField freeSpaceField;
    private JTextField categoryField;
    private JTextField subjectField;
    private JTextField commentFieldExtra;
    private JTextField descriptionField;
    private JTextField contentTypeField;
    private JTextField companyField;
    static JList fileList;

    private void chooseFreeSpaceFolder(ActionEvent evt) {
        // Always-on-top is dropped while the chooser is open so the dialog is not hidden behind
        // this frame, and it is restored on every exit path.
        setAlwaysOnTop(false);
        JFileChooser chooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        chooser.setDialogTitle(messages.getString("batchProcessBotonElegirDirectorio"));
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(true);
        chooser.setLocale(MetaCleanMain.locale);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            freeSpaceField.setText(chooser.getSelectedFile().toString());
            // Free-space work starts only for a writable folder. Otherwise the button is disabled,
            // and clearFreeSpaceSelection has to re-enable it.
            if (chooser.getSelectedFile().canWrite()) {
                startLoadThread(this, messages.getString("batchProcessFreeSpaceMsg"),
                        messages.getString("batchProcessFreeSpaceMsgVentana"), 600, chooser.getSelectedFile().toString(), "freeSpace");
            } else {
                JOptionPane.showMessageDialog(this, messages.getString("batchProcesspermisoEscritura"),
                        messages.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                freeSpaceButton.setEnabled(false);
            }
        }
        setAlwaysOnTop(true);
    }

    /**
     * The worker thread is started before this frame is disabled and the progress dialog is shown.
     * If the dialog is modal, setVisible blocks here until the thread closes it, so any work after
     * this call runs only after loading finishes.
     */
    public final void startLoadThread(Component parent, String msg, String title, long delay, String stringFileBrowser, String action) {
        MetaCleanMain.progressDialog.setMessage(msg);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(parent);
        // The action string ("freeSpace" or "load" from this class) selects what FileLoadThread
        // does with the path. The delay argument is not passed on.
        new FileLoadThread(this, action, stringFileBrowser, parent).start();
        setEnabled(false);
        MetaCleanMain.progressDialog.setVisible(true);
    }

    private void clearFreeSpaceSelection(ActionEvent evt) {
        freeSpaceButton.setEnabled(true);
        removeButtonTable2.setEnabled(false);
        freeSpaceField.setText("");
    }

    private void restoreFreeSpaceSelection(ActionEvent evt) {
        removeButtonTable2.setEnabled(true);
        freeSpaceButton.setEnabled(false);
    }

    /**
     * Closing this frame hands control back to the main window and reattaches its list selection
     * listener. The false flag's meaning lives in MetaCleanMain.
     */
    private void restoreMainWindow(WindowEvent evt) {
        cleanUp();
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);

    }

    /**
     * Custom PDF properties are removed from the save table. When the table becomes empty, the
     * combo moves to index 2, whose handler clears the table and disables its controls.
     */
    private void removeSelectedPdfProperties(ActionEvent evt) {
        int[] index = customSaveTable.getSelectedRows();

        if (index.length > 0) {
            DefaultTableModel model = (DefaultTableModel) customSaveTable.getModel();
            //Remove from the end so the remaining indices stay valid
            for (int cont = index.length; cont > 0; cont--) {
                model.removeRow(index[cont - 1]);
            }
            if (model.getRowCount() == 0) {
                addPdfToolButton.setEnabled(false);
                editAttributeButton.setEnabled(false);
                // Index 2 in these property combos is the "remove all" option; see
                // onCustomLoadChanged.
                customSaveTableCombo.setSelectedIndex(2);
            }
        } else {
            // The literal 3 is passed where other calls use JOptionPane constants; in JOptionPane,
            // 3 is QUESTION_MESSAGE.
            showMessage(messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                    messages.getString("msgFicherosSeleccionados"),
                    3);
        }

    }

    /**
     * Any in-progress cell edit is committed first so that the name check below sees the typed
     * value. The dialog still opens even if an empty name is found, and only a warning is shown.
     */
    private void openNewPdfProperty(ActionEvent evt) {
        //Check that every row has a non-empty name
        boolean emptyField = true;
        DefaultTableModel model = (DefaultTableModel) customSaveTable.getModel();
        if (customSaveTable.isEditing()) {
            int row = customSaveTable.getEditingRow();
            int column = customSaveTable.getEditingColumn();
            if (customSaveTable.getRowCount() > 0) {
                // getCellEditor is called only when rows exist, because a stale editing row would
                // otherwise be out of range.
                customSaveTable.getCellEditor(row, column).stopCellEditing();
            }
        }
        for (int cont = 0; cont < model.getRowCount(); cont++) {
            // Column 0 holds the property name; a blank or whitespace-only name counts as empty.
            if (model.getValueAt(cont, 0).toString().trim().length() < 1) {
                emptyField = false;
            }
        }
        if (!emptyField) {
            showMessage(messages.getString("anadirPropPersonalizada"),
                    messages.getString("msgFicherosSeleccionados"),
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
        int[] index = customSaveTable.getSelectedRows();

        // Editing requires exactly one selected row, while removal accepts any number.
        if (index.length == 1) {
            DefaultTableModel model = (DefaultTableModel) customSaveTable.getModel();
            this.setEnabled(false);
            CustomPropertyDialog fg = new CustomPropertyDialog(model, customSaveTable.getSelectedRows(), "PDF", getName());
            fg.pack();
            fg.setLocationRelativeTo(this);
            fg.setVisible(true);
        } else {
            showMessage(messages.getString("seleccionaUnaPropiedadEditarMsg"),
                    messages.getString("msgFicherosSeleccionados"),
                    3);
        }

    }

    private void removeSelectedOfficeProperties(ActionEvent evt) {
        int[] index = customLoadTable.getSelectedRows();

        if (index.length > 0) {
            DefaultTableModel model = (DefaultTableModel) customLoadTable.getModel();
            //Remove from the end so the remaining indices stay valid
            for (int cont = index.length; cont > 0; cont--) {
                model.removeRow(index[cont - 1]);
            }
            if (model.getRowCount() == 0) {
                browseButton.setEnabled(false);
                addRowButton.setEnabled(false);
                customLoadTableCombo.setSelectedIndex(2);
            }
        } else {
            showMessage(messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                    messages.getString("msgFicherosSeleccionados"),
                    3);
        }
    }

    private void openNewOfficeProperty(ActionEvent evt) {
        //Check that every row has a non-empty name
        boolean emptyField = true;
        DefaultTableModel model = (DefaultTableModel) customLoadTable.getModel();
        if (customLoadTable.isEditing()) {
            int row = customLoadTable.getEditingRow();
            int column = customLoadTable.getEditingColumn();
            if (customLoadTable.getRowCount() > 0) {
                customLoadTable.getCellEditor(row, column).stopCellEditing();
            }
        }
        for (int cont = 0; cont < model.getRowCount(); cont++) {
            if (model.getValueAt(cont, 0).toString().trim().length() < 1) {
                emptyField = false;
            }
        }
        if (!emptyField) {
            showMessage(messages.getString("anadirPropPersonalizada"),
                    messages.getString("msgFicherosSeleccionados"),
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
        int[] index = customLoadTable.getSelectedRows();

        if (index.length == 1) {
            DefaultTableModel model = (DefaultTableModel) customLoadTable.getModel();
            this.setEnabled(false);
            CustomPropertyDialog fg = new CustomPropertyDialog(model, customLoadTable.getSelectedRows(), "MO", getName());
            fg.pack();
            fg.setLocationRelativeTo(this);
            fg.setVisible(true);
        } else {
            showMessage(messages.getString("seleccionaUnaPropiedadEditarMsg"),
                    messages.getString("msgFicherosSeleccionados"),
                    3);
        }
    }

    private void removeSelectedOtherProperties(ActionEvent evt) {
        int[] index = entriesTable.getSelectedRows();

        if (index.length > 0) {
            DefaultTableModel model = (DefaultTableModel) entriesTable.getModel();
            //Remove from the end so the remaining indices stay valid
            for (int cont = index.length; cont > 0; cont--) {
                model.removeRow(index[cont - 1]);
            }
            if (model.getRowCount() == 0) {
                removeOtherButton.setEnabled(false);
                addOtherButton.setEnabled(false);
            }
        } else {
            showMessage(messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                    messages.getString("msgFicherosSeleccionados"),
                    3);
        }
    }

    private void openNewOtherProperty(ActionEvent evt) {
        //Check that every row has a non-empty name
        boolean emptyField = true;
        DefaultTableModel model = (DefaultTableModel) entriesTable.getModel();
        if (entriesTable.isEditing()) {
            int row = entriesTable.getEditingRow();
            int column = entriesTable.getEditingColumn();
            if (entriesTable.getRowCount() > 0) {
                entriesTable.getCellEditor(row, column).stopCellEditing();
            }
        }
        for (int cont = 0; cont < model.getRowCount(); cont++) {
            if (model.getValueAt(cont, 0).toString().trim().length() < 1) {
                emptyField = false;
            }
        }
        if (!emptyField) {
            showMessage(messages.getString("anadirPropPersonalizada"),
                    messages.getString("msgFicherosSeleccionados"),
                    JOptionPane.WARNING_MESSAGE);
        }

        this.setEnabled(false);
        CustomPropertyDialog fg = new CustomPropertyDialog(model, null, "OO", getName());
        fg.pack();
        fg.setLocationRelativeTo(this);
        fg.setVisible(true);

    }

    private void editSelectedOtherProperty(ActionEvent evt) {
        int[] index = entriesTable.getSelectedRows();

        if (index.length == 1) {
            DefaultTableModel model = (DefaultTableModel) entriesTable.getModel();
            this.setEnabled(false);
            CustomPropertyDialog fg = new CustomPropertyDialog(model, entriesTable.getSelectedRows(), "OO", getName());
            fg.pack();
            fg.setLocationRelativeTo(this);
            fg.setVisible(true);
        } else {
            showMessage(messages.getString("seleccionaUnaPropiedadEditarMsg"),
                    messages.getString("msgFicherosSeleccionados"),
                    3);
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
                addFilesMenuItem.setEnabled(true);
                loadMetadataMenuItem.setEnabled(true);
                removeMenuItem.setEnabled(true);
                openFileMenuItem.setEnabled(true);
                openFolderMenuItem.setEnabled(true);

                //If >1 files selected, enable only the multi-file menu item
            } else if (fileList.getSelectedIndices().length > 1) {
                addFilesMenuItem.setEnabled(false);
                loadMetadataMenuItem.setEnabled(false);
                removeMenuItem.setEnabled(true);
                openFileMenuItem.setEnabled(false);
                openFolderMenuItem.setEnabled(false);

                //If 0 files selected, enable only the general menu item
            } else {
                addFilesMenuItem.setEnabled(true);
                loadMetadataMenuItem.setEnabled(false);
                removeMenuItem.setEnabled(false);
                openFileMenuItem.setEnabled(false);
                openFolderMenuItem.setEnabled(false);
            }
            tabPopupMenu.show(fileList, evt.getX(), evt.getY());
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
                removeMenuItem.doClick();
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
        dateChooserStartCombo.setEnabled(true);
        busyLabel.setVisible(false);
        busyIcon.setVisible(false);
        countLabel.setText(messages.getString("batchProcessNFicheros").replace("XXX", countSuffix));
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
            if (filterType.contentEquals("PDF")) {
                // A null entry with 0 resets the panel's fields.
                showPdfMetadata(null, 0);
            } else if (filterType.contentEquals("MO")) {
                showOfficeMetadata(null, 0);
            } else if (filterType.contentEquals("OO")) {
                showOtherMetadata(null, 0);
            }
            startLoadThread(this, messages.getString("cargandoMetadatos"),
                    messages.getString("tituloVentanaCargando"), 600, stringFileBrowser, "load");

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
                showMessage(messages.getString("AbreFicheroError"),
                        messages.getString("errorLecturaMsg"),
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
            textField.setText(messages.getString("jTextDefaultValueBatchProcess"));
            textField.setEnabled(false);
        } else if (cBox.getSelectedIndex() == (cBox.getItemCount() - 1)) {
            textField.setText("");
            textField.setEnabled(false);
        } else if (cBox.getSelectedIndex() > 0) {
            textField.setEnabled(true);
            textField.requestFocus();
            // Index 1 keeps text the user already typed, unless it is still the placeholder.
            // Higher middle indices always start from an empty field.
            if ((textField.getText().contentEquals(messages.getString("jTextDefaultValueBatchProcess"))) || (cBox.getSelectedIndex() > 1)) {
                textField.setText("");
            }
        }
    }

    private void onSubjectChanged(ActionEvent evt) {
        updateFieldState(subjectCombo, subjectField);
    }

    private void onAuthorLoadFieldChanged(ActionEvent evt) {
        updateFieldState(authorLoadFieldCombo, authorLoadField);
    }

    /**
     * Indices 0 and 2 both clear and lock the date; only index 1 allows picking one. The same
     * pattern applies to the created and end date handlers.
     */
    private void onDateStartChanged(ActionEvent evt) {
        if (dateChooserStartCombo.getSelectedIndex() == 0) {
            dateChooserStart.I((Calendar) null);
            dateChooserStart.setEnabled(false);
        } else if (dateChooserStartCombo.getSelectedIndex() == 1) {
            dateChooserStart.setEnabled(true);
        } else if (dateChooserStartCombo.getSelectedIndex() == 2) {
            dateChooserStart.I((Calendar) null);
            dateChooserStart.setEnabled(false);
        }
    }

    private void onDateCreatedChanged(ActionEvent evt) {
        if (dateChooserCreatedCombo.getSelectedIndex() == 0) {
            dateChooserCreated.I((Calendar) null);
            dateChooserCreated.setEnabled(false);
        } else if (dateChooserCreatedCombo.getSelectedIndex() == 1) {
            dateChooserCreated.setEnabled(true);
        } else if (dateChooserCreatedCombo.getSelectedIndex() == 2) {
            dateChooserCreated.I((Calendar) null);
            dateChooserCreated.setEnabled(false);
        }
    }

    private void onCreatorField3Changed(ActionEvent evt) {
        updateFieldState(creatorField3Combo, creatorField3);
    }

    private void onCreatorDateFieldChanged(ActionEvent evt) {
        updateFieldState(creatorDateFieldCombo, creatorDateField);
    }

    /**
     * Index 0 locks the table but keeps its rows. Index 2 deletes every row, removing from the
     * end, and then locks the table.
     */
    private void onCustomLoadChanged(ActionEvent evt) {
        if (customLoadTableCombo.getSelectedIndex() == 0) {
            customLoadTable.setEnabled(false);
            addButtonTable2.setEnabled(false);
            addRowButton.setEnabled(false);
            browseButton.setEnabled(false);

        } else if (customLoadTableCombo.getSelectedIndex() == 1) {
            customLoadTable.setEnabled(true);
            // The add-row and browse buttons need at least one existing row, so for an empty table
            // they stay disabled even when the table is enabled.
            if (customLoadTable.getRowCount() > 0) {
                addRowButton.setEnabled(true);
                browseButton.setEnabled(true);
            }
            addButtonTable2.setEnabled(true);
        } else if (customLoadTableCombo.getSelectedIndex() == 2) {
            DefaultTableModel model = (DefaultTableModel) customLoadTable.getModel();
            for (int cont = model.getRowCount(); cont > 0; cont--) {
                model.removeRow(cont - 1);
            }

            customLoadTable.setEnabled(false);
            addButtonTable2.setEnabled(false);
            addRowButton.setEnabled(false);
            browseButton.setEnabled(false);
        }    }

    private void onTitleChanged(ActionEvent evt) {
        updateFieldState(titleCombo, titleField);
    }

    private void onKeywordsChanged(ActionEvent evt) {
        updateFieldState(keywordsCombo, keywordsField);
    }

    private void onProducerChanged(ActionEvent evt) {
        updateFieldState(producerCombo, producerField);
    }

    /**
     * Turning the spinner off resets it to 0, so a stale count is not left behind when the option
     * is off.
     */
    private void onCountChanged(ActionEvent evt) {
        if (countSpinnerCombo.getSelectedIndex() == 0) {
            countSpinner.setValue(0);
            countSpinner.setEnabled(false);
        } else if (countSpinnerCombo.getSelectedIndex() == 1) {
            countSpinner.setEnabled(true);
        }
    }

    private void onCommentFieldExtraChanged(ActionEvent evt) {
        updateFieldState(commentFieldExtraCombo, commentFieldExtra);
    }

    private void onApplicationFieldChanged(ActionEvent evt) {
        updateFieldState(applicationFieldCombo, applicationField);
    }

    private void onContentTypeFieldChanged(ActionEvent evt) {
        updateFieldState(contentTypeFieldCombo, contentTypeField);
    }

    private void onDateSpinnerLongChanged(ActionEvent evt) {
        if (dateSpinnerLongCombo.getSelectedIndex() == 0) {
            dateSpinnerLong.setValue(0);
            dateSpinnerLong.setEnabled(false);
        } else if (dateSpinnerLongCombo.getSelectedIndex() == 1) {
            dateSpinnerLong.setEnabled(true);
        }

    }

    private void onDateEndChanged(ActionEvent evt) {
        if (dateChooserEndCombo.getSelectedIndex() == 0) {
            dateChooserEnd.I((Calendar) null);
            dateChooserEnd.setEnabled(false);
        } else if (dateChooserEndCombo.getSelectedIndex() == 1) {
            dateChooserEnd.setEnabled(true);
        } else if (dateChooserEndCombo.getSelectedIndex() == 2) {
            dateChooserEnd.I((Calendar) null);
            dateChooserEnd.setEnabled(false);
        }

    }

    /**
     * This mirrors updateFieldState for the text area, except that it does not request focus.
     */
    private void onNotesAreaChanged(ActionEvent evt) {
        if (notesAreaCombo.getSelectedIndex() == 0) {
            notesArea.setText(messages.getString("jTextDefaultValueBatchProcess"));
            notesArea.setEnabled(false);
        } else if (notesAreaCombo.getSelectedIndex() == (notesAreaCombo.getItemCount() - 1)) {
            notesArea.setText("");
            notesArea.setEnabled(false);
        } else if (notesAreaCombo.getSelectedIndex() > 0) {
            notesArea.setEnabled(true);
            if ((notesArea.getText().contentEquals(messages.getString("jTextDefaultValueBatchProcess"))) || (notesAreaCombo.getSelectedIndex() > 1)) {
                notesArea.setText("");
            }
        }
    }

    private void onManagerChanged(ActionEvent evt) {
        updateFieldState(managerCombo, managerField);
    }

    private void onCompanyChanged(ActionEvent evt) {
        updateFieldState(companyCombo, companyField);
    }

    private void onAuthorFieldChanged(ActionEvent evt) {
        updateFieldState(authorFieldCombo, authorField);
    }

    private void onAuthorSaveFieldChanged(ActionEvent evt) {
        updateFieldState(authorSaveFieldCombo, authorSaveField);
    }

    private void onCategoryChanged(ActionEvent evt) {
        updateFieldState(categoryCombo, categoryField);
    }

    private void onAppTextChanged(ActionEvent evt) {
        updateFieldState(appTextCombo, appText);
    }

    private void onDescriptionChanged(ActionEvent evt) {
        updateFieldState(descriptionCombo, descriptionField);
    }
}
