package view;
import java.util.Calendar;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.table.DefaultTableModel;
import convert.DateConverter;
import model.DocumentMetadata;
import activation.SystemUtils;

public class BatchProcessFrame extends javax.swing.JFrame {

    private ResourceBundle bundle;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton deleteButton;
    static javax.swing.JButton addPdfToolButton;
    static javax.swing.JButton browseButton;
    static javax.swing.JButton editAttributeButton;
    static javax.swing.JButton addRowButton;
    private javax.swing.JComboBox applicationCombo;
    private javax.swing.JComboBox fieldRCombo;
    private javax.swing.JComboBox fieldWCombo;
    private javax.swing.JComboBox authorCombo;
    private javax.swing.JComboBox author2Combo;
    private javax.swing.JComboBox authorLoadCombo;
    private javax.swing.JComboBox authorSaveCombo;
    private javax.swing.JComboBox dateCombo;
    private javax.swing.JComboBox cFieldCombo;
    private javax.swing.JComboBox notesCombo;
    private javax.swing.JComboBox batchCombo;
    private javax.swing.JComboBox bFieldCombo;
    private javax.swing.JComboBox valueCombo;
    private javax.swing.JComboBox createdChooserCombo;
    private javax.swing.JComboBox valueAtCombo;
    private javax.swing.JComboBox appTextCombo;
    private javax.swing.JComboBox codeCombo;
    private javax.swing.JComboBox kFieldCombo;
    private javax.swing.JComboBox hFieldCombo;
    private javax.swing.JComboBox keywordsCombo;
    private javax.swing.JComboBox creatorField3Combo;
    private javax.swing.JComboBox fieldChooserDCombo;
    private javax.swing.JComboBox modifiedCombo;
    private javax.swing.JComboBox isDesktopCombo;
    private javax.swing.JComboBox aFieldCombo;
    private javax.swing.JComboBox appFieldCombo;
    private javax.swing.JComboBox countCombo;
    private javax.swing.JComboBox odtMinutesCombo;
    private javax.swing.JComboBox commentCombo;
    private javax.swing.JComboBox fieldNCombo;
    private javax.swing.JComboBox loadTableCombo;
    private javax.swing.JComboBox saveTableCombo;
    private javax.swing.JComboBox entriesCombo;
    private javax.swing.JComboBox creatorDateCombo;
    private javax.swing.JComboBox dateSpinnerCombo;
    private javax.swing.JComboBox countCombo2;
    private javax.swing.JComboBox contentTypeCombo;
    private javax.swing.JComboBox customCombo;
    private javax.swing.JComboBox fieldPCombo;
    private javax.swing.JComboBox createdCombo;
    private javax.swing.JComboBox fieldChooserCCombo;
    private javax.swing.JComboBox hasNextCombo;
    private com.toedter.calendar.JDateChooser fieldChooserA;
    private com.toedter.calendar.JDateChooser fieldChooserB;
    private com.toedter.calendar.JDateChooser createdChooser;
    private com.toedter.calendar.JDateChooser fieldChooserC;
    private com.toedter.calendar.JDateChooser fieldChooserE;
    private com.toedter.calendar.JDateChooser fieldChooserD;
    private com.toedter.calendar.JDateChooser fieldChooserF;
    private com.toedter.calendar.JDateChooser modifiedChooser;
    private javax.swing.JMenuItem exportMenuItem;
    private javax.swing.JMenuItem importMenuItem;
    private javax.swing.JMenuItem resetMenuItem;
    private javax.swing.JSpinner countSpinner;
    private javax.swing.JSpinner odtMinutesSpinner;
    private javax.swing.JSpinner dateSpinnerLong;
    private javax.swing.JSpinner countSpinner2;
    private javax.swing.JTable customSaveTable;
    private javax.swing.JTable customLoadTable;
    private javax.swing.JTable entriesTable;
    private javax.swing.JTextField applicationField;
    private javax.swing.JTextField fieldR;
    private javax.swing.JTextArea notesArea;
    private javax.swing.JTextArea batchTextArea2;
    private javax.swing.JTextField authorField;
    private javax.swing.JTextField fieldW;
    private javax.swing.JTextField authorField2;
    private javax.swing.JTextField authorSaveField;
    private javax.swing.JTextField authorLoadField;
    private javax.swing.JTextField dateField;
    private javax.swing.JTextField cField;
    private javax.swing.JTextField bField;
    private javax.swing.JTextField appText;
    private javax.swing.JTextField creatorDateField;
    private javax.swing.JTextField codeField;
    private javax.swing.JTextField creatorField3;
    private javax.swing.JTextField fieldH;
    private javax.swing.JTextField fieldK;
    private javax.swing.JTextField keywordsField;
    private javax.swing.JTextField commentFieldExtra;
    private javax.swing.JTextField fieldN;
    private javax.swing.JTextField contentTypeField;
    private javax.swing.JTextField fieldP;
    private javax.swing.JTextField customField;
    private javax.swing.JTextField createdField;
    private javax.swing.JTextField aField;
    private javax.swing.JTextField appField;

