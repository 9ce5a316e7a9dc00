package app.episode;

import com.zenvemex.iycp.presentation.qis.view.QisEpisodeChargedActivity;

public interface QisEpisodeChargedActivityComponent {
    void inject(QisEpisodeChargedActivity activity);
}
