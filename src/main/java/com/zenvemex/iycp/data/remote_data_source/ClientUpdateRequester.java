/*
 * Requests the app version resource from the remote API through ApiDataSource, sending application
 * name, version and operating system as query parameters.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.HashMap;

import app.model3.FormField;
import app.repository.ParamBuilder;

public class ClientUpdateRequester {
    private final ApiDataSource webApi;

    public ResultPage requestUpdate(FormField center, String version) {
        // The label joins the same three values with slashes, so version 3.2 gives
        // Mobility/3.2/Android.
        String label = "Mobility" + "/" + version + "/Android";
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "applicationName", "Mobility", "versionName", version,
                "operatingSystem", "Android");
        return this.webApi.getResourceByQuery(center,
                "application/version/", label, params);
    }

    public ClientUpdateRequester(ApiDataSource webApi) {
        this.webApi = webApi;
    }
}
