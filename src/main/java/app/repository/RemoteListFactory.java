package app.repository;

import allergy.AllergyRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

/**
 * Factory for RemoteListDataSource2.
 */
public abstract class RemoteListFactory implements dagger.internal.Factory {

    public static RemoteListDataSource2 createRemoteList(AllergyRemoteDataSource api, RemoteRequestSource remoteRequestSource) {
        return new RemoteListDataSource2(api,remoteRequestSource);
    }

}
