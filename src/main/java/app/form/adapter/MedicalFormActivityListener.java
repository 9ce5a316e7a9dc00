package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;

/**
 * Receives the CreateMedicalFormActivity instance.
 */
public interface MedicalFormActivityListener {
    void onMedicalFormActivity(CreateMedicalFormActivity callback);
}
