/*
 * Static factory that wraps the given QueryService in a new RemoteQueryClient through its
 * package-private constructor.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.QueryService;

public abstract class QueryClientFactory implements dagger.internal.Factory {

    public static RemoteQueryClient create(QueryService service) {
        return new RemoteQueryClient(service);
    }

}
