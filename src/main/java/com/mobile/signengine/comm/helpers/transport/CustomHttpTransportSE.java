package com.mobile.signengine.comm.helpers.transport;

import org.ksoap2.transport.HttpTransportSE;

public class CustomHttpTransportSE extends HttpTransportSE {

    public CustomHttpTransportSE(String url) {
        super(url);
    }

    protected CustomHttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }
}
