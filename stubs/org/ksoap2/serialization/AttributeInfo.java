package org.ksoap2.serialization;

/** Stand-in for ksoap2's AttributeInfo (not served): an XML attribute, name a and value set by h. */
public class AttributeInfo {
    public String a;
    Object value;

    public void h(Object value) {
        this.value = value;
    }
}
