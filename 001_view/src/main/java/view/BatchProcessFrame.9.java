package view;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Swing form for editing document metadata. Many controls and handlers are exposed through static
 * helpers that take the frame as their first argument, so that code elsewhere in the package can
 * reach private state and methods.
 */
public class BatchProcessFrame extends JFrame {

    private Random random = new Random();
    /**
     * This field is static, so every frame shares one list. A second frame would overwrite the
     * reference held by the first.
     */
    static JList fileList;
    private JTextField aField;
    private JTextField creatorField3;
    private JTextField createdField;
    private JTextField customField;
    private JTextField fieldP;
    private JTextField contentTypeField;
    private JTextField fieldN;
    private JTextField commentFieldExtra;
    private JTextField keywordsField;
    private JTextField fieldK;
    private JTextField codeField;
    private JTextField fieldH;
    private JTextField freeSpaceField;
    private JTextField creatorDateField;
    private JTextField appField;
    private JTextField appText;
    private JTextField bField;
    private JTextField cField;
    private JTextField dateField;
    private JTextField authorLoadField;
    private JTextField authorSaveField;
    private JTextField authorField2;
    private JTextField authorField;
    private JTextArea batchTextArea2;
    private JTextArea notesArea;
    private JTextField commentField;
    private JTextField applicationField;
    private JTable entriesTable;
    private JTable customLoadTable;
    private JTable customSaveTable;
    private JTabbedPane loadedFilesTabbedPane;
    private JTabbedPane tabbedPane;
    private JSpinner countSpinner2;
    private JSpinner dateSpinnerLong;
    private JSpinner odtMinutesSpinner;
    private JSpinner countSpinner;
    private JScrollPane scrollPane;
    private JMenuItem opaqueItem;
    private JLabel parseLabel;
    private JLabel putLabel;
    private JLabel removeAllLabel;
    private JLabel removeRangeLabel;
    private JLabel replaceLabel;
    private JLabel focusLabel;
    private JLabel reverseLabel;
    private JLabel separatorLabel;
    private JLabel loadLabel;
    private JLabel longLabel;
    private JLabel nextLabel;
    private JLabel enabledLabel;
    private JLabel emptyLabel;
    private JLabel removeRowLabel;
    private JLabel horizontalTextLabel;
    private JLabel horizontalScrollPolicyLabel;
    private JLabel borderPaintedLabel;
    private JLabel autoscrollsLabel;
    private JLabel allowsInvalidLabel;
    private JLabel acceptAllLabel;
    private JLabel selectionModeLabel;
    private JLabel fileFilterLabel;
    private JLabel enabledAtLabel;
    private JLabel enabledStateLabel;
    private JLabel editableLabel;
    private JLabel dragEnabledLabel;
    private JLabel dialogTitleLabel;
    private JLabel cursorLabel;
    private JLabel contentAreaLabel;
    private JLabel columnsLabel;
    private JLabel columnIdentifiersLabel;
    private JLabel fontLabel;
    private JLabel focusableLabel;
    private JLabel focusPaintedLabel;
    private JLabel horizontalScrollBarLabel;
    private JLabel horizontalGroupLabel;
    private JLabel horizontalAlignmentLabel;
    private com.toedter.calendar.JDateChooser editingDateChooser;
    private com.toedter.calendar.JDateChooser desktopDateChooser;
    private com.toedter.calendar.JDateChooser indexDateChooser;
    private com.toedter.calendar.JDateChooser lastDateChooser;
    private com.toedter.calendar.JDateChooser yDateChooser;
    private com.toedter.calendar.JDateChooser xDateChooser;
    private com.toedter.calendar.JDateChooser modifiedDateChooser;
    private com.toedter.calendar.JDateChooser createdDateChooser;
    private JComboBox titleModeCombo;
    private JComboBox textFieldModeCombo;
    private JComboBox textModeCombo;
    private JComboBox stringModeCombo;
    private JComboBox sizeModeCombo;
    private JComboBox selectedValuesCombo;
    private JComboBox selectedRowsModeCombo;
    private JComboBox selectedIndicesCombo;
    private JComboBox selectedIndexCombo;
    private JComboBox selectedFilesModeCombo;
    private JComboBox selectedFileModeCombo;
    private JComboBox rowModeCombo;
    private JComboBox resourceModeCombo;
    private JComboBox propertyModeCombo;
    private JComboBox modelModeCombo;
    private JComboBox messageModeCombo;
    private JComboBox keyCodeModeCombo;
    private JComboBox keyModeCombo;
    private JComboBox itemModeCombo;
    private JComboBox imageModeCombo;
    private JComboBox formatterModeCombo;
    private JComboBox elementModeCombo;
    private JComboBox editorModeCombo;
    private JComboBox editingRowCombo;
    private JComboBox editingColumnCombo;
    private JComboBox desktopModeCombo;
    private JComboBox classModeCombo;
    private JComboBox cellModeCombo;
    private JComboBox accessModeCombo;
    private JComboBox pathModeCombo;
    private JComboBox equalsModeCombo;
    private JComboBox entryModeCombo;
    private JComboBox clickModeCombo;
    private JComboBox borderModeCombo;
    private JComboBox sequenceModeCombo;
    private JComboBox parallelModeCombo;
    private JComboBox contentModeCombo;
    private JComboBox authorModeCombo;
    private JComboBox editModeCombo;
    private JComboBox clearModeCombo;
    private JComboBox writeModeCombo;
    private JComboBox readModeCombo;
    private JButton removeButton;
    private JButton exportButton;
    /**
     * This button is static and is shared by all frames. fillFields enables and disables it for
     * whichever frame ran it last.
     */
    static JButton exportButtonTable2;
    private JButton importButton;
    private JButton deleteRowButton;
    /**
     * This button is static and is shared by all instances of the frame.
     */
    static JButton resetButton;
    private JButton pasteButton;
    private JButton copyButton;
    private JButton undoButton;
    private JButton addRowButton;
    /**
     * This button is static and is shared by all instances of the frame.
     */
    static JButton editAttributeButton;
    private JButton browseButton;
    private JButton loadAsButton;
    private JButton saveAsButton;
    private JButton removeEntryButton;
    /**
     * This button is static and is shared by all frames, so its enabled state follows the most
     * recent fillFields call.
     */
    static JButton clearButtonTable2;
    /**
     * This button is static and is shared by all instances of the frame.
     */
    static JButton addPdfToolButton;
    private JButton editEntryButton;
    private JButton loadButton;
    private JButton saveButton;

