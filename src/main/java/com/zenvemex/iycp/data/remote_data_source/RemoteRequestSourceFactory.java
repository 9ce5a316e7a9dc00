package com.zenvemex.iycp.data.remote_data_source;

import app.events.ItemProvider;
import events.ResourceProvider;
import app.repository.RequestFilter;

public abstract class RemoteRequestSourceFactory implements di.Factory {
    /**
     * Every call builds a new RemoteRequestSource, and with it a new executor.
     */
    public static RemoteRequestSource create(HttpRequestFactory requestFactory, inject.Provider2 handlerProvider, ResourceProvider resources, inject.Provider2 tokenProvider, RequestFilter errorPolicy, ItemProvider resolveIps) {
        return new RemoteRequestSource(requestFactory, handlerProvider, resources, tokenProvider, errorPolicy, resolveIps);
    }
}
