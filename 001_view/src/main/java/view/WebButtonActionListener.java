package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards TrialWindow's web button to the handler that opens the buy page.
 */
class WebButtonActionListener implements ActionListener {

    final TrialWindow owner;

    WebButtonActionListener(TrialWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Every action event goes unchanged to the window fixed at construction, with no
        // filtering.
        TrialWindow.accessOnWebClick(owner, e);
    }
}
