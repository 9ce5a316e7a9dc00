package com.zenvemex.iycp.data.remote_data_source;

import app.inject.Marker;

public abstract class DataSourceFactory implements Marker {
    /**
     * Builds a new ReportParser on every call; nothing is cached.
     */
    public static ReportParser createProvider(AdmissionMapper mapper) {
        return new ReportParser(mapper);
    }
}
