package view;

import java.awt.Component;
import java.awt.Font;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * File list cell renderer. Creates an icon for files and folders
 *
 */
public class FileListCellRenderer extends DefaultListCellRenderer {

    // The frame this renderer is related to
    final DirectorySearchFrame frame;
    
    // The font to be used on list items
    Font font = new Font("arial", Font.PLAIN, 13);
    
    /**
     * Creates a new instance of <code>FileListCellRenderer</code>
     * @param frame the frame this renderer is related to
     */
    public FileListCellRenderer(DirectorySearchFrame frame) {
        this.frame = frame;
    }

    /**
     * Prepares the renderer for rendering files and directories.
     * Icons will be different depending on whether it is a file
     * or a directory. The text displayed will be placed to the
     * right side of the icon.
     * @param list the JList we're painting
     * @param value the value of the list cell to be rendered
     * @param index the cell index
     * @param isSelected true if the specified cell is currently <code>selected</code>
     * @param cellHasFocus true if the list has focus and the specified cell has the focus
     * @return a component whose paint() method will render the specified value
     */
    @Override
    public final Component getListCellRendererComponent(JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {
        // Default file name label
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // The icon choice relies on the cell text being a file path; anything that is not an
        // existing regular file, including a missing path, gets the folder icon.
        if (new File(label.getText()).isFile()) {
            // A new icon is loaded from the classpath on each render call; the resource must
            // exist, or the ImageIcon constructor fails on a null URL.
            label.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/20x20/file.png")));
        } else {
            label.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/20x20/folder.png")));
        }
        // Puts the text to the right of the icon.
        label.setHorizontalTextPosition(JLabel.RIGHT);
        // The same font instance is reused for every cell.
        label.setFont(font);
        return label;
    }
}
