package org.ksoap2.transport;

import app.util.StringPair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ksoap2's ServiceConnectionSE (not served): an HttpURLConnection. Response headers
 * come back as the StringPair (name, value) that the callers read.
 */
public class ServiceConnectionSE implements ServiceConnection {
    private final HttpURLConnection connection;

    public ServiceConnectionSE(String url, int timeout) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
    }

    public void connect() throws IOException {
        connection.connect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    public String getHost() {
        return connection.getURL().getHost();
    }

    public String getPath() {
        return connection.getURL().getPath();
    }

    public int getPort() {
        return connection.getURL().getPort();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public List getResponseProperties() {
        List<StringPair> properties = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String value : entry.getValue()) properties.add(new StringPair(entry.getKey(), value));
        }
        return properties;
    }

    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    public void setRequestMethod(String method) throws IOException {
        connection.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }
}
