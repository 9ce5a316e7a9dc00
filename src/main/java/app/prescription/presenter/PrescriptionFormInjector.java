package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFormFragment;

public interface PrescriptionFormInjector {
    /**
     * Injection entry point for a PrescriptionFormFragment target.
     */
    void inject(PrescriptionFormFragment target);
}
