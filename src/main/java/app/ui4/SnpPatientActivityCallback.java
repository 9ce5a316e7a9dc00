package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;

/**
 * Receives the chosen SnpPatientActivity.
 */
public interface SnpPatientActivityCallback {
    void onPatientChosen(SnpPatientActivity item);
}
