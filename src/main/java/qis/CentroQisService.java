/*
 * Resolves a center's QIS name. It fetches the center's data through CenterQisRepository and reads
 * the centroQis string from the returned JSON parameters, and the method declares
 * DataSourceException.
 */
package qis;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;

public class CentroQisService {
    private final CenterQisRepository repository;

    public CentroQisService(CenterQisRepository repository) {
        this.repository = repository;
    }

    public String getCentroQisName(FormField center) throws DataSourceException {
        JsonParams params = repository.fetchCenterQis(center);
        return params.getString("centroQis");
    }
}
