package app.repository;

import app.di.Factory;
import app.prescription.PreferencesStore;

import com.zenvemex.iycp.data.remote_data_source.PathwayRemoteSource;

public abstract class WhitelistRegistrarFactory implements Factory {

    /**
     * This static method gives code that is not in this package a way to build a
     * WhitelistRegistrar, whose constructor is package-private.
     */
    public static WhitelistRegistrar createRegistrar(PathwayRemoteSource remotePrefs, PreferencesStore localPrefs){
        return new WhitelistRegistrar(remotePrefs, localPrefs);
    }
}
