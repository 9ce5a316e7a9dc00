/*
 * Fetches a center's QIS data. It builds a query map with the center under centerId and queries
 * the CENTER_QIS_CASIOPEA endpoint path with the center and its type code. The response body is
 * returned cast to JsonParams.
 */
package qis;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import app.endpoints.ApiEndpoint;
import app.model3.FormField;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class CenterQisRepository {
    private final ApiDataSource apiDataSource;

    public CenterQisRepository(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    public JsonParams fetchCenterQis(FormField center) {
        HashMap params = new ParamBuilder().buildMap("centerId", center);
        return (JsonParams) apiDataSource.getResourceByQuery(center, ApiEndpoint.CENTER_QIS_CASIOPEA.getPath(), center.getTypeCode(), params).getBody();
    }
}
