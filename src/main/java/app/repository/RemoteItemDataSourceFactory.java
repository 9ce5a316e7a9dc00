package app.repository;

import com.zenvemex.iycp.data.remote_data_source.NursingTaskApi;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import dagger.internal.Factory;

/**
 * The type Remote item data source factory.
 */
public abstract class RemoteItemDataSourceFactory implements Factory {

    /**
     * Create remote item data source.
     *
     * @param api             the api
     * @param requestSource   the request source
     * @return the remote item data source
     */
    public static RemoteItemDataSource create(NursingTaskApi api, RemoteRequestSource requestSource) {
        // Each call creates a new data source for the given API.
        return new RemoteItemDataSource(api, requestSource);
    }
}
