/*
 * Form content view that also receives the mixture the user selected.
 */
package app.prescription.presenter;

import app.checklist.FormView;
import app.model3.LabeledNode;

public interface MixtureAdditivesListener extends FormView.FormContentView {

    void onMixtureSelected(LabeledNode selectedMixture);

}
