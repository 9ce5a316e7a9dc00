package com.zenvemex.iycp.data.remote_data_source;

public abstract class ConditionalRequestFactory implements dagger.internal.Factory {
    /**
     * The argument must be a RetrofitService, or the cast throws ClassCastException.
     */
    public static ConditionalRequestDataSource create(Object obj) {
        return new ConditionalRequestDataSource((RetrofitService)obj);
    }
}
