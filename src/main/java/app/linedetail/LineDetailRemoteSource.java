/*
 * Sends line-detail calls through an ApiDataSource. One call triggers the sending of an episode's
 * partial imputations; the other upserts a batch of lines and maps the returned lines back into
 * Items.
 */
package app.linedetail;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;

import app.model.Item;

import app.model3.FormField;

import app.repository.ParamBuilder;

import app.endpoints.ApiEndpoint;

public class LineDetailRemoteSource {
    private final ApiDataSource source;

    public LineDetailRemoteSource(ApiDataSource source) {
        this.source = source;
    }

    public void sendPartialImputations(FormField formField, String str) {
        // Passes the episode id both as the resource argument and, through ParamBuilder, under the
        // key "episodeId"; nothing is returned to the caller.
        this.source.putResource(formField, ApiEndpoint.SEND_PARTIALLY_IMPUTATIONS.getPath(), str, new HashMap(), new ParamBuilder().buildMap("episodeId", str));
    }

    public List<Item> upsertLineDetails(FormField formField, List<Item> list) throws DataSourceException {
        JsonParams buildLineDetailsRequest = new LineDetailMapper().buildLineDetailsRequest(list);
        // The same request object is sent as the body and again under "params". The result is cast
        // to a JSON array, so a non-array result throws ClassCastException.
        return new LineDetailMapper().mapList((JsonArrayWrapper) this.source.requestJson(formField, ApiEndpoint.UPSERT_LINE_DETAIL.getPath(), "", buildLineDetailsRequest, new ParamBuilder().buildMap("params", buildLineDetailsRequest)).getResult());
    }
}
