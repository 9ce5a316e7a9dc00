/*
 * Pairs each KitApiClient request with the mapper that parses its reply. Each public method first
 * builds the request, then passes it to RemoteRequestSource.executeWithResponse together with the
 * token's id and a lambda. The lambda reads that same request's result when the executor calls it.
 * Every parser casts the result to JsonArrayWrapper and maps it with mapList, so each endpoint
 * returns a list.
 */
package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.ApiRequest;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.linedetail.LineDetailMapper;
import app.model.Item;
import app.model2.KitSearchKey;
import app.model3.FormField;

public class KitRepository {

    private final KitApiClient api;
    private final RemoteRequestSource executor;

    /**
     * This constructor is package-private; code outside the package gets instances through
     * KitRepositoryFactory.create.
     */
    KitRepository(KitApiClient api,
        RemoteRequestSource executor) {
        this.api = api;
        this.executor = executor;
    }

    private static List parseKits(ApiRequest request) throws DataSourceException {
        LineDetailMapper mapper = new LineDetailMapper();
        // The cast requires the response to be a JSON array wrapper. Any other result type fails
        // here with a ClassCastException.
        return mapper.mapList((JsonArrayWrapper) request.getResult());
    }

    private static List parseProtesis(ApiRequest request) throws DataSourceException {
        ProtesisMapper mapper = new ProtesisMapper();
        return mapper.mapList((JsonArrayWrapper) request.getResult());
    }

    private static List parseArticles(ApiRequest request) throws DataSourceException {
        ArticleMapper mapper = new ArticleMapper();
        return mapper.mapList((JsonArrayWrapper) request.getResult());
    }

    private static List parseLots(ApiRequest request) throws DataSourceException {
        LotMapper mapper = new LotMapper();
        return mapper.mapList((JsonArrayWrapper) request.getResult());
    }

    private static List parseArticlesByProvider(ApiRequest request) throws DataSourceException {
        ArticleMapper mapper = new ArticleMapper();
        return mapper.mapList((JsonArrayWrapper) request.getResult());
    }

    public List getKits(FormField token, Item item) throws DataSourceException {
        // The add-kit endpoint's reply is parsed as a list of line details.
        ApiRequest request = api.addKit(token, item);
        return executor.executeWithResponse(() -> parseKits(request), request, token.getId());
    }

    public List getProtesis(FormField token, KitSearchKey key) throws DataSourceException {
        // The kit search reply is parsed by ProtesisMapper, so every entry comes back as an
        // Article whose article flag is false.
        ApiRequest request = api.fetchKit(token, key);
        return executor.executeWithResponse(() -> parseProtesis(request), request, token.getId());
    }

    public List getResources(FormField token, String centerId, String type, String query) throws DataSourceException {
        // Resource search results are mapped as articles, with their nested reference, unit,
        // provider and lot objects.
        ApiRequest request = api.fetchResources(token, centerId, type, query);
        return executor.executeWithResponse(() -> parseArticles(request), request, token.getId());
    }

    public List getLotsByReference(FormField token, int referenceId) throws DataSourceException {
        // Each entry of the reply is mapped on its own by LotMapper.
        ApiRequest request = api.fetchLotByReference(token, referenceId);
        return executor.executeWithResponse(() -> parseLots(request), request, token.getId());
    }

    public List getArticlesByProvider(FormField token, String centerId, int articleId) throws DataSourceException {
        // Parsed with a fresh ArticleMapper, the same way as resource results.
        ApiRequest request = api.fetchArticlesByProvider(token, centerId, articleId);
        return executor.executeWithResponse(() -> parseArticlesByProvider(request), request, token.getId());
    }
}
