package com.mobile.signengine.comm.helpers.transport;

import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transport that reports to its ProgressCallback how much of the request has been sent and how
 * much of the response has been read.
 */
public class CustomHttpTransportSEProgress extends CustomHttpTransportSE {
    private static final int CHUNK = 8192;
    private ProgressCallback progressCallback;

    public CustomHttpTransportSEProgress(String url) {
        super(url);
    }

    protected CustomHttpTransportSEProgress(String url, int timeout) {
        super(url, timeout);
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    @Override
    protected void sendData(byte[] data, OutputStream os) throws IOException {
        try {
            for (int sent = 0; sent < data.length; ) {
                int n = Math.min(CHUNK, data.length - sent);
                os.write(data, sent, n);
                sent += n;
                if (progressCallback != null) progressCallback.onSendProgressUpdate(sent, data.length);
            }
        } catch (IOException e) {
            if (progressCallback != null) progressCallback.onSendProgressError(e.getMessage());
            throw e;
        }
        if (progressCallback != null) progressCallback.onSendProgressCompleted();
    }

    @Override
    protected byte[] readData(InputStream is, int contentLength) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK];
        try {
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                if (progressCallback != null) progressCallback.onReceiveProgressUpdate(out.size(), contentLength);
            }
        } catch (IOException e) {
            if (progressCallback != null) progressCallback.onReceiveProgressError(e.getMessage());
            throw e;
        }
        if (progressCallback != null) progressCallback.onReceiveProgressCompleted();
        return out.toByteArray();
    }
}
