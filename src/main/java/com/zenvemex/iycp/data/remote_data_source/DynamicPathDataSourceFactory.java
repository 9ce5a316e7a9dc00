package com.zenvemex.iycp.data.remote_data_source;

public abstract class DynamicPathDataSourceFactory implements dagger.internal.Factory {
    /**
     * The argument must be a RetrofitService, or the cast throws ClassCastException.
     */
    public static DynamicPathDataSource2 create(Object obj) {
        return new DynamicPathDataSource2((RetrofitService)obj);
    }
}
