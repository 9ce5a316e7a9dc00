package com.zenvemex.iycp.data.remote_data_source;

import bc.s_2;
import bc.u_2;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Sends a request to whatever endpoint the request builder carries, so one service method covers
 * every endpoint.
 */
public class DynamicPathRemoteSource implements RemoteCall {
    private final ApiClient retrofitProvider;

    DynamicPathRemoteSource(ApiClient retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ResultPage execute(HttpRequestBuilder httpRequest) throws DataSourceException {
        // The client is chosen per request. The map passed along is the one
        // HttpRequestBuilder2.withQuery stored through setPathParams.
        Zb.d_2<ResponseBody> reply = retrofitProvider
                .retrofitFor(httpRequest)
                .b(DynamicPathService.class)
                .fetch(httpRequest.getEndpoint(), httpRequest.getPathParams());
        // The raw response body is handed to adapt to become a ResultPage.
        return retrofitProvider.adapt(reply);
    }

    private interface DynamicPathService {
        @bc.b_2("{path}")
        Zb.d_2<ResponseBody> fetch(@s_2("path") String path, @u_2 Map<String,String> queryParams);
    }
}
