/*
 * Builds HTTP requests against a versioned REST API and runs each one through a shared executor,
 * tagging the result with the endpoint and center it belongs to. Each public method gets a base
 * URL from resolveEndpoint and has HttpRequestFactory build a GET, POST, PUT, DELETE or multipart
 * request whose path is the endpoint string with the resource path appended. It then passes a
 * lambda to RemoteRequestSource.execute2, along with the endpoint, the center name, the center id
 * and a map. The lambda calls one of the private dispatch helpers, and each helper forwards to one
 * of four ApiCaller methods. Methods that return a ResultPage stamp it through applyRequestInfo,
 * and void methods drop the executor's result. The three static maps are filled once, by the
 * static blocks in source order, and only resolveEndpoint reads them.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.android.TextCodec;
import app.endpoints.ApiEndpoint;
import app.model3.FormField;
import app.model3.TextFormatter;
import app.model3.TimeSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class ApiDataSource {

    /**
     * Maps an endpoint path to a version string or to null. resolveEndpoint looks keys up with
     * containsKey on the raw endpoint argument, so a key matches only when it is spelled exactly
     * the same, including any trailing slash.
     */
    public static final Map endpointVersions = new HashMap();
    /**
     * Holds three subscription endpoint paths, each mapped to "v2"; the same three paths map to
     * null in endpointVersions.
     */
    public static final Map deviceSubscriptionVersions;
    /**
     * Works as a set of ApiEndpoint paths: every value is null and only containsKey is consulted,
     * so membership alone sends an endpoint to formatDate.
     */
    public static final Map unversionedEndpoints = new HashMap();

    private final ApiCaller apiCaller;
    private final HttpRequestFactory requestBuilder;
    private final RemoteRequestSource callExecutor;
    /**
     * Used only by resolveEndpoint, to turn a center hint, a center name and an optional version
     * into a base URL.
     */
    private final TextFormatter pathBuilder;

    public ApiDataSource(ApiCaller apiCaller, HttpRequestFactory requestBuilder, RemoteRequestSource callExecutor, TextFormatter pathBuilder) {
        this.apiCaller = apiCaller;
        this.requestBuilder = requestBuilder;
        this.callExecutor = callExecutor;
        this.pathBuilder = pathBuilder;
    }

    /**
     * Each dispatch helper forwards the built request to a single ApiCaller method so the lambda
     * handed to execute2 can capture it; helpers that share a body differ only in name, and the
     * ApiCaller method chosen is what sets how the call is made.
     */
    private ResultPage dispatchD(HttpRequestBuilder requestConfig) {
        return apiCaller.callForObject(requestConfig);
    }

    private ResultPage dispatchE(HttpRequestBuilder requestConfig) {
        return apiCaller.callForText(requestConfig);
    }

    private ResultPage dispatchBGet(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private ResultPage dispatchBPost(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private ResultPage dispatchC(HttpRequestBuilder requestConfig) {
        return apiCaller.callForJson(requestConfig);
    }

    /**
     * Adds each ApiEndpoint path with a null value; two constants with the same path collapse into
     * one key. The last static block runs this, so ApiEndpoint is loaded when this class
     * initializes.
     */
    private static void initUnversionedEndpoints() {
        for (ApiEndpoint endpoint : ApiEndpoint.values())
            unversionedEndpoints.put(endpoint.getPath(), null);
    }

    /**
     * The headers map passed in is changed in place: CENTERID and Authorization are added to it,
     * and the same map then goes into the request options. center must not be null, because
     * center.getId() is read before anything else.
     */
    private void postWithTokenInternal(final FormField center, final String endpoint,
                                       final String path, final JsonParams encodedParams, HashMap headers,
                                       HashMap sessionParams, TimeSpan timeout, String token) {
        TextCodec codeQuery = new TextCodec();
        // The center id is URL-encoded before it is set as the CENTERID header value.
        headers.put("CENTERID", codeQuery.encodeUrl(center.getId()));
        // For a token "abc" the header value is "Bearer abc"; a null token gives "Bearer null"
        // through string concatenation.
        headers.put("Authorization", "Bearer " + token);
        // The headers travel in the RequestOptions from optionsWithBody, whose first flag is false,
        // unlike every other request here.
        final HttpRequestBuilder requestConfig = requestBuilder.buildPost(resolveEndpoint(center, endpoint),
                endpoint + path, encodedParams, optionsWithBody(headers), timeout);
        // The sessionParams map travels only to execute2, not into the request, and the executor's
        // result is discarded.
        callExecutor.execute2(() -> dispatchBJsonAlt(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    /**
     * Shared by the postJson variants: it wraps the options map with optionsWithParams (both flags
     * true) and forwards a timeout that may be null.
     */
    private void sendWithParams(final FormField center, final String endpoint,
                                String path, final JsonParams encodedParams, final Map options,
                                Map sessionParams, TimeSpan timeout) {
        final HttpRequestBuilder requestConfig = requestBuilder.buildPost(resolveEndpoint(center, endpoint),
                endpoint + path, encodedParams, optionsWithParams(options), timeout);
        callExecutor.execute2(() -> dispatchBJson(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    /**
     * The order of checks sets precedence. An ApiEndpoint path gets the service URL with "v1" even
     * if endpointVersions also lists it. Next comes endpointVersions, and anything else gets "v1".
     * Example: "form/newForm/" gives formatAddress(code, name, "v7"), and
     * "aggregations/userinfo/" gives formatShortName(code, name).
     */
    private String resolveEndpoint(FormField center, String endpoint) {
        // A null center leaves both values null, and pathBuilder receives those nulls.
        String centerName = null, centerId = null;
        if (center != null) {
            // The URL uses the center's hint as its id, while every execute2 call receives
            // center.getId(); the two accessors are kept separate here.
            centerName = center.getMode().getName();
            centerId = center.getHint();
        }
        if (unversionedEndpoints.containsKey(endpoint))
            return pathBuilder.formatDate(centerId, centerName, "v1");
        // containsKey is needed instead of a null check on get, because a null value is a real
        // entry that selects formatShortName.
        if (endpointVersions.containsKey(endpoint))
            return endpointVersions.get(endpoint) == null ?
                    pathBuilder.formatShortName(centerId, centerName) :
                    pathBuilder.formatAddress(centerId, centerName, (String) endpointVersions.get(endpoint));
        return pathBuilder.formatAddress(centerId, centerName, "v1");
    }

    /**
     * Mutates and returns the same ResultPage. A null center leaves the center name null.
     */
    private ResultPage applyRequestInfo(ResultPage apiRequest, FormField selectedCenter, String endpoint, Map sessionParams) {
        apiRequest.setEndpoint(endpoint);
        apiRequest.setSessionParams(sessionParams);
        apiRequest.setCenterName(selectedCenter == null ? null : selectedCenter.getMode().getName());
        return apiRequest;
    }

    /**
     * Reads the same mode name that applyRequestInfo stores, giving null for a null center; the
     * result is passed to execute2 as its third argument.
     */
    private String patientNameOf(FormField center) {
        return center == null ? null : center.getMode().getName();
    }

    private ResultPage dispatchBDelete(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private ResultPage dispatchBPut(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private ResultPage dispatchCGet(HttpRequestBuilder requestConfig) {
        return apiCaller.callForJson(requestConfig);
    }

    private ResultPage dispatchCPost(HttpRequestBuilder requestConfig) {
        return apiCaller.callForJson(requestConfig);
    }

    private ResultPage dispatchDGet(HttpRequestBuilder requestConfig) {
        return apiCaller.callForObject(requestConfig);
    }

    private ResultPage dispatchDPost(HttpRequestBuilder requestConfig) {
        return apiCaller.callForObject(requestConfig);
    }

    private ResultPage dispatchDPut(HttpRequestBuilder requestConfig) {
        return apiCaller.callForObject(requestConfig);
    }

    private ResultPage dispatchEGet(HttpRequestBuilder requestConfig) {
        return apiCaller.callForText(requestConfig);
    }

    private ResultPage dispatchEPost(HttpRequestBuilder requestConfig) {
        return apiCaller.callForText(requestConfig);
    }

    private ResultPage dispatchBList(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private ResultPage dispatchBListPost(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private ResultPage dispatchDList(HttpRequestBuilder requestConfig) {
        return apiCaller.callForObject(requestConfig);
    }

    private ResultPage dispatchEList(HttpRequestBuilder requestConfig) {
        return apiCaller.callForText(requestConfig);
    }

    /**
     * Same flags as optionsWithParams but with no map. A call to optionsWithParams(null) passes
     * identical constructor arguments.
     */
    private RequestOptions emptyOptions() {
        return new RequestOptions(true, true, null);
    }

    private ResultPage dispatchBJson(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private RequestOptions optionsWithParams(Map params) {
        return new RequestOptions(true, true, params);
    }

    private ResultPage dispatchBJsonAlt(HttpRequestBuilder requestConfig) {
        return apiCaller.call(requestConfig);
    }

    private RequestOptions optionsWithBody(HashMap headers) {
        return new RequestOptions(false, true, headers);
    }

    private ResultPage dispatchCJson(HttpRequestBuilder requestConfig) {
        return apiCaller.callForJson(requestConfig);
    }

    private ResultPage dispatchCJsonAlt(HttpRequestBuilder requestConfig) {
        return apiCaller.callForJson(requestConfig);
    }

    public void deleteResource(final FormField center, final String endpoint,
                               final String resourcePath, final Map body, Map sessionParams) {
        // sessionParams becomes the request options, while body is the map handed to execute2, so
        // the two Map arguments play swapped roles here.
        final HttpRequestBuilder requestConfig = requestBuilder.buildDelete(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, optionsWithParams(sessionParams));
        // As in every method except downloadFile, center.getId() is dereferenced here, so a null
        // center throws even though resolveEndpoint and patientNameOf accept it.
        callExecutor.execute2(() -> dispatchBPut(requestConfig), endpoint, patientNameOf(center), center.getId(), body);
    }

    /**
     * The endpoint argument is used directly as the base URL, without resolveEndpoint, and
     * apiCaller is called synchronously on the current thread, bypassing the executor and the
     * center.
     */
    public ResponseBody downloadFile(String endpoint, String url) {
        HttpRequestBuilder requestConfig = requestBuilder.buildGet(endpoint, url, new HashMap(), emptyOptions());
        ResultPage apiRequest = apiCaller.call(requestConfig);
        // The cast requires the call to yield an OkHttp ResponseBody; any other body type throws
        // ClassCastException.
        return (ResponseBody) apiRequest.getBody();
    }

    public ResultPage getResource(final FormField center, final String endpoint,
                                  final String resourcePath, Map sessionParams) {
        // Delegates with a new empty query map, so the request carries no query parameters.
        return getResourceWithParams(center, endpoint, resourcePath, new HashMap(),
                sessionParams);
    }

    public ResultPage getResourceWithParams(final FormField center, final String endpoint,
                                            final String resourcePath, Map params, Map sessionParams) {
        // params is the query map, the third argument of buildGet; the options carry no map, and
        // the response goes through callForJson.
        final HttpRequestBuilder requestConfig = requestBuilder.buildGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, params, emptyOptions());
        return applyRequestInfo(callExecutor.execute2(() -> dispatchCGet(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public ResultPage getResourceWithTimeout(final FormField center, final String endpoint,
                                             final String resourcePath, final Map params, final TimeSpan timeout) {
        // Uses buildCachedGet with the given timeout and an empty query map. The params argument
        // is not sent as a query; it becomes the execute2 map and the session map stored on the
        // result.
        final HttpRequestBuilder requestConfig = requestBuilder.buildCachedGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, new HashMap(), emptyOptions(), timeout);
        return applyRequestInfo(callExecutor.execute2(() -> dispatchCPost(requestConfig), endpoint, patientNameOf(center), center.getId(), params), center, endpoint, params);
    }

    /**
     * Delegates with null options, so optionsWithParams builds a RequestOptions holding null.
     */
    public ResultPage getResourceByQuery(final FormField center, final String endpoint,
                                         final String resourcePath, Map data) {
        return getResourceWithBody(center, endpoint, resourcePath, data, null);
    }

    public ResultPage putResource(final FormField center, final String endpoint,
                                  final String resourcePath, final Map params, Map sessionParams) {
        // Builds the same GET as getResourceWithParams, but dispatches through callForObject
        // instead of callForJson.
        final HttpRequestBuilder requestConfig = requestBuilder.buildGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, params, emptyOptions());
        return applyRequestInfo(callExecutor.execute2(() -> dispatchDGet(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public ResultPage getResourceWithBody(final FormField center, final String endpoint,
                                          final String resourcePath, final Map body, Map params) {
        // The query map stays empty and params is wrapped as options; body is what execute2 and
        // applyRequestInfo receive.
        final HttpRequestBuilder requestConfig = requestBuilder.buildGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, new HashMap(), optionsWithParams(params));
        return applyRequestInfo(callExecutor.execute2(() -> dispatchDPut(requestConfig), endpoint, patientNameOf(center), center.getId(), body), center, endpoint, body);
    }

    public ResultPage putResourceWithBody(final FormField center, final String endpoint,
                                          final String resourcePath, final Map body, Map sessionParams, Map options) {
        // body fills the GET query map, options is wrapped through optionsWithParams, and the
        // response goes through callForObject.
        final HttpRequestBuilder requestConfig = requestBuilder.buildGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, optionsWithParams(options));
        return applyRequestInfo(callExecutor.execute2(() -> dispatchDPost(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public ResultPage deleteResourceWithQuery(final FormField center, final String endpoint,
                                              final String resourcePath, Map body) {
        // A plain GET with no query and no options map, read through callForText; body serves only
        // as the session map.
        final HttpRequestBuilder requestConfig = requestBuilder.buildGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, new HashMap(), emptyOptions());
        return applyRequestInfo(callExecutor.execute2(() -> dispatchEGet(requestConfig), endpoint, patientNameOf(center), center.getId(), body), center, endpoint, body);
    }

    public ResultPage patchResource(final FormField center, final String endpoint,
                                    final String resourcePath, final Map body, Map params, Map sessionParams) {
        // body fills the query map and params the options, and the response goes through
        // callForText.
        final HttpRequestBuilder requestConfig = requestBuilder.buildGet(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, optionsWithParams(params));
        return applyRequestInfo(callExecutor.execute2(() -> dispatchEPost(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public void postList(final FormField center, final String endpoint, final Map params, List data, Map sessionParams) {
        // The path is the endpoint alone, because multipart requests append no resource path; no
        // timeout is set and the result is discarded.
        final HttpRequestBuilder requestConfig = requestBuilder.buildMultipart(resolveEndpoint(center, endpoint),
                endpoint, params, data, emptyOptions());
        callExecutor.execute2(() -> dispatchBListPost(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    public void postListWithTimeout(final FormField center, final String endpoint, final Map params, final List data, final Map sessionParams, final TimeSpan timeout) {
        // The cached multipart builder is used here so the given timeout applies; the result is
        // discarded.
        final HttpRequestBuilder requestConfig = requestBuilder.buildCachedMultipart(resolveEndpoint(center, endpoint),
                endpoint, params, data, emptyOptions(), timeout);
        callExecutor.execute2(() -> dispatchBList(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    public ResultPage sendListRequest(final FormField center, final String endpoint, final Map
            params, List data, Map sessionParams) {
        // Defaults the timeout to TimeSpan.SECONDS_30.
        return sendListRequestWithTimeout(center, endpoint, params, data, sessionParams,
                TimeSpan.SECONDS_30);
    }

    public ResultPage sendListRequestWithTimeout(final FormField center, final String endpoint,
               final Map params, List data, Map sessionParams, TimeSpan timeout) {
        final HttpRequestBuilder requestConfig = requestBuilder.buildCachedMultipart(resolveEndpoint(center, endpoint),
                endpoint, params, data, emptyOptions(), timeout);
        // Goes through callForObject, and the result is stamped with the endpoint, the session map
        // and the center name.
        return applyRequestInfo(callExecutor.execute2(() -> dispatchDList(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public ResultPage sendListRequestRaw(final FormField center, final String endpoint,
            final HashMap params, List data, final HashMap sessionParams) {
        final HttpRequestBuilder requestConfig = requestBuilder.buildMultipart(resolveEndpoint(center, endpoint),
                endpoint, params, data, emptyOptions());
        // Returns the executor's ResultPage without applyRequestInfo, so the endpoint, session map
        // and center name are not set on it here.
        return callExecutor.execute2(() -> dispatchEList(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    public void postWithToken(final FormField center, final String endpoint,
            final String resourcePath, final JsonParams body, HashMap headers, String token) {
        // A fresh empty map receives the CENTERID and Authorization headers, while the caller's
        // headers map is passed on as the execute2 session map. The timeout is null.
        HashMap options = new HashMap();
        postWithTokenInternal(center, endpoint, resourcePath, body, options, headers, null, token);
    }

    public void postJson(final FormField center, final String endpoint, final String
            resourcePath, final JsonParams body, Map sessionParams) {
        // An empty options map and a null timeout leave the POST with default options.
        Map params = new HashMap();
        sendWithParams(center, endpoint, resourcePath, body, params, sessionParams, null);
    }

    public void postJsonWithParams(final FormField center, final String endpoint, final String
            resourcePath, final JsonParams body, Map params, Map sessionParams) {
        sendWithParams(center, endpoint, resourcePath, body, params, sessionParams, null);
    }

    public void postJsonWithTimeout(final FormField center, final String endpoint, final String
        resourcePath, final JsonParams body, Map sessionParams, TimeSpan secondsTimeout) {
        Map params = new HashMap();
        // Same as postJson, except that the caller's timeout is forwarded.
        sendWithParams(center, endpoint, resourcePath, body, params, sessionParams, secondsTimeout);
    }

    public ResultPage requestJson(final FormField center, final String endpoint, final String
            resourcePath, final JsonParams body, Map sessionParams) {
        // A null timeout leaves the choice of timeout to HttpRequestFactory.buildPost.
        return requestJsonWithTimeout(center, endpoint, resourcePath, body, sessionParams, null);
    }

    public ResultPage requestJsonWithTimeout(final FormField center, final String endpoint, final String resourcePath, final JsonParams body, Map sessionParams, TimeSpan timeout) {
        final HttpRequestBuilder requestConfig = requestBuilder.buildPost(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, emptyOptions(), timeout);
        return applyRequestInfo(callExecutor.execute2(() -> dispatchCJson(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public ResultPage requestJsonWithParams(final FormField center, final String endpoint,
            final String resourcePath, final JsonParams body, Map params, Map sessionParams) {
        // Passes null in the timeout slot; the remaining arguments keep their positions.
        return requestJsonWithParamsTimeout(center, endpoint, resourcePath, body, params, null,
                sessionParams);
    }

    public ResultPage requestJsonWithParamsTimeout(final FormField center, final String endpoint, final String resourcePath, final JsonParams body, Map params, TimeSpan timeout, Map sessionParams) {
        final HttpRequestBuilder requestConfig = requestBuilder.buildPost(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, optionsWithParams(sessionParams), timeout);
        return applyRequestInfo(callExecutor.execute2(() -> dispatchCJsonAlt(requestConfig), endpoint, patientNameOf(center), center.getId(), params), center, endpoint, params);
    }

    public ResultPage patchJson(final FormField center, final String endpoint,
             final String resourcePath, final JsonParams body, Map sessionParams) {
        return patchJsonWithTimeout(center, endpoint, resourcePath, body, sessionParams, null);
    }

    public ResultPage patchJsonWithTimeout(final FormField center, final String endpoint, final String resourcePath, final JsonParams body, Map sessionParams, TimeSpan timeout) {
        // A POST whose response goes through callForObject; the timeout may be null when called
        // from patchJson.
        final HttpRequestBuilder requestConfig = requestBuilder.buildPost(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, emptyOptions(), timeout);
        return applyRequestInfo(callExecutor.execute2(() -> dispatchD(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public ResultPage putJson(final FormField center, final String endpoint,
              final String resourcePath, final JsonParams body, Map sessionParams) {
        // A POST with no timeout whose response goes through callForText.
        final HttpRequestBuilder requestConfig = requestBuilder.buildPost(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, emptyOptions(), null);
        return applyRequestInfo(callExecutor.execute2(() -> dispatchE(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams), center, endpoint, sessionParams);
    }

    public void deleteJson(final FormField center, final String endpoint, final String
            resourcePath, final JsonParams body, Map sessionParams) {
        // Uses buildPut with no timeout and no options map; the response goes through
        // ApiCaller.call and is discarded.
        final HttpRequestBuilder requestConfig = requestBuilder.buildPut(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, emptyOptions());
        callExecutor.execute2(() -> dispatchBGet(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    public void deleteJsonWithParams(final FormField center, final String endpoint,
            final String resourcePath, final JsonParams body, Map params, Map sessionParams) {
        // Same as deleteJson, except that params is wrapped as request options.
        final HttpRequestBuilder requestConfig = requestBuilder.buildPut(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, optionsWithParams(params));
        callExecutor.execute2(() -> dispatchBPost(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    public ResultPage deleteJsonWithTimeout(FormField center, String endpoint,
            String resourcePath, JsonParams body, Map params, Map sessionParams, TimeSpan timeout) {
        // Uses the cached PUT builder so the timeout applies. sessionParams becomes the options
        // and params the session map, and the response goes through callForJson.
        final HttpRequestBuilder requestConfig = requestBuilder.buildCachedPut(resolveEndpoint(center, endpoint),
                endpoint + resourcePath, body, optionsWithParams(sessionParams), timeout);
        return applyRequestInfo(callExecutor.execute2(() -> dispatchC(requestConfig), endpoint, patientNameOf(center), center.getId(), params), center, endpoint, params);
    }

    public void deleteResourceSimple(final FormField center, final String endpoint, final String path, Map sessionParams) {
        // A DELETE with no body and no options map; the result is discarded.
        final HttpRequestBuilder requestConfig = requestBuilder.buildDelete(resolveEndpoint(center, endpoint),
                endpoint + path, emptyOptions());
        callExecutor.execute2(() -> dispatchBDelete(requestConfig), endpoint, patientNameOf(center), center.getId(), sessionParams);
    }

    static {
        // Endpoint path to API version; a null version uses the base URL
        endpointVersions.put("aggregations/v2/patient/", null);
        endpointVersions.put("aggregations/order/patientdetailnote/", null);
        endpointVersions.put("aggregations/order/patientdetailindicator/", null);
        endpointVersions.put("aggregations/v1/orders/patientlaboratoryresult/", null);
        endpointVersions.put("aggregations/order/patientdetailurl/", null);
        endpointVersions.put("aggregations/order/patientdetailform/", null);
        endpointVersions.put("aggregations/order/patientreportxml/", null);
        endpointVersions.put("aggregations/order/patientdetailpathologicalanatomy/", null);
        endpointVersions.put("aggregations/userinfo/", null);

        // For a versioned entry resolveEndpoint returns formatAddress with that version; for
        // example, "patients/filterPatients" gives formatAddress(hint, name, "v4").
        endpointVersions.put("allergies/codedAllergy/", "v2");
        endpointVersions.put("patients/filterPatients", "v4");
        endpointVersions.put("surgery/ORScheduling/", "v2");
        endpointVersions.put("patients/byName/", "v2");
        endpointVersions.put("pin/check", "v2");
        endpointVersions.put("form/newForm/", "v7");
        endpointVersions.put("form/detailForm/", "v4");
        endpointVersions.put("patients/Cex/", "v3");
        endpointVersions.put("form/contextualSearch", "v3");
        endpointVersions.put("patients/CexPrestations", "v2");
        endpointVersions.put("prescription/GetDefaultPharmaPrescription/", "v3");
        // These subscription paths map to null here, so resolveEndpoint uses formatShortName for
        // them, even though deviceSubscriptionVersions lists them with "v2".
        endpointVersions.put("aggregations/v2/detailOrderSubscription/", null);
        endpointVersions.put("aggregations/v1/detailOrder/", null);
        endpointVersions.put("aggregations/v2/ordersPatientSubscribedByDevice/", null);
        endpointVersions.put("aggregations/v2/ordersEpisodeSubscribedByDevice/", null);
        endpointVersions.put("orders/updatePetition/", "v3");
        endpointVersions.put("form/takeForm/", "v6");
        endpointVersions.put("webdialog/conversationbyuser", "v2");
        endpointVersions.put("webdialog/send/", "v3");
        endpointVersions.put("form/calculateFormula", "v3");
        endpointVersions.put("orders/GetDetailUnrealizedOrder/", "v2");
        endpointVersions.put("Codification/MainEmergenciesDiagnosisContextual/", "v2");
        endpointVersions.put("Codification/SecondaryEmergenciesDiagnosisContextual/", "v2");
        endpointVersions.put("Image/Send/", "v2");
        endpointVersions.put("history/DetailIndicatorPdf/", "v2");
        endpointVersions.put("orders/PrestationsAdditionalDataAll", "v2");
        endpointVersions.put("prestations/priority/", "v2");
        endpointVersions.put("prescription/detailPrescription/", "v2");
        endpointVersions.put("prescription/allPrescriptionEpisodeAll/", "v2");
        endpointVersions.put("prescription/GetIsolationPrescriptionReason/", "v2");

        endpointVersions.put("orders/addPetition", "v4");
        endpointVersions.put("whitelist/device/", "v3");
        endpointVersions.put("prestations/favourites/", "v2");
        endpointVersions.put("prestations/templates/", "v2");
        endpointVersions.put("prestations/byDescription/", "v2");
        endpointVersions.put("prestations/profile/", "v2");
        endpointVersions.put("patients/SNP", "v2");
        // Lookup is exact, not by prefix, so "prestations/favourites/" resolves through its own
        // entry rather than through "prestations/". A repeated put of the same key would keep only
        // the last value.
        endpointVersions.put("prestations/", "v2");
        endpointVersions.put("prestations/DiagnosisImage/", "v2");
    }

    static {
        // The field is final with no initializer, so it must be assigned exactly once, and it is
        // assigned here.
        deviceSubscriptionVersions = new HashMap();
        deviceSubscriptionVersions.put("aggregations/v2/detailOrderSubscription/", "v2");
        deviceSubscriptionVersions.put("aggregations/v2/ordersEpisodeSubscribedByDevice/", "v2");
        deviceSubscriptionVersions.put("aggregations/v2/ordersPatientSubscribedByDevice/", "v2");
    }

    static {
        // Static blocks run in source order, so this one fills unversionedEndpoints last; no
        // instance can call resolveEndpoint until class initialization has finished.
        initUnversionedEndpoints();
    }
}
