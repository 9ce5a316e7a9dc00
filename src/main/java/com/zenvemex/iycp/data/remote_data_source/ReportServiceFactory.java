package com.zenvemex.iycp.data.remote_data_source;

import fa.d_2;

public abstract class ReportServiceFactory implements d_2 {

    /**
     * Returns a new ReportTemplateMapper on every call. Its constructor is package-private.
     */
    public static ReportTemplateMapper create() {
        return new ReportTemplateMapper();
    }
}
