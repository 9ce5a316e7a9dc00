/*
 * Requests the article for one barcode at one center from the remote API source.
 */
package app.article.data;

import app.endpoints.ApiEndpoint;
import app.model3.FormField;
import app.repository.ParamBuilder;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.util.HashMap;

public class RemoteArticleFetcher {

    private final ApiDataSource remoteSource;

    public RemoteArticleFetcher(ApiDataSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    public ResultPage fetchByBarcode(FormField application, String centerId, String barcode) {
        // The storage key joins the center and barcode as path segments, e.g. center "C1" and
        // barcode "123" give "/C1/123".
        String storageKey = "/" + centerId + "/" + barcode;
        // The same two values also go out as named request parameters.
        HashMap params = new ParamBuilder().buildMap("centerId", centerId, "barcode", barcode);

        return remoteSource.getResource(application, ApiEndpoint.FETCH_ARTICLE_BY_BARCODE.getPath(), storageKey, params);
    }

}
