package view;

import javax.swing.table.DefaultTableModel;

/**
 * Modelo de la tabla de propiedades personalizadas (Pdf) del procesado por lotes.
 */
class PdfPropsTableModel extends DefaultTableModel {

    final BatchProcessFrame frame;

    PdfPropsTableModel(BatchProcessFrame frame, Object[][] data, Object[] columnNames) {
        // Rows and column names go to DefaultTableModel unchanged, so it holds the table data.
        super(data, columnNames);
        this.frame = frame;
    }
}
