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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import exif.ExifToolFeature;
import exif.ExifToolProcess;
import stats.UsageTracker;

import org.apache.commons.lang3.StringUtils;

/**
 * Batch window: builds the file list, collects the chosen tag changes and runs or stops the batch
 * task. Several of its dialogs replace a "XXX" placeholder in bundle texts.
 */
public class ImageCleanDialog extends JFrame {

    private ResourceBundle bundle;
    private int processedCount = 0;
    private BatchCleanWorker ProcessTask; // Proceso.
    private String titleText;
    private String statusText;
    DefaultListModel fileListModel = new DefaultListModel<>();
    private String currentPath = null;
    /**
     * null means processing was blocked by the RAW warning; empty means no change was chosen.
     */
    private LinkedHashMap pendingChanges;
    private String selectedPath = null;
    private boolean firstRun = true;
    private ButtonGroup outputGroup, modeGroup;
    private JButton clearButton, addFilesButton, chooseDirButton, backButton, statusButton, startButton, helpButton;
    private JCheckBox removeExifCheckBox, removeMetadataCheckBox, saveReportCheckBox, backupCheckBox, listCheckBox, overwriteCheckBox, logCheckBox, recursiveCheckBox;
    private JComboBox artistCombo, sortCombo, filterCombo, formatCombo, modeCombo, profileCombo, sourceCombo, targetCombo, scopeCombo, actionCombo, authorCombo, orderCombo, appendCombo, typeCombo, levelCombo, firstDateCombo, unitCombo, styleCombo, containsCombo, presetCombo, collectCombo, floorCombo, booleanCombo, secondDateCombo, keyCombo, contentEqualsCombo, commentCombo, authorTagCombo, desktopCombo, countCombo, delayCombo, metadataActionCombo, aliasCombo;
    private com.toedter.calendar.JDateChooser firstDateChooser, secondDateChooser;
    private JLabel iconLabel, infoLabel, backLabel;
    private JMenuItem removeMenuItem, addMenuItem, clearMenuItem, folderMenuItem;
    private JPanel listPanel;
    private JPopupMenu contextMenu;
    private JRadioButton bmpRadio;
    private JTabbedPane tabbedPane;
    private JTextField artistText, appendField, containsField, contentEqualsField, commentField, authorField, desktopField, countField, floorField, booleanField, logField, delayField, aliasField, keyField;
    static JList fileList;
    // Extensiones que no se pudieron leer, separadas por comas.
    private String unsupportedExtensions = "";

    // Elegir el directorio destino y comprobar si hay espacio libre.
    private void chooseDirectory(ActionEvent evt) {

        // Ocultar la ventana principal
        setAlwaysOnTop(false);
        // Drops always-on-top so the chooser is not hidden behind this window. It is restored at
        // the end whether or not a directory was picked.
        JFileChooser fileChooser = new JFileChooser(new File(MetaCleanMain.licenseManager.getWorkingDir()));
        fileChooser.setDialogTitle(bundle.getString("batchProcessBotonElegirDirectorio"));
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setAcceptAllFileFilterUsed(true);
        fileChooser.setLocale(MetaCleanMain.locale);

        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {

            // The path is shown even when the directory turns out not to be writable.
            logField.setText(fileChooser.getSelectedFile().toString());

            if (fileChooser.getSelectedFile().canWrite()) {
                // Comprobar espacio libre.
                freeSpaceButtonActionPerformed(this, bundle.getString("batchProcessFreeSpaceMsg"), bundle.getString("batchProcessFreeSpaceMsgVentana"), 600L, fileChooser.getSelectedFile().toString(), "freeSpace");
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("batchProcesspermisoEscritura"), bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                // A directory that cannot be written keeps processing disabled.
                startButton.setEnabled(false);
            }
        }
        setAlwaysOnTop(true);
    }

    public final void freeSpaceButtonActionPerformed(Component parent, String msg, String msg2, long freeSpace, String filePath, String function) {
        // Mostrar ventana de espera
        MetaCleanMain.progressDialog.setMessage(msg);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(parent);

        // Comprobar espacio libre
        (new FreeSpaceCheckThread(this, function, filePath, parent)).start();

        this.setEnabled(false);

        MetaCleanMain.progressDialog.setVisible(true);
    }

