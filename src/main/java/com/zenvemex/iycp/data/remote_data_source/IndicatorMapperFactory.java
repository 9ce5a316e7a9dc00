/*
 * Static factory that wraps the supplied AdmissionMapper in a new IndicatorMapper on every create
 * call.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class IndicatorMapperFactory implements Factory {

    public static IndicatorMapper create(AdmissionMapper admissionMapper) {
        return new IndicatorMapper(admissionMapper);
    }
}
