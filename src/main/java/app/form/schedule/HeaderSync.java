package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.cache.DaoAccessor;
import app.gateway.SyncRepository;
import app.model3.FormField;

/**
 * Sync task that downloads label data from the source and replaces
 * the local label cache.
 */
public class HeaderSync implements SyncTask {
    /**
     * Unlike the other sync tasks, this one takes no date filter and reads no pagination info.
     */
    private final FormField connection;
    private final String warehouseCode;
    private final DaoAccessor cache;
    private final SyncRepository lookup;

    /**
     * Creates a new HeaderSync instance.
     *
     * @param connection    source connection
     * @param warehouseCode warehouse code
     * @param cache         local cache
     * @param lookup        source repository
     */
    public HeaderSync(final FormField connection, final String warehouseCode, final DaoAccessor cache,
                      final SyncRepository lookup) {
        this.connection = connection;
        this.warehouseCode = warehouseCode;
        this.cache = cache;
        this.lookup = lookup;
    }

    /**
     * Executes the sync: downloads labels and replaces cache.
     *
     * @throws DataSourceException if the sync fails
     */
    @Override
    public void run() throws DataSourceException {
        // A single unpaged fetch. The whole result goes to replaceLabels in one call, with no
        // per-page step.
        this.cache.replaceLabels(this.lookup.fetchHistory(connection, warehouseCode));
    }
}
