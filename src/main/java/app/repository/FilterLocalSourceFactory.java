package app.repository;

import app.events.CryptoHelper;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;

import dagger.internal.Factory;

public abstract class FilterLocalSourceFactory implements Factory<FilterLocalSource2> {

    /**
     * The constructor is package-private, so callers build FilterLocalSource2 through this method.
     */
    public static FilterLocalSource2 create(CryptoHelper converter, CasiopeaFilterDataBaseHelper dbHelper) {
        return new FilterLocalSource2(converter, dbHelper);
    }
}
