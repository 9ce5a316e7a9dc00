package app.form.ui;

import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesFragment2;

/**
 * Notified with the ActiveEpisodesFragment2 current when an item is selected.
 */
public interface EpisodeSelectionListener {
    void onItemSelected(ActiveEpisodesFragment2 currentFragment);
}
