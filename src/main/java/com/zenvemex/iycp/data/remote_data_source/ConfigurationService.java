/*
 * Fetches a center's presentation configuration with one getResource call, an empty path suffix
 * and a null parameter map.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;

public class ConfigurationService {
    private final ApiDataSource client;

    public ConfigurationService(ApiDataSource client) {
        this.client = client;
    }

    public ResultPage getPresentationConfiguration(FormField center) {
        return client.getResource(center, "presentation/configuration", "", null);
    }
}
