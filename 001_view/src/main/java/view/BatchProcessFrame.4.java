package view;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Ventana de procesamiento por lotes de ficheros.
 */
public class BatchProcessFrame extends javax.swing.JFrame {

    /**  Bundle de textos de la aplicacion. */
    private ResourceBundle bundle;

    /** Contador de usos de ficheros temporales. */
    private int tempUsageCounter = 0;

    /** Worker de procesamiento de los ficheros. */
    private FileProcessWorker worker;

    /** Metadata de los formatos soportados. */
    private model.DocumentMetadata metadata;

    /** Variable indicativa para saber en que util ha sido invocado el frame. */
    private String utility;

    private void onFolderHover(final java.awt.event.MouseEvent evt) {
        folderButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/folderOver.png"))); // NOI18N
    }

    private void onFolderExit(final java.awt.event.MouseEvent evt) {
        folderButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/folder.png")));
    }

    private void onCloseClicked(final java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void onBackHover(final java.awt.event.MouseEvent evt) {
        backButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/32x32/atras.png"))); // NOI18N
        // The back-button state label is hidden while hovering and shown again on exit.
        ibackEstado.setVisible(false);
    }

    private void onBackExit(final java.awt.event.MouseEvent evt) {
        backButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/32x32/atrasOver.png"))); // NOI18N
        ibackEstado.setVisible(true);
    }

    private void onProcessClicked(final java.awt.event.ActionEvent evt) {
        // Si hay un proceso en ejecucion
        if (worker != null) {
            cancelProcessing();
        } else {
            if (fileList.getModel().getSize() > 0) {
                final Object[] options = {
                        bundle.getString("batchProcessBotonProcesar"),
                        bundle.getString("batchProcessBotonCancelar") };
                int opcion = 0;
                // The first entry of options is the process text and is the default, so YES_OPTION
                // (index 0) means the user chose to process. Closing the dialog returns a
                // different value and nothing happens.
                opcion = JOptionPane.showOptionDialog(
                        this,
                        bundle.getString("batchProcessNumeroFicheros")
                                .replace("XXX",
                                        String.valueOf(fileList.getModel().getSize())),
                        bundle.getString("batchProcessTab1"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, options, options[0]);
                if (opcion == JOptionPane.YES_OPTION) {
                    // The trial checks run in this order, and only the first match applies. With a
                    // trial licence and more than 3 files, only the file-count warning is shown,
                    // even if the second-round or temp-file conditions also hold.
                    if (MetaCleanMain.licenseManager.isEnabled()
                            && fileList.getModel().getSize() > 3) {
                        this.showMessage(bundle.getString("LicenciaTrialBatchProcess"),
                                bundle.getString("LicenciaNoValidaTitulo"),
                                JOptionPane.WARNING_MESSAGE);
                    } else if (MetaCleanMain.licenseManager.isEnabled()
                            && MetaCleanMain.licenseManager.isChecked()) {// SegundaVuelta
                        // In the second round, an exhausted allowance only shows a warning.
                        // Otherwise the trial window opens and no processing starts from this
                        // click.
                        if (MetaCleanMain.licenseManager.isExpired()) {
                            this.showMessage(
                                    bundle.getString("msgTrialSegundaVuelta"),
                                    bundle.getString("msgFicherosSeleccionados"),
                                    JOptionPane.WARNING_MESSAGE);
                        } else {
                            // The frame stops being always on top so the trial window can show
                            // above it.
                            this.setAlwaysOnTop(false);
                            final TrialWindow ih = new TrialWindow(this.getName());
                            ih.pack();
                            ih.setLocationRelativeTo(this);
                            ih.setVisible(true);
                        }
                    } else if (MetaCleanMain.licenseManager.isEnabled()
                            && !MetaCleanMain.licenseManager.isValid()) {
                        // The temp directory path is put into the message in place of XXX so the
                        // user can see where the expected files are looked for.
                        final String name = System.getProperty("java.io.tmpdir");
                        this.showMessage(bundle.getString("msgFicherosTmp").replace(
                                "XXX", name),
                                bundle.getString("msgFicherosSeleccionados"),
                                JOptionPane.WARNING_MESSAGE);
                    } else if (MetaCleanMain.licenseManager.isEnabled()
                            && MetaCleanMain.licenseManager.isBlocked()) {
                        this.showMessage(bundle.getString("msgFicherosTmpManipulados"),
                                bundle.getString("msgFicherosSeleccionados"),
                                JOptionPane.WARNING_MESSAGE);
                    } else {
                        // Only "PDF", "MO" and "OO" build new metadata. Any other utility value
                        // leaves metadata as it was before this click.
                        if (utility.equals("PDF")) {
                            metadata = buildPdfMetadata();
                        } else if (utility.equals("MO")) {
                            metadata = buildMsOfficeMetadata();
                        } else if (utility.equals("OO")) {
                            metadata = buildOpenOfficeMetadata();
                        }

                        // Controls are disabled before the run starts so the options cannot change
                        // while files are processed.
                        this.setControlsEnabled(false);
                        startProcessing();
                        // The trial usage counter is written only after processing has been
                        // started, and only when this run is counted.
                        if (MetaCleanMain.licenseManager.isEnabled()
                                && MetaCleanMain.licenseManager.isReady()) {
                            Utilities.SystemUtils.updateTempUsage(tempUsageCounter, false);
                        }
                    }
                }
            } else {
                // No se ha seleccionado ningun fichero
                this.showMessage(bundle.getString("listaFicherosMsg"),
                        bundle.getString("ventanaSeleccionaFicheros"),
                        JOptionPane.WARNING_MESSAGE);
                // After the empty-list warning the list is reloaded, so files added to the folder
                // since the last load appear.
                refreshFiles();
            }
        }
    }

    /**
     * Evento de marcado/desmarcado de fechaCreado.
     * 
     * @param evt
     */
    private void onCreatedOptionChanged(final java.awt.event.ActionEvent evt) {
        // Indexes 0 and 2 both clear the date and lock the chooser. Index 1 enables it and keeps
        // any date already set. Other indexes change nothing.
        if (createdCombo.getSelectedIndex() == 0) {
            createdDateChooser.I((Calendar) null);
            createdDateChooser.setEnabled(false);
        } else if (createdCombo.getSelectedIndex() == 1) {
            createdDateChooser.setEnabled(true);
        } else if (createdCombo.getSelectedIndex() == 2) {
            createdDateChooser.I((Calendar) null);
            createdDateChooser.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de  fechaModificado.
     * 
     * @param evt
     */
    private void onModifiedOptionChanged(final java.awt.event.ActionEvent evt) {
        if (modifiedCombo.getSelectedIndex() == 0) {
            modifiedDateChooser.I((Calendar) null);
            modifiedDateChooser.setEnabled(false);
        } else if (modifiedCombo.getSelectedIndex() == 1) {
            modifiedDateChooser.setEnabled(true);
        } else if (modifiedCombo.getSelectedIndex() == 2) {
            modifiedDateChooser.I((Calendar) null);
            modifiedDateChooser.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de propiedades personalizadas.
     * 
     * @param evt
     */
    private void onCustomOptionChanged(final java.awt.event.ActionEvent evt) {
        if (customCombo.getSelectedIndex() == 0) {
            customSaveTable.setEnabled(false);
            addCustomButton.setEnabled(false);
            editAttributeButton.setEnabled(false);
            addPdfToolButton.setEnabled(false);
        } else if (customCombo.getSelectedIndex() == 1) {
            customSaveTable.setEnabled(true);
            // The edit and tool buttons are enabled only when the table already has rows. The add
            // button is enabled in any case.
            if (customSaveTable.getRowCount() > 0) {
                editAttributeButton.setEnabled(true);
                addPdfToolButton.setEnabled(true);
            }
            addCustomButton.setEnabled(true);
        } else if (customCombo.getSelectedIndex() == 2) {
            // Index 2 empties the table as well as disabling it, so those rows are lost. Index 0
            // only disables and keeps them.
            final DefaultTableModel model = (DefaultTableModel) customSaveTable
                    .getModel();
            int rows = model.getRowCount();
            // Rows are removed from the last one down, so the index passed to removeRow always
            // exists. Example: with 3 rows it removes 2, 1, then 0.
            while (rows > 0) {
                model.removeRow(rows - 1);
                rows = rows - 1;
            }
            customSaveTable.setEnabled(false);
            addCustomButton.setEnabled(false);
            editAttributeButton.setEnabled(false);
            addPdfToolButton.setEnabled(false);
        }
    }

    /**
     * Sin accion.
     * 
     * @param evt
     */
    private void onPlaceholderAction(final java.awt.event.ActionEvent evt) {
    }

    /**
     * Text Box autor.
     * 
     * @param evt
     */
    private void onAuthorTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(authorCombo2, authorField2);
    }

    /**
     * Text Box fecha.
     * 
     * @param evt
     */
    private void onDateTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(dateCombo, dateField);
    }

    /**
     * Text Box palabras clave.
     * 
     * @param evt
     */
    private void onKeywordsTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(keywordsCombo2, keywordsField);
    }

    /**
     * Text Box aplicacion.
     * 
     * @param evt
     */
    private void onAppTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(appCombo, appField);
    }

    private void onOtherTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(otherCombo, otherField);
    }

    /**
     * Evento de marcado/desmarcado de fechaInicio.
     * 
     * @param evt
     */
    private void onStartDateOptionChanged(final java.awt.event.ActionEvent evt) {
        if (startDateCombo.getSelectedIndex() == 0) {
            startDateChooser.I((Calendar) null);
            startDateChooser.setEnabled(false);
        } else if (startDateCombo.getSelectedIndex() == 1) {
            startDateChooser.setEnabled(true);
        } else if (startDateCombo.getSelectedIndex() == 2) {
            startDateChooser.I((Calendar) null);
            startDateChooser.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de fechaData.
     * 
     * @param evt
     */
    private void onFileDateOptionChanged(final java.awt.event.ActionEvent evt) {
        if (fileDateCombo.getSelectedIndex() == 0) {
            fileDateChooser.I((Calendar) null);
            fileDateChooser.setEnabled(false);
        } else if (fileDateCombo.getSelectedIndex() == 1) {
            fileDateChooser.setEnabled(true);
        } else if (fileDateCombo.getSelectedIndex() == 2) {
            fileDateChooser.I((Calendar) null);
            fileDateChooser.setEnabled(false);
        }
    }

    /**
     * Evento de marcado/desmarcado de odtMinutes.
     * 
     * @param evt
     */
    private void onOdtMinutesOptionChanged(final java.awt.event.ActionEvent evt) {
        // Turning the option off also resets the spinner to 0, so an old value is not kept while
        // it is disabled.
        if (odtMinutesCombo.getSelectedIndex() == 0) {
            odtMinutesSpinner.setValue(0);
            odtMinutesSpinner.setEnabled(false);
        } else if (odtMinutesCombo.getSelectedIndex() == 1) {
            odtMinutesSpinner.setEnabled(true);
        }
    }

    /**
     * Evento de marcado/desmarcado de entradas.
     * 
     * @param evt
     */
    private void onEntriesOptionChanged(final java.awt.event.ActionEvent evt) {
        if (entriesCombo.getSelectedIndex() == 0) {
            entriesTable.setEnabled(false);
            addEntryButton.setEnabled(false);
            exportButtonTable2.setEnabled(false);
            clearButtonTable2.setEnabled(false);
        } else if (entriesCombo.getSelectedIndex() == 1) {
            entriesTable.setEnabled(true);
            // The export and clear buttons are enabled only when the table has rows.
            if (entriesTable.getRowCount() > 0) {
                exportButtonTable2.setEnabled(true);
                clearButtonTable2.setEnabled(true);
            }
            addEntryButton.setEnabled(true);
        } else if (entriesCombo.getSelectedIndex() == 2) {
            final DefaultTableModel model = (DefaultTableModel) entriesTable
                    .getModel();
            // Index 2 empties the entries table from the last row down before disabling it. Index
            // 0 disables it and keeps its rows.
            int rows = model.getRowCount();
            while (rows > 0) {
                model.removeRow(rows - 1);
                rows = rows - 1;
            }
            entriesTable.setEnabled(false);
            addEntryButton.setEnabled(false);
            exportButtonTable2.setEnabled(false);
            clearButtonTable2.setEnabled(false);
        }
    }

    /**
     * Text Box codigo.
     * 
     * @param evt
     */
    private void onCodeTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(codeCombo, codeField);
    }

    /**
     * Evento de marcado/desmarcado de fechaFin.
     * 
     * @param evt
     */
    private void onEndDateOptionChanged(final java.awt.event.ActionEvent evt) {
        if (endDateCombo.getSelectedIndex() == 0) {
            endDateChooser.I((Calendar) null);
            endDateChooser.setEnabled(false);
        } else if (endDateCombo.getSelectedIndex() == 1) {
            endDateChooser.setEnabled(true);
        } else if (endDateCombo.getSelectedIndex() == 2) {
            endDateChooser.I((Calendar) null);
            endDateChooser.setEnabled(false);
        }
    }

    /**
     * Text Box extra.
     * 
     * @param evt
     */
    private void onExtraTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(extraCombo, extraField);
    }

    /**
     * Evento de marcado/desmarcado del contador.
     * 
     * @param evt
     */
    private void onCountOptionChanged(final java.awt.event.ActionEvent evt) {
        // Index 0 resets the counter to 0 and locks it. Index 1 unlocks it and keeps its current
        // value.
        if (countCombo2.getSelectedIndex() == 0) {
            countSpinner2.setValue(0);
            countSpinner2.setEnabled(false);
        } else if (countCombo2.getSelectedIndex() == 1) {
            countSpinner2.setEnabled(true);
        }
    }

    /**
     * Evento de marcado/desmarcado de textOption.
     * 
     * @param evt
     */
    private void onBatchTextOptionChanged(final java.awt.event.ActionEvent evt) {
        // Index 0 shows the default bundle text in a locked area. The last index clears and locks
        // it. Any index in between unlocks it.
        if (batchTextCombo.getSelectedIndex() == 0) {
            batchTextArea2.setText(bundle.getString("jTextDefaultValueBatchProcess"));
            batchTextArea2.setEnabled(false);
        } else {
            if (batchTextCombo.getSelectedIndex() == (batchTextCombo.getItemCount() - 1)) {
                batchTextArea2.setText("");
                batchTextArea2.setEnabled(false);
            } else if (batchTextCombo.getSelectedIndex() > 0) {
                batchTextArea2.setEnabled(true);
                // The text is cleared when it still holds the default text, or when the index is
                // above 1. Example: with 4 items, index 1 keeps the user's text, index 2 clears
                // it, and index 3 clears and locks.
                if (batchTextArea2.getText().contentEquals(
                        bundle.getString("jTextDefaultValueBatchProcess"))
                        || batchTextCombo.getSelectedIndex() > 1) {
                    batchTextArea2.setText("");
                }
            }
        }
    }

    /**
     * Sin accion.
     * 
     * @param evt
     */
    private void onPlaceholderComponent(final java.awt.event.ComponentEvent evt) {
    }

    private void onProcessExit(final java.awt.event.MouseEvent evt) {
        // The icon is chosen by comparing the state label with the bundle's process and cancel
        // texts. When the button is disabled, or neither text matches, the icon stays as it is.
        if (processButton.isEnabled()
                && estado.getText().contentEquals(
                        bundle.getString("batchProcessBotonProcesar"))) {
            processButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/copyMove.png"))); // NOI18N
        } else {
            if (processButton.isEnabled()
                    && estado.getText().contentEquals(
                            bundle.getString("batchProcessBotonCancelar"))) {
                processButton.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource("/img/iconos/32x32/parar.png"))); // NOI18N
            }
        }
        // The state label is always hidden on exit, even when the icon was not changed.
        estado.setVisible(false);
    }

    private void onProcessHover(final java.awt.event.MouseEvent evt) {
        if (processButton.isEnabled()
                && estado.getText().contentEquals(
                        bundle.getString("batchProcessBotonProcesar"))) {
            processButton.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource("/img/iconos/32x32/copyMoveOver.png"))); // NOI18N
        } else {
            if (processButton.isEnabled()
                    && estado.getText().contentEquals(
                            bundle.getString("batchProcessBotonCancelar"))) {
                processButton.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource("/img/iconos/32x32/pararOver.png"))); // NOI18N
            }
        }
        // The state label is shown only while the button is enabled, so a disabled button gives no
        // hover hint.
        if (processButton.isEnabled()) {
            estado.setVisible(true);
        }
    }

    /**
     * Sin accion.
     * 
     * @param evt
     */
    private void onPlaceholderMouse(final java.awt.event.MouseEvent evt) {
    }

    private void onRefreshClicked(final java.awt.event.ActionEvent evt) {
        refreshFiles();
    }

    /**
     * Text Box personalizados.
     * 
     * @param evt
     */
    private void onCustomTextChanged(final java.awt.event.ActionEvent evt) {
        applyTextOption(customFieldCombo, customField);
    }

    private void onWindowActivated(final WindowEvent evt) {
        // While this frame is active the main window is minimised. It is restored when this frame
        // loses focus.
        MetaCleanMain.instance.setState(JFrame.ICONIFIED);
    }

    private void onWindowDeactivated(final WindowEvent evt) {
        MetaCleanMain.instance.setState(JFrame.NORMAL);
    }

    private void onLoadTemplateHover(final java.awt.event.MouseEvent evt) {
        loadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplateOver.png"))); // NOI18N
    }

    private void onLoadTemplateExit(final java.awt.event.MouseEvent evt) {
        loadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplate.png"))); // NOI18N
    }

    /**
     * Funcionalidad para cargar plantilla para la edicion de metadatos.
     * 
     * @param evt ActionEvent
     */
    private void onLoadTemplateClicked(final java.awt.event.ActionEvent evt) {
        Properties propertiesTemplate = new Properties();
        // The template is always read from the file pdfTemplate.properties in the activation
        // folder under the licence base directory.
        String pdfLocationTemplate = MetaCleanMain.licenseManager.installDir
                + File.separator + "activation" + File.separator
                + "pdfTemplate.properties";
        File file = null;
        file = new File(pdfLocationTemplate);
        // The file must be both readable and writable before it is loaded. If either check fails,
        // only a warning is shown and the form stays unchanged.
        if (!file.canRead()) {
            JOptionPane.showMessageDialog(this, bundle.getString("PermisosLectura"),
                    bundle.getString("errorLecturaMsg"), JOptionPane.WARNING_MESSAGE);
        } else {
            if (!file.canWrite()) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("PermisosEscritura"),
                        bundle.getString("errorGuardarFichero"),
                        JOptionPane.WARNING_MESSAGE);
            } else {
                try {
                    propertiesTemplate.load(new FileReader(file));
                    // An empty template gives a warning and leaves the form unchanged.
                    if (propertiesTemplate.isEmpty()) {
                        JOptionPane.showMessageDialog(this,
                                bundle.getString("MsgLoadPlantilla"),
                                bundle.getString("MsgGuardarPlantillaTitle"),
                                JOptionPane.WARNING_MESSAGE);
                    } else {
                        // This call runs before any template value is applied, so the template
                        // values are set on top of what it sets.
                        loadMetadata(null, 0);
                        // Each option key that is missing defaults to index 1. Its value is used
                        // directly as the combo index.
                        subjectCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("AsuntoOpc", "1")));
                        // A text field is filled and enabled only when its value is non-empty.
                        // Otherwise the field keeps whatever state it already has.
                        if (!propertiesTemplate.getProperty("Asunto").isEmpty()) {
                        	authorField.setText(propertiesTemplate.getProperty("Asunto"));
                        	authorField.setEnabled(true);
                        }
                        authorCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("AutorOpc", "1")));
                        if (!propertiesTemplate.getProperty("Autor").isEmpty()) {
                        	authorSaveField.setText(propertiesTemplate.getProperty("Autor"));
                        	authorSaveField.setEnabled(true);
                        }
                        titleCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("TituloOpc", "1")));
                        if (!propertiesTemplate.getProperty("Titulo").isEmpty()) {
                        	fieldP.setText(propertiesTemplate.getProperty("Titulo"));
                        	fieldP.setEnabled(true);
                        }
                    	keywordsCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("PalabrasClaveOpc", "1")));
                        if (!propertiesTemplate.getProperty("PalabrasClave").isEmpty()) {
                        	fieldH.setText(propertiesTemplate.getProperty("PalabrasClave"));
                        	fieldH.setEnabled(true);
                        }
                    	createdCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("FechaCreacionOpc", "1")));
                        if (!propertiesTemplate.getProperty("FechaCreacion").isEmpty()) {
                        	// Dates are read with the AM/PM parser. A ParseException stops the
                        	// load at that field, so fields applied before it keep their new
                        	// values.
                        	createdDateChooser.I(Utilities.SystemUtils.parseDateTimeAmPm(propertiesTemplate.getProperty("FechaCreacion")));
                        	createdDateChooser.setEnabled(true);
                        }
                    	modifiedCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("UltModificacionOpc", "1")));
                        if (!propertiesTemplate.getProperty("UltModificacion").isEmpty()) {
                        	modifiedDateChooser.I(Utilities.SystemUtils.parseDateTimeAmPm(propertiesTemplate.getProperty("UltModificacion")));
                        	modifiedDateChooser.setEnabled(true);
                        }
                        applicationCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("AplicacionOpc", "1")));
                        if (!propertiesTemplate.getProperty("Aplicacion").isEmpty()) {
                        	appText.setText(propertiesTemplate.getProperty("Aplicacion"));
                        	appText.setEnabled(true);
                        }
                        manufacturerCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("FabricanteOpc", "1")));
                        if (!propertiesTemplate.getProperty("Fabricante").isEmpty()) {
                        	fieldN.setText(propertiesTemplate.getProperty("Fabricante"));
                        	fieldN.setEnabled(true);
                        }
                        customCombo.setSelectedIndex(Integer.parseInt(propertiesTemplate.getProperty("PersonalizadosOpc", "1")));
                        if (!propertiesTemplate.getProperty("propPersonalizadas").isEmpty()) {
                        	// The custom table is emptied before the template rows are added, so
                        	// loading the same template twice does not add its rows twice.
                        	final DefaultTableModel model = (DefaultTableModel) customSaveTable.getModel();
                        	int rows = model.getRowCount();
                        	while (rows > 0) {
                        		model.removeRow(rows - 1);
                        		rows = rows - 1;
                        	}
                            // Rows are separated by "#sepLineas#" and the two columns by
                            // "#sepValores#". Example: "Dept#sepValores#Sales#sepLineas#Code"
                            // gives the rows (Dept, Sales) and (Code, "").
                            String[] lineas = propertiesTemplate.getProperty(
                                            "propPersonalizadas").split(
                                            "\\#sepLineas\\#");
                            
                            if (lineas != null && lineas.length > 0) {
                                for (int i = 0; i < lineas.length; i++) {
                                    String[] valores = lineas[i].split("\\#sepValores\\#");
                                    if (valores != null && valores.length > 0) {
                                    	String propiedad = valores[0];
                                    	String valor = "";
                                    	// A row with no value separator gets an empty value rather
                                    	// than being skipped.
                                    	if (valores.length > 1) {
                                    		valor = valores[1];
                                    	}
                                    	model.addRow(new Object[] { propiedad, valor });
                                    }
                                }
                                // After the rows are loaded, all custom-table controls are enabled
                                // regardless of the selected option index.
                                addCustomButton.setEnabled(true);
                                addPdfToolButton.setEnabled(true);
                                editAttributeButton.setEnabled(true);
                                customSaveTable.setEnabled(true);
                            } else {
                                addPdfToolButton.setEnabled(false);
                                addCustomButton.setEnabled(false);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Read errors are shown with the exception message. The form may already be
                    // partly filled from the template.
                    JOptionPane.showMessageDialog(this, e.getMessage(),
                            bundle.getString("seleccionaUnDirectorioMsg"),
                            JOptionPane.WARNING_MESSAGE);
                } catch (ParseException e) {
                	JOptionPane.showMessageDialog(this, e.getMessage(),
                            bundle.getString("seleccionaUnDirectorioMsg"),
                            JOptionPane.WARNING_MESSAGE);
				}
            }
        }
    }
    
    private void onSaveTemplateHover(final java.awt.event.MouseEvent evt) {
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplateOver.png"))); // NOI18N
    }

    private void onSaveTemplateExit(final java.awt.event.MouseEvent evt) {
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplate.png"))); // NOI18N
    }

    private javax.swing.JButton addCustomButton;
    private javax.swing.JButton addEntryButton;
    /**
     * This button is static, so every frame instance shares the same component. Whichever instance
     * assigned it last owns it.
     */
    static javax.swing.JButton addPdfToolButton;
    static javax.swing.JButton clearButtonTable2;
    private javax.swing.JButton folderButton;
    private javax.swing.JButton loadTemplateButton;
    private javax.swing.JButton backButton;
    static javax.swing.JButton editAttributeButton;
    static javax.swing.JButton exportButtonTable2;
    private javax.swing.JButton saveTemplateButton;
    private javax.swing.JButton processButton;
    private javax.swing.JComboBox extraCombo;
    private javax.swing.JComboBox subjectCombo;
    private javax.swing.JComboBox dateCombo;
    private javax.swing.JComboBox authorCombo;
    private javax.swing.JComboBox keywordsCombo2;
    private javax.swing.JComboBox batchTextCombo;
    private javax.swing.JComboBox createdCombo;
    private javax.swing.JComboBox startDateCombo;
    private javax.swing.JComboBox applicationCombo;
    private javax.swing.JComboBox codeCombo;
    private javax.swing.JComboBox keywordsCombo;
    private javax.swing.JComboBox appCombo;
    private javax.swing.JComboBox modifiedCombo;
    private javax.swing.JComboBox fileDateCombo;
    private javax.swing.JComboBox otherCombo;
    private javax.swing.JComboBox odtMinutesCombo;
    private javax.swing.JComboBox manufacturerCombo;
    private javax.swing.JComboBox customCombo;
    private javax.swing.JComboBox entriesCombo;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox countCombo2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox customFieldCombo;
    private javax.swing.JComboBox titleCombo;
    private javax.swing.JComboBox authorCombo2;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox endDateCombo;
    private com.toedter.calendar.JDateChooser dateChooser1;
    private com.toedter.calendar.JDateChooser startDateChooser;
    private com.toedter.calendar.JDateChooser createdDateChooser;
    private com.toedter.calendar.JDateChooser dateChooser2;
    private com.toedter.calendar.JDateChooser endDateChooser;
    private com.toedter.calendar.JDateChooser dateChooser3;
    private com.toedter.calendar.JDateChooser fileDateChooser;
    private com.toedter.calendar.JDateChooser modifiedDateChooser;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel estado;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel ibackEstado;
    private javax.swing.JList jList1;
    private javax.swing.JList jList2;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JSpinner odtMinutesSpinner;
    private javax.swing.JSpinner countSpinner2;
    private javax.swing.JTable customSaveTable;
    private javax.swing.JTable entriesTable;
    private javax.swing.JTextField extraField;
    private javax.swing.JTextArea batchTextArea2;
    private javax.swing.JTextField authorField;
    private javax.swing.JTextField dateField;
    private javax.swing.JTextField authorSaveField;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField keywordsField;
    private javax.swing.JTextField appText;
    private javax.swing.JTextField codeField;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField otherField;
    private javax.swing.JTextField fieldH;
    private javax.swing.JTextField appField;
    private javax.swing.JTextField fieldN;
    private javax.swing.JTextField fieldP;
    private javax.swing.JTextField customField;
    private javax.swing.JTextField authorField2;
    /**
     * The file list is static and shared by all instances. The process handler reads its size to
     * check for an empty list, to fill the count in the confirmation message, and to enforce the
     * trial limit of 3 files.
     */
    static javax.swing.JList fileList;
}
