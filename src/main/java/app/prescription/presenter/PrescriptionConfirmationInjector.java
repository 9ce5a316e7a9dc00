/*
 * Declares member injection for a PrescriptionConfirmationActivity.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionConfirmationActivity;

public interface PrescriptionConfirmationInjector {
    void inject(PrescriptionConfirmationActivity target);
}
