/*
 * A Dagger factory whose static provider builds an EpisodeDataSource from four injected
 * dependencies.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.EventListener;
import app.events.LocalStore;
import app.usecase.StateSaver;
import dagger.internal.Factory;

public abstract class RemoteDataSourceModule implements Factory {

    /**
     * Each call builds a new instance, and arguments are passed in the order received.
     */
    public static EpisodeDataSource provideRemoteDataSource(LocalStore sharedPreferencesStorage, EventListener remoteConfiguration, StateSaver fileResourceProvider, DepartmentRouter dsListHandler) {
        return new EpisodeDataSource(sharedPreferencesStorage, remoteConfiguration, fileResourceProvider, dsListHandler);
    }

}
