package app.repository;

import com.zenvemex.iycp.data.remote_data_source.NursingTaskApi;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import fa.d_2;

/**
 * The type Remote item data source factory.
 */
public abstract class RemoteItemDataSourceFactory implements d_2 {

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
