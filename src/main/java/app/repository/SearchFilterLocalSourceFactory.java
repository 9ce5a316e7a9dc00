package app.repository;

import app.events.CryptoHelper;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;

import dagger.internal.Factory;

public abstract class SearchFilterLocalSourceFactory implements Factory<SearchFilterLocalSource> {

    /**
     * The constructor is package-private, so callers build SearchFilterLocalSource through this method.
     */
    public static SearchFilterLocalSource create(CryptoHelper converter, CasiopeaFilterDataBaseHelper dbHelper) {
        return new SearchFilterLocalSource(converter, dbHelper);
    }
}
