package app.injection;

import com.zenvemex.iycp.presentation.prescription.view.MedicalPrescriptionActivity;

public interface MedicalPrescriptionActivityInjector {
    void injectMedicalPrescriptionActivity(MedicalPrescriptionActivity activity);
}
