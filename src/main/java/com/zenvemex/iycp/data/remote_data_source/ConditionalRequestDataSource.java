package com.zenvemex.iycp.data.remote_data_source;

import bc.e_2;
import bc.o_2;
import bc.s_2;
import bc.u_2;

import com.google.gson.j_2;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Chooses the body encoding per request. Both variants post to the endpoint named by the request.
 */
public class ConditionalRequestDataSource implements RemoteCall {
    private final ApiClient retrofit;

    ConditionalRequestDataSource(ApiClient retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Both branches hand the built call to the same ApiClient, which runs it and maps the result.
     */
    @Override
    public ResultPage fetch(RequestConfig request) throws DataSourceException {
        Zb.J_2 r = retrofit.retrofitFor(request);
        Zb.d_2<ResponseBody> call;
        // JSON body when params are present, form fields otherwise
        if (request.getParams() != null) {
            call = r.b(EncodedPathService.class)
                    .request(request.getEndpoint(), request.getPathParams(), request.getParams().toGson().asElement());
        } else {
            // When params are null, the request headers map is sent as the form body.
            call = r.b(FormPathService.class)
                    .request(request.getEndpoint(), request.getPathParams(), request.getHeaders());
        }
        return retrofit.toResult(call);
    }

    private interface EncodedPathService {
        @o_2(value = "{path}")
        Zb.d_2<ResponseBody> request(@s_2(encoded = true, value = "path") String path,
                                  @u_2 Map<String, String> params, @bc.a_2 j_2 body);
    }

    private interface FormPathService {
        @e_2
        @o_2(value = "{path}")
        Zb.d_2<ResponseBody> request(@s_2(value = "path") String path,
                                  @u_2 Map<String, String> params, @bc.d_2 Map<String, String> body);
    }
}
