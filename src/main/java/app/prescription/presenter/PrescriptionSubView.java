/*
 * Form view that can be told to refresh what it shows.
 */
package app.prescription.presenter;

import app.checklist.FormView;

public interface PrescriptionSubView extends FormView {
    void refresh();
}
