package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class SecondMapperFactory implements Marker {

    /**
     * Returns a new IndicatorMapper wrapping the given AdmissionMapper on every call.
     */
    public static IndicatorMapper create(AdmissionMapper admissionMapper) {
        return new IndicatorMapper(admissionMapper);
    }
}
