package tools.table;

import javax.swing.JTable;

/**
 * The table type of DirectorySearchFrame's "table" field, which the window never builds or uses.
 */
public class CustomTable extends JTable {
}
