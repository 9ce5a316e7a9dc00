package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class TimeSlotDataSourceProvider
        implements Marker {
    /**
     * Returns a fresh instance each call, so the per-call texts it stores are not shared between
     * callers.
     */
    public static RemoteItemService create() {
        return new RemoteItemService();
    }
}
