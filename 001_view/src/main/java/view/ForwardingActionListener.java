package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener que reenvía el evento de acción al formulario padre.
 *
 */
class ForwardingActionListener implements ActionListener {

    final BatchProcessFrame target;

    /**
     * Constructor de la entidad. Se le pasa el formulario padre.
     *
     * @param target forma padre
     */
    ForwardingActionListener(BatchProcessFrame target) {
        this.target = target;
    }

    /**
     * Implementación del método del interface ActionListener. Es el método que
     * realiza la acción.
     *
     * @param evt evento de acción
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Hands the event to the static handler together with the stored form, so the handler runs
        // against that form.
        BatchProcessFrame.onFormatterAction(target, evt);
    }
}