    // Combo index 0 leaves a value untouched (null), 1 replaces it, 2 and 3 mark the
    // text to be appended or prepended, and 4 clears it.
    private DocumentMetadata collectMetadata() {

        // Every branch below fills one field of this object from one combo and its text. An index
        // outside 0 to 4, or a combo left unselected at -1, sets nothing for that field, so the
        // field keeps whatever the new DocumentMetadata starts with.
        DocumentMetadata dataObj = new DocumentMetadata();

        // Any exception in the steps below makes the whole method return null, and the values
        // collected so far are dropped. Callers must therefore treat null as a failed collection,
        // not as "no changes".
        try {

            if (author2Combo.getSelectedIndex() == 0) {

                dataObj.setAuthor(null);

            } else if (author2Combo.getSelectedIndex() == 1) {

                dataObj.setAuthor(authorField2.getText().trim());

            } else if (author2Combo.getSelectedIndex() == 2) {

                // The marker prefix travels inside the value itself, so whatever reads it must
                // strip "xvfAppend" or "xvfPrepend" before writing the text. Changing either
                // prefix here means changing every reader of this object the same way.
                dataObj.setAuthor("xvfAppend" + authorField2.getText().trim());

            } else if (author2Combo.getSelectedIndex() == 3) {

                dataObj.setAuthor("xvfPrepend" + authorField2.getText().trim());

            } else if (author2Combo.getSelectedIndex() == 4) {

                // An empty string, unlike the null set at index 0, asks for the value to be
                // cleared.
                dataObj.setAuthor("");

            }

            if (dateCombo.getSelectedIndex() == 0) {

                dataObj.setLastAuthor(null);

            } else if (dateCombo.getSelectedIndex() == 1) {

                dataObj.setLastAuthor(dateField.getText().trim());

            } else if (dateCombo.getSelectedIndex() == 2) {

                dataObj.setLastAuthor("xvfAppend" + dateField.getText().trim());

            } else if (dateCombo.getSelectedIndex() == 3) {

                dataObj.setLastAuthor("xvfPrepend" + dateField.getText().trim());

            } else if (dateCombo.getSelectedIndex() == 4) {

                dataObj.setLastAuthor("");

            }

            if (createdCombo.getSelectedIndex() == 0) {

                dataObj.setTitle(null);

            } else if (createdCombo.getSelectedIndex() == 1) {

                dataObj.setTitle(createdField.getText().trim());

            } else if (createdCombo.getSelectedIndex() == 2) {

                dataObj.setTitle("xvfAppend" + createdField.getText().trim());

            } else if (createdCombo.getSelectedIndex() == 3) {

                dataObj.setTitle("xvfPrepend" + createdField.getText().trim());

            } else if (createdCombo.getSelectedIndex() == 4) {

                dataObj.setTitle("");

            }

            if (keywordsCombo.getSelectedIndex() == 0) {

                dataObj.setKeywords(null);

            } else if (keywordsCombo.getSelectedIndex() == 1) {

                dataObj.setKeywords(keywordsField.getText().trim());

            } else if (keywordsCombo.getSelectedIndex() == 2) {

                dataObj.setKeywords("xvfAppend" + keywordsField.getText().trim());

            } else if (keywordsCombo.getSelectedIndex() == 3) {

                dataObj.setKeywords("xvfPrepend" + keywordsField.getText().trim());

            } else if (keywordsCombo.getSelectedIndex() == 4) {

                dataObj.setKeywords("");

            }

            // Date combos have only three meanings: 0 leaves the value alone, 1 sets it from the
            // chooser, and 2 clears it. Append and prepend do not apply to dates.
            if (valueAtCombo.getSelectedIndex() == 0) {

                dataObj.setCreationDate(null);

            } else if (valueAtCombo.getSelectedIndex() == 1) {

                // With the combo on "set" but no date picked, the value is cleared instead of left
                // alone.
                if (fieldChooserB.I() != null) {

                    dataObj.setCreationDate(SystemUtils.formatCtimeDate(fieldChooserB.I()));

                } else {

                    dataObj.setCreationDate("");

                }

            } else if (valueAtCombo.getSelectedIndex() == 2) {

                dataObj.setCreationDate("");

            }

            if (isDesktopCombo.getSelectedIndex() == 0) {

                dataObj.setModificationDate(null);

            } else if (isDesktopCombo.getSelectedIndex() == 1) {

                if (fieldChooserF.I() != null) {

                    dataObj.setModificationDate(SystemUtils.formatCtimeDate(fieldChooserF.I()));

                } else {

                    dataObj.setModificationDate("");

                }

            } else if (isDesktopCombo.getSelectedIndex() == 2) {

                dataObj.setModificationDate("");

            }

            if (appFieldCombo.getSelectedIndex() == 0) {

                dataObj.setSubject(null);

            } else if (appFieldCombo.getSelectedIndex() == 1) {

                dataObj.setSubject(appField.getText().trim());

            } else if (appFieldCombo.getSelectedIndex() == 2) {

                dataObj.setSubject("xvfAppend" + appField.getText().trim());

            } else if (appFieldCombo.getSelectedIndex() == 3) {

                dataObj.setSubject("xvfPrepend" + appField.getText().trim());

            } else if (appFieldCombo.getSelectedIndex() == 4) {

                dataObj.setSubject("");

            }

            // Editing time has no clear option, so an index other than 0 or 1 sets nothing.
            if (odtMinutesCombo.getSelectedIndex() == 0) {

                dataObj.setEditingTime(null);

            } else if (odtMinutesCombo.getSelectedIndex() == 1) {

                // commitEdit pushes any text still being typed into the spinner's value. If that
                // text does not parse, it throws, and the whole method returns null.
                odtMinutesSpinner.commitEdit();

                dataObj.setEditingTime(odtMinutesSpinner.getValue().toString().trim());

            }

            if (entriesCombo.getSelectedIndex() == 0) {

                dataObj.setCustomProperties(null);

            } else if (entriesCombo.getSelectedIndex() == 1) {

                // An open cell editor keeps its typed text out of the table model. Stopping it
                // first makes sure the last edited cell is included in the read below.
                if (entriesTable.isEditing()) {

                    int row = entriesTable.getEditingRow();
                    int column = entriesTable.getEditingColumn();
                    entriesTable.getCellEditor(row, column).stopCellEditing();

                }

                // The rows are added straight into the map the object already holds. That is why
                // the setter below is reached only when at least one row was added.
                Map entries = dataObj.getCustomProperties();

                for (int row = 0; row < entriesTable.getRowCount(); row++) {

                    // Rows with a blank key are skipped. A null cell makes toString throw, which
                    // ends the method with null. A repeated key keeps the value of the last row
                    // that uses it.
                    if (entriesTable.getValueAt(row, 0).toString().trim().length() > 0) {

                        entries.put(entriesTable.getValueAt(row, 0).toString(),
                                entriesTable.getValueAt(row, 1).toString());

                    }

                }

                if (!entries.isEmpty()) {

                    dataObj.setCustomProperties(entries);

                }

            }

            if (codeCombo.getSelectedIndex() == 0) {

                dataObj.setLastAccessDate(null);

            } else if (codeCombo.getSelectedIndex() == 1) {

                dataObj.setLastAccessDate(codeField.getText().trim());

            } else if (codeCombo.getSelectedIndex() == 2) {

                dataObj.setLastAccessDate("xvfAppend" + codeField.getText().trim());

            } else if (codeCombo.getSelectedIndex() == 3) {

                dataObj.setLastAccessDate("xvfPrepend" + codeField.getText().trim());

            } else if (codeCombo.getSelectedIndex() == 4) {

                dataObj.setLastAccessDate("");

            }

            if (fieldRCombo.getSelectedIndex() == 0) {

                dataObj.setCategory(null);

            } else if (fieldRCombo.getSelectedIndex() == 1) {

                dataObj.setCategory(fieldR.getText().trim());

            } else if (fieldRCombo.getSelectedIndex() == 2) {

                dataObj.setCategory("xvfAppend" + fieldR.getText().trim());

            } else if (fieldRCombo.getSelectedIndex() == 3) {

                dataObj.setCategory("xvfPrepend" + fieldR.getText().trim());

            } else if (fieldRCombo.getSelectedIndex() == 4) {

                dataObj.setCategory("");

            }

            // The revision number uses -1 instead of null to mean "leave unchanged". Other indexes
            // set nothing.
            if (countCombo2.getSelectedIndex() == 1) {

                countSpinner2.commitEdit();

                // The cast assumes the spinner's model holds Long values. Any other number type
                // throws ClassCastException, which makes the method return null.
                dataObj.setRevisionNumber(((Long) countSpinner2.getValue()).longValue());

            } else if (countCombo2.getSelectedIndex() == 0) {

                dataObj.setRevisionNumber(-1L);

            }

            if (hasNextCombo.getSelectedIndex() == 0) {

                dataObj.setLastPrinted(null);

            } else if (hasNextCombo.getSelectedIndex() == 1) {

                if (fieldChooserE.I() != null) {

                    dataObj.setLastPrinted(SystemUtils.formatCtimeDate(fieldChooserE.I()));

                } else {

                    dataObj.setLastPrinted("");

                }

            } else if (hasNextCombo.getSelectedIndex() == 2) {

                dataObj.setLastPrinted("");

            }

            if (batchCombo.getSelectedIndex() == 0) {

                dataObj.setDescription(null);

            } else if (batchCombo.getSelectedIndex() == 1) {

                dataObj.setDescription(batchTextArea2.getText().trim());

            } else if (batchCombo.getSelectedIndex() == 2) {

                dataObj.setDescription("xvfAppend" + batchTextArea2.getText().trim());

            } else if (batchCombo.getSelectedIndex() == 3) {

                dataObj.setDescription("xvfPrepend" + batchTextArea2.getText().trim());

            } else if (batchCombo.getSelectedIndex() == 4) {

                dataObj.setDescription("");

            }

            return dataObj;

        } catch (Exception ex) {

            return null;

        }

    }

