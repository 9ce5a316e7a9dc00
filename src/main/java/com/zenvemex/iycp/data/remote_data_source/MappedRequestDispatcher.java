/*
 * Routes a validated request to the RemoteCall registered for its HTTP method, then stamps the
 * request's timeout, in milliseconds, onto the returned ResultPage.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ErrorCode;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

public class MappedRequestDispatcher implements RequestHandler {

    private final Map<HttpRequestBuilder.HttpMethod, RemoteCall> handlers;

    MappedRequestDispatcher(Map<HttpRequestBuilder.HttpMethod, RemoteCall> handlers) {
        this.handlers = handlers;
    }

    @Override
    public ResultPage handle(HttpRequestBuilder requestBuilder) throws HttpRequestBuildException, DataSourceException {
        // Validation runs first, so a malformed builder fails with HttpRequestBuildException
        // before any handler is looked up.
        requestBuilder.validate();
        HttpRequestBuilder.HttpMethod method = requestBuilder.getMethod();
        RemoteCall httpCall = handlers.get(method);
        // A method with no registered handler is reported as UNKNOWN_ERROR.
        if (httpCall==null) {
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }
        ResultPage result = httpCall.execute(requestBuilder);
        result.setTimeout(requestBuilder.getTimeout().getMillis());
        return result;
    }

}
