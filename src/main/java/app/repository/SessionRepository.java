/*
 * Calls the remote session API for an indicator code and a last-episode value, and maps each raw
 * response into a model object. The fetch methods get a ResultPage first, then pass a mapping
 * lambda, that page and the field's id to executeWithResponse and return its result. The mapper
 * receives the page data cast to a JSON object. sendTreatment forwards to the API's submit call.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CovidRemoteService;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ValueResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CodeLabel;
import app.model3.FormField;
import app.model3.ValueHolder;

public class SessionRepository {

    private final CovidRemoteService sessionApi;
    private final RemoteRequestSource remote;
    private final ValueResponseMapper mapper;

    public SessionRepository(CovidRemoteService sessionApi, RemoteRequestSource remote, ValueResponseMapper mapper) {
        this.sessionApi = sessionApi;
        this.remote = remote;
        this.mapper = mapper;
    }

    public CodeLabel fetchSession(FormField field) throws DataSourceException {
        ResultPage resultPage = sessionApi.fetchCovidIndicator(field);
        // The mapping runs inside the lambda, not here, so it happens only if executeWithResponse
        // invokes it for this page.
        return remote.executeWithResponse(() -> toUser(resultPage), resultPage, field.getId());
    }

    public ValueHolder fetchTreatment(FormField field, String patientID, String subAggregateId, String encounterId) throws DataSourceException {
        ResultPage resultPage = sessionApi.fetchLastEpisodeValue(field,patientID,subAggregateId,encounterId);
        return remote.executeWithResponse(() -> toTreatment(resultPage), resultPage, field.getId());
    }

    /**
     * Returns nothing and declares no checked exception; any outcome is left to submitCovidForm.
     */
    public void sendTreatment(FormField field, String patientID, String subAggregateId, String encounterId) {
        sessionApi.submitCovidForm(field,patientID,subAggregateId,encounterId);
    }

    // Response mappers.

    private CodeLabel toUser(ResultPage resultPage) throws DataSourceException {
        return mapper.parseCodeTemplate((JsonParams) resultPage.getData());
    }

    private ValueHolder toTreatment(ResultPage resultPage) throws DataSourceException {
        return mapper.mapResponse((JsonParams) resultPage.getData());
    }

}
