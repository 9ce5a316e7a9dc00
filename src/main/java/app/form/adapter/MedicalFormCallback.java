/*
 * Callback that receives a medical form template list fragment.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormTemplateListFragment;

public interface MedicalFormCallback {
    void onBindForm(MedicalFormTemplateListFragment form);
}
