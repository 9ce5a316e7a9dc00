package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class AttentionDataSourceProvider
        implements Marker {
    public static FooterBinding2 create() {
        return new FooterBinding2();
    }
}
