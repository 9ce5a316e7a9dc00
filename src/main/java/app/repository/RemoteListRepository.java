/*
 * Fetches a list of related items by id from the remote API. A request is built from the field,
 * type and ids, then handed to the request executor together with the field's id. The indicator
 * mapper parses the list from that request's payload.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.data.remote_data_source.ApiRequest;
import com.zenvemex.iycp.data.remote_data_source.IndicatorResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.PrestationRequests;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class RemoteListRepository {
    private final PrestationRequests listApi;
    private final RemoteRequestSource executor;
    private final IndicatorResponseMapper listParser;

    public RemoteListRepository(PrestationRequests listApi, RemoteRequestSource executor, IndicatorResponseMapper listParser) {
        this.listApi = listApi;
        this.executor = executor;
        this.listParser = listParser;
    }

    public List fetchListByIds(FormField field, String type, List ids) throws DataSourceException {
        ApiRequest<JsonArrayWrapper> request = this.listApi.additionalDataRequest(field, type, ids);
        RemoteListRepository remoteListRepository = this;
        // Parsing is deferred into a lambda, so it runs only when the executor invokes it, and it
        // reads whatever payload the request holds at that point.
        return this.executor.executeWithResponse(() -> {
            return remoteListRepository.parseList(request);
        }, request, field.getId());
    }

    private List parseList(ApiRequest<JsonArrayWrapper> request) throws DataSourceException {
        return this.listParser.mapList(request.getPayload());
    }
}
