package app.repository;

import com.zenvemex.iycp.data.remote_data_source.CatalogRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import dagger.internal.Factory;
import app.mapper2.TheaterMapper;

/**
 * Binding factory for RemoteUnitListLoader; it sits in app.repository because that constructor is
 * package-private.
 */
public abstract class ListLoaderFactory implements Factory {
    public static RemoteUnitListLoader create(
            CatalogRemoteService remoteSource,
            RemoteRequestSource cache,
            TheaterMapper mapper
    ) {
        return new RemoteUnitListLoader(remoteSource, cache, mapper);
    }
}
