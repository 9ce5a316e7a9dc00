/*
 * Declares one callback that receives a FilterPetitionByStatusActivity instance.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.FilterPetitionByStatusActivity;

public interface FilterPetitionListener {

    void injectFilterPetition(FilterPetitionByStatusActivity activity);
}
