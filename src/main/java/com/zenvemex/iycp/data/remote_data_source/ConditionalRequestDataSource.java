/*
 * Sends an HttpRequestBuilder as a POST to its endpoint through Retrofit, and picks the body
 * format by whether the builder has params. RetrofitService creates the Retrofit instance and also
 * runs the call, so this class only maps the builder's endpoint, path params and body onto one of
 * two service interfaces.
 */
package com.zenvemex.iycp.data.remote_data_source;


import com.google.gson.JsonElement;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class ConditionalRequestDataSource implements RemoteCall {
    private final RetrofitService retrofit;

    ConditionalRequestDataSource(RetrofitService retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Both branches hand the built call to the same RetrofitService, which runs it and maps the result.
     */
    @Override
    public ResultPage execute(HttpRequestBuilder request) throws DataSourceException {
        // A new Retrofit instance is made for every execute, built from the request itself.
        Retrofit r = retrofit.createRetrofit(request);
        Call<ResponseBody> call;
        // JSON body when params are present, form fields otherwise
        if (request.getParams() != null) {
            // The params element becomes the JSON body, and the getPathParams map feeds @QueryMap,
            // so its entries go into the query string.
            call = r.create(EncodedPathService.class)
                    .request(request.getEndpoint(), request.getPathParams(), request.getParams().getElement());
        } else {
            // With no params, the headers map is sent as url-encoded form fields rather than as
            // HTTP headers.
            call = r.create(FormPathService.class)
                    .request(request.getEndpoint(), request.getPathParams(), request.getHeaders());
        }
        return retrofit.executeCall(call);
    }

    private interface EncodedPathService {
        /**
         * Setting encoded = true keeps slashes in the endpoint unescaped, so a multi-segment
         * endpoint is inserted into the URL as is.
         */
        @POST(value = "{path}")
        Call<ResponseBody> request(@Path(encoded = true, value = "path") String path,
                                  @QueryMap Map<String, String> params, @Body JsonElement body);
    }

    private interface FormPathService {
        @FormUrlEncoded
        @POST(value = "{path}")
        Call<ResponseBody> request(@Path(encoded = true, value = "path") String path,
                                  @QueryMap Map<String, String> params, @FieldMap Map<String, String> body);
    }
}
