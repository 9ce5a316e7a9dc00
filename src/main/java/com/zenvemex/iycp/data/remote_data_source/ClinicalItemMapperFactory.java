/*
 * Static factory that returns a new ClinicalItemMapper on each call, for dependency injection.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class ClinicalItemMapperFactory implements Factory {
    public static ClinicalItemMapper newInstance() {
        return new ClinicalItemMapper();
    }
}
