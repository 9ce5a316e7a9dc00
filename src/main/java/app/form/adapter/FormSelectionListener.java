/*
 * Callback that hands a selected medical form fragment to its listener.
 */
package app.form.adapter;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormFragment;

public interface FormSelectionListener {
    void onFormSelected(MedicalFormFragment inputCallback);
}
