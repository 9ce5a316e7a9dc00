/*
 * Declares member injection for a NewPrescriptionActivity.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.NewPrescriptionActivity;

public interface NewPrescriptionInjector {
    void inject(NewPrescriptionActivity target);
}
