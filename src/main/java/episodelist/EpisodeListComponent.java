package episodelist;

import com.zenvemex.iycp.presentation.episode_list.view.EpisodeListActivity;

public interface EpisodeListComponent {
    void inject(EpisodeListActivity activity);
}
