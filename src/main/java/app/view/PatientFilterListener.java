/*
 * Callback that receives the PatientFilterActivity when its filter changes.
 */
package app.view;

import com.zenvemex.iycp.presentation.patient_filter.view.PatientFilterActivity;

public interface PatientFilterListener {
    void onFilterChanged(PatientFilterActivity view);
}
