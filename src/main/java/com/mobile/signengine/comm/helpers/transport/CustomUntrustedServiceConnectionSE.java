/*
 * Adapts an HttpsURLConnection to the CustomServiceConnection interface used by the transport
 * code. The constructor first calls CustomUntrustManager.allowAllSSL so the default socket factory
 * is in place before the connection object is created. It then opens a connection with caching
 * off, input and output on, and one timeout used for both connect and read. The remaining methods
 * delegate directly to the wrapped connection, except getResponseProperties, which flattens the
 * header map into key/value pairs.
 */
package com.mobile.signengine.comm.helpers.transport;

import app.util.StringPair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class CustomUntrustedServiceConnectionSE implements CustomServiceConnection {

    /**
     * The constructor casts to HttpsURLConnection, so a URI that does not use https fails there
     * with a ClassCastException.
     */
    private HttpsURLConnection connection;

    public CustomUntrustedServiceConnectionSE(String uri) throws IOException {
        // 20000 ms, i.e. 20 seconds for both connecting and reading.
        this(null, uri, 20000);
    }

    public CustomUntrustedServiceConnectionSE(Proxy proxy, String uri) throws IOException {
        this(proxy, uri, 20000);
    }

    public CustomUntrustedServiceConnectionSE(Proxy proxy, String uri, int timeout) throws IOException {
        // Must run before openConnection, because a new HttpsURLConnection takes the default
        // socket factory current at creation time.
        CustomUntrustManager.allowAllSSL();

        this.connection = (proxy == null) ? (HttpsURLConnection) new URL(uri).openConnection() : (HttpsURLConnection) new URL(uri).openConnection(proxy);
        this.connection.setUseCaches(false);
        // Output must be enabled before connecting for openOutputStream to succeed and a request
        // body to be sent.
        this.connection.setDoOutput(true);
        this.connection.setDoInput(true);

        // In milliseconds; per URLConnection rules, 0 means wait indefinitely.
        this.connection.setConnectTimeout(timeout);
        this.connection.setReadTimeout(timeout);
    }

    @Override
    public void connect() throws IOException {
        this.connection.connect();
    }

    @Override
    public void disconnect() {
        this.connection.disconnect();
    }

    @Override
    public InputStream getErrorStream() {
        return this.connection.getErrorStream();
    }

    @Override
    public String getHost() {
        return this.connection.getURL().getHost();
    }

    @Override
    public String getPath() {
        return this.connection.getURL().getPath();
    }

    @Override
    public int getPort() {
        // Returns -1 when the URI names no explicit port, as URL.getPort does.
        return this.connection.getURL().getPort();
    }

    @Override
    public int getResponseCode() throws IOException {
        return this.connection.getResponseCode();
    }

    @Override
    public List getResponseProperties() throws IOException {
        // One StringPair per header value, so a header with two values yields two pairs with the
        // same key; HttpURLConnection reports the status line under a null key, so it appears as a
        // pair too.
        Map<String, List<String>> connProperties = this.connection.getHeaderFields();
        Set<String> connPropertiesKeys = connProperties.keySet();
        List keyValues = new LinkedList();
        for (String key : connPropertiesKeys) {
            List keysList = connProperties.get(key);
            for (int i = 0; i < keysList.size(); i++) {
                keyValues.add(new StringPair(key, (String) keysList.get(i)));
            }
        }
        return keyValues;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return this.connection.getInputStream();
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return this.connection.getOutputStream();
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        // Has to be set before the connection is made or the output stream is opened.
        this.connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setRequestMethod(String method) throws IOException {
        this.connection.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        this.connection.setRequestProperty(key, value);
    }
}
