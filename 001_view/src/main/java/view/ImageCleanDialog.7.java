package view;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ImageCleanDialog extends JFrame {

    // Declarations
    private ResourceBundle bundle;
    private int fileCount = 0;
    private BatchCleanWorker converter;
    private String outputName;
    private String fileTypeLabel;
    DefaultListModel fileListModel = new DefaultListModel();
    DefaultListModel resultModel = new DefaultListModel();
    private String absolutePath = null;
    private LinkedHashMap parameters;
    private String lastError = null;
    private boolean firstRun = true;
    private ButtonGroup outputFormatGroup;
    private ButtonGroup modeGroup;
    private JButton clearButton;
    private JButton saveButton;
    private JButton startButton;
    private JButton stopButton;
    private JButton addButton;
    private JButton runButton;
    private JCheckBox coordinatesCheck;
    private JCheckBox addressCheck;
    private JCheckBox dmsCheck;
    private JComboBox combo1;
    private JComboBox combo2;
    private JComboBox combo3;
    private JComboBox combo4;
    private JComboBox combo5;
    private JComboBox combo6;
    private JComboBox combo7;
    private JComboBox combo8;
    private JComboBox combo9;
    private JComboBox combo10;
    private JComboBox combo11;
    private JComboBox combo12;
    private JComboBox combo13;
    private JComboBox combo14;
    private JComboBox combo15;
    private JComboBox combo16;
    private JComboBox combo17;
    private JComboBox combo18;
    private JComboBox combo19;
    private JComboBox combo20;
    private JComboBox combo21;
    private JComboBox combo22;
    private JComboBox combo23;
    private JComboBox combo24;
    private JComboBox combo25;
    private JComboBox combo26;
    private JComboBox combo27;
    private JComboBox combo28;
    private JComboBox combo29;
    private JComboBox combo30;
    private JComboBox combo31;
    private JComboBox combo32;
    private JComboBox combo33;
    private JComboBox combo34;
    private JComboBox combo35;
    private JComboBox combo36;
    private JComboBox combo37;
    private JComboBox combo38;
    private JComboBox combo39;
    private JComboBox combo40;
    private JComboBox combo41;
    private JComboBox combo42;
    private JComboBox combo43;
    private JComboBox combo44;
    private JComboBox combo45;
    private JComboBox combo46;
    private JComboBox combo47;
    private JComboBox combo48;
    private com.toedter.calendar.JDateChooser dateChooser;
    private JLabel label1;
    private JLabel label2;
    private JLabel label3;
    private JLabel label4;
    private JLabel label5;
    private JLabel label6;
    private JLabel label7;
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JLabel countLabel;
    private JLabel label11;
    private JLabel actionLabel;
    private JLabel label12;
    private JList primaryList;
    private JList secondaryList;
    private JPanel bottomPanel;
    private JPanel logPanel;
    private JProgressBar progressBar;
    private JRadioButton northRadio;
    private JRadioButton southRadio;
    private JRadioButton eastRadio;
    private JRadioButton rawRadio;
    private JRadioButton batchRadio;
    private JRadioButton keepRadio;
    private JTabbedPane tabbedPane;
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
    private JTextField intField;
    private JTextField field20;
    private JTextField codeField;
    /**
     * Static, so every instance of this dialog shares one list. updateProcessingControls and the
     * results dialog both read it.
     */
    static JList fileList;
    /**
     * Passed to MapLoader as its point limit by each showMap call.
     */
    private int pointLimit = 15;

    /**
     * Actualiza el campo asociado a combo26
     */
    private void combo26ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combo26ActionPerformed
        // Delegates to toggleFieldForCombo, which updates field20 from combo26's selection.
        toggleFieldForCombo(combo26, field20);

    }//GEN-LAST:event_combo26ActionPerformed

    private void onFirstMouseEvent(MouseEvent evt) {//GEN-FIRST:event_onFirstMouseEvent
        return;

    }//GEN-LAST:event_onFirstMouseEvent

    /**
     * Actualiza el campo asociado a combo31
     */
    private void combo31ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combo31ActionPerformed
        // Delegates to toggleFieldForCombo, which updates codeField from combo31's selection.
        toggleFieldForCombo(combo31, codeField);

    }//GEN-LAST:event_combo31ActionPerformed

    private void onSecondMouseEvent(MouseEvent evt) {//GEN-FIRST:event_onSecondMouseEvent
    }//GEN-LAST:event_onSecondMouseEvent

    private void onFirstEmptyAction(ActionEvent evt) {//GEN-FIRST:event_onFirstEmptyAction
    }//GEN-LAST:event_onFirstEmptyAction

    /**
     * Actualiza el campo asociado a combo41
     */
    private void combo41ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combo41ActionPerformed
        // Delegates to toggleFieldForCombo, which updates intField from combo41's selection.
        toggleFieldForCombo(combo41, intField);

    }//GEN-LAST:event_combo41ActionPerformed

    private void onSecondEmptyAction(ActionEvent evt) {//GEN-FIRST:event_onSecondEmptyAction

    }//GEN-LAST:event_onSecondEmptyAction

    private void onThirdEmptyAction(ActionEvent evt) {//GEN-FIRST:event_onThirdEmptyAction
    }//GEN-LAST:event_onThirdEmptyAction

    private void onFourthEmptyAction(ActionEvent evt) {//GEN-FIRST:event_onFourthEmptyAction
    }//GEN-LAST:event_onFourthEmptyAction

    /**
     * Habilita o limpia el selector de fecha según la opción elegida en combo40
     */
    private void combo40ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combo40ActionPerformed
        // Indexes 0 and 2 clear the date and disable the chooser; index 1 enables it and keeps any
        // date. Other indexes change nothing.
        if (combo40.getSelectedIndex() == 0) {
            dateChooser.I((Calendar) null);
            dateChooser.setEnabled(false);
        } else if (combo40.getSelectedIndex() == 1) {
            dateChooser.setEnabled(true);
        } else if (combo40.getSelectedIndex() == 2) {
            dateChooser.I((Calendar) null);
            dateChooser.setEnabled(false);
        }
    }//GEN-LAST:event_combo40ActionPerformed

    private void formWindowIconified(WindowEvent evt) {//GEN-FIRST:event_formWindowIconified
        // Minimising this window also minimises the main window.
        MetaCleanMain.instance.setState(Frame.ICONIFIED);
    }//GEN-LAST:event_formWindowIconified

    private void formWindowDeiconified(WindowEvent evt) {//GEN-FIRST:event_formWindowDeiconified
        // Restoring this window also restores the main window.
        MetaCleanMain.instance.setState(Frame.NORMAL);
    }//GEN-LAST:event_formWindowDeiconified

    /**
     * Muestra el diálogo con la lista de archivos
     */
    private void showFileListActionPerformed(ActionEvent evt) {//GEN-FIRST:event_showFileListActionPerformed
        // This frame is disabled before the results dialog is shown.
        setEnabled(false);
       
        // One shared results dialog is created once and reused. Later calls refresh it through
        // setup with the current list and output name.
        if (MetaCleanMain.allFilesDialog == null) {
            
            MetaCleanMain.allFilesDialog = new ResultsDialog(getName(), fileList, outputName);
        } else {
            
            MetaCleanMain.allFilesDialog.setup(getName(), fileList, outputName);
        }
        MetaCleanMain.allFilesDialog.setLocationRelativeTo(this);
        MetaCleanMain.allFilesDialog.pack();
        MetaCleanMain.allFilesDialog.setVisible(true);

        // If the results dialog is modal, this refresh runs only after the dialog is closed.
        Callbacks.ListUpdater.update(fileList);

    }//GEN-LAST:event_showFileListActionPerformed

    /**
     * Convierte las coordenadas en grados, minutos y segundos a decimal y las valida
     */
    private boolean validateDmsCoordinates() {
        boolean correct = false;

        // Conversion must succeed first because it is what fills the decimal fields checked next.
        if (convertDmsToDecimal()) {

            correct = validateLatAndLong(keywordField.getText().trim(), filterField.getText().trim());
        }
        return correct;

    }

    /**
     * Método para cargar el mapa de geolocalización
     * 
     */
    private void loadGeoMap(Boolean showAllMarks) {
        // Branches are tried in order: address, decimal, then DMS. A validator shows its own
        // warning before returning false. When its mode fails, the next checkbox is still tested,
        // so a map loads only if a later selected mode validates.
        if (addressCheck.isSelected() && validateAddress()) {
            //Load marks by address
            showMap(
                    ImageCleanDialog.this, bundle.getString("GPSLoadingMap"),
                    "Cargando mapa", 4000,
                    pointLimit, null, null,
                    nameField.getText().trim(), showAllMarks);
        } else if (coordinatesCheck.isSelected() && validateLatAndLong(keywordField.getText().trim(), filterField.getText().trim())) {
            showMap(
                    ImageCleanDialog.this, bundle.getString("GPSLoadingMap"),
                    "Cargando mapa", 4000,
                    pointLimit, keywordField.getText().trim(),
                    filterField.getText().trim(), null, showAllMarks);
        } else if (dmsCheck.isSelected() && validateDmsCoordinates()) {
            showMap(
                    ImageCleanDialog.this, bundle.getString("GPSLoadingMap"),
                    "Cargando mapa", 4000,
                    pointLimit, keywordField.getText().trim(),
                    filterField.getText().trim(), null, showAllMarks);
        }//End of else-if
    }//End of loadGeoMap

    /**
     * Valida la latitud y la longitud en formato decimal
     * 
     */
    private Boolean validateLatAndLong(String latitud, String longitud) {
        //Validate latitude and longitude
        String messageKey = "GPSLatFormat";
        try {
            if (!Callbacks.FileOperations.isNumeric(latitud)) {
                throw new NumberFormatException();
            } else {
                // A comma is accepted as the decimal separator by replacing it before parsing.
                Double validLatitude = Double.parseDouble(latitud.replace(",", "."));
                //Latitude should be between -90 and 90 degrees
                if (!(validLatitude >= -90) || !(validLatitude <= 90)) {
                    JOptionPane.showMessageDialog(this, bundle.getString("GPSLatFormat"),
                            "Format error", JOptionPane.WARNING_MESSAGE);
                    return false;
                }
                // The key switches only after latitude passes, so a NumberFormatException caught
                // below names the field that failed.
                messageKey = "GPSLngFormat";
                if (!Callbacks.FileOperations.isNumeric(longitud)) {
                    throw new NumberFormatException();
                } else {
                    Double validLongitude = Double.parseDouble(longitud.replace(",", "."));
                    //Longitude should be between -180 and 180 degrees
                    if (!(validLongitude >= -180) || !(validLongitude <= 180)) {
                        JOptionPane.showMessageDialog(this, bundle.getString("GPSLngFormat"),
                                "Format error", JOptionPane.WARNING_MESSAGE);
                        return false;
                    }
                } //End of valid Longitude
            } //End of valid latitude
        } catch (NumberFormatException ne) {
            JOptionPane.showMessageDialog(this, bundle.getString(messageKey),
                    "Format error", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }//End of validateLatAndLong

    /**
     * Comprueba que se haya introducido una dirección
     */
    private boolean validateAddress() {
        if (nameField.getText().trim().length() > 0) {
            return true;
        } else {
            JOptionPane.showMessageDialog(this, bundle.getString("GPSDireccFormat"),
                    "Format error", JOptionPane.WARNING_MESSAGE);
            return false;
        }

    }

    /**
     * Valida los grados, minutos y segundos y los convierte a latitud y longitud decimales
     */
    private boolean convertDmsToDecimal() {
        int sign1 = 1;
        int sign2 = 1;
        if (southRadio.isSelected()) {
            sign1 = -1;
        }
        if (rawRadio.isSelected()) {
            sign2 = -1;
        }

        //Latitud en GRADOS, MINUTOS y SEGUNDOS
        if (validateCoordinate(dmsLatDegreesField.getText().trim(), "grados", true)) {
            Double latDegrees = Double.parseDouble(dmsLatDegreesField.getText().trim());
            if (validateCoordinate(dmsLatMinutesField.getText().trim(), "minutos", true)) {
                Double latMinutes = Double.parseDouble(dmsLatMinutesField.getText().trim());
                if (validateCoordinate(dateField.getText().trim(), "segundos", true)) {
                    Double latSeconds = Double.parseDouble(dateField.getText().trim());
                    //Longitud en GRADOS, MINUTOS y SEGUNDOS
                    if (validateCoordinate(colorField.getText().trim(), "grados", false)) {
                        Double longDegrees = Double.parseDouble(colorField.getText().trim());
                        if (validateCoordinate(dmsLonMinutesField.getText().trim(), "minutos", false)) {
                            Double longMinutes = Double.parseDouble(dmsLonMinutesField.getText().trim());
                            //Seconds
                            if (validateCoordinate(dmsLonSecondsField.getText().trim(), "segundos", false)) {
                                Double longSeconds = Double.parseDouble(dmsLonSecondsField.getText().trim());
                                //Validation OK
                                //Calculate latitude
                                Double valorLatitud = sign1 * (latDegrees + latMinutes / 60 + latSeconds / 3600);
                                //Calculate longitude
                                Double valorLongitud = sign2 * (longDegrees + longMinutes / 60 + longSeconds / 3600);
                                // The decimal results overwrite keywordField and filterField.
                                // validateDmsCoordinates then range-checks those fields, and
                                // loadGeoMap passes them to the map.
                                keywordField.setText(String.valueOf(valorLatitud));
                                filterField.setText(String.valueOf(valorLongitud));
                                return true;
                            } else {
                                return false;
                            } //End of else-if longSeconds
                        } else {
                            return false;
                        } //End of else-if longMinutes
                    } else {
                        return false;
                    }//End of else-if longDegrees
                } else {
                    return false;
                } //End of else-if latSeconds
            } else {
                return false;
            } //End of else-if latMinutes
        } else {
            return false;
        }//End of else-if latDegrees

    }

    /**
     * Convierte la latitud y longitud decimales a grados, minutos y segundos
     */
    private void convertDecimalToDms() {
        //Do the reverse operation
        Double latVal = Double.valueOf(keywordField.getText());
        Double longVal = Double.valueOf(filterField.getText());

        //Latitude
        if (latVal >= 0) {
            // Zero counts as north and east.
            northRadio.setSelected(true);
        }
        if (latVal < 0) {
            southRadio.setSelected(true);
        }

        //Longitude
        if (longVal >= 0) {
            eastRadio.setSelected(true);
        }
        if (longVal < 0) {
            rawRadio.setSelected(true);
        }

        //Get absolute values
        latVal = Math.abs(latVal);
        longVal = Math.abs(longVal);

        Double dLatitud = Math.floor(latVal);
        Double mLatitud = Math.floor((latVal - dLatitud) * 60);
        // Seconds are truncated, not rounded, to three decimals by scaling by 1000 before the
        // floor. For 40.7128 this gives 40 degrees, floor(0.7128 * 60) = 42 minutes and about
        // 46.08 seconds.
        Double sLatitud = (Math.floor(((latVal - dLatitud - (mLatitud / 60)) * 1000) * 3600)) / 1000;

        Double dLongitud = Math.floor(longVal);
        Double mLongitud = Math.floor((longVal - dLongitud) * 60);
        Double sLongitud = (Math.floor(((longVal - dLongitud - (mLongitud / 60)) * 1000) * 3600)) / 1000;

        //Set values in GUI 
        dmsLatDegreesField.setText(String.valueOf(dLatitud.intValue()));
        dmsLatMinutesField.setText(String.valueOf(mLatitud.intValue()));
        dateField.setText(String.valueOf(sLatitud));
        colorField.setText(String.valueOf(dLongitud.intValue()));
        dmsLonMinutesField.setText(String.valueOf(mLongitud.intValue()));
        dmsLonSecondsField.setText(String.valueOf(sLongitud));

    }//End of convertDecimalToDms

    /**
     * Valida un valor de grados, minutos o segundos de latitud o longitud
     */
    private Boolean validateCoordinate(String data, String type, Boolean isLatitude) {
        Double value = null;
        if (isLatitude) {//isLatitude
            try {
                if (!Callbacks.FileOperations.isNumeric(data)) {
                    throw new NumberFormatException();
                } else {
                    value = Double.parseDouble(data);

                    //Latitud en grados, minutos, segundos
                    //Validations
                    if (type.contentEquals("grados") || type.contentEquals("minutos")) {//Value just can be integer
                        if (!Callbacks.FileOperations.isInteger(data)) {
                            JOptionPane.showMessageDialog(this, bundle.getString("GPSLatGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    if (type.contentEquals("grados")) {
                        if (!(value >= -90) || !(value <= 90)) {
                            JOptionPane.showMessageDialog(this, bundle.getString("GPSLatGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    // Minutes and seconds accept 0 to 60 inclusive. Degrees are bounded to ±90
                    // here and to ±180 in the longitude branch.
                    if (type.contentEquals("minutos") || type.contentEquals("segundos")) {
                        if (!(value >= 0) || !(value <= 60)) {
                            JOptionPane.showMessageDialog(this, bundle.getString("GPSLatGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                }
            } catch (NumberFormatException ne) {
                JOptionPane.showMessageDialog(this, bundle.getString("GPSLatGMSFormat"),
                        "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            return true;
        } else {//Is longitude
            try {
                if (!Callbacks.FileOperations.isNumeric(data)) {
                    throw new NumberFormatException();
                } else {
                    value = Double.parseDouble(data);

                    //Longitud en grados, minutos, segundos
                    //Validations
                    if (type.contentEquals("grados") || type.contentEquals("minutos")) {//Value just can be integer
                        if (!Callbacks.FileOperations.isInteger(data)) {
                            JOptionPane.showMessageDialog(this, bundle.getString("GPSLngGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    if (type.contentEquals("grados")) {
                        if (!(value >= -180) || !(value <= 180)) {
                            JOptionPane.showMessageDialog(this, bundle.getString("GPSLngGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                    if (type.contentEquals("minutos") || type.contentEquals("segundos")) {
                        if (!(value >= 0) || !(value <= 60)) {
                            JOptionPane.showMessageDialog(this, bundle.getString("GPSLngGMSFormat"),
                                    "Format error", JOptionPane.WARNING_MESSAGE);
                            return false;
                        }
                    }
                }
            } catch (NumberFormatException ne) {
                JOptionPane.showMessageDialog(this, bundle.getString("GPSLngGMSFormat"),
                        "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            return true;
        }
    }//End of validateCoordinate

    /**
     * Devuelve el texto del botón seleccionado del grupo, o null si no hay ninguno
     * 
     */
    public final String getSelectedLabel(ButtonGroup group){
		// ButtonGroup keeps at most one button selected, so the first selected one is the answer.
		// An empty group or no selection returns null.
		Enumeration enu = group.getElements();
		while (enu.hasMoreElements()) {
			AbstractButton element = (AbstractButton) enu.nextElement();
			if (element.isSelected())
				return element.getText();
		}
		return null;
	}

    /**
     * Muestra el diálogo de progreso y carga el mapa
     *
     */
    private void showMap(Component parent, String message,
            String title, int delay, int pointLim, String latVal,
            String longVal, String address, Boolean showAllMarks) {

        // The message is set and the dialog packed before it is positioned, so it is centred at
        // its final size.
        MetaCleanMain.progressDialog.setMessage(message);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(parent);
        //Load the map in a separate thread
        new MapLoader(ImageCleanDialog.this, address,
                latVal, longVal, pointLim, delay, showAllMarks,
                parent).start();
        // This frame stays disabled while the map loads. hideProgressAndShowMessage hides the
        // progress dialog.
        this.setEnabled(false);
        MetaCleanMain.progressDialog.setVisible(true);
    }//End of showMap

    /**
     * Configura los controles para el estado inactivo (true) o de procesamiento (false)
     *
     */
    private void updateProcessingControls(boolean propertyValue) {
        // true sets the idle state and false the processing state. In the processing state the
        // list, the log panel, the radios and stopButton are disabled, and the run button becomes
        // the cancel action.
        if (propertyValue) {
            fileList.setEnabled(true);
            logPanel.setEnabled(true);
            batchRadio.setEnabled(true);
            keepRadio.setEnabled(true);
            stopButton.setEnabled(true);
            // Returning to idle always selects batchRadio.
            batchRadio.setSelected(true);
            runButton.setEnabled(false);
            startButton.setEnabled(true);
            runButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/copyMove.png")));
            actionLabel.setText(bundle.getString("batchProcessBotonProcesar"));
        } else {
            //Clear fields
            resultModel.clear();
            fileListModel.clear();

            //Enable and select tab 4
            tabbedPane.setEnabledAt(4, true);
            tabbedPane.setSelectedIndex(4);
            //Disable tab 5
            tabbedPane.setEnabledAt(5, false);

            // The count is read from fileList's own model after the two clears above.
            // runBatchProcess uses it as the progress bar maximum.
            fileCount = fileList.getModel().getSize();
            // The bundle text holds the placeholder "XXX", which is replaced by fileTypeLabel
            // before the count is appended.
            countLabel.setText(bundle.getString("batchProcessNFicheros").
                    replace("XXX", fileTypeLabel) + " " + fileCount);
            fileList.setEnabled(false);
            logPanel.setEnabled(false);
            batchRadio.setEnabled(false);
            keepRadio.setEnabled(false);
            stopButton.setEnabled(false);
            runButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/parar.png")));
            actionLabel.setText(bundle.getString("batchProcessBotonCancelar"));
        }
    }

    /**
     * Configure the progress bar and run the batch process.
     */
    private void runBatchProcess() {
        //Progress bar configuration.
        progressBar.setMaximum(fileCount);
        progressBar.setStringPainted(true);
        // A new worker is created for each run, so an earlier, cancelled worker is not reused.
        converter = new BatchCleanWorker(ImageCleanDialog.this, parameters);
        // The listener is attached before execute() so no progress events are missed.
        converter.addPropertyChangeListener(new ProgressListener(ImageCleanDialog.this));
        converter.execute();
    }

    /**
     * Cancel the running batch process.
     *
     */
    private void cancelBatchProcess() {
        stopButton.setEnabled(true);
        startButton.setEnabled(true);

        // converter stays null until the first run, so a cancel before any run does nothing.
        if (converter != null) {
            // true asks for the running task to be interrupted, not just flagged as cancelled.
            converter.cancel(true);
        }
    }

    /**
     * Hide the progress dialog and show a message
     */
    private void hideProgressAndShowMessage(String message, String type, int code) {

        // The progress dialog is hidden only if it is showing, then the message is shown with this
        // frame as parent.
        if (MetaCleanMain.progressDialog.isVisible()) {
            MetaCleanMain.progressDialog.setVisible(false);
        }
        JOptionPane.showMessageDialog(this, message, type, code);
    }

    /**
     * Reinicia los selectores de este grupo cuando no hay propiedad
     *
     */
    private boolean resetGeneralCombos(PresetStore.MetaProperty property) {
        try {
            // Selectors change only when no property is given; a non-null property leaves them as
            // they are.
            if (property == null) {
                combo28.setSelectedIndex(0);
                combo27.setSelectedIndex(0);
                combo41.setSelectedIndex(0);
                combo22.setSelectedIndex(0);
                combo1.setSelectedIndex(0);
                combo11.setSelectedIndex(0);
                combo14.setSelectedIndex(0);
                combo29.setSelectedIndex(0);
               // Index 0 matches the state combo40ActionPerformed sets for it: no date and chooser
               // disabled.
               combo40.setSelectedIndex(0);
                combo17.setSelectedIndex(0);
                combo34.setSelectedIndex(0);
                combo37.setSelectedIndex(0);
                combo44.setSelectedIndex(0);
                combo48.setSelectedIndex(0);
                combo42.setSelectedIndex(0);
                combo43.setSelectedIndex(0);
                combo39.setSelectedIndex(0);
                combo38.setSelectedIndex(0);
                combo45.setSelectedIndex(0);
            }
            return true;
        } catch (Throwable t){
          return false;   
        }
    }

    private boolean resetPrivateCombos(PresetStore.MetaProperty property) {
        // This group has no selectors to reset and always reports success.
        return true;
    }

    /**
     * Reinicia los selectores de este grupo cuando no hay propiedad
     *
     */
    private boolean resetSensitiveCombos(PresetStore.MetaProperty property) {
        try {
            if (property == null) {
                combo2.setSelectedIndex(0);
                combo35.setSelectedIndex(0);
                combo5.setSelectedIndex(0);
                combo16.setSelectedIndex(0);
                combo25.setSelectedIndex(0);
                combo33.setSelectedIndex(0);
                combo36.setSelectedIndex(0);
                combo18.setSelectedIndex(0);
                combo10.setSelectedIndex(0);
                combo32.setSelectedIndex(0);
                combo13.setSelectedIndex(0);
                combo15.setSelectedIndex(0);
                combo30.setSelectedIndex(0);
                combo26.setSelectedIndex(0);
                combo31.setSelectedIndex(0);
                combo47.setSelectedIndex(0);
            }
          return true;  
        } catch (Exception e) {
            return false;   
        }
    }

    /**
     * Reinicia los selectores de este grupo cuando no hay propiedad
     *
     */
    private boolean resetPersonalCombos(PresetStore.MetaProperty property) {
        try {
            if (property == null) {
                combo19.setSelectedIndex(0);
                combo24.setSelectedIndex(0);
                combo9.setSelectedIndex(0);
                combo3.setSelectedIndex(0);
                combo4.setSelectedIndex(0);
                combo7.setSelectedIndex(0);
                combo23.setSelectedIndex(0);
                combo12.setSelectedIndex(0);
                combo6.setSelectedIndex(0);
                combo8.setSelectedIndex(0);
                combo12.setSelectedIndex(0);
                combo20.setSelectedIndex(0);
                combo21.setSelectedIndex(0);
                combo46.setSelectedIndex(0);
            }
            return true;
        } catch (Throwable t){
          return false;   
        }
    }

    /**
     * Deshabilita los campos de GPS y, si se indica, los vacía
     *
     */
    private void disableGpsFields(Boolean state) {

        // Fields are always disabled; state decides only whether their text is also cleared.
        dmsLatDegreesField.setEnabled(false);
        if (state) {
            dmsLatDegreesField.setText("");
        }
        dmsLatMinutesField.setEnabled(false);
        if (state) {
            dmsLatMinutesField.setText("");
        }
        dateField.setEnabled(false);
        if (state) {
            dateField.setText("");
        }
        colorField.setEnabled(false);
        if (state) {
            colorField.setText("");
        }
        dmsLonMinutesField.setEnabled(false);
        if (state) {
            dmsLonMinutesField.setText("");
        }
        dmsLonSecondsField.setEnabled(false);
        if (state) {
            dmsLonSecondsField.setText("");
        }
        pathField.setEnabled(false);
        if (state) {
            pathField.setText("");
        }
        keywordField.setEnabled(false);
        if (state) {
            keywordField.setText("");
        }
        filterField.setEnabled(false);
        if (state) {
            filterField.setText("");
        }
        altitudeField.setEnabled(false);
        if (state) {
            altitudeField.setText("");
        }
        nameField.setEnabled(false);
        if (state) {
            nameField.setText("");
        }
    }

    /**
     * Devuelve el botón para añadir ficheros
     * 
     */
    static final JButton getAddButton(ImageCleanDialog targetClass) {
        // Lets code outside this class reach the private add button.
        return targetClass.addButton;
    }

    /**
     * Invoca el manejador propertyActionPerformed
     * 
     */
    static final void invokePropertyAction(ImageCleanDialog targetClass, ActionEvent event) {
        // Lets code outside this class run the private property handler.
        targetClass.propertyActionPerformed(event);
    }

}
