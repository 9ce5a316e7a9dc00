package org.ksoap2;

import java.io.IOException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for ksoap2's SoapEnvelope (not served): writes a SOAP 1.1 envelope around the body
 * object and reads one back, under the member names its callers use.
 */
public class SoapEnvelope {
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The body read by decode: a SoapObject, or the fault's SoapObject. */
    public Object result;
    protected SoapObject bodyOut;
    protected boolean fault;
    public boolean dotNet;
    public boolean implicitTypes;

    public SoapEnvelope(int version) {
    }

    public void setSoapObject(SoapObject soapObject) {
        this.bodyOut = soapObject;
    }

    public void write(XmlSerializer xml) throws IOException {
        xml.setPrefix("i", XSI);
        xml.setPrefix("v", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Header").endTag(ENV, "Header");
        xml.startTag(ENV, "Body");
        if (bodyOut != null) {
            String ns = bodyOut.s() == null ? "" : bodyOut.s();
            if (dotNet) xml.setPrefix("", ns);
            writeElement(xml, ns, bodyOut.r(), bodyOut);
        }
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
        xml.endDocument();
    }

    protected void writeElement(XmlSerializer xml, String ns, String name, Object value) throws IOException {
        String childNs = dotNet ? ns : "";
        xml.startTag(childNs.equals(ns) ? ns : "", name);
        writeContent(xml, childNs, value);
        xml.endTag(childNs.equals(ns) ? ns : "", name);
    }

    protected void writeContent(XmlSerializer xml, String ns, Object value) throws IOException {
        if (value == null) {
            xml.attribute(XSI, "nil", "true");
        } else {
            xml.text(value.toString());
        }
    }

    public void decode(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "Envelope");
        parser.nextTag();
        if (parser.getName().equals("Header")) {
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, null, "Body");
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            fault = parser.getName().equals("Fault");
            result = readElement(parser, true);
        }
    }

    /** Reads the element at the parser: a SoapObject when it has child elements, else a SoapPrimitive. */
    protected Object readElement(XmlPullParser parser, boolean asObject) throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) object = new SoapObject(ns, name);
                String child = parser.getName();
                object.n(child, readElement(parser, false));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (object != null) return object;
        if (asObject) return new SoapObject(ns, name);
        return nil ? null : new SoapPrimitive(ns, name, text.toString());
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
        }
    }
}
