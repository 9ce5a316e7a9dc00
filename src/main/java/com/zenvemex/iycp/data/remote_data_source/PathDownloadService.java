/*
 * Performs a GET to an endpoint path given at call time, so one Retrofit interface serves any
 * path. execute builds a Retrofit instance from the request builder and binds the endpoint into
 * the {path} placeholder. The builder's path params are sent as the query string through QueryMap.
 * RetrofitService then runs the call and produces the ResultPage.
 */
package com.zenvemex.iycp.data.remote_data_source;

import retrofit2.Call;


import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class PathDownloadService implements RemoteCall {

    private interface PathApi {
        @GET("{path}")
        Call<ResponseBody> getPath(@Path(value = "path") String path, @QueryMap Map<String,String> params);
    }

    private final RetrofitService serviceFactory;


    /**
     * Package-private, so instances are created inside this package with a shared RetrofitService.
     */
    PathDownloadService(RetrofitService serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    @Override
    public ResultPage execute(HttpRequestBuilder httpRequestBuilder) throws DataSourceException {
        PathApi api = serviceFactory.createRetrofit(httpRequestBuilder).create(PathApi.class);
        Call<ResponseBody> call = api.getPath(httpRequestBuilder.getEndpoint(), httpRequestBuilder.getPathParams());
        return serviceFactory.executeCall(call);
    }
}
