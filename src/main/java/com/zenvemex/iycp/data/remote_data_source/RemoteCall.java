/*
 * Contract for running a built HTTP request and returning its ResultPage.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

public interface RemoteCall {
    ResultPage execute(HttpRequestBuilder request) throws DataSourceException;
}
