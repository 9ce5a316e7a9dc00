/*
 * Static factory that builds a KitRepository from its API client and executor, reaching the
 * package-private constructor from within the package.
 */
package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import dagger.internal.Factory;

public abstract class KitRepositoryFactory implements Factory {

    public static KitRepository create(KitApiClient api,
        RemoteRequestSource executor) {
        return new KitRepository(api, executor);
    }
}
