package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class DrugDataSourceProvider
        implements Marker {
    /**
     * Each call yields a new instance, keeping its favourites mode separate from other callers.
     */
    public static ListingRemoteSource create() {
        return new ListingRemoteSource();
    }
}
