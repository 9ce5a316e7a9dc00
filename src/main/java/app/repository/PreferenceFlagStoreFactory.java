/*
 * Static create wraps the given PinRemoteDataSource in a new PreferenceFlagStore.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.PinRemoteDataSource;

public abstract class PreferenceFlagStoreFactory implements dagger.internal.Factory {
    public static PreferenceFlagStore create (PinRemoteDataSource pinRemoteDataSource) {
        return new PreferenceFlagStore(pinRemoteDataSource);
    }
}