    // Usar el mismo directorio de origen.
    private void useSourceDirectory(ActionEvent evt) {

        startButton.setEnabled(true);
        chooseDirButton.setEnabled(false);
        // Clears any previously chosen target so it is not used with the source directory.
        logField.setText("");
    }

    // Usar otro directorio: hay que elegirlo antes de procesar.
    private void useOtherDirectory(ActionEvent evt) {
        chooseDirButton.setEnabled(true);
        // Processing stays disabled until a target directory has been chosen.
        startButton.setEnabled(false);
    }

    // Al cerrar la ventana: detener el proceso, volver a la ventana principal y reiniciar las opciones.
    private void formWindowClosed(WindowEvent evt) {
        stopProcess();
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);
        tabbedPane.setSelectedIndex(0);
        // doClick runs the boxes' action listeners, so controls that depend on them are reset too.
        // Only one of the two removal boxes is cleared on each close.
        if (removeExifCheckBox.isSelected()) {
            removeExifCheckBox.doClick();
        } else if (removeMetadataCheckBox.isSelected()) {
            removeMetadataCheckBox.doClick();
        }
        if (logCheckBox.isSelected()) {
            logCheckBox.doClick();
        }
        if (overwriteCheckBox.isSelected()) {
            overwriteCheckBox.doClick();
        }
        if (recursiveCheckBox.isSelected()) {
            recursiveCheckBox.doClick();
        }
    }

    private void optionActionPerformed(ActionEvent evt) {}

    private void formatActionPerformed(ActionEvent evt) {}

    private void modeActionPerformed(ActionEvent evt) {}

    private void fileListMouseClicked(MouseEvent evt) {}

    private void fileListMousePressed(MouseEvent evt) {}

    // Menu contextual de la lista de ficheros segun la seleccion.
    private void fileListMouseReleased(MouseEvent evt) {
        // Menu items depend on the selection size. One row enables every item. Several rows enable
        // only clear. No row enables only the folder item.
        if (SwingUtilities.isRightMouseButton(evt)) {
            if (fileList.getSelectedIndices().length == 1) {
                folderMenuItem.setEnabled(true);
                clearMenuItem.setEnabled(true);
                addMenuItem.setEnabled(true);
                removeMenuItem.setEnabled(true);
            } else if (fileList.getSelectedIndices().length > 1) {
                folderMenuItem.setEnabled(false);
                clearMenuItem.setEnabled(true);
                addMenuItem.setEnabled(false);
                removeMenuItem.setEnabled(false);
            } else {
                folderMenuItem.setEnabled(true);
                clearMenuItem.setEnabled(false);
                addMenuItem.setEnabled(false);
                removeMenuItem.setEnabled(false);
            }
            contextMenu.show(fileList, evt.getX(), evt.getY());
        }
    }

    private void fileListKeyPressed(KeyEvent evt) {}

    // Tecla Supr: eliminar los ficheros seleccionados.
    private void fileListKeyReleased(KeyEvent evt) {
        if (fileList.getSelectedIndices().length > 0 && evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // Delete goes through the same handler as the menu item.
            clearMenuItem.doClick();
        }
    }

    private void fileListMouseEntered(MouseEvent evt) {}

    private void tabbedPaneStateChanged(ChangeEvent evt) {}

    // Al mostrar la ventana: reiniciar controles y avisar de las extensiones no leidas.
    private void formComponentShown(ComponentEvent evt) {
        setAlwaysOnTop(true);
        firstDateCombo.setEnabled(true);
        backLabel.setVisible(false);
        infoLabel.setVisible(false);
        statusButton.setText("");
        // unsupportedExtensions must end with a comma when it is not empty. Example: "tif,psd," is
        // shown as "tif,psd". Without a comma, lastIndexOf returns -1 and substring throws.
        if (!unsupportedExtensions.isEmpty()) {
            showMessage(bundle.getString("ExtensionFicheroLectura")
                    .replace("XXX", unsupportedExtensions.substring(0, unsupportedExtensions.lastIndexOf(","))),
                    bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
        }
        // The option boxes are reset every time the window is shown, not only the first time.
        setDefaults(Boolean.valueOf(true));
        backupCheckBox.setSelected(false);
        saveReportCheckBox.setSelected(false);
        listCheckBox.setSelected(false);
        logCheckBox.setSelected(false);
    }

    // Eliminar de la lista los ficheros seleccionados, por rangos contiguos.
    private void removeSelectedFiles(ActionEvent evt) {
        // Expects at least one selected row, because index 0 is read without a check.
        // getSelectedIndices is ascending, so the first and last entries bound the whole
        // selection.
        int[] selectedIndexes = fileList.getSelectedIndices();
        DefaultListModel listModel = (DefaultListModel) fileList.getModel();
        int rangeStart = selectedIndexes[0];
        int lastIndex = selectedIndexes[selectedIndexes.length - 1];
        // Rangos ordenados de mayor a menor para no desplazar los indices al borrar.
        Map ranges = new TreeMap<>(Collections.reverseOrder());
        for (int i = 0; i < selectedIndexes.length - 1; i++) {
            if (selectedIndexes[i] + 1 != selectedIndexes[i + 1]) {
                ranges.put(rangeStart, selectedIndexes[i]);
                rangeStart = selectedIndexes[i + 1];
            }
        }
        // The last contiguous range is never put in the map. It is the highest one, so it must go
        // before the map's ranges.
        listModel.removeRange(rangeStart, lastIndex);
        for (Map.Entry entry : (Set<Map.Entry>) ranges.entrySet()) {
            listModel.removeRange(Integer.parseInt(entry.getKey().toString()),
                    Integer.parseInt(entry.getValue().toString()));
        }
        updateFileCountTab();
    }

    // Abrir el fichero seleccionado con el programa por defecto.
    private void openSelectedFile(ActionEvent evt) {

        int[] selectedIndexes = fileList.getSelectedIndices();

        if (selectedIndexes.length == 1 && Desktop.isDesktopSupported()) {
            try {
                DefaultListModel dlm = (DefaultListModel) fileList.getModel();
                Desktop.getDesktop().open(new File(dlm.getElementAt(selectedIndexes[0]).toString()));
            } catch (IOException ex) {
                showMessage(bundle.getString("AbreFicheroError"), bundle.getString("errorLecturaMsg"), JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    // Ubicar el fichero seleccionado en el explorador de archivos.
    private void openSelectedFolder(ActionEvent evt) {

        int[] selectedIndexes = fileList.getSelectedIndices();

        // Acts only on exactly one selected row. An IOException here is ignored without a message.
        if (selectedIndexes.length == 1 && Desktop.isDesktopSupported()) {
            try {
                String location = ((DefaultListModel) fileList.getModel()).getElementAt(selectedIndexes[0]).toString();
                // Keeps the path up to the last separator, e.g. "/fotos/a.jpg" gives "/fotos".
                String folder = location.substring(0, location.lastIndexOf(File.separator));
                Desktop.getDesktop().open(new File(folder));
            } catch (IOException ex) {}
        }
    }

    // Activar o desactivar el campo de texto segun la opcion del combo.
    private void updateTagField(JComboBox box, JTextField field) {
        // Index 0 restores the default text and locks the field. The last index empties and locks
        // it. Any other index unlocks it for input.
        if (box.getSelectedIndex() == 0) {
            field.setText(bundle.getString("jTextDefaultValueBatchProcess"));
            field.setEnabled(false);
        } else if (box.getSelectedIndex() == box.getItemCount() - 1) {
            field.setText("");
            field.setEnabled(false);
        } else if (box.getSelectedIndex() > 0) {
            field.setEnabled(true);
            field.requestFocus();
            // The default text is always cleared. From index 2 on, any previous text is cleared
            // too.
            if (field.getText().contentEquals(bundle.getString("jTextDefaultValueBatchProcess"))
                    || box.getSelectedIndex() > 1) {
                field.setText("");
            }
        }
    }

    private void appendComboActionPerformed(ActionEvent evt) {
        updateTagField(appendCombo, appendField);
    }

    private void artistComboActionPerformed(ActionEvent evt) {
        updateTagField(artistCombo, artistText);
    }

    private void booleanComboActionPerformed(ActionEvent evt) {
        updateTagField(booleanCombo, booleanField);
    }

    private void firstDateComboActionPerformed(ActionEvent evt) {
        // Indexes 0 and 2 clear the date and lock the chooser. Only index 1 lets the user pick a
        // date, and other indexes leave it as it is.
        if (firstDateCombo.getSelectedIndex() == 0) {
            firstDateChooser.I((Calendar) null);
            firstDateChooser.setEnabled(false);
        } else if (firstDateCombo.getSelectedIndex() == 1) {
            firstDateChooser.setEnabled(true);
        } else if (firstDateCombo.getSelectedIndex() == 2) {
            firstDateChooser.I((Calendar) null);
            firstDateChooser.setEnabled(false);
        }
    }

    private void secondDateComboActionPerformed(ActionEvent evt) {
        if (secondDateCombo.getSelectedIndex() == 0) {
            secondDateChooser.I((Calendar) null);
            secondDateChooser.setEnabled(false);
        } else if (secondDateCombo.getSelectedIndex() == 1) {
            secondDateChooser.setEnabled(true);
        } else if (secondDateCombo.getSelectedIndex() == 2) {
            secondDateChooser.I((Calendar) null);
            secondDateChooser.setEnabled(false);
        }
    }

    private void containsComboActionPerformed(ActionEvent evt) {
        updateTagField(containsCombo, containsField);
    }

    private void contentEqualsComboActionPerformed(ActionEvent evt) {
        updateTagField(contentEqualsCombo, contentEqualsField);
    }

    private void keyComboActionPerformed(ActionEvent evt) {
        updateTagField(keyCombo, keyField);
    }

    private void delayComboActionPerformed(ActionEvent evt) {
        updateTagField(delayCombo, delayField);
    }

    private void aliasComboActionPerformed(ActionEvent evt) {
        updateTagField(aliasCombo, aliasField);
    }

    private void desktopComboActionPerformed(ActionEvent evt) {
        updateTagField(desktopCombo, desktopField);
    }

    private void countComboActionPerformed(ActionEvent evt) {
        updateTagField(countCombo, countField);
    }

    private void authorComboActionPerformed(ActionEvent evt) {
        // This combo is authorTagCombo, not authorCombo.
        updateTagField(authorTagCombo, authorField);
    }

    private void commentComboActionPerformed(ActionEvent evt) {
        updateTagField(commentCombo, commentField);
    }

    private void floorComboActionPerformed(ActionEvent evt) {
        updateTagField(floorCombo, floorField);
    }

    private void scopeActionPerformed(ActionEvent evt) {}

    // Cambiar el icono si se pasa el cursor por encima.
    private void chooseDirButtonMouseEntered(MouseEvent evt) {
        chooseDirButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folderOver.png")));
    }

    // Restaurar el icono al salir el cursor.
    private void chooseDirButtonMouseExited(MouseEvent evt) {
        chooseDirButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/folder.png")));
    }

    /** Ocultar la ventana. */
    private void closeActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private void backButtonMouseExited(MouseEvent evt) {
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atras.png")));
        backLabel.setVisible(false);
    }

    private void backButtonMouseEntered(MouseEvent evt) {
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/32x32/atrasOver.png")));
        backLabel.setVisible(true);
    }

    // Extensiones RAW presentes en la lista, separadas por comas.
    private String getRawExtensions(JList list) {
        String exts = "";
        String unusedText = "";
        String unusedText2 = "";
        String rawExts = ".crw, .ciff";
        int size = list.getModel().getSize();

        for (int i = 0; i < size; i++) {
            String fileName = list.getModel().getElementAt(i).toString();
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();

            // DNG files are never reported, even when the rest of the test would match them.
            if (!extension.contains("dng") && StringUtils.contains(rawExts, extension) && !exts.contains("." + extension + ", ")) {
                exts = exts + "." + extension + ", ";
            }
        }
        // The trailing ", " becomes a period, e.g. ".crw, .ciff, " turns into ".crw, .ciff.".
        if (!exts.isEmpty()) {
            exts = exts.substring(0, exts.lastIndexOf(",")) + ".";
        }
        return exts;
    }

    // Iniciar el proceso por lotes, o detenerlo si ya esta en marcha.
    private void processFiles(ActionEvent evt) {
        String rawExtensions = "";
        if (removeExifCheckBox.isSelected() || removeMetadataCheckBox.isSelected()
                || metadataActionCombo.getSelectedIndex() == 1) {
            rawExtensions = getRawExtensions(fileList);
            if (!rawExtensions.isEmpty()) {
                showMessage(bundle.getString("BatchImagesRawDelEXIF").replace("XXX", rawExtensions),
                        bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
            }
        }
        // A null pendingChanges blocks every branch below except stopping a running task. So when
        // RAW files are present and a removal option is on, only the warning is shown.
        if (rawExtensions.isEmpty()) {
            pendingChanges = collectChanges();
        } else {
            pendingChanges = null;
        }
        // A non-null ProcessTask means a run is in progress, so this button acts as stop.
        if (ProcessTask != null) {
            stopProcess();
        } else if (fileList.getModel().getSize() > 0 && pendingChanges != null && !pendingChanges.isEmpty()) {
            Object[] options = {bundle.getString("batchProcessBotonProcesar"),
                    bundle.getString("batchProcessBotonCancelar")};
            if (JOptionPane.showOptionDialog(this,
                    bundle.getString("batchProcessNumeroFicheros")
                    .replace("XXX", String.valueOf(fileList.getModel().getSize())), bundle.getString("batchProcessTab1"), JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, options, options[0]) == 0) {
                // The trial checks are tried in order and only the first match applies. With a
                // trial licence, more than 3 files are refused before any other check.
                if (MetaCleanMain.licenseManager.isEnabled() && fileList.getModel().getSize() > 3) {
                    showMessage(bundle.getString("LicenciaTrialBatchProcess"),
                            bundle.getString("LicenciaNoValidaTitulo"), JOptionPane.WARNING_MESSAGE);
                } else if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isChecked()) {
                    if (MetaCleanMain.licenseManager.isExpired()) {
                        showMessage(bundle.getString("msgTrialSegundaVuelta"),
                                bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                    } else {
                        setAlwaysOnTop(false);
                        LicenseDialog licenseDialog = new LicenseDialog(getName());
                        licenseDialog.pack();
                        licenseDialog.setLocationRelativeTo(this);
                        licenseDialog.setVisible(true);
                    }
                } else if (MetaCleanMain.licenseManager.isEnabled() && !MetaCleanMain.licenseManager.isValid()) {
                    String tmpDir = System.getProperty("java.io.tmpdir");
                    showMessage(bundle.getString("msgFicherosTmp").replace("XXX", tmpDir),
                            bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                } else if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isBlocked()) {
                    showMessage(bundle.getString("msgFicherosTmpManipulados"),
                            bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
                } else {
                    // Controls are disabled before the run starts so the options cannot change
                    // while it runs.
                    setControlsEnabled(false);
                    // The ExifTool process is created once in stay-open mode and kept on the main
                    // window, so later runs reuse it.
                    if (MetaCleanMain.instance.exifTool == null) {
                        MetaCleanMain.instance.exifTool = new ExifToolProcess(ExifToolFeature.STAY_OPEN);
                    }
                    startProcess();
                    // Usage is recorded right after startProcess returns, using whatever
                    // processedCount holds at that moment.
                    if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isReady()) {
                        UsageTracker.record(processedCount, false);
                    }
                }
            }
        } else if (pendingChanges != null && fileList.getModel().getSize() == 0) {
            showMessage(bundle.getString("listaFicherosMsg"), bundle.getString("ventanaSeleccionaFicheros"), JOptionPane.WARNING_MESSAGE);
            showFileSelector();
        } else if (pendingChanges != null && pendingChanges.isEmpty()) {
            showMessage(bundle.getString("BatchImageNoChanges"), bundle.getString("batchProcessTab1"), JOptionPane.WARNING_MESSAGE);
        }
    }
}
