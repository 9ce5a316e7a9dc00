/*
 * Declares member injection for an EditPrescriptionActivity.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionActivity;

public interface EditPrescriptionInjector {
    void inject(EditPrescriptionActivity target);
}
