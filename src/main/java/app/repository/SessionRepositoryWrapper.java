/*
 * Delegates storing and loading a ScheduleEntry keyed by a FormField to a RemoteItemDataSource,
 * passing arguments unchanged and letting DataSourceException propagate to the caller.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.ScheduleEntry;

public class SessionRepositoryWrapper {
    private final RemoteItemDataSource repository;

    public SessionRepositoryWrapper(RemoteItemDataSource repository) {
        this.repository = repository;
    }

    public void store(FormField option, ScheduleEntry item) throws DataSourceException {
        repository.saveItem(option, item);
    }

    public ScheduleEntry load(FormField option, String query) throws DataSourceException {
        return repository.loadItem(option, query);
    }

}
