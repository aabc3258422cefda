package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class MetaTableMouseListener extends MouseAdapter {

    final MetaCleanMain metaCleanMain;

    MetaTableMouseListener(MetaCleanMain instance) {
        super();
        metaCleanMain = instance;
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {

        String tempMeta = null, tempValor = null, tempTipo = null;

        // se comprueba que se ha hecho click dos veces
        // además el botón del Iptc debe estar activo
        if ((e.getClickCount() == 2) && metaCleanMain.iptcButton.isEnabled()) {
            // se obtiene el metadatos seleccionado en la tabla
            if (metaCleanMain.currentFilter.contentEquals("All")) {
                // The selected row is used as a position in the key order of the current filter's
                // map. Table rows must therefore follow the same order as that map's keys.
                tempMeta = (String) (new ArrayList<>(MetaCleanMain.entryTable.getTags().keySet())).get(metaCleanMain.dataSource.getSelectedRow());
            } else if (metaCleanMain.currentFilter.contentEquals("File")) {
                tempMeta = (String) (new ArrayList<>(MetaCleanMain.entryTable.getFileMetadata().keySet())).get(metaCleanMain.dataSource.getSelectedRow());
            } else if (metaCleanMain.currentFilter.contentEquals("Exif")) {
                tempMeta = (String) (new ArrayList<>(MetaCleanMain.entryTable.getExifMetadata().keySet())).get(metaCleanMain.dataSource.getSelectedRow());
            } else if (metaCleanMain.currentFilter.contentEquals("Gps")) {
                tempMeta = (String) (new ArrayList<>(MetaCleanMain.entryTable.getGpsMetadata().keySet())).get(metaCleanMain.dataSource.getSelectedRow());
            } else if (metaCleanMain.currentFilter.contentEquals("Iptc")) {
                tempMeta = (String) (new ArrayList<>(MetaCleanMain.entryTable.getIptcMetadata().keySet())).get(metaCleanMain.dataSource.getSelectedRow());
            } else if (metaCleanMain.currentFilter.contentEquals("Xmp")) {
                tempMeta = (String) (new ArrayList<>(MetaCleanMain.entryTable.getXmpMetadata().keySet())).get(metaCleanMain.dataSource.getSelectedRow());
            }
            if (tempMeta != null) {
                // Keys are read as "[Type] Name". The first space-separated token is the category
                // and the second is the tag name.
                tempTipo = tempMeta.split(" ")[0];
                tempMeta = tempMeta.split(" ")[1];
            }

            // el metadato no es modificable por ExifTool (se muestra advertencia)
            if ((tempMeta != null) && (metaCleanMain.dataSource.getValueAt(metaCleanMain.dataSource.getSelectedRow(), 1) != null)) {
                // Since && binds tighter than ||, a tag is editable when its name ends in
                // FileModifyDate, FileCreateDate or Comment, or when its category is neither
                // [File] nor [System].
                if ((tempMeta.endsWith("FileModifyDate") || tempMeta.endsWith("FileCreateDate") || tempMeta.endsWith("Comment")) || !(tempTipo.contentEquals("[File]")) && (!tempTipo.contentEquals("[System]"))) {
                    // si el metadato está dentro de lo admitido por ExifTool
                    // y tenga valor (incluido vacío)... se obtiene su valor listo para edicion
                    if (tempMeta.endsWith("GPSLongitude") || tempMeta.endsWith("GPSLatitude") || tempMeta.endsWith("GPSAltitude")
                            || tempMeta.endsWith("GPSLongitudeRef") || tempMeta.endsWith("GPSLatitudeRef") || tempMeta.endsWith("GPSAltitudeRef")) {
                        // GPS tags trigger the browse button instead. tempValor stays null, so the
                        // editor below is not opened for them.
                        metaCleanMain.browseButton.doClick();
                    } else {
                        tempValor = metaCleanMain.dataSource.getValueAt(metaCleanMain.dataSource.getSelectedRow(), 1).toString();
                    }
                } else {
                    metaCleanMain.showMessage(MetaCleanMain.bundle.getString("jMsgMetaNoModificable"),
                            MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
                }
            }

            // si tiene metadato y valor correctos (incluido vacío)... se muestra en el cuadro de dialogo de edición
            if ((tempMeta != null) && (tempValor != null)) {
                // The editor frame is one static instance, created on first use and reused for
                // later edits.
                if (MetaCleanMain.metadataEditorFrame == null) // no existe cuadro de dialogo de edición? se instancia uno nuevo
                {
                    MetaCleanMain.metadataEditorFrame = new MetadataEditorFrame();
                }

                // se muestran el tipo, el nombre y el valor del metadato (limpios de [[] y ]] rellenos y blancos)
                MetaCleanMain.metadataEditorFrame.setTagCategory(tempTipo.replace("[", "").replace("]", ":"));
                // The category has already been rewritten above, so that "[Exif]" is shown as
                // "Exif:".
                MetaCleanMain.metadataEditorFrame.setTagName(tempMeta.trim());
                MetaCleanMain.metadataEditorFrame.setTagValue(tempValor.trim());
                // Only the first selected file is passed to the editor.
                MetaCleanMain.metadataEditorFrame.setFilePath(MetaCleanMain.selectedFileNames[0].toString());
                MetaCleanMain.metadataEditorFrame.setRowIndex(Integer.valueOf(metaCleanMain.dataSource.getSelectedRow()));
                // The main window is disabled while the editor is showing, so the table selection
                // cannot change under it.
                MetaCleanMain.instance.setEnabled(false);
                MetaCleanMain.metadataEditorFrame.setVisible(true);
            }
        }
    }
}
