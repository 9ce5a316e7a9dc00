/*
 * Assembles HttpRequestBuilder values for GET, multipart, JSON POST, form POST, PUT and DELETE
 * requests, some with a cache policy. Every method chains FluentHttpRequestBuilder setters and
 * ends with build(). The methods differ only in the HTTP method and in which setters they call, so
 * a setter left out of a chain is never applied to that request. Only the GET and JSON POST shapes
 * carry a query map, and only the cached variants and the JSON POSTs carry a TimeSpan.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.data.remote_data_source.HttpRequestBuilder.HttpMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.TimeSpan;

/**
 * One builder method per request shape. Each call starts from a new FluentHttpRequestBuilder, so the
 * requests it returns never share state.
 */
public final class HttpRequestFactory {
    /**
     * Plain GET: params reach the request through withQuery, and no cache policy is set.
     */
    public HttpRequestBuilder buildGet(String base,
                                       String path,
                                       Map<String,String> params,
                                       RequestOptions auth) {
        return new FluentHttpRequestBuilder(HttpMethod.GET)
                .withBaseUrl(base)
                .withPath(path)
                .withQuery(params)
                .withAuth(auth)
                .build();
    }

    /**
     * Same chain as buildGet plus withCachePolicy, so the request differs from buildGet only by
     * the TimeSpan it carries.
     */
    public HttpRequestBuilder buildCachedGet(String base,
                                             String path,
                                             Map<String,String> params,
                                             RequestOptions auth,
                                             TimeSpan cachePolicy) {
        return new FluentHttpRequestBuilder(HttpMethod.GET)
                .withBaseUrl(base)
                .withPath(path)
                .withQuery(params)
                .withAuth(auth)
                .withCachePolicy(cachePolicy)
                .build();
    }

    /**
     * Multipart request: fields and files are passed as an untyped Map and List, and no query map
     * is set.
     */
    public HttpRequestBuilder buildMultipart(String base,
                                             String path,
                                             Map fields,
                                             List files,
                                             RequestOptions auth) {
        return new FluentHttpRequestBuilder(HttpMethod.MULTIPART)
                .withBaseUrl(base)
                .withPath(path)
                .withAuth(auth)
                .withMultipartFields(fields)
                .withFiles(files)
                .build();
    }

    /**
     * Same chain as buildMultipart plus withCachePolicy.
     */
    public HttpRequestBuilder buildCachedMultipart(String base,
                                                   String path,
                                                   Map fields,
                                                   List files,
                                                   RequestOptions auth,
                                                   TimeSpan cachePolicy) {
        return new FluentHttpRequestBuilder(HttpMethod.MULTIPART)
                .withBaseUrl(base)
                .withPath(path)
                .withAuth(auth)
                .withMultipartFields(fields)
                .withFiles(files)
                .withCachePolicy(cachePolicy)
                .build();
    }

    public HttpRequestBuilder buildPost(String base,
                                        String path,
                                        JsonParams body,
                                        RequestOptions auth,
                                        TimeSpan cachePolicy) {
        // Delegates with a new empty HashMap as headers, so withQuery receives an empty map rather
        // than null.
        return buildPostWithHeaders(base, path, body, new HashMap<>(), auth, cachePolicy);
    }

    /**
     * The headers map is passed to withQuery, the same step that carries the GET query parameters,
     * so whatever the built request does with its query map applies to these entries too.
     */
    public HttpRequestBuilder buildPostWithHeaders(String base,
                                                   String path,
                                                   JsonParams body,
                                                   Map<String,String> headers,
                                                   RequestOptions auth,
                                                   TimeSpan cachePolicy) {
        return new FluentHttpRequestBuilder(HttpMethod.POST)
                .withBaseUrl(base)
                .withPath(path)
                .withBody(body)
                .withQuery(headers)
                .withAuth(auth)
                .withCachePolicy(cachePolicy)
                .build();
    }

    /**
     * Form-encoded POST: fields go through withFormFields, and no JSON body, query map or cache
     * policy is set.
     */
    public HttpRequestBuilder buildPostForm(String base,
                                            String path,
                                            Map<String,String> fields,
                                            RequestOptions auth) {
        return new FluentHttpRequestBuilder(HttpMethod.POST)
                .withBaseUrl(base)
                .withPath(path)
                .withFormFields(fields)
                .withAuth(auth)
                .build();
    }

    /**
     * JSON PUT without a query map or cache policy; buildCachedPut is the same chain plus
     * withCachePolicy.
     */
    public HttpRequestBuilder buildPut(String base,
                                       String path,
                                       JsonParams body,
                                       RequestOptions auth) {
        return new FluentHttpRequestBuilder(HttpMethod.PUT)
                .withBaseUrl(base)
                .withPath(path)
                .withBody(body)
                .withAuth(auth)
                .build();
    }

    /**
     * DELETE carries only base URL, path and auth, so any request parameters have to be part of
     * path already.
     */
    public HttpRequestBuilder buildDelete(String base,
                                          String path,
                                          RequestOptions auth) {
        return new FluentHttpRequestBuilder(HttpMethod.DELETE)
                .withBaseUrl(base)
                .withPath(path)
                .withAuth(auth)
                .build();
    }

    /**
     * Same as buildPut with the TimeSpan added through withCachePolicy.
     */
    public HttpRequestBuilder buildCachedPut(String base,
                                             String path,
                                             JsonParams body,
                                             RequestOptions auth,
                                             TimeSpan cachePolicy) {
        return new FluentHttpRequestBuilder(HttpMethod.PUT)
                .withBaseUrl(base)
                .withPath(path)
                .withBody(body)
                .withAuth(auth)
                .withCachePolicy(cachePolicy)
                .build();
    }
}
