/*
 * Declares one callback that receives an OtherPatientTasksActivity instance.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.OtherPatientTasksActivity;

public interface OtherPatientTasksListener {
    void injectOtherPatientTasks(OtherPatientTasksActivity activity);
}
