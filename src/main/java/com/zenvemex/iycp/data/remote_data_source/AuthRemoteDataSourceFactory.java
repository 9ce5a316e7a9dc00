package com.zenvemex.iycp.data.remote_data_source;

import app.events.StringEncoder;

import model.DataSource;
import app.model3.TextFormatter;

import factory.Marker;

public abstract class AuthRemoteDataSourceFactory
    implements Marker
{

    /**
     * Passes every dependency straight to the AuthRemoteDataSource constructor, in the same order.
     */
    public static AuthRemoteDataSource create(TextFormatter formatter, ApiCaller caller, HttpRequestFactory requestFactory, StringEncoder encoder, DataSource localDataSource, RemoteRequestSource networkService)
    {
        return new AuthRemoteDataSource(formatter, caller, requestFactory, encoder, localDataSource, networkService);
    }
}
