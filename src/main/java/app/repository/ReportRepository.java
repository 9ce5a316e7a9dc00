/*
 * Combines remote interconsultation calls with TemplateStore. Lists fetched remotely are written
 * to the store before they are returned, and single reports are read back from the store.
 * Summaries are fetched and saved through the remote source alone, without touching the store.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;

public class ReportRepository {
    private final RemoteInterconsultationSource remoteSource;
    private final TemplateStore localSource;

    public ReportRepository(
        RemoteInterconsultationSource remoteSource,
        TemplateStore localSource
    ) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    public List fetchAndCache(
        FormField formField,
        String episodeLegacyId,
        int episodeId,
        List filters
    ) throws DataSourceException {
        // The remote call runs first, so a DataSourceException here means nothing is written to
        // the store.
        List response = remoteSource.fetchList(
            formField,
            episodeLegacyId,
            episodeId,
            filters
        );
        // Stores the list under the integer episode id before returning it, so the caller only
        // gets the list after the write call has completed.
        localSource.writeTemplates(episodeId, response);
        return response;
    }

    public CareRecord loadCachedReport(String episodeId) throws DataSourceException {
        // Reads from TemplateStore only; no remote call is made.
        return localSource.readTemplate(episodeId);
    }

    public LoginInfo fetchSummary(
        FormField formField,
        String episodeLegacyId
    ) throws DataSourceException {
        return remoteSource.fetchSummary(
            formField,
            episodeLegacyId
        );
    }

    public void saveSummary(
        String episodeId,
        FormField formField,
        CareRecord inter,
        LoginInfo model
    ) {
        // Goes straight to the remote source; no local copy is written.
        remoteSource.saveSummary(
            episodeId,
            formField,
            inter,
            model
        );
    }
}
