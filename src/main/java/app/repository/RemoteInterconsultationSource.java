package app.repository;

import com.zenvemex.iycp.data.remote_data_source.InterconsultationRemoteService;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.PetitionMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;

public class RemoteInterconsultationSource {
    private final InterconsultationRemoteService remoteApi;
    private final RemoteRequestSource executor;

    public RemoteInterconsultationSource(
        InterconsultationRemoteService remoteApi,
        RemoteRequestSource executor
    ) {
        this.remoteApi = remoteApi;
        this.executor = executor;
    }

    /**
     * Builds a new PetitionMapper per call. Extras must be a JsonArrayWrapper or the cast throws.
     */
    private static List parseList(ResultPage response) throws DataSourceException {
        return new PetitionMapper().mapList(
            (JsonArrayWrapper) response.extras()
        );
    }

    List fetchList(
        FormField formField,
        String episodeLegacyId,
        int episodeId,
        List filters
    ) throws DataSourceException {
        ResultPage response = remoteApi.fetchInterconsultationList(
            formField,
            episodeLegacyId,
            episodeId,
            filters
        );
        // Parsing runs inside the executor with the response and field id.
        return executor.executeWithResponse(
            () -> parseList(response),
            response,
            formField.getId()
        );
    }

    /**
     * Unlike fetchList, this reads the response directly and does not go through the executor.
     */
    public LoginInfo fetchSummary(
        FormField formField,
        String episodeLegacyId
    ) throws DataSourceException {
        ResultPage response = remoteApi.fetchInterconsultationDetail(
            formField,
            episodeLegacyId
        );
        JsonParams params = (JsonParams) response.extras();
        // An empty detail returns null, so callers must handle a missing summary.
        if (params.isEmpty()) {
            return null;
        }
        // Maps "result" to phone, "mainObservation" to token and "secondObservation" to email;
        // these key-to-setter pairs must stay aligned.
        LoginInfo model = new LoginInfo();
        model.setPhone(params.getString("result"));
        model.setToken(params.getString("mainObservation"));
        model.setEmail(params.getString("secondObservation"));
        return model;
    }

    public void saveSummary(
        String episodeId,
        FormField formField,
        CareRecord inter,
        LoginInfo model
    ) {
        remoteApi.addNote(episodeId, formField, inter, model);
    }
}
