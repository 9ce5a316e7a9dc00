package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class SectionMapperFactory
        implements Factory {
    public static SectionMapper create() {
        return new SectionMapper();
    }
}
