/*
 * Callback that receives the SurgeryCheckListFormActivity through onActivityReady.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

public interface SurgeryActivityListener {

    void onActivityReady(SurgeryCheckListFormActivity activity);
}
