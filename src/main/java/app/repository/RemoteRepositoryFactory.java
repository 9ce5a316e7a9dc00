package app.repository;

import com.zenvemex.iycp.data.remote_data_source.DoctorsRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

/**
 * Static factory for RemoteListLoader3. Both arguments pass through unchanged.
 */
public abstract class RemoteRepositoryFactory implements dagger.internal.Factory {

	public static RemoteListLoader3 create(DoctorsRemoteSource doctorsDataSource, RemoteRequestSource remoteSource) {
		return new RemoteListLoader3(doctorsDataSource, remoteSource);
	}
}