    // With no metadata, mode 4 resets the fields; any other mode is applied to every combo.
    private boolean fillSaveTable(DocumentMetadata dataObj, int mode) {

        // Returns false if anything fails. The table and the controls may then be left partly
        // updated, because the work below is not undone.
        try {

            DefaultTableModel model = (javax.swing.table.DefaultTableModel) customSaveTable.getModel();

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

                fieldPCombo.setSelectedIndex(mode);
                fieldP.setText("");
                authorCombo.setSelectedIndex(mode);
                authorField.setText("");
                authorSaveCombo.setSelectedIndex(mode);
                authorSaveField.setText("");
                hFieldCombo.setSelectedIndex(mode);
                fieldH.setText("");
                createdChooserCombo.setSelectedIndex(2);
                createdChooser.I((Calendar) null);
                modifiedCombo.setSelectedIndex(2);
                modifiedChooser.I((Calendar) null);
                fieldNCombo.setSelectedIndex(mode);
                fieldN.setText("");
                appTextCombo.setSelectedIndex(mode);
                appText.setText("");
                saveTableCombo.setSelectedIndex(2);
                exportButton.setEnabled(false);
                addPdfToolButton.setEnabled(false);
                editAttributeButton.setEnabled(false);

            } else {

                // With no metadata and any other mode, the same index goes to every combo,
                // including the date and table combos. So the mode has to be a valid index in
                // every one of those lists, or setSelectedIndex throws and false is returned.
                if (dataObj == null) {

                    fieldPCombo.setSelectedIndex(mode);
                    authorCombo.setSelectedIndex(mode);
                    authorSaveCombo.setSelectedIndex(mode);
                    hFieldCombo.setSelectedIndex(mode);
                    createdChooserCombo.setSelectedIndex(mode);
                    modifiedCombo.setSelectedIndex(mode);
                    fieldNCombo.setSelectedIndex(mode);
                    appTextCombo.setSelectedIndex(mode);
                    saveTableCombo.setSelectedIndex(mode);
                    exportButton.setEnabled(false);
                    addPdfToolButton.setEnabled(false);
                    editAttributeButton.setEnabled(false);

                } else {

                    // A null or blank value leaves its combo and field as they were. Fields are
                    // only ever switched on here, never cleared, so any reset has to happen before
                    // this call.
                    if (dataObj.getAuthor() != null && !dataObj.getAuthor().trim().isEmpty()) {

                        authorCombo.setSelectedIndex(1);
                        authorField.setText(dataObj.getAuthor());

                    }

                    if (dataObj.getLastAuthor() != null && !dataObj.getLastAuthor().trim().isEmpty()) {

                        authorSaveCombo.setSelectedIndex(1);
                        authorSaveField.setText(dataObj.getLastAuthor());

                    }

                    if (dataObj.getTitle() != null && !dataObj.getTitle().trim().isEmpty()) {

                        fieldPCombo.setSelectedIndex(1);
                        fieldP.setText(dataObj.getTitle());

                    }

                    if (dataObj.getKeywords() != null && !dataObj.getKeywords().trim().isEmpty()) {

                        hFieldCombo.setSelectedIndex(1);
                        fieldH.setText(dataObj.getKeywords());

                    }

                    // A date is shown only if DateConverter can parse it. A value that fails to
                    // parse leaves the chooser untouched.
                    if (DateConverter.parse(dataObj.getCreationDate()) != null) {

                        createdChooserCombo.setSelectedIndex(1);
                        createdChooser.I(DateConverter.parse(dataObj.getCreationDate()));

                    }

                    if (DateConverter.parse(dataObj.getModificationDate()) != null) {

                        modifiedCombo.setSelectedIndex(1);
                        modifiedChooser.I(DateConverter.parse(dataObj.getModificationDate()));

                    }

                    if (dataObj.getSubject() != null && !dataObj.getSubject().trim().isEmpty()) {

                        fieldNCombo.setSelectedIndex(1);
                        fieldN.setText(dataObj.getSubject());

                    }

                    if (dataObj.getApplication() != null && !dataObj.getApplication().trim().isEmpty()) {

                        appTextCombo.setSelectedIndex(1);
                        appText.setText(dataObj.getApplication());

                    }

                    // The table was emptied above, so it ends up holding exactly the current
                    // custom properties. Their order follows the map's iteration order.
                    if (!dataObj.getCustomProperties().isEmpty()) {

                        for (Map.Entry entries : (Set<Map.Entry>) dataObj.getCustomProperties().entrySet()) {
                            
                            model.addRow(new Object[]{entries.getKey(), entries.getValue()});

                        }

                        addPdfToolButton.setEnabled(true);
                        saveTableCombo.setSelectedIndex(1);
                        exportButton.setEnabled(true);
                        editAttributeButton.setEnabled(true);
                        addPdfToolButton.setEnabled(true);
                        customSaveTable.setEnabled(true);

                    } else {

                        // With no custom properties, the combo goes to 0 and the table actions are
                        // turned off.
                        saveTableCombo.setSelectedIndex(0);
                        addPdfToolButton.setEnabled(false);
                        exportButton.setEnabled(false);
                        editAttributeButton.setEnabled(false);

                    }

                }

            }

            return true;

        } catch (Throwable e) {

            return false;

        }

    }

    /**
     * Mirrors fillSaveTable for the load-side controls and returns false on any failure. Its null,
     * non-reset branch always selects 0 and ignores the mode.
     */
    private boolean fillLoadTable(DocumentMetadata dataObj, int mode) {

        try {

            DefaultTableModel model = (javax.swing.table.DefaultTableModel) customLoadTable.getModel();

            model.setColumnIdentifiers(new String[]{bundle.getString("jTableColumn1"),
                bundle.getString("jTableColumn2")});

            for (int count = model.getRowCount(); count > 0; count--) {

                model.removeRow(count - 1);

            }

            // In the reset case the spinner combos are set to 1 and their values to 0, while the
            // date and table combos go to 2.
            if (dataObj == null && mode == 4) {

                customCombo.setSelectedIndex(mode);
                fieldWCombo.setSelectedIndex(mode);
                authorLoadCombo.setSelectedIndex(mode);
                kFieldCombo.setSelectedIndex(mode);
                valueCombo.setSelectedIndex(2);
                fieldChooserDCombo.setSelectedIndex(2);
                creatorField3Combo.setSelectedIndex(mode);
                bFieldCombo.setSelectedIndex(mode);
                loadTableCombo.setSelectedIndex(2);
                cFieldCombo.setSelectedIndex(mode);
                creatorDateCombo.setSelectedIndex(mode);
                aFieldCombo.setSelectedIndex(mode);
                countCombo.setSelectedIndex(1);
                // commitEdit runs before setValue. Bad leftover text in the spinner therefore
                // throws here and ends the reset with false.
                countSpinner.commitEdit();
                countSpinner.setValue(0);
                commentCombo.setSelectedIndex(mode);
                applicationCombo.setSelectedIndex(mode);
                contentTypeCombo.setSelectedIndex(mode);
                dateSpinnerCombo.setSelectedIndex(1);
                dateSpinnerLong.commitEdit();
                dateSpinnerLong.setValue(0);
                fieldChooserCCombo.setSelectedIndex(2);
                notesCombo.setSelectedIndex(mode);

            } else {

                if (dataObj == null) {

                    customCombo.setSelectedIndex(0);
                    fieldWCombo.setSelectedIndex(0);
                    authorLoadCombo.setSelectedIndex(0);
                    kFieldCombo.setSelectedIndex(0);
                    valueCombo.setSelectedIndex(0);
                    fieldChooserDCombo.setSelectedIndex(0);
                    creatorField3Combo.setSelectedIndex(0);
                    bFieldCombo.setSelectedIndex(0);
                    loadTableCombo.setSelectedIndex(0);
                    cFieldCombo.setSelectedIndex(0);
                    creatorDateCombo.setSelectedIndex(0);
                    aFieldCombo.setSelectedIndex(0);
                    countCombo.setSelectedIndex(0);
                    commentCombo.setSelectedIndex(0);
                    applicationCombo.setSelectedIndex(0);
                    contentTypeCombo.setSelectedIndex(0);
                    dateSpinnerCombo.setSelectedIndex(0);
                    fieldChooserCCombo.setSelectedIndex(0);
                    notesCombo.setSelectedIndex(0);

                } else {

                    if (dataObj.getAuthor() != null && !dataObj.getAuthor().trim().isEmpty()) {

                        fieldWCombo.setSelectedIndex(1);
                        fieldW.setText(dataObj.getAuthor());

                    }

                    if (dataObj.getLastAuthor() != null && !dataObj.getLastAuthor().trim().isEmpty()) {

                        authorLoadCombo.setSelectedIndex(1);
                        authorLoadField.setText(dataObj.getLastAuthor());

                    }

                    if (dataObj.getTitle() != null && !dataObj.getTitle().trim().isEmpty()) {

                        customCombo.setSelectedIndex(1);
                        customField.setText(dataObj.getTitle());

                    }

                    if (dataObj.getKeywords() != null && !dataObj.getKeywords().trim().isEmpty()) {

                        kFieldCombo.setSelectedIndex(1);
                        fieldK.setText(dataObj.getKeywords());

                    }

                    // Unlike the save side, any non-null date switches the combo on, even if
                    // parsing it gives nothing.
                    if (dataObj.getCreationDate() != null) {

                        valueCombo.setSelectedIndex(1);
                        fieldChooserA.I(SystemUtils.parseDefaultDate(dataObj.getCreationDate()));

                    }

                    if (dataObj.getModificationDate() != null) {

                        fieldChooserDCombo.setSelectedIndex(1);
                        fieldChooserD.I(SystemUtils.parseDefaultDate(dataObj.getModificationDate()));

                    }

                    if (dataObj.getCompany() != null && !dataObj.getCompany().trim().isEmpty()) {

                        bFieldCombo.setSelectedIndex(1);
                        bField.setText(dataObj.getCompany());

                    }

                    if (dataObj.getCreator() != null && !dataObj.getCreator().trim().isEmpty()) {

                        creatorField3Combo.setSelectedIndex(1);
                        creatorField3.setText(dataObj.getCreator());

                    }

                    if (!dataObj.getCustomProperties().isEmpty()) {

                        for (Map.Entry entries : (Set<Map.Entry>) dataObj.getCustomProperties().entrySet()) {

                            // Values that parse as dates are shown in the readable date format.
                            if (SystemUtils.parseDefaultDate((String) entries.getValue()) != null) {

                                model.addRow(new Object[]{entries.getKey(),
                                    SystemUtils.formatDateTimeAmPm(SystemUtils.parseDefaultDate((String) entries.getValue()))});

                            } else {

                                model.addRow(new Object[]{entries.getKey(), entries.getValue()});

                            }

                        }

                        loadTableCombo.setSelectedIndex(1);
                        deleteButton.setEnabled(true);
                        browseButton.setEnabled(true);
                        addRowButton.setEnabled(true);
                        customLoadTable.setEnabled(true);

                    } else {

                        loadTableCombo.setSelectedIndex(0);
                        browseButton.setEnabled(false);
                        deleteButton.setEnabled(false);

                    }

                    if (dataObj.getManager() != null && !dataObj.getManager().trim().isEmpty()) {

                        cFieldCombo.setSelectedIndex(1);
                        cField.setText(dataObj.getManager());

                    }

                    // When there is no content status, the combo is forced to 0 only if the format
                    // contains "office97". For any other format the previous selection stays.
                    // getFormat is called here without a null check.
                    if (dataObj.getContentStatus() != null && !dataObj.getContentStatus().trim().isEmpty()) {

                        creatorDateCombo.setSelectedIndex(1);
                        creatorDateField.setText(dataObj.getContentStatus());

                    } else if (dataObj.getFormat().contains("office97")) {

                        creatorDateCombo.setSelectedIndex(0);

                    }

                    if (dataObj.getLastPrinted() != null && !dataObj.getLastPrinted().trim().isEmpty()) {

                        aFieldCombo.setSelectedIndex(1);
                        aField.setText(dataObj.getLastPrinted());

                    }

                    if (dataObj.getEditingTime() != null && !dataObj.getEditingTime().trim().isEmpty()) {

                        countCombo.setSelectedIndex(1);
                        // Editing time must be an integer string. Anything else throws
                        // NumberFormatException, and the method returns false.
                        countSpinner.setValue(Integer.parseInt(dataObj.getEditingTime()));

                    }

                    if (dataObj.getComment() != null && !dataObj.getComment().trim().isEmpty()) {

                        commentCombo.setSelectedIndex(1);
                        commentFieldExtra.setText(dataObj.getComment());

                    }

                    if (dataObj.getApplication() != null && !dataObj.getApplication().trim().isEmpty()) {

                        applicationCombo.setSelectedIndex(1);
                        applicationField.setText(dataObj.getApplication());

                    }

                    if (dataObj.getContentType() != null && !dataObj.getContentType().trim().isEmpty()) {

                        contentTypeCombo.setSelectedIndex(1);
                        contentTypeField.setText(dataObj.getContentType());

                    }

                    // Only revision numbers above zero are shown. The -1 that means "unchanged",
                    // as well as zero, leaves the spinner alone.
                    if (dataObj.getRevisionNumber() > 0L) {

                        dateSpinnerCombo.setSelectedIndex(1);
                        dateSpinnerLong.setValue(dataObj.getRevisionNumber());

                    }

                    if (dataObj.getLastAccessDate() != null) {

                        fieldChooserCCombo.setSelectedIndex(1);
                        fieldChooserC.I(SystemUtils.parseDefaultDate(dataObj.getLastAccessDate()));

                    }

                    if (dataObj.getNotes() != null && !dataObj.getNotes().trim().isEmpty()) {

                        notesCombo.setSelectedIndex(1);
                        notesArea.setText(dataObj.getNotes());

                    }

                }

            }

            return true;

        } catch (Throwable e) {

            return false;

        }

    }

}
