package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class RemoteObjectFactory implements Factory {
    /**
     * The argument is cast, so anything other than a RetrofitService throws ClassCastException.
     */
    public static PathDownloadService create(Object apiClient) {
        return new PathDownloadService((RetrofitService) apiClient);
    }
}
