package com.zenvemex.iycp.data.remote_data_source;

import bc.p_2;
import bc.s_2;
import bc.u_2;

import com.google.gson.j_2;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Remote call whose URL path is the request builder's endpoint rather than a fixed route.
 */
public class DynamicPathDataSource implements RemoteCall {

    private final RetrofitService retrofitService;

    DynamicPathDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    private interface DynamicPathService {
        @p_2("{path}")
        Zb.d_2<ResponseBody> fetchRaw(
            @s_2("path") String path,
            @u_2 Map<String, String> params,
            @bc.a_2 j_2 body
        );
    }

    @Override
    public ResultPage fetch(HttpRequestBuilder requestBuilder) throws DataSourceException {
        // A new service proxy is created on every fetch because the Retrofit instance is built
        // from this request's builder.
        DynamicPathService service = (DynamicPathService) retrofitService.createRetrofit(requestBuilder).b(DynamicPathService.class);
        Zb.d_2<ResponseBody> call = service.fetchRaw(
            requestBuilder.getEndpoint(),
            requestBuilder.getPathParams(),
            requestBuilder.getParams().asJson().toGson()
        );
        return retrofitService.execute(call);
    }
}
