package org.ksoap2.transport;

import app.util.StringPair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for ksoap2's HttpTransportSE (not served): posts the envelope to the URL, sends the
 * given StringPair headers, reads the response into the envelope and returns the response headers.
 */
public class HttpTransportSE {
    protected final String url;
    protected final int timeout;
    public boolean debug;
    public String requestDump;
    public String responseDump;
    private String xmlVersionTag = "";

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag;
    }

    public byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(xmlVersionTag.getBytes("UTF-8"));
        KXmlSerializer xml = new KXmlSerializer();
        xml.setOutput(out, "UTF-8");
        envelope.write(xml);
        xml.flush();
        return out.toByteArray();
    }

    public List call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        return call(soapAction, envelope, null);
    }

    public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        byte[] request = createRequestData(envelope);
        if (debug) requestDump = new String(request, "UTF-8");
        ServiceConnection connection = getServiceConnection();
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("Connection", "close");
        if (headers != null) {
            for (Object header : headers) {
                connection.setRequestProperty(((StringPair) header).getFirst(), ((StringPair) header).getSecond());
            }
        }
        connection.setRequestMethod("POST");
        connection.setFixedLengthStreamingMode(request.length);
        OutputStream os = connection.openOutputStream();
        sendData(request, os);
        os.close();

        int status = connection.getResponseCode();
        List responseHeaders = connection.getResponseProperties();
        int contentLength = -1;
        for (Object header : responseHeaders) {
            if ("Content-Length".equalsIgnoreCase(((StringPair) header).getFirst())) {
                contentLength = Integer.parseInt(((StringPair) header).getSecond());
            }
        }
        InputStream is = status >= 400 ? connection.getErrorStream() : connection.openInputStream();
        if (is == null) throw new IOException("HTTP request failed, HTTP status: " + status);
        byte[] response = readData(is, contentLength);
        is.close();
        connection.disconnect();
        if (debug) responseDump = new String(response, "UTF-8");
        KXmlParser parser = new KXmlParser();
        parser.setInput(new java.io.ByteArrayInputStream(response), null);
        try {
            envelope.decode(parser);
        } catch (XmlPullParserException e) {
            if (status >= 400) throw new IOException("HTTP request failed, HTTP status: " + status);
            throw e;
        }
        return responseHeaders;
    }

    protected ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, timeout);
    }

    /** Writes the request body. */
    protected void sendData(byte[] data, OutputStream os) throws IOException {
        os.write(data);
    }

    /** Reads the response body; contentLength is -1 when the server sent none. */
    protected byte[] readData(InputStream is, int contentLength) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = is.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
