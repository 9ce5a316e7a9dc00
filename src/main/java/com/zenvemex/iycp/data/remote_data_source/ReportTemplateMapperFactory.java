package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class ReportTemplateMapperFactory implements Factory {

    /**
     * Returns a new ReportTemplateMapper on every call. Its constructor is package-private.
     */
    public static ReportTemplateMapper create() {
        return new ReportTemplateMapper();
    }
}
