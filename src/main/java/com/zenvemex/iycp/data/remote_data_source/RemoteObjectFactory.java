package com.zenvemex.iycp.data.remote_data_source;

import app.di.Factory;

public abstract class RemoteObjectFactory implements Factory {
    /**
     * The argument is cast, so anything other than an ApiClient throws ClassCastException.
     */
    public static PathDownloadService create(Object apiClient) {
        return new PathDownloadService((ApiClient) apiClient);
    }
}
