package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.data.remote_data_source.HttpRequestBuilder.HttpMethod;

import java.util.List;
import java.util.Map;

import app.model3.TimeSpan;

/**
 * Every with-method sets one field on the same HttpRequestBuilder. build returns that instance,
 * not a copy, so calls made after build still change it.
 */
final class FluentHttpRequestBuilder {
    private final HttpRequestBuilder request;

    FluentHttpRequestBuilder(final HttpMethod method) {
        this.request = new HttpRequestBuilder(method);
    }

    HttpRequestBuilder build() {
        return request;
    }

    FluentHttpRequestBuilder withBaseUrl(String url) {
        request.setBaseUrl(url);
        return this;
    }
    FluentHttpRequestBuilder withPath(String path) {
        request.setEndpoint(path);
        return this;
    }
    FluentHttpRequestBuilder withAuth(RequestOptions auth) {
        request.setRetryCondition(auth);
        return this;
    }
    FluentHttpRequestBuilder withBody(JsonParams params) {
        request.setParams(params);
        return this;
    }
    /**
     * Form fields are stored through setHeaders.
     */
    FluentHttpRequestBuilder withFormFields(Map<String,String> fields) {
        request.setHeaders(fields);
        return this;
    }
    FluentHttpRequestBuilder withFiles(List files) {
        request.setInterceptors(files);
        return this;
    }
    /**
     * The query map is stored through setPathParams, and DynamicPathRemoteSource sends it with the
     * request.
     */
    FluentHttpRequestBuilder withQuery(Map<String,String> query) {
        request.setPathParams(query);
        return this;
    }
    /**
     * Multipart fields are stored through setQueryParams, separate from the map set by withQuery.
     */
    FluentHttpRequestBuilder withMultipartFields(Map params) {
        request.setQueryParams(params);
        return this;
    }
    FluentHttpRequestBuilder withCachePolicy(TimeSpan timeout) {
        request.setTimeout(timeout);
        return this;
    }
}
