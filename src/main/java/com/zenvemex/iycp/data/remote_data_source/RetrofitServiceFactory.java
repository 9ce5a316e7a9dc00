package com.zenvemex.iycp.data.remote_data_source;

import app.ui.HttpClientConfigurer;

import android.content.Context;

import app.events.StringEncoder;

import dagger.internal.Factory;

public abstract class RetrofitServiceFactory implements Factory {

    /**
     * The headers builder arrives as Object and is cast here, so a non-null value that is not a
     * RequestHeadersBuilder throws ClassCastException.
     */
    public static RetrofitService create(Context context, HttpClientConfigurer httpClientConfigurer, Object requestHeadersBuilder, StringEncoder stringEncoder, SslConfigurator sslConfigurator) {
        return new RetrofitService(context, httpClientConfigurer, (RequestHeadersBuilder) requestHeadersBuilder, stringEncoder, sslConfigurator);
    }
}
