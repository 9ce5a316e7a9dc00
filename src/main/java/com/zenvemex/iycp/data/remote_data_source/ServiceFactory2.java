package com.zenvemex.iycp.data.remote_data_source;

import fa.d_2;

public abstract class ServiceFactory2 implements d_2 {

    /**
     * Returns a new NoteTypeResponseMapper on every call. Nothing is cached.
     */
    public static NoteTypeResponseMapper create() {
        return new NoteTypeResponseMapper();
    }
}
