/*
 * Forwards episode calls either to a remote EpisodeService or to a local EpisodeRepository, with
 * no caching or merging between them. The method names do not match the calls they make, so go by
 * the delegate. For example, saveReport cancels an imputation and deleteDraft updates an episode.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import app.cache.EpisodeRepository;

import imputation.data.EpisodeService;

import app.model.QisEpisode;

public class ReportGateway {

    private final EpisodeService reportSource;
    private final EpisodeRepository localSource;

    public ReportGateway(EpisodeService reportSource, EpisodeRepository localSource) {
        this.reportSource = reportSource;
        this.localSource = localSource;
    }

    // ========== REMOTE — FROM EpisodeService ==========

    public void saveReport(FormField context, String qisEpisode) {
        // Calls cancelImputation on the remote service with the episode key.
        reportSource.cancelImputation(context, qisEpisode);
    }

    public List fetchReports(FormField context, String patientId, long start, Boolean skipMonthCheck)
            throws DataSourceException {
        return reportSource.filterByNhc(context, patientId, start, skipMonthCheck);
    }

    public QisEpisode uploadDraft(FormField context, QisEpisode qisEpisode)
            throws DataSourceException {
        return reportSource.startImputation(context, qisEpisode);
    }

    public void deleteDraft(FormField context, QisEpisode qisEpisode) {
        // Sends the episode to updateEpisode; no delete call is made here.
        reportSource.updateEpisode(context, qisEpisode);
    }

    // ========== LOCAL — FROM EpisodeRepository ==========

    public void discardDraft(String qisEpisode) {
        // Removes the episode locally by its key; the remote service is not called.
        localSource.delete(qisEpisode);
    }

    public List loadDrafts(String patientId) throws DataSourceException {
        // The patientId argument is passed to getEpisodesByQis as its only key.
        return localSource.getEpisodesByQis(patientId);
    }

    public QisEpisode loadDraft(String qisEpisode) throws DataSourceException {
        return localSource.getEpisode(qisEpisode);
    }

    public void storeDraft(QisEpisode qisEpisode) throws DataSourceException {
        localSource.saveEpisode(qisEpisode);
    }
}
