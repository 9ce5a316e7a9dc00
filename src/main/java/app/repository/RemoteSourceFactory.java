/*
 * Static creation method for dependency injection that builds a RemoteItemApi from the web dialog
 * service and the request source.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.WebdialogService;

public abstract class RemoteSourceFactory implements dagger.internal.Factory {

    public static RemoteItemApi createRemoteSource(WebdialogService api, RemoteRequestSource remote) {
        return new RemoteItemApi(api, remote);
    }

}
