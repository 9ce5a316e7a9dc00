/*
 * Creates a RequestHeadersBuilder from the auth store, resource provider and device data source;
 * being in the same package lets it call that builder's package-private constructor.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;
import app.events.ResourceProvider;
import app.model3.DataSource;
import app.repository.AuthLocalDataSource;

public abstract class DeviceHeadersFactory implements Factory {
    public static RequestHeadersBuilder create(AuthLocalDataSource authLocalDataSource, ResourceProvider resourceProvider, DataSource dataSource) {
        return new RequestHeadersBuilder(authLocalDataSource, resourceProvider, dataSource);
    }
}
