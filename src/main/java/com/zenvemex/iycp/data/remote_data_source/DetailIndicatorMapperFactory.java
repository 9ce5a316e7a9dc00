package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

/**
 * Static entry point, since the DetailIndicatorMapper constructor is package-private.
 */
public abstract class DetailIndicatorMapperFactory implements Factory {
    public static DetailIndicatorMapper create(AdmissionMapper service) {
        return new DetailIndicatorMapper(service);
    }
}
