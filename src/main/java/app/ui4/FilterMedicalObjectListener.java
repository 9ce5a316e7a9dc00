/*
 * Declares one callback that receives a FilterMedicalObjectByTypeActivity instance.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.FilterMedicalObjectByTypeActivity;

public interface FilterMedicalObjectListener {
    void injectFilterMedicalObject(FilterMedicalObjectByTypeActivity activity);

}
