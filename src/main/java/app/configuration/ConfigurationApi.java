/*
 * Fetches the configuration for one center. The id is used twice, as an extra path segment and as
 * the centerId query parameter, so idQi 12 gives the path /12 and centerId=12.
 */
package app.configuration;

import app.endpoints.ApiEndpoint;
import app.model3.FormField;
import app.repository.ParamBuilder;
import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.util.HashMap;

public class ConfigurationApi {

    private final ApiDataSource remote;

    public ConfigurationApi(ApiDataSource remote) {
        this.remote = remote;
    }

    public ResultPage fetchConfiguration(FormField user, String idQi) {
        String path = "/" + idQi;

        HashMap queryParams = new ParamBuilder()
                .buildMap("centerId", idQi);

        return remote.getResource(user, ApiEndpoint.QIS_CONFIGURATION.getPath(), path, queryParams);
    }
}
