/*
 * Refreshes a category's list from the remote fetcher, stores it locally, and returns what the
 * local store then reads back under the category id.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class CachedListRepository {
    private final LocalCenterSource localStore;
    private final CenterItemFetcher remoteSource;

    public CachedListRepository(LocalCenterSource localStore, CenterItemFetcher remoteSource) {
        this.localStore = localStore;
        this.remoteSource = remoteSource;
    }

    public List syncList(FormField field, String categoryId) throws DataSourceException {
        // If the fetch throws, the exception propagates before saveCenters runs, so the stored
        // copy is left unchanged.
        List centers = this.remoteSource.fetchItems(field, categoryId);
        this.localStore.saveCenters(categoryId, centers);
        return this.localStore.getCenters(categoryId);
    }
}
