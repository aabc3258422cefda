package view;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import activation.SystemUtils;

/**
 *
 * Ventana de gestion de metadatos.
 *
 */
public class BatchProcessFrame extends javax.swing.JFrame {

    private ResourceBundle rb;

     // Tipo de utilidad
    private String utilidad;

    // Botones de propiedades personalizadas y plantillas
    private JButton customAddButton;
    static JButton customPropsOfficeRemoveButton;
    private JButton loadTemplateButton;
    private JButton deleteMetadataButton;
    static JButton aboutButton;
    private JButton saveTemplateButton;

    // Selectores de opcion de cada metadato
    private JComboBox applicationOptionBox;
    private JComboBox subjectOptionBox;
    private JComboBox subjectFilterBox;
    private JComboBox authorOptionBox;
    private JComboBox authorFilterBox;
    private JComboBox categoryOptionBox;
    private JComboBox commentsOptionBox;
    private JComboBox companyOptionBox;
    private JComboBox creationDateOptionBox;
    private JComboBox creationDateFilterBox;
    private JComboBox applicationFilterBox;
    private JComboBox keywordsOptionBox;
    private JComboBox keywordsFilterBox;
    private JComboBox managerOptionBox;
    private JComboBox modifiedDateOptionBox;
    private JComboBox modifiedDateFilterBox;
    private JComboBox modifiedByOptionBox;
    private JComboBox revisionOptionBox;
    private JComboBox templateOptionBox;
    private JComboBox manufacturerFilterBox;
    private JComboBox customOptionBox;
    private JComboBox customFilterBox;
    private JComboBox statusOptionBox;
    private JComboBox editTimeOptionBox;
    private JComboBox contentTypeOptionBox;
    private JComboBox titleOptionBox;
    private JComboBox titleFilterBox;
    private JComboBox printDateOptionBox;

    // Selectores de fecha
    private com.toedter.calendar.JDateChooser creationDateChooserEdit;
    private com.toedter.calendar.JDateChooser creationDateChooser;
    private com.toedter.calendar.JDateChooser printDateChooser;
    private com.toedter.calendar.JDateChooser modifiedDateChooserEdit;
    private com.toedter.calendar.JDateChooser modifiedDateChooser;

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;

    // Opciones de menu de las utilidades externas
    private javax.swing.JMenuItem ooMenuItem;
    private javax.swing.JMenuItem moMenuItem;
    private javax.swing.JMenuItem pdfMenuItem;

    private JSpinner revisionSpinner;
    private JSpinner editTimeSpinner;
    private JTable customSaveTable;
    private JTable customLoadTable;
    private JTextField applicationField;
    private JTextArea notesArea;
    private JTextField subjectSaveField;
    private JTextField subjectLoadField;
    private JTextField authorSaveField;
    private JTextField authorLoadField;
    private JTextField categoryField;
    private JTextField companyField;
    private JTextField appText;
    private JTextField statusField;
    private JTextField managerField;
    private JTextField modifiedByField;
    private JTextField extraTextField;
    private JTextField keywordsSaveField;
    private JTextField keywordsLoadField;
    private JTextField templateField;
    private JTextField manufacturerField;
    private JTextField contentTypeField;
    private JTextField titleSaveField;
    private JTextField titleLoadField;


