package com.zenvemex.iycp.data.remote_data_source;

import app.inject.Marker;

public abstract class ParamsFactory implements Marker {
    /**
     * Each call returns a new ParamsHolder; nothing is shared between callers.
     */
    public static ParamsHolder newParams() {
        return new ParamsHolder();
    }
}
