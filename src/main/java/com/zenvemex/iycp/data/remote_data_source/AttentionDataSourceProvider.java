package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class AttentionDataSourceProvider
        implements Factory {
    public static FooterBinding2 create() {
        return new FooterBinding2();
    }
}
