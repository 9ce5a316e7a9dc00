/*
 * Dispatches like MappedRequestDispatcher, sending a validated request to the RemoteCall for its
 * HTTP method and setting the timeout on the result. The difference is a call to the
 * AuthSessionRefresher between validation and dispatch.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ErrorCode;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

public class RequestDispatcher implements RequestHandler {

    private final AuthSessionRefresher client;
    private final Map<HttpRequestBuilder.HttpMethod, RemoteCall> handlers;

    public RequestDispatcher(AuthSessionRefresher client, Map<HttpRequestBuilder.HttpMethod, RemoteCall> handlers) {
        this.client = client;
        this.handlers = handlers;
    }

    @Override
    public ResultPage handle(HttpRequestBuilder requestBuilder) throws HttpRequestBuildException, DataSourceException {
        requestBuilder.validate();
        // callWithRetry runs with the request's retry condition before the handler is chosen, so
        // it is invoked even when the method turns out to have no handler.
        client.callWithRetry(requestBuilder.getRetryCondition());

        HttpRequestBuilder.HttpMethod method = requestBuilder.getMethod();
        RemoteCall httpCall = handlers.get(method);
        if (httpCall==null) {
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }
        ResultPage result = httpCall.execute(requestBuilder);
        result.setTimeout(requestBuilder.getTimeout().getMillis());
        return result;
    }
}
