/*
 * Static factory that builds a PathwayRemoteSource from its five collaborators. It gives callers
 * outside the package a way to reach the package-private constructor, and each call returns a new
 * instance.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.android.TextCodec;
import app.model3.TextFormatter;
import dagger.internal.Factory;

public abstract class PathwayDataSourceFactory implements Factory {

        public static PathwayRemoteSource create(TextFormatter client, MappedRequestDispatcher handlers, TextCodec crypto, HttpRequestFactory requestFactory, RemoteRequestSource sender) {

            return new PathwayRemoteSource(client, handlers, crypto, requestFactory, sender);
        }
}
