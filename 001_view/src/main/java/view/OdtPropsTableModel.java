package view;

import javax.swing.table.DefaultTableModel;

/**
 * Modelo de la tabla de propiedades personalizadas (Odt) del procesado por lotes.
 */
class OdtPropsTableModel extends DefaultTableModel {

    final BatchProcessFrame frame;

    /**
     * Rows and columns come straight from the arguments; the frame reference is only stored.
     */
    OdtPropsTableModel(BatchProcessFrame frame, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.frame = frame;
    }
}
