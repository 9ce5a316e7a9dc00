/*
 * Pushes one prescription order into a DetailView: a header from count and name, a summary from
 * frequency, dose and instructions, the annotation tags, and then one of two modes.
 */
package app.consultation;

import app.model3.PrescriptionOrder;

public class DetailBinder {
    private final DetailView view;

    public DetailBinder(DetailView view) {
        this.view = view;
    }

    public void bind(PrescriptionOrder prescription) {
        view.showHeader(prescription.getCount(), prescription.getName());

        view.showSummary(
                prescription.getFrequency(),
                prescription.getDose(),
                prescription.getInstructions()
        );

        view.showTags(prescription.getAnnotations());

        // Only an out-patient product gets the editable mode. Every other product is shown
        // read-only.
        if (prescription.getProduct().isOutPatient()) {
            view.showEditable();
        } else {
            view.showReadOnly();
        }
    }
}
