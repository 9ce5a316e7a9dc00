/*
 * Provides a static create that builds CatalogRepository. Being in the same package lets it call
 * that class's package-private constructor, and the abstract class itself is never instantiated.
 */
package app.repository;

import app.mapper2.PersonMapper;
import app.mapper2.TheaterMapper;

import com.zenvemex.iycp.data.remote_data_source.CatalogRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

public abstract class CatalogRepositoryFactory implements dagger.internal.Factory {

    public static CatalogRepository create(CatalogRemoteService remoteService,
                                           RemoteRequestSource requestSource,
                                           TheaterMapper theaterMapper,
                                           PersonMapper personMapper) {
        return new CatalogRepository(remoteService, requestSource, theaterMapper, personMapper);
    }
}
