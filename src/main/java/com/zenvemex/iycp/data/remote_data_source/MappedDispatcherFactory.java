/*
 * Static factory that builds a MappedRequestDispatcher over the given map of HTTP methods to
 * RemoteCall handlers.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

import java.util.Map;

public abstract class MappedDispatcherFactory implements Factory {

    public static MappedRequestDispatcher create(Map<HttpRequestBuilder.HttpMethod, RemoteCall> httpCalls) {
        return new MappedRequestDispatcher(httpCalls);
    }
}
