package app.repository;

import app.model3.AccessFlags;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * The type Filter repository.
 */
public class FilterRepository {

    private final FilterLocalDataSource dataSource;

    /**
     * Instantiates a new Filter repository.
     *
     * @param dataSource the data source
     */
    public FilterRepository(FilterLocalDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Gets or create.
     *
     * @param id     the id
     * @param itemId the item id
     * @return the or create
     * @throws DataSourceException the data source exception
     */
    public AccessFlags getOrCreate(String id, String itemId) throws DataSourceException {
        // When nothing is stored, a default AccessFlags is saved before it is returned, so later
        // loads find it.
        AccessFlags metadata = dataSource.loadMetadata(id, itemId);
        if (metadata == null) {
            metadata = new AccessFlags();
            save(id, itemId, metadata);
        }
        return metadata;
    }

    /**
     * Save.
     *
     * @param id     the id
     * @param itemId the item id
     * @param item   the item
     * @throws DataSourceException the data source exception
     */
    public void save(String id, String itemId, AccessFlags item) throws DataSourceException {
        // The id is hashed by the data source, so callers pass it unhashed.
        dataSource.saveMetadata(id, itemId, item);
    }
}
