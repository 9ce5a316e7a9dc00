/*
 * Builds a Retrofit client for each request and sends one PUT. The URL path is the builder's
 * endpoint, the query string comes from getPathParams, and the body is the params' JSON element.
 * The raw response is returned through retrofitService.executeCall.
 */
package com.zenvemex.iycp.data.remote_data_source;


import com.google.gson.JsonElement;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class DynamicPathDataSource implements RemoteCall {

    private final RetrofitService retrofitService;

    DynamicPathDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    private interface DynamicPathService {
        @PUT("{path}")
        Call<ResponseBody> fetchRaw(
            @Path("path") String path,
            @QueryMap Map<String, String> params,
            @Body JsonElement body
        );
    }

    @Override
    public ResultPage execute(HttpRequestBuilder requestBuilder) throws DataSourceException {
        // A new service proxy is created on every call from the Retrofit instance that this
        // builder configures. Because @Path is not marked encoded, Retrofit URL-encodes the
        // endpoint, so a slash in it is sent as %2F.
        DynamicPathService service = retrofitService.createRetrofit(requestBuilder).create(DynamicPathService.class);
        Call<ResponseBody> call = service.fetchRaw(
            requestBuilder.getEndpoint(),
            requestBuilder.getPathParams(),
            requestBuilder.getParams().getElement()
        );
        return retrofitService.executeCall(call);
    }
}
