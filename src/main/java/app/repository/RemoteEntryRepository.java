/*
 * Fetches entries from the remote clinical API and maps the raw response into model objects. Each
 * public method first obtains a ResultPage from the API. It then passes a mapping lambda, that
 * page and the field's id to executeWithResponse, and returns that call's result. The private
 * helpers cast the page data to a JSON array or a JSON object and hand it to the mapper.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.PathologicalAnatomyDataSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;
import app.model3.ObjectEntry;
import app.session2.Session;

/**
 *
 * Abstracts the access to the remote data source.
 */
public class RemoteEntryRepository {

    private final ClinicalRemoteDataSource api;
    private final RemoteRequestSource remote;
    private final PathologicalAnatomyDataSource mapper;

    public RemoteEntryRepository(ClinicalRemoteDataSource api, RemoteRequestSource remote, PathologicalAnatomyDataSource mapper) {
        this.api = api;
        this.remote = remote;
        this.mapper = mapper;
    }

    public List fetchList(FormField type, String identifier) throws DataSourceException {
        ResultPage resultPage = api.getPathologicalAnatomyDetail(type, identifier);
        // Mapping is wrapped in a lambda rather than run here, so it happens only if
        // executeWithResponse invokes it for this page.
        return remote.executeWithResponse(() -> toList(resultPage), resultPage, type.getId());
    }

    private List toList(ResultPage resultPage) throws DataSourceException {
        return mapper.mapList((JsonArrayWrapper) resultPage.getData());
    }

    public ObjectEntry fetchEntity(FormField type, Session session) throws DataSourceException {
        ResultPage resultPage = api.getPatientPathologicalAnatomyDetail(type, session);
        return remote.executeWithResponse(() -> toEntity(session, resultPage), resultPage, type.getId());
    }

    private ObjectEntry toEntity(Session session, ResultPage resultPage) throws DataSourceException {
        // Unlike the list mapping, the entity mapper needs the session's provider id alongside the
        // response object.
        return mapper.getPathologicalAnatomy(session.getProvider().getId(), (JsonParams) resultPage.getData());
    }
}
