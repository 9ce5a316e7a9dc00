/*
 * Static factory exposing the package-private ServiceDataSource constructor. Each call returns a
 * new instance.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class ServiceDataSourceFactory implements Factory {

        public static ServiceDataSource create() {

            return new ServiceDataSource();
        }
}
