package app.repository;

import app.events.CryptoHelper;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;

import dagger.internal.Factory;

/**
 * The type Local item data source factory.
 */
public abstract class LocalItemDataSourceFactory implements Factory {

    /**
     * Create item local data source.
     *
     * @param crypto          the crypto
     * @param database        the database
     * @param converter       the converter
     * @return the item local data source
     */
    public static ItemLocalDataSource create(CryptoHelper crypto,
                                             OnePerSessionUpdatableRoomDatabase database,
                                             ListConverter converter) {
        // Each call creates a new data source. No instance is shared between calls.
        return new ItemLocalDataSource(crypto, database, converter);
    }
}
