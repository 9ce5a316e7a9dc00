/*
 * Static factory that forwards its six dependencies, in the same order, to the package-private
 * RemoteRequestSource constructor, so code outside the package can build one. The class is
 * declared as a Dagger factory type.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.ItemProvider;
import app.events.ResourceProvider;
import app.repository.RequestFilter;

public abstract class RemoteRequestSourceFactory implements dagger.internal.Factory {
    public static RemoteRequestSource create(HttpRequestFactory requestFactory, javax.inject.Provider handlerProvider, ResourceProvider resources, javax.inject.Provider tokenProvider, RequestFilter errorPolicy, ItemProvider resolveIps) {
        return new RemoteRequestSource(requestFactory, handlerProvider, resources, tokenProvider, errorPolicy, resolveIps);
    }
}
