/*
 * Single-method callback that hands an AssignPatientDoctorListActivity instance to its
 * implementer.
 */
package app.assignation;

import com.zenvemex.iycp.presentation.episode_detail.assignation.AssignPatientDoctorListActivity;

public interface AssignActivityCallback {
    void onActivityReady(AssignPatientDoctorListActivity activity);
}