    /**
     * Metodo para recoger los metadatos seleccionados y guardarlos
     * como plantilla.
     */
    private void saveTemplate(java.awt.event.ActionEvent evt) {
        // Mapa de datos estandar y otros personalizados
        Map<String,String> props = new HashMap<String,String>();
        Map<String,String> custom = new HashMap<String,String>();
       
        // Recuperamos los datos si se selecciona una opcion con valor (indices 1 a 3)
        if (titleFilterBox.getSelectedIndex() > 0 && titleFilterBox.getSelectedIndex() < 4) {
            props.put("Titulo", titleSaveField.getText().trim());
        } else {
            props.put("Titulo", "");
        }
        props.put("TituloOpc",
                Integer.toString(titleFilterBox.getSelectedIndex()));
       
        if (authorFilterBox.getSelectedIndex() > 0 && authorFilterBox.getSelectedIndex() < 4) {
            props.put("Autor", authorSaveField.getText().trim());
        } else {
            props.put("Autor", "");
        }
        props.put("AutorOpc",
                Integer.toString(authorFilterBox.getSelectedIndex()));
               

        if (subjectFilterBox.getSelectedIndex() > 0 && subjectFilterBox.getSelectedIndex() < 4) {
            props.put("Asunto",  subjectSaveField.getText().trim());
        } else {
            props.put("Asunto", "");
        }
        props.put("AsuntoOpc",
                Integer.toString(subjectFilterBox.getSelectedIndex()));
               
        if (keywordsFilterBox.getSelectedIndex() > 0 && keywordsFilterBox.getSelectedIndex() < 4) {
            props.put("PalabrasClave", keywordsSaveField.getText().trim());
        } else {
            props.put("PalabrasClave", "");
        }
        props.put("PalabrasClaveOpc",
                Integer.toString(keywordsFilterBox.getSelectedIndex()));
       
        // The dates take a value only for option 1, and only when a date is picked. Otherwise an
        // empty string is stored. The format must match the one parseDateTimeAmPm expects on load.
        if (creationDateFilterBox.getSelectedIndex() == 1 && creationDateChooser.I() != null) {
            props.put("FechaCreacion", SystemUtils.formatDateTimeAmPm(creationDateChooser.I()));
        } else {
            props.put("FechaCreacion", "");
        }
        props.put("FechaCreacionOpc",
                Integer.toString(creationDateFilterBox.getSelectedIndex()));
           
        if (modifiedDateFilterBox.getSelectedIndex() == 1 && modifiedDateChooser.I() != null) {
            props.put("UltModificacion", SystemUtils.formatDateTimeAmPm(modifiedDateChooser.I()));
        } else {
            props.put("UltModificacion", "");
        }
        props.put("UltModificacionOpc",
                Integer.toString(modifiedDateFilterBox.getSelectedIndex()));
       
        if (applicationFilterBox.getSelectedIndex() > 0 && applicationFilterBox.getSelectedIndex() < 4) {
            props.put("Aplicacion", appText.getText().trim());
        } else {
            props.put("Aplicacion", "");
        }
        props.put("AplicacionOpc",
                Integer.toString(applicationFilterBox.getSelectedIndex()));
       
        if (manufacturerFilterBox.getSelectedIndex() > 0 && manufacturerFilterBox.getSelectedIndex() < 4) {
            props.put("Fabricante", manufacturerField.getText().trim());
        } else {
            props.put("Fabricante", "");
        }
        props.put("FabricanteOpc",
                Integer.toString(manufacturerFilterBox.getSelectedIndex()));
       
        // Edicion de metadatos personalizados
        if (customFilterBox.getSelectedIndex() == 1) {
            // Si la tabla esta siendo editada, detener.
            if (customSaveTable.isEditing()) {
                 int editingRow = customSaveTable.getEditingRow();
                 int editingColumn = customSaveTable.getEditingColumn();
                 TableCellEditor cellEditor = customSaveTable.getCellEditor(editingRow, editingColumn);
                 // Commits the value still being typed in a cell. Without this, getValueAt would
                 // return the old content and the last edit would be lost from the template.
                 cellEditor.stopCellEditing();
            }
            // Generamos el mapa de datos personalizados
            for (int x = 0; x < customSaveTable.getRowCount(); x++) {
                String key = customSaveTable.getValueAt(x, 0).toString();
                if (key.trim().length() > 0) {
                    String value = customSaveTable.getValueAt(x, 1).toString();
                    custom.put(key, value);
                }
            }
        }
        props.put("PersonalizadosOpc",
                Integer.toString(customFilterBox.getSelectedIndex()));
       
        // Si los datos no estan vacios...
        if (!props.isEmpty() || !custom.isEmpty()) {
            // Inicio proceso de guardado de plantilla
            startSaveThread("pdfTemplate.properties", props, custom, "MetaClean PDF -Metadata Template File-");
        } else
            JOptionPane.showMessageDialog(this,
                rb.getString("MsgGuardarPlantilla"),
                rb.getString("MsgGuardarPlantillaTitle"), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Metodo para lanzar el proceso de forma asincrona para guardar la plantilla
     * con los datos seleccionados.
     */
    private void startSaveThread(String fich, Map<String,String> plantilla, Map<String,String> otrasPropiedades, String comentariosPlantilla) {
        // comprobamos si estamos en linux
        if (!SystemUtils.isLinux()) {
            // si no lo estamos, mostrar mensaje progress dialog
            MetaCleanMain.progressDialog.setMessage(rb.getString("guardandoPlantillaMetadatos"));
            MetaCleanMain.progressDialog.pack();
            MetaCleanMain.progressDialog.setLocationRelativeTo(this);
        }
        // Inicio proceso de guardado de plantilla en segundo plano
        new ActivationSaveThread(this, fich, plantilla, otrasPropiedades, comentariosPlantilla).start();
        this.setEnabled(false);
        // comprobamos si estamos en linux
        if (!SystemUtils.isLinux()) {
            // mostramos progress dialog
             MetaCleanMain.progressDialog.setVisible(true);
        }
    }

    /**
     * Metodo para iniciar el efecto sobre el icono de borrado de metadatos.
     * @param evt
     */
    private void onDeleteMetadataHover(java.awt.event.MouseEvent evt) {
       // The path is absolute from the classpath root. A missing image makes getResource return
       // null, and ImageIcon then throws.
       deleteMetadataButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/DelMetasOver.png"))); // NOI18N
    }

    /**
     * Metodo para quitar el efecto sobre el icono de borrado de metadatos.
     * @param evt
     */
    private void onDeleteMetadataExit(java.awt.event.MouseEvent evt) {
         // Cambiar imagen simplemente.
        deleteMetadataButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/DelMetas.png"))); // NOI18N
    }

    /**
     * Metodo para aplicar la utilidad externa seleccionada.
     */
    private void selectUtilityOptions() {
        // Only "PDF", "OO" and "MO" are recognised. Any other value leaves the options as they
        // are. A null utilidad throws on equals.
        if (utilidad.equals("PDF")) {
            // The same null event and argument 4 are passed to each utility selector. loadTemplate
            // passes 0 instead.
            selectPdfUtility(null, 4);
        }
        else  {
            if (utilidad.equals("OO"))
                selectOpenOfficeUtility(null, 4);
            else {
                if (utilidad.equals("MO"))
                    selectMsOfficeUtility(null, 4);
            }
        }
    }

     /**
     * Metodo para capturar el evento de seleccion de utilidad.
     */
    private void onUtilityChanged(java.awt.event.ActionEvent evt) {
        // Re-applies the current utility's options on every selection event.
        selectUtilityOptions();
    }

    /**
     * Metodo para iniciar el efecto sobre el icono de cargar plantilla.
     * @param evt
     */
    private void onLoadTemplateHover(java.awt.event.MouseEvent evt) {
       // Same classpath lookup as the other hover icons. The exit handler below must restore the
       // matching non-hover image.
       loadTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/loadTemplateOver.png"))); // NOI18N
    }

    /**
     * Metodo para quitar el efecto sobre el icono de cargar plantilla.
     * @param evt
     */
    private void onLoadTemplateExit(java.awt.event.MouseEvent evt) {
         // Cambiar imagen simplemente.
        loadTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/loadTemplate.png"))); // NOI18N
    }

    /**
     * Metodo para cargar la plantilla de Microsoft Office previamente guardada.
     * @param evt
     */
    private void loadTemplate(java.awt.event.ActionEvent evt) {
        Properties p = new Properties();

        File file = new File(MetaCleanMain.licenseManager.installDir + File.separator +
            "activation" + File.separator + "microsoftOfficeTemplate.properties");

        // comprobamos si puede leer
        if (!file.canRead()) {
            JOptionPane.showMessageDialog(this,
                       rb.getString("PermisosLectura"),
                       rb.getString("errorLecturaMsg"),
                           JOptionPane.WARNING_MESSAGE);
        } else {
            // comprobamos si puede escribir
            if (!file.canWrite()) {
                  JOptionPane.showMessageDialog(this,
                                     rb.getString("PermisosEscritura"),
                                     rb.getString("errorGuardarFichero"),
                                     JOptionPane.WARNING_MESSAGE);
            } else {
                // si puede leer y escribir
               try {
                    // Properties.load with a FileReader decodes the file in the platform default
                    // charset, not ISO-8859-1.
                    p.load(new FileReader(file));
                    if (p.isEmpty()) {
                        // comprobamos si tiene vacio
                            JOptionPane.showMessageDialog(this, rb.getString("MsgLoadPlantilla"), rb.getString("MsgGuardarPlantillaTitle"), JOptionPane.WARNING_MESSAGE);
                        } // if
                    else {
                        // seleccionamos la utilidad de Microsoft Office
                        selectMsOfficeUtility(null, 0);
                        // rellenamos los checkboxes y campos con las opciones de la plantilla Asunto
                               subjectOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("AsuntoOpc", "1")));
                               // Each value key is read without a default, so the file is expected
                               // to contain every value key, even as an empty string. An empty
                               // value leaves the field's current text and enabled state
                               // unchanged.
                               if (!p.getProperty("Asunto").isEmpty()) {
                                   subjectLoadField.setText(p.getProperty("Asunto"));
                                   subjectLoadField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Autor
                               authorOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("AutorOpc", "1")));
                               if (!p.getProperty("Autor").isEmpty()) {
                                   authorLoadField.setText(p.getProperty("Autor"));
                                   authorLoadField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Titulo
                               titleOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("TituloOpc", "1")));
                               if (!p.getProperty("Titulo").isEmpty()) {
                                   titleLoadField.setText(p.getProperty("Titulo"));
                                   titleLoadField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Palabras clave
                               keywordsOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("PalabrasClaveOpc", "1")));
                               if (!p.getProperty("PalabrasClave").isEmpty()) {
                                   keywordsLoadField.setText(p.getProperty("PalabrasClave"));
                                   keywordsLoadField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Fecha creacion
                               creationDateOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("FechaCreacionOpc", "1")));
                               if (!p.getProperty("FechaCreacion").isEmpty()) {
                                   // A date the parser rejects raises ParseException. It jumps to
                                   // the catch below and stops filling the remaining fields;
                                   // fields already filled keep their new values.
                                   creationDateChooserEdit.I(SystemUtils.parseDateTimeAmPm(p.getProperty("FechaCreacion")));
                                   creationDateChooserEdit.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Fecha modificacion
                               modifiedDateOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("UltModificacionOpc", "1")));
                               if (!p.getProperty("UltModificacion").isEmpty()) {
                                   modifiedDateChooserEdit.I(SystemUtils.parseDateTimeAmPm(p.getProperty("UltModificacion")));
                                   modifiedDateChooserEdit.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Manager
                               managerOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("ManagerOpc", "1")));
                               if (!p.getProperty("Manager").isEmpty()) {
                                   managerField.setText(p.getProperty("Manager"));
                                   managerField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Compania
                               companyOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("CompanyOpc", "1")));
                               if (!p.getProperty("Company").isEmpty()) {
                                   companyField.setText(p.getProperty("Company"));
                                   companyField.setEnabled(true);
                               }
                               // rellenamos los checkboxes y campos con las opciones de la plantilla Propiedades personalizadas
                               customOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("PersonalizadosOpc", "1")));
                               if (!p.getProperty("propPersonalizadas").isEmpty()) {
                                    // preparamos la tabla limpiando
                                    DefaultTableModel model = (DefaultTableModel) customLoadTable.getModel();
                                    int rowCount = model.getRowCount();
                                    // Rows are removed from the end so the remaining indices stay
                                    // valid while the model shrinks.
                                    for (int x = rowCount; x > 0; x--) {
                                       model.removeRow(x - 1);
                                    }

                                    String propiedades = p.getProperty("propPersonalizadas");
                                    /** Generamos el texto a pintar en la tabla con las lineas separadas por '#sepLineas#' y los valores por '#sepValores#' **/
                                    String[] datos = propiedades.split("\\#sepLineas\\#");
                                    String propiedad = null;
                                    String valor = null;
                                    if (datos != null && datos.length > 0) {
                                        for (int x = 0; x < datos.length; x++) {
                                            String[] props = datos[x].split("\\#sepValores\\#");
                                             if (props != null && props.length > 0) {
                                                 propiedad = props[0];
                                                 valor = "";
                                                 // Anything after a second "#sepValores#" on the same
                                                 // line is ignored.
                                                 if (props.length > 1) {
                                                     valor = props[1];
                                                 }
                                            model.addRow(new Object[]{propiedad, valor});
                                             }
                                        }

                                        // The custom-property buttons and the table are enabled
                                        // only after rows were added from the template.
                                        customAddButton.setEnabled(true);
                                        customPropsOfficeRemoveButton.setEnabled(true);
                                        aboutButton.setEnabled(true);
                                        customLoadTable.setEnabled(true);
                                    }
                                     else {
                                        customPropsOfficeRemoveButton.setEnabled(false);
                                        customAddButton.setEnabled(false);
                                    }
                                }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Categoria
                                    categoryOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("CategoriaOpc", "1")));
                                    if (!p.getProperty("Categoria").isEmpty()) {
                                        categoryField.setText(p.getProperty("Categoria"));
                                        categoryField.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Estatus
                                    statusOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("EstatusOpc", "1")));
                                    if (!p.getProperty("Estatus").isEmpty()) {
                                        statusField.setText(p.getProperty("Estatus"));
                                        statusField.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Modificado por
                                    modifiedByOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("ModifiedByOpc", "1")));
                                    if (!p.getProperty("ModifiedBy").isEmpty()) {
                                        modifiedByField.setText(p.getProperty("ModifiedBy"));
                                        modifiedByField.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Numero de revisiones
                                    revisionOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("NRevisionOpc", "1")));
                                    if (!p.getProperty("NRevision").isEmpty()) {
                                        // The revision and edit-time values must be plain
                                        // integers. Integer.parseInt throws on anything else,
                                        // including surrounding spaces.
                                        revisionSpinner.setValue(Integer.parseInt(p.getProperty("NRevision")));
                                        revisionSpinner.setEnabled(true);
                                    }
                                    // rellenamos los checkboxes y campos con las opciones de la plantilla Plantilla
                                    templateOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("PlantillaOpc", "1")));
                                    if (!p.getProperty("Plantilla").isEmpty()) {
                                        templateField.setText(p.getProperty("Plantilla"));
                                        templateField.setEnabled(true);
                                    }
                                         // rellenamos los checkboxes y campos con las opciones de la plantilla Aplicacion
                                        applicationOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("AplicacionOpc", "1")));
                                        if (!p.getProperty("Aplicacion").isEmpty()) {
                                            applicationField.setText(p.getProperty("Aplicacion"));
                                            applicationField.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Tipo contenido
                                        contentTypeOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("TipoContenidoOpc", "1")));
                                        if (!p.getProperty("TipoContenido").isEmpty()) {
                                            contentTypeField.setText(p.getProperty("TipoContenido"));
                                            contentTypeField.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Tiempo edicion
                                        editTimeOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("TiempoEdicionOpc", "1")));
                                        if (!p.getProperty("TiempoEdicion").isEmpty()) {
                                            editTimeSpinner.setValue(Integer.parseInt(p.getProperty("TiempoEdicion")));
                                            editTimeSpinner.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Fecha impresion
                                        printDateOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("FechaImpresionOpc", "1")));
                                        if (!p.getProperty("FechaImpresion").isEmpty()) {
                                            printDateChooser.I(SystemUtils.parseDateTimeAmPm(p.getProperty("FechaImpresion")));
                                            printDateChooser.setEnabled(true);
                                        }
                                        // rellenamos los checkboxes y campos con las opciones de la plantilla Comentarios
                                         commentsOptionBox.setSelectedIndex(Integer.parseInt(p.getProperty("ComentariosOpc", "1")));
                                         if (!p.getProperty("Comentarios").isEmpty()) {
                                            notesArea.setText(p.getProperty("Comentarios"));
                                            notesArea.setEnabled(true);
                                         }
                    }
               } catch (IOException ex2) {
                    // A read failure shows the exception message in a warning. The fields filled
                    // before the failure are not rolled back.
                    JOptionPane.showMessageDialog(this,
                       ex2.getMessage(),
                       rb.getString("seleccionaUnDirectorioMsg"),
                       JOptionPane.WARNING_MESSAGE);
               } catch (ParseException ex3) {
                    JOptionPane.showMessageDialog(this,
                       ex3.getMessage(),
                       rb.getString("seleccionaUnDirectorioMsg"),
                       JOptionPane.WARNING_MESSAGE);
               }
            }
        }
    }

    /**
     * Metodo para iniciar el efecto sobre el icono de guardar plantilla.
     * @param evt
     */
    private void onSaveTemplateHover(java.awt.event.MouseEvent evt) {
       // Hover and normal images are paired by name, with an "Over" suffix for the hover one.
       saveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saveTemplateOver.png"))); // NOI18N
    }

    /**
     * Metodo para quitar el efecto sobre el icono de guardar plantilla.
     * @param evt
     */
    private void onSaveTemplateExit(java.awt.event.MouseEvent evt) {
         // Cambiar imagen simplemente.
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/24x24/saveTemplate.png"))); // NOI18N
    }
}
