package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CatalogRemoteService;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.mapper2.TheaterMapper;
import app.model3.FormField;

import java.util.List;

/**
 * Loads a list for a form field from the catalog service and maps the page's JSON array payload
 * through the theater mapper.
 */
public class RemoteUnitListLoader {
    private final TheaterMapper mapper;
    private final RemoteRequestSource cache;
    private final CatalogRemoteService remoteSource;

    RemoteUnitListLoader(CatalogRemoteService remoteSource, RemoteRequestSource cache, TheaterMapper mapper) {
        this.remoteSource = remoteSource;
        this.cache = cache;
        this.mapper = mapper;
    }

    /**
     * The payload is cast to JsonArrayWrapper, so a page whose payload is any other type fails
     * with ClassCastException.
     */
    private List extractList(ResultPage page) throws DataSourceException {
        return mapper.mapList((JsonArrayWrapper) page.getPayload());
    }

    List loadList(FormField field, String username) throws DataSourceException {
        ResultPage response = remoteSource.getUnitsByCenterAll(field, username);
        // The remote call has already run here; mapping is deferred into executeWithResponse,
        // which also gets the response and the field id.
        return cache.executeWithResponse(() -> extractList(response), response, field.getId());
    }
}
