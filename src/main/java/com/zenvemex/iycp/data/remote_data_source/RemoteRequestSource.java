/*
 * Sends tracking payloads about API calls to a remote endpoint whose base URL is an app string
 * resource. executeAndReport and execute2 run a Call2 and report its outcome. Success is reported
 * when errorPolicy marks the name trackable, and failure when errorPolicy selects the error code,
 * after parse or connection detail is added to the extras; the DataSourceException is always
 * rethrown. Reports are built with RequestPayloadBuilder and handed to a NewThreadExecutor, and a
 * report without a token waits in fetchToken for one. sendEvent builds and posts on the caller's
 * thread.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.ItemProvider;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.ui.AnalyticsLogger;
import app.model3.ErrorCode;
import app.repository.RequestFilter;
import app.repository.RequestPayloadBuilder;
import app.text.StringTable;
import app.events.ThreadExecutor;
import app.threading.NewThreadExecutor;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;

public class RemoteRequestSource {
    private final HttpRequestFactory requestFactory;
    /**
     * get() is called on every send, so each report uses the ApiCaller the provider returns at
     * that moment.
     */
    private final javax.inject.Provider handlerProvider;
    private final ResourceProvider resources;
    private final javax.inject.Provider tokenProvider;
    private final ThreadExecutor executor;
    private static final String reservedValue = StringTable.decodeString(-196217574957392L);
    private static final String spareValue = StringTable.decodeString(-195345696596304L);
    private final RequestFilter errorPolicy;
    private final ItemProvider deviceInfo;

    RemoteRequestSource(HttpRequestFactory requestFactory, javax.inject.Provider handlerProvider, ResourceProvider resources, javax.inject.Provider tokenProvider, RequestFilter errorPolicy, ItemProvider deviceInfo) {
        this.requestFactory = requestFactory;
        this.handlerProvider = handlerProvider;
        this.resources = resources;
        this.tokenProvider = tokenProvider;
        this.errorPolicy = errorPolicy;
        this.deviceInfo = deviceInfo;
        // Created here instead of injected; runAsync hands every report task to it.
        executor = new NewThreadExecutor();
    }

    /**
     * Returns a new map on each call holding two fixed headers.
     */
    private HashMap defaultHeaders() {
        String headerValue = StringTable.decodeString(-196535402537296L);
        HashMap headers = new HashMap();
        headers.put(StringTable.decodeString(-196771625738576L), headerValue);
        headers.put(StringTable.decodeString(-195715063783760L), StringTable.decodeString(-195770898358608L));
        return headers;
    }

    private RequestOptions newRequestOptions() {
        return new RequestOptions(false, false, defaultHeaders());
    }

    /**
     * With a non-empty payload the result is the payload, a fixed separator, then the label; with
     * an empty one it is the label alone.
     */
    private String joinKey(String label, String payload) {
        String keyValue = payload;
        if (!StringUtils.isEmpty(keyValue)) {
            keyValue = keyValue + StringTable.decodeString(-196226164891984L) + label;
        } else {
            keyValue = label;
        }
        return keyValue;
    }

    private void runAsync(Runnable task) {
        executor.execute(task);
    }

    private void sendRequest(JsonParams body) {
        // Nothing is sent while the base URL resource is empty. Exceptions from the call are
        // logged and not rethrown, so a failed report does not reach the code that triggered it.
        if (!StringUtils.isEmpty(getBaseUrl())) {
            HttpRequestBuilder request = requestFactory.buildPost(getBaseUrl(), StringTable.decodeString(-197355741290832L), body, newRequestOptions(), null);
            try {
                ((ApiCaller) handlerProvider.get()).call(request);
            } catch (Exception e) {
                AnalyticsLogger.logInfo(StringTable.decodeString(-196329244107088L), StringTable.decodeString(-196475272995152L));
                e.printStackTrace();
            }
        }
    }

    private String getBaseUrl() {
        return resources.getString(R.string.remote_request_source);
    }

    /**
     * Starts from a fixed default, then prefers a non-null value from
     * ApiDataSource.endpointVersions, and otherwise any entry for the label in
     * deviceSubscriptionVersions.
     */
    private String resolveMapping(String label) {
        String endpointId = StringTable.decodeString(-196196100120912L);
        Map endpointMap = ApiDataSource.endpointVersions;
        if (endpointMap.containsKey(label) && endpointMap.get(label) != null) {
            endpointId = (String) endpointMap.get(label);
        } else {
            Map deviceMap = ApiDataSource.deviceSubscriptionVersions;
            if (deviceMap.containsKey(label)) {
                endpointId = (String) deviceMap.get(label);
            }
        }
        return endpointId;
    }

    private String getLocaleTag() {
        return resources.getString(R.string.app_name_2);
    }

    // Busy-waits, yielding the thread, until the store hands out a non-empty token
    private String fetchToken() {
        // If the store throws, the wait ends and the last value read is returned, or this initial
        // value if nothing was read.
        String resolvedToken = StringTable.decodeString(-195861092671824L);
        try {
            String token = ((LocalStore) tokenProvider.get()).getToken();
            resolvedToken = token;
            boolean resolved = !StringUtils.isEmpty(token);
            while (!resolved) {
                Thread.yield();
                token = ((LocalStore) tokenProvider.get()).getToken();
                resolved = !StringUtils.isEmpty(token);
                resolvedToken = token;
            }
        } catch (Exception e) {
        }
        return resolvedToken;
    }

    private String getHost() {
        String packageName = resources.getPackageName();
        String key = StringTable.decodeString(-195865387639120L);
        // Cuts the package name at the first occurrence of a fixed marker: if the marker starts at
        // index 7, the first 7 characters are returned. Without the marker the whole name is
        // returned.
        int index = packageName.indexOf(key);
        if (index != -1) {
            return packageName.substring(0, index);
        } else {
            return packageName;
        }
    }

    private void postRequest(final String token, final String label, final String eventName, final String episodeId, final String patientId, final long datasourceId, final Map details) {
        String authToken;
        // An empty token makes this thread wait in fetchToken; postRequest runs on the executor
        // through reportAsync, not on the caller's thread.
        if (StringUtils.isEmpty(token)) {
            authToken = fetchToken();
        } else {
            authToken = token;
        }
        // Any exception while building or sending is dropped, so a failed report has no effect on
        // the call being tracked.
        try {
            JsonParams payload = new RequestPayloadBuilder.Builder(new RequestPayloadBuilder())
                    .withUserInfo(authToken, label, eventName, episodeId)
                    .withEnvironment(errorPolicy.resolveEnvironment(getLocaleTag()))
                    .withBuildNumber(getHost())
                    .withVersionEndpoint(patientId)
                    .withIpAddresses(deviceInfo.getItems())
                    .withResponseTime(datasourceId)
                    .withExtraParams(details)
                    .build();
            sendRequest(payload);
        } catch (Exception e) {
        }
    }

    private void postRequestWithBody(String token, String patientId, String eventName, String label, String episodeId, ErrorCode errorCode, Map extras) {
        String authToken = StringUtils.isEmpty(token) ? fetchToken() : token;
        // Exceptions are dropped here as in postRequest, so a failed error report does not mask
        // the original DataSourceException.
        try {
            JsonParams payload = new RequestPayloadBuilder.Builder(new RequestPayloadBuilder())
                    .withUserInfo(authToken,patientId, eventName, label)
                    .withEnvironment(errorPolicy.resolveEnvironment(getLocaleTag()))
                    .withBuildNumber(getHost())
                    .withIpAddresses(deviceInfo.getItems())
                    .withVersionEndpoint(episodeId)
                    .withErrorCode(errorCode)
                    .withExtraParams(extras)
                    .build();
            sendRequest(payload);
        } catch (Exception e) {
        }
    }

    private void reportFailure(String endpointKey, String nhc, String role, DataSourceException response, Map meta, String sessionToken, String filterType, String patientId) {
        // Only error codes that errorPolicy selects for this endpoint are reported; the report key
        // is built by joinKey from the endpoint name and the second argument.
        if (errorPolicy.shouldReport(endpointKey, response.getSourceError().getErrorCode())) {
            reportStatusAsync(joinKey(endpointKey, nhc), response.getSourceError().getErrorCode(), meta, sessionToken, role, filterType, patientId);
        }
    }

    private void reportSuccess(String endpointKey, String nhc, String role, long datasourceId, String sessionToken, String filterType, String patientId, Map meta) {
        // Successes are reported only for endpoints that errorPolicy marks trackable.
        if (errorPolicy.isTrackable(endpointKey)) {
            reportAsync(joinKey(endpointKey, nhc), datasourceId, sessionToken, role, filterType, patientId, meta);
        }
    }

    /**
     * Shorthand for executeAndReport with no session token and no patient id.
     */
    public ResultPage execute2(final Call2 call, final String name, final String role, final String filterType, final Map meta) {
        return executeAndReport(call, name, role, meta, null, filterType, null);
    }

    public ResultPage executeAndReport(final Call2 call, final String name, final String role, Map meta, final String sessionToken, final String filterType, final String patientId) {
        // Resolved before the call so both the success and the failure report can use it.
        String mapping = resolveMapping(name);
        try {
            ResultPage response = (ResultPage) executeCall(call);
            // The result page's shown count is reported as the numeric value. meta is forwarded
            // only for two specific endpoint names and is null for every other name.
            reportSuccess(name, role, mapping, response.getShownCount(), sessionToken, filterType, patientId, !name.equals(StringTable.decodeString(-195929812148560L)) && !name.equals(StringTable.decodeString(-195977056788816L)) ? null : meta);
            return response;
        } catch (DataSourceException e) {
            // For parse and connection errors that carry a detail, the detail goes into meta under
            // a fixed key. The map is created when the caller passed null; a caller-supplied map
            // is modified in place.
            if (e.getSourceError().getErrorCode() == ErrorCode.PARSE_ERROR && !StringUtils.isEmpty(e.getSourceError().getDetail())) {
                if (meta == null) {
                    meta = new HashMap();
                }
                meta.put(StringTable.decodeString(-196101610840400L), e.getSourceError().getDetail());
            }
            if (e.getSourceError().getErrorCode() == ErrorCode.UNABLE_TO_CONNECT_WITH_SERVER && !StringUtils.isEmpty(e.getSourceError().getDetail())) {
                if (meta == null) {
                    meta = new HashMap();
                }
                meta.put(StringTable.decodeString(-196157445415248L), e.getSourceError().getDetail());
            }
            reportFailure(name, role, mapping, e, meta, sessionToken, filterType, patientId);
            // sneakyThrow itself throws the original checked exception; the throw keyword here
            // only satisfies Java's rule that the method must not fall through.
            throw sneakyThrow(e);
        }
    }

    // Call2 declares no checked exception, yet a DataSourceException may still surface from it
    private static Object executeCall(Call2 call) throws DataSourceException {
        return call.execute();
    }

    // Rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface Call2 {
        Object execute();
    }

    public interface TransformCommand<T> {
        T execute() throws DataSourceException;
    }

    /**
     * Reports only parse errors that carry a detail, after storing the detail in the request's
     * extras; every DataSourceException is rethrown unchanged. Unlike executeAndReport, nothing is
     * reported on success.
     */
    public <T> T executeWithResponse(TransformCommand<T> call, ApiRequest response, String patientId) throws DataSourceException {
        try {
            return call.execute();
        } catch (DataSourceException e) {
            if (e.getSourceError().getErrorCode() == ErrorCode.PARSE_ERROR && !StringUtils.isEmpty(e.getSourceError().getDetail())) {
                if (response.getExtras() == null) {
                    response.setExtras(new HashMap());
                }
                response.getExtras().put(StringTable.decodeString(-195856797704528L), e.getSourceError().getDetail());
                reportFailure(response.getLabel(), response.getMessage(), resolveMapping(response.getLabel()), e, response.getExtras(), null, patientId, null);
            }
            throw e;
        }
    }

    private void reportAsync(final String label, final long datasourceId, final String token, final String eventName, final String episodeId, final String patientId, final Map details) {
        // Defers postRequest to the executor, so the caller never waits on the network or on
        // fetchToken.
        runAsync(() -> postRequest(token, label, episodeId, patientId, eventName, datasourceId, details));
    }

    private void reportStatusAsync(String label, ErrorCode errorCode, Map extras, String eventName, String patientId, String episodeId, String contextId) {
        // Defers postRequestWithBody to the executor for the same reason.
        runAsync(() -> postRequestWithBody(eventName, label, episodeId, contextId, patientId, errorCode, extras));
    }

    public void sendEvent(String eventName, HashMap params, String episodeId, String patientId) {
        // For event names containing a fixed marker, the episode id is added to params before
        // sending, which modifies the caller's map.
        if (eventName.contains(StringTable.decodeString(-197265546977616L))) {
            params.put(StringTable.decodeString(-197308496650576L), episodeId);
        }
        // Unlike the report paths, this builds and sends synchronously and never waits for a
        // token; any failure is dropped.
        try {
            JsonParams payload = new RequestPayloadBuilder.Builder(new RequestPayloadBuilder())
                    .withUserInfo(episodeId, eventName, patientId, null)
                    .withEnvironment(errorPolicy.resolveEnvironment(getLocaleTag()))
                    .withBuildNumber(getHost())
                    .withIpAddresses(deviceInfo.getItems())
                    .withVersionEndpoint(StringTable.decodeString(-197334266454352L))
                    .withParams(params)
                    .build();
            sendRequest(payload);
        } catch (Exception e) {
        }
    }


}
