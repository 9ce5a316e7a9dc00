/*
 * Loads the configuration list for a center. The API request runs first, then the response, a
 * parsing lambda and the user id go to executeWithResponse, whose result is returned.
 */
package app.configuration;

import app.model3.FormField;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ConfigurationRepository {

    private final ConfigurationApi api;
    private final RemoteRequestSource dataSource;

    public ConfigurationRepository(ConfigurationApi api, RemoteRequestSource dataSource) {
        this.api = api;
        this.dataSource = dataSource;
    }

    private static List parseResponse(ResultPage response) throws DataSourceException {
        ConfigurationItemMapper itemMapper = new ConfigurationItemMapper();
        // The response data must be a JSON array, or the cast throws ClassCastException.
        return itemMapper.mapList((JsonArrayWrapper) response.getData());
    }

    public List getConfigurations(FormField user, String idQi) throws DataSourceException {

        // The request is made here, before executeWithResponse; only the parsing is deferred into
        // the lambda.
        ResultPage response = api.fetchConfiguration(user, idQi);

        return dataSource.executeWithResponse(
                () -> parseResponse(response),
                response,
                user.getId()
        );
    }
}
