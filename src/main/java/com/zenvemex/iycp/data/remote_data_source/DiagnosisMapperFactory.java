/*
 * Static factory returning a new DiagnosisResponseMapper on every create call.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class DiagnosisMapperFactory implements Factory {

    public static DiagnosisResponseMapper create() {
        return new DiagnosisResponseMapper();
    }
}
