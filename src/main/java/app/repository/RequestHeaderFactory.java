/*
 * Issues two GET lookups for a user against a remote API. Each one builds a header map and an
 * ASCII-only User-Agent, wraps them in RequestOptions and gets a request from HttpRequestFactory.
 * It then hands RemoteRequestSource a callback that runs the request through ApiCaller and casts
 * the returned payload. getWhitelistCenter sends the uppercase header keys from buildHeaders, and
 * getUserCenter sends the lowercase keys from buildLegacyHeaders. Headers are rebuilt for every
 * request, so each one picks up the current locale tag and device value.
 */
package app.repository;

import android.os.Build;

import app.events.ResourceProvider;
import app.model3.DataSource;
import app.model3.TextFormatter;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.ApiCaller;
import com.zenvemex.iycp.data.remote_data_source.HttpRequestBuilder;
import com.zenvemex.iycp.data.remote_data_source.HttpRequestFactory;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.RequestOptions;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;

public class RequestHeaderFactory {

    private final ApiCaller apiClient;
    private final HttpRequestFactory requestBuilder;
    private final ResourceProvider appInfo;
    private final DataSource deviceInfo;
    private final RemoteRequestSource dataSource;
    private final TextFormatter userSession;

    public RequestHeaderFactory(
            ApiCaller apiClient,
            HttpRequestFactory requestBuilder,
            TextFormatter userSession, 
            ResourceProvider appInfo,
            DataSource deviceInfo,
            RemoteRequestSource dataSource
    ) {
        this.apiClient = apiClient;
        this.requestBuilder = requestBuilder;
        this.userSession = userSession;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.dataSource = dataSource;
    }

    /**
     * If reading the device value throws, the trace is printed and the devicename header is simply
     * left out; the request still goes ahead with the other two headers.
     */
    private HashMap buildLegacyHeaders() {
        final HashMap headers = new HashMap<>();
        final String appName = appInfo.getString(R.string.app_name_2);
        final String packageName = appInfo.getPackageName();
        final String localeTag = appInfo.getLocaleTag();

        headers.put("applicationname", "Mobility");
        try {
            headers.put("devicename", deviceInfo.readAll());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        headers.put("User-Agent", buildUserAgent(appName, packageName, localeTag));

        return headers;
    }

    /**
     * Same shape as buildLegacyHeaders but with the APPLICATION_ID and DEVICE_ID keys; a failed
     * device read likewise drops only DEVICE_ID.
     */
    private HashMap buildHeaders() {
        final HashMap headers = new HashMap<>();
        final String appName = appInfo.getString(R.string.app_name_2);
        final String packageName = appInfo.getPackageName();
        final String localeTag = appInfo.getLocaleTag();

        headers.put("APPLICATION_ID", "Mobility");
        try {
            headers.put("DEVICE_ID", deviceInfo.readAll());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        headers.put("User-Agent", buildUserAgent(appName, packageName, localeTag));

        return headers;
    }

    private RequestOptions createOptions() {
        return new RequestOptions(false, 
                false, buildLegacyHeaders());
    }

    private RequestOptions createDefaultOptions() {
        return new RequestOptions(false, 
                false, buildHeaders());
    }

    /**
     * Passed as a lambda so RemoteRequestSource decides when the network call actually runs.
     */
    private ResultPage sendCenterRequest(HttpRequestBuilder requestBuilder) {
        return apiClient.callForJson(requestBuilder);
    }

    private ResultPage sendUsageRequest(HttpRequestBuilder requestBuilder) {
        return apiClient.callForJson(requestBuilder);
    }

    private String stripNonAscii(String value) {
        // NFD splits accented letters into a base letter plus a combining mark, so the regex keeps
        // the base: "Café" becomes "Cafe"; characters with no ASCII base are dropped entirely.
        final String normalized = Normalizer.normalize(value, Normalizer.Form.NFD);
        return normalized.replaceAll("[^\\p{ASCII}]", "");
    }

    public String buildUserAgent(String appName, String packageName, String localeTag) {
        final String androidVersion = Build.VERSION.RELEASE;
        final String deviceModel = Build.MODEL;
        final String deviceBrand = Build.BRAND;
        final String deviceName = Build.DEVICE;

        // With app "App", package "a.b", locale "fr-FR", Android "13", model "M1", brand "X" and
        // device "d", this yields "App/a.b (fr-FR; Android 13; M1 X d)"; Locale.US keeps the
        // formatting independent of the device locale.
        return stripNonAscii(String.format(Locale.US, "%s/%s (%s; Android %s; %s %s %s)",
                appName, packageName, localeTag, androidVersion, deviceModel, deviceBrand, deviceName));
    }

    /**
     * The response payload is cast to JsonArrayWrapper; any other type throws ClassCastException.
     */
    public JsonArrayWrapper getWhitelistCenter(String username){
        final String centerId = userSession.formatInitial(null);
        final String endpoint = "api/v1/whitelist/center";
        final HttpRequestBuilder requestBuilder = this.requestBuilder.buildGet(
                centerId, endpoint, new HashMap(), createDefaultOptions());

        // The username is not part of this request; it only goes to executeAndReport, together
        // with the bare endpoint and an empty parameter map.
        return (JsonArrayWrapper) dataSource.executeAndReport(() -> sendCenterRequest(requestBuilder), endpoint,
                null, new HashMap<>(), username, null, null).getPayload();
    }

    public JsonArrayWrapper getUserCenter(String username){
        HashMap headers = new HashMap();
        final String centerId = userSession.formatInitial(null);
        final String endpoint = "aggregations/users/usercenter/";
        // For username "ana" the request path becomes "aggregations/users/usercenter/ana/100/0";
        // the same values in queryParams go only to executeAndReport, which receives the endpoint
        // without the username suffix.
        final String customEndpoint = username + "/100/0";
        final HashMap queryParams = new ParamBuilder()
                .buildMap("username", username, "buffer", 100, "page", 0);
        // The empty headers map is passed as buildGet's own argument, while the legacy headers
        // travel inside the options.
        final HttpRequestBuilder requestBuilder = this.requestBuilder.buildGet(
                centerId, endpoint + customEndpoint, headers, createOptions());

        return (JsonArrayWrapper) dataSource.executeAndReport(() -> sendUsageRequest(requestBuilder), endpoint,
                null, queryParams, username, null, null).getPayload();
    }
}
