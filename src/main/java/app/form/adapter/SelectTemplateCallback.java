/*
 * Callback interface that receives a SelectMedicalFormTemplateActivity instance through one
 * method.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivity;

public interface SelectTemplateCallback {

    void onTemplateActivitySelected(SelectMedicalFormTemplateActivity activity);
}
