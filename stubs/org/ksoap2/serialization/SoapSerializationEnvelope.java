package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import org.kobjects.base64.Base64;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope (not served): writes SoapObject, SoapPrimitive,
 * KvmSerializable, byte[] and plain values as elements, and hands back the response.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        setSoapObject(soapObject);
    }

    /** The first property of the response body; throws the fault when the server sent one. */
    public Object getResponse() throws IOException {
        if (!(result instanceof SoapObject)) return null;
        SoapObject body = (SoapObject) result;
        if (fault) {
            throw new IOException("SOAP fault: " + body.x("faultcode", "") + ": " + body.x("faultstring", ""));
        }
        return body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    @Override
    protected void writeContent(XmlSerializer xml, String ns, Object value) throws IOException {
        if (value instanceof SoapObject) {
            SoapObject object = (SoapObject) value;
            for (AttributeInfo attribute : object.attributes) {
                xml.attribute("", attribute.a, String.valueOf(attribute.value));
            }
            for (int i = 0; i < object.getPropertyCount(); i++) {
                writeElement(xml, ns, object.names.get(i), object.getProperty(i));
            }
        } else if (value instanceof KvmSerializable) {
            KvmSerializable kvm = (KvmSerializable) value;
            for (int i = 0; i < kvm.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                kvm.getPropertyInfo(i, new Hashtable(), info);
                writeElement(xml, ns, info.a, kvm.getProperty(i));
            }
        } else if (value instanceof List) {
            for (Object item : (List) value) {
                writeElement(xml, ns, item instanceof SoapObject ? ((SoapObject) item).r() : "item", item);
            }
        } else if (value instanceof byte[]) {
            xml.text(Base64.encode((byte[]) value));
        } else {
            super.writeContent(xml, ns, value);
        }
    }
}
