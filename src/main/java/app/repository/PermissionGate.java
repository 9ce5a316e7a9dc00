/*
 * Answers a permission question by asking a ClientUpdateChecker whether a client update exists for
 * the given form page and old version.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.data.remote_data_source.ClientUpdateChecker;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class PermissionGate {
    private final ClientUpdateChecker service;

    public PermissionGate(ClientUpdateChecker service) {
        this.service = service;
    }

    public boolean isAllowed(FormField formPage, String oldVersion) throws DataSourceException {
        // Returns exactly what hasClientUpdate returns; a DataSourceException from the service
        // propagates to the caller.
        return service.hasClientUpdate(formPage, oldVersion);
    }
}
