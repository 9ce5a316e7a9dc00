/*
 * Static create builds an ItemRemoteRepository, passing the remote service, request helper, local
 * episode source and file store to its constructor in that order.
 */
package app.repository;

import app.prescription.MedicalRouteFileStore;

import com.zenvemex.iycp.data.remote_data_source.EpisodeDataSource;
import com.zenvemex.iycp.data.remote_data_source.EpisodeRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

public abstract class ModelFactory implements dagger.internal.Factory {
    public static ItemRemoteRepository create(EpisodeRemoteService apiService, RemoteRequestSource requestHelper, EpisodeDataSource localPatientDb, MedicalRouteFileStore fileStorage) {
        return new ItemRemoteRepository(apiService, requestHelper, localPatientDb, fileStorage);
    }
}
