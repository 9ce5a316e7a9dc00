/*
 * Static creation method for dependency injection that builds a RemoteAllergyDataSource from the
 * allergy API and the request source.
 */
package app.repository;

import allergy.AllergyRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

/**
 * Factory for RemoteAllergyDataSource.
 */
public abstract class RemoteListFactory implements dagger.internal.Factory {

    public static RemoteAllergyDataSource createRemoteList(AllergyRemoteDataSource api, RemoteRequestSource remoteRequestSource) {
        return new RemoteAllergyDataSource(api,remoteRequestSource);
    }

}
