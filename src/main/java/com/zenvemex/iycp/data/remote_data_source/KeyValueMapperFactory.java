package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class KeyValueMapperFactory implements Marker {

    /**
     * Returns a new KeyValueResponseMapper on every call; nothing is cached.
     */
    public static KeyValueResponseMapper create() {
        return new KeyValueResponseMapper();
    }
}
