/*
 * Builds ApiRequest objects for the kit endpoints without running them; KitRepository executes
 * them and parses the results. addKit and fetchKit send their params twice: once directly and once
 * wrapped under "params" in the body, with an empty id. The three fetch methods build a path
 * suffix from their arguments and pass the same values as a named param map.
 */
package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.ApiRequest;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoint;
import app.linedetail.LineDetailMapper;
import app.model.Item;
import app.model2.KitSearchKey;
import app.model3.FormField;
import app.repository.ParamBuilder;

public class KitApiClient {

    private final ApiDataSource dataSource;

    public KitApiClient(ApiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    // Builds the query parameters of a kit search.
    private Map toParams(KitSearchKey key) {
        Map map = new HashMap();
        map.put("cod_centro", key.getCenterCode());
        map.put("patron", key.getPattern());
        map.put("es_protesico", key.getProsthetic());
        // Numbers and booleans are turned into strings so that putTypedParam stores them as
        // strings. For example, a limit of 20 becomes "20". The first three values are passed
        // unchanged, so they must already be Long or String.
        map.put("id_kit", String.valueOf(key.getKitId()));
        map.put("complete", String.valueOf(key.getComplete()));
        map.put("conTodasReferenciasDisponibles", String.valueOf(key.getAllReferencesAvailable()));
        map.put("limit", String.valueOf(key.getLimit()));
        return map;
    }

    public ApiRequest addKit(FormField token, Item item) {
        String resource = ApiEndpoint.ADD_KIT.getPath();
        // The item is turned into request params by the same LineDetailMapper that KitRepository
        // uses to parse the reply.
        JsonParams params = new LineDetailMapper().toRequestMap(item);
        HashMap body = new ParamBuilder().buildMap("params", params);
        // An empty id means no path suffix is added to the endpoint.
        return dataSource.requestJson(token, resource, "", params, body);
    }

    public ApiRequest fetchKit(FormField token, KitSearchKey key) {
        String resource = ApiEndpoint.FETCH_KIT.getPath();
        JsonParams params = new ArticleMapper().mapToRemoteParams(toParams(key));
        HashMap body = new ParamBuilder().buildMap("params", params);
        return dataSource.requestJson(token, resource, "", params, body);
    }

    public ApiRequest fetchResources(FormField token, String centerId, String type, String query) {
        String resource = ApiEndpoint.FETCH_RESOURCES.getPath();
        // The arguments form the path suffix in this order: centerId "C1", type "art" and query
        // "abc" give "/C1/art/abc".
        String id = "/" + centerId + "/" + type + "/" + query;
        HashMap params = new ParamBuilder().buildMap("centerId", centerId, "type", type, "pattern", query);
        return dataSource.getResource(token, resource, id, params);
    }

    public ApiRequest fetchLotByReference(FormField token, int referenceId) {
        String resource = ApiEndpoint.FETCH_LOT_BY_REFERENCE.getPath();
        // A referenceId of 42 gives the suffix "/42". The same int is also sent boxed in the param
        // map.
        String id = "/" + referenceId;
        HashMap params = new ParamBuilder().buildMap("referenceId", referenceId);
        return dataSource.getResource(token, resource, id, params);
    }

    public ApiRequest fetchArticlesByProvider(FormField token, String centerId, int articleId) {
        String resource = ApiEndpoint.FETCH_ARTICLES_BY_PROVIDER.getPath();
        String id = "/" + centerId + "/" + articleId;
        HashMap params = new ParamBuilder().buildMap("centerId", centerId, "articleId", articleId);
        return dataSource.getResource(token, resource, id, params);
    }
}