    // Data models
    DefaultListModel entries = new DefaultListModel<>();
    DefaultListModel historyModel = new DefaultListModel<>();
    /**
     * The locale is static, so every frame uses the same one.
     */
    private static Locale locale;
    private ResourceBundle bundle;
    /**
     * This counter starts at zero for each frame.
     */
    private int relatedCount = 0;
    private model.DocumentMetadata documentMetadata;
    private String addValue;
    private String utilityText;

    /*
        Fill the form controls from the given metadata, or reset them when the metadata is null.
        Returns false if filling the controls fails.
    */
    private boolean fillFields(model.DocumentMetadata metadata, int mode) {
        try {
            // The cast assumes the table was given a DefaultTableModel. Any other model throws
            // here, and the method then returns false.
            DefaultTableModel model = (DefaultTableModel) entriesTable.getModel();
            // The column headers are set again on every call, so they always match the current
            // bundle. A missing key throws MissingResourceException, which the catch below turns
            // into a false result.
            model.setColumnIdentifiers(new String[] { bundle.getString("jTableColumn1"), bundle.getString("jTableColumn2") });
            // Clear existing custom properties from previous selections
            for (int rowCount = ((DefaultTableModel) entriesTable.getModel()).getRowCount(); rowCount > 0; rowCount--) {
                ((DefaultTableModel) entriesTable.getModel()).removeRow(rowCount - 1);
            }
            // Handle null metadata
            if ((metadata == null) && (mode == 4)) {
                // Reset all combo boxes
                textModeCombo.setSelectedIndex(mode);
                // In this branch mode is known to be 4, so every combo reset with mode must have
                // at least five items. Otherwise setSelectedIndex throws and the whole call
                // returns false.
                authorModeCombo.setSelectedIndex(mode);
                sequenceModeCombo.setSelectedIndex(mode);
                editorModeCombo.setSelectedIndex(mode);
                // The date and size combos use fixed indices here, not mode. This branch gives
                // them their own reset choices.
                cellModeCombo.setSelectedIndex(2);
                itemModeCombo.setSelectedIndex(2);

                keyCodeModeCombo.setSelectedIndex(mode);
                modelModeCombo.setSelectedIndex(1);
                selectedFilesModeCombo.setSelectedIndex(2);
                // The custom-property table starts empty in every null branch, so the buttons that
                // act on its rows are turned off.
                editEntryButton.setEnabled(false);
                exportButtonTable2.setEnabled(false);
                clearButtonTable2.setEnabled(false);

                writeModeCombo.setSelectedIndex(mode);
                selectedRowsModeCombo.setSelectedIndex(1);
                titleModeCombo.setSelectedIndex(2);
                entryModeCombo.setSelectedIndex(mode);
                desktopModeCombo.setSelectedIndex(mode);

                // Reset spinners
                odtMinutesSpinner.commitEdit();
                // This resets the spinner to 0. The spinner model must allow 0, or setValue throws
                // IllegalArgumentException.
                odtMinutesSpinner.setValue(0);

                countSpinner2.commitEdit();
                countSpinner2.setValue(0);
            } else if (metadata == null) {
                // Reset all combo boxes
                textModeCombo.setSelectedIndex(0);
                authorModeCombo.setSelectedIndex(0);
                sequenceModeCombo.setSelectedIndex(0);
                editorModeCombo.setSelectedIndex(0);
                cellModeCombo.setSelectedIndex(0);
                itemModeCombo.setSelectedIndex(0);
                keyCodeModeCombo.setSelectedIndex(0);
                modelModeCombo.setSelectedIndex(0);
                selectedFilesModeCombo.setSelectedIndex(0);
                editEntryButton.setEnabled(false);
                exportButtonTable2.setEnabled(false);
                clearButtonTable2.setEnabled(false);


                writeModeCombo.setSelectedIndex(0);
                selectedRowsModeCombo.setSelectedIndex(0);
                titleModeCombo.setSelectedIndex(0);
                entryModeCombo.setSelectedIndex(0);
                desktopModeCombo.setSelectedIndex(0);
            } // Fill fields based on metadata
            else {
                // Each text property is applied only when it is non-null and not blank. A missing
                // value leaves both its combo and its field as they were, so text from an earlier
                // selection can remain visible. Only the table is cleared at the top.
                if (metadata.getAuthor() != null && !metadata.getAuthor().trim().isEmpty()) {
                    // Index 1 marks the property as present. The same convention holds for every
                    // combo in this branch.
                    authorModeCombo.setSelectedIndex(1);
                    authorField2.setText(metadata.getAuthor());
                }

                if (metadata.getSubject() != null && !metadata.getSubject().trim().isEmpty()) {
                    sequenceModeCombo.setSelectedIndex(1);
                    dateField.setText(metadata.getSubject());
                }

                if (metadata.getTitle() != null && !metadata.getTitle().trim().isEmpty()) {
                    textModeCombo.setSelectedIndex(1);
                    createdField.setText(metadata.getTitle());
                }

                if (metadata.getKeywords() != null && !metadata.getKeywords().trim().isEmpty()) {
                    editorModeCombo.setSelectedIndex(1);
                    keywordsField.setText(metadata.getKeywords());
                }

                if (metadata.getCreatedDate() != null) {
                    cellModeCombo.setSelectedIndex(1);
                    modifiedDateChooser.I(Callbacks.FileOperations.parseDefaultDate(metadata.getCreatedDate()));
                }

                if (metadata.getModifiedDate() != null) {
                    itemModeCombo.setSelectedIndex(1);
                    desktopDateChooser.I(Callbacks.FileOperations.parseDefaultDate(metadata.getModifiedDate()));
                }

                if (metadata.getAppCode() != null && !metadata.getAppCode().trim().isEmpty()) {
                    keyCodeModeCombo.setSelectedIndex(1);
                    appField.setText(metadata.getAppCode());
                }

                // Integer.parseInt throws NumberFormatException for text such as "12a" or "3.5".
                // The catch then returns false, and the properties after this one are left
                // unfilled.
                if (metadata.getCount() != null && !metadata.getCount().trim().isEmpty()) {
                    modelModeCombo.setSelectedIndex(1);
                    odtMinutesSpinner.setValue(Integer.parseInt(metadata.getCount()));
                }

                // Set custom properties; date values are shown formatted
                if (!metadata.getCustomProperties().isEmpty()) {
                    for (Map.Entry<String, String> entry : metadata.getCustomProperties().entrySet()) {
                        // A value that parses as a date is shown in the AM/PM format. Any other
                        // value is shown as the raw string. The value is parsed twice, once to
                        // test it and once to format it.
                        if (Callbacks.FileOperations.parseDefaultDate(entry.getValue()) != null) {
                            // The rows are added to the model that was cleared above, so the table
                            // shows only this metadata's properties. They appear in the map's
                            // iteration order.
                            model.addRow(new Object[] { entry.getKey(), Callbacks.FileOperations.formatDateTimeAmPm(Callbacks.FileOperations.parseDefaultDate(entry.getValue())) });
                        } else {
                            model.addRow(new Object[] { entry.getKey(), entry.getValue() });
                        }
                    } // Enable editing for populated properties
                    selectedFilesModeCombo.setSelectedIndex(1);
                    editEntryButton.setEnabled(true);
                    clearButtonTable2.setEnabled(true);
                    // The export button is enabled here. The empty branch below does not disable
                    // it, so it can stay enabled from an earlier selection.
                    exportButtonTable2.setEnabled(true);
                    entriesTable.setEnabled(true);
                } else {
                    selectedFilesModeCombo.setSelectedIndex(0);
                    clearButtonTable2.setEnabled(false);
                    editEntryButton.setEnabled(false);
                }

                if (metadata.getComments() != null && !metadata.getComments().trim().isEmpty()) {
                    writeModeCombo.setSelectedIndex(1);
                    commentField.setText(metadata.getComments());
                }

                // A size of 0 or below counts as absent, and the spinner is left unchanged.
                if (metadata.getFileSize() > 0) {
                    selectedRowsModeCombo.setSelectedIndex(1);
                    // The spinner model must accept the type that getFileSize returns, or setValue
                    // throws IllegalArgumentException.
                    countSpinner2.setValue(metadata.getFileSize());
                }

                if (metadata.getCustomField() != null && !metadata.getCustomField().trim().isEmpty()) {
                    desktopModeCombo.setSelectedIndex(1);
                    customField.setText(metadata.getCustomField());
                }

                if (metadata.getLastDate() != null) {
                    titleModeCombo.setSelectedIndex(1);
                    lastDateChooser.I(Callbacks.FileOperations.parseDefaultDate(metadata.getLastDate()));
                }

                if (metadata.getNotes() != null && !metadata.getNotes().trim().isEmpty()) {
                    entryModeCombo.setSelectedIndex(1);
                    batchTextArea2.setText(metadata.getNotes());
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
        frame.onParseIntAction(event);
    }

    static final void onHorizontalTextPositionAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onHorizontalTextPositionAction(event);
    }

    static final void onContainsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onContainsAction(event);
    }

    static final void onParallelGroupAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onParallelGroupAction(event);
    }

