/*
 * Sends a request as an HTTP DELETE to an endpoint path chosen at run time, with the request's
 * stored map as query parameters. RetrofitService builds a Retrofit instance for each request. A
 * proxy of the private interface makes the call, and RetrofitService.executeCall turns the reply
 * into a ResultPage.
 */
package com.zenvemex.iycp.data.remote_data_source;


import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class DynamicPathRemoteSource implements RemoteCall {
    private final RetrofitService retrofitProvider;

    DynamicPathRemoteSource(RetrofitService retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ResultPage execute(HttpRequestBuilder httpRequest) throws DataSourceException {
        // The client is chosen per request. The map passed along is the one
        // FluentHttpRequestBuilder.withQuery stored through setPathParams.
        Call<ResponseBody> reply = retrofitProvider
                .createRetrofit(httpRequest)
                .create(DynamicPathService.class)
                .fetch(httpRequest.getEndpoint(), httpRequest.getPathParams());
        return retrofitProvider.executeCall(reply);
    }

    private interface DynamicPathService {
        /**
         * The whole endpoint string fills {path}. Since encoded is not set, Retrofit
         * percent-encodes it, slashes included.
         */
        @DELETE("{path}")
        Call<ResponseBody> fetch(@Path("path") String path, @QueryMap Map<String,String> queryParams);
    }
}
