/*
 * A checked exception that holds the HttpConfigurationError given to fromReason. It writes that
 * reason to AnalyticsLogger each time printStackTrace is called, before printing the standard
 * trace.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.ui.AnalyticsLogger;

public final class HttpRequestBuildException extends Exception {

    private HttpConfigurationError reason;

    public static HttpRequestBuildException fromReason(HttpConfigurationError reason){

        HttpRequestBuildException e = new HttpRequestBuildException();
        e.setReason(reason);

        return e;
    }

    private void setReason(HttpConfigurationError reason) {
        this.reason = reason;
    }

    @Override
    public void printStackTrace() {

        // Relies on the reason set by fromReason, and logs it under the class's simple name.
        AnalyticsLogger.logInfo(this.getClass().getSimpleName(), "Reason: "+this.reason.toString());
        super.printStackTrace();
    }
}
