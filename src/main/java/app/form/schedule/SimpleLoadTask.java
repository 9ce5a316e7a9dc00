/*
 * Sync task that fetches the steps for one FormField and passes the whole result to the store's
 * replaceItems in one call, with no paging; a DataSourceException from the fetch goes up to the
 * caller.
 */
package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.cache.DaoAccessor;
import app.gateway.SyncRepository;
import app.model3.FormField;

public class SimpleLoadTask implements SyncTask {
    private final FormField dataSource;
    private final DaoAccessor view;
    private final SyncRepository repository;

    public SimpleLoadTask(FormField dataSource, DaoAccessor view, SyncRepository repository) {
        this.dataSource = dataSource;
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void run() throws DataSourceException {
        view.replaceItems(repository.fetchSteps(dataSource));
    }
}
