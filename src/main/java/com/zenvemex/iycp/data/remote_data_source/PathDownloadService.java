package com.zenvemex.iycp.data.remote_data_source;

import Zb.d_2;

import bc.f_2;
import bc.s_2;
import bc.u_2;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import okhttp3.ResponseBody;

public class PathDownloadService implements RemoteCall {

    private interface PathApi {
        @f_2("{path}")
        d_2<ResponseBody> getPath(@s_2(value = "path") String path, @u_2 Map<String,String> params);
    }

    private final ApiClient serviceFactory;


    PathDownloadService(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    @Override
    public ApiRequest download(HttpRequestBuilder httpRequestBuilder) throws DataSourceException {
        PathApi api = (PathApi) serviceFactory.build(httpRequestBuilder).create(PathApi.class);
        d_2<ResponseBody> call = api.getPath(httpRequestBuilder.getEndpoint(), httpRequestBuilder.getPathParams());
        return serviceFactory.execute(call);
    }
}
