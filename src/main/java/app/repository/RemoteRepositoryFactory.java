/*
 * Supplies the loader type that CenterListRepository takes, pairing the doctors data source with
 * the shared request executor.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.DoctorsRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

/**
 * Static factory for RemoteDoctorListLoader. Both arguments pass through unchanged.
 */
public abstract class RemoteRepositoryFactory implements dagger.internal.Factory {

	public static RemoteDoctorListLoader create(DoctorsRemoteSource doctorsDataSource, RemoteRequestSource remoteSource) {
		return new RemoteDoctorListLoader(doctorsDataSource, remoteSource);
	}
}
