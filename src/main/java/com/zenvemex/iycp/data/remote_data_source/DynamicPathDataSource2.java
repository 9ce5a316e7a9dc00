package com.zenvemex.iycp.data.remote_data_source;

import bc.n_2;
import bc.s_2;
import bc.u_2;

import com.google.gson.j_2;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Sends a request whose endpoint string fills the {path} segment. The request's path params are
 * passed as the params map and its params as the body.
 */
public class DynamicPathDataSource2 implements RemoteCall {
    private final ApiClient retrofit;

    DynamicPathDataSource2(ApiClient retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ResultPage fetch(RequestConfig request) throws DataSourceException {
        Zb.J_2 r = retrofit.retrofitFor(request);
        Zb.d_2<ResponseBody> call = r.b(PathService.class)
                .request(request.getEndpoint(), request.getPathParams(), request.getParams().toGson().asElement());
        return retrofit.toResult(call);
    }

    private interface PathService {
        @n_2(value = "{path}")
        Zb.d_2<ResponseBody> request(@s_2(value = "path") String path,
                                  @u_2 Map<String, String> params, @bc.a_2 j_2 body);
    }
}
