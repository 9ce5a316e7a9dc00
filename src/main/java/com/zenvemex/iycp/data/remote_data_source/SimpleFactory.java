package com.zenvemex.iycp.data.remote_data_source;

import inject.Marker;

public abstract class SimpleFactory implements Marker {
    /**
     * Returns a new DocumentRemoteSource on every call. Nothing is cached or shared.
     */
    public static DocumentRemoteSource create() {
        return new DocumentRemoteSource();
    }
}
