package com.mobile.signengine.comm.helpers.transport;

import java.io.IOException;

import org.ksoap2.transport.ServiceConnection;

public class CustomHttpsTransportSEProgress extends CustomHttpTransportSEProgress {

    public CustomHttpsTransportSEProgress(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + "/" + file, timeout);
    }

    @Override
    protected ServiceConnection getServiceConnection() throws IOException {
        return new CustomUntrustedServiceConnectionSE(null, url, timeout);
    }
}
