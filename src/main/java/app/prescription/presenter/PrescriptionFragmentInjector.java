package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFragment;

public interface PrescriptionFragmentInjector {
    /**
     * Injection entry point for a PrescriptionFragment target.
     */
    void inject(PrescriptionFragment target);
}
