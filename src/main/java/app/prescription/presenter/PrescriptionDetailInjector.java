/*
 * Declares member injection for a PrescriptionDetailFragment.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionDetailFragment;

public interface PrescriptionDetailInjector {
    void inject(PrescriptionDetailFragment target);
}
