package view;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import activation.SystemUtils;

// Checks the GPS form input, opens the file chooser, and enables or disables the form fields.
public class ImageCleanDialog extends JFrame {

    private ResourceBundle bundle;
    private MainForm mainForm;
    private String fileType;
    private String mode;
    DefaultListModel fileListModel = new DefaultListModel<>();
    private ButtonGroup buttonGroup;
    private JButton mapButton;
    private JButton actionButton;
    private JCheckBox decimalRadio;
    private JCheckBox nameRadio;
    private JCheckBox dmsRadio;
    private JCheckBox disableRadio;
    private JCheckBox clearRadio;
    private JComboBox authorCombo;
    private JComboBox bylineCombo;
    private JComboBox bylineTitleCombo;
    private JComboBox captionCombo;
    private JComboBox captionAbstractCombo;
    private JComboBox cityCombo;
    private JComboBox contactCombo;
    private JComboBox alignmentCombo;
    private JComboBox contributorCombo;
    private JComboBox copyrightNoticeCombo;
    private JComboBox coverageCombo;
    private JComboBox actionCombo;
    private JComboBox documentDateCombo;
    private JComboBox creatorCombo;
    private JComboBox descriptionCombo;
    private JComboBox destinationCombo;
    private JComboBox documentNotesCombo;
    private JComboBox exifCameraInfoCombo;
    private JComboBox formatCombo;
    private JComboBox field17Combo;
    private JComboBox enabledAtCombo;
    private JComboBox field19Combo;
    private JComboBox field20Combo;
    private JComboBox optionCombo;
    private JComboBox sourceCombo;
    private JComboBox targetCombo;
    private JComboBox expiryCombo;
    private JComboBox codeCombo;
    private JComboBox field22Combo;
    private JComboBox field23Combo;
    private JComboBox filterCombo;
    private JComboBox field24Combo;
    private JComboBox commandCombo;
    private JComboBox extraCombo;
    private JComboBox reviewCombo;
    private com.toedter.calendar.JDateChooser documentDateChooser;
    private com.toedter.calendar.JDateChooser expiryDateChooser;
    private JLabel statusLabel;
    private JScrollPane scrollPane;
    private JTextField authorText;
    private JTextField bylineText;
    private JTextField bylineTitleText;
    private JTextField captionText;
    private JTextField captionAbstractText;
    private JTextField cityText;
    private JTextField contactText;
    private JTextField alignmentField;
    private JTextField contributorText;
    private JTextField copyrightNoticeText;
    private JTextField coverageText;
    private JTextField creatorText;
    private JTextField descriptionText;
    private JTextField destinationText;
    private JTextField documentNotesText;
    private JTextField exifCameraInfoText;
    private JTextField altitudeField;
    private JTextField nameField;
    private JTextField pathField;
    private JTextField dmsLatDegreesField;
    private JTextField dmsLatMinutesField;
    private JTextField dateField;
    private JTextField keywordField;
    private JTextField colorField;
    private JTextField dmsLonMinutesField;
    private JTextField dmsLonSecondsField;
    private JTextField filterField;
    private JTextField field17;
    private JTextField enabledAtField;
    private JTextField field19;
    private JTextField field20;
    private JTextField codeField;
    private JTextField field22;
    private JTextField field23;
    private JTextField field24;
    private JTextField commandField;
    static JList fileList;
    private static Locale currentLocale;

