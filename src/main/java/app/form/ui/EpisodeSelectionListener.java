package app.form.ui;

import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeQueueFragment;

/**
 * Notified with the EpisodeQueueFragment current when an item is selected.
 */
public interface EpisodeSelectionListener {
    void onItemSelected(EpisodeQueueFragment currentFragment);
}
