package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class IndicatorMapperFactory implements Marker {

    /**
     * Returns a new IndicatorResponseMapper on every call; nothing is cached.
     */
    public static IndicatorResponseMapper create() {
        return new IndicatorResponseMapper();
    }
}
