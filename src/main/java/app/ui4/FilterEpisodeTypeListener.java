/*
 * Callback that passes the selected FilterEpisodeTypeActivity to its implementer.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.FilterEpisodeTypeActivity;

public interface FilterEpisodeTypeListener {
	void onEpisodeTypeSelected( FilterEpisodeTypeActivity fragment );
}
