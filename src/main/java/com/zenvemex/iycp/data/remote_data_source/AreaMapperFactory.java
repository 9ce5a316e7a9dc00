package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class AreaMapperFactory implements Marker {
    /**
     * Returns a new AreaResponseMapper per call, since that mapper's constructor is
     * package-private.
     */
    public static AreaResponseMapper create() {
        return new AreaResponseMapper();
    }
}
