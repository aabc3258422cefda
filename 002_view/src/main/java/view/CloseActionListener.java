package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action calls MetaCleanContextMenu.I(); the stored owner is never used.
 */
class CloseActionListener implements ActionListener {

    final MetaCleanContextMenu owner;

    CloseActionListener(MetaCleanContextMenu outer) {
        this.owner = outer;
    }

   
    @Override
    public final void actionPerformed(ActionEvent e) {
        MetaCleanContextMenu.I();
    }

}
