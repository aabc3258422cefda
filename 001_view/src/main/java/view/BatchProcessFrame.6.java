package view;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class BatchProcessFrame extends JFrame {
    private ResourceBundle bundle;
    private JButton addRowButton;
    static JButton clearButtonTable2;
    private JButton loadTemplateButton;
    private JButton deleteMetasButton;
    private JButton deleteMetasButton2;
    static JButton exportButtonTable2;
    private JButton saveTemplateButton;
    private JComboBox applicationCombo;
    private JComboBox applicationCombo2;
    private JComboBox subjectCombo;
    private JComboBox subjectCombo2;
    private JComboBox authorCombo;
    private JComboBox authorCombo2;
    private JComboBox categoryCombo;
    private JComboBox commentsCombo;
    private JComboBox commentsCombo2;
    private JComboBox companyCombo;
    private JComboBox createdDateCombo;
    private JComboBox createdDateCombo2;
    private JComboBox classCombo;
    private JComboBox printedByCombo;
    private JComboBox keywordsCombo;
    private JComboBox keywordsCombo2;
    private JComboBox managerCombo;
    private JComboBox modifiedDateCombo;
    private JComboBox modifiedDateCombo2;
    private JComboBox modifiedByCombo;
    private JComboBox modifiedByCombo2;
    private JComboBox revisionCombo;
    private JComboBox revisionCombo2;
    private JComboBox templateCombo;
    private JComboBox customCombo;
    private JComboBox customCombo2;
    private JComboBox statusCombo;
    private JComboBox editTimeCombo;
    private JComboBox editTimeCombo2;
    private JComboBox contentTypeCombo;
    private JComboBox titleCombo;
    private JComboBox titleCombo2;
    private JComboBox printedDateCombo;
    private JComboBox printedDateCombo2;
    private com.toedter.calendar.JDateChooser createdDateChooser;
    private com.toedter.calendar.JDateChooser createdDateChooser2;
    private com.toedter.calendar.JDateChooser printedDateChooser;
    private com.toedter.calendar.JDateChooser printedDateChooser2;
    private com.toedter.calendar.JDateChooser modifiedDateChooser;
    private com.toedter.calendar.JDateChooser modifiedDateChooser2;
    private JLabel accessibleNameLabel;
    private JLabel borderLabel;
    private JLabel dragLabel;
    private JLabel editableLabel;
    private JLabel enabledLabel;
    private JLabel enabledAtLabel;
    private JLabel fileFilterLabel;
    private JLabel fileSelectionModeLabel;
    private JLabel focusPaintedLabel;
    private JLabel focusableLabel;
    private JLabel fontLabel;
    private JLabel horizontalAlignmentLabel;
    private JLabel horizontalGroupLabel;
    private JLabel horizontalScrollBarLabel;
    private JMenuItem menuItem;
    private JSpinner countSpinner;
    private JSpinner odtMinutesSpinner;
    private JSpinner dateSpinnerLong;
    private JSpinner countSpinner2;
    private JTable customLoadTable;
    private JTable entriesTable;
    private JTextField applicationField;
    private JTextField applicationField2;
    private JTextArea notesArea;
    private JTextArea batchTextArea2;
    private JTextField subjectField;
    private JTextField authorField2;
    private JTextField authorLoadField;
    private JTextField dateField;
    private JTextField categoryField;
    private JTextField companyField;
    private JTextField creatorDateField;
    private JTextField codeField;
    private JTextField creatorField3;
    private JTextField modifiedByField;
    private JTextField appField;
    private JTextField keywordsFieldMs;
    private JTextField keywordsField;
    private JTextField commentFieldExtra;
    private JTextField contentTypeField;
    private JTextField customField;
    private JTextField createdField;
    
    /**
     * Builds the Microsoft Office template from the first tab's combos and fields. Each property
     * gets a value key and an "Opc" key that keeps the combo index.
     */
    private void saveMsOfficeTemplate(ActionEvent evt){
        Map<String, String> metadataTable = new HashMap<>(), metadataTable2;
        metadataTable2 = new HashMap<>();
        
        // Asunto
        if((subjectCombo.getSelectedIndex() > 0) && (subjectCombo.getSelectedIndex() < 4)){
            metadataTable.put("Asunto", subjectField.getText().trim());
        }
        else
            metadataTable.put("Asunto", "");
        // asunto de documento
        metadataTable.put("AsuntoOpc", Integer.toString(subjectCombo.getSelectedIndex()));
        
        // Autor
        if((authorCombo.getSelectedIndex() > 0) && (authorCombo.getSelectedIndex() < 4)){
            metadataTable.put("Autor", this.authorLoadField.getText().trim());
        }
        else
            metadataTable.put("Autor", "");
        // Autor de documento (opción)
        metadataTable.put("AutorOpc", Integer.toString(authorCombo.getSelectedIndex()));
        
        // Título
        if((titleCombo.getSelectedIndex() > 0) && (titleCombo.getSelectedIndex() < 4)){
            metadataTable.put("Titulo", customField.getText().trim());
        }
        else
            metadataTable.put("Titulo", "");
        // Título de documento
        metadataTable.put("TituloOpc", Integer.toString(titleCombo.getSelectedIndex()));
        
        // Palabras Clave
        if((keywordsCombo.getSelectedIndex() > 0) && (keywordsCombo.getSelectedIndex() < 4)){
            metadataTable.put("PalabrasClave", keywordsFieldMs.getText().trim());
        }
        else
            metadataTable.put("PalabrasClave", "");
        // palabras clave de documento
        metadataTable.put("PalabrasClaveOpc", Integer.toString(keywordsCombo.getSelectedIndex()));
        
        // Fecha de Creación
        if((createdDateCombo.getSelectedIndex() == 1) && (createdDateChooser.I() != null)){
            metadataTable.put("FechaCreacion", Utilities.SystemUtils.formatDateTimeAmPm(createdDateChooser.I()));
        }
        else
            metadataTable.put("FechaCreacion", "");
        // Fecha de creación de documento (opción)
        metadataTable.put("FechaCreacionOpc", Integer.toString(createdDateCombo.getSelectedIndex()));
        
        // Fecha de Última Modificación
        if((modifiedDateCombo.getSelectedIndex() == 1) && (modifiedDateChooser.I() != null)){
            metadataTable.put("UltModificacion", Utilities.SystemUtils.formatDateTimeAmPm(modifiedDateChooser.I()));
        }
        else
            metadataTable.put("UltModificacion", "");
        // Última fecha de Modificación de documento (opción)
        metadataTable.put("UltModificacionOpc", Integer.toString(modifiedDateCombo.getSelectedIndex()));

        // Manager
        if((managerCombo.getSelectedIndex() > 0) && (managerCombo.getSelectedIndex() < 4)){
            metadataTable.put("Manager", creatorField3.getText().trim());
        }
        else
            metadataTable.put("Manager", "");
        // manager de documento
        metadataTable.put("ManagerOpc", Integer.toString(managerCombo.getSelectedIndex()));
        
        // Compañía
        if((companyCombo.getSelectedIndex() > 0) && (companyCombo.getSelectedIndex() < 4)){
            metadataTable.put("Company", companyField.getText().trim());
        }
        else
            metadataTable.put("Company", "");
        // Compañía de documento
        metadataTable.put("CompanyOpc", Integer.toString(companyCombo.getSelectedIndex()));
        
        // Metadatos Personalizados
        if(customCombo.getSelectedIndex() == 1){
            // Metadatos personalizados (tabla)
            if(customLoadTable.isEditing()){
                // An open cell edit is committed first. Otherwise the value being typed is not yet
                // in the model and would be lost from the saved template.
                int row = customLoadTable.getEditingRow();
                int column = customLoadTable.getEditingColumn();
                CellEditor cellEditor = customLoadTable.getCellEditor(row, column);
                // If stopCellEditing() returns false, the edit stays open and the loop below reads
                // the cell's previous model value.
                cellEditor.stopCellEditing();
            }
            // se obtienen los valores (clave, valor) de la tabla en un mapa para almacenarlos
            for (int i = 0; i < customLoadTable.getRowCount(); i++) {
                // Rows whose key is blank or whitespace are dropped. Keys are stored untrimmed,
                // and a repeated key keeps only the last row's value because the map overwrites
                // it.
                if(customLoadTable.getValueAt(i, 0).toString().trim().length() > 0 ){
                    metadataTable2.put(customLoadTable.getValueAt(i, 0).toString(),
                                                customLoadTable.getValueAt(i, 1).toString());
                }
            }
        }
        // The option index is stored even when the custom table is skipped, so a later load can
        // restore the combo's selection.
        metadataTable.put("PersonalizadosOpc", Integer.toString(customCombo.getSelectedIndex()));

        // Categoría
        if((categoryCombo.getSelectedIndex() > 0) && (categoryCombo.getSelectedIndex() < 4)){
            metadataTable.put("Categoria", categoryField.getText().trim());
        }
        else
            metadataTable.put("Categoria", "");
        // categoría de documento
        metadataTable.put("CategoriaOpc", Integer.toString(categoryCombo.getSelectedIndex()));
        
        // estatus
        if((statusCombo.getSelectedIndex() > 0) && (statusCombo.getSelectedIndex() < 4)){
            metadataTable.put("Estatus", creatorDateField.getText().trim());
        }
        else
            metadataTable.put("Estatus", "");
        // estatus de documento
        metadataTable.put("EstatusOpc", Integer.toString(statusCombo.getSelectedIndex()));
        
        // modified by
        if((modifiedByCombo.getSelectedIndex() > 0) && (modifiedByCombo.getSelectedIndex() < 4)){
            metadataTable.put("ModifiedBy", modifiedByField.getText().trim());
        }
        else
            metadataTable.put("ModifiedBy", "");
        // modified of documento
        metadataTable.put("ModifiedByOpc", Integer.toString(modifiedByCombo.getSelectedIndex()));
        
        // N° de Revisiones
        if(revisionCombo.getSelectedIndex() == 1){
            metadataTable.put("NRevision", countSpinner.getValue().toString());
        }
        else
            metadataTable.put("NRevision", "0");
        // N° de Revisiones de documento (opción)
        metadataTable.put("NRevisionOpc", Integer.toString(revisionCombo.getSelectedIndex()));
        
        // plantilla de documento
        if((templateCombo.getSelectedIndex() > 0) && (templateCombo.getSelectedIndex() < 4)){
            metadataTable.put("Plantilla", commentFieldExtra.getText().trim());
        }
        else
            metadataTable.put("Plantilla", "");
        // plantilla de documento (opción)
        metadataTable.put("PlantillaOpc", Integer.toString(templateCombo.getSelectedIndex()));
        
        // Aplicación
        if((applicationCombo.getSelectedIndex() > 0) && (applicationCombo.getSelectedIndex() < 4)){
            metadataTable.put("Aplicacion", applicationField.getText().trim());
        }
        else
            metadataTable.put("Aplicacion", "");
        // Aplicación de documento (opción)
        metadataTable.put("AplicacionOpc", Integer.toString(applicationCombo.getSelectedIndex()));
        
        // Tipo de Contenido
        if((contentTypeCombo.getSelectedIndex() > 0) && (contentTypeCombo.getSelectedIndex() < 4)){
            metadataTable.put("TipoContenido", this.contentTypeField.getText().trim());
        }
        else
            metadataTable.put("TipoContenido", "");
        // Tipo de Contenido de documento (opción)
        metadataTable.put("TipoContenidoOpc", Integer.toString(contentTypeCombo.getSelectedIndex()));
        
        // Tiempo de Edición
        if(editTimeCombo.getSelectedIndex() == 1){
            metadataTable.put("TiempoEdicion", dateSpinnerLong.getValue().toString());
        }
        else
            metadataTable.put("TiempoEdicion", "0");
        // Tiempo de Edición de documento (opción)
        metadataTable.put("TiempoEdicionOpc", Integer.toString(editTimeCombo.getSelectedIndex()));
        
        // Fecha de Impresión de documento
        if((printedDateCombo.getSelectedIndex() == 1) && (printedDateChooser.I() != null)){
            metadataTable.put("FechaImpresion", Utilities.SystemUtils.formatDateTimeAmPm(printedDateChooser.I()));
        }
        else
            metadataTable.put("FechaImpresion", "");
        // Fecha de Impresión de documento (opción)
        metadataTable.put("FechaImpresionOpc", Integer.toString(printedDateCombo.getSelectedIndex()));
        
        // Comentarios
        if((commentsCombo.getSelectedIndex() > 0) && (commentsCombo.getSelectedIndex() < 4)){
            metadataTable.put("Comentarios", notesArea.getText().trim());
        }
        else
            metadataTable.put("Comentarios", "");
        // Comentarios de documento (opción)
        metadataTable.put("ComentariosOpc", Integer.toString(commentsCombo.getSelectedIndex()));
        
        // Both maps are filled with every "...Opc" key before this check, so neither save method
        // ever reaches the warning; the template file is always written.
        if(metadataTable.isEmpty() && metadataTable2.isEmpty()){
            JOptionPane.showMessageDialog(this, bundle.getString("MsgGuardarPlantilla"), 
                bundle.getString("MsgGuardarPlantillaTitle"),
                JOptionPane.WARNING_MESSAGE);
        }
        else{
            // The save goes to a fixed file name. The comment string passed here identifies the
            // template type.
            this.saveTemplate("microsoftOfficeTemplate.properties", metadataTable, metadataTable2,
                "MetaClean Microsoft Office -Metadata Template File-");
        }
    }
    
    /**
     * The hover icon is swapped on mouse enter and restored on exit. getResource returns null if
     * the image is not on the classpath.
     */
    private void onDeleteMetasEnter(java.awt.event.MouseEvent evt){
        deleteMetasButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetasOver.png"))); 
    }
    
    private void onDeleteMetasExit(java.awt.event.MouseEvent evt){
        deleteMetasButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetas.png")));    
    }
    
    /**
     * Border changes only trigger a redraw of the view.
     */
    private void refreshBorder(ActionEvent evt){
        this.refreshView();
    }

    
    private void onLoadTemplateEnter(java.awt.event.MouseEvent evt){
        loadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplateOver.png"))); 
    }
    
    private void onLoadTemplateExit(java.awt.event.MouseEvent evt){
        loadTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/loadTemplate.png")));   
    }
    // Se carga una plantilla de Open Office
    private void loadOpenOfficeTemplate(java.awt.event.ActionEvent evt) {
        Properties propLoad = new Properties();
        File ff = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" +File.separator +"openOfficeTemplate.properties");
        // The file is checked for both read and write access, so a read-only template is rejected
        // even though loading only reads it. When the file does not exist, canRead is false and
        // the read-permission warning is shown.
        if(!ff.canRead()){
            JOptionPane.showMessageDialog(this, bundle.getString("PermisosLectura"),
                bundle.getString("errorLecturaMsg"),
                JOptionPane.WARNING_MESSAGE);
        }
        else if(!ff.canWrite()){
            JOptionPane.showMessageDialog(this, bundle.getString("PermisosEscritura"),
                bundle.getString("errorGuardarFichero"),
                JOptionPane.WARNING_MESSAGE);
        }
        else{
            try{
                // The FileReader is never closed, and it uses the platform charset rather than the
                // ISO-8859-1 that Properties.load(InputStream) would apply.
                propLoad.load(new FileReader(ff));
                if(propLoad.isEmpty()){
                        JOptionPane.showMessageDialog(this, bundle.getString("MsgLoadPlantilla"), 
                        bundle.getString("MsgGuardarPlantillaTitle"),
                        JOptionPane.WARNING_MESSAGE);
                }
                else{
                    // The fields are reset first so that values not present in the template do not
                    // keep what the user typed earlier.
                    resetOpenOfficeFields(null, 0);
                     // subject
                        subjectCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("AsuntoOpc", "1")));
                        if(!propLoad.getProperty("Asunto").isEmpty()){
                            authorField2.setText(propLoad.getProperty("Asunto"));
                        }
                        // author
                        authorCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("AutorOpc", "1")));
                        if(!propLoad.getProperty("Autor").isEmpty()){
                            dateField.setText(propLoad.getProperty("Autor"));
                        }
                        // title
                        titleCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("TituloOpc", "1")));
                        if(!propLoad.getProperty("Titulo").isEmpty()){
                            createdField.setText(propLoad.getProperty("Titulo"));
                        }
                        // keywords
                        keywordsCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("PalabrasClaveOpc", "1")));
                        if(!propLoad.getProperty("PalabrasClave").isEmpty()){
                            keywordsField.setText(propLoad.getProperty("PalabrasClave"));
                        }
                        // created date
                        createdDateCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("FechaCreacionOpc", "1")));
                        if(!propLoad.getProperty("FechaCreacion").isEmpty()){
                            // The date is parsed with the same am/pm format that the save methods
                            // use. A mismatch raises ParseException, which stops loading the
                            // remaining fields.
                            createdDateChooser2.I(Utilities.SystemUtils.parseDateTimeAmPm(propLoad.getProperty("FechaCreacion")));
                        }
                        // modified date
                        modifiedDateCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("UltModificacionOpc", "1")));
                        if(!propLoad.getProperty("UltModificacion").isEmpty()){
                            modifiedDateChooser2.I(Utilities.SystemUtils.parseDateTimeAmPm(propLoad.getProperty("UltModificacion")));
                        }
                        // modified by
                        modifiedByCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("ModifiedByOpc", "1")));
                        if(!propLoad.getProperty("ModifiedBy").isEmpty()){
                            this.appField.setText(propLoad.getProperty("ModifiedBy"));
                        }
                        // revision
                        revisionCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("NRevisionOpc", "1")));
                        if(!propLoad.getProperty("NRevision").isEmpty()){
                            // A non-numeric "NRevision" throws NumberFormatException, which is not
                            // caught here. The Open Office save writes an empty string for this
                            // key when its option is not 1, and the isEmpty() test above skips
                            // that value.
                            odtMinutesSpinner.setValue(Integer.parseInt(propLoad.getProperty("NRevision")));
                        }
                        // custom
                        customCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("PersonalizadosOpc", "1")));
                        // Saving collects custom rows into a separate map, and this load expects
                        // them joined under "propPersonalizadas" with the "#sepLineas#" and
                        // "#sepValores#" markers. A file without this key fails here with a
                        // NullPointerException.
                        if(!propLoad.getProperty("propPersonalizadas").isEmpty()){
                            // hay metadatos personalizados
                            DefaultTableModel modelo = (DefaultTableModel) entriesTable.getModel();
                            // Rows are removed from the last index down so that each removal
                            // leaves the remaining indices valid. This clears every row before the
                            // template rows are added.
                            int rowCount = modelo.getRowCount();
                            for (int i = rowCount; i > 0; i--) {
                                modelo.removeRow(i - 1);
                            }
                            String arrayEntries = null;
                            String arrayValues[] = null;
                            // The '#' characters are escaped to keep the regex literal. For
                            // example, "a#sepValores#1#sepLineas#b" gives the rows ("a","1") and
                            // ("b","").
                            String arrayRows[] = propLoad.getProperty("propPersonalizadas").split("\\#sepLineas\\#");
                            // split never returns null and, for any input, returns at least one
                            // element, so the else branch below is never reached.
                            if((arrayRows != null) && (arrayRows.length > 0)){
                                for (int con = 0; con < arrayRows.length; con++) {
                                    arrayEntries = arrayRows[con];
                                    arrayValues = arrayEntries.split("\\#sepValores\\#");
                                    if((arrayValues != null) && (arrayValues.length > 0)){
                                        String v1 = arrayValues[0];
                                        String v2 = "";
                                        // A row with no value part becomes a row with an empty
                                        // value instead of failing on arrayValues[1].
                                        if(arrayValues.length > 1)
                                            v2 = arrayValues[1];
                                        modelo.addRow(new Object[]{v1, v2});
                                    }
                                }//for
                                // The table controls are enabled only after rows have been loaded
                                // into the model.
                                addRowButton.setEnabled(true);
                                clearButtonTable2.setEnabled(true);
                                exportButtonTable2.setEnabled(true);
                                entriesTable.setEnabled(true);
                            }//if
                            else{
                                // no hay filas en la tabla
                                clearButtonTable2.setEnabled(false);
                                addRowButton.setEnabled(false);
                            }//else
                        }//if - load properties
                        // printed by
                        printedByCombo.setSelectedIndex(Integer.parseInt(propLoad.getProperty("ImpresoPorOpc", "1")));
                        if(!propLoad.getProperty("ImpresoPor").isEmpty()){
                            // load printed by
                            codeField.setText(propLoad.getProperty("ImpresoPor"));
                        }
                        // application
                        applicationCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("AplicacionOpc", "1")));
                        if(!propLoad.getProperty("Aplicacion").isEmpty()){
                            // load application
                            applicationField2.setText(propLoad.getProperty("Aplicacion"));
                        }
                        // tiempo de edición
                        editTimeCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("TiempoEdicionOpc", "1")));
                        if(!propLoad.getProperty("TiempoEdicion").isEmpty()){
                            // load edit time
                            countSpinner2.setValue(Integer.parseInt(propLoad.getProperty("TiempoEdicion")));
                        }
                        // printed date
                        printedDateCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("FechaImpresionOpc", "1")));
                        if(!propLoad.getProperty("FechaImpresion").isEmpty()){
                            // load printed date
                            printedDateChooser2.I(Utilities.SystemUtils.parseDateTimeAmPm(propLoad.getProperty("FechaImpresion")));
                        }
                        // comentarios
                        commentsCombo2.setSelectedIndex(Integer.parseInt(propLoad.getProperty("ComentariosOpc", "1")));
                        if(!propLoad.getProperty("Comentarios").isEmpty()){
                            // load comments
                            batchTextArea2.setText(propLoad.getProperty("Comentarios"));
                        }
                }
            }
            catch(IOException ex){
                JOptionPane.showMessageDialog(this, ex.getMessage(),
                    bundle.getString("seleccionaUnDirectorioMsg"),
                    JOptionPane.WARNING_MESSAGE);                
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage(),
                    bundle.getString("seleccionaUnDirectorioMsg"),
                    JOptionPane.WARNING_MESSAGE);
            }
        }
    }
    
    
    private void onSaveTemplateEnter(java.awt.event.MouseEvent evt){
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplateOver.png"))); 
    }
    
    private void onSaveTemplateExit(java.awt.event.MouseEvent evt){
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/saveTemplate.png"))); 
    }

    /**
     * Builds the Open Office template from the second tab's controls. Its key names must match the
     * ones loadOpenOfficeTemplate reads back.
     */
    private void saveOpenOfficeTemplate(ActionEvent evt){
        Map<String, String> metaOpenOffice = new HashMap<>(), metaPersonalizados;
        metaPersonalizados = new HashMap<>();
        // Asunto
        if((subjectCombo2.getSelectedIndex() > 0) && (subjectCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("Asunto", authorField2.getText().trim());
        }
        else
            metaOpenOffice.put("Asunto", "");
        // asunto de documento (opción)
        metaOpenOffice.put("AsuntoOpc", Integer.toString(subjectCombo2.getSelectedIndex()));
        // Autor
        if((authorCombo2.getSelectedIndex() > 0) && (authorCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("Autor", dateField.getText().trim());
        }
        else
            metaOpenOffice.put("Autor", "");
        // Autor de documento (opción)
        metaOpenOffice.put("AutorOpc", Integer.toString(authorCombo2.getSelectedIndex()));
        // Título
        if((titleCombo2.getSelectedIndex() > 0) && (titleCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("Titulo", createdField.getText().trim());
        }
        else
            metaOpenOffice.put("Titulo", "");
        // Título de documento (opción)
        metaOpenOffice.put("TituloOpc", Integer.toString(titleCombo2.getSelectedIndex()));
        // Palabras clave
        if((keywordsCombo2.getSelectedIndex() > 0) && (keywordsCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("PalabrasClave", keywordsField.getText().trim());
        }
        else
            metaOpenOffice.put("PalabrasClave", "");
        // palabras clave de documento (opción)
        metaOpenOffice.put("PalabrasClaveOpc", Integer.toString(keywordsCombo2.getSelectedIndex()));
        // Fecha de creación
        if((createdDateCombo2.getSelectedIndex() == 1) && (createdDateChooser2.I() != null)){
            metaOpenOffice.put("FechaCreacion", Utilities.SystemUtils.formatDateTimeAmPm(createdDateChooser2.I()));
        }
        else
            metaOpenOffice.put("FechaCreacion", "");
        // Fecha de creación de documento (opción)
        metaOpenOffice.put("FechaCreacionOpc", Integer.toString(createdDateCombo2.getSelectedIndex()));
        // Última fecha de modificación
        if((modifiedDateCombo2.getSelectedIndex() == 1) && (modifiedDateChooser2.I() != null)){
            metaOpenOffice.put("UltModificacion", Utilities.SystemUtils.formatDateTimeAmPm(modifiedDateChooser2.I()));
        }
        else
            metaOpenOffice.put("UltModificacion", "");
        // Última fecha de Modificación de documento (opción)
        metaOpenOffice.put("UltModificacionOpc", Integer.toString(modifiedDateCombo2.getSelectedIndex()));
        // Modificado por
        if((modifiedByCombo2.getSelectedIndex() > 0) && (modifiedByCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("ModifiedBy", appField.getText().trim());
        }
        else
            metaOpenOffice.put("ModifiedBy", "");
        // Modificado por de documento (opción)
        metaOpenOffice.put("ModifiedByOpc", Integer.toString(modifiedByCombo2.getSelectedIndex()));
        // N° de revisiones del documento
        if(revisionCombo2.getSelectedIndex() == 1){
            metaOpenOffice.put("NRevision", odtMinutesSpinner.getValue().toString());
        }
        else
            metaOpenOffice.put("NRevision", "");
        // N° de Revisiones de documento (opción)
        metaOpenOffice.put("NRevisionOpc", Integer.toString(revisionCombo2.getSelectedIndex()));
        // Metadatos Personalizados
        if(customCombo2.getSelectedIndex() == 1){
            // Metadatos personalizados (tabla)
            if(entriesTable.isEditing()){
                int row = entriesTable.getEditingRow();
                int column = entriesTable.getEditingColumn();
                CellEditor cellEditor = entriesTable.getCellEditor(row, column);
                cellEditor.stopCellEditing();
            }
            // se obtienen los valores (clave, valor) de la tabla en un mapa para almacenarlos
            for (int i = 0; i < entriesTable.getRowCount(); i++) {
                if(entriesTable.getValueAt(i, 0).toString().trim().length() > 0 ){
                    metaPersonalizados.put(entriesTable.getValueAt(i, 0).toString(),
                                                entriesTable.getValueAt(i, 1).toString());
                }
            }
        }
        metaOpenOffice.put("PersonalizadosOpc", Integer.toString(customCombo2.getSelectedIndex()));
        // Impresión realizada por
        if((printedByCombo.getSelectedIndex() > 0) && (printedByCombo.getSelectedIndex() < 4)){
            metaOpenOffice.put("ImpresoPor", codeField.getText().trim());
        }
        else
            metaOpenOffice.put("ImpresoPor", "");
        // Impresión realizada por de documento (opción)
        metaOpenOffice.put("ImpresoPorOpc", Integer.toString(printedByCombo.getSelectedIndex()));
        // Última fecha de Impresión de documento
        if((printedDateCombo2.getSelectedIndex() == 1) && (printedDateChooser2.I() != null)){
            metaOpenOffice.put("FechaImpresion", Utilities.SystemUtils.formatDateTimeAmPm(printedDateChooser2.I()));
        }
        else
            metaOpenOffice.put("FechaImpresion", "");
        // Fecha de Impresión de documento (opción)
        metaOpenOffice.put("FechaImpresionOpc", Integer.toString(printedDateCombo2.getSelectedIndex()));
        // Aplicación
        if((applicationCombo2.getSelectedIndex() > 0) && (applicationCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("Aplicacion", applicationField2.getText().trim());
        }
        else
            metaOpenOffice.put("Aplicacion", "");
        // Aplicación de documento (opción)
        metaOpenOffice.put("AplicacionOpc", Integer.toString(applicationCombo2.getSelectedIndex()));
        // Tiempo de edición
        if(editTimeCombo2.getSelectedIndex() == 1){
            metaOpenOffice.put("TiempoEdicion", countSpinner2.getValue().toString());
        }
        else
            metaOpenOffice.put("TiempoEdicion", "");
        // Tiempo de Edición de documento (opción)
        metaOpenOffice.put("TiempoEdicionOpc", Integer.toString(editTimeCombo2.getSelectedIndex()));
        // Comentarios
        if((commentsCombo2.getSelectedIndex() > 0) && (commentsCombo2.getSelectedIndex() < 4)){
            metaOpenOffice.put("Comentarios", batchTextArea2.getText().trim());
        }
        else
            metaOpenOffice.put("Comentarios", "");
        // Comentarios de documento (opción)
        metaOpenOffice.put("ComentariosOpc", Integer.toString(commentsCombo2.getSelectedIndex()));
        
        if(metaOpenOffice.isEmpty() && metaPersonalizados.isEmpty()){
            JOptionPane.showMessageDialog(this, bundle.getString("MsgGuardarPlantilla"), 
                bundle.getString("MsgGuardarPlantillaTitle"),
                JOptionPane.WARNING_MESSAGE);
        }
        else{
            this.saveTemplate("openOfficeTemplate.properties", metaOpenOffice, metaPersonalizados, 
                    "MetaClean Open Office -Metadata Template File-");
        }
    }
    
    private void onDeleteMetasEnter2(java.awt.event.MouseEvent evt){
        deleteMetasButton2.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetasOver.png"))); 
    }
    
    private void onDeleteMetasExit2(java.awt.event.MouseEvent evt){
        deleteMetasButton2.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/iconos/24x24/DelMetas.png")));    
    }
   
}
