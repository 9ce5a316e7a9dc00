/*
 * Callback that receives a DetailFormFragment through onFormEvent.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.DetailFormFragment;

public interface FormListener {

    void onFormEvent(DetailFormFragment fragment);
}
