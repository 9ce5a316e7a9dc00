package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormFragment2;

/**
 * Receives a form fragment to bind.
 */
public interface MedicalFormCallback {
    void onBindForm(MedicalFormFragment2 form);
}
