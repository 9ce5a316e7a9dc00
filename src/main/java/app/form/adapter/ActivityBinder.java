/*
 * Declares one callback that hands a MedicalFormActivity to the implementer.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;

public interface ActivityBinder {

    void bindActivity(MedicalFormActivity medicalFormActiviy);
}
