package app.repository;

import app.model3.Department;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * The type List data source.
 */
public class ListDataSource {

    private final RemoteQueryClient service;

    /**
     * Instantiates a new List data source.
     *
     * @param service the service
     */
    ListDataSource(RemoteQueryClient service) {
        this.service = service;
    }

    /**
     * Gets items.
     *
     * @param type the type
     * @param id   the id
     * @return the items
     * @throws DataSourceException the data source exception
     */
    public List getItems(String type, Department.PatientType id) throws DataSourceException {
        // Passes straight through to the remote client, with no caching or conversion.
        return service.queryRemote(type, id);
    }
}
