/*
 * Fetches the articles for one barcode and turns the response into a list. getArticlesByBarcode
 * asks the fetcher for a result page, then hands a parse step, that page and the application's id
 * to the request source and returns what the source returns.
 */
package app.article.data;

import kit.datasource.ArticleMapper;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

public class ArticleListRepository {

    private final RemoteArticleFetcher fetcher;
    private final RemoteRequestSource cache;

    ArticleListRepository(RemoteArticleFetcher fetcher, RemoteRequestSource cache) {
        this.fetcher = fetcher;
        this.cache = cache;
    }

    /**
     * The payload is cast to a JSON array wrapper, so a page holding any other payload type throws
     * ClassCastException before mapping.
     */
    private static List parseArticles(ResultPage page) throws DataSourceException {
        return new ArticleMapper().mapList((JsonArrayWrapper) page.getPayload());
    }

    public List getArticlesByBarcode(FormField application, String centerId, String barcode) throws DataSourceException {
        ResultPage fetchResult = fetcher.fetchByBarcode(application, centerId, barcode);

        return cache.executeWithResponse(() -> parseArticles(fetchResult), fetchResult, application.getId());
    }

}
