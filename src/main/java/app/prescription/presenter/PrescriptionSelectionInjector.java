package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionSelectionFragment;

public interface PrescriptionSelectionInjector {
    /**
     * Injection entry point for a PrescriptionSelectionFragment target.
     */
    void inject(PrescriptionSelectionFragment target);
}
