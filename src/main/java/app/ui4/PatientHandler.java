/*
 * Callback contract that receives a PatientActivity to act on.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;

public interface PatientHandler {

    void handlePatient(PatientActivity patient);
}
