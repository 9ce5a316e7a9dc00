package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Interface for sync tasks.
 * Each task is responsible for downloading data from a source and syncing it with local cache.
 */
public interface SyncTask {
    /**
     * Executes the sync operation: downloads data and syncs with local cache.
     *
     * @throws DataSourceException if the sync fails
     */
    void run() throws DataSourceException;
}
