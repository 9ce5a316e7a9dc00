/*
 * Builds and sends the form posts for the three token grants (center change, password login and
 * token refresh) and returns each response payload cast to JsonParams. Each public method fills a
 * parameter map and derives a header map from it. It then asks tokenRequestBuilder for a POST to
 * path "token" on the center's URL, and passes a lambda that runs requestFactory.callForObject to
 * requestExecutor.executeAndReport along with data for the report. All fields are set once in the
 * package-private constructor.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.StringEncoder;
import app.model3.FormField;
import app.model3.DataSource;
import app.model3.TextFormatter;
import app.repository.ParamBuilder;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;

public class AuthRemoteDataSource {
    private final TextFormatter httpClient;
    private final ApiCaller requestFactory;
    private final HttpRequestFactory tokenRequestBuilder;
    private final StringEncoder stringEncoder;
    private final DataSource clientConfig;
    private final RemoteRequestSource requestExecutor;

    AuthRemoteDataSource(TextFormatter httpClient, ApiCaller requestFactory, HttpRequestFactory tokenRequestBuilder, StringEncoder stringEncoder, DataSource clientConfig, RemoteRequestSource requestExecutor) {
        this.httpClient = httpClient;
        this.requestFactory = requestFactory;
        this.tokenRequestBuilder = tokenRequestBuilder;
        this.stringEncoder = stringEncoder;
        this.clientConfig = clientConfig;
        this.requestExecutor = requestExecutor;
    }

    /**
     * The target is built from the center's hint and the name of its mode, so all three token
     * calls go to the same center-specific address.
     */
    private String buildTokenUrl(FormField selectedCenter) {
        return httpClient.formatShortName(selectedCenter.getHint(), selectedCenter.getMode().getName());
    }

    //CHANGE CENTER
    public JsonParams changeCenter(String oldToken, FormField selectedCenter) {
        // Parameter order does not matter here because a HashMap is used, and every value except
        // grant_type is URL-encoded first.
        Map<String, String> newParams = new HashMap<>();
        String path = "token";
        // FormField ids are upper-cased before URL encoding, and all three token calls do the same.
        newParams.put("centerId", stringEncoder.encodeUrl(selectedCenter.getId().toUpperCase()));
        newParams.put("grant_type", "changeCenter");
        // The header map is derived from the finished parameter map, so a parameter put after this
        // line would not reach the report.
        HashMap newHeaders = new ParamBuilder().filterKnownKeys(newParams);
        // Only the center change passes true as the first option, while login and refresh pass
        // false; the second option is true for all three.
        RequestOptions retryPolicy = new RequestOptions(true, true);
        HttpRequestBuilder request = tokenRequestBuilder.buildPostForm(buildTokenUrl(selectedCenter), path, newParams, retryPolicy);
        // The old token fills the argument slot where the other two calls pass the username, and
        // null replaces the configuration map that only the password login sends. If the payload
        // is not a JsonParams, the cast throws ClassCastException.
        return (JsonParams) requestExecutor.executeAndReport(() -> executeChangeCenter(request), path, selectedCenter.getMode().getName(), newHeaders, oldToken, selectedCenter.getId(), null).getPayload();
    }

    /**
     * Each grant has its own delegate of the same form, so each lambda runs callForObject on the
     * request built for that call.
     */
    private ResultPage executeChangeCenter(HttpRequestBuilder request) {
        return requestFactory.callForObject(request);
    }

    //LOGIN WITH USERNAME AND PASSWORD
    public JsonParams loginWithPassword(String username, String password, FormField selectedCenter) throws DataSourceException {
        Map<String, String> newParams = new HashMap<>();
        String path = "token";
        newParams.put("username", stringEncoder.encodeUrl(username));
        newParams.put("password", stringEncoder.encodeUrl(password));
        newParams.put("centerId", stringEncoder.encodeUrl(selectedCenter.getId().toUpperCase()));
        newParams.put("grant_type", "password");
        HashMap newHeaders = new ParamBuilder().filterKnownKeys(newParams);
        RequestOptions retryPolicy = new RequestOptions(false, true);
        HttpRequestBuilder request = tokenRequestBuilder.buildPostForm(buildTokenUrl(selectedCenter), path, newParams, retryPolicy);
        // Only this call attaches everything from clientConfig.readAll() to the report, and only
        // it declares DataSourceException.
        return (JsonParams) requestExecutor.executeAndReport(() -> executePassword(request), path, selectedCenter.getMode().getName(), newHeaders, username, selectedCenter.getId(), clientConfig.readAll()).getPayload();
    }

    private ResultPage executePassword(HttpRequestBuilder request) {
        return requestFactory.callForObject(request);
    }

    //REFRESH TOKEN
    public JsonParams refreshToken(String username, String refreshToken, FormField selectedCenter) {
        Map<String, String> newParams = new HashMap<>();
        String path = "token";
        newParams.put("username", stringEncoder.encodeUrl(username));
        // The refresh token goes in as given, while username and center id are URL-encoded.
        newParams.put("refresh_token", refreshToken);
        newParams.put("centerId", stringEncoder.encodeUrl(selectedCenter.getId().toUpperCase()));
        newParams.put("grant_type", "refresh_token");
        HashMap newHeaders = new ParamBuilder().filterKnownKeys(newParams);
        RequestOptions retryPolicy = new RequestOptions(false, true);
        HttpRequestBuilder request = tokenRequestBuilder.buildPostForm(buildTokenUrl(selectedCenter), path, newParams, retryPolicy);
        return (JsonParams) requestExecutor.executeAndReport(() -> executeRefresh(request), path, selectedCenter.getMode().getName(), newHeaders, username, selectedCenter.getId(), null).getPayload();
    }

    private ResultPage executeRefresh(HttpRequestBuilder request) {
        return requestFactory.callForObject(request);
    }

}
