package com.zenvemex.iycp.data.remote_data_source;

import fa.d_2;

public abstract class RetrofitExecutorFactory implements d_2 {
    /**
     * The argument must be a RetrofitService, otherwise the cast throws ClassCastException.
     */
    public static RetrofitRequestExecutor create(Object apiClient) {
        return new RetrofitRequestExecutor((RetrofitService) apiClient);
    }
}
