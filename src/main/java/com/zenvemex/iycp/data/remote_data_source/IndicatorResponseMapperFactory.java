package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class IndicatorResponseMapperFactory implements Factory {

    /**
     * Returns a new IndicatorResponseMapper on every call; nothing is cached.
     */
    public static IndicatorResponseMapper create() {
        return new IndicatorResponseMapper();
    }
}
