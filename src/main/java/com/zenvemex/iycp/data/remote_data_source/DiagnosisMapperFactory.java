package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class DiagnosisMapperFactory implements Marker {

    /**
     * Returns a new DiagnosisResponseMapper on every call; no instance is shared.
     */
    public static DiagnosisResponseMapper create() {
        return new DiagnosisResponseMapper();
    }
}
