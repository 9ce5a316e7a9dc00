/*
 * Declares member injection for a SelectPrescriptionAdministrationHoursActivity.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.SelectPrescriptionAdministrationHoursActivity;

public interface SelectAdministrationHoursInjector {
    void inject(SelectPrescriptionAdministrationHoursActivity target);
}
