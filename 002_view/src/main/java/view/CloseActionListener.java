package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action calls MetaCleanContextMenu.cleanup(); the stored owner is never used.
 */
class CloseActionListener implements ActionListener {

    final MetaCleanContextMenu owner;

    CloseActionListener(MetaCleanContextMenu outer) {
        this.owner = outer;
    }

   
    @Override
    public final void actionPerformed(ActionEvent e) {
        MetaCleanContextMenu.cleanup();
    }

}
