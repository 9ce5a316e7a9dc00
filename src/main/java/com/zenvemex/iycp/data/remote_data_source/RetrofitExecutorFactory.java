/*
 * Creates a new RetrofitRequestExecutor on each call; the argument must be a RetrofitService or
 * the cast throws.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class RetrofitExecutorFactory implements Factory {
    public static RetrofitRequestExecutor create(Object apiClient) {
        return new RetrofitRequestExecutor((RetrofitService) apiClient);
    }
}
