/*
 * Static factory that wraps the given AdmissionMapper in a new DetailIndicatorMapper.
 */
package com.zenvemex.iycp.data.remote_data_source;

public abstract class FormDataSourceBase implements dagger.internal.Factory {
    public static DetailIndicatorMapper create(AdmissionMapper mapper) {
        return new DetailIndicatorMapper(mapper);
    }
}
