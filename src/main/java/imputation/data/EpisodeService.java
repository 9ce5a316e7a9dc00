/*
 * Passes each episode call straight to EpisodeImputationApi with the same arguments, adding
 * nothing. DataSourceException from filtering or starting reaches the caller unchanged, while
 * cancel and update declare none.
 */
package imputation.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model.QisEpisode;
import app.model3.FormField;

public class EpisodeService {

    private final EpisodeImputationApi repository;

    public EpisodeService(EpisodeImputationApi episodeRepository) {
        this.repository = episodeRepository;
    }

    public void cancelImputation(FormField hospital, String episodeId) {
        this.repository.cancelImputation(hospital, episodeId);
    }

    public List filterByNhc(FormField hospital, String nhc, long date, Boolean historical) throws DataSourceException {
        return this.repository.filterByNhc2(hospital, nhc, date, historical);
    }

    /**
     * Returns the episode built from the server's reply, not the one passed in.
     */
    public QisEpisode startImputation(FormField hospital, QisEpisode episode) throws DataSourceException {
        return this.repository.startImputation2(hospital, episode);
    }

    public void updateEpisode(FormField hospital, QisEpisode episode) {
        this.repository.updateEpisode2(hospital, episode);
    }
}
