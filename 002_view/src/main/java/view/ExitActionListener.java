package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action calls MetaCleanContextMenu.cleanup(); the stored owner is never used.
 */
class ExitActionListener implements ActionListener {

    final MetaCleanContextMenu owner;

    ExitActionListener(MetaCleanContextMenu outer) {
        this.owner = outer;
    }

   
    @Override
    public final void actionPerformed(ActionEvent e) {
        MetaCleanContextMenu.cleanup();
    }

}
