/*
 * Declares member injection for a NewAmbulantPrescriptionActivity.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.NewAmbulantPrescriptionActivity;

public interface NewAmbulantPrescriptionInjector {
    void inject(NewAmbulantPrescriptionActivity target);
}
