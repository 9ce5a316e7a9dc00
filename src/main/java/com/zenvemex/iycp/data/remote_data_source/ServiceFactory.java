/*
 * Creates a new DynamicPathDataSource on each call; an argument that is not a RetrofitService
 * fails the cast.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class ServiceFactory implements Factory {
    public static DynamicPathDataSource create(Object service) {
        return new DynamicPathDataSource((RetrofitService) service);
    }
}
