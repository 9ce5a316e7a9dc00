package app.repository;

import app.events.CryptoHelper;
import app.mapper.AddressMapper;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;

import dagger.internal.Factory;

/**
 * The type Filter data source factory.
 */
public abstract class FilterDataSourceFactory implements Factory {

    /**
     * Create filter local data source.
     *
     * @param crypto    the crypto
     * @param dbHelper  the db helper
     * @param mapper    the mapper
     * @return the filter local data source
     */
    public static FilterLocalDataSource create(CryptoHelper crypto, CasiopeaFilterDataBaseHelper dbHelper, AddressMapper mapper) {
        // Each call creates a new data source. Its settings DAO is taken from dbHelper at that
        // moment.
        return new FilterLocalDataSource(crypto, dbHelper, mapper);
    }
}
