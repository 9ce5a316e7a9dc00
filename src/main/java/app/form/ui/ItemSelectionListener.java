/*
 * Callback through which a selection hands an ActiveEpisodesFragment to its listener.
 */
package app.form.ui;

import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesFragment;

public interface ItemSelectionListener {
    void onSelected(ActiveEpisodesFragment fragmentActiveProcedures);
}
