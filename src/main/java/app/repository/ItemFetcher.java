/*
 * Fetches detail indicators from NotesRemoteSource. Each method requests a ResultPage, then gives
 * executeWithResponse a lambda that maps the payload through DetailIndicatorMapper, along with the
 * page and the field's id. fetchItem expects an array payload and yields a NamedValue.
 * fetchItemWithRequest expects an object payload and yields a LabeledEpisode.
 */
package app.repository;

import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.NamedValue;
import app.session2.Session;

import com.zenvemex.iycp.data.remote_data_source.DetailIndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.NotesRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ItemFetcher {

    private final NotesRemoteSource remote;
    private final RemoteRequestSource executor;
    private final DetailIndicatorMapper remoteMapper;

    ItemFetcher(
            NotesRemoteSource remote,
            RemoteRequestSource executor,
            DetailIndicatorMapper remoteMapper
    ) {
        this.remote = remote;
        this.executor = executor;
        this.remoteMapper = remoteMapper;
    }

    private NamedValue mapSingleResult(ResultPage request) throws DataSourceException {
        // The cast to JsonArrayWrapper fails with ClassCastException if the payload is another
        // type.
        return remoteMapper.mapDetailIndicator((JsonArrayWrapper) request.getPayload());
    }

    private LabeledEpisode mapObservationResult(
            Session session,
            ResultPage request
    ) throws DataSourceException {
        // Reads the session's provider id only when the executor runs the lambda; a null provider
        // would throw NullPointerException here.
        return remoteMapper.getIndicatorDetail(
                session.getProvider().getId(),
                (JsonParams) request.getPayload());
    }

    /**
     * Fetches a single detail indicator, resolving the remote model.
     */
    NamedValue fetchItem(FormField field, String itemId) throws DataSourceException {
        ResultPage request = remote.getDetailIndicator(field, itemId);
        // The request is created first, and the lambda maps its payload when the executor calls
        // it.
        return executor.executeWithResponse(() -> mapSingleResult(request), request, field.getId());
    }

    /**
     * Fetches indicator details for the given session.
     */
    LabeledEpisode fetchItemWithRequest(
            FormField field,
            Session session
    ) throws DataSourceException {
        ResultPage request = remote.getPatientDetailIndicator(field, session);
        // The same session builds the request and supplies the provider id for mapping.
        return executor.executeWithResponse(() -> mapObservationResult(session, request), request, field.getId());
    }
}
