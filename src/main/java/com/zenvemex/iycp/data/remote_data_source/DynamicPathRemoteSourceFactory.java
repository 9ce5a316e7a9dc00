package com.zenvemex.iycp.data.remote_data_source;

public abstract class DynamicPathRemoteSourceFactory implements dagger.internal.Factory {
    /**
     * The argument is cast to RetrofitService, so anything else throws ClassCastException.
     */
    public static DynamicPathRemoteSource create(Object retrofitProvider) {
        return new DynamicPathRemoteSource((RetrofitService) retrofitProvider);
    }
}
