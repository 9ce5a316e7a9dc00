package app.items;

import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeHeaderItem;

public class SectionItem {
    private EpisodeHeaderItem delegate;

    public SectionItem(EpisodeHeaderItem delegate) {
        this.delegate = delegate;
    }
}
