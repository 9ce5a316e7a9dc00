/*
 * Builds the HTTP header map for one request from RequestOptions, using the stored access token,
 * app resources and a device data source. buildHeaders runs authorization, caller extras, then app
 * and device headers in that order, and since HashMap.put replaces existing keys, a later step
 * wins on any shared key. A failure reading the token or device id is printed and that header is
 * left out instead of failing the request.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.os.Build;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ResourceProvider;
import app.model3.DataSource;
import app.repository.AuthLocalDataSource;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;

public class RequestHeadersBuilder {

    private final AuthLocalDataSource sessionManager;
    private final ResourceProvider resources;
    private final DataSource deviceInfo;

    RequestHeadersBuilder(AuthLocalDataSource authLocalDataSource, ResourceProvider resourceProvider, DataSource dataSource) {
        this.sessionManager = authLocalDataSource;
        this.resources = resourceProvider;
        this.deviceInfo = dataSource;
    }

    private void addAuthorization(HashMap hashMap, RequestOptions requestOptions) {
        // The bearer header is added only when isForceRefresh is set and a non-null token is
        // stored.
        if (requestOptions.isForceRefresh()) {
            try {
                String accessToken = this.sessionManager.getAccessToken();
                if (accessToken != null) {
                    hashMap.put("Authorization", "Bearer " + accessToken);
                }
            } catch (DataSourceException e) {
                e.printStackTrace();
            }
        }
    }

    private void addAppHeaders(HashMap hashMap, RequestOptions requestOptions) {
        // Application, device and user-agent headers are added only when isFromCache is set.
        if (requestOptions.isFromCache()) {
            String string = this.resources.getString(R.string.app_name_2);
            String packageName = this.resources.getPackageName();
            String localeTag = this.resources.getLocaleTag();
            hashMap.put("APPLICATION_ID", "Mobility");
            try {
                hashMap.put("DEVICE_ID", this.deviceInfo.readAll());
            } catch (Exception e) {
                e.printStackTrace();
            }
            hashMap.put("User-Agent", buildUserAgent(string, packageName, localeTag));
        }
    }

    private void addCustomHeaders(HashMap hashMap, RequestOptions requestOptions) {
        if (requestOptions.getExtras() != null) {
            hashMap.putAll(requestOptions.getExtras());
        }
    }

    private String stripAccents(String normalized) {
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // drops every non-ASCII character, so "é" becomes "e" while characters with no ASCII base
        // vanish.
        return Normalizer.normalize(normalized, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    HashMap buildHeaders(RequestOptions requestOptions) {
        HashMap hashMap = new HashMap();
        addAuthorization(hashMap, requestOptions);
        addCustomHeaders(hashMap, requestOptions);
        addAppHeaders(hashMap, requestOptions);
        return hashMap;
    }

    public String buildUserAgent(String appName, String packageName, String localeTag) {
        // For appName "App", packageName "a.b" and locale "es-ES" the result starts "App/a.b
        // (es-ES; Android " followed by the OS release, model, brand and device; Locale.US keeps
        // formatting independent of the device locale.
        return stripAccents(String.format(Locale.US, "%s/%s (%s; Android %s; %s %s %s)", new Object[]{appName, packageName, localeTag, Build.VERSION.RELEASE, Build.MODEL, Build.BRAND, Build.DEVICE}));
    }
}
