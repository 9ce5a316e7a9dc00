/*
 * Dagger factory class whose static create builds an AuthRemoteDataSource by passing its six
 * collaborators straight to that class's constructor, in the same order.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.StringEncoder;

import app.model3.DataSource;
import app.model3.TextFormatter;

import dagger.internal.Factory;

public abstract class AuthRemoteDataSourceFactory
    implements Factory
{

    public static AuthRemoteDataSource create(TextFormatter formatter, ApiCaller caller, HttpRequestFactory requestFactory, StringEncoder encoder, DataSource localDataSource, RemoteRequestSource networkService)
    {
        return new AuthRemoteDataSource(formatter, caller, requestFactory, encoder, localDataSource, networkService);
    }
}
