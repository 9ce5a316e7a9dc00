package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class FormJsonMapperFactory implements Factory {
    /**
     * Returns a new FormJsonMapper on every call, so no instance is shared.
     */
    public static FormJsonMapper create() {
        return new FormJsonMapper();
    }
}
