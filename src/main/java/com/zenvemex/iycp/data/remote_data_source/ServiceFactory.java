package com.zenvemex.iycp.data.remote_data_source;

import fa.d_2;

public abstract class ServiceFactory implements d_2 {
    /**
     * The argument must be a RetrofitService, otherwise the cast throws ClassCastException.
     */
    public static DynamicPathDataSource create(Object service) {
        return new DynamicPathDataSource((RetrofitService) service);
    }
}
