package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;

/**
 * Receives the CreateMedicalFormActivity instance.
 */
public interface CreateMedicalFormActivityListener {
    void onMedicalFormActivity(CreateMedicalFormActivity callback);
}
