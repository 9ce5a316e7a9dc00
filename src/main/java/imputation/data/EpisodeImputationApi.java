/*
 * Sends episode requests through ApiDataSource for a given hospital and turns JSON replies into
 * QisEpisode objects, using a new EpisodeMapper per call. Filter, start and update send the same
 * JsonParams both as the request body and as the "params" URL parameter. Cancel sends an empty
 * body and passes the id as a path suffix and as "episodeId". Only filter and start read the
 * reply; update and cancel ignore it.
 */
package imputation.data;

import app.endpoints.ApiEndpoint;
import app.model.QisEpisode;
import app.gateway.PreferencesGateway;
import app.model3.FormField;
import app.repository.ParamBuilder;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpisodeImputationApi {

    private final ApiDataSource api;
    private final PreferencesGateway userSession;

    public EpisodeImputationApi(ApiDataSource api, PreferencesGateway userSession) {
        this.api = api;
        this.userSession = userSession;
    }

    /**
     * Date and historical are turned into text here, so a null historical is sent as "null" and a
     * date of 0 as "0". EpisodeMapper.fromMap later requires every value to be a Long or a String.
     */
    private Map buildFilterParams(String nhc, long date, Boolean historical) {
        Map params = new HashMap();
        params.put("nhc", nhc);
        params.put("fecha", String.valueOf(date));
        params.put("centro", userSession.getStoredValue());
        params.put("historical", String.valueOf(historical));
        return params;
    }

    private List parseEpisodes(ResultPage resultPage) throws DataSourceException {
        EpisodeMapper mapper = new EpisodeMapper();
        // The payload of a filter reply must be a JSON array wrapper, or the cast throws.
        JsonArrayWrapper root = (JsonArrayWrapper) resultPage.getPayload();
        return mapper.mapList(root);
    }

    public void cancelImputation(FormField hospital, String id) {
        HashMap urlParams = new ParamBuilder().buildMap("episodeId", id);
        api.deleteJson(hospital, ApiEndpoint.CANCEL_IMPUTATION.getPath(), "/" + id, new JsonParams(), urlParams);
    }

    public List filterByNhc2(FormField hospital, String nhc, long date, Boolean historical) throws DataSourceException {
        EpisodeMapper mapper = new EpisodeMapper();
        JsonParams params = mapper.fromMap(buildFilterParams(nhc, date, historical));
        HashMap urlParams = new ParamBuilder().buildMap("params", params);
        ResultPage resultPage = api.requestJson(hospital, ApiEndpoint.EPISODE_FILTER_BY_NHC.getPath(), "", params, urlParams);
        return parseEpisodes(resultPage);
    }

    public QisEpisode startImputation2(FormField hospital, QisEpisode body) throws DataSourceException {
        EpisodeMapper mapper = new EpisodeMapper();
        JsonParams params = mapper.toParams(body);
        HashMap urlParams = new ParamBuilder().buildMap("params", params);
        ResultPage resultPage = api.patchJson(hospital, ApiEndpoint.START_IMPUTATION.getPath(), "", params, urlParams);
        // The reply is mapped into a new episode; the body passed in is not changed.
        JsonParams payload = (JsonParams) resultPage.getPayload();
        return mapper.mapResponse(payload);
    }

    public void updateEpisode2(FormField hospital, QisEpisode episode) {
        EpisodeMapper mapper = new EpisodeMapper();
        JsonParams params = mapper.toParams(episode);
        HashMap urlParams = new ParamBuilder().buildMap("params", params);
        api.patchJson(hospital, ApiEndpoint.UPDATE_EPISODE.getPath(), "", params, urlParams);
    }
}
