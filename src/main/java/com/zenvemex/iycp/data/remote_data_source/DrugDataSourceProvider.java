/*
 * Dagger factory whose static create returns a new ListingRemoteSource on every call.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class DrugDataSourceProvider
        implements Factory {
    public static ListingRemoteSource create() {
        return new ListingRemoteSource();
    }
}
