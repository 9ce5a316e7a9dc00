package com.zenvemex.iycp.data.remote_data_source;

public abstract class DynamicPathPatchDataSourceFactory implements dagger.internal.Factory {
    /**
     * The argument must be a RetrofitService, or the cast throws ClassCastException.
     */
    public static DynamicPathPatchDataSource create(Object obj) {
        return new DynamicPathPatchDataSource((RetrofitService)obj);
    }
}
