/*
 * Declares member injection for a SelectMixtureAdditivesActivity.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.SelectMixtureAdditivesActivity;

public interface SelectMixtureAdditivesInjector {
    void inject(SelectMixtureAdditivesActivity target);
}
