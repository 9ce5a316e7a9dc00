/*
 * Provides a static creator for WhitelistRegistrar, whose constructor is package-private; the
 * class is abstract and is declared as a Dagger Factory.
 */
package app.repository;

import dagger.internal.Factory;
import app.prescription.PreferencesStore;

import com.zenvemex.iycp.data.remote_data_source.PathwayRemoteSource;

public abstract class WhitelistRegistrarFactory implements Factory {

    public static WhitelistRegistrar createRegistrar(PathwayRemoteSource remotePrefs, PreferencesStore localPrefs){
        // Returns a new registrar on every call; no instance is cached.
        return new WhitelistRegistrar(remotePrefs, localPrefs);
    }
}
