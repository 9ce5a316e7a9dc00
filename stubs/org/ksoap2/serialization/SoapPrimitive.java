package org.ksoap2.serialization;

/** Stand-in for ksoap2's SoapPrimitive (not served): a named text value of a SOAP message. */
public class SoapPrimitive {
    final String namespace;
    final String name;
    final Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
