/*
 * Holds the settings of one HTTP request. The method is fixed at construction, and the base URL,
 * endpoint, path and query parameters, JSON body, headers, interceptors, timeout and retry options
 * are filled by setters, some of them package-private. validate checks the minimum configuration
 * and throws HttpRequestBuildException with an HttpConfigurationError reason.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.text.TextUtils;

import app.model3.TimeSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpRequestBuilder {

    private final HttpMethod method;

    private String baseUrl;
    private String endpoint;
    /**
     * Starts as an empty map from the constructor, while the other collections stay null until
     * set.
     */
    private Map pathParams;
    private Map queryParams;
    private JsonParams params;
    private Map headers;
    private List interceptors;
    private TimeSpan timeout;
    /**
     * Returned by getTimeout while no timeout is set; setting null brings this default back.
     */
    private final TimeSpan defaultTimeout = TimeSpan.SECONDS_30;
    private RequestOptions retryCondition;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public RequestOptions getRetryCondition() {
        return retryCondition;
    }

    public JsonParams getParams() {
        return params;
    }

    public HttpMethod getMethod() {

        return method;
    }

    public Map getHeaders() {

        return headers;
    }

    public List getInterceptors() {

        return interceptors;
    }

    public Map getPathParams() {

        return pathParams;
    }

    public Map getQueryParams() {

        return queryParams;
    }

    public TimeSpan getTimeout() {

        return timeout == null ? defaultTimeout : timeout;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setRetryCondition(RequestOptions retryCondition) {
        this.retryCondition = retryCondition;
    }

    void setParams(JsonParams params) {

        this.params = params;
    }

    public void setHeaders(Map headers) {

        this.headers = headers;
    }

    void setInterceptors(List interceptors) {

        this.interceptors = interceptors;
    }

    public void setPathParams(Map pathParams) {

        this.pathParams = pathParams;
    }

    void setQueryParams(Map queryParams) {

        this.queryParams = queryParams;
    }

    public void setTimeout(TimeSpan timeout) {

        this.timeout = timeout;
    }

    /**
     * Checks run in a fixed order, and the first failure decides the reason. A base URL of "api"
     * fails with BASE_URL_HAS_TO_END_WITH_SLASH before the endpoint is examined.
     */
    public void validate() throws HttpRequestBuildException {

        String baseUrl = getBaseUrl();
        if (TextUtils.isEmpty(baseUrl))
            throw HttpRequestBuildException.fromReason(HttpConfigurationError.BASE_URL_EMPTY);

        if (!baseUrl.endsWith("/"))
            throw HttpRequestBuildException.fromReason(
                    HttpConfigurationError.BASE_URL_HAS_TO_END_WITH_SLASH);

        String endpoint = getEndpoint();
        if (endpoint == null || endpoint.isEmpty())
            throw HttpRequestBuildException.fromReason(
                    HttpConfigurationError.ENDPOINT_EMPTY);

        if (endpoint.startsWith("/"))
            throw HttpRequestBuildException.fromReason(
                    HttpConfigurationError.ENDPOINT_CAN_NOT_START_WITH_SLASH);

        if (method == null)
            throw HttpRequestBuildException.fromReason(
                    HttpConfigurationError.UNKNOWN_HTTP_CONFIGURATION_TYPE);
    }

    /**
     * Package-private. A null method is accepted here and is reported by validate as
     * UNKNOWN_HTTP_CONFIGURATION_TYPE.
     */
    HttpRequestBuilder(HttpMethod method) {
        this.method = method;
        this.pathParams = new HashMap();
    }

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        PATCH,
        DELETE,
        MULTIPART
    }
}
