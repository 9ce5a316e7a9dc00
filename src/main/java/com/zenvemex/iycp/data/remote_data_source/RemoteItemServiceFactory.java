package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class RemoteItemServiceFactory
        implements Factory {
    /**
     * Returns a fresh instance each call, so the per-call texts it stores are not shared between
     * callers.
     */
    public static RemoteItemService create() {
        return new RemoteItemService();
    }
}
