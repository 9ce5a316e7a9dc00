package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class NoteTypeResponseMapperFactory implements Factory {

    /**
     * Returns a new NoteTypeResponseMapper on every call. Nothing is cached.
     */
    public static NoteTypeResponseMapper create() {
        return new NoteTypeResponseMapper();
    }
}
