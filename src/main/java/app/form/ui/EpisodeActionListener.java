/*
 * Callback interface that hands an ActiveEpisodesContainerFragment to its implementer on an item
 * action.
 */
package app.form.ui;

import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesContainerFragment;

public interface EpisodeActionListener {
    void onItemAction(ActiveEpisodesContainerFragment episodeFragment);
}
