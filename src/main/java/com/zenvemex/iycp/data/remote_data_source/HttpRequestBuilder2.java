package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.data.remote_data_source.HttpRequestBuilder.HttpMethod;

import java.util.List;
import java.util.Map;

import app.model3.TimeSpan;

/**
 * Every with-method sets one field on the same HttpRequestBuilder. build returns that instance,
 * not a copy, so calls made after build still change it.
 */
final class HttpRequestBuilder2 {
    private final HttpRequestBuilder request;

    HttpRequestBuilder2(final HttpMethod method) {
        this.request = new HttpRequestBuilder(method);
    }

    HttpRequestBuilder build() {
        return request;
    }

    HttpRequestBuilder2 withBaseUrl(String url) {
        request.setBaseUrl(url);
        return this;
    }
    HttpRequestBuilder2 withPath(String path) {
        request.setEndpoint(path);
        return this;
    }
    HttpRequestBuilder2 withAuth(RequestOptions auth) {
        request.setRetryCondition(auth);
        return this;
    }
    HttpRequestBuilder2 withBody(JsonParams params) {
        request.setParams(params);
        return this;
    }
    /**
     * Form fields are stored through setHeaders.
     */
    HttpRequestBuilder2 withFormFields(Map<String,String> fields) {
        request.setHeaders(fields);
        return this;
    }
    HttpRequestBuilder2 withFiles(List files) {
        request.setInterceptors(files);
        return this;
    }
    /**
     * The query map is stored through setPathParams, and DynamicPathRemoteSource sends it with the
     * request.
     */
    HttpRequestBuilder2 withQuery(Map<String,String> query) {
        request.setPathParams(query);
        return this;
    }
    /**
     * Multipart fields are stored through setQueryParams, separate from the map set by withQuery.
     */
    HttpRequestBuilder2 withMultipartFields(Map params) {
        request.setQueryParams(params);
        return this;
    }
    HttpRequestBuilder2 withCachePolicy(TimeSpan timeout) {
        request.setTimeout(timeout);
        return this;
    }
}