    static final void onContentEqualsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onContentEqualsAction(event);
    }

    static final void onCommitEditAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCommitEditAction(event);
    }

    static final void onAddWindow(BatchProcessFrame frame, WindowEvent event) {
        frame.onAddWindow(event);
    }

    static final void onRemoveRangeWindow(BatchProcessFrame frame, WindowEvent event) {
        frame.onRemoveRangeWindow(event);
    }

    static final void onRemoveAllWindow(BatchProcessFrame frame, WindowEvent event) {
        frame.onRemoveAllWindow(event);
    }

    static final void onClearComponent(BatchProcessFrame frame, ComponentEvent event) {
        frame.onClearComponent(event);
    }

    static final void onCanReadMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onCanReadMouse(event);
    }

    static final void onCanWriteChange(BatchProcessFrame frame, ChangeEvent event) {
        frame.onCanWriteChange(event);
    }

    static final void onAddComponentListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddComponentListenerAction(event);
    }

    static final void onAddContainerGapAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddContainerGapAction(event);
    }

    static final void onAddElementAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddElementAction(event);
    }

    static final void onAddGapAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddGapAction(event);
    }

    static final void onAddGroupAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddGroupAction(event);
    }

    static final void onDoClickAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDoClickAction(event);
    }

    static final void onTitledBorderAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onTitledBorderAction(event);
    }

    static final void onKeyCodeAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onKeyCodeAction(event);
    }

    static final void onEntrySetAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEntrySetAction(event);
    }

    static final void onEqualsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEqualsAction(event);
    }

    static final void onAbsolutePathAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAbsolutePathAction(event);
    }

    static final void onAccessibleContextAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAccessibleContextAction(event);
    }

    static final void onCellEditorAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onCellEditorAction(event);
    }

    static final void onClassAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onClassAction(event);
    }

    static final void onDesktopAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDesktopAction(event);
    }

    static final void onEditingColumnAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEditingColumnAction(event);
    }

    static final void onEditingRowAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEditingRowAction(event);
    }

    static final void onEditorAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEditorAction(event);
    }

    static final void onElementAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onElementAtAction(event);
    }

    static final void onFormatterAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onFormatterAction(event);
    }

    static final void onImageAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onImageAction(event);
    }

    static final void onItemCountAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onItemCountAction(event);
    }

    static final void onKeyAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onKeyAction(event);
    }

    static final void onPutAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onPutAction(event);
    }

    static final void onColumnIdentifiersMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onColumnIdentifiersMouse(event);
    }

    static final void onColumnsMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onColumnsMouse(event);
    }

    static final void onContentAreaFilledAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onContentAreaFilledAction(event);
    }

    static final void onCursorMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onCursorMouse(event);
    }

    static final void onDialogTitleMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onDialogTitleMouse(event);
    }

    static final void onDragEnabledAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDragEnabledAction(event);
    }

    static final void onEditableMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onEditableMouse(event);
    }

    static final void onEnabledMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onEnabledMouse(event);
    }

    static final void onEnabledAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEnabledAtAction(event);
    }

    static final void onAddActionListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddActionListenerAction(event);
    }

    static final void onAddChangeListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddChangeListenerAction(event);
    }

    static final void onAddComponentAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddComponentAction(event);
    }

    static final void onMessageAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onMessageAction(event);
    }

    static final void onModelAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onModelAction(event);
    }

    static final void onPropertyAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onPropertyAction(event);
    }

    static final void onResourceAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onResourceAction(event);
    }

    static final void onSelectedFilesAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSelectedFilesAction(event);
    }

    static final void onSelectedIndexAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSelectedIndexAction(event);
    }

    static final void onRowCountAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onRowCountAction(event);
    }

    static final void onSelectedFileAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSelectedFileAction(event);
    }

    static final void onSelectedIndicesAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSelectedIndicesAction(event);
    }

    static final void onRemoveRowMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onRemoveRowMouse(event);
    }

    static final void onReplaceMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onReplaceMouse(event);
    }

    static final void onRequestFocusAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onRequestFocusAction(event);
    }

    static final void onReverseOrderMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onReverseOrderMouse(event);
    }

    static final void onSeparatorMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onSeparatorMouse(event);
    }

    static final void onAcceptAllFileFilterAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAcceptAllFileFilterAction(event);
    }

    static final void onAllowsInvalidMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onAllowsInvalidMouse(event);
    }

    static final void onAutoscrollsMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onAutoscrollsMouse(event);
    }

    static final void onBorderPaintedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onBorderPaintedAction(event);
    }

    static final void onSelectedRowsAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSelectedRowsAction(event);
    }

    static final void onAddKeyListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddKeyListenerAction(event);
    }

    static final void onAddMouseListenerAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddMouseListenerAction(event);
    }

    static final void onAddPreferredGapAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onAddPreferredGapAction(event);
    }

    static final void onSelectedValuesAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSelectedValuesAction(event);
    }

    static final void onSizeAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onSizeAction(event);
    }

    static final void onStringAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onStringAction(event);
    }

    static final void onTextAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onTextAction(event);
    }

    static final void onTitleAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onTitleAtAction(event);
    }

    static final void onValueAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onValueAction(event);
    }

    static final void onTextFieldAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onTextFieldAction(event);
    }

    static final void onValueAtAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onValueAtAction(event);
    }

    static final void onXAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onXAction(event);
    }

    static final void onYAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onYAction(event);
    }

    static final void onHasNextAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onHasNextAction(event);
    }

    static final void onIndexOfAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onIndexOfAction(event);
    }

    static final void onDesktopSupportedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onDesktopSupportedAction(event);
    }

    static final void onEditingAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onEditingAction(event);
    }

    static final void onFileFilterMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onFileFilterMouse(event);
    }

    static final void onFileSelectionModeMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onFileSelectionModeMouse(event);
    }

    static final void onFocusPaintedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onFocusPaintedAction(event);
    }

    static final void onFocusableMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onFocusableMouse(event);
    }

    static final void onFontMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onFontMouse(event);
    }

    static final void onHorizontalAlignmentAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onHorizontalAlignmentAction(event);
    }

    static final void onHorizontalGroupMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onHorizontalGroupMouse(event);
    }

    static final void onHorizontalScrollBarMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onHorizontalScrollBarMouse(event);
    }

    static final void onHorizontalScrollBarPolicyAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onHorizontalScrollBarPolicyAction(event);
    }

    static final void onAddRowMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onAddRowMouse(event);
    }

    static final void onAddTabMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onAddTabMouse(event);
    }

    static final void onAppendKey(BatchProcessFrame frame, KeyEvent event) {
        frame.onAppendKey(event);
    }

    static final void onAsListKey(BatchProcessFrame frame, KeyEvent event) {
        frame.onAsListKey(event);
    }

    static final void onUtilityAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onUtilityAction(event);
    }

    static final void onUnrelatedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onUnrelatedAction(event);
    }

    static final void onEmptyMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onEmptyMouse(event);
    }

    static final void onIsEnabledMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onIsEnabledMouse(event);
    }

    static final void onRelatedAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onRelatedAction(event);
    }

    static final void onNextMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onNextMouse(event);
    }

    static final void onLongValueMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onLongValueMouse(event);
    }

    static final void onLoadComponent(BatchProcessFrame frame, ComponentEvent event) {
        frame.onLoadComponent(event);
    }

    static final void onLengthAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onLengthAction(event);
    }

    static final void onLastIndexOfMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onLastIndexOfMouse(event);
    }

    static final void onIteratorMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onIteratorMouse(event);
    }

    static final void onRightMouseButtonAction(BatchProcessFrame frame, ActionEvent event) {
        frame.onRightMouseButtonAction(event);
    }

    static final void onOpenMouse(BatchProcessFrame frame, MouseEvent event) {
        frame.onOpenMouse(event);
    }

    static final ResourceBundle getResourceBundle(BatchProcessFrame frame) {
        // This gives package code the frame's bundle so it can look up localized text.
        return frame.bundle;
    }

    static final void applyMargin(BatchProcessFrame frame, String first, String second, int count) {
        frame.applyMargin(first, second, count);
    }

    static final JButton getRemoveButton(BatchProcessFrame frame) {
        return frame.removeButton;
    }

    /**
     * This stores the metadata on the frame and returns the same reference, so a caller can assign
     * and use it in one expression.
     */
    static final model.DocumentMetadata setDocumentMetadata(BatchProcessFrame frame, model.DocumentMetadata metadata) {
        frame.documentMetadata = metadata;
        return metadata;
    }

    static final model.DocumentMetadata getDocumentMetadata(BatchProcessFrame frame) {
        return frame.documentMetadata;
    }

    /**
     * This forwards to the instance method. The boolean result is passed back unchanged.
     */
    static final boolean applyModelMetadata(BatchProcessFrame frame, model.DocumentMetadata metadata, int mode) {
        return frame.applyModelMetadata(metadata, mode);
    }

    static final JTabbedPane getTabbedPane(BatchProcessFrame frame) {
        return frame.tabbedPane;
    }

    /**
     * This forwards to fillFields. The result is false if filling the controls threw.
     */
    static final boolean fillFields(BatchProcessFrame frame, model.DocumentMetadata metadata, int mode) {
        return frame.fillFields(metadata, mode);
    }

    static final boolean applyMultiSelectionMetadata(BatchProcessFrame frame, model.DocumentMetadata metadata, int mode) {
        return frame.applyMultiSelectionMetadata(metadata, mode);
    }

    static final JTextField getFreeSpaceField(BatchProcessFrame frame) {
        return frame.freeSpaceField;
    }

    static final JLabel getHorizontalScrollPolicyLabel(BatchProcessFrame frame) {
        return frame.horizontalScrollPolicyLabel;
    }

    /**
     * This returns the frame's one Random instance, so callers share its sequence.
     */
    static final Random getRandom(BatchProcessFrame frame) {
        return frame.random;
    }

    static final JProgressBar getProgressBar(BatchProcessFrame frame) {
        return frame.progressBar;
    }

    static final JList getMarginList(BatchProcessFrame frame) {
        return frame.marginList;
    }

    static final void setPopupInherited(BatchProcessFrame frame, boolean inherits) {
        frame.setPopupInherited(inherits);
    }

    static final BatchTask getBatchTask(BatchProcessFrame frame) {
        return frame.batchTask;
    }

    static final JList getMaximumList(BatchProcessFrame frame) {
        return frame.maximumList;
    }

    /**
     * This replaces the frame's batch task and returns the new value, so a caller can assign and
     * use it in one expression.
     */
    static final BatchTask setBatchTask(BatchProcessFrame frame, BatchTask batch) {
        frame.batchTask = batch;
        return batch;
    }
}
