/*
 * Runs one request as a multipart POST. A Retrofit instance built from the request creates the
 * private ApiService, whose call is then executed and turned into a ResultPage by
 * RetrofitService.executeCall.
 */
package com.zenvemex.iycp.data.remote_data_source;

import retrofit2.Call;


import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class RetrofitRequestExecutor implements RemoteCall {
    private final RetrofitService retrofit;

    RetrofitRequestExecutor(RetrofitService retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ResultPage execute(HttpRequestBuilder request) throws DataSourceException {
        // createRetrofit takes the request itself, so a new Retrofit and service proxy are built
        // for every execution.
        ApiService apiService = retrofit
                .createRetrofit(request)
                .create(ApiService.class);
        // Arguments bind by position: path params fill the query map, query params fill the part
        // map, and interceptors fill the part list.
        Call<ResponseBody> call = apiService.sendRequest(
                request.getEndpoint(),
                request.getPathParams(),
                request.getQueryParams(),
                request.getInterceptors());
        return retrofit.executeCall(call);
    }

    /**
     * The endpoint string fills the {path} placeholder of a single multipart POST route.
     */
    private interface ApiService {
        @Multipart
        @POST("{path}")
        Call<ResponseBody> sendRequest(
                @Path("path") String endpoint,
                @QueryMap Map<String, String> queryParams,
                @PartMap Map<String, RequestBody> partMap,
                @Part List<MultipartBody.Part> parts);
    }
}
