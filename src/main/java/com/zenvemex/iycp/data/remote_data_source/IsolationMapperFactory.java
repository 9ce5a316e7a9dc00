package com.zenvemex.iycp.data.remote_data_source;

public abstract class IsolationMapperFactory implements dagger.internal.Factory {
    /**
     * Returns a new IsolationMapper on every call; no instance is cached or shared.
     */
    public static IsolationMapper create() {
        return new IsolationMapper();
    }
}