    /*
     This method check the GPS valid lat - long pair
     */
    private Boolean validateGpsForm() {

        // Checks only the section picked by the radio buttons. A section with every field left
        // blank passes, so an empty form returns true. In name mode, a non-empty name requires the
        // keyword, filter and altitude fields to be filled as well.
        if (nameRadio.isSelected()) {
            if (!nameField.getText().trim().isEmpty()) {
                // The three fields are checked only for being blank here. Their format is not
                // checked in this mode.
                if (keywordField.getText().trim().isEmpty() || filterField.getText().trim().isEmpty() || altitudeField.getText().trim().isEmpty()) {

                    JOptionPane.showMessageDialog(this,
                            bundle.getString("GPSGetLatLong"),
                            bundle.getString("GPSFormFrame"),
                            JOptionPane.WARNING_MESSAGE);

                    return false;
                }
            }
        } else if (decimalRadio.isSelected()) {
            // Decimal input is validated only once at least one of the three fields has text. Any
            // single filled field makes the whole pair go through validateLatLon.
            if (!keywordField.getText().trim().isEmpty() || !filterField.getText().trim().isEmpty() || !altitudeField.getText().trim().isEmpty()) {
                // When validateLatLon rejects the pair, this method returns false without showing
                // a message of its own.
                if (validateLatLon(keywordField.getText().trim(), filterField.getText().trim())) {
                    // Altitude is optional. Before the numeric check, commas become dots and every
                    // "m" is removed, so "12,5m" is tested as "12.5". The field itself keeps the
                    // text as typed.
                    if (!altitudeField.getText().trim().isEmpty()) {
                        // We check the numeric value
                        if (!SystemUtils.isNumeric(altitudeField.getText().trim().replace(",", ".").replace("m", ""))) {
                            JOptionPane.showMessageDialog(this,
                                    bundle.getString("GPSAltitudeFormat"),
                                    bundle.getString("GPSFormFrame"),
                                    JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        } else if (dmsRadio.isSelected()) {
            // Typing in any one of the seven fields puts all of them through validation. A partly
            // filled form is rejected instead of being converted with blanks.
            if (!dmsLatDegreesField.getText().trim().isEmpty() || !dmsLatMinutesField.getText().trim().isEmpty() || !dateField.getText().trim().isEmpty()
                    || !colorField.getText().trim().isEmpty() || !dmsLonMinutesField.getText().trim().isEmpty() || !dmsLonSecondsField.getText().trim().isEmpty()
                    || !pathField.getText().trim().isEmpty()) {

                // The six parts are checked in a fixed order and the first failure stops the rest.
                // The third argument is true for the first three fields and false for the last
                // three. A failed part returns false without a message here.
                if (validateDms(dmsLatDegreesField.getText().trim(), "grados", true)) {
                    if (validateDms(dmsLatMinutesField.getText().trim(), "minutos", true)) {
                        if (validateDms(dateField.getText().trim(), "segundos", true)) {
                            if (validateDms(colorField.getText().trim(), "grados", false)) {
                                if (validateDms(dmsLonMinutesField.getText().trim(), "minutos", false)) {
                                    if (validateDms(dmsLonSecondsField.getText().trim(), "segundos", false)) {
                                        // Altitude is required in this mode, unlike the decimal
                                        // mode. It gets the same comma and "m" normalisation
                                        // before the check.
                                        if (SystemUtils.isNumeric(pathField.getText().trim().replace(",", ".").replace("m", ""))) { //check if altitude is numeric
                                            // convertDms runs only after all six parts and the
                                            // altitude have passed. The altitude is then copied
                                            // into altitudeField, trimmed but not normalised, so
                                            // later code reads one altitude field whichever mode
                                            // was used.
                                            convertDms();

                                            //We save the altitude value into altitudeField
                                            altitudeField.setText(pathField.getText().trim());

                                        } else {
                                            JOptionPane.showMessageDialog(this,
                                                    bundle.getString("GPSAltitudeFormat"),
                                                    bundle.getString("GPSFormFrame"),
                                                    JOptionPane.WARNING_MESSAGE);
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

        }

        return true;
    }

    private void handleComponentEvent(ComponentEvent evt) {
    }

    private void onMouseExit(MouseEvent evt) {
        // The status label's text doubles as the button state: the process caption or the cancel
        // caption picks the icon. Any other text leaves the icon as it is.
        if (actionButton.isEnabled() == true
                && statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonProcesar"))) {
            actionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
        } else if (actionButton.isEnabled() == true
                && statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonCancelar"))) {
            actionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
        }
        // The label is hidden on every exit, even when the button is disabled.
        statusLabel.setVisible(false);

    }

    private void onMouseEnter(MouseEvent evt) {
        if (actionButton.isEnabled() == true
                && statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonProcesar"))) {
            actionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/copyMoveOver.png")));
        } else if (actionButton.isEnabled() == true
                && statusLabel.getText().contentEquals(bundle.getString("batchProcessBotonCancelar"))) {
            actionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/pararOver.png")));
        }

        // The label is shown only for an enabled button. A disabled button gets no hover text.
        if (actionButton.isEnabled() == true) {
            statusLabel.setVisible(true);
        }
    }

    private void onMouseClicked(MouseEvent evt) {
    }

    private void onBrowseClicked(ActionEvent evt) {
        //We open a file browse
        this.chooseFiles();
    }

    private void chooseFiles() {
        // Opens in the start path from licenseManager. Multi-selection allows several files to be
        // added in one pass.
        JFileChooser fileChooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));

        SystemUtils.disableNewFolderButtons(fileChooser);

        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setDialogTitle(bundle.getString("ventanaSeleccionaFicheros"));

        // fileType must not be null here. The image filter is applied only for "IMAGES".
        if (this.fileType.equals("IMAGES")) {
            fileChooser.setFileFilter(new ImageFileFilter(this));
        }

        // Configure JFileChooser language
        fileChooser.setLocale(currentLocale);
        // Removes the "All files" choice, so the image filter cannot be bypassed from the dialog.
        fileChooser.setAcceptAllFileFilterUsed(false);

        // Select and show open file dialog
        int returnVal = 0;

        // The open dialog appears only while a license or trial is active. Otherwise only the
        // warning is shown.
        if (MetaCleanMain.licenseManager.isEnabled() || MetaCleanMain.licenseManager.isEnabled()) {
            returnVal = fileChooser.showOpenDialog(this);
        } else {
            showMessage(bundle.getString("LicenciaNoValidaMsg"), bundle.getString("LicenciaNoValidaTitulo"), JOptionPane.WARNING_MESSAGE);

        }

        // Picture file selected
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File[] fileArray = fileChooser.getSelectedFiles();

            // Insertion order is kept: files already listed come first, then new picks in
            // selection order. A path already present, compared by absolute path string, is
            // dropped.
            LinkedHashSet<String> dedupedSet = new LinkedHashSet<>();

            for (int i = 0; i < fileList.getModel().getSize(); i++) {
                dedupedSet.add(fileList.getModel().getElementAt(i).toString());
            }

            for (int i = 0; i < fileArray.length; i++) {
                dedupedSet.add(fileArray[i].getAbsolutePath());
            }

            // The model is replaced only if something new was added. Example: listed [a, b] plus
            // picked [b, c] gives [a, b, c], and 3 > 2 rebuilds the model. Picking only
            // already-listed files leaves the list untouched.
            if (fileList.getModel().getSize() < dedupedSet.size()) {
                DefaultListModel listModel = new DefaultListModel();

                for (Object fileName : dedupedSet) {
                    listModel.addElement(fileName);
                }

                // removeAll drops child components, not list items. The items are replaced by the
                // new model below.
                fileList.removeAll();
                fileList.setModel(listModel);
            }

            // Runs even when nothing new was added, so the count tab is refreshed after every
            // approved selection.
            updateFileCountTab();
        }
    }

    private void onMousePressed(MouseEvent evt) {
    }

    private void onSourceChanged(ActionEvent evt) {
    }

    private void onFormatChanged(ActionEvent evt) {
    }

    private void onModeChanged(ActionEvent evt) {
    }

    private void onMapButtonEntered(MouseEvent evt) {
        // The caption is shown only while hovering and is cleared again on exit, so the idle
        // button is icon-only.
        mapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-mapOver.png")));
        mapButton.setText(bundle.getString("GPSFormBoton1"));

    }

    private void onMapButtonExited(MouseEvent evt) {
        mapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png")));
        mapButton.setText("");
    }

    /**
     * Enables or disables the fields tied to clearRadio. Each combo has a matching input, except
     * reviewCombo, which has none.
     */
    private void updateClearFields() {
        // When selected, both the combos and their inputs are turned off. A re-enable must go
        // through the else branch so the combo rules below apply.
        if (clearRadio.isSelected()) {
            authorCombo.setEnabled(false);
            field24Combo.setEnabled(false);
            captionCombo.setEnabled(false);
            creatorCombo.setEnabled(false);
            field19Combo.setEnabled(false);

            field23Combo.setEnabled(false);
            commandCombo.setEnabled(false);
            descriptionCombo.setEnabled(false);
            contributorCombo.setEnabled(false);
            field22Combo.setEnabled(false);
            coverageCombo.setEnabled(false);
            documentDateCombo.setEnabled(false);
            expiryCombo.setEnabled(false);
            field20Combo.setEnabled(false);
            codeCombo.setEnabled(false);
            reviewCombo.setEnabled(false);

            authorText.setEnabled(false);
            field24.setEnabled(false);
            captionText.setEnabled(false);
            creatorText.setEnabled(false);
            field19.setEnabled(false);

            field23.setEnabled(false);
            commandField.setEnabled(false);
            descriptionText.setEnabled(false);
            contributorText.setEnabled(false);
            field22.setEnabled(false);
            coverageText.setEnabled(false);
            documentDateChooser.setEnabled(false);
            expiryDateChooser.setEnabled(false);
            field20.setEnabled(false);
            codeField.setEnabled(false);

        } else {
            // Combos come back unconditionally. Inputs are only ever switched on in this branch,
            // never off, so an input already enabled stays enabled even if its combo now sits on
            // its first or last entry. A combo with no selection (index -1) counts as neither and
            // enables its input. An empty combo does not, since -1 equals its count minus one.
            authorCombo.setEnabled(true);
            field24Combo.setEnabled(true);
            captionCombo.setEnabled(true);
            creatorCombo.setEnabled(true);
            field19Combo.setEnabled(true);

            field23Combo.setEnabled(true);
            commandCombo.setEnabled(true);
            descriptionCombo.setEnabled(true);
            contributorCombo.setEnabled(true);
            field22Combo.setEnabled(true);
            coverageCombo.setEnabled(true);
            documentDateCombo.setEnabled(true);
            expiryCombo.setEnabled(true);
            field20Combo.setEnabled(true);
            codeCombo.setEnabled(true);
            reviewCombo.setEnabled(true);

            // Text inputs are enabled only when the combo is neither on its first nor on its last entry
            if (authorCombo.getSelectedIndex() != 0 && authorCombo.getSelectedIndex() != authorCombo.getItemCount() - 1) {
                authorText.setEnabled(true);
            }

            if (field24Combo.getSelectedIndex() != 0 && field24Combo.getSelectedIndex() != field24Combo.getItemCount() - 1) {
                field24.setEnabled(true);
            }

            if (captionCombo.getSelectedIndex() != 0 && captionCombo.getSelectedIndex() != captionCombo.getItemCount() - 1) {
                captionText.setEnabled(true);
            }

            if (creatorCombo.getSelectedIndex() != 0 && creatorCombo.getSelectedIndex() != creatorCombo.getItemCount() - 1) {
                creatorText.setEnabled(true);
            }

            if (field19Combo.getSelectedIndex() != 0 && field19Combo.getSelectedIndex() != field19Combo.getItemCount() - 1) {
                field19.setEnabled(true);
            }

            if (field23Combo.getSelectedIndex() != 0 && field23Combo.getSelectedIndex() != field23Combo.getItemCount() - 1) {
                field23.setEnabled(true);
            }

            if (commandCombo.getSelectedIndex() != 0 && commandCombo.getSelectedIndex() != commandCombo.getItemCount() - 1) {
                commandField.setEnabled(true);
            }

            if (descriptionCombo.getSelectedIndex() != 0 && descriptionCombo.getSelectedIndex() != descriptionCombo.getItemCount() - 1) {
                descriptionText.setEnabled(true);
            }

            if (contributorCombo.getSelectedIndex() != 0 && contributorCombo.getSelectedIndex() != contributorCombo.getItemCount() - 1) {
                contributorText.setEnabled(true);
            }

            if (field22Combo.getSelectedIndex() != 0 && field22Combo.getSelectedIndex() != field22Combo.getItemCount() - 1) {
                field22.setEnabled(true);
            }

            if (coverageCombo.getSelectedIndex() != 0 && coverageCombo.getSelectedIndex() != coverageCombo.getItemCount() - 1) {
                coverageText.setEnabled(true);
            }

            if (documentDateCombo.getSelectedIndex() != 0 && documentDateCombo.getSelectedIndex() != documentDateCombo.getItemCount() - 1) {
                documentDateChooser.setEnabled(true);
            }

            if (expiryCombo.getSelectedIndex() != 0 && expiryCombo.getSelectedIndex() != expiryCombo.getItemCount() - 1) {
                expiryDateChooser.setEnabled(true);
            }

            if (field20Combo.getSelectedIndex() != 0 && field20Combo.getSelectedIndex() != field20Combo.getItemCount() - 1) {
                field20.setEnabled(true);
            }

            if (codeCombo.getSelectedIndex() != 0 && codeCombo.getSelectedIndex() != codeCombo.getItemCount() - 1) {
                codeField.setEnabled(true);
            }

        }
    }

    /**
     * Same pattern as updateClearFields, driven by disableRadio, for the second group of fields.
     */
    private void updateDisableFields() {
        if (disableRadio.isSelected()) {
            destinationCombo.setEnabled(false);
            enabledAtCombo.setEnabled(false);
            alignmentCombo.setEnabled(false);
            bylineCombo.setEnabled(false);
            bylineTitleCombo.setEnabled(false);
            cityCombo.setEnabled(false);
            field17Combo.setEnabled(false);
            copyrightNoticeCombo.setEnabled(false);

            contactCombo.setEnabled(false);
            captionAbstractCombo.setEnabled(false);
            documentNotesCombo.setEnabled(false);
            exifCameraInfoCombo.setEnabled(false);
            // extraCombo has no matching input, so only the combo is toggled.
            extraCombo.setEnabled(false);

            destinationText.setEnabled(false);
            enabledAtField.setEnabled(false);
            alignmentField.setEnabled(false);
            bylineText.setEnabled(false);
            bylineTitleText.setEnabled(false);
            cityText.setEnabled(false);
            field17.setEnabled(false);
            copyrightNoticeText.setEnabled(false);

            contactText.setEnabled(false);
            captionAbstractText.setEnabled(false);
            documentNotesText.setEnabled(false);
            exifCameraInfoText.setEnabled(false);

        } else {
            destinationCombo.setEnabled(true);
            enabledAtCombo.setEnabled(true);
            alignmentCombo.setEnabled(true);
            bylineCombo.setEnabled(true);
            bylineTitleCombo.setEnabled(true);
            cityCombo.setEnabled(true);
            field17Combo.setEnabled(true);
            copyrightNoticeCombo.setEnabled(true);

            contactCombo.setEnabled(true);
            captionAbstractCombo.setEnabled(true);
            documentNotesCombo.setEnabled(true);
            exifCameraInfoCombo.setEnabled(true);
            // From here the inputs are turned on only, never off, with the same first/last entry
            // rule as updateClearFields.
            extraCombo.setEnabled(true);

            // Text inputs are enabled only when the combo is neither on its first nor on its last entry
            if (destinationCombo.getSelectedIndex() != 0 && destinationCombo.getSelectedIndex() != destinationCombo.getItemCount() - 1) {
                destinationText.setEnabled(true);
            }

            if (enabledAtCombo.getSelectedIndex() != 0 && enabledAtCombo.getSelectedIndex() != enabledAtCombo.getItemCount() - 1) {
                enabledAtField.setEnabled(true);
            }

            if (alignmentCombo.getSelectedIndex() != 0 && alignmentCombo.getSelectedIndex() != alignmentCombo.getItemCount() - 1) {
                alignmentField.setEnabled(true);
            }

            if (bylineCombo.getSelectedIndex() != 0 && bylineCombo.getSelectedIndex() != bylineCombo.getItemCount() - 1) {
                bylineText.setEnabled(true);
            }

            if (bylineTitleCombo.getSelectedIndex() != 0 && bylineTitleCombo.getSelectedIndex() != bylineTitleCombo.getItemCount() - 1) {
                bylineTitleText.setEnabled(true);
            }

            if (cityCombo.getSelectedIndex() != 0 && cityCombo.getSelectedIndex() != cityCombo.getItemCount() - 1) {
                cityText.setEnabled(true);
            }

            if (field17Combo.getSelectedIndex() != 0 && field17Combo.getSelectedIndex() != field17Combo.getItemCount() - 1) {
                field17.setEnabled(true);
            }

            if (copyrightNoticeCombo.getSelectedIndex() != 0 && copyrightNoticeCombo.getSelectedIndex() != copyrightNoticeCombo.getItemCount() - 1) {
                copyrightNoticeText.setEnabled(true);
            }

            if (contactCombo.getSelectedIndex() != 0 && contactCombo.getSelectedIndex() != contactCombo.getItemCount() - 1) {
                contactText.setEnabled(true);
            }

            if (captionAbstractCombo.getSelectedIndex() != 0 && captionAbstractCombo.getSelectedIndex() != captionAbstractCombo.getItemCount() - 1) {
                captionAbstractText.setEnabled(true);
            }

            if (documentNotesCombo.getSelectedIndex() != 0 && documentNotesCombo.getSelectedIndex() != documentNotesCombo.getItemCount() - 1) {
                documentNotesText.setEnabled(true);
            }

            if (exifCameraInfoCombo.getSelectedIndex() != 0 && exifCameraInfoCombo.getSelectedIndex() != exifCameraInfoCombo.getItemCount() - 1) {
                exifCameraInfoText.setEnabled(true);
            }

        }
    }
}
