/*
 * Fetches the presentation configuration for a form and lets RemoteRequestSource run its
 * conversion into a Map through CodeValueMapMapper.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CodeValueMapMapper;
import com.zenvemex.iycp.data.remote_data_source.ConfigurationService;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import app.model3.FormField;

/**
 * Fetches a remote configuration map through the request source.
 */
public class RemoteMapFetcher {
    private final ConfigurationService remoteSource;
    private final RemoteRequestSource cacheSource;

    public RemoteMapFetcher(ConfigurationService remoteSource, RemoteRequestSource cacheSource) {
        this.remoteSource = remoteSource;
        this.cacheSource = cacheSource;
    }

    public Map getMap(FormField formId) throws DataSourceException {
        ResultPage result = remoteSource.getPresentationConfiguration(formId);
        // The mapper is created fresh on each call and receives the form as well as the page data,
        // which must be a JSON array. The page and the form id go to the request source alongside
        // the lambda.
        return cacheSource.executeWithResponse(
            () -> new CodeValueMapMapper()
                .mapCodeValues(formId, (JsonArrayWrapper) result.getData()),
            result, formId.getId());
    }
}
