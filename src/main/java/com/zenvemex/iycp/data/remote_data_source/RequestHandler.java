/*
 * Contract that executes a built HTTP request and returns its ResultPage.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

public interface RequestHandler {
    ResultPage handle(HttpRequestBuilder requestBuilder) throws HttpRequestBuildException, DataSourceException;
}
