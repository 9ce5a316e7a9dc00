package com.zenvemex.iycp.data.remote_data_source;

import Zb.d_2;

import bc.l_2;
import bc.o_2;
import bc.q_2;
import bc.r_2;
import bc.s_2;
import bc.u_2;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RetrofitRequestExecutor implements RemoteCall {
    private final RetrofitService retrofit;

    RetrofitRequestExecutor(RetrofitService retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ResultPage execute(HttpRequestBuilder request) throws DataSourceException {
        ApiService apiService = retrofit
                .forRequest(request)
                .b(ApiService.class);
        // Arguments bind by position, so this order must match the parameter order of sendRequest.
        d_2<ResponseBody> call = apiService.sendRequest(
                request.getEndpoint(),
                request.getPathParams(),
                request.getQueryParams(),
                request.getInterceptors());
        // The raw call is passed to retrofit.adapt to produce the ResultPage.
        return retrofit.adapt(call);
    }

    /**
     * The "{path}" placeholder and the "path" name on endpoint must match, so renaming one means
     * renaming the other.
     */
    private interface ApiService {
        @l_2
        @o_2("{path}")
        d_2<ResponseBody> sendRequest(
                @s_2("path") String endpoint,
                @u_2 Map<String, String> queryParams,
                @r_2 Map<String, RequestBody> partMap,
                @q_2 List<MultipartBody.Part> parts);
    }
}
