package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class ReportParserFactory implements Factory {
    /**
     * Builds a new ReportParser on every call; nothing is cached.
     */
    public static ReportParser createProvider(AdmissionMapper mapper) {
        return new ReportParser(mapper);
    }
}
