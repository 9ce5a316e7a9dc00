package com.zenvemex.iycp.data.remote_data_source;


import com.google.gson.JsonElement;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Sends a request whose endpoint string fills the {path} segment. The request's path params are
 * passed as the params map and its params as the body.
 */
public class DynamicPathPatchDataSource implements RemoteCall {
    private final RetrofitService retrofit;

    DynamicPathPatchDataSource(RetrofitService retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ResultPage execute(HttpRequestBuilder request) throws DataSourceException {
        Retrofit r = retrofit.createRetrofit(request);
        Call<ResponseBody> call = r.create(PathService.class)
                .request(request.getEndpoint(), request.getPathParams(), request.getParams().getElement());
        return retrofit.executeCall(call);
    }

    private interface PathService {
        @PATCH(value = "{path}")
        Call<ResponseBody> request(@Path(value = "path") String path,
                                  @QueryMap Map<String, String> params, @Body JsonElement body);
    }
}
